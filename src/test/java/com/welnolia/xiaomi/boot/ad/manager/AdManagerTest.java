package com.welnolia.xiaomi.boot.ad.manager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.boot.faker.MainActivity;
import com.welnolia.xiaomi.boot.FakerApp;
import com.welnolia.xiaomi.boot.ad.bannerAd.BannerManager;
import com.welnolia.xiaomi.boot.ad.cache.AdCachePool;
import com.welnolia.xiaomi.boot.ad.rewardAd.RewardAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private MainActivity activity;
    private AdManager adManager;

    @Before
    public void setUp() throws Exception {
        // The singleton outlives each test's activity: start every test as a fresh process would.
        field("mInstance").set(null, null);
        // setup runs the activity through onPostCreate, so AdManager has been created and given
        // this activity before the next line.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This returns the instance that this activity's onPostCreate created.
        adManager = AdManager.getInstance();
    }

    @Test
    public void appStartsFromItsManifest() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FakerApp);
        // The Unity player must stay the first child of the content; ads are added after it.
        assertSame(activity.getUnityPlayer(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // AdManager holds its activity in a WeakReference field named mRef, read here by
        // reflection.
        assertSame(activity, ((WeakReference<?>) field("mRef").get(adManager)).get());
    }

    @Test
    public void bannerShowsInTheUnityPlayerAndStays() {
        // The last argument delays the show. idle runs only tasks that are due now, so with 1000
        // the banner appears only after the clock moves 1000 ms.
        adManager.showBannerAd("banner-1", "home", false, "", 1000);
        idle();
        assertEquals(0, find(activity, "Banner ad").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        TextView first = find(activity.getUnityPlayer(), "Banner ad").get(0);
        // A second banner with no delay replaces the first: one banner, one child in the player,
        // and a different view.
        adManager.showBannerAd("banner-2", "home", false, "", 0);
        idle();
        List<TextView> banners = find(activity, "Banner ad");
        assertEquals(1, banners.size());
        assertEquals(1, activity.getUnityPlayer().getChildCount());
        assertNotSame(first, banners.get(0));
        // Visibility goes through BannerManager, and isShown follows it both ways.
        BannerManager.getInstance().setVisible(View.GONE);
        assertFalse(banners.get(0).isShown());
        BannerManager.getInstance().setVisible(View.VISIBLE);
        assertTrue(banners.get(0).isShown());
        // Clicking the banner removes it.
        banners.get(0).performClick();
        idle();
        assertEquals(0, find(activity, "Banner ad").size());
    }

    @Test
    public void interstitialShowsThenComesFromTheCache() {
        adManager.showInsetAd("", "level", false, "inters-1", 0);
        idle();
        assertEquals(1, find(activity, "Interstitial ad").size());
        close(activity);
        assertEquals(0, find(activity, "Interstitial ad").size());
        // After the first interstitial closes, a ready ad for the same id waits in AdCachePool.
        assertNotNull(AdCachePool.instance().getIntersAd("inters-1"));
        adManager.showInsetAd("", "level", false, "inters-1", 0);
        // Only the posted show runs: a cached ad needs no load answer.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, find(activity, "Interstitial ad").size());
        // The show took the cached ad, so the pool holds none for that id until another load.
        assertNull(AdCachePool.instance().getIntersAd("inters-1"));
    }

    @Test
    public void emptyIdsFailToLoadAndShowNothing() {
        adManager.showBannerAd("", "home", false, "", 0);
        adManager.showInsetAd("", "level", false, "", 0);
        idle();
        assertEquals(0, find(activity, "Banner ad").size() + find(activity, "Interstitial ad").size());
    }

    @Test
    public void rewardVideoTellsTheGame() {
        // Only the scene name Rewardunlock starts RewardAdActivity; other names start nothing.
        adManager.showAd(activity, "other");
        assertNull(shadowOf(activity).getNextStartedActivity());
        adManager.showAd(activity, "Rewardunlock");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardAdActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is replayed into a real RewardAdActivity, whose reward load answers
        // on idle.
        RewardAdActivity reward = Robolectric.buildActivity(RewardAdActivity.class, intent).setup().get();
        idle();
        assertEquals(1, find(reward, "Reward video").size());
        // The stub logs gameObject.method(message), so the extras here are Util, GetAndroidMsg and
        // Rewardunlock.
        assertEquals("Util.GetAndroidMsg(Rewardunlock)", ShadowLog.getLogsForTag("UnitySendMessage").get(0).msg);
        // The reward alone does not end the activity; only the close, through onEnd, finishes it.
        assertFalse(reward.isFinishing());
        close(reward);
        assertTrue(reward.isFinishing());
    }

    @Test
    public void rewardVideoLoadFailureSendsNothing() {
        adManager.showAd(activity, "Rewardunlock");
        // An empty key_unit makes the reward load fail, so onEnd finishes the activity without any
        // reward.
        Intent intent = shadowOf(activity).getNextStartedActivity().putExtra("key_unit", "");
        RewardAdActivity reward = Robolectric.buildActivity(RewardAdActivity.class, intent).setup().get();
        idle();
        assertTrue(reward.isFinishing());
        assertEquals(0, ShadowLog.getLogsForTag("UnitySendMessage").size());
    }

    @Test
    public void nativeInterstitialShowsOrFallsBack() {
        // An empty native id makes the native load fail, so the interstitial for inters-2 is shown
        // instead.
        adManager.showNativeInsetIdAd("", "level", 0, "", "inters-2", 0);
        idle();
        assertEquals(0, find(activity, "Native ad").size());
        assertEquals(1, find(activity, "Interstitial ad").size());
        close(activity);
        // With a native id and a 500 ms delay, the native card appears once the clock moves 500
        // ms, and no interstitial is shown.
        adManager.showNativeInsetIdAd("native-1", "level", 0, "", "inters-2", 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, find(activity, "Native ad").size());
        assertEquals(0, find(activity, "Interstitial ad").size());
        close(activity);
        assertEquals(0, find(activity, "Native ad").size());
        adManager.showNativeInsetIdAd("native-1", "level", 0, "", "inters-2", 0);
        idle();
        // The check below runs before any idle, so any native card left by the previous call must
        // be gone within showInsetAd itself.
        adManager.showInsetAd("", "level", false, "inters-2", 0);
        assertEquals(0, find(activity, "Native ad").size());
    }

    @Test
    public void nativeBannerShowsOrFallsBack() {
        // A native banner id that loads gives the native card and no mediation banner.
        adManager.showNativeBannerAd("native-2", "banner-3", "home", false, 0, "", 0);
        idle();
        assertEquals(1, find(activity, "Native ad").size());
        assertEquals(0, find(activity, "Banner ad").size());
        // An empty native id drops the earlier native card and falls back to the banner-3 banner,
        // placed inside the Unity player.
        adManager.showNativeBannerAd("", "banner-3", "home", false, 0, "", 0);
        idle();
        assertEquals(0, find(activity, "Native ad").size());
        assertEquals(1, find(activity.getUnityPlayer(), "Banner ad").size());
    }

    /**
     * Opens AdManager's private fields. setUp passes null as the target, which works only for a
     * static field such as mInstance.
     */
    private static Field field(String name) throws Exception {
        Field field = AdManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Runs every main-looper task due now; delayed tasks wait for idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the first Close found in view order, then runs its effects. The test fails if no
     * Close is open.
     */
    private static void close(Activity activity) {
        find(activity, "Close").get(0).performClick();
        idle();
    }

    private static List<TextView> find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search of a view and all its descendants for TextViews whose text equals the
     * given text. Buttons match too, since Button is a TextView.
     */
    private static List<TextView> find(View view, String text) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) view).getChildAt(i), text));
        }
        return found;
    }
}
