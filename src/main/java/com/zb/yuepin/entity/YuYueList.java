/*
 * Read-only list of entries. Each has an int id and num, a temp1 string, a city, an address and a
 * status kept as a string.
 */
package com.zb.yuepin.entity;

import java.util.List;

//我的预约
public class YuYueList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String temp1;
        private int num;
        private String city;
        private String address;
        /**
         * A String, so callers compare status values as text, not as numbers.
         */
        private String status;

        public int getId() {
            return id;
        }

        public String getTemp1() {
            return temp1;
        }

        public int getNum() {
            return num;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getStatus() {
            return status;
        }
    }
}
