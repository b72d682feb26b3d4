/*
 * Stand-in for the geetol SDK's Alipay result bean (com.gtdev5.geetolsdk, not served by any
 * registry): reads the result status from the map that Alipay's payV2 returns.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.Map;

public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
