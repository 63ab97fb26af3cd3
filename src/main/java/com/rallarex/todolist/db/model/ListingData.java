/*
 * Room result row for a listing, carrying extra UI state alongside it. Room fills the fields named
 * in @ColumnInfo from the query. The @Ignore fields (item view, display type, the half, selected,
 * first and company flags, and the task count) are never read from the database and start at null,
 * 0 or false on every loaded object, so screens set them after the query. order_type has no
 * annotation and is matched by its own name.
 */
package com.rallarex.todolist.db.model;

import android.view.View;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

public class ListingData {
    /**
     * The id column lands in uuid, so a query must select id, not uuid, to fill this field.
     */
    @ColumnInfo(name = "id")
    private String uuid;

    @ColumnInfo(name = "type")
    private int type;

    @ColumnInfo(name = "name")
    private String listingName;

    @ColumnInfo(name = "background")
    private String background;

    @ColumnInfo(name = "image_url")
    private String listingIcon;

    @ColumnInfo(name = "last_review_date")
    private String lastReviewDate;

    @ColumnInfo(name = "next_review_date")
    private String nextReviewDate;

    /**
     * isShared and isFirstPage are ints, not booleans, and hold whatever integer the is_share and
     * is_first_page columns store.
     */
    @ColumnInfo(name = "is_share")
    private int isShared;

    @ColumnInfo(name = "is_first_page")
    private int isFirstPage;

    @ColumnInfo(name = "p_id")
    private String parentId;

    @ColumnInfo(name = "create_time")
    private String createTime;

    @ColumnInfo(name = "review_freq")
    private String reviewFreq;

    @Ignore
    private transient View itemView;

    @Ignore
    private int showtype;
    @Ignore
    private boolean isHalf;

    @Ignore
    private boolean isSelected;
    @Ignore
    private boolean isFirst;
    @Ignore
    private boolean isCompanyData;
    @Ignore
    private int taskCount;

    private int order_type;

    public String getBackground() {
        return background;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsFirstPage() {
        return isFirstPage;
    }

    public int getIsShared() {
        return isShared;
    }

    public View getItemView() {
        return itemView;
    }

    public String getLastReviewDate() {
        return lastReviewDate;
    }

    public String getListingIcon() {
        return listingIcon;
    }

    public String getListingName() {
        return listingName;
    }

    public String getNextReviewDate() {
        return nextReviewDate;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getParentId() {
        return parentId;
    }

    public String getReviewFreq() {
        return reviewFreq;
    }

    public int getShowtype() {
        return showtype;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * The boolean accessors follow the isX/setX bean pattern, so their setters drop the is prefix:
     * setCompanyData, setFirst, setHalf and setSelected.
     */
    public boolean isCompanyData() {
        return isCompanyData;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isHalf() {
        return isHalf;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCompanyData(boolean companyData) {
        isCompanyData = companyData;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setHalf(boolean half) {
        isHalf = half;
    }

    public void setIsFirstPage(int isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public void setItemView(View itemView) {
        this.itemView = itemView;
    }

    public void setLastReviewDate(String lastReviewDate) {
        this.lastReviewDate = lastReviewDate;
    }

    public void setListingIcon(String listingIcon) {
        this.listingIcon = listingIcon;
    }

    public void setListingName(String listingName) {
        this.listingName = listingName;
    }

    public void setNextReviewDate(String nextReviewDate) {
        this.nextReviewDate = nextReviewDate;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setReviewFreq(String reviewFreq) {
        this.reviewFreq = reviewFreq;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Prints only listingName, isHalf and isFirst, for example ListingData{listingName='Work',
     * isHalf=false, isFirst=true}. A null name prints as 'null', and no other field appears.
     */
    @Override
    public String toString() {
        final StringBuilder sb;
        sb = new StringBuilder("ListingData{");
        sb.append("listingName='").append(this.listingName).append('\'');
        sb.append(", isHalf=").append(this.isHalf);
        sb.append(", isFirst=").append(this.isFirst);
        sb.append('}');
        return sb.toString();
    }
}
