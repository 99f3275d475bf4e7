/*
 * Copies three entries out of a string map into fields when the object is constructed.
 */
package com.zb.yuepin.entity;

import java.util.Map;

//支付宝返回结果
public class AliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null. Map.get also yields null for any missing key,
        // so the getters may return null.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
