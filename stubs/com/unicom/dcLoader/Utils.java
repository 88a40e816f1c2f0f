// Stand-in for China Unicom's billing SDK: answers unpaid (flag 2) unless a test sets paid (flag 9).
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
    private static final String TAG = "Unicom";
    private static final Utils sInstance = new Utils();
    public static boolean paid = false;

    public interface UnipayPayResultListener {
        void PayResult(String payCode, int flag, String desc);
    }

    public static Utils getInstances() {
        return sInstance;
    }

    public void init(Context context, String appId, String cpCode, String cpId, String company,
            String phone, String game, String uid, UnipayPayResultListener listener) {
        Log.d(TAG, "init " + game + " " + company + " " + phone);
    }

    public void setBaseInfo(Context context, boolean isOnline, boolean isSms, String url) {
    }

    public void pay(Context context, String payCode, String vacCode, String productName, String money,
            String orderId, UnipayPayResultListener listener) {
        Log.d(TAG, "pay " + payCode + " " + productName + " " + money);
        if (paid) {
            listener.PayResult(payCode, 9, "paid");
        } else {
            listener.PayResult(payCode, 2, "not paid");
        }
    }
}
