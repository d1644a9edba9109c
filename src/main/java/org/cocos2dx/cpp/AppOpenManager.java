/*
 * Loads and shows Google Mobile Ads app-open ads when the app process comes to the foreground. The
 * constructor subscribes to activity callbacks, which track the activity to show on, and to
 * process lifecycle events, whose onStart tries to show an ad. When no usable ad exists, fetchAd
 * loads one, and the load callback shows it at once if it arrived within 2.1 s of the last start.
 * The static isShowingAd and the CJni flags hi_MobileAdFirewall and hi_ExperienceAdRecordset are
 * shared state that gate or record each show.
 */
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

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
  final private static String LOG_TAG="fff";
  private final static String AD_UNIT_ID = AppConfig.appOpenAdId;
  /**
   * Set to true once the ad is on screen and back to false on dismissal, so a second show cannot
   * start meanwhile.
   */
  private static boolean isShowingAd = false;
  private final MyApplication myApplication;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private AppOpenAd appOpenAd = null;
  private Activity currentActivity;
  /**
   * Epoch milliseconds when appOpenAd was loaded; stays 0 until the first load.
   */
  private long loadTime = 0;
  /**
   * Epoch milliseconds of the last process ON_START; while it is 0, no loaded ad is shown
   * automatically.
   */
  private long startTime=0;

  public AppOpenManager(MyApplication myApplication) {

    this.myApplication = myApplication;
    // Both registrations are needed: without them currentActivity is never set and onStart never
    // runs.
    this.myApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }
  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }


  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    Date dateNow = new Date();
    // For example, 4 hours gives 4 * 3600 * 1000 = 14,400,000 ms.
    long maxTimeMilliseconds = numHours * 60 * 60 * 1000;
    return (dateNow.getTime() - loadTime < maxTimeMilliseconds);
  }
    private boolean wasStartTimeLessThanSecondsAgo(float  ctime) {
        Date dateNow = new Date();
        long dateDifference = (dateNow.getTime() - startTime);

        Log.e(LOG_TAG,"#############dateDifference = "+dateDifference);
        // With ctime 2.1 the window is 2100 ms. While startTime is still 0 the difference is huge,
        // so this returns false.
        return(dateDifference < (ctime * 1000));
     }

  public void showAdIfAvailable() {
    Log.e(LOG_TAG,"showAdIfAvailable");
    Log.e(LOG_TAG,"isShowingAd = "+isShowingAd);
    // Showing needs no ad on screen, a loaded ad under 4 hours old, and hi_MobileAdFirewall at 0,
    // which is set to 1 just below.
    if (!isShowingAd && isAdAvailable() && CJni.hi_MobileAdFirewall ==0) {
      Log.e(LOG_TAG,"#####Will show ad."  );
      CJni.hi_ExperienceAdRecordset = 0;
      CJni.hi_MobileAdFirewall=1;
      FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
          // Clearing the ad makes isAdAvailable false, so the fetchAd call that follows loads a
          // fresh one.
          appOpenAd = null;
          isShowingAd = false;
          fetchAd();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
        }

        @Override
        public void onAdShowedFullScreenContent() {
          isShowingAd = true;
        }
      };

      appOpenAd.setFullScreenContentCallback(fullScreenCallback);
      appOpenAd.show(currentActivity);
      Log.e(LOG_TAG,"##################currentActivity "+currentActivity  );

    } else {
      Log.e(LOG_TAG,"Can not show ad."  );
      // When nothing can be shown, a load starts; fetchAd returns early if a usable ad is already
      // held.
      fetchAd();
    }
  }

  public void fetchAd() {
    // Have unused ad, no need to fetch another.
    if (isAdAvailable()) {
      return;
    }

    loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {
              @Override
              public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = new Date().getTime();
                Log.e(LOG_TAG,"#############fetchAd ad loaded");
                // The ad shows straight away only if this load finished within 2100 ms of the last
                // onStart.
                if(wasStartTimeLessThanSecondsAgo(2.1f)){
                  Log.e(LOG_TAG,"#####1 hi_MobileAdFirewall ="+CJni.hi_MobileAdFirewall);
                  showAdIfAvailable();
                }
                // Set after every successful load, whether or not the ad was shown.
                CJni.hi_ExperienceAdRecordset=1;
                Log.e(LOG_TAG,"#####1 hi_ExperienceAdRecordset ="+CJni.hi_ExperienceAdRecordset);
              }
            };
    AdRequest request = getAdRequest();
    AppOpenAd.load(
            this.myApplication, AD_UNIT_ID, request,
           loadCallback);
  }

  public boolean isAdAvailable() {
    Log.e(LOG_TAG,"isAdAvailable appOpenAd= "+appOpenAd);
    Log.e(LOG_TAG,"isAdAvailable wasLoadTimeLessThanNHoursAgo= "+wasLoadTimeLessThanNHoursAgo(4));
    // An ad loaded more than 4 hours ago counts as unavailable, so fetchAd loads a new one.
    return (appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4));
  }
  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) { }

  @Override
  public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the destroyed activity is the one being tracked, so a
        // later resume keeps working.
        if (currentActivity == activity) {
            currentActivity = null;
        }
  }

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {
        // The most recently resumed or started activity is the one ads are shown on.
        currentActivity = activity;
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

  @Override
  public void onActivityStarted(Activity activity) {
        currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) { }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
        // Showing is attempted before startTime is updated, so a load started here shows only if
        // its callback lands within 2.1 s of this timestamp.
        CJni.appOpenManager = this;
        showAdIfAvailable();
        startTime=new Date().getTime();
        Log.e(LOG_TAG,"onStart");
  }
}
