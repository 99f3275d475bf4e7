/*
 * Read-only model of a brand page, where data holds the brand's logo and its product list. Every
 * field is private with getters only, so plain Java callers can only read the values and cannot
 * set them.
 */
package com.zb.yuepin.entity;

import java.util.List;

//品牌
public class PinPai {

    /**
     * Null when unset, so callers must check it before reaching brandInfo or productList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BrandInfoBean brandInfo;
        private List<ProductListBean> productList;

        public BrandInfoBean getBrandInfo() {
            return brandInfo;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class BrandInfoBean {

            private String logo;

            public String getLogo() {
                return logo;
            }
        }

        public static class ProductListBean {

            private int pid;
            private String name;
            private String psn;
            /**
             * Kept as a String, unlike the int pid, so it is shown as given and never used in
             * arithmetic here.
             */
            private String jiagequjian;
            private String showImg;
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

            public String getJiagequjian() {
                return jiagequjian;
            }

            public String getShowImg() {
                return showImg;
            }

            public List<String> getTypeList() {
                return typeList;
            }
        }
    }
}
