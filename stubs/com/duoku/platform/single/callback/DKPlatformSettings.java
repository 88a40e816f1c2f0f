// Stand-in for the Duoku platform SDK's settings.
package com.duoku.platform.single.callback;

public class DKPlatformSettings {
    public enum SdkMode { SDK_PAY }

    public final String appId;
    public final int orientation;
    public final SdkMode mode;

    public DKPlatformSettings(String appId, String appKey, String appSecret, int orientation, SdkMode mode) {
        this.appId = appId;
        this.orientation = orientation;
        this.mode = mode;
    }
}
