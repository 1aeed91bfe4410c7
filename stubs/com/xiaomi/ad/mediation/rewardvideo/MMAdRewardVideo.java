/* Stand-in for Xiaomi's mediation SDK (an ad service, not rebuilt): the reward-video loader. */
package com.xiaomi.ad.mediation.rewardvideo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdRewardVideo extends StandInAd {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }

    public MMAdRewardVideo(Context context, String placementId) {
        super(placementId);
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        load(() -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd()), listener::onRewardVideoAdLoadError);
    }
}
