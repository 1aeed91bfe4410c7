/*
 * Holds at most one ready ad adapter per string key for each of four ad kinds: native, banner,
 * interstitial and reward. Each kind has its own ConcurrentHashMap behind a lazily created
 * singleton. add replaces any adapter already stored under the key, get returns the stored adapter
 * or null, and remove drops it. Null or empty keys are ignored by every method, and add also
 * ignores a null adapter. Callers choose the key; InterstitialManager, for one, uses the placement
 * id.
 */
package com.welnolia.xiaomi.boot.ad.cache;

import android.text.TextUtils;

import com.welnolia.xiaomi.boot.ad.adapter.banner.BannerAdapter;
import com.welnolia.xiaomi.boot.ad.adapter.inters.InterstitalAdapter;
import com.welnolia.xiaomi.boot.ad.adapter.nativeInters.NativeAdapter;
import com.welnolia.xiaomi.boot.ad.adapter.reward.RewardAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdCachePool {
    private static volatile AdCachePool adCachePool;
    /**
     * Maps are keyed independently, so the same key may hold one adapter of each kind at once.
     */
    private Map<String, NativeAdapter> nativeAdMap = new ConcurrentHashMap<>();
    private Map<String, BannerAdapter> bannerAdMap = new ConcurrentHashMap<>();
    private Map<String, InterstitalAdapter> intersMap = new ConcurrentHashMap<>();
    private Map<String, RewardAdapter> rewardAdMap = new ConcurrentHashMap<>();
    public static AdCachePool instance(){
        if(adCachePool==null){
            synchronized (AdCachePool.class){
                if(adCachePool==null){
                    adCachePool = new AdCachePool();
                }
            }
        }
        return adCachePool;
    }

    public void addNativeAd(String currentScene,NativeAdapter nativeAd){
        if(!TextUtils.isEmpty(currentScene)&&nativeAd!=null){
            // Removing before put ends the same as a plain put: the key maps to the new adapter
            // and the old one is dropped from the pool.
            if(nativeAdMap.containsKey(currentScene)){
                nativeAdMap.remove(currentScene);
            }
            nativeAdMap.put(currentScene,nativeAd);
        }
    }
    public NativeAdapter getNativeAd(String scene){
        // containsKey and get are two separate steps, so a concurrent remove between them can
        // still make this return null.
        if(!TextUtils.isEmpty(scene)&&nativeAdMap.containsKey(scene)){
            return nativeAdMap.get(scene);
        }
        return null;
    }
    public void removeNativeAd(String scene){
        // Removing an absent key is a silent no-op.
        if(!TextUtils.isEmpty(scene)&&nativeAdMap.containsKey(scene)){
            nativeAdMap.remove(scene);
        }
    }

    public void addBannerAd(String name,BannerAdapter bannerAdapter){
        if(!TextUtils.isEmpty(name)&&bannerAdapter!=null){
            // Same replace-on-add rule as for native ads: the newest banner adapter wins.
            if(bannerAdMap.containsKey(name)){
                bannerAdMap.remove(name);
            }
            bannerAdMap.put(name,bannerAdapter);
        }
    }
    public BannerAdapter getBannerAd(String name){
        // Returns null for an empty name or an unknown key.
        if(!TextUtils.isEmpty(name)&&bannerAdMap.containsKey(name)){
            return bannerAdMap.get(name);
        }
        return null;
    }
    public void removeBannerAd(String name){
        if(!TextUtils.isEmpty(name)&&bannerAdMap.containsKey(name)){
            bannerAdMap.remove(name);
        }
    }

    /**
     * For example, adding adapter A then B under the same key leaves only B; getIntersAd then
     * returns B.
     */
    public void addIntersAd(String from,InterstitalAdapter intersAdapter){
        if(!TextUtils.isEmpty(from)&&intersAdapter!=null){
            if(intersMap.containsKey(from)){
                intersMap.remove(from);
            }
            intersMap.put(from,intersAdapter);
        }
    }
    public InterstitalAdapter getIntersAd(String from){
        if(!TextUtils.isEmpty(from)&&intersMap.containsKey(from)){
            return intersMap.get(from);
        }
        return null;
    }
    public void removeIntersAd(String from){
        // Called by InterstitialManager on show and on load failure, so the next request loads
        // fresh.
        if(!TextUtils.isEmpty(from)&&intersMap.containsKey(from)){
            intersMap.remove(from);
        }
    }
    /**
     * A null adapter or empty key leaves the map untouched.
     */
    public void addRewardAd(String from,RewardAdapter rewardAdapter){
        if(!TextUtils.isEmpty(from)&&rewardAdapter!=null){
            if(rewardAdMap.containsKey(from)){
                rewardAdMap.remove(from);
            }
            rewardAdMap.put(from,rewardAdapter);
        }
    }
    /**
     * Null means nothing is cached and the caller must load.
     */
    public RewardAdapter getRewardAd(String from){
        if(!TextUtils.isEmpty(from)&&rewardAdMap.containsKey(from)){
            return rewardAdMap.get(from);
        }
        return null;
    }
    public void removeRewardAd(String from){
        if(!TextUtils.isEmpty(from)&&rewardAdMap.containsKey(from)){
            rewardAdMap.remove(from);
        }
    }
}
