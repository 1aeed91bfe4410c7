/*
 * Stand-in for Xiaomi's mediation SDK (an ad service, not rebuilt): a loaded reward video, shown
 * over the activity. It plays to its end as soon as it shows, so it grants the reward then.
 */
package com.xiaomi.ad.mediation.rewardvideo;

import android.app.Activity;

import com.xiaomi.ad.mediation.StandInAd;

public class MMRewardVideoAd {
    public interface RewardVideoAdInteractionListener {
        void onAdReward();

        void onAdClosed();
    }

    private RewardVideoAdInteractionListener mListener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        StandInAd.showFullScreen(activity, "Reward video", 0xFF6A1B9A, () -> { }, mListener::onAdClosed);
        mListener.onAdReward();
    }
}
