// Stand-in for China Mobile MM's SMS purchase SDK: orders answer unpaid (1202) unless a test sets
// paid (1001, with the pay code and a trade id).
package mm.sms.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class SMSPurchase {
    private static final String TAG = "SMSPurchase";
    private static final SMSPurchase sInstance = new SMSPurchase();
    public static boolean paid = false;

    public static SMSPurchase getInstance() {
        return sInstance;
    }

    public static String getReason(int code) {
        return code == 1001 ? "order ok" : code == 1201 ? "order cancelled" : "order failed";
    }

    public void setAppInfo(String appId, String appKey) {
        Log.d(TAG, "setAppInfo " + appId);
    }

    public void smsInit(Context context, OnSMSPurchaseListener listener) {
        Log.d(TAG, "smsInit");
        listener.onInitFinish(100);
    }

    public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
        Log.d(TAG, "smsOrder " + payCode);
        if (paid) {
            HashMap<String, String> result = new HashMap<String, String>();
            result.put("Paycode", payCode);
            result.put("TradeID", Long.toString(System.currentTimeMillis()));
            listener.onBillingFinish(1001, result);
        } else {
            listener.onBillingFinish(1202, null);
        }
    }
}
