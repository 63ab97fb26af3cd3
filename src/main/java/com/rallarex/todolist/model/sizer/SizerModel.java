/*
 * Groups one SizerChildModel per filter category: completed, content, date, file, label, listing,
 * location, mark and tomato. Each field carries a ChildTypeName annotation whose name() stays
 * readable by reflection at run time, so code can walk the fields and label each category without
 * a separate table. The accessors neither copy nor validate.
 */
package com.rallarex.todolist.model.sizer;

public class SizerModel {
    /**
     * Each name string is tied to the field it annotates; renaming a field does not change its
     * label, and changing a label does not rename the field.
     */
    @ChildTypeName(name = "完成")
    private SizerChildModel completed;
    @ChildTypeName(name = "内容")
    private SizerChildModel content;
    @ChildTypeName(name = "日期")
    private SizerChildModel date;
    @ChildTypeName(name = "文件")
    private SizerChildModel file;
    @ChildTypeName(name = "标签")
    private SizerChildModel label;
    @ChildTypeName(name = "清单")
    private SizerChildModel listing;
    @ChildTypeName(name = "位置")
    private SizerChildModel location;
    @ChildTypeName(name = "标注")
    private SizerChildModel mark;
    @ChildTypeName(name = "番茄")
    private SizerChildModel tomato;

    /**
     * Each getter returns null for a category whose setter was never called.
     */
    public SizerChildModel getCompleted() {
        return this.completed;
    }

    public SizerChildModel getContent() {
        return this.content;
    }

    public SizerChildModel getDate() {
        return this.date;
    }

    public SizerChildModel getFile() {
        return this.file;
    }

    public SizerChildModel getLabel() {
        return this.label;
    }

    public SizerChildModel getListing() {
        return this.listing;
    }

    public SizerChildModel getLocation() {
        return this.location;
    }

    public SizerChildModel getMark() {
        return this.mark;
    }

    public SizerChildModel getTomato() {
        return this.tomato;
    }

    public void setCompleted(SizerChildModel sizerChildModel) {
        this.completed = sizerChildModel;
    }

    public void setContent(SizerChildModel sizerChildModel) {
        this.content = sizerChildModel;
    }

    public void setDate(SizerChildModel sizerChildModel) {
        this.date = sizerChildModel;
    }

    public void setFile(SizerChildModel sizerChildModel) {
        this.file = sizerChildModel;
    }

    public void setLabel(SizerChildModel sizerChildModel) {
        this.label = sizerChildModel;
    }

    public void setListing(SizerChildModel sizerChildModel) {
        this.listing = sizerChildModel;
    }

    public void setLocation(SizerChildModel sizerChildModel) {
        this.location = sizerChildModel;
    }

    public void setMark(SizerChildModel sizerChildModel) {
        this.mark = sizerChildModel;
    }

    public void setTomato(SizerChildModel sizerChildModel) {
        this.tomato = sizerChildModel;
    }
}
