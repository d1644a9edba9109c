/*
 * Both networks' ads are kept loaded so either can serve a show. AdMob ads sit in fields, and the
 * show path clears a field before showing. LevelPlay ads stay inside their SDK objects, and
 * UnityListener reloads them on close. init must run before any LevelPlay load, readiness check or
 * show, since it creates unityInterstitial and unityVideo. A reward from either network ends in
 * videoAdComplete.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import java.util.Random;

/**
 * Ads of the game screen from two networks, AdMob and Unity LevelPlay. Each show picks its network
 * in proportion to the two weights of its kind, which MyApplication sets from the remote config,
 * and falls back to the other network when the picked one has no ad ready. After an ad is shown,
 * the next one of that kind is loaded.
 */
public class AdActivity extends AppActivity {
    /**
     * Only the ratio of the pair matters: with 3 and 1, admobFirst returns true for about three
     * shows in four.
     */
    public static double admobWeight;
    public static double unityWeight;
    /**
     * Used only by showVideoAd, so videos can be split between the networks differently from
     * interstitials.
     */
    public static double admobRewardWeight;
    public static double unityRewardWeight;

    /**
     * One generator serves every weighted pick of every instance.
     */
    private static final Random dice = new Random();

    /** AdMob's interstitial (slot 0) and the second full-screen ad of message 9 (slot 1). */
    private final InterstitialAd[] admobInterstitials = new InterstitialAd[2];
    /**
     * Null means no AdMob video is loaded, or the loaded one has already been taken by
     * showAdmobVideo.
     */
    private RewardedAd admobVideo;
    private LevelPlayInterstitialAd unityInterstitial;
    private LevelPlayRewardedAd unityVideo;

    public void init() {
        LevelPlay.init(this, new LevelPlayInitRequest.Builder(AppConfig.ironSourceAppKey).build(),
                configuration -> Log.e("fff", "LevelPlay init success"));
        unityInterstitial = new LevelPlayInterstitialAd(AppConfig.ironSourceInId);
        // Each listener holds its own ad object's loadAd, so closing an ad reloads only that kind.
        unityInterstitial.setListener(new UnityListener(unityInterstitial::loadAd));
        unityVideo = new LevelPlayRewardedAd(AppConfig.ironSourceReId);
        unityVideo.setListener(new UnityListener(unityVideo::loadAd));
    }

    /**
     * A slot-0 AdMob ad that is still held is kept, and no second AdMob load starts.
     */
    public void loadInterstitialAd() {
        loadAdmobInterstitial(0);
        unityInterstitial.loadAd();
    }

    public void loadVideoAd() {
        loadAdmobVideo();
        unityVideo.loadAd();
    }

    /**
     * Only AdMob is loaded here; a slot-1 show can still fall back to the one LevelPlay
     * interstitial.
     */
    public void loadTTExpressAd() {
        loadAdmobInterstitial(1);
    }

    public void loadAdmobAds() {
        loadAdmobInterstitial(0);
        loadAdmobVideo();
        loadAdmobInterstitial(1);
    }

    /**
     * A held AdMob video counts as ready whatever its age.
     */
    public boolean isVideoAdReady() {
        return admobVideo != null || unityVideo.isAdReady();
    }

    /** The offerwall, which this version does not carry. */
    public boolean isOfferwallReady() {
        return false;
    }

    public void showInterstitialAd() {
        showInterstitial(0);
    }

    public void showTTExpressAd() {
        showInterstitial(1);
    }

    public void showVideoAd() {
        // If the pick favours LevelPlay, showAdmobVideo is not called here. If AdMob is picked but
        // has no video, LevelPlay is tried next. If LevelPlay is not ready either, the second
        // showAdmobVideo also returns false and nothing is shown.
        if (admobFirst(admobRewardWeight, unityRewardWeight) && showAdmobVideo()) {
            return;
        }
        if (unityVideo.isAdReady()) {
            unityVideo.showAd(this);
        } else {
            showAdmobVideo();
        }
    }

    /** Asks the game to show its own big ad for the configured package. */
    public void showMore() {
        Game.notifyShowOurBigAd(CJni.gameConfigShowAdPackageid);
    }

    private static boolean admobFirst(double admob, double unity) {
        // nextDouble is in [0, 1). With weights 1 and 0 the test is x < 1, so it is always true.
        // With 0 and 1 it is x < 0, so it is never true. With both weights 0 it is false, so
        // LevelPlay goes first.
        return dice.nextDouble() * (admob + unity) < admob;
    }

    /**
     * The slot picks only the AdMob unit; LevelPlay has a single interstitial for both slots.
     */
    private void showInterstitial(int slot) {
        if (admobFirst(admobWeight, unityWeight) && showAdmobInterstitial(slot)) {
            return;
        }
        if (unityInterstitial.isAdReady()) {
            unityInterstitial.showAd(this);
        } else {
            showAdmobInterstitial(slot);
        }
    }

    private void loadAdmobInterstitial(int slot) {
        // A held ad is kept until a show takes it, so loads never replace an unshown ad.
        if (admobInterstitials[slot] != null) {
            return;
        }
        // Slot 0 uses the interstitial unit and slot 1 the express unit; the array has just these
        // two slots.
        String unitId = slot == 0 ? AppConfig.admobInterstitialId : AppConfig.admobExpressId;
        InterstitialAd.load(this, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The ad becomes visible to the show paths only from here.
                admobInterstitials[slot] = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The slot stays null, and this callback does not retry. The next try comes from a
                // load call or from a dismissal.
                Log.e("fff", "AdMob interstitial failed: " + loadAdError.getMessage());
            }
        });
    }

    private void loadAdmobVideo() {
        if (admobVideo != null) {
            return;
        }
        RewardedAd.load(this, AppConfig.admobVideoId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                admobVideo = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("fff", "AdMob video failed: " + loadAdError.getMessage());
            }
        });
    }

    private boolean showAdmobInterstitial(int slot) {
        InterstitialAd ad = admobInterstitials[slot];
        if (ad == null) {
            return false;
        }
        // The field is cleared before show, so a second show call while this ad is up finds
        // nothing to show.
        admobInterstitials[slot] = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The slot is null by now, so the guard in loadAdmobInterstitial lets the reload
                // through.
                loadAdmobInterstitial(slot);
            }
        });
        ad.show(this);
        return true;
    }

    private boolean showAdmobVideo() {
        RewardedAd ad = admobVideo;
        if (ad == null) {
            return false;
        }
        admobVideo = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadAdmobVideo();
            }
        });
        // The reward and the reload are separate: the reward comes through this listener, and the
        // next load comes on dismissal.
        ad.show(this, rewardItem -> videoAdComplete());
        return true;
    }

    /** Loads the next ad of its kind once one is closed; a reward completes the video. */
    private class UnityListener implements LevelPlayInterstitialAdListener, LevelPlayRewardedAdListener {
        /**
         * This is the bound loadAd of the ad object that this listener was set on in init.
         */
        private final Runnable reload;

        UnityListener(Runnable reload) {
            this.reload = reload;
        }

        public void onAdLoaded(LevelPlayAdInfo adInfo) {
            Log.e("fff", "LevelPlay ad loaded");
        }

        public void onAdLoadFailed(LevelPlayAdError error) {
            Log.e("fff", "LevelPlay ad failed: " + error.getErrorMessage());
        }

        public void onAdDisplayed(LevelPlayAdInfo adInfo) {
        }

        /**
         * Loading happens on close, not on display, so the ad on screen is not replaced while it
         * is up.
         */
        public void onAdClosed(LevelPlayAdInfo adInfo) {
            reload.run();
        }

        public void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo adInfo) {
            // This is the same completion path that AdMob's reward listener uses.
            videoAdComplete();
        }
    }
}
