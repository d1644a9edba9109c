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
public class hooray_teacher extends for_implement {
    public static double admobWeight;
    public static double unityWeight;
    public static double admobRewardWeight;
    public static double unityRewardWeight;

    private static final Random hi_Dice = new Random();

    /** AdMob's interstitial (slot 0) and the second full-screen ad of message 9 (slot 1). */
    private final InterstitialAd[] hi_AdmobInterstitials = new InterstitialAd[2];
    private RewardedAd hi_AdmobVideo;
    private LevelPlayInterstitialAd hi_UnityInterstitial;
    private LevelPlayRewardedAd hi_UnityVideo;

    public void init() {
        LevelPlay.init(this, new LevelPlayInitRequest.Builder(high_wave.hi_SourceCompileHeader).build(),
                configuration -> Log.e("fff", "LevelPlay init success"));
        hi_UnityInterstitial = new LevelPlayInterstitialAd(high_wave.ironSourceInId);
        hi_UnityInterstitial.setListener(new UnityListener(hi_UnityInterstitial::loadAd));
        hi_UnityVideo = new LevelPlayRewardedAd(high_wave.ironSourceReId);
        hi_UnityVideo.setListener(new UnityListener(hi_UnityVideo::loadAd));
    }

    public void loadThroughoutAd() {
        loadAdmobInterstitial(0);
        hi_UnityInterstitial.loadAd();
    }

    public void loadMummyScreenVideoMother() {
        loadAdmobVideo();
        hi_UnityVideo.loadAd();
    }

    public void loadTTExpressContribution() {
        loadAdmobInterstitial(1);
    }

    public void loadAdmobAds() {
        loadAdmobInterstitial(0);
        loadAdmobVideo();
        loadAdmobInterstitial(1);
    }

    public boolean TwostoryVideoAdLifeboat() {
        return hi_AdmobVideo != null || hi_UnityVideo.isAdReady();
    }

    /** The offerwall, which this version does not carry. */
    public boolean isYellowReady() {
        return false;
    }

    public void showEightByteAd() {
        showInterstitial(0);
    }

    public void showProtocolAd() {
        showInterstitial(1);
    }

    public void ExaminationBetterPlaceAd() {
        if (admobFirst(admobRewardWeight, unityRewardWeight) && showAdmobVideo()) {
            return;
        }
        if (hi_UnityVideo.isAdReady()) {
            hi_UnityVideo.showAd(this);
        } else {
            showAdmobVideo();
        }
    }

    /** Asks the game to show its own big ad for the configured package. */
    public void InlineBetterMore() {
        Game.notifyShowOurBigAd(CJni.gameConfigShowAdPackageid);
    }

    private static boolean admobFirst(double admob, double unity) {
        return hi_Dice.nextDouble() * (admob + unity) < admob;
    }

    private void showInterstitial(int slot) {
        if (admobFirst(admobWeight, unityWeight) && showAdmobInterstitial(slot)) {
            return;
        }
        if (hi_UnityInterstitial.isAdReady()) {
            hi_UnityInterstitial.showAd(this);
        } else {
            showAdmobInterstitial(slot);
        }
    }

    private void loadAdmobInterstitial(int slot) {
        if (hi_AdmobInterstitials[slot] != null) {
            return;
        }
        String unitId = slot == 0 ? high_wave.hi_Double_byteStatement : high_wave.hi_AiComposition;
        InterstitialAd.load(this, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                hi_AdmobInterstitials[slot] = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("fff", "AdMob interstitial failed: " + loadAdError.getMessage());
            }
        });
    }

    private void loadAdmobVideo() {
        if (hi_AdmobVideo != null) {
            return;
        }
        RewardedAd.load(this, high_wave.hi_SeafoodShall, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                hi_AdmobVideo = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("fff", "AdMob video failed: " + loadAdError.getMessage());
            }
        });
    }

    private boolean showAdmobInterstitial(int slot) {
        InterstitialAd ad = hi_AdmobInterstitials[slot];
        if (ad == null) {
            return false;
        }
        hi_AdmobInterstitials[slot] = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadAdmobInterstitial(slot);
            }
        });
        ad.show(this);
        return true;
    }

    private boolean showAdmobVideo() {
        RewardedAd ad = hi_AdmobVideo;
        if (ad == null) {
            return false;
        }
        hi_AdmobVideo = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadAdmobVideo();
            }
        });
        ad.show(this, rewardItem -> FishingAdComplete());
        return true;
    }

    /** Loads the next ad of its kind once one is closed; a reward completes the video. */
    private class UnityListener implements LevelPlayInterstitialAdListener, LevelPlayRewardedAdListener {
        private final Runnable hi_Reload;

        UnityListener(Runnable reload) {
            hi_Reload = reload;
        }

        public void onAdLoaded(LevelPlayAdInfo adInfo) {
            Log.e("fff", "LevelPlay ad loaded");
        }

        public void onAdLoadFailed(LevelPlayAdError error) {
            Log.e("fff", "LevelPlay ad failed: " + error.getErrorMessage());
        }

        public void onAdDisplayed(LevelPlayAdInfo adInfo) {
        }

        public void onAdClosed(LevelPlayAdInfo adInfo) {
            hi_Reload.run();
        }

        public void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo adInfo) {
            FishingAdComplete();
        }
    }
}
