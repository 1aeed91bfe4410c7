/*
 * Stand-in for Xiaomi's MiMo SDK (an ad service, not rebuilt): the native-ad loader. A load answers
 * as every stand-in ad does (com.xiaomi.ad.mediation.StandInAd); the app builds the ad's view and
 * registers it here, which reports the show at once and each click on the view.
 */
package com.miui.zeus.mimo.sdk;

import android.view.View;

import com.xiaomi.ad.mediation.StandInAd;

public class NativeAd {
    public interface NativeAdLoadListener {
        void onAdLoadSuccess(NativeAdData nativeAdData);

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface NativeAdInteractionListener {
        void onAdClick();

        void onAdShow();
    }

    public void load(String tagId, NativeAdLoadListener listener) {
        StandInAd.answer(tagId, () -> listener.onAdLoadSuccess(new NativeAdData("Native ad", "Ad unit " + tagId, "Open")),
                error -> listener.onAdLoadFailed(error.errorCode, error.errorMessage));
    }

    public void registerAdView(View view, NativeAdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClick());
        listener.onAdShow();
    }
}
