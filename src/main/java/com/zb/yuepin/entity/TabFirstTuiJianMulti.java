/*
 * Row model for the home page's recommended list, which has three parts. Each part has a section
 * header type and a content type, and each content type number is its section type plus one (1/2,
 * 3/4, 5/6). title and pic serve the headers and style rows, the new fields serve new-item rows,
 * and the tuijian fields serve recommended goods rows. The adapter reads getItemType through
 * MultiItemEntity and reads getSpanSize for the grid. Nothing checks that the fields filled in
 * match the row's type.
 */
package com.zb.yuepin.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

//主页面推荐部分 新品 和分割
public class TabFirstTuiJianMulti implements MultiItemEntity {
    //类型
    public static final int TYPE_CONTENT_XINPIN = 2;
    /**
     * Header types are odd and content types even, so changing one number can make two types
     * collide.
     */
    public static final int TYPE_SECTION_XINPIN = 1;
    public static final int TYPE_CONTENT_FENGGE = 4;
    public static final int TYPE_SECTION_FENGGE = 3;
    public static final int TYPE_CONTENT_TUIJIAN = 6;
    public static final int TYPE_SECTION_TUIJIAN = 5;
    //独占一行还是两个
    public static final int SPAN_SIZE_TUIJIAN = 6;
    /**
     * With a grid span count of 12, three 4-span XINPIN items share a row, while the 6-span kinds
     * fit two per row.
     */
    public static final int SPAN_SIZE_XINPIN = 4;
    public static final int SPAN_SIZE_FENGGE = 6;

    private int itemType;//类型
    private int spanSize;//独占一行还是两个
    /**
     * Used by section headers; the row types that read it are decided by the caller.
     */
    private String title;
    private String  pic;
    /**
     * The new fields are read only for new-item rows.
     */
    private String newpid;
    private String newTitle;
    private String newPrice;
    private String newPriceQuJian;
    /**
     * The tuijian fields are read only for recommended goods rows.
     */
    private String tuijianpid;
    private String tuijianTitle;
    private String tuijianDesc;
    private String tuijianPrice;
    private String tuijianXianHuo;
    /**
     * Raw type, so its elements are untyped Objects.
     */
    private ArrayList tuijianTag; //主要用来判断是否有tag显示

    public TabFirstTuiJianMulti() {
    }

    /**
     * The caller must pass all fourteen values in this exact order. Most are Strings, so swapped
     * arguments still compile.
     */
    public TabFirstTuiJianMulti(int itemType, int spanSize, String title, String pic, String newpid, String newTitle, String newPrice, String newPriceQuJian, String tuijianpid, String tuijianTitle, String tuijianDesc, String tuijianPrice, String tuijianXianHuo, ArrayList tuijianTag) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.title = title;
        this.pic = pic;
        this.newpid = newpid;
        this.newTitle = newTitle;
        this.newPrice = newPrice;
        this.newPriceQuJian = newPriceQuJian;
        this.tuijianpid = tuijianpid;
        this.tuijianTitle = tuijianTitle;
        this.tuijianDesc = tuijianDesc;
        this.tuijianPrice = tuijianPrice;
        this.tuijianXianHuo = tuijianXianHuo;
        this.tuijianTag = tuijianTag;
    }

    /**
     * Returns the stored value unchanged; an unknown number reaches the adapter as is.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getNewPriceQuJian() {
        return newPriceQuJian;
    }

    public void setNewPriceQuJian(String newPriceQuJian) {
        this.newPriceQuJian = newPriceQuJian;
    }

    public String getTuijianTitle() {
        return tuijianTitle;
    }

    public void setTuijianTitle(String tuijianTitle) {
        this.tuijianTitle = tuijianTitle;
    }

    public String getTuijianDesc() {
        return tuijianDesc;
    }

    public void setTuijianDesc(String tuijianDesc) {
        this.tuijianDesc = tuijianDesc;
    }

    public String getTuijianPrice() {
        return tuijianPrice;
    }

    public void setTuijianPrice(String tuijianPrice) {
        this.tuijianPrice = tuijianPrice;
    }

    public String getTuijianXianHuo() {
        return tuijianXianHuo;
    }

    public void setTuijianXianHuo(String tuijianXianHuo) {
        this.tuijianXianHuo = tuijianXianHuo;
    }

    public ArrayList getTuijianTag() {
        return tuijianTag;
    }

    public void setTuijianTag(ArrayList tuijianTag) {
        this.tuijianTag = tuijianTag;
    }


    public String getNewpid() {
        return newpid;
    }

    public void setNewpid(String newpid) {
        this.newpid = newpid;
    }

    public String getTuijianpid() {
        return tuijianpid;
    }

    public void setTuijianpid(String tuijianpid) {
        this.tuijianpid = tuijianpid;
    }
}
