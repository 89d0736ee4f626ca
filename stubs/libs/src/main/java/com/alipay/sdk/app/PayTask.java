// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service. The served SDK hands the order to the
// Alipay app or to Alipay's own servers, which cannot be reached here, so this plain stand-in takes no money: payV2
// answers every order unpaid (resultStatus 6001, the user left the payment) unless test code has set it to answer
// paid (9000). Written from the recruit app's call (OtherLoginPayUtils.payZfb).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** Test code only: make later payments answer paid (true) or unpaid (false, the default). */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /** The payment's outcome for orderInfo: resultStatus "9000" paid, "6001" not paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        boolean paid = answerPaid && orderInfo != null && !orderInfo.isEmpty();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
