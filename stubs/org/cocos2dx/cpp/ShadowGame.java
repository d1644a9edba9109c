// Stand-in for the C++ game behind Game's native methods: a Robolectric shadow that logs each call
// (tag "native"). It is registered in src/test/resources/robolectric.properties.
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Game.class)
public class ShadowGame extends ShadowActivity {

    /**
     * Logs the method and argument joined by a space, e.g. notifyOfferwallCoinsGot 7; no game
     * state changes.
     */
    private static void call(String method, Object argument) {
        Log.i("native", method + " " + argument);
    }

    @Implementation
    public static void sendVideoStatus(int number) {
        call("sendVideoStatus", number);
    }

    @Implementation
    public static void sendOfferwallStatus(int number) {
        call("sendOfferwallStatus", number);
    }

    @Implementation
    public static void notifyItemBought(int number) {
        call("notifyItemBought", number);
    }

    @Implementation
    public static void notifyOfferwallCoinsGot(int number) {
        call("notifyOfferwallCoinsGot", number);
    }

    @Implementation
    public static void notifyShowOurBigAd(int number) {
        call("notifyShowOurBigAd", number);
    }

    @Implementation
    public static void sendVideoWatched(String wsg) {
        call("sendVideoWatched", wsg);
    }
}
