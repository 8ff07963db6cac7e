/*
 * Serializable holder of one prize rank, its icon, its percent and its list of goods.
 */
package com.calvinex.kai.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A prize rank of a box: its icon, share in percent and its goods.
 */
public class BoxPreviewModel implements Serializable {
    private String prizeRank;
    private String prizeRankIcon;
    /**
     * Kept as text and stored unchanged, with no numeric parsing here.
     */
    private String percent;
    /**
     * Starts as an empty list, so getGoodsVos is non-null until setGoodsVos replaces it.
     */
    private List<ProductModel> goodsVos = new ArrayList<>();

    public String getPrizeRank() {
        return prizeRank;
    }

    public void setPrizeRank(String prizeRank) {
        this.prizeRank = prizeRank;
    }

    public String getPrizeRankIcon() {
        return prizeRankIcon;
    }

    public void setPrizeRankIcon(String prizeRankIcon) {
        this.prizeRankIcon = prizeRankIcon;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    /**
     * Returns the held list itself, so changes made through it change this model.
     */
    public List<ProductModel> getGoodsVos() {
        return goodsVos;
    }

    public void setGoodsVos(List<ProductModel> goodsVos) {
        this.goodsVos = goodsVos;
    }
}
