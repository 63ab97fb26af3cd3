/*
 * Holds a manual entry's title, description and list of Integer image ids; the no-arg constructor
 * leaves all three null, and setImgIds keeps the caller's list by reference.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class ManualModel
{
 private String manualTitle;
 private List<Integer> imgIds;
 private String manualDesc;

 public ManualModel() {
 }

 public List<Integer> getImgIds() {
  return this.imgIds;
 }

 public String getManualDesc() {
  return this.manualDesc;
 }

 public String getManualTitle() {
  return this.manualTitle;
 }

 public void setImgIds(List<Integer> imgIds) {
  this.imgIds = imgIds;
 }

 public void setManualDesc(String manualDesc) {
  this.manualDesc = manualDesc;
 }

 public void setManualTitle(String manualTitle) {
  this.manualTitle = manualTitle;
 }
}
