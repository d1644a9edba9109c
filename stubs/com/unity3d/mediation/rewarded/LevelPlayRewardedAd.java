// Stand-in for Unity LevelPlay's rewarded ad: an interstitial stand-in whose show also rewards.
package com.unity3d.mediation.rewarded;

import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;

public class LevelPlayRewardedAd extends LevelPlayInterstitialAd {
    public LevelPlayRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public void setListener(LevelPlayRewardedAdListener listener) {
        super.setListener(listener);
    }

    @Override
    protected void whileShown() {
        ((LevelPlayRewardedAdListener) listener).onAdRewarded(new LevelPlayReward(), new LevelPlayAdInfo());
    }
}
