// Stand-in for the Alipay SDK's PayTask (billing; not served by Maven Central): no payment is made.
// It answers "6001" (not paid) unless a test has called setPaidForTest(true); the app never calls
// that setter.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean sPaidForTest;

    /**
     * The activity is ignored here; the Alipay SDK uses it to open its payment screen.
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests only: true makes payV2 answer "9000" (paid).
     */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    /**
     * Returns resultStatus, memo and result, as the SDK does.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (sPaidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
            result.put("result", orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消支付");
            result.put("result", "");
        }
        return result;
    }
}
