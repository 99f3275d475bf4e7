/*
 * Read-only list of entries, each holding a username and a regDate kept as a plain string rather
 * than a date type.
 */
package com.zb.yuepin.entity;

import java.util.List;

//推荐人
public class TuiJianRen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String username;
        private String regDate;

        public String getUsername() {
            return username;
        }

        public String getRegDate() {
            return regDate;
        }
    }
}
