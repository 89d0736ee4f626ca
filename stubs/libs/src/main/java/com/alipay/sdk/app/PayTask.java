// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service. The served SDK hands the order to the
// Alipay app or to Alipay's own servers, which cannot be reached here, so this plain stand-in takes no money: payV2
// answers every order unpaid (resultStatus 6001, the user left the payment). Written from the recruit app's call
// (OtherLoginPayUtils.payZfb).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The payment's outcome for orderInfo: always "6001", not paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
