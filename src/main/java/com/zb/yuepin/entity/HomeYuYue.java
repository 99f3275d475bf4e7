/*
 * Same shape as DataBase: a read-only success flag and message.
 */
package com.zb.yuepin.entity;

//预约体验
public class HomeYuYue {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
