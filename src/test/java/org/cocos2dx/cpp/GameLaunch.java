package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The app's start in its host, Robolectric, which creates MyApplication and Game from the manifest.
 * It does the device's part (the androidx.startup provider; a finishing activity is destroyed),
 * runs the main looper a second of app time at a time, and from the sixth second on passes one
 * message id of -Dmsgs a second to Game.cppMsgSendToJava, as the C++ game does. It prints the app's
 * log, each native call (tag "native") and each activity that the app starts:
 * mvn -q test -Dtest=GameLaunch -Dmsgs=0,1,30,2 -Dseconds=12 [-Dstatsig.values=values.json]
 * Not a test: the default test run leaves it out. The tests start the app through it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLaunch {
    ActivityController<Game> controller;
    Game game;

    static GameLaunch start() {
        // The host draws slowly the first time in a JVM; a plain activity drawn first keeps that out
        // of Game's start, whose app-open ad counts the real time after ON_START (2.1 s).
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        Robolectric.setupContentProvider(InitializationProvider.class, "solitaire.girl.dress.up.androidx-startup");
        GameLaunch launch = new GameLaunch();
        launch.controller = Robolectric.buildActivity(Game.class).setup();
        launch.game = launch.controller.get();
        return launch;
    }

    /** Runs the main looper for the given seconds of app time. */
    void run(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (game.isFinishing() && !game.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    void send(int msgID) {
        game.cppMsgSendToJava(msgID);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        String[] msgs = System.getProperty("msgs", "").split(",");
        int seconds = Integer.getInteger("seconds", 12);
        GameLaunch launch = start();
        int next = 0;
        for (int second = 1; second <= seconds || next < msgs.length; second++) {
            launch.run(1);
            System.out.println("-- second " + second);
            if (second > 5 && next < msgs.length) {
                if (!msgs[next].isEmpty()) {
                    System.out.println("-- message " + msgs[next]);
                    launch.send(Integer.parseInt(msgs[next].trim()));
                }
                next++;
            }
            for (Intent started; (started = shadowOf(launch.game).getNextStartedActivity()) != null; ) {
                Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("-- started " + started.toUri(0) + (inner == null ? "" : " with " + inner.toUri(0)));
            }
            if (launch.game.isFinishing()) {
                System.out.println("-- Game finishing, destroyed: " + launch.game.isDestroyed());
            }
        }
    }
}
