package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import androidx.core.view.WindowCompat;

import org.cocos2dx.lib.Cocos2dxActivity;

public class for_implement extends Cocos2dxActivity {

    private final String TAG = for_implement.class.getSimpleName();

    /**
     * The base version only logs. Game overrides it to notify native code.
     */
    public void FishingAdComplete() {
        Log.e("", "FishingAdComplete");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
