/*
 * Flat row model for a multi-type list: one class carries the fields of every row kind.
 * getItemType, required by MultiItemEntity from BaseRecyclerViewAdapterHelper, tells the adapter
 * which layout each row uses. Fields that do not apply to a row's type can be passed as null.
 */
package com.zb.yuepin.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//订单确认 品牌 商品 小计
public class OrderCreateMulti implements MultiItemEntity {

    /**
     * itemType is set only by the constructor, and the adapter matches it against the types it
     * registers.
     */
    private int itemType;
    private String pinpainame;
    private String goodsid;
    private String goodsname;
    private String goodsguige;
    /**
     * Prices and counts are kept as strings, so they are displayed as given and must be parsed
     * before any arithmetic.
     */
    private String goodsprice;
    private String goodscount;
    private String goodsurl;
    private String totalprice;

    public OrderCreateMulti(int itemType, String pinpainame, String goodsid, String goodsname, String goodsguige, String goodsprice, String goodscount, String goodsurl, String totalprice) {
        this.itemType = itemType;
        this.pinpainame = pinpainame;
        this.goodsid = goodsid;
        this.goodsname = goodsname;
        this.goodsguige = goodsguige;
        this.goodsprice = goodsprice;
        this.goodscount = goodscount;
        this.goodsurl = goodsurl;
        this.totalprice = totalprice;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPinpainame() {
        return pinpainame;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getGoodsguige() {
        return goodsguige;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public String getGoodscount() {
        return goodscount;
    }

    public String getGoodsurl() {
        return goodsurl;
    }

    public String getTotalprice() {
        return totalprice;
    }
}
