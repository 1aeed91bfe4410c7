/* Stand-in for Xiaomi's mediation SDK (an ad service, not rebuilt): the full-screen interstitial loader. */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdFullScreenInterstitial extends StandInAd {
    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }

    public MMAdFullScreenInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        load(() -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd()), listener::onFullScreenInterstitialAdLoadError);
    }
}
