/*
 * A list of records, each with an addtime string, a money double and a remark, exposed through
 * getters only.
 */
package com.zb.yuepin.entity;

import java.util.List;

//奖励记录
public class JiangLiJiLu {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String addtime;
        /**
         * money is a double, while the time stays as unparsed text.
         */
        private double money;
        private String remark;

        public String getAddtime() {
            return addtime;
        }

        public double getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }
    }
}
