/*
 * Read-only holder for a success flag, a message and data with nickName, userName and avatar.
 * Check isSuccess and a non-null getData before reading the names, since unset fields stay null.
 */
package com.zb.yuepin.entity;

//个人信息
public class UserInfo {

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

        private String nickName;
        private String userName;
        private String avatar;

        public String getNickName() {
            return nickName;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
