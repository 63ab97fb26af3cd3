/*
 * Represents one node in a tree of grouped items. Each node has an id, display text, an icon, an
 * integer state and an optional list of child nodes in subItems. It also carries display details
 * such as background, tint, level and task count; review-schedule strings; an optional
 * ShareWithMeModel; and a set of integer permission and sharing fields. The constructor sets only
 * the id, text, icon, state, children and fixed flag. Every other field keeps its Java default
 * until a setter fills it, except isTint, which starts true. Instances are Serializable, so a
 * whole tree can be written out in one pass through its subItems.
 */
package com.rallarex.todolist.ui.home.model;

import com.rallarex.todolist.model.ShareWithMeModel;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupItem implements Serializable {

    private String                id;
    private String                content;
    private String                icon;
    /**
     * Children of this node. Null means there is no child list, and each child may have its own
     * subItems, so the tree can be any depth. The list is stored as given and not copied.
     */
    private ArrayList<GroupItem>  subItems;
    /**
     * Filled from the constructor's state argument; this class gives its values no meaning.
     */
    private int                   itemState;
    private boolean               isFixed;//是否是固定项
    private boolean               isCheck;
    private int                   itemType;
    private boolean               isCompany;
    private String                background;
    private String                belongProId;
    private int                   type;
    private String                createTime;
    private int                   isFirstPage;
    private int                   taskCount;
    private String                parentItemName;
    /**
     * Starts true, unlike every other flag here, so an item counts as tinted until setTint(false)
     * is called.
     */
    private boolean               isTint = true;
    /**
     * Stored as given; nothing here derives it from how deep the node sits within subItems.
     */
    private int                   level;
    private String                reviewFreq;
    private String                lastReviewDate;
    private String                nextReviewDate;
    private int                   order_type;
    /**
     * When this field is non-null, serializing the item succeeds only if ShareWithMeModel is
     * itself Serializable. Otherwise Java serialization throws NotSerializableException.
     */
    private ShareWithMeModel      shareWithMeModel;
    /**
     * The permission and sharing ints from here down are plain values that default to 0. This
     * class never checks or derives them, so whatever builds the item must set each one.
     */
    private int                   modify_todo_per;//编辑任务
    private int                   modify_project;//编辑项目
    private int                   del_todo_per;//删除任务
    private int                   add_todo_per;//新增任务
    private int                   del_project;//删除项目
    private int                   modify_list_per;//修改列表
    private int                   del_list_per;//删除列表
    private int                   add_list_per;//添加列表
    private int                   listingType;
    private int                   isShared;//是否是共享项目
    private int                   permission;//项目权限

    /**
     * The six values passed here are the only ones set at construction. Type, counts, dates,
     * permissions and sharing data read as 0, false or null until their setters run.
     */
    public GroupItem(String id, String content, String icon, int state, ArrayList<GroupItem> subItems, boolean isFixed) {
        this.id = id;
        this.content = content;
        this.icon = icon;
        this.itemState = state;
        this.subItems = subItems;
        this.isFixed = isFixed;
    }

    public int getAdd_list_per() {
        return add_list_per;
    }

    public int getAdd_todo_per() {
        return add_todo_per;
    }

    public String getBackground() {
        return background;
    }

    public String getBelongProId() {
        return belongProId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDel_list_per() {
        return del_list_per;
    }

    public int getDel_project() {
        return del_project;
    }

    public int getDel_todo_per() {
        return del_todo_per;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns an empty string when id is null, so callers can compare or concatenate without a
     * null check. setId(null) is still accepted and stored, and toString prints the raw field, so
     * null shows there.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsFirstPage() {
        return isFirstPage;
    }

    public int getIsShared() {
        return isShared;
    }

    public int getItemState() {
        return itemState;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLastReviewDate() {
        return lastReviewDate;
    }

    public int getLevel() {
        return level;
    }

    public int getListingType() {
        return listingType;
    }

    public int getModify_list_per() {
        return modify_list_per;
    }

    public int getModify_project() {
        return modify_project;
    }

    public int getModify_todo_per() {
        return modify_todo_per;
    }

    public String getNextReviewDate() {
        return nextReviewDate;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getParentItemName() {
        return parentItemName;
    }

    public int getPermission() {
        return permission;
    }

    public String getReviewFreq() {
        return reviewFreq;
    }

    public ShareWithMeModel getShareWithMeModel() {
        return shareWithMeModel;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from it changes this node's
     * children directly.
     */
    public ArrayList<GroupItem> getSubItems() {
        return subItems;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isCompany() {
        return isCompany;
    }

    public boolean isFixed() {
        return isFixed;
    }

    public boolean isTint() {
        return isTint;
    }

    public void setAdd_list_per(int add_list_per) {
        this.add_list_per = add_list_per;
    }

    public void setAdd_todo_per(int add_todo_per) {
        this.add_todo_per = add_todo_per;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBelongProId(String belongProId) {
        this.belongProId = belongProId;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCompany(boolean company) {
        isCompany = company;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDel_list_per(int del_list_per) {
        this.del_list_per = del_list_per;
    }

    public void setDel_project(int del_project) {
        this.del_project = del_project;
    }

    public void setDel_todo_per(int del_todo_per) {
        this.del_todo_per = del_todo_per;
    }

    public void setFixed(boolean fixed) {
        isFixed = fixed;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFirstPage(int isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLastReviewDate(String lastReviewDate) {
        this.lastReviewDate = lastReviewDate;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setListingType(int listingType) {
        this.listingType = listingType;
    }

    public void setModify_list_per(int modify_list_per) {
        this.modify_list_per = modify_list_per;
    }

    public void setModify_project(int modify_project) {
        this.modify_project = modify_project;
    }

    public void setModify_todo_per(int modify_todo_per) {
        this.modify_todo_per = modify_todo_per;
    }

    public void setNextReviewDate(String nextReviewDate) {
        this.nextReviewDate = nextReviewDate;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setParentItemName(String parentItemName) {
        this.parentItemName = parentItemName;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setReviewFreq(String reviewFreq) {
        this.reviewFreq = reviewFreq;
    }

    public void setShareWithMeModel(ShareWithMeModel shareWithMeModel) {
        this.shareWithMeModel = shareWithMeModel;
    }

    public void setSubItems(ArrayList<GroupItem> subItems) {
        this.subItems = subItems;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setTint(boolean tint) {
        isTint = tint;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints only id, content, belongProId, itemState and subItems. subItems goes through
        // ArrayList.toString, which calls toString on each child, so the output nests the whole
        // subtree and grows with its size.
        StringBuilder builder = new StringBuilder("{id=");
        builder.append(id).append('\'').append(", content='");
        builder.append(content);
        builder.append(", belongProId=");
        builder.append(belongProId);
        builder.append(", itemState=");
        builder.append(itemState);
        builder.append(", subItems=");
        builder.append(subItems);
        return builder.append('}').toString();
    }
}
