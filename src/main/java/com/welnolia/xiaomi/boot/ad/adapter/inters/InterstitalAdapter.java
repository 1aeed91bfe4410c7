/*
 * Loads and shows one full-screen interstitial from Xiaomi's mediation SDK in two steps. load
 * builds a fresh loader for the placement and requests an ad. A success stores the ad and reports
 * onAdReady; an error reports onAdFailed. showAd then attaches a listener that forwards shown,
 * clicked and closed events, and puts the stored ad on screen.
 */
package com.welnolia.xiaomi.boot.ad.adapter.inters;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * One interstitial from Xiaomi's mediation SDK: loaded first, then shown at most once.
 */
public class InterstitalAdapter {
    /**
     * Set only when a load succeeds. A later successful load on the same adapter replaces it.
     */
    private MMFullScreenInterstitialAd mInterstitial;

    public void load(Activity activity, String scene, boolean isGmt, String placementId, String pageName, InterstitalLoadListener listener) {
        MMAdFullScreenInterstitial interstitial = new MMAdFullScreenInterstitial(activity, placementId);
        // Each call of load gets a new loader, which is prepared with onCreate before its load is
        // requested.
        interstitial.onCreate();
        interstitial.load(new MMAdConfig(), new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                listener.onAdFailed();
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // The ad is stored before onAdReady, so a listener that calls showAd at once finds
                // it.
                mInterstitial = ad;
                listener.onAdReady();
            }
        });
    }

    /**
     * The loaded ad, or null until one has loaded.
     */
    public MMFullScreenInterstitialAd getInterstitial() {
        return mInterstitial;
    }

    /**
     * Precondition: a load must already have reached onAdReady, because mInterstitial is used here
     * without a check.
     */
    public void showAd(Activity activity, String scene, String placementId, String pageName, InterstitalShowListener listener) {
        // The listener is attached before showAd, so the show event raised during the show reaches
        // the caller.
        mInterstitial.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown() {
                listener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClick();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClose();
            }
        });
        mInterstitial.showAd(activity);
    }
}
