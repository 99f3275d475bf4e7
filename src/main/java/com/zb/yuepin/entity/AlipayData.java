/*
 * Read-only holder for a success flag, a message and a single string payload, with no setters.
 */
package com.zb.yuepin.entity;

//支付宝签名
public class AlipayData {

    private boolean success;
    private String message;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
