/*
 * Mirrors an order-detail response: data holds one orderInfo object for order-level values and an
 * orderProductList with one entry per product line. The order-level values include ids, an int
 * orderState, money amounts as doubles, consignee contact details, addTime and shipSystemName.
 * Every class only exposes getters, so unset numbers read 0 and unset objects or lists read null.
 */
package com.zb.yuepin.entity;

import java.util.List;

//订单详情
public class OrderDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderInfoBean orderInfo;
        private List<OrderProductListBean> orderProductList;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public List<OrderProductListBean> getOrderProductList() {
            return orderProductList;
        }

        public static class OrderInfoBean {

            private int oid;
            private String osn;
            /**
             * orderState is a bare int, and this class attaches no meaning to particular values.
             */
            private int orderState;
            /**
             * surplusMoney and couponMoney are doubles, so a sum such as 0.1 + 0.2 gives
             * 0.30000000000000004 unless it is rounded for display.
             */
            private double surplusMoney;
            private double couponMoney;
            private String consignee;
            private String phone;
            private String address;
            /**
             * addTime is kept as text and is not parsed here.
             */
            private String addTime;
            private String shipSystemName;

            public int getOid() {
                return oid;
            }

            public String getOsn() {
                return osn;
            }

            public int getOrderState() {
                return orderState;
            }

            public double getSurplusMoney() {
                return surplusMoney;
            }

            public double getCouponMoney() {
                return couponMoney;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getShipSystemName() {
                return shipSystemName;
            }
        }

        public static class OrderProductListBean {

            private int pid;
            private String name;
            private String guige;
            private String showImg;
            /**
             * No total field exists, so callers compute a line total as shopPrice times buyCount,
             * e.g. 8.8 × 2 = 17.6.
             */
            private double shopPrice;
            private int buyCount;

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

            public double getShopPrice() {
                return shopPrice;
            }

            public int getBuyCount() {
                return buyCount;
            }
        }
    }
}
