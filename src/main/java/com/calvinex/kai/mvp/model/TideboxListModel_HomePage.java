/*
 * Serializable row holder shared by the home page box list and the warehouse list: an id, name,
 * icon, price and count as text, a list of goods icons, two more text values and a checked flag.
 * Getters and setters pass values straight through.
 */
package com.calvinex.kai.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A box of the home page list, and a row of the warehouse (goods, fragments or boxes).
 */
public class TideboxListModel_HomePage implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String price;
    private String count;
    /**
     * Starts as an empty list, so getGoodsIcons returns null only after setGoodsIcons(null); the
     * getter hands back the live list, so a caller's add or clear changes this row.
     */
    private List<String> goodsIcons = new ArrayList<>();
    private String csFb;
    private String toFbNumber;
    /**
     * Defaults to false; setCheck is the only way to change it.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<String> getGoodsIcons() {
        return goodsIcons;
    }

    public void setGoodsIcons(List<String> goodsIcons) {
        // Keeps the given list by reference, without copying it.
        this.goodsIcons = goodsIcons;
    }

    public String getCsFb() {
        return csFb;
    }

    public void setCsFb(String csFb) {
        this.csFb = csFb;
    }

    public String getToFbNumber() {
        return toFbNumber;
    }

    public void setToFbNumber(String toFbNumber) {
        this.toFbNumber = toFbNumber;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
