/*
 * Checks, by log tag, each SDK stub's initialisation on a launch with an IMSI on network 46000,
 * that destroy stops the Duoku suspension service, and that Unicom is initialised on a 46001
 * launch but not on 46000.
 */
package com.valnetec.entertainment.fatalrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FatalRaceActivityTest {
    @Test
    public void startsAndStopsTheAppAndItsSdks() throws Exception {
        ActivityController<? extends Activity> game = App.launch("460001234567890");
        // Orientation is read back from the running activity, so the expected Duoku line follows
        // whatever configuration Robolectric supplies.
        int orientation = game.get().getResources().getConfiguration().orientation;
        assertEquals(Arrays.asList("initFrontiaApplication FatalRaceApplication"), App.log("Frontia"));
        assertEquals(Arrays.asList("init YOUR_APP_ID orientation " + orientation + " SDK_PAY"), App.log("DKPlatform"));
        assertTrue(App.log("ege_android_app").contains("ck sdk init succeeded."));
        assertEquals(Arrays.asList("setAppInfo YOUR_MM_APP_ID", "smsInit"), App.log("SMSPurchase"));
        assertEquals(0, App.log("Unicom").size());
        game.destroy();
        assertTrue(App.log("DKPlatform").contains("suspension service stopped"));

        // Logs persist across launches within one test, so the empty Unicom log before makes this
        // single line the second launch's.
        App.launch("460011234567890");
        assertEquals(Arrays.asList("init Fatal Race Valnetec Entertainment 4000000000"), App.log("Unicom"));
    }
}
