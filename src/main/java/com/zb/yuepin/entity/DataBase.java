/*
 * Minimal result holder exposing only a success flag and a message, both read-only.
 */
package com.zb.yuepin.entity;

//通用返回
public class DataBase {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
