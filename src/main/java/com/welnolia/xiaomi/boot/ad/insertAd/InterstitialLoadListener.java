/*
 * Tells a caller whether an interstitial load succeeded or failed.
 */
package com.welnolia.xiaomi.boot.ad.insertAd;

public interface InterstitialLoadListener {
    void loadFail();
    void loadSuccess();
}
