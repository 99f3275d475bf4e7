/*
 * Read-only list of review entries, each with a nickname, avatar, star value, message, attrvalue
 * text and a list of image strings.
 */
package com.zb.yuepin.entity;

import java.util.List;

//商品评价
public class PingLun {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private String avatar;
        /**
         * A String here, while ProductDetail's review bean stores star as an int, so the two
         * cannot be used interchangeably without parsing.
         */
        private String star;
        private String message;
        private String attrvalue;
        private List<String> imgs;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getStar() {
            return star;
        }

        public String getMessage() {
            return message;
        }

        public String getAttrvalue() {
            return attrvalue;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
