/*
 * Read-only list of entries, each with an addtime string, a double money amount and a remark.
 * getData returns null if the list was never set.
 */
package com.zb.yuepin.entity;

import java.util.List;

//提现记录
public class TiXianJiLu {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String addtime;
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
