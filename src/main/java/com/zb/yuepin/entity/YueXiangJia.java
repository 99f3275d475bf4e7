/*
 * Read-only model with a success flag, a message and two top-level lists. advertList holds images,
 * and yxjList holds entries with id, showimg, avatar, name, address, vcount, title and content.
 * Unlike most models here, these lists sit directly on the top level with no data wrapper, so
 * callers read getYxjList() straight from the result.
 */
package com.zb.yuepin.entity;

import java.util.List;

//悦享家
public class YueXiangJia {

    private boolean success;
    private String message;
    private List<AdvertListBean> advertList;
    private List<YxjListBean> yxjList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<AdvertListBean> getAdvertList() {
        return advertList;
    }

    public List<YxjListBean> getYxjList() {
        return yxjList;
    }

    public static class AdvertListBean {

        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class YxjListBean {

        private int id;
        private String showimg;
        private String avatar;
        private String name;
        private String address;
        /**
         * An int; an unset value reads 0, the same as a real zero.
         */
        private int vcount;
        private String title;
        private String content;

        public int getId() {
            return id;
        }

        public String getShowimg() {
            return showimg;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public int getVcount() {
            return vcount;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
