/*
 * Read-only model of a product list result with a success flag and a message. data.productList
 * holds entries with pid, name, psn, shopPrice, showImg and typeList. Check isSuccess and a
 * non-null getData before reading the list, since getters return null for anything never set.
 */
package com.zb.yuepin.entity;

import java.util.List;

//搜索
public class SearchProduct {

    private boolean success;
    private String message;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {

            private int pid;
            private String name;
            private String psn;
            private double shopPrice;
            private String showImg;
            /**
             * A list of strings that may be null rather than empty, so iterate it only after a
             * null check.
             */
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

            public String getShowImg() {
                return showImg;
            }

            public List<String> getTypeList() {
                return typeList;
            }
        }
    }
}
