// Stand-in for the CK pay SDK's payment callback.
package com.ck.android.app;

public interface PaymentResultListener {
    void PaymentSuccess(String orderId, int money, String productName);

    void PaymentFail();

    void PaymentCancel();
}
