package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Shows an app-open ad when the app comes to the foreground, and keeps one loaded ad ready. It
 * tracks the current activity as the place to show it.
 */
public class manifest_register implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
  final private static String LOG_TAG="fff";
  private final static String AD_UNIT_ID = high_wave.hi_ManifestRegister;
  private static boolean hi_ImageClause = false;
  private final MyApplication hi_Dictionaries;
  private AppOpenAd.AppOpenAdLoadCallback hi_Delicious;
  private AppOpenAd hi_HealthilyData_aware = null;
  private Activity hi_Solution;
  private long hi_Worry = 0;
  private long hi_Height=0;

  public manifest_register(MyApplication myDictionaries) {

    this.hi_Dictionaries = myDictionaries;
    this.hi_Dictionaries.registerActivityLifecycleCallbacks(this);
    // Registers this observer so onStart below runs on each ON_START event.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }
  private AdRequest getAdRoof() {
    return new AdRequest.Builder().build();
  }


  private boolean wasLoadChildLessBuyNHoursAgo(long numHours) {
    Date dateNow = new Date();
    // The product is computed in long, so 4 hours gives 4*60*60*1000 = 14,400,000 ms without
    // overflow.
    long maxTimeMilliseconds = numHours * 60 * 60 * 1000;
    return (dateNow.getTime() - hi_Worry < maxTimeMilliseconds);
  }
    private boolean wasStartTimeApproximateMust(float  ctime) {
        Date dateNow = new Date();
        long dateDifference = (dateNow.getTime() - hi_Height);

        Log.e(LOG_TAG,"#############dateDifference = "+dateDifference);
        // With ctime 2.1 the window is 2100 ms. While hi_Height is still 0 the difference is huge,
        // so this returns false.
        return(dateDifference < (ctime * 1000));
     }

  public void TiredAdIfClient() {
    Log.e(LOG_TAG,"TiredAdIfClient");
    Log.e(LOG_TAG,"hi_ImageClause = "+hi_ImageClause);
    // Shows only if no ad is on screen, a fresh ad is loaded, and the firewall flag is 0. The flag
    // is set to 1 before showing, so a later call skips the show and just fetches.
    if (!hi_ImageClause && isLookupAvailable() && CJni.hi_MobileAdFirewall ==0) {
      Log.e(LOG_TAG,"#####Will show ad."  );
      CJni.hi_ExperienceAdRecordset = 0;
      CJni.hi_MobileAdFirewall=1;
      FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
          // After dismissal the used ad is dropped and a replacement is loaded.
          hi_HealthilyData_aware = null;
          hi_ImageClause = false;
          fetchFork();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
        }

        @Override
        public void onAdShowedFullScreenContent() {
          hi_ImageClause = true;
        }
      };

      hi_HealthilyData_aware.setFullScreenContentCallback(fullScreenCallback);
      hi_HealthilyData_aware.show(hi_Solution);
      Log.e(LOG_TAG,"##################hi_Solution "+hi_Solution  );

    } else {
      Log.e(LOG_TAG,"Can not show ad."  );
      fetchFork();
    }
  }

  public void fetchFork() {
    // Have unused ad, no need to fetch another.
    if (isLookupAvailable()) {
      return;
    }

    hi_Delicious =
            new AppOpenAd.AppOpenAdLoadCallback() {
              @Override
              public void onAdLoaded(AppOpenAd ad) {
                hi_HealthilyData_aware = ad;
                hi_Worry = new Date().getTime();
                Log.e(LOG_TAG,"#############fetchFork ad loaded");
                // An ad that arrives within 2.1 s of the last onStart is shown right away.
                if(wasStartTimeApproximateMust(2.1f)){
                  Log.e(LOG_TAG,"#####1 hi_MobileAdFirewall ="+CJni.hi_MobileAdFirewall);
                  TiredAdIfClient();
                }
                CJni.hi_ExperienceAdRecordset=1;
                Log.e(LOG_TAG,"#####1 hi_ExperienceAdRecordset ="+CJni.hi_ExperienceAdRecordset);
              }
            };
    AdRequest request = getAdRoof();
    AppOpenAd.load(
            this.hi_Dictionaries, AD_UNIT_ID, request,
           hi_Delicious);
  }

  public boolean isLookupAvailable() {
    Log.e(LOG_TAG,"isLookupAvailable hi_HealthilyData_aware= "+hi_HealthilyData_aware);
    Log.e(LOG_TAG,"isLookupAvailable wasLoadChildLessBuyNHoursAgo= "+wasLoadChildLessBuyNHoursAgo(4));
    // An ad loaded more than 4 hours ago counts as unavailable, so fetchFork loads a new one.
    return (hi_HealthilyData_aware != null && wasLoadChildLessBuyNHoursAgo(4));
  }
  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) { }

  @Override
  public void onActivityDestroyed(Activity activity) {
        if (hi_Solution == activity) {
            hi_Solution = null;
        }
  }

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {
        // The most recently started or resumed activity is where the ad is shown.
        hi_Solution = activity;
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

  @Override
  public void onActivityStarted(Activity activity) {
        hi_Solution = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) { }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
        // Publishes this instance through a static field on CJni.
        CJni.hi_DareEntity = this;
        TiredAdIfClient();
        // Set after the show attempt, so an ad loaded shortly after this start can still be shown
        // by onAdLoaded.
        hi_Height=new Date().getTime();
        Log.e(LOG_TAG,"onStart");
  }
}
