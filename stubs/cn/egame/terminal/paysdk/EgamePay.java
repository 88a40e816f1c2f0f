// Stand-in for China Telecom Egame billing: answers unpaid unless a test sets paid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

public class EgamePay {
    public static boolean paid = false;

    public static void pay(Activity activity, String alias, EgamePayListener listener) {
        Log.d("EgamePay", "pay " + alias);
        if (paid) {
            listener.paySuccess(alias);
        } else {
            listener.payFailed(alias, -1);
        }
    }
}
