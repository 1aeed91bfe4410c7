/*
 * Keeps one lazily created instance that shows native banners. Each showCacheAd destroys the
 * previous adapter's card, then makes a new BannerAdapter and loads the given id. The load answer
 * goes straight to the caller's listener.
 */
package com.welnolia.xiaomi.boot.ad.nativeAd;

import android.app.Activity;

import com.welnolia.xiaomi.boot.ad.adapter.banner.BannerAdapter;

/**
 * Shows at most one native banner at a time. Nothing preloads native ads, so each show loads.
 */
public class BannerNativeAdManage {
    /**
     * volatile lets the double-checked creation in getInstance hand a fully built instance to
     * other threads.
     */
    private static volatile BannerNativeAdManage mInstance;
    private BannerAdapter mAdapter;

    public static BannerNativeAdManage getInstance() {
        if (mInstance == null) {
            synchronized (BannerNativeAdManage.class) {
                if (mInstance == null) {
                    mInstance = new BannerNativeAdManage();
                }
            }
        }
        return mInstance;
    }

    public synchronized void showCacheAd(Activity activity, String id, String scene, int textType, NativeAdLoadListener listener) {
        // The previous adapter's card is removed before the new load starts.
        destroy();
        mAdapter = new BannerAdapter();
        mAdapter.load(activity, id, listener);
    }

    public synchronized void destroy() {
        if (mAdapter != null) {
            mAdapter.destroy();
        }
    }
}
