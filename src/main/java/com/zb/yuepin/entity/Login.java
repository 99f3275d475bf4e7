/*
 * Holds a success flag, a message and a data object with user fields: ids, names, contact details,
 * avatar, credit counts, verification values and liftBanTime.
 */
package com.zb.yuepin.entity;

//登录
public class Login {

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

        /**
         * uid is an int and reads 0 when unset, which callers cannot tell apart from a real 0.
         */
        private int uid;
        private String userName;
        private String email;
        private String mobile;
        private int adminGid;
        private int userRid;
        private String nickName;
        private String avatar;
        /**
         * payCredits and rankCredits are separate int counters.
         */
        private int payCredits;
        private int rankCredits;
        /**
         * verifyEmail and verifyMobile are ints, not booleans, and this class passes their values
         * through without interpreting them.
         */
        private int verifyEmail;
        private int verifyMobile;
        /**
         * liftBanTime stays a string; this class does no date parsing.
         */
        private String liftBanTime;

        public int getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public int getAdminGid() {
            return adminGid;
        }

        public int getUserRid() {
            return userRid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getPayCredits() {
            return payCredits;
        }

        public int getRankCredits() {
            return rankCredits;
        }

        public int getVerifyEmail() {
            return verifyEmail;
        }

        public int getVerifyMobile() {
            return verifyMobile;
        }

        public String getLiftBanTime() {
            return liftBanTime;
        }
    }
}
