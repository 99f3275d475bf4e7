/*
 * Read-only model with three lists under data: bannerList of images, newProductList and
 * bestProductList. Both product beans have pid, name, shopPrice, jiagequjian and showImg. Only the
 * best-product bean adds psn, isStock and typeList, so code that handles both kinds cannot treat
 * them as one type.
 */
package com.zb.yuepin.entity;

import java.util.List;

//首页推荐
public class TabFirstTuiJian {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BannerListBean> bannerList;
        private List<NewProductListBean> newProductList;
        /**
         * A separate bean type from the new-product list, so entries cannot be moved between the
         * two lists without copying their fields.
         */
        private List<BestProductListBean> bestProductList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<NewProductListBean> getNewProductList() {
            return newProductList;
        }

        public List<BestProductListBean> getBestProductList() {
            return bestProductList;
        }

        public static class BannerListBean {

            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class NewProductListBean {

            private int pid;
            private String name;
            private double shopPrice;
            private String jiagequjian;
            private String showImg;

            public int getPid() {
                return pid;
            }

            public String getName() {
                return name;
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
        }

        public static class BestProductListBean {

            private int pid;
            private String name;
            private String psn;
            private double shopPrice;
            private String jiagequjian;
            private String showImg;
            /**
             * An int, not a boolean; a missing value reads 0, the same as an explicit 0.
             */
            private int isStock;
            /**
             * A raw List, unlike the List<String> in TabFirstJingXuan's hot product bean, so
             * elements come out as Object and need a cast. The empty TypeListBean below is not
             * declared as its element type.
             */
            private List typeList;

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

            public List getTypeList() {
                return typeList;
            }

            public static class TypeListBean {
            }
        }
    }
}
