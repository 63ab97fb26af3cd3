/*
 * Groups a list of SharedUserModel entries with a separate int total and a nested DetailModel
 * holding two String values. The total is never derived from the list size, so the two can differ.
 */
package com.rallarex.todolist.model;

import java.util.List;

/**
 * 功能：共享用户列表
 */
public class SharedUserListModel {

    /**
     * The field is named detail but its accessors are getDetailModel and setDetailModel, so tools
     * that pair accessors with fields by name will not match them.
     */
    private SharedUserListModel.DetailModel detail;
    private List<SharedUserModel> list;
    private int total;

    public static class DetailModel {

        private String end_date;
        /**
         * num is kept as a String, so callers must parse it before any arithmetic.
         */
        private String num;

        public String getEnd_date() {
            return end_date;
        }

        public String getNum() {
            return num;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    public SharedUserListModel.DetailModel getDetailModel() {
        return detail;
    }

    public List<SharedUserModel> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setDetailModel(SharedUserListModel.DetailModel detailModel) {
        this.detail = detailModel;
    }

    public void setList(List<SharedUserModel> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
