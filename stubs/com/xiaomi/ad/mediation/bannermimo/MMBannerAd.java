/* Stand-in for Xiaomi's mediation SDK (an ad service, not rebuilt): a loaded banner, shown in the config's container. */
package com.xiaomi.ad.mediation.bannermimo;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAd;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }

    private final MMAdConfig mConfig;
    private View mView;

    MMBannerAd(MMAdConfig config) {
        mConfig = config;
    }

    public void show(AdBannerActionListener listener) {
        mView = StandInAd.show(mConfig.getBannerContainer(), new FrameLayout.LayoutParams(MATCH_PARENT, mConfig.viewHeight, Gravity.BOTTOM), "Banner ad", 0xFF1565C0, listener::onAdClicked);
        listener.onAdShow();
    }

    public void destroy() {
        StandInAd.remove(mView);
    }
}
