/*
 * Loads a Xiaomi mediation banner into a new FrameLayout attached to the given activity's Unity
 * player, shows the first ad returned, and tears it down on click, dismiss or render failure. A
 * single lazily created instance holds the current ad and its container. loadBanner calls destroy
 * first, so the previous container and ad are released before a new container is attached.
 * Container removal is posted to a main-looper Handler, while setVisible acts only while a
 * container is held.
 */
package com.welnolia.xiaomi.boot.ad.bannerAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.boot.faker.MainActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.welnolia.xiaomi.boot.FakerApp;
import com.welnolia.xiaomi.boot.ad.utils.LogUtils;

import java.util.List;

public class BannerManager {
    private static final String TAG = "BannerManager";
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile BannerManager instance;
    private final Handler mHandler;
    private MMBannerAd mBannerAd;
    private FrameLayout mContainer;
    public static BannerManager getInstance() {
        if (instance == null) {
            synchronized(BannerManager.class){
                if (instance == null) {
                    instance = new BannerManager();
                }
            }
        }
        return instance;
    }
    private BannerManager(){
        // Bound to the main looper so the posted view removal in destroy runs on the UI thread
        // whatever thread calls it.
        mHandler = new Handler(Looper.getMainLooper());
    }
    public void loadBanner(Activity activity, String placementId, String scene, boolean gmt) {
        destroy();
        // The activity must be a MainActivity, or the cast on the next line throws
        // ClassCastException.
        mContainer = new FrameLayout(activity);
        ((MainActivity)activity).getUnityPlayer().addViewToPlayer(mContainer, false);
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.imageWidth = 640;
        config.imageHeight = 320;
        config.viewWidth= 600;
        config.viewHeight= 90;
        // The SDK renders the banner inside this container and needs the activity set below.
        config.setBannerContainer(mContainer);
        config.setBannerActivity(activity);
        MMAdBanner adBanner = new MMAdBanner(activity, placementId);
        // onCreate is called on the banner object before load is started on it.
        adBanner.onCreate();
        adBanner.load(config, new MMAdBanner.BannerAdListener() {
            // A load error does nothing here, so the empty container stays attached and mBannerAd
            // keeps its earlier value.
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> bannerAdList) {
                // Only the first ad of a non-empty list is kept and shown. A null or empty list
                // leaves mBannerAd unchanged.
                if (bannerAdList != null && bannerAdList.size() > 0) {
                    mBannerAd = bannerAdList.get(0);
                    LogUtils.e(TAG, "onBannerLoaded");
                    showBanner();
                }
            }
        });
    }

    private void showBanner() {
        // Called only right after onBannerAdLoaded assigns mBannerAd, so it is non-null here.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                LogUtils.e(TAG, "onAdShow");
                // Clears the shared FakerApp.isShowBanner flag once the banner is on screen.
                FakerApp.isShowBanner = false;
            }

            @Override
            public void onAdClicked() {
                LogUtils.e(TAG, "onAdClicked");
                // Click, dismiss and render failure all end in destroy, which removes the
                // container and releases the ad.
                destroy();
            }

            @Override
            public void onAdDismissed() {
                LogUtils.e(TAG, "onAdDismissed");
                destroy();
            }

            @Override
            public void onAdRenderFail(int code, String message) {
                LogUtils.e(TAG, "onAdRenderFail");
                destroy();
            }
        });
    }

    /**
     * Container removal is posted and runs later on the main thread: the container there was at the
     * call is emptied and taken off the player. The ad's own destroy runs at once on the calling
     * thread.
     */
    public void destroy(){
        // Captures the current container so the posted task removes that one even if a later
        // loadBanner has already set a new mContainer.
        FrameLayout container = mContainer;
        mHandler.post(()->{
            if (container!=null){
                container.removeAllViews();
                if (container.getParent() != null) ((ViewGroup) container.getParent()).removeView(container);
                // Clears the field only if no newer container has replaced it meanwhile.
                if (mContainer == container) mContainer = null;
            }
        });
        if(mBannerAd!=null){
            mBannerAd.destroy();
        }
    }

    /**
     * Does nothing before the first load or after a posted removal has cleared mContainer.
     */
    public synchronized void setVisible(int visibility) {
        if (mContainer != null) {
            mContainer.setVisibility(visibility);
        }
    }
}
