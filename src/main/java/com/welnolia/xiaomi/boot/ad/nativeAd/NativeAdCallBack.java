/*
 * Result of one native interstitial show: on screen, or failed.
 */
package com.welnolia.xiaomi.boot.ad.nativeAd;

public interface NativeAdCallBack {
    void onShow();

    void onFailed();
}
