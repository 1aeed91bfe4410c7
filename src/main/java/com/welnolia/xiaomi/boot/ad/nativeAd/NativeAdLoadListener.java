/*
 * Hears a native load: the ad data after display, or the error message.
 */
package com.welnolia.xiaomi.boot.ad.nativeAd;

import com.miui.zeus.mimo.sdk.NativeAdData;

public interface NativeAdLoadListener {
    void onNativeAdLoaded(NativeAdData nativeAd);

    void onNativeAdLoadFail(String errorMsg);
}
