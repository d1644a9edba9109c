/*
 * Tests of the app-open ad: that it is shown once per run right after the start, and that an ad
 * older than four hours is fetched again instead of shown.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The app-open job first: only the first start in a JVM gets the app's ON_START (see pom.xml). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppOpenAdTest {

    private static long shown() {
        return GameLaunch.logs("AdMob").stream().filter(msg -> msg.startsWith("AppOpenAd shown")).count();
    }

    @Test
    public void adArrivingRightAfterTheStartIsShownOnce() {
        GameLaunch app = GameLaunch.start();
        assertEquals(1, shown());
        assertEquals(1, GameLaunch.logs("AdMob").stream().filter(msg -> msg.startsWith("AppOpenAd dismissed")).count());
        // After the dismissal a replacement ad is already loaded.
        assertTrue(CJni.appOpenManager.isAdAvailable());

        app.controller.pause().stop();
        app.run(1);
        app.controller.restart().resume();
        app.send(35);
        // A restart and message 35 show no second ad, because hi_MobileAdFirewall stays 1 after
        // the first show.
        assertEquals(1, shown());
        assertTrue(CJni.appOpenManager.isAdAvailable());
    }

    @Test
    public void adLoadedMoreThanFourHoursAgoIsFetchedAgain() throws Exception {
        GameLaunch app = GameLaunch.start();
        AppOpenManager ads = CJni.appOpenManager;
        Field loadedAt = AppOpenManager.class.getDeclaredField("loadTime");
        loadedAt.setAccessible(true);
        long fresh = loadedAt.getLong(ads);
        // This backdates loadTime by 4 h plus 1 s (14,401,000 ms), just past the four-hour limit
        // in isAdAvailable.
        loadedAt.setLong(ads, fresh - 4 * 60 * 60 * 1000 - 1000);
        assertFalse(ads.isAdAvailable());
        long before = shown();

        app.send(35);
        // With the ad stale, showAdIfAvailable takes its else branch and fetches instead of
        // showing.
        assertEquals(before, shown());
        assertTrue(ads.isAdAvailable());
        // The fetched ad sets a new loadTime no earlier than the backdated ad's original one.
        assertTrue(loadedAt.getLong(ads) >= fresh);
    }
}
