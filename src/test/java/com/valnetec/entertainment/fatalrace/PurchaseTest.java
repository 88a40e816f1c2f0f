/*
 * Drives Purchase.purchase over each billing route: the IMSI's network code picks the SDK (46000
 * and 46002 MM, 46003 Egame, 46001 Unicom, none CK Alipay), each stub's static paid flag decides
 * its answer, and the engine's log shows failure as OnPurchaseResult 1, or success as a route
 * type, 1 to 4 in that order, then OnPurchaseResult 0.
 */
package com.valnetec.entertainment.fatalrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;

import com.ck.android.app.PayHelper;
import com.unicom.dcLoader.Utils;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private static final List<String> FAILED = Arrays.asList("OnPurchaseResult 1 coins_small");

    @After
    public void unpaid() {
        // The paid flags are static and outlive a test, so each is reset afterwards; otherwise a
        // later test would succeed unexpectedly.
        SMSPurchase.paid = EgamePay.paid = Utils.paid = PayHelper.paid = false;
    }

    private static List<String> buy(String imsi, String id) throws Exception {
        App.launch(imsi);
        // Clearing after launch drops the SDK init lines, so every tag's log then holds only what
        // the purchase itself caused.
        ShadowLog.clear();
        FatalRaceActivity.sPurchase.purchase(id);
        return App.log("engine");
    }

    private static List<String> succeeded(int type) {
        return Arrays.asList("onPurchaseResultType " + type, "OnPurchaseResult 0 coins_small");
    }

    @Test
    public void paidItemReachesTheEngine() throws Exception {
        SMSPurchase.paid = true;
        assertEquals(succeeded(1), buy("460001234567890", "coins_small"));
    }

    @Test
    public void chinaMobileOrdersTheMmPayCode() throws Exception {
        assertEquals(FAILED, buy("460021234567890", "coins_small"));
        // 46002 routes to MM like 46000 and orders the item's MM pay code.
        assertEquals(Arrays.asList("smsOrder 30000000000001"), App.log("SMSPurchase"));
    }

    @Test
    public void chinaTelecomPaysTheEgameAlias() throws Exception {
        assertEquals(FAILED, buy("460031234567890", "coins_small"));
        assertEquals(Arrays.asList("pay TOOL1"), App.log("EgamePay"));
        EgamePay.paid = true;
        assertEquals(succeeded(2), buy("460031234567890", "coins_small"));
    }

    @Test
    public void chinaUnicomPaysTheItemInYuan() throws Exception {
        assertEquals(FAILED, buy("460011234567890", "coins_small"));
        assertEquals(Arrays.asList("pay 001 金币小包 2"), App.log("Unicom"));
        Utils.paid = true;
        assertEquals(succeeded(3), buy("460011234567890", "coins_small"));
    }

    @Test
    public void noSimPaysWithAlipayOnceCkIsReady() throws Exception {
        assertEquals(FAILED, buy(null, "coins_small"));
        // With no SIM the CK route sends the item's name, price and description to Alipay.
        assertEquals(Arrays.asList("startAliPay 金币小包 2 金币小包"), App.log("CKPay"));
        PayHelper.paid = true;
        assertEquals(succeeded(4), buy(null, "coins_small"));
        // Once CK reports not ready, purchase reaches neither the engine nor CK.
        FatalRaceActivity.sPurchase.setIsCkSdkReady(false);
        ShadowLog.clear();
        FatalRaceActivity.sPurchase.purchase("coins_small");
        assertEquals(0, App.log("engine").size() + App.log("CKPay").size());
    }

    @Test
    public void unknownIdIsLoggedAndNothingIsOrdered() throws Exception {
        // An unknown id is logged and dropped on every route, no SIM included, before any SDK is
        // called.
        for (String imsi : new String[] {"460001234567890", "460031234567890", "460011234567890", null}) {
            assertEquals(0, buy(imsi, "no_such_item").size());
            assertTrue(App.log("ege_android_app").toString().contains("invalid id: no_such_item"));
        }
        assertEquals(0, App.log("SMSPurchase").size() + App.log("EgamePay").size() + App.log("Unicom").size() + App.log("CKPay").size());
    }

    @Test
    public void catalogueInTheFilesFolderReplacesTheBundledOne() throws Exception {
        Activity game = App.launch("460001234567890").get();
        FatalRaceActivity.sPurchase.purchase("coins_small");
        try (FileOutputStream out = game.openFileOutput("iap.xml", Activity.MODE_PRIVATE)) {
            out.write("<iaps><iap id=\"new_car\" desc=\"新车\" rmb=\"800\" ctindex=\"TOOL9\" cuindex=\"009\" cmgindex=\"009\" cmgisrepeated=\"false\" mmindex=\"30000000000009\"/></iaps>".getBytes("UTF-8"));
        }
        ShadowLog.clear();
        // The bundled catalogue was already used by one purchase before iap.xml was written; now
        // new_car orders its MM code and coins_small, absent from the new file, orders nothing, so
        // the written file replaces the catalogue entirely even after a first read.
        FatalRaceActivity.sPurchase.purchase("new_car");
        FatalRaceActivity.sPurchase.purchase("coins_small");
        assertEquals(Arrays.asList("smsOrder 30000000000009"), App.log("SMSPurchase"));
    }
}
