/*
 * Public mutable statics. Readers take them at different times, so a change takes effect only for
 * reads made after it. AdActivity reads the AdMob unit ids on each load and the LevelPlay ids only
 * in init. AppOpenManager copies appOpenAdId into a static final once, so a later change to
 * appOpenAdId does not reach it.
 */
package org.cocos2dx.cpp;

/**
 * Static app-wide settings read by other classes.
 */
public class AppConfig {

    public static boolean hi_RecordPod = true;
    public static boolean hi_Pile = true;

    public static int hi_Disassembler = 1;
    public static int hi_Sell = 2;
    public static int hi_Algorithm = 0;
    public static int hi_Cursor = 0;
    public static int hi_Adapter = 0;
    public static int hi_Wave = 0;

    /**
     * Used as the prefix of the notification intent action, giving "119_NOTIFICATION_MESSAGE".
     */
    public static String hi_Somebody = "119";
    public static String hi_Wonderful = "";

    /**
     * Passed to LevelPlay.init in AdActivity.init.
     */
    public static String ironSourceAppKey = "YOUR_AD_APP_KEY";
    public static String hi_Health = "YOUR_AD_SDK_ID";
    public static boolean hi_IcecreamNecessaryAds = false;

    /**
     * Read on every slot-0 load, so changing it before a load changes the unit that load requests.
     */
    public static String admobInterstitialId = "YOUR_ADMOB_UNIT_ID_1";
    public static String admobVideoId = "YOUR_ADMOB_UNIT_ID_2";
    /**
     * This is the AdMob unit for interstitial slot 1, used by loadTTExpressAd and loadAdmobAds.
     */
    public static String admobExpressId = "YOUR_ADMOB_UNIT_ID_3";
    public static String hi_Passport = "YOUR_ADMOB_UNIT_ID_4";
    public static String hi_Local = "YOUR_ADMOB_UNIT_ID_5";
    /**
     * Copied into AppOpenManager.AD_UNIT_ID when that class is initialised.
     */
    public static String appOpenAdId = "YOUR_ADMOB_UNIT_ID_6";
    public static String hi_LiverpoolTeach = "YOUR_ADMOB_UNIT_ID_7";

    /**
     * Holds the same value as hi_Local.
     */
    public static String id = "YOUR_ADMOB_UNIT_ID_5";
    public static String hi_TechnologyVolatileId =  "YOUR_AD_SLOT_ID_1";
    public static String hi_CokeMachine =  "YOUR_AD_SLOT_ID_2";
    public static String hi_EveryClsId =  "YOUR_AD_SLOT_ID_3";
    public static String hi_InProjectCladssical = "YOUR_AD_APP_ID";

    public static boolean hi_TeacherHooray = false;

    /**
     * Client key passed to Statsig.initializeAsync in MyApplication.
     */
    public static String statsigKey = "YOUR_STATSIG_CLIENT_KEY";

    /**
     * Read only when AdActivity.init creates the LevelPlay ad objects.
     */
    public static String ironSourceInId = "YOUR_IRONSOURCE_IN_ID";
    public static String ironSourceReId = "YOUR_IRONSOURCE_RE_ID";
}
