/*
 * Entry point the game calls to schedule ads. It keeps a weak reference to an Activity, and most
 * show methods post work to a main-looper Handler after a delay, then hand off to BannerManager,
 * InterstitialManager, NativeAdManager, BannerNativeAdManage or RewardAdActivity. The native
 * formats fall back to their plain counterparts on failure: native banner to banner, and native
 * insert to interstitial. Posted tasks read mRef when they run, so showAd or onPostCreate must
 * have set it first, or the task throws on a null reference.
 */
package com.welnolia.xiaomi.boot.ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.miui.zeus.mimo.sdk.NativeAdData;
import com.welnolia.xiaomi.boot.ad.bannerAd.BannerManager;
import com.welnolia.xiaomi.boot.ad.insertAd.InterstitialManager;
import com.welnolia.xiaomi.boot.ad.nativeAd.BannerNativeAdManage;
import com.welnolia.xiaomi.boot.ad.nativeAd.NativeAdCallBack;
import com.welnolia.xiaomi.boot.ad.nativeAd.NativeAdLoadListener;
import com.welnolia.xiaomi.boot.ad.nativeAd.NativeAdManager;
import com.welnolia.xiaomi.boot.ad.rewardAd.RewardAdActivity;
import com.welnolia.xiaomi.boot.ad.utils.ApplicationUtils;

import java.lang.ref.WeakReference;

import org.trade.saturn.stark.privacy.PrivacyClient;

public class AdManager {
    private static final String TAG = "AdManager";
    private static volatile AdManager mInstance;
    /**
     * Set only when empty or cleared, so a newer activity never replaces one that is still alive.
     */
    private WeakReference<Activity> mRef;
    public static boolean nativeInsertLoading = false;
    private View mLoading;
    private boolean bannerTop = true;
    private boolean bannerclone = true;
    private boolean isFirstLoad = true;
    private static final int DELAY_TIME_0 = 500;
    private static final int DELAY_TIME_1 = 1000;
    private static final int DELAY_TIME_2 = 2000;
    private static final float ALPHA = 0.02f;
    private static final float ALPHA1 = 1;
    private static final float ALPHA2 = 0.2f;
    public static final int TIMING_TASK = 256;
    public static final int THIRTY_TIMING_TASK = 768;
    public static AdManager getInstance() {
        if (mInstance == null) {
            synchronized (AdManager.class) {
                if (mInstance == null) {
                    mInstance = new AdManager();
                }
            }
        }
        return mInstance;
    }
    /**
     * Public and bound to the main looper; every delayed show runs on the UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    private AdManager() {
    }

    public void fakerAppOnCreate(Application application) {
        ApplicationUtils.onCreate(application);
        PrivacyClient.isPrivacyAgreed(application);
    }

    public void initMiMoSdk(Application application) {

    }

    /**
     * remoteConfigAd must be non-null. Only "Rewardunlock" launches a reward video; any other
     * value only tears down the banner.
     */
    public void showAd(Activity activity, String remoteConfigAd) {
        initWeakRef(activity);
        // The teardown is posted, so it runs after this method returns.
        destroyAllAd();
        if(remoteConfigAd.equals("Rewardunlock")){
            showRewardVideoAd(activity,remoteConfigAd,"unit_home_main_yxzy_reward_video","349bb6fcfaad2e15d265a80e5721a25b");
        }
    }

    private void initWeakRef(Activity activity) {
        // Replaced only when no reference exists or its activity has been collected.
        if(mRef==null||mRef.get()==null){
            mRef = new WeakReference<>(activity);
        }
    }

    public void onPostCreate(Activity activity) {
        initWeakRef(activity);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
        }, 15000);
    }
    /**
     * The reward flow runs in its own activity; everything it is given travels as string extras
     * under these keys.
     */
    private void showRewardVideoAd(Activity activity,String invokeFunc,String adId,String amount) {
        Intent intent = new Intent(activity, RewardAdActivity.class);
        intent.putExtra("key_invoke_type", "key_invoke_type_send");
        intent.putExtra("key_invoke_class", "Util");
        intent.putExtra("key_invoke_method", "GetAndroidMsg");
        intent.putExtra("key_invoke_params", invokeFunc);
        intent.putExtra("key_unit", adId);
        intent.putExtra("key_amount", amount);
        activity.startActivity(intent);
    }


    public void showBannerAd(String bannerauditId, String scene, boolean checkGmt, String remoteConfigAd, long delayTime) {
        // loadBanner runs on the main thread after delayTime milliseconds, using whatever activity
        // mRef holds at that moment.
        mHandler.postDelayed(()->{
            BannerManager.getInstance().loadBanner(mRef.get(),bannerauditId,scene, checkGmt);
        },delayTime);
    }

    public synchronized void showNativeBannerAd(String nativebannerauditId, String bannerauditId, String scene, boolean checkGmt, int textType, String remoteConfigAd, long delayTime) {
        // Both banner kinds are torn down at once, before the delay starts; BannerManager.destroy
        // itself posts its container removal.
        BannerNativeAdManage.getInstance().destroy();
        BannerManager.getInstance().destroy();
        mHandler.postDelayed(()->{
            BannerNativeAdManage.getInstance().showCacheAd(mRef.get(), nativebannerauditId, scene, textType, new NativeAdLoadListener() {
                @Override
                public void onNativeAdLoaded(NativeAdData nativeAd) {

                }

                @Override
                public void onNativeAdLoadFail(String errorMsg) {
                    // Fallback to a plain banner with zero delay, still posted through the
                    // handler.
                    showBannerAd(bannerauditId, scene, checkGmt,remoteConfigAd,0);
                }
            });
        },delayTime);

    }

    public void showInsetAd(String remoteConfigAd, String scene, boolean checkGmt, String placementId, long delayTime) {
        // The native ad is destroyed now; the interstitial is shown after the delay with no load
        // listener.
        NativeAdManager.getInstance().destroy();
        mHandler.postDelayed(()-> InterstitialManager.getInstance().showCacheAd(mRef.get(), scene, checkGmt, placementId, null),delayTime);
    }


    public synchronized void showNativeInsetIdAd(String nativeInsetId, String scene, int textType, String remoteConfigAd, String insetIdAd, long delayTime) {
        // Clears the previous native ad immediately, then shows the cached one after delayTime.
        NativeAdManager.getInstance().destroy();
        mHandler.postDelayed(()-> NativeAdManager.getInstance().showCacheAd(mRef.get(), nativeInsetId, scene, textType, new NativeAdCallBack() {
            @Override
            public void onShow() {
            }

            @Override
            public void onFailed() {
                // Fallback uses the insetIdAd placement, passes false for the gmt flag and uses
                // zero delay.
                showInsetAd(remoteConfigAd,scene,false,insetIdAd,0);
            }
        }),delayTime);

    }


    private void destroyAllAd() {
        // Posted so the banner teardown runs on the main thread even when showAd is called
        // elsewhere.
        mHandler.post(()->{
            BannerManager.getInstance().destroy();
        });
    }

    public void showMore(Activity activity) {

    }
}
