/*
 * Hosts the Cocos2d-x game view as a BillingActivity and turns integer message codes into Android
 * actions. onCreate shows a full-screen splash image, stores the start time and starts a
 * self-repeating one-second tick on GameHandler. The tick count drives delayed startup work
 * (helper init, splash removal, ad loading) and periodic readiness reports to native code. Calls
 * from native code come in through cppMsgSendToJava, which posts the code to the same handler, so
 * each action runs on the handler's thread. The fields count, lastShowAd and showVideo are kept by
 * handleMessage. The static native methods carry results back.
 */
package org.cocos2dx.cpp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.statsig.androidsdk.Statsig;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

import solitaire.girl.dress.up.R;

public class Game extends BillingActivity {

    /**
     * Bound to the looper of the thread that runs onCreate, so posted messages are handled there;
     * it is created in onCreate, so cppMsgSendToJava must not be called before that.
     */
    GameHandler handler;

    private ImageView splashView = null;

    /**
     * Number of one-second ticks handled so far; it becomes 1 about a second after onCreate and is
     * the clock for startup steps and ad spacing.
     */
    int count = 0;
    /**
     * Tick count when an interstitial or express ad was last shown; 0 means none yet, which lets
     * the first request through at once.
     */
    int lastShowAd = 0;

    /**
     * Set by message 8 and cleared by the next tick, which then shows the video ad, so the ad
     * appears up to about a second after the request.
     */
    boolean showVideo = false;

    public static native void sendVideoStatus(int number);
    public static native void sendOfferwallStatus(int number);
    public static native void notifyItemBought(int number);
    public static native void notifyOfferwallCoinsGot(int number);
    public static native int getLevel();

    public static native void notifyShowOurBigAd(int number);

    public static native void sendVideoWatched(String wsg);
    /**
     * Divides dp by the screen density and adds 0.5 before truncating, rounding half up; with dp
     * 90 and density 3.0 it returns (int) 30.5 = 30.
     */
    public static int Linker(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp / scale + 0.5f);
    }

    /**
     * Covers the whole window with the bg drawable stretched by FIT_XY; the view is kept in
     * splashView so hideSplash can find it later.
     */
    private void showSplash() {
        splashView = new ImageView(this);
        splashView.setImageResource(R.drawable.bg);
        splashView.setScaleType(ImageView.ScaleType.FIT_XY);

        this.addContentView(
                splashView,
                new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT));
    }

    /**
     * Notification channels exist only from Android O, so older versions skip this; the app name
     * serves as channel id, name and description.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate builds the view, so the game starts full
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // From Android P, lets content extend into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attrs);
        }

        // Immersive sticky hides the status and navigation bars and lets them reappear briefly on
        // a swipe, while the layout flags keep the content size fixed when they do.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // The background image is added before super.onCreate. It stays visible until hideSplash
        // hides it on the fourth tick.
        showSplash();
        super.onCreate(savedInstanceState);

        handler = new GameHandler();

        // Starts the tick loop: GameHandler re-posts code 20000 each time it handles it, once a
        // second until onDestroy clears the queue.
        Message message = new Message();
        message.what = 20000;
        handler.sendMessageDelayed(message, 1000);

        // Must be set before tick 3, which passes CJni.gameActivity to Cocos2dxHelper.init.
        CJni.gameActivity = this;

        init();

        createNotificationChannel();

        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        // commit writes synchronously, so start_time is on disk before the method goes on.
        SharedPreferences sharedPreferences = getSharedPreferences("config",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("start_time", currentTime);
        editor.commit();


        // Moves the calendar to a fixed time on the same day: before 08:00 it becomes 10:00:00,
        // otherwise 20:00:00; 07:30 gives 10:00 and 14:15 gives 20:00.
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        if (currentHour < 8) {
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

        }
        Intent intent = new Intent(getApplicationContext(), ninety_formal.class);
        intent.setAction(AppConfig.hi_Somebody + "_NOTIFICATION_MESSAGE");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every pending message, including the next 20000 tick, so the loop stops and no
        // handler code runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);

        // Stops the Statsig client that MyApplication started.
        Statsig.shutdown();
    }

    /**
     * Hands the code to GameHandler instead of acting directly, so each action below runs on the
     * handler's thread in arrival order.
     */
    public void cppMsgSendToJava(int msgID) {

        Message message = new Message();
        message.what = msgID;
        handler.sendMessage(message);
    }

    public void winLevel(int level) {
    }

    /**
     * Loads the video, interstitial and express ads; called at tick 5 and on message 201.
     */
    public void loadTTAds() {
        Log.e("fff", "#############################loadTTAds#######################");

        loadVideoAd();
        loadInterstitialAd();
        loadTTExpressAd();
    }

    /**
     * The null check covers a call before showSplash; hiding again on tick 5 after tick 4 changes
     * nothing.
     */
    public void hideSplash() {
        if (splashView != null) {
            splashView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the purchased item number on to native code through notifyItemBought.
     */
    public static void notifyBuySuccess(int i) {
        Log.e("fff", "#####notifyBuySuccess = " + i);
        notifyItemBought(i);
    }

    /**
     * Passes i on to native code through notifyOfferwallCoinsGot.
     */
    public static void notifyGameReferentialTakeaway(int i) {
        Log.e("fff", "#####notifyGameReferentialTakeaway = " + i);
        notifyOfferwallCoinsGot(i);
    }

    /**
     * Only logs the string; nothing is sent anywhere else.
     */
    public static void sendStatistics(String str) {
        Log.e("fff", "sendStatistics" + str);
    }

    public void ShirtPlayApp(final String str) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + str));

        startActivity(viewIntent);
    }

    /**
     * Keeps the base handling from super, then tells native code that a video was watched.
     */
    @Override
    public void videoAdComplete() {
        super.videoAdComplete();
        Log.e("videoAdComplete", "videoAdComplete");
        sendVideoWatched("");
    }

    class GameHandler extends Handler {
        public GameHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 此处可以更新UI
            try {
                // Tick schedule by count: 3 inits Cocos2dxHelper, 4 and 5 hide the splash, 5 loads
                // ads, and 5, 8, 11 and so on report video and offerwall readiness.
                if (msg.what == 20000) {
                    // The re-post comes first, so a step below that throws does not stop the loop.
                    Message message = new Message();
                    message.what = 20000;
                    handler.sendMessageDelayed(message, 1000);
                    count++;
                    if (count > 3 && count <= 5) {
                        hideSplash();
                    }

                    if (count == 3) {
                        // Exceptions from the helper init are swallowed so the rest of the tick
                        // still runs.
                        try {
                            Cocos2dxHelper.init(CJni.gameActivity);
                        } catch (Exception e) {
                        }
                    }


                    if (count == 5)
                        loadTTAds();
                    // count % 3 == 2 from 5 on picks ticks 5, 8, 11, ..., about every three
                    // seconds; each status is 1 when ready and 0 otherwise.
                    if (count % 3 == 2 && count >= 5) {
                        if (isVideoAdReady()) {
                            sendVideoStatus(1);
                        } else {
                            sendVideoStatus(0);
                        }
                        if (isOfferwallReady()) {
                            sendOfferwallStatus(1);
                        } else {
                            sendOfferwallStatus(0);
                        }
                    }
                    if (showVideo) {
                        showVideo = false;
                        showVideoAd();
                    }
                } else if (msg.what == 0) {
                    Log.e("fff", "##### show good");

                    String appPackageName = getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName));
                    startActivity(intent);
                } else if (msg.what == 1) {
                    // Shares a text built from the content string, the app name and the Play Store
                    // link for this package through a chooser titled by R.string.title.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            getResources().getString(R.string.subject));
                    String sharetext = getResources().getString(R.string.content)
                            + " " + getResources().getString(R.string.app_name)
                            + " \n https://play.google.com/store/apps/details?id="
                            + getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, sharetext);
                    startActivity(Intent.createChooser(intent, getResources()
                            .getString(R.string.title)));
                } else if (msg.what == 2) {
                    // Closes the activity; onDestroy then stops the tick loop.
                    finish();
                } else if (msg.what == 6) {
                    Log.e("fff", "##### show rate");
                } else if (msg.what == 7) {
                    Log.e("fff", "##### show more");

                    showMore();
                } else if (msg.what == 30) {
                    String appPackageName = getPackageName();

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName));
                    startActivity(intent);
                } else if (msg.what == 35) {
                    Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");

                        // The app-open manager may still be null, in which case the request is
                        // dropped.
                        if (CJni.appOpenManager != null) {
                            CJni.appOpenManager.showAdIfAvailable();
                        }
                } else if (msg.what == 3) {
                    Log.e("fff", "##### show ad");
                    // Shows an interstitial only when more than 20 ticks, about 20 seconds, have
                    // passed since the last ad; with lastShowAd 10, ticks up to 30 are refused and
                    // 31 passes. Code 9 uses the same counter, so the two ad kinds space each
                    // other.
                    if (count - lastShowAd > 20 || lastShowAd == 0) {
                        showInterstitialAd();
                        lastShowAd = count;
                    }
                } else if (msg.what == 8) {
                    Log.e("fff", "##### show video ad");
                    // Only raises the flag; the next tick shows the ad.
                    showVideo = true;
                } else if (msg.what == 9) {
                    if (count - lastShowAd > 20 || lastShowAd == 0) {
                        showTTExpressAd();
                        lastShowAd = count;
                    }
                } else if (msg.what == 10) {
                    Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");
                } else if (msg.what == 201) {
                    // Loads the same ads as tick 5, plus the AdMob ads.
                    loadTTAds();
                    Log.e("fff", "#####  ANDROID_MSG_LOAD_ADS?????????????");
                    loadAdmobAds();
                } else {
                    // Purchase codes map to item numbers by subtracting 50: 51 to 89 give items 1
                    // to 39 one by one, 90 to 109 give 40 to 59 by the formula, so 95 buys item
                    // 45; any other code does nothing.
                    if (msg.what == 51) {
                        buyItem(1);
                    } else if (msg.what == 52) {
                        buyItem(2);
                    } else if (msg.what == 53) {
                        buyItem(3);
                    } else if (msg.what == 54) {
                        buyItem(4);
                    } else if (msg.what == 55) {
                        buyItem(5);
                    } else if (msg.what == 56) {
                        buyItem(6);
                    } else if (msg.what == 57) {
                        buyItem(7);
                    } else if (msg.what == 58) {
                        buyItem(8);
                    } else if (msg.what == 59) {
                        buyItem(9);
                    } else if (msg.what == 60) {
                        buyItem(10);
                    } else if (msg.what == 61) {
                        buyItem(11);
                    } else if (msg.what == 62) {
                        buyItem(12);
                    } else if (msg.what == 63) {
                        buyItem(13);
                    } else if (msg.what == 64) {
                        buyItem(14);
                    } else if (msg.what == 65) {
                        buyItem(15);
                    } else if (msg.what == 66) {
                        buyItem(16);
                    } else if (msg.what == 67) {
                        buyItem(17);
                    } else if (msg.what == 68) {
                        buyItem(18);
                    } else if (msg.what == 69) {
                        buyItem(19);
                    } else if (msg.what == 70) {
                        buyItem(20);
                    } else if (msg.what == 71) {
                        buyItem(21);
                    } else if (msg.what == 72) {
                        buyItem(22);
                    } else if (msg.what == 73) {
                        buyItem(23);
                    } else if (msg.what == 74) {
                        buyItem(24);
                    } else if (msg.what == 75) {
                        buyItem(25);
                    } else if (msg.what == 76) {
                        buyItem(26);
                    } else if (msg.what == 77) {
                        buyItem(27);
                    } else if (msg.what == 78) {
                        buyItem(28);
                    } else if (msg.what == 79) {
                        buyItem(29);
                    } else if (msg.what == 80) {
                        buyItem(30);
                    } else if (msg.what == 81) {
                        buyItem(31);
                    } else if (msg.what == 82) {
                        buyItem(32);
                    } else if (msg.what == 83) {
                        buyItem(33);
                    } else if (msg.what == 84) {
                        buyItem(34);
                    } else if (msg.what == 85) {
                        buyItem(35);
                    } else if (msg.what == 86) {
                        buyItem(36);
                    } else if (msg.what == 87) {
                        buyItem(37);
                    } else if (msg.what == 88) {
                        buyItem(38);
                    } else if (msg.what == 89) {
                        buyItem(39);
                    }else if (msg.what >= 90 && msg.what <= 109) {
                        buyItem(msg.what - 50);
                    }
                }
            }catch (Exception e){
                // An exception from any action is logged with its code and swallowed, so one
                // failing message neither crashes the app nor blocks later ones.
                Log.e("fff", "handleMessage " + msg.what, e);
            }
        }

    }
}
