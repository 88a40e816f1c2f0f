/*
 * Loads the optional megjb native library at application start when its file is present, then
 * initializes Frontia through ApplicationOnCreateDelegate.
 */
package com.valnetec.entertainment.fatalrace;

import android.app.Application;
import android.util.Log;

import java.io.File;

public class FatalRaceApplication extends Application {
    public static final  String TAG = "ege_android_app";
    private ApplicationOnCreateDelegate mOnCreateDelegate;
    @Override
    public void onCreate() {
        try {
            File f = new File(this.getApplicationInfo().nativeLibraryDir, "/libmegjb.so");
            // Loading only when the file exists lets a build without libmegjb.so start normally.
            if(f.exists()) {
                System.loadLibrary("megjb");
                Log.d(TAG, "loaded megjb");
            }
        } catch(Exception e) {
        	Log.d(TAG, "System.loadLibrary(\"megjb\" threw exception: " + e.toString());
        }
        // Runs even when the library is absent or failed to load.
        mOnCreateDelegate = new ApplicationOnCreateDelegate(this);
    }
}
