package org.cocos2dx.cpp;

import android.app.Activity;

/**
 * Static state shared between the activity, the app-open ad and the remote config; the C++ game
 * reads its int fields.
 */
public class CJni {
    /** The game activity, passed to Cocos2dxHelper.init on the third tick. */
    public static Activity gameActivity;
    /** The app-open ad manager, set on each ON_START; message 35 shows its ad. */
    public static AppOpenManager appOpenManager;
    /** 1 once an app-open ad has been shown in this run. */
    public static int hi_MobileAdFirewall = 0;
    /** 1 while a loaded app-open ad has not been shown. */
    public static int hi_ExperienceAdRecordset = 0;

    /** Experiment "jump": 1 for select level4, else 0. */
    public static int firebaseAbTestConfig = 0;
    public static int gameConfigShowAdLevel;
    public static int gameConfigShowOurAdLevel;
    public static int gameConfigShowAdFrequency;
    public static int gameConfigShowAdPackageid;
}
