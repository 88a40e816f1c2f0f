// Stand-in for the CK pay SDK's Alipay billing: answers unpaid unless a test sets paid.
package com.ck.android.app;

import android.app.Activity;
import android.util.Log;

public class PayHelper {
    public static boolean paid = false;

    public PayHelper(Activity activity) {
    }

    public void startAliPay(ProductInfo product, PaymentResultListener listener) {
        String name = product.info.get("product_name");
        String money = product.info.get("money");
        Log.d("CKPay", "startAliPay " + name + " " + money + " " + product.info.get("product_desc"));
        if (paid) {
            listener.PaymentSuccess(Long.toString(System.currentTimeMillis()), Integer.parseInt(money), name);
        } else {
            listener.PaymentFail();
        }
    }
}
