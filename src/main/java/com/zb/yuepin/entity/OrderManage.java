/*
 * Mirrors an order-list response: data holds orderList, and each entry pairs an orderInfo summary
 * with an orderProductList and a separate orderProductCount. Order summaries carry oid, osn,
 * addTime, an int orderState, and orderAmount and surplusMoney as doubles. Product entries carry
 * oid, name, guige, showImg and costPrice. Every level only exposes getters and reads null or zero
 * when unfilled.
 */
package com.zb.yuepin.entity;

import java.util.List;

//订单列表
public class OrderManage {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {

            private OrderInfoBean orderInfo;
            private List<OrderProductListBean> orderProductList;
            /**
             * orderProductCount is read as its own value and is not derived from orderProductList,
             * so it may differ from orderProductList.size().
             */
            private int orderProductCount;

            public OrderInfoBean getOrderInfo() {
                return orderInfo;
            }

            public List<OrderProductListBean> getOrderProductList() {
                return orderProductList;
            }

            public int getOrderProductCount() {
                return orderProductCount;
            }

            public static class OrderInfoBean {

                /**
                 * oid is an int here, and each product entry carries its own oid field as well.
                 */
                private int oid;
                private String osn;
                private String addTime;
                private int orderState;
                /**
                 * orderAmount and surplusMoney are separate doubles, and nothing here relates one
                 * to the other.
                 */
                private double orderAmount;
                private double surplusMoney;

                public int getOid() {
                    return oid;
                }

                public String getOsn() {
                    return osn;
                }

                public String getAddTime() {
                    return addTime;
                }

                public int getOrderState() {
                    return orderState;
                }

                public double getOrderAmount() {
                    return orderAmount;
                }

                public double getSurplusMoney() {
                    return surplusMoney;
                }
            }

            public static class OrderProductListBean {

                private int oid;
                private String name;
                private String guige;
                private String showImg;
                /**
                 * Product entries here use costPrice, not the shopPrice found in the entries of
                 * OrderDetail.
                 */
                private double costPrice;

                public int getOid() {
                    return oid;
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

                public double getCostPrice() {
                    return costPrice;
                }
            }
        }
    }
}
