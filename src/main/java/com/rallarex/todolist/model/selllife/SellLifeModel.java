/*
 * Groups several product offerings in one object: an agent entry, three lists of AppUpdateModel
 * items, and two entries kept as raw JSON objects. The accessors only store and return the
 * references they are given, so a list passed to a setter is shared with the caller rather than
 * copied.
 */
package com.rallarex.todolist.model.selllife;

import com.google.gson.JsonObject;
import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.BuyVipPriceModel;

import java.io.Serializable;
import java.util.List;

public class SellLifeModel implements Serializable {
    private BuyVipPriceModel agent;
    /**
     * Kept as an untyped JsonObject, like ten_products, so readers look up its members by key
     * instead of through a model class.
     */
    private JsonObject permanent_products;
    private List<AppUpdateModel> products;
    /**
     * products, products_gift and products_single share one element type, AppUpdateModel, and
     * differ only in which list holds an item.
     */
    private List<AppUpdateModel> products_gift;
    private List<AppUpdateModel> products_single;
    private JsonObject ten_products;

    public BuyVipPriceModel getAgent() {
        return this.agent;
    }

    public JsonObject getPermanent_products() {
        return this.permanent_products;
    }

    public List<AppUpdateModel> getProducts() {
        return this.products;
    }

    public List<AppUpdateModel> getProducts_gift() {
        return this.products_gift;
    }

    public List<AppUpdateModel> getProducts_single() {
        return this.products_single;
    }

    public JsonObject getTen_products() {
        return this.ten_products;
    }

    public void setAgent(BuyVipPriceModel buyVipPriceModel) {
        this.agent = buyVipPriceModel;
    }

    public void setPermanent_products(JsonObject jsonObject) {
        this.permanent_products = jsonObject;
    }

    public void setProducts(List<AppUpdateModel> list) {
        this.products = list;
    }

    public void setProducts_gift(List<AppUpdateModel> list) {
        this.products_gift = list;
    }

    public void setProducts_single(List<AppUpdateModel> list) {
        this.products_single = list;
    }

    public void setTen_products(JsonObject jsonObject) {
        this.ten_products = jsonObject;
    }
}
