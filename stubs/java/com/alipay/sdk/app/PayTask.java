/* Stand-in for the Alipay SDK's PayTask (not served by any registry). Nothing is paid here:
 * payV2 always answers "6001" (not paid) with a memo saying payment is not available. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Always returns an unpaid result: resultStatus "6001", never "9000". */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay payment is not available in this build");
        return result;
    }
}
