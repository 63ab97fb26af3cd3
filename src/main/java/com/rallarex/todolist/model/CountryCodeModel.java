/*
 * Three Strings per entry: two names and a phone code. Keeping the code a String preserves any
 * leading plus sign or zeros, which an int would drop.
 */
package com.rallarex.todolist.model;

public class CountryCodeModel {
    private String cn;
    private String en;
    private String phoneCode;

    public String getCn() {
        return cn;
    }

    public String getEn() {
        return en;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
