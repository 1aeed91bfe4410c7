/* Stand-in for Xiaomi's mediation SDK (an ad service, not rebuilt): the banner loader. */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends StandInAd {
    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> bannerAdList);
    }

    public MMAdBanner(Context context, String placementId) {
        super(placementId);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        load(() -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config))), listener::onBannerAdLoadError);
    }
}
