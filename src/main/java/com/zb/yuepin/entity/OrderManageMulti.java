/*
 * Holds one row of an order list for a multi-type list adapter. getItemType returns the itemType
 * given to the constructor, and the adapter from the imported library uses that value to pick the
 * row layout. All twelve values enter through the single constructor, and the class has no
 * setters, so a row's content is fixed once built. Counts and money are kept as strings, so any
 * arithmetic on them needs parsing by the caller.
 */
package com.zb.yuepin.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//订单列表 订单头 商品 订单尾
public class OrderManageMulti implements MultiItemEntity {

    /**
     * Chosen by the caller; this class never checks it against any set of known row types.
     */
    private int itemType;
    private String orderid;
    private String ordercode;
    private String ordertime;
    private String orderstate;
    private String goodsname;
    private String goodsguige;
    private String goodsurl;
    private String goodscount;
    private String price;
    private String remark;
    private String surplusMoney;

    public OrderManageMulti(int itemType, String orderid, String ordercode, String ordertime, String orderstate, String goodsname, String goodsguige, String goodsurl, String goodscount, String price, String remark, String surplusMoney) {
        this.itemType = itemType;
        this.orderid = orderid;
        this.ordercode = ordercode;
        this.ordertime = ordertime;
        this.orderstate = orderstate;
        this.goodsname = goodsname;
        this.goodsguige = goodsguige;
        this.goodsurl = goodsurl;
        this.goodscount = goodscount;
        this.price = price;
        this.remark = remark;
        this.surplusMoney = surplusMoney;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getGoodsguige() {
        return goodsguige;
    }

    public String getGoodsurl() {
        return goodsurl;
    }

    public String getGoodscount() {
        return goodscount;
    }

    public String getSurplusMoney() {
        return surplusMoney;
    }
}
