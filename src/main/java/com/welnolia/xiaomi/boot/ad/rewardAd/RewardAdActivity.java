package com.welnolia.xiaomi.boot.ad.rewardAd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.welnolia.xiaomi.boot.ad.adapter.reward.RewardAdapter;

/**
 * Plays the reward video for the key_unit extra. When the reward is granted it hands the result to
 * the game as key_invoke_type says; it finishes when the video is closed or fails to load.
 */
public class RewardAdActivity extends Activity implements RewardAdapter.RewardListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new RewardAdapter().showAd(this, getIntent().getStringExtra("key_unit"), this);
    }

    @Override
    public void onReward() {
        Intent intent = getIntent();
        if ("key_invoke_type_send".equals(intent.getStringExtra("key_invoke_type"))) {
            UnityPlayer.UnitySendMessage(intent.getStringExtra("key_invoke_class"),
                    intent.getStringExtra("key_invoke_method"), intent.getStringExtra("key_invoke_params"));
        }
    }

    @Override
    public void onEnd() {
        finish();
    }
}
