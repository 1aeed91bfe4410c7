/*
 * Told, for each load, whether the interstitial arrived or failed.
 */
package com.welnolia.xiaomi.boot.ad.adapter.inters;

public interface InterstitalLoadListener {
    void onAdReady();

    void onAdFailed();
}
