package com.android.boot.faker;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.welnolia.xiaomi.boot.ad.manager.AdManager;

/**
 * The game's launcher: its content is the Unity player, and it hands itself to AdManager.
 */
public class MainActivity extends Activity {
    private UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        AdManager.getInstance().onPostCreate(this);
    }

    public UnityPlayer getUnityPlayer() {
        return mUnityPlayer;
    }
}
