// Stand-in for the cocos2d-x engine's helper: logs its initialisation.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxHelper {
    public static void init(Activity activity) {
        Log.i("Cocos2dxHelper", "init " + activity.getLocalClassName());
    }
}
