package com.rallarex.todolist.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Junction;
import androidx.room.Relation;

import com.rallarex.todolist.db.entity.LabelEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;

import java.io.Serializable;
import java.util.List;

/**
 * 任务数据
 **/
public class LabelTaskModel implements Serializable,Cloneable {

    @ColumnInfo(name = "todo_id")
    private String todoId;// 标签或者任务id
    @ColumnInfo(name = "title")
    private String todoTitle;// 标签或者任务标题
    @ColumnInfo(name = "remark")
    private String remark;// 标签或者任务备注
    @ColumnInfo(name = "p_id")
    private String parentId;// 任务父类id
    /**
     * project_id and the column "name" describe the enclosing list; in LabelListModel the same
     * column name "name" holds a label's own name, so a query here must select the list's name
     * under that alias.
     */
    @ColumnInfo(name = "project_id")
    private String listingId;// 上一级列表或者标签Id
    @ColumnInfo(name = "name")
    private String listingName;// 上一级列表或者标签名字
    @ColumnInfo(name = "image_url")
    private String listingIcon;// 上一级列表或者标签的icon
    /**
     * is_finish and is_mark are ints that this class never interprets; their values come from the
     * code that writes them.
     */
    @ColumnInfo(name = "is_finish")
    private int isFinish;// 标签或者任务完成状态
    @ColumnInfo(name = "order_by")
    private String orderBy;
    /**
     * This and the other time and date fields are kept as text exactly as stored; nothing here
     * parses or checks their format.
     */
    @ColumnInfo(name = "notice_time")
    private String noticeTime;// 提醒时间
    /**
     * files and at_uids are single strings; any list inside them is left for callers to split.
     */
    @ColumnInfo(name = "files")
    private String files;// 附件文件
    @ColumnInfo(name = "at_uids",defaultValue = "''")
    private String atUids;// @Ids
    @ColumnInfo(name = "complete_date")
    private String completeDate;// 完成时间
    @ColumnInfo(name = "belong_date")
    private String belongDate;// 归属时间
    @ColumnInfo(name = "location")
    private String location;// 位置
    @ColumnInfo(name = "structured_location")
    private String structuredLocation;// 格式化位置信息
    /**
     * recurrenceRule and recurrenceEndDate are stored as text; this class neither parses the rule
     * nor checks the end date against it.
     */
    @ColumnInfo(name = "recurrence_rule")
    private String recurrenceRule;// 周期性任务规则
    @ColumnInfo(name = "recurrence_end_date")
    private String recurrenceEndDate;// 周期性任务结束时间
    @ColumnInfo(name = "is_phone",defaultValue = "0")
    private int isPhone;// 是否是电话任务
    @ColumnInfo(name = "is_mark")
    private int isMark;// 标签或者任务标记
    /**
     * isSkipWeekend and isSkipHoliday are separate ints, so either can be set without the other.
     */
    @ColumnInfo(name = "is_skip_weekend")
    private int isSkipWeekend;// 是否跳过周末
    @ColumnInfo(name = "is_skip_holiday")
    private int isSkipHoliday;// 是否跳过节假日
    @ColumnInfo(name = "is_entrust")
    private int isEntrust;// 事项类型
    private int totalChildNum;// 子任务总数
    private int finishChildNum;// 子任务完成数
    private int plan_tomato;// 计划番茄数
    private int finish_tomato;// 完成番茄数
    private int tomato_second;// 番茄秒数
    @ColumnInfo(name = "create_time")
    private String createTime;//创建时间
    @ColumnInfo(name = "update_time")
    private String updateTime;//更新时间
    @Relation(parentColumn = "todo_id",entityColumn = "label_id", associateBy = @Junction(value = TodoLabelEntity.class),
            entity = LabelEntity.class,projection = {"label_id","name"})
    private List<LabelData> labelList; // 任务所对应的标签列表


    public String getAtUids() {
        return atUids;
    }

    public String getBelongDate() {
        return belongDate;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFiles() {
        return files;
    }

    public int getFinishChildNum() {
        return finishChildNum;
    }

    public int getFinish_tomato() {
        return finish_tomato;
    }

    public int getIsEntrust() {
        return isEntrust;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public int getIsMark() {
        return isMark;
    }

    public int getIsPhone() {
        return isPhone;
    }

    public int getIsSkipHoliday() {
        return isSkipHoliday;
    }

    public int getIsSkipWeekend() {
        return isSkipWeekend;
    }

    /**
     * Returns the list itself, and clone copies keep pointing at it, so editing it through one
     * model changes it for all copies.
     */
    public List<LabelData> getLabelList() {
        return labelList;
    }

    public String getListingIcon() {
        return listingIcon;
    }

    public String getListingId() {
        return listingId;
    }

    public String getListingName() {
        return listingName;
    }

    public String getLocation() {
        return location;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getParentId() {
        return parentId;
    }

    public int getPlan_tomato() {
        return plan_tomato;
    }

    public String getRecurrenceEndDate() {
        return recurrenceEndDate;
    }

    public String getRecurrenceRule() {
        return recurrenceRule;
    }

    public String getRemark() {
        return remark;
    }

    public String getStructuredLocation() {
        return structuredLocation;
    }

    public String getTodoId() {
        return todoId;
    }

    public String getTodoTitle() {
        return todoTitle;
    }

    public int getTomato_second() {
        return tomato_second;
    }

    public int getTotalChildNum() {
        return totalChildNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    public void setBelongDate(String belongDate) {
        this.belongDate = belongDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setFinishChildNum(int finishChildNum) {
        this.finishChildNum = finishChildNum;
    }

    public void setFinish_tomato(int finish_tomato) {
        this.finish_tomato = finish_tomato;
    }

    public void setIsEntrust(int isEntrust) {
        this.isEntrust = isEntrust;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setIsMark(int isMark) {
        this.isMark = isMark;
    }

    public void setIsPhone(int isPhone) {
        this.isPhone = isPhone;
    }

    public void setIsSkipHoliday(int isSkipHoliday) {
        this.isSkipHoliday = isSkipHoliday;
    }

    public void setIsSkipWeekend(int isSkipWeekend) {
        this.isSkipWeekend = isSkipWeekend;
    }

    /**
     * Replaces the reference only; the caller keeps the same list, so later changes to it appear
     * here.
     */
    public void setLabelList(List<LabelData> labelList) {
        this.labelList = labelList;
    }

    public void setListingIcon(String listingIcon) {
        this.listingIcon = listingIcon;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public void setListingName(String listingName) {
        this.listingName = listingName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPlan_tomato(int plan_tomato) {
        this.plan_tomato = plan_tomato;
    }

    public void setRecurrenceEndDate(String recurrenceEndDate) {
        this.recurrenceEndDate = recurrenceEndDate;
    }

    public void setRecurrenceRule(String recurrenceRule) {
        this.recurrenceRule = recurrenceRule;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStructuredLocation(String structuredLocation) {
        this.structuredLocation = structuredLocation;
    }

    public void setTodoId(String todoId) {
        this.todoId = todoId;
    }

    public void setTodoTitle(String todoTitle) {
        this.todoTitle = todoTitle;
    }

    public void setTomato_second(int tomato_second) {
        this.tomato_second = tomato_second;
    }

    public void setTotalChildNum(int totalChildNum) {
        this.totalChildNum = totalChildNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @NonNull
    @Override
    public LabelTaskModel clone(){
        try {
            return (LabelTaskModel) super.clone();
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
            return null;
        }
    }
}
