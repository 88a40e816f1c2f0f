/*
 * Robolectric tests of the customer-service screen: each opens it from a freshly launched game,
 * types into the message and contact fields, clicks its buttons, then checks the latest toast,
 * whether the screen is finishing, what reached the engine log tag and which dial intents were
 * started.
 */
package com.valnetec.entertainment.fatalrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {
    /**
     * Robolectric records startActivity rather than performing it, so the recorded intent is taken
     * back and the screen is built with it, as if the game had opened it.
     */
    private static Activity open() throws Exception {
        Activity game = App.launch(null).get();
        game.startActivity(new Intent(game, CustomerServiceActivity.class));
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
    }

    private static void submit(Activity screen, String message, String contact) {
        ((EditText) screen.findViewById(R.id.message)).setText(message);
        ((EditText) screen.findViewById(R.id.contact)).setText(contact);
        screen.findViewById(R.id.submitBtn).performClick();
    }

    @Test
    public void submitSendsTheTrimmedComplaintAndCloses() throws Exception {
        Activity screen = open();
        // Spaces around both values must be trimmed: the engine sees [刹车失灵] and [138000].
        submit(screen, "  刹车失灵 ", " 138000 ");
        assertEquals(Arrays.asList("onSubmitComplaint [刹车失灵] [138000]"), App.log("engine"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void submitWithAnEmptyFieldAsksForItAndStays() throws Exception {
        Activity screen = open();
        // A message of only spaces counts as empty, so trimming has to come before the emptiness
        // check.
        submit(screen, "   ", "138000");
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        submit(screen, "刹车失灵", "");
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Neither rejected submit may call the engine, and only the close button finishes the
        // screen.
        assertEquals(0, App.log("engine").size());
        screen.findViewById(R.id.closeBtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callButtonShowsAndDialsOnlyWithCallPhone() throws Exception {
        // CALL_PHONE is not granted yet: the service button is hidden and clicking the number
        // starts nothing.
        Activity denied = open();
        assertEquals(View.GONE, denied.findViewById(R.id.contactservice).getVisibility());
        denied.findViewById(R.id.PhoneNum).performClick();
        assertNull(shadowOf(denied).getNextStartedActivity());

        // The grant applies to a screen opened afterwards, hence the second open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.contactservice).getVisibility());
        screen.findViewById(R.id.contactservice).performClick();
        screen.findViewById(R.id.PhoneNum).performClick();
        // Each of the two clicks must start its own ACTION_CALL to the same number, read back in
        // click order.
        for (int i = 0; i < 2; i++) {
            Intent call = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:4000000000", call.getDataString());
        }
    }
}
