/*
 * Read-only model with a success flag, a message and two lists. data groups brand entries (name,
 * description, brandId) under a leixing string, and leixing is a separate flat list of names.
 * Nothing in this class links the grouping string in DataBean to the names in LeixingBean, so any
 * matching is left to the caller.
 */
package com.zb.yuepin.entity;

import java.util.List;

//品牌广告
public class PinPaiGuangGao {

    private boolean success;
    private String message;
    private List<DataBean> data;
    private List<LeixingBean> leixing;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<LeixingBean> getLeixing() {
        return leixing;
    }

    public static class DataBean {

        private String leixing;
        private List<PinpaiInfoBean> pinpaiInfo;

        public String getLeixing() {
            return leixing;
        }

        public List<PinpaiInfoBean> getPinpaiInfo() {
            return pinpaiInfo;
        }

        public static class PinpaiInfoBean {

            private String description;
            private String name;
            /**
             * An int, so a missing value reads as 0.
             */
            private int brandId;

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public int getBrandId() {
                return brandId;
            }
        }
    }

    public static class LeixingBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
