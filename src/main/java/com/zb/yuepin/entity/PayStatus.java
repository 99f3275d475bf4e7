/*
 * Read-only holder for a success flag, a message and a nested result whose only value is an int
 * oid, which reads 0 if never set.
 */
package com.zb.yuepin.entity;

//支付状态
public class PayStatus {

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

        private int oid;

        public int getOid() {
            return oid;
        }
    }
}
