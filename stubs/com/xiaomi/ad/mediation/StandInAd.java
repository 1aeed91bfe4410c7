/*
 * Stand-in for Xiaomi's ad SDKs (an ad service, not rebuilt): what every stand-in ad shares. A load
 * answers later on the main looper, as a network load does; an empty id fails and any other id
 * yields one ad. A shown ad is a solid placeholder with a word on it.
 */
package com.xiaomi.ad.mediation;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public class StandInAd {
    protected final String mPlacementId;

    protected StandInAd(String placementId) {
        mPlacementId = placementId;
    }

    public void onCreate() {
    }

    protected void load(Runnable loaded, Consumer<MMAdError> failed) {
        answer(mPlacementId, loaded, failed);
    }

    public static void answer(String id, Runnable loaded, Consumer<MMAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id)) {
                failed.accept(new MMAdError(-1, "empty placement id"));
            } else {
                loaded.run();
            }
        });
    }

    /** Adds the placeholder to parent; a click on it runs onClick. */
    public static View show(ViewGroup parent, ViewGroup.LayoutParams params, String word, int color, Runnable onClick) {
        TextView view = new TextView(parent.getContext());
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> onClick.run());
        parent.addView(view, params);
        return view;
    }

    /** A placeholder over the whole activity, with a close control that removes it and runs onClose. */
    public static void showFullScreen(Activity activity, String word, int color, Runnable onClick, Runnable onClose) {
        FrameLayout frame = new FrameLayout(activity);
        show(frame, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT), word, color, onClick);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            remove(frame);
            onClose.run();
        });
        frame.addView(close, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.addContentView(frame, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
