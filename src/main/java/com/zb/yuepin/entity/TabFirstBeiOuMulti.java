/*
 * Row model for a multi-type list, read through the MultiItemEntity interface. getItemType tells
 * the adapter which of three layouts to use, and getSpanSize tells a grid how many columns the row
 * takes. A picture row uses picadid and picimage, and a goods row uses the product fields. Nothing
 * ties spanSize to itemType or clears the fields a type does not use, so the caller must keep the
 * two consistent.
 */
package com.zb.yuepin.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

//北欧风
public class TabFirstBeiOuMulti implements MultiItemEntity {
    //类型
    public static final int TYPE_CONTENT_PIC = 1;
    /**
     * Section header type; the caller normally pairs it with SPAN_SIZE_SECTION.
     */
    public static final int TYPE_SECTION_GOODS = 2;
    public static final int TYPE_CONTENT_GOODS = 3;
    //独占一行还是两个
    public static final int SPAN_SIZE_CONTENT = 1;
    /**
     * In a grid with span count 2, a SPAN_SIZE_SECTION row fills the whole width, while two
     * SPAN_SIZE_CONTENT items share one row.
     */
    public static final int SPAN_SIZE_SECTION = 2;

    private int itemType;//类型
    private int spanSize;//独占一行还是两个
    private String picadid;
    private String picimage;
    private String productadid; //产品id
    private String productimage;
    private String productname;
    private String productdesc;
    private String productprice;
    private String productxianhuo;
    /**
     * Raw ArrayList, so its elements come back as Object and the compiler checks no element type.
     */
    private ArrayList producttag; //主要用来判断是否有tag显示

    public TabFirstBeiOuMulti() {
    }

    /**
     * Arguments follow the field order; the tag list is stored by reference, so later changes by
     * the caller show through this object.
     */
    public TabFirstBeiOuMulti(int itemType, int spanSize, String picadid, String picimage, String productadid, String productimage, String productname, String productdesc, String productprice, String productxianhuo, ArrayList producttag) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.picadid = picadid;
        this.picimage = picimage;
        this.productadid = productadid;
        this.productimage = productimage;
        this.productname = productname;
        this.productdesc = productdesc;
        this.productprice = productprice;
        this.productxianhuo = productxianhuo;
        this.producttag = producttag;
    }

    /**
     * This is the MultiItemEntity method. It returns whatever the constructor or setItemType
     * stored, which may not be one of the TYPE_ constants.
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

    public String getPicadid() {
        return picadid;
    }

    public void setPicadid(String picadid) {
        this.picadid = picadid;
    }

    public String getPicimage() {
        return picimage;
    }

    public void setPicimage(String picimage) {
        this.picimage = picimage;
    }

    public String getProductadid() {
        return productadid;
    }

    public void setProductadid(String productadid) {
        this.productadid = productadid;
    }

    public String getProductimage() {
        return productimage;
    }

    public void setProductimage(String productimage) {
        this.productimage = productimage;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getProductprice() {
        return productprice;
    }

    public void setProductprice(String productprice) {
        this.productprice = productprice;
    }

    public String getProductxianhuo() {
        return productxianhuo;
    }

    public void setProductxianhuo(String productxianhuo) {
        this.productxianhuo = productxianhuo;
    }

    public ArrayList getProducttag() {
        return producttag;
    }

    public void setProducttag(ArrayList producttag) {
        this.producttag = producttag;
    }
}
