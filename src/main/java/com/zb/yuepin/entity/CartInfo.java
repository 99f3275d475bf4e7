/*
 * Mirrors a nested cart response: data leads to cartInfo, which holds a list of entries that each
 * pair a brand with its own list of product entries. Each product entry wraps one orderProductInfo
 * object carrying pid, name, psn, prices, guige, image and buyCount. Callers walk data, cartInfo,
 * cartProductList, cartProductInfo and orderProductInfo in that order. Nothing here initialises
 * fields, so any level can be null.
 */
package com.zb.yuepin.entity;

import java.util.List;

//购物车
public class CartInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CartInfoBean cartInfo;

        public CartInfoBean getCartInfo() {
            return cartInfo;
        }

        public static class CartInfoBean {

            private List<CartProductListBean> cartProductList;

            public List<CartProductListBean> getCartProductList() {
                return cartProductList;
            }

            /**
             * Each entry pairs a brand with a cartProductInfo list holding the products listed
             * under it.
             */
            public static class CartProductListBean {

                private BrandBean brand;
                private List<CartProductInfoBean> cartProductInfo;

                public BrandBean getBrand() {
                    return brand;
                }

                public List<CartProductInfoBean> getCartProductInfo() {
                    return cartProductInfo;
                }

                public static class BrandBean {

                    private int brandId;
                    private String name;

                    public int getBrandId() {
                        return brandId;
                    }

                    public String getName() {
                        return name;
                    }
                }

                /**
                 * This is an extra wrapper level: the product fields sit one object deeper, inside
                 * orderProductInfo, not on this class.
                 */
                public static class CartProductInfoBean {

                    private OrderProductInfoBean orderProductInfo;

                    public OrderProductInfoBean getOrderProductInfo() {
                        return orderProductInfo;
                    }

                    public static class OrderProductInfoBean {

                        private int pid;
                        private String name;
                        private String psn;
                        /**
                         * shopPrice and marketPrice are both doubles, so totals built from them
                         * carry floating-point rounding; for example, 0.1 + 0.2 gives
                         * 0.30000000000000004.
                         */
                        private double shopPrice;
                        private double marketPrice;
                        private String guige;
                        private String showImg;
                        /**
                         * buyCount reads 0 when it was never filled.
                         */
                        private int buyCount;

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

                        public double getMarketPrice() {
                            return marketPrice;
                        }

                        public String getGuige() {
                            return guige;
                        }

                        public String getShowImg() {
                            return showImg;
                        }

                        public int getBuyCount() {
                            return buyCount;
                        }
                    }
                }
            }
        }
    }
}
