/*
 * Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK (not served here; a payment service is
 * not rebuilt): no payment is made, so payV2 answers unpaid ("6001", the user cancelled). Only a
 * test's own call to setNextResultForTest makes the next payV2 answer something else.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> sNextResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result the next payV2 call returns, once. */
    public static synchronized void setNextResultForTest(Map<String, String> result) {
        sNextResult = result == null ? null : new HashMap<>(result);
    }

    public void showLoading() {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            if (sNextResult != null) {
                Map<String, String> result = sNextResult;
                sNextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
