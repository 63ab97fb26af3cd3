/*
 * Carries company settings as plain fields: Strings for the mobile and the end date, ints for the
 * number and the company flag, and a list of Order_settings entries. Each accessor stores or
 * returns a value as given, with no parsing of the date and no check on the flag.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class CompanyOrderSettingModel {
    private String company_mobile;
    private int company_num;
    private String end_date;
    private int is_company;
    private List<Order_settings> order_settings;

    public String getCompany_mobile() {
        return company_mobile;
    }

    public int getCompany_num() {
        return company_num;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getIs_company() {
        return is_company;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object; null until
     * set.
     */
    public List<Order_settings> getOrder_settings() {
        return order_settings;
    }

    public void setCompany_mobile(String company_mobile) {
        this.company_mobile = company_mobile;
    }

    public void setCompany_num(int company_num) {
        this.company_num = company_num;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setIs_company(int is_company) {
        this.is_company = is_company;
    }

    public void setOrder_settings(List<Order_settings> order_settings) {
        this.order_settings = order_settings;
    }
}
