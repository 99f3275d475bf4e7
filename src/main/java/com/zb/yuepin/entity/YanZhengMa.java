/*
 * Read-only result holding only a success flag and a message, with no data part.
 */
package com.zb.yuepin.entity;

//验证码
public class YanZhengMa {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
