package com.welnolia.xiaomi.boot.ad.utils;

import android.app.Application;

/**
 * Keeps the process's Application from its onCreate on.
 */
public class ApplicationUtils {
    private static Application sApplication;

    public static void onCreate(Application application) {
        sApplication = application;
    }
}
