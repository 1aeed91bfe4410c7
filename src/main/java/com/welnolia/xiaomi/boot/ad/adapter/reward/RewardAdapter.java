/*
 * Plays one reward video from Xiaomi's mediation SDK without caching it. Each showAd builds a new
 * loader and loads. A load error goes straight to onEnd. A loaded ad gets a listener that forwards
 * the reward and the close, and is then shown at once.
 */
package com.welnolia.xiaomi.boot.ad.adapter.reward;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideo.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideo.MMRewardVideoAd;

/**
 * One reward video from Xiaomi's mediation SDK, shown as soon as it has loaded.
 */
public class RewardAdapter {
    /**
     * The callbacks of one showAd. onReward can come while the video plays; onEnd follows either a
     * close or a failed load, so a caller can end its work there.
     */
    public interface RewardListener {
        void onReward();

        /** The video was closed, or failed to load. */
        void onEnd();
    }

    public void showAd(Activity activity, String placementId, RewardListener listener) {
        MMAdRewardVideo rewardVideo = new MMAdRewardVideo(activity, placementId);
        rewardVideo.onCreate();
        rewardVideo.load(new MMAdConfig(), new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                listener.onEnd();
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                // The listener is attached before showAd, so the reward and close events of this
                // show reach the caller.
                ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdReward() {
                        listener.onReward();
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onEnd();
                    }
                });
                ad.showAd(activity);
            }
        });
    }
}
