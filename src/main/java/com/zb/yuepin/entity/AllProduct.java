/*
 * Wraps a list of product entries, each with an id, a name, psn, a shopPrice double, jiagequjian,
 * an image string and a list of type strings. Only getters exist, so values come from direct field
 * population.
 */
package com.zb.yuepin.entity;

import java.util.List;

//商品列表
public class AllProduct {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int pid;
        private String name;
        private String psn;
        /**
         * shopPrice is a double, while jiagequjian is kept as text.
         */
        private double shopPrice;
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

        public double getShopPrice() {
            return shopPrice;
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
