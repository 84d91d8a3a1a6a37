/* Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), which would call Alipay's servers: nothing is authorised, the answer is "6001" (cancelled); only a test may set testAnswer. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public static Map<String, String> testAnswer; // used once

    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = testAnswer;
        testAnswer = null;
        if (answer == null) {
            answer = new HashMap<>();
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "用户中途取消");
        }
        return answer;
    }
}
