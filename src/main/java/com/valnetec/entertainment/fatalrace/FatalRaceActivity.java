/*
 * Entry activity of the game: the native library loads once on class initialisation, onCreate
 * builds the create-time delegate and the purchase handler, and onDestroy notifies both before the
 * framework's own teardown.
 */
package com.valnetec.entertainment.fatalrace;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class FatalRaceActivity extends Activity {
    public static final String TAG = "ege_android_app";
    /**
     * The engine calls purchase(id) on this.
     */
    public static Purchase sPurchase;
    private ActivityOnCreateDelegate mOnCreateDelegate;

    static {
        System.loadLibrary("fatalrace");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOnCreateDelegate = new ActivityOnCreateDelegate(this);
        try {
            // The handler is static, so each onCreate replaces it; a throwing constructor is only
            // logged.
            sPurchase = new Purchase(this);
        } catch (Exception e) {
            Log.e(TAG, "new Purchase threw exception: " + e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        mOnCreateDelegate.onActivityDestroy(this);
        sPurchase.onActivityDestroy();
        super.onDestroy();
    }
}
