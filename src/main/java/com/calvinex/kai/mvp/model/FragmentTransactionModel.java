/*
 * Serializable holder of a market fragment's id, name, icon, price and stock, all kept as strings.
 */
package com.calvinex.kai.mvp.model;

import java.io.Serializable;

/**
 * A fragment on sale in the fragment market; count is the stock.
 */
public class FragmentTransactionModel implements Serializable {
    private String id;
    private String name;
    private String icon;
    /**
     * The price is stored as text and is not parsed here.
     */
    private String priceFb;
    /**
     * Stock is a string too, so no numeric check happens here.
     */
    private String count;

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

    public String getPriceFb() {
        return priceFb;
    }

    public void setPriceFb(String priceFb) {
        this.priceFb = priceFb;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
