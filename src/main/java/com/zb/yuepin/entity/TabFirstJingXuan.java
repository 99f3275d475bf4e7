/*
 * Read-only model with two lists under data. bannerList entries hold an image and a title.
 * hotProductList entries hold pid, name, psn, shopPrice, jiagequjian, showImg, isStock and
 * typeList. A caller walks getData() and then each list, checking for null at each step, since
 * unset fields stay null.
 */
package com.zb.yuepin.entity;

import java.util.List;

//精选
public class TabFirstJingXuan {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BannerListBean> bannerList;
        private List<HotProductListBean> hotProductList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<HotProductListBean> getHotProductList() {
            return hotProductList;
        }

        public static class BannerListBean {

            private String image;
            private String title;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class HotProductListBean {

            private int pid;
            private String name;
            private String psn;
            /**
             * The price is a double while jiagequjian on the next line is a String, so the two are
             * read and shown in different ways.
             */
            private double shopPrice;
            private String jiagequjian;
            private String showImg;
            /**
             * Stored as an int rather than a boolean, so any int fits, not just 0 and 1; an unset
             * value reads 0.
             */
            private int isStock;
            private List<String> typeList;

            public int getPid() {
                return pid;
            }

            public String getName() {
                return name;
            }

            public String getPsn() {
                return psn;
            }

            public double getShopPrice() {
                return shopPrice;
            }

            public String getJiagequjian() {
                return jiagequjian;
            }

            public String getShowImg() {
                return showImg;
            }

            public int getIsStock() {
                return isStock;
            }

            public List<String> getTypeList() {
                return typeList;
            }
        }
    }
}
