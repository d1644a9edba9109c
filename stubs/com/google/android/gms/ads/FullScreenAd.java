// Stand-in for AdMob (an ad service, not rebuilt): what its full-screen ads share. A load answers on
// the main looper, loaded for a non-empty ad unit and failed for an empty one; a show answers shown,
// then dismissed.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FullScreenAd {
    final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <T extends FullScreenAd> void answerLoad(T ad, AdLoadCallback<T> loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad.adUnitId == null || ad.adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError("no ad unit id"));
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad, runs whileShown, then dismisses it. */
    protected void present(Runnable whileShown) {
        Log.i("AdMob", getClass().getSimpleName() + " shown " + adUnitId);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        whileShown.run();
        Log.i("AdMob", getClass().getSimpleName() + " dismissed " + adUnitId);
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
