/*
 * Plain serializable holder for one good's display data: an id, a name, two icons, three price
 * strings, a fragment name and a details type. Each field is read and written through its own
 * getter and setter, with no checks or conversion in between.
 */
package com.calvinex.kai.mvp.model;

import java.io.Serializable;

/**
 * A good in the mall lists and in a box preview.
 */
public class ProductModel implements Serializable {
    private String id;
    private String name;
    private String icon;
    /**
     * Prices are kept as text exactly as set, so any sum or comparison must parse them first; each
     * stays null until its setter is called.
     */
    private String priceCash;
    private String priceFb;
    private String priceFragment;
    private String fragmentIdName;
    private String prizeRankIcon;
    /**
     * Unlike the text fields, an unset detailsType reads as 0, not null.
     */
    private int detailsType;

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

    public String getPrizeRankIcon() {
        return prizeRankIcon;
    }

    public void setPrizeRankIcon(String prizeRankIcon) {
        this.prizeRankIcon = prizeRankIcon;
    }

    public int getDetailsType() {
        return detailsType;
    }

    public void setDetailsType(int detailsType) {
        this.detailsType = detailsType;
    }
}
