/*
 * Serializable holder of one good: pictures, three prices, a fragment id and name, details text
 * and attribute keys. Each GoodsAttrKeyVo holds its GoodsAttrValVo list, and the check flags on
 * those values are the selection that ScaleAdapter sets and reads, so these objects carry both
 * data and selection state.
 */
package com.calvinex.kai.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Details of one good, with its attribute keys and values.
 */
public class ProductDetailsModel implements Serializable {
    private String id;
    private String name;
    private String icon;
    /**
     * Starts empty, so getPictures is non-null until setPictures passes something else.
     */
    private List<String> pictures = new ArrayList<>();
    /**
     * priceCash, priceFb and priceFragment are three separate prices, all kept as text.
     */
    private String priceCash;
    private String priceFb;
    private String priceFragment;
    private String fragmentId;
    private String fragmentIdName;
    private String details;
    /**
     * Starts empty; ScaleAdapter draws one row for each key in such a list.
     */
    private List<GoodsAttrKeyVo> goodsAttrKeyVos = new ArrayList<>();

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

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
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

    public String getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(String fragmentId) {
        this.fragmentId = fragmentId;
    }

    public String getFragmentIdName() {
        return fragmentIdName;
    }

    public void setFragmentIdName(String fragmentIdName) {
        this.fragmentIdName = fragmentIdName;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Returns the held list itself; passed as is to ScaleAdapter, it shares its check flags with
     * this model.
     */
    public List<GoodsAttrKeyVo> getGoodsAttrKeyVos() {
        return goodsAttrKeyVos;
    }

    public void setGoodsAttrKeyVos(List<GoodsAttrKeyVo> goodsAttrKeyVos) {
        this.goodsAttrKeyVos = goodsAttrKeyVos;
    }

    /**
     * An attribute key (e.g. colour) with its values.
     */
    public static class GoodsAttrKeyVo implements Serializable {
        private String id;
        private String name;
        /**
         * Starts empty, so a key with no values draws a row with no chips in ScaleAdapter.
         */
        private List<GoodsAttrValVo> goodsAttrValVos = new ArrayList<>();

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

        public List<GoodsAttrValVo> getGoodsAttrValVos() {
            return goodsAttrValVos;
        }

        public void setGoodsAttrValVos(List<GoodsAttrValVo> goodsAttrValVos) {
            this.goodsAttrValVos = goodsAttrValVos;
        }
    }

    /**
     * One value of an attribute key; check marks the chosen one.
     */
    public static class GoodsAttrValVo implements Serializable {
        private String id;
        private String name;
        /**
         * Defaults to false, so no value is checked until one is set; ScaleAdapter keeps at most
         * one checked value per key.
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

        public boolean isCheck() {
            return check;
        }

        /**
         * A plain setter that does not clear the other values of the key; ScaleAdapter's click
         * handler does that.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
