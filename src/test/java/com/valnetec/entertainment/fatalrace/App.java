/*
 * Test helper: starts the manifest's launcher activity with a chosen SIM subscriber ID, and
 * returns the messages logged under one tag, through which tests see what the code under test
 * called.
 */
package com.valnetec.entertainment.fatalrace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as a phone does, and reads what reached the engine and the stand-ins. */
class App {
    static ActivityController<? extends Activity> launch(String imsi) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The subscriber ID is set before the activity exists so that its onCreate reads it; tests
        // pass null for the no-SIM case.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so SDK initialisation in those callbacks
        // has happened on return.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    static List<String> log(String tag) {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }
}
