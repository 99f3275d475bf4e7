/*
 * Holds a success flag, a message and a list of entries, each with saId, consignee, mobile,
 * region, address and isDefault. Only getters exist, so every field keeps its Java default (false,
 * null or 0) unless filled reflectively.
 */
package com.zb.yuepin.entity;

import java.util.List;

//收货地址
public class AddressManage {

    private boolean success;
    private String message;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int saId;
        private String consignee;
        private String mobile;
        private String region;
        private String address;
        /**
         * isDefault is stored as an int, so callers compare numeric values rather than testing a
         * boolean.
         */
        private int isDefault;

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

        public int getIsDefault() {
            return isDefault;
        }
    }
}
