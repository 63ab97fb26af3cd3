/*
 * Holds one listing as Room column-mapped fields, each reached only through a plain getter and
 * setter with no checks or conversion. Room matches query columns by the names given in
 * @ColumnInfo, so a field name can differ from its column, as listtingId does from "id". Fields
 * marked @Ignore are never filled by Room and keep their Java default until a caller sets them.
 * The @NonNull Strings carry the same annotation on field, getter and setter, so a change to one
 * should be made to all three.
 */
package com.rallarex.todolist.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

public class ListingListModel {

 /**
  * Mapped to column "id"; renaming the field leaves Room's mapping intact, but changing the name
  * in the annotation breaks the match with the column.
  */
 @ColumnInfo(name = "id")
 private String listtingId;

 @ColumnInfo(name = "p_id")
 private String parentId;

 @ColumnInfo(name = "name")
 private String listingName;

 @ColumnInfo(name = "image_url")
 private String listingIcon;

 @ColumnInfo(name = "type")
 private int type;

 /**
  * Skipped by Room on reads and writes, so it is 0 on every object Room builds until setItemType
  * is called.
  */
 @Ignore
 private int itemType;

 @ColumnInfo(name = "background")
 private String background;

 @ColumnInfo(name = "is_share")
 private int isShared;

 @ColumnInfo(name = "is_sys")
 private int isSys;

 @ColumnInfo(name = "is_first_page")
 private int isFirstPage;

 /**
  * defaultValue is SQL text for the column's schema default and never sets the Java field, which
  * starts at 0 either way.
  */
 @ColumnInfo(name = "is_archive", defaultValue = "0")
 private int isArchive;
 @ColumnInfo(name = "is_company", defaultValue = "0")
 private int isComPany;
 private int order_type;

 /**
  * Java never assigns "1W" to this field: an object built in code holds null here until
  * setReviewFreq runs.
  */
 @NonNull
 @ColumnInfo(name = "review_freq", defaultValue = "1W")
 private String reviewFreq;

 @NonNull
 @ColumnInfo(name = "last_review_date", defaultValue = "''")
 private String lastReviewDate;

 @NonNull
 @ColumnInfo(name = "next_review_date", defaultValue = "''")
 private String nextReviewDate;


 public String getBackground() {
  return background;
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

 public int getItemType() {
  return itemType;
 }

 @NonNull
 public String getLastReviewDate() {
  return lastReviewDate;
 }

 public String getListingIcon() {
  return listingIcon;
 }

 public String getListingName() {
  return listingName;
 }

 public String getListtingId() {
  return listtingId;
 }

 @NonNull
 public String getNextReviewDate() {
  return nextReviewDate;
 }

 public int getOrder_type() {
  return order_type;
 }

 public String getParentId() {
  return parentId;
 }

 @NonNull
 public String getReviewFreq() {
  return reviewFreq;
 }

 public int getType() {
  return type;
 }

 public void setBackground(String background) {
  this.background = background;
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

 public void setItemType(int itemType) {
  this.itemType = itemType;
 }

 public void setLastReviewDate(@NonNull String lastReviewDate) {
  this.lastReviewDate = lastReviewDate;
 }

 public void setListingIcon(String listingIcon) {
  this.listingIcon = listingIcon;
 }

 public void setListingName(String listingName) {
  this.listingName = listingName;
 }

 public void setListtingId(String listtingId) {
  this.listtingId = listtingId;
 }

 public void setNextReviewDate(@NonNull String nextReviewDate) {
  this.nextReviewDate = nextReviewDate;
 }

 public void setOrder_type(int order_type) {
  this.order_type = order_type;
 }

 public void setParentId(String parentId) {
  this.parentId = parentId;
 }

 public void setReviewFreq(@NonNull String reviewFreq) {
  this.reviewFreq = reviewFreq;
 }

 public void setType(int type) {
  this.type = type;
 }


}
