/*
 * Read-only model with two lists under data. brandList entries pair a url with an image, and
 * productList entries add a title and three extField values. The field types differ: extField1 and
 * extField2 are strings, while extField3 is a raw List.
 */
package com.zb.yuepin.entity;

import java.util.List;

//风格
public class TabFirstBeiOu {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BrandListBean> brandList;
        private List<ProductListBean> productList;

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class BrandListBean {

            /**
             * A plain string; nothing in this class checks its form.
             */
            private String url;
            private String image;

            public String getUrl() {
                return url;
            }

            public String getImage() {
                return image;
            }
        }

        public static class ProductListBean {

            private String url;
            private String image;
            private String title;
            private String extField1;
            private String extField2;
            /**
             * A raw List with no element type, so elements come out as Object and need a cast. The
             * empty ExtField3Bean below is not declared as its element type, so nothing ties the
             * two together.
             */
            private List extField3;

            public String getUrl() {
                return url;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getExtField1() {
                return extField1;
            }

            public String getExtField2() {
                return extField2;
            }

            public List getExtField3() {
                return extField3;
            }

            public static class ExtField3Bean {
            }
        }
    }
}
