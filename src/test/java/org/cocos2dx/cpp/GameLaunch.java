package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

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
            destroyIfFinishing();
        }
    }

    private void destroyIfFinishing() {
        if (game.isFinishing() && !game.isDestroyed()) {
            System.out.println("-- Game finishing: destroyed");
            controller.pause().stop().destroy();
        }
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    void send(int msgID) {
        game.cppMsgSendToJava(msgID);
        shadowOf(Looper.getMainLooper()).idle();
        destroyIfFinishing();
    }

    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        String[] msgs = System.getProperty("msgs", "").split(",");
        int seconds = Integer.getInteger("seconds", 12);
        GameLaunch launch = start();
        System.out.println("-- notification channels " + launch.game.getSystemService(NotificationManager.class)
                .getNotificationChannels().stream().map(NotificationChannel::getName).collect(Collectors.toList())
                + ", start_time " + launch.game.getSharedPreferences("config", 0).getLong("start_time", 0));
        View splash = ((ViewGroup) launch.game.findViewById(android.R.id.content)).getChildAt(1);
        for (int second = 1, next = 0; second <= seconds || next < msgs.length; second++) {
            launch.run(1);
            System.out.println("-- end of second " + second + ", splash " + (splash.isShown() ? "shown" : "hidden"));
            if (second > 5 && next < msgs.length) {
                String msg = msgs[next++].trim();
                if (!msg.isEmpty()) {
                    System.out.println("-- message " + msg);
                    launch.send(Integer.parseInt(msg));
                }
            }
            for (Intent started; (started = shadowOf(launch.game).getNextStartedActivity()) != null; ) {
                Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("-- started " + started.toUri(0) + (inner == null ? "" : " with " + inner.toUri(0)));
            }
        }
    }
}
