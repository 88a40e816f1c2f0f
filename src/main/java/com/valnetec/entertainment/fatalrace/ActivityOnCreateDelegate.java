/*
 * Initializes the DKPlatform SDK in pay mode when an activity is created, using that activity's
 * current orientation. The owning activity builds this delegate first and calls onActivityDestroy
 * when it is torn down.
 */
package com.valnetec.entertainment.fatalrace;

import android.app.Activity;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.DKPlatformSettings;

public class ActivityOnCreateDelegate {
    private DuokuInterface mDuokuInterface;
    
	public ActivityOnCreateDelegate(Activity activity) {
		mDuokuInterface = new DuokuInterface(activity);
        
        DKPlatformSettings settings = new DKPlatformSettings("YOUR_APP_ID", "YOUR_APP_KEY", "YOUR_APP_SECRET", activity.getResources().getConfiguration().orientation, DKPlatformSettings.SdkMode.SDK_PAY);
        DKPlatform.getInstance().init(activity, settings);
	}
	/**
	 * Stops the SDK's suspension service for this activity, which must be the one whose creation
	 * called init.
	 */
	public void onActivityDestroy(Activity activity) {
	    DKPlatform.getInstance().stopSuspenstionService(activity);
	}
}
