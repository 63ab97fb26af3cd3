/*
 * Room entity for table project, keyed by column id, holding a project's name, type, icon,
 * background, parent id, several int flags, review dates and frequency, an order type and
 * timestamps. @ColumnInfo renames most fields, so queries must use column names such as id,
 * image_url, is_share and is_company rather than the field names. Getters and setters copy values
 * without checks.
 */
package com.rallarex.todolist.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The index on p_id lets lookups by parent id avoid a full table scan. No foreign key is declared,
 * so the database does not check that p_id names an existing project.
 */
@Entity(tableName = "project",indices = {@Index(value = {"p_id"})})
public class ProjectEntity {
    // The key is supplied by the caller and stored in column id; a second row with the same id
    // conflicts on insert.
    @PrimaryKey
    @NonNull
    @ColumnInfo(name="id")
    private String projectId;
    @ColumnInfo(name ="name")
    private String projectName;
    @ColumnInfo(name ="type")
    private int type;
    @ColumnInfo(name ="image_url")
    private String listingIcon;
    @ColumnInfo(name ="background")
    private String background;
    /**
     * 父级ID
     */
    @ColumnInfo(name = "p_id")
    private String parentId;
    @ColumnInfo(name = "is_first_page")
    private int isFirstPage;
    // Field isShared maps to column is_share, not is_shared.
    @ColumnInfo(name = "is_share")
    private int isShared;
    @ColumnInfo(name = "is_sys")
    private int isSys;
    @ColumnInfo(name = "create_time")
    private String createTime;
    @ColumnInfo(name = "update_time")
    private String updateTime;
    // is_company, like is_archive and order_type, defaults to 0 in the schema. A Java-built object
    // also starts at 0 because ints default to 0, so both insert paths agree.
    @ColumnInfo(name = "is_company",defaultValue = "0")
    private int isComPany;
    /**
     * 下次回顾时间
     */
    @ColumnInfo(name = "next_review_date",defaultValue = "''")
    @NonNull
    private String nextReviewDate;
    /**
     * 上次回顾时间
     */
    @ColumnInfo(name = "last_review_date",defaultValue = "''")
    @NonNull
    private String lastReviewDate;
    /**
     * 1:周，   1W代表一周
     * 2:月，   1M代表一月
     * 3:无   NONE
     */
    @ColumnInfo(name = "review_freq",defaultValue = "1W")
    @NonNull
    private String reviewFreq;

    // This default of 0 differs from the 1 used by LabelEntity's order_type, so code shared
    // between the two must not assume one starting value.
    @ColumnInfo(defaultValue = "0")
    private int order_type;

    @ColumnInfo(name = "is_archive",defaultValue = "0")
    private int isArchive;

    public String getBackground() {
        return background;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsArchive() {
        return isArchive;
    }

    public int getIsComPany() {
        return isComPany;
    }

    public int getIsFirstPage() {
        return isFirstPage;
    }

    public int getIsShared() {
        return isShared;
    }

    public int getIsSys() {
        return isSys;
    }

    // Like next_review_date and review_freq, last_review_date is NOT NULL with a schema default,
    // yet a new ProjectEntity holds null there. All three must be set before Room inserts the
    // object, or SQLite rejects the row.
    public String getLastReviewDate() {
        return lastReviewDate;
    }

    public String getListingIcon() {
        return listingIcon;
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

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    // Returns the stored string as it is; nothing here turns a value such as 1W or 1M into a date
    // step.
    public String getReviewFreq() {
        return reviewFreq;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsArchive(int isArchive) {
        this.isArchive = isArchive;
    }

    public void setIsComPany(int isComPany) {
        this.isComPany = isComPany;
    }

    public void setIsFirstPage(int isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public void setIsSys(int isSys) {
        this.isSys = isSys;
    }

    public void setLastReviewDate(String lastReviewDate) {
        this.lastReviewDate = lastReviewDate;
    }

    public void setListingIcon(String listingIcon) {
        this.listingIcon = listingIcon;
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

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setReviewFreq(String reviewFreq) {
        this.reviewFreq = reviewFreq;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
