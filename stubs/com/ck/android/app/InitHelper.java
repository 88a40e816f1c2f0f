// Stand-in for the CK pay SDK: init succeeds when a key and a secret are given.
package com.ck.android.app;

import android.app.Activity;

public class InitHelper {
    public InitHelper(Activity activity) {
    }

    public void initSDK(String key, String secret, InitResultListener listener) {
        if (key != null && key.length() > 0 && secret != null && secret.length() > 0) {
            listener.InitSuccess();
        } else {
            listener.InitFail();
        }
    }
}
