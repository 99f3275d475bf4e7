/*
 * Holds a success flag, a message and a data object carrying oid, amount and osn, all as strings.
 */
package com.zb.yuepin.entity;

//提交订单
public class CreateOrder {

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

        private String oid;
        /**
         * amount is text, so callers must parse it before any arithmetic.
         */
        private String amount;
        private String osn;

        public String getOid() {
            return oid;
        }

        public String getAmount() {
            return amount;
        }

        public String getOsn() {
            return osn;
        }
    }
}
