// Stand-in for Unity LevelPlay's interstitial ad. A load answers on the main looper, loaded for a
// non-empty ad unit and failed for an empty one; a show of a ready ad answers displayed, then closed.
package com.unity3d.mediation.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class LevelPlayInterstitialAd {
    private final String adUnitId;
    protected LevelPlayInterstitialAdListener listener;
    private boolean ready;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(new LevelPlayAdError("no ad unit id"));
            } else {
                ready = true;
                listener.onAdLoaded(new LevelPlayAdInfo());
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        Log.i("LevelPlay", getClass().getSimpleName() + " shown " + adUnitId);
        listener.onAdDisplayed(new LevelPlayAdInfo());
        whileShown();
        Log.i("LevelPlay", getClass().getSimpleName() + " closed " + adUnitId);
        listener.onAdClosed(new LevelPlayAdInfo());
    }

    protected void whileShown() {
    }
}
