/*
 * Bundles under data the ship types, coupons, a productAmount double, a default address and a
 * nested selection of cart items. selectList repeats the cart shape of brand entries each holding
 * product entries, and each brand entry adds a xiaoji double. The class only exposes getters, so
 * all values, nested lists included, need direct field population. Any value can read null or zero
 * when never filled.
 */
package com.zb.yuepin.entity;

import java.util.List;

//订单确认
public class ConfirmOrder {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each ship type carries only a name.
         */
        private List<ShipTypeBean> shipType;
        private List<CouponInfoListBean> couponInfoList;
        private double productAmount;
        /**
         * The default address is a single object, not a list, and reads null if it was never
         * filled.
         */
        private DefaultFullShipAddressInfoBean defaultFullShipAddressInfo;
        /**
         * selectList is an object whose list sits one level down, in cartProductList.
         */
        private SelectListBean selectList;

        public List<ShipTypeBean> getShipType() {
            return shipType;
        }

        public List<CouponInfoListBean> getCouponInfoList() {
            return couponInfoList;
        }

        public double getProductAmount() {
            return productAmount;
        }

        public DefaultFullShipAddressInfoBean getDefaultFullShipAddressInfo() {
            return defaultFullShipAddressInfo;
        }

        public SelectListBean getSelectList() {
            return selectList;
        }

        public static class ShipTypeBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class CouponInfoListBean {

            private int couponId;
            private String miaoshu;
            /**
             * money is an int here while productAmount is a double, so arithmetic mixing them
             * promotes the int; for example, 99.5 minus 10 gives 89.5.
             */
            private int money;

            public int getCouponId() {
                return couponId;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public int getMoney() {
                return money;
            }
        }

        public static class DefaultFullShipAddressInfoBean {

            private int saId;
            private String consignee;
            private String mobile;
            private String region;
            private String address;

            public int getSaId() {
                return saId;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRegion() {
                return region;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class SelectListBean {

            private List<CartProductListBeanX> cartProductList;

            public List<CartProductListBeanX> getCartProductList() {
                return cartProductList;
            }

            /**
             * Unlike the entries in CartInfo, this entry's BrandBean holds only a name, and the
             * entry adds xiaoji.
             */
            public static class CartProductListBeanX {

                private BrandBean brand;
                /**
                 * xiaoji is stored as received, a double with no link in this class to the product
                 * prices beneath it.
                 */
                private double xiaoji;
                private List<CartProductInfoBeanXX> cartProductInfo;

                public BrandBean getBrand() {
                    return brand;
                }

                public double getXiaoji() {
                    return xiaoji;
                }

                public List<CartProductInfoBeanXX> getCartProductInfo() {
                    return cartProductInfo;
                }

                public static class BrandBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }

                public static class CartProductInfoBeanXX {

                    private OrderProductInfoBean orderProductInfo;

                    public OrderProductInfoBean getOrderProductInfo() {
                        return orderProductInfo;
                    }

                    /**
                     * A narrower product view than in CartInfo: it has no pid, psn or marketPrice,
                     * only name, guige, shopPrice, buyCount and showImg.
                     */
                    public static class OrderProductInfoBean {

                        private String name;
                        private String guige;
                        /**
                         * No line total is stored; callers must compute shopPrice times buyCount
                         * themselves, e.g. 12.5 × 3 = 37.5.
                         */
                        private double shopPrice;
                        private int buyCount;
                        private String showImg;

                        public String getName() {
                            return name;
                        }

                        public String getGuige() {
                            return guige;
                        }

                        public double getShopPrice() {
                            return shopPrice;
                        }

                        public int getBuyCount() {
                            return buyCount;
                        }

                        public String getShowImg() {
                            return showImg;
                        }
                    }
                }
            }
        }
    }
}
