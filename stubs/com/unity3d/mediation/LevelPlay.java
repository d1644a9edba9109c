// Stand-in for Unity LevelPlay (ironSource), an ad service not rebuilt here: its initialisation,
// which succeeds on the main looper.
package com.unity3d.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class LevelPlay {
    public static void init(Context context, LevelPlayInitRequest initRequest, LevelPlayInitListener initListener) {
        Log.i("LevelPlay", "init " + initRequest.getAppKey());
        new Handler(Looper.getMainLooper()).post(
                () -> initListener.onInitSuccess(new LevelPlayConfiguration()));
    }
}
