package com.welnolia.xiaomi.boot;

import android.app.Application;

import com.welnolia.xiaomi.boot.ad.manager.AdManager;

/**
 * The game's Application: hands itself to AdManager when the process starts.
 */
public class FakerApp extends Application {
    public static boolean isShowBanner;

    @Override
    public void onCreate() {
        super.onCreate();
        AdManager.getInstance().fakerAppOnCreate(this);
    }
}
