/*
 * Serializable holder of one order row: id, order number, status, type, creation date, count,
 * price and the good's icon and name, all as strings.
 */
package com.calvinex.kai.mvp.model;

import java.io.Serializable;

/**
 * A row of the order list.
 */
public class OrderListModel implements Serializable {
    /**
     * id and orderNo are kept as separate fields.
     */
    private String id;
    private String orderNo;
    /**
     * Status and type are raw strings; nothing here maps them to meanings.
     */
    private String orderStatus;
    private String orderType;
    /**
     * The date is kept as received, with no parsing.
     */
    private String createDate;
    private String count;
    /**
     * The price is text, so any sums or formatting happen elsewhere.
     */
    private String orderPrice;
    private String goodsIcon;
    private String goodsName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public void setGoodsIcon(String goodsIcon) {
        this.goodsIcon = goodsIcon;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
