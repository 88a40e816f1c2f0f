/*
 * Creating this delegate initializes Frontia once with the application context and keeps no state
 * afterwards.
 */
package com.valnetec.entertainment.fatalrace;

import android.app.Application;

import com.baidu.frontia.FrontiaApplication;

public class ApplicationOnCreateDelegate {
    public ApplicationOnCreateDelegate(Application app) {
        // initialize frontia
        FrontiaApplication.initFrontiaApplication(app.getApplicationContext());
    }
}
