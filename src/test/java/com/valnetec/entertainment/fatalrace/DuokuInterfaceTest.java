/*
 * Asks for the quit prompt from a background thread and checks that only its confirm button sends
 * OnDKGameQuit to the engine.
 */
package com.valnetec.entertainment.fatalrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DuokuInterfaceTest {
    /**
     * join ensures the background call has finished, and idleMainLooper runs anything it posted to
     * the main thread, so the dialog exists before it is fetched.
     */
    private static AlertDialog askFromTheEngineThread(final Activity game) throws Exception {
        Thread engine = new Thread(new Runnable() {
            @Override
            public void run() {
                DuokuInterface.showDKQuitMessageBox(game);
            }
        });
        engine.start();
        engine.join();
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void confirmQuitsTheGameAndCancelDoesNot() throws Exception {
        Activity game = App.launch(null).get();
        AlertDialog dialog = askFromTheEngineThread(game);
        // The stub gives the negative button no listener, so it only dismisses without telling the
        // engine.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(0, App.log("engine").size());

        // A fresh dialog is needed because the first one was dismissed.
        askFromTheEngineThread(game).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("OnDKGameQuit"), App.log("engine"));
    }
}
