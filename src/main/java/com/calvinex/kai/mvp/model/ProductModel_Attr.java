/*
 * Serializable holder for one attribute choice of a good: its id, icon and name, three price
 * strings, a fragment name and a count, each with a plain getter and setter.
 */
package com.calvinex.kai.mvp.model;

import java.io.Serializable;

/**
 * Price and stock of one attribute choice (a sku) of a good.
 */
public class ProductModel_Attr implements Serializable {
    private String id;
    private String icon;
    private String name;
    /**
     * All three prices are text and stay null until set, so a caller must parse and null-check
     * them before any arithmetic.
     */
    private String priceCash;
    private String priceFb;
    private String priceFragment;
    private String fragmentIdName;
    /**
     * The count is also a String, not a number, so "0" and an unset null are different values
     * here.
     */
    private String count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPriceCash() {
        return priceCash;
    }

    public void setPriceCash(String priceCash) {
        this.priceCash = priceCash;
    }

    public String getPriceFb() {
        return priceFb;
    }

    public void setPriceFb(String priceFb) {
        this.priceFb = priceFb;
    }

    public String getPriceFragment() {
        return priceFragment;
    }

    public void setPriceFragment(String priceFragment) {
        this.priceFragment = priceFragment;
    }

    public String getFragmentIdName() {
        return fragmentIdName;
    }

    public void setFragmentIdName(String fragmentIdName) {
        this.fragmentIdName = fragmentIdName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
