/*
 * Shows the DKPlatform exit dialog from any calling thread by posting it to the UI thread. A
 * confirmed quit is forwarded to native code through OnDKGameQuit.
 */
package com.valnetec.entertainment.fatalrace;

import android.app.Activity;
import android.util.Log;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.DKQuitGameCallBack;

public class DuokuInterface {
    public static final  String TAG = "ege_android_app";
    
    public DuokuInterface(final Activity activity) {
    }
    public static void showDKQuitMessageBox(final Activity activity) {
    	Log.d(TAG, "showDKQuitMessageBox begin");
        activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		        DKPlatform.getInstance().detectDKGameExit(activity, new DKQuitGameCallBack() {
		            @Override
		            public void confirmQuitGame() {		
		        		OnDKGameQuit();
		            }
		        });
			}
        });
		// Can log before the dialog appears, because runOnUiThread queues the work unless already
		// called on the UI thread.
		Log.d(TAG, "showDKQuitMessageBox end");
    }
    public static native void OnDKGameQuit();
}
