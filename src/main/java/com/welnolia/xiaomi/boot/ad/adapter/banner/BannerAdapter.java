package com.welnolia.xiaomi.boot.ad.adapter.banner;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.miui.zeus.mimo.sdk.NativeAdData;
import com.welnolia.xiaomi.boot.ad.adapter.nativeInters.NativeAdapter;

/**
 * The native banner: the native interstitial's ad view, laid out as a strip along the bottom of the
 * game.
 */
public class BannerAdapter extends NativeAdapter {
    @Override
    protected LinearLayout createAdView(Activity activity, NativeAdData data) {
        LinearLayout strip = super.createAdView(activity, data);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        strip.setBackgroundColor(Color.LTGRAY);
        strip.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM));
        return strip;
    }
}
