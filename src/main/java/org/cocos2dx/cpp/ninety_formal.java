/*
 * Broadcast receiver whose onReceive does nothing with any intent it gets.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ninety_formal extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
