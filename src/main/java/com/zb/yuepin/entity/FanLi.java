/*
 * Holds a success flag and a message, and its data carries balance and total as strings. Callers
 * must parse those strings before doing any arithmetic.
 */
package com.zb.yuepin.entity;

//推荐返利
public class FanLi {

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

        private String balance;
        private String total;

        public String getBalance() {
            return balance;
        }

        public String getTotal() {
            return total;
        }
    }
}
