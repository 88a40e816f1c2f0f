// Stand-in for the Duoku single-player platform SDK: logs what it is given and asks before quitting.
package com.duoku.platform.single;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.duoku.platform.single.callback.DKPlatformSettings;
import com.duoku.platform.single.callback.DKQuitGameCallBack;

public class DKPlatform {
    private static final String TAG = "DKPlatform";
    private static final DKPlatform sInstance = new DKPlatform();

    public static DKPlatform getInstance() {
        return sInstance;
    }

    public void init(Activity activity, DKPlatformSettings settings) {
        Log.d(TAG, "init " + settings.appId + " orientation " + settings.orientation + " " + settings.mode);
    }

    public void stopSuspenstionService(Activity activity) {
        Log.d(TAG, "suspension service stopped");
    }

    public void detectDKGameExit(Activity activity, final DKQuitGameCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏?")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.confirmQuitGame();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
