/*
 * Forwards the SDK's show, click and close events for one shown interstitial.
 */
package com.welnolia.xiaomi.boot.ad.adapter.inters;

public interface InterstitalShowListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();
}
