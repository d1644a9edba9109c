/*
 * Runs once at process start: it initializes Mobile Ads, creates the app-open ad manager and
 * starts Statsig asynchronously for a player id that persists across launches. When Statsig
 * reports back through onStatsigInitialize, the jump experiment and the game_config values are
 * read, each with a default, and written to static fields. onStatsigUpdateUser re-reads only the
 * experiment.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.statsig.androidsdk.DynamicConfig;
import com.statsig.androidsdk.IStatsigCallback;
import com.statsig.androidsdk.InitializationDetails;
import com.statsig.androidsdk.Statsig;
import com.statsig.androidsdk.StatsigOptions;
import com.statsig.androidsdk.StatsigUser;

import java.util.UUID;

/**
 * Starts the ad SDK and Statsig once per process. Statsig results are stored in static fields of
 * CJni and AdActivity.
 */
public class MyApplication extends Application implements IStatsigCallback {
    /**
     * Held in a static field so the manager lives as long as the process.
     */
    private static AppOpenManager appOpenManager;
    /**
     * Resets CJni.firebaseAbTestConfig to 0 and sets 1 only for "level4"; "level3", null and any
     * other value leave 0.
     */
    private void applyExperiment(String ab) {
        Log.e("fff", "applyExperiment");
        Log.e("fff", ab);
        CJni.firebaseAbTestConfig = 0;
        if ("level3".equals(ab)) {
            CJni.firebaseAbTestConfig = 0;
        } else if ("level4".equals(ab)) {
            CJni.firebaseAbTestConfig = 1;
        }

    }

    /**
     * Creates a random UUID on first call and stores it in app_prefs, so later calls and launches
     * return the same id until app data is cleared; apply saves in the background while the new id
     * is returned at once.
     */
    public static String getPlayerId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        String playerId = prefs.getString("player_id", null);
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
            prefs.edit().putString("player_id", playerId).apply();
        }
        Log.e("fff", "playerId:" + playerId);
        return playerId;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The completion listener is empty, so nothing waits for the ad SDK to finish setting up.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        appOpenManager = new AppOpenManager(this);

        StatsigOptions options = new StatsigOptions();
        options.setLoggingEnabled(true);

        StatsigUser user = new StatsigUser(getPlayerId(this));

        // Passes this as the callback, so Statsig calls onStatsigInitialize when setup finishes.
        Statsig.initializeAsync(
                this,
                AppConfig.statsigKey,
                user,
                this,
                options);

        Log.e("fff", "initializeAsync");
    }

    public void onStatsigInitialize(InitializationDetails details) {
        Log.e("fff", "onStatsigInitialize");

        // Reads parameter select of experiment jump, falling back to "level3", which
        // applyExperiment maps to 0.
        DynamicConfig myAwesomeExperiment = Statsig.getExperiment("jump");
        Log.e("fff", "ruleID: " + myAwesomeExperiment.getRuleID());
        String ab = myAwesomeExperiment.getString("select", "level3");
        applyExperiment(ab);
        Statsig.logEvent("app_open", 0.0);

        DynamicConfig gameConfig = Statsig.getConfig("game_config");
        // Each get supplies a default used when the config lacks the key: ad level 5, our-ad level
        // 10, frequency 90, package id 1, and 0.5 for every network weight below.
        CJni.gameConfigShowAdLevel = gameConfig.getInt("show_ads_level", 5);
        CJni.gameConfigShowOurAdLevel = gameConfig.getInt("show_our_ads_level", 10);
        CJni.gameConfigShowAdFrequency = gameConfig.getInt("show_ads_frequency", 90);
        CJni.gameConfigShowAdPackageid = gameConfig.getInt("big_ad_package_id", 1);

        AdActivity.admobWeight = gameConfig.getDouble("ad_network_weights.admob", 0.5);
        AdActivity.unityWeight = gameConfig.getDouble("ad_network_weights.unity", 0.5);
        AdActivity.admobRewardWeight = gameConfig.getDouble("re_ad_network_weights.admob", 0.5);
        AdActivity.unityRewardWeight = gameConfig.getDouble("re_ad_network_weights.unity", 0.5);

        Log.e("fff", "CJni.gameConfigShowAdLevel: " + CJni.gameConfigShowAdLevel);
        Log.e("fff", "CJni.gameConfigShowOurAdLevel: " + CJni.gameConfigShowOurAdLevel);
        Log.e("fff", "CJni.gameConfigShowAdPackageid: " + CJni.gameConfigShowAdPackageid);
        Log.e("fff", "admobWeight: " + AdActivity.admobWeight);
        Log.e("fff", "unityWeight: " + AdActivity.unityWeight);
        Log.e("fff", "admobRewardWeight: " + AdActivity.admobRewardWeight);
        Log.e("fff", "unityRewardWeight: " + AdActivity.unityRewardWeight);
    }

    /**
     * Re-applies only the jump experiment; the game_config fields keep the values read at
     * initialization.
     */
    public void onStatsigUpdateUser() {
        Log.e("fff", "onStatsigUpdateUser");

        DynamicConfig myAwesomeExperiment = Statsig.getExperiment("jump");
        String ab = myAwesomeExperiment.getString("select", "level3");
        applyExperiment(ab);
    }

    public void onStatsigInitialize() {
        Log.e("fff", "onStatsigInitialize1 09c9d92b-15fd-4e71-9005-3c2ac8c97c13");
    }
}
