// Stand-in for the Duoku platform SDK's quit callback.
package com.duoku.platform.single.callback;

public interface DKQuitGameCallBack {
    void confirmQuitGame();
}
