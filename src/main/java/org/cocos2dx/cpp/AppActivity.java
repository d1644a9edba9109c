/*
 * Base game activity that lets content draw edge to edge and logs video completion.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import androidx.core.view.WindowCompat;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    private final String TAG = AppActivity.class.getSimpleName();

    /**
     * The base version only logs. Game overrides it to notify native code.
     */
    public void videoAdComplete() {
        Log.e("", "videoAdComplete");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // This runs before super.onCreate, so the setting is already in place when the Cocos2d-x
        // view is created.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
