/*
 * Loads one MiMo native ad and puts it straight on screen over the game. load asks NativeAd for
 * the tag id. On success it builds a card with createAdView, adds the card to the activity's
 * content and registers it with NativeAd, which only logs shows and clicks. It then passes the ad
 * data to the listener; on failure it passes just the message. mAdView links load to destroy, and
 * the card's Close button calls destroy, which removes the card. Subclasses change the card by
 * overriding createAdView.
 */
package com.welnolia.xiaomi.boot.ad.adapter.nativeInters;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.welnolia.xiaomi.boot.ad.nativeAd.NativeAdLoadListener;
import com.welnolia.xiaomi.boot.ad.utils.LogUtils;

/**
 * One MiMo native ad, shown over the game as an interstitial card built from its data (title, text
 * and button word) with a close control.
 */
public class NativeAdapter {
    private static final String TAG = "NativeAdapter";
    /**
     * The card added by the latest successful load. It stays null until then, so an early destroy
     * does nothing.
     */
    private View mAdView;

    /**
     * Shows the ad as soon as it has loaded, then tells the listener.
     */
    public void load(Activity activity, String tagId, NativeAdLoadListener listener) {
        NativeAd nativeAd = new NativeAd();
        // Each load uses its own NativeAd. A second load on the same adapter overwrites mAdView,
        // so destroy then removes only the newest card.
        nativeAd.load(tagId, new NativeAd.NativeAdLoadListener() {
            @Override
            public void onAdLoadSuccess(NativeAdData nativeAdData) {
                mAdView = createAdView(activity, nativeAdData);
                // The content-view params are taken from the card itself, so any createAdView
                // override must set layout params on the view it returns.
                activity.addContentView(mAdView, mAdView.getLayoutParams());
                nativeAd.registerAdView(mAdView, new NativeAd.NativeAdInteractionListener() {
                    @Override
                    public void onAdClick() {
                        LogUtils.e(TAG, "onAdClick");
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.e(TAG, "onAdShow");
                    }
                });
                // The listener is told only after the card is in the window, so for callers
                // "loaded" also means "visible".
                listener.onNativeAdLoaded(nativeAdData);
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                // Only the message reaches the listener; the error code stops here.
                listener.onNativeAdLoadFail(errorMsg);
            }
        });
    }

    /**
     * Returns a vertical card with a TextView each for title, description and button text, in that
     * order, followed by a Close button. Overrides may restyle the card but must keep its layout
     * params set.
     */
    protected LinearLayout createAdView(Activity activity, NativeAdData data) {
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        view.setLayoutParams(new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
        for (String text : new String[]{data.getTitle(), data.getDesc(), data.getButtonText()}) {
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(Color.BLACK);
            view.addView(textView);
        }
        Button close = new Button(activity);
        close.setText("Close");
        // Close runs destroy, which only takes the card out of its parent. The NativeAd object
        // receives no call.
        close.setOnClickListener(v -> destroy());
        view.addView(close);
        return view;
    }

    public void destroy() {
        // Both checks let destroy be called any number of times: before any load, or after the
        // card is already gone, it does nothing.
        if (mAdView != null && mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
    }
}
