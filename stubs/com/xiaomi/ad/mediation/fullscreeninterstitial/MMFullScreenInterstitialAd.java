/* Stand-in for Xiaomi's mediation SDK (an ad service, not rebuilt): a loaded interstitial, shown over the activity. */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.StandInAd;

public class MMFullScreenInterstitialAd {
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown();

        void onAdClicked();

        void onAdClosed();
    }

    private FullScreenInterstitialAdInteractionListener mListener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        StandInAd.showFullScreen(activity, "Interstitial ad", 0xFF2E7D32, mListener::onAdClicked, mListener::onAdClosed);
        mListener.onAdShown();
    }
}
