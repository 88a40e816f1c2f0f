// Stand-in for Baidu Frontia: logs that it was initialised and with which context.
package com.baidu.frontia;

import android.content.Context;
import android.util.Log;

public class FrontiaApplication {
    public static void initFrontiaApplication(Context context) {
        Log.d("Frontia", "initFrontiaApplication " + context.getClass().getSimpleName());
    }
}
