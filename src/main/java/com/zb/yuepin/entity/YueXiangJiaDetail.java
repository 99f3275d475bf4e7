/*
 * Read-only model with no success or message fields and no data wrapper. yxj holds one entry's
 * star, avatar, name, title, content, city and address. Three lists sit beside it: images,
 * orderInfo products and yuYueList entries. Each getter returns null for a part that was never
 * set, so callers check yxj and each list before use.
 */
package com.zb.yuepin.entity;

import java.util.List;

//悦享家空间
public class YueXiangJiaDetail {

    private YxjBean yxj;
    private List<ImageListBean> imageList;
    /**
     * Although the name looks singular, this is a list of OrderInfoBean entries, each with pid,
     * name, guige and showImg.
     */
    private List<OrderInfoBean> orderInfo;
    private List<YuYueListBean> yuYueList;

    public YxjBean getYxj() {
        return yxj;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public List<OrderInfoBean> getOrderInfo() {
        return orderInfo;
    }

    public List<YuYueListBean> getYuYueList() {
        return yuYueList;
    }

    public static class YxjBean {

        /**
         * An int, unlike the String star in PingLun, so a fractional value cannot be held.
         */
        private int star;
        private String avatar;
        private String name;
        private String title;
        private String content;
        private String city;
        private String address;

        public int getStar() {
            return star;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class ImageListBean {

        private String showImg;

        public String getShowImg() {
            return showImg;
        }
    }

    public static class OrderInfoBean {

        private int pid;
        private String name;
        private String guige;
        private String showImg;

        public int getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getGuige() {
            return guige;
        }

        public String getShowImg() {
            return showImg;
        }
    }

    public static class YuYueListBean {

        private String username;
        /**
         * Kept as a String, so no date parsing or ordering is done here.
         */
        private String reviewDate;
        private String reviewContent;
        private String img;

        public String getUsername() {
            return username;
        }

        public String getReviewDate() {
            return reviewDate;
        }

        public String getReviewContent() {
            return reviewContent;
        }

        public String getImg() {
            return img;
        }
    }
}
