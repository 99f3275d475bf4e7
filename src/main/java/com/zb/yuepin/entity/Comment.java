/*
 * Holds one product review: the goods id, name and image URL, the review text, a float star rating
 * and a list of picked LocalMedia images. Every field is public and is also reached through plain
 * getters and setters, so callers may use either path; no value is checked on the way in.
 */
package com.zb.yuepin.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

//评价单品和订单
public class Comment implements Serializable {
    public String goodsid;
    public String goodsname;
    public String goodsurl;
    public String goodscomment;
    /**
     * Stored exactly as given; no range is enforced here.
     */
    public float star;
    public List<LocalMedia> CommentImgs;

    public Comment() {    }

    public String getGoodscomment() {
        return goodscomment;
    }

    public void setGoodscomment(String goodscomment) {
        this.goodscomment = goodscomment;
    }

    public Comment(String goodsid, String goodsname, String goodsurl, String goodscomment, float star, List<LocalMedia> commentImgs) {
        this.goodsid = goodsid;
        this.goodsname = goodsname;
        this.goodsurl = goodsurl;
        this.goodscomment = goodscomment;
        this.star = star;
        // No this prefix is needed because the parameter is lower-case commentImgs while the field
        // is capitalised.
        CommentImgs = commentImgs;
    }


    public String getGoodsname() {
        return goodsname;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsurl() {
        return goodsurl;
    }

    public void setGoodsurl(String goodsurl) {
        this.goodsurl = goodsurl;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public List<LocalMedia> getCommentImgs() {
        return CommentImgs;
    }

    public void setCommentImgs(List<LocalMedia> commentImgs) {
        CommentImgs = commentImgs;
    }
}
