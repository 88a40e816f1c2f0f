// Stand-in for the CK pay SDK's init callback.
package com.ck.android.app;

public interface InitResultListener {
    void InitSuccess();

    void InitFail();
}
