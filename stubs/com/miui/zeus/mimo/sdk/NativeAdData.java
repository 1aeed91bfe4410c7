/* Stand-in for Xiaomi's MiMo SDK (an ad service, not rebuilt): what a loaded native ad holds. */
package com.miui.zeus.mimo.sdk;

public class NativeAdData {
    private final String mTitle;
    private final String mDesc;
    private final String mButtonText;

    NativeAdData(String title, String desc, String buttonText) {
        mTitle = title;
        mDesc = desc;
        mButtonText = buttonText;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getButtonText() {
        return mButtonText;
    }
}
