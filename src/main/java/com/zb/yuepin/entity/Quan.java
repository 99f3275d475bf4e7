/*
 * Read-only list of entries. Each has an int money and orderamountlower, a usestarttime and
 * useendtime pair kept as strings, and an int state.
 */
package com.zb.yuepin.entity;

import java.util.List;

//优惠券
public class Quan {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int money;
        private int orderamountlower;
        private String usestarttime;
        private String useendtime;
        /**
         * No named constants are defined here, so each value's meaning is set outside this class;
         * an unset value reads 0.
         */
        private int state;

        public int getMoney() {
            return money;
        }

        public int getOrderamountlower() {
            return orderamountlower;
        }

        public String getUsestarttime() {
            return usestarttime;
        }

        public String getUseendtime() {
            return useendtime;
        }

        public int getState() {
            return state;
        }
    }
}
