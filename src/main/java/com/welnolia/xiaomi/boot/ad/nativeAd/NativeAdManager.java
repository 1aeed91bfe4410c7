/*
 * Keeps one lazily created instance that shows native interstitials. Each showCacheAd destroys the
 * previous adapter's card, then makes a new NativeAdapter and loads the id. The adapter's answer
 * becomes a simpler callback: loaded becomes onShow and a failure becomes onFailed. Neither the ad
 * data nor the error message is passed on.
 */
package com.welnolia.xiaomi.boot.ad.nativeAd;

import android.app.Activity;

import com.miui.zeus.mimo.sdk.NativeAdData;
import com.welnolia.xiaomi.boot.ad.adapter.nativeInters.NativeAdapter;

/**
 * Shows at most one native interstitial at a time. Nothing preloads native ads, so each show loads.
 */
public class NativeAdManager {
    /**
     * volatile lets the double-checked creation in getInstance hand a fully built instance to
     * other threads.
     */
    private static volatile NativeAdManager mInstance;
    private NativeAdapter mAdapter;

    public static NativeAdManager getInstance() {
        if (mInstance == null) {
            synchronized (NativeAdManager.class) {
                if (mInstance == null) {
                    mInstance = new NativeAdManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Holding the same lock as destroy keeps the adapter swap and a removal from interleaving. The
     * load answer arrives later, outside the lock.
     */
    public synchronized void showCacheAd(Activity activity, String id, String scene, int textType, NativeAdCallBack callBack) {
        destroy();
        mAdapter = new NativeAdapter();
        mAdapter.load(activity, id, new NativeAdLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAdData nativeAd) {
                // By now NativeAdapter has already added the card, so onShow means the ad is
                // visible.
                callBack.onShow();
            }

            @Override
            public void onNativeAdLoadFail(String errorMsg) {
                callBack.onFailed();
            }
        });
    }

    public synchronized void destroy() {
        if (mAdapter != null) {
            mAdapter.destroy();
        }
    }
}
