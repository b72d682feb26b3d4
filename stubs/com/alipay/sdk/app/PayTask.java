/*
 * Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK (not served here; a payment service is
 * not rebuilt): no payment is made, so payV2 answers unpaid ("6001", the user cancelled).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public void showLoading() {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
