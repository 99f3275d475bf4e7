/*
 * Read-only holder for a success flag, a message and data with six string values: partnerId,
 * prepayId, packageValue, nonceStr, timeStamp and sign.
 */
package com.zb.yuepin.entity;

//微信支付参数
public class WxPayData {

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

        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        /**
         * Held as a String, not a number, so its digits stay exactly as set and no parsing happens
         * here.
         */
        private String timeStamp;
        /**
         * Kept as given; this class neither computes it nor checks it against the other values.
         */
        private String sign;

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
