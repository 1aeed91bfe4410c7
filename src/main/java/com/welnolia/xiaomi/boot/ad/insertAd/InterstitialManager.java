/*
 * Shows interstitials per placement id, preferring an adapter cached in AdCachePool and otherwise
 * loading one on demand and showing it when ready. A shown ad is removed from the pool as it
 * appears, and a click or close starts a background load whose ready adapter is stored back under
 * the same placement id for the next showCacheAd. Before any show, the current native ad in
 * NativeAdManager is destroyed. Every method of the singleton is synchronized.
 */
package com.welnolia.xiaomi.boot.ad.insertAd;

import android.app.Activity;
import android.text.TextUtils;

import com.welnolia.xiaomi.boot.ad.adapter.inters.InterstitalAdapter;
import com.welnolia.xiaomi.boot.ad.adapter.inters.InterstitalLoadListener;
import com.welnolia.xiaomi.boot.ad.adapter.inters.InterstitalShowListener;
import com.welnolia.xiaomi.boot.ad.cache.AdCachePool;
import com.welnolia.xiaomi.boot.ad.nativeAd.NativeAdManager;

public class InterstitialManager {
    private static volatile InterstitialManager mInstance;
    public static InterstitialManager getInstance() {
        if (mInstance == null) {
            synchronized (InterstitialManager.class) {
                if (mInstance == null) {
                    mInstance = new InterstitialManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * A cached adapter is shown directly when its getInterstitial() holds an ad. Otherwise, or
     * when nothing is cached, a fresh load runs and shows the ad once it is ready. The listener
     * may be null.
     */
    public synchronized void showCacheAd(Activity activity, String scene, boolean isGmt, String placementId, InterstitialLoadListener listener) {
        // The pool is keyed by placementId, not by scene.
        InterstitalAdapter adapter = AdCachePool.instance().getIntersAd(placementId);
        if(adapter==null){
            load(activity,scene,isGmt,placementId,listener);
        }else{
            // An adapter may be cached without a loaded interstitial; then a fresh load runs and
            // the stale entry stays until a later failure or show removes that key.
            if(adapter.getInterstitial()==null){
                load(activity,scene,isGmt,placementId,listener);
            }else{
                if(listener!=null){
                    // loadSuccess is reported before the cached ad is shown.
                    listener.loadSuccess();
                }
                showAd(adapter,activity,scene, isGmt,placementId, "");
            }
        }
    }

    private synchronized void load(Activity activity, String scene, boolean isGmt, String placementId, InterstitialLoadListener loadListener){
        // A new adapter per load; it is shown straight from the callback and not put in the pool.
        InterstitalAdapter adapter = new InterstitalAdapter();
        adapter.load(activity, scene, isGmt, placementId, "", new InterstitalLoadListener() {
            @Override
            public void onAdReady() {
                if(loadListener!=null){
                    loadListener.loadSuccess();
                }
                showAd(adapter,activity,scene, isGmt,placementId, "");
            }

            @Override
            public void onAdFailed() {
                // A failed load also drops whatever is cached under this placement id.
                AdCachePool.instance().removeIntersAd(placementId);
                if(loadListener!=null){
                    loadListener.loadFail();
                }
            }
        });
    }

    private synchronized void showAd(InterstitalAdapter adapter,Activity activity,String scene,boolean isGmt,String placementId,String pageName){
        // The three guards return silently, so nothing is shown and no listener is told.
        if(adapter==null)return;
        if(activity==null)return;
        if(TextUtils.isEmpty(placementId))return;
        NativeAdManager.getInstance().destroy();
        adapter.showAd(activity,scene,placementId, pageName, new InterstitalShowListener() {
            @Override
            public void onAdShow() {
                // Removed on show so the same adapter is not served from the cache twice.
                AdCachePool.instance().removeIntersAd(placementId);
            }

            @Override
            public void onAdClick() {
                // Click and close both start loading the next ad for this placement.
                cacheIntersAd(activity, scene, isGmt,placementId);
            }

            @Override
            public void onAdClose() {
                cacheIntersAd(activity, scene, isGmt,placementId);
            }
        });
    }

    public synchronized void cacheIntersAd(Activity activity,String scene,boolean isGmt,String placementId){
        InterstitalAdapter adapter = new InterstitalAdapter();
        adapter.load(activity, scene, isGmt, placementId, "", new InterstitalLoadListener() {
            @Override
            public void onAdReady() {
                // Only a successful load reaches the pool, replacing any adapter already there;
                // failures are ignored.
                AdCachePool.instance().addIntersAd(placementId,adapter);
            }

            @Override
            public void onAdFailed() {
            }
        });
    }
}
