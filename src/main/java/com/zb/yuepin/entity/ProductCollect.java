/*
 * Read-only model whose data holds a product list, where each entry carries pid, name, shopprice
 * and showimg.
 */
package com.zb.yuepin.entity;

import java.util.List;

//商品收藏
public class ProductCollect {

    private DataBean data;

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
            /**
             * A double, unlike the String price fields elsewhere, so it can be used in arithmetic
             * directly but follows binary rounding: for example, 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double shopprice;
            private String showimg;

            public int getPid() {
                return pid;
            }

            public String getName() {
                return name;
            }

            public double getShopprice() {
                return shopprice;
            }

            public String getShowimg() {
                return showimg;
            }
        }
    }
}
