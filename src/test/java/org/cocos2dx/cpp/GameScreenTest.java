/*
 * Robolectric tests that start the game through GameLaunch and check what the player sees and what
 * its messages and calls lead to. Each test makes its own launch with GameLaunch.start and then
 * drives it in three ways: run for ticks, send for message numbers, and direct calls on app.game.
 * Results are read from the Robolectric shadow's queue of started activities and from log lines
 * grouped by tag. Calls into native code show up under the tag "native" because ShadowGame stands
 * in for them.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void startShowsSplashUntilTickFourAndInitialisesEngineOnTickThree() {
        GameLaunch app = GameLaunch.start();
        NotificationManager notifications = app.game.getSystemService(NotificationManager.class);
        assertEquals("Solitaire Girl Dress Up",
                notifications.getNotificationChannel("Solitaire Girl Dress Up").getName());
        assertTrue(app.game.getSharedPreferences("config", 0).getLong("start_time", 0) > 0);
        // Child 1 of the content view is the splash, because the engine's view is inserted at
        // index 0, under what Game added.
        View splash = ((ViewGroup) app.game.findViewById(android.R.id.content)).getChildAt(1);
        assertTrue(splash instanceof ImageView);

        // After two ticks nothing is logged under Cocos2dxHelper. The third tick brings exactly
        // one entry while the splash stays visible, and only the fourth tick hides it.
        app.run(2);
        assertTrue(GameLaunch.logs("Cocos2dxHelper").isEmpty());
        app.run(1);
        assertEquals(1, GameLaunch.logs("Cocos2dxHelper").size());
        assertEquals(View.VISIBLE, splash.getVisibility());
        app.run(1);
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void messagesOpenStoreShareAndExit() {
        GameLaunch app = GameLaunch.start();
        ShadowActivity game = shadowOf(app.game);
        // Message numbers 0 and 30 both open the same store page.
        for (int store : new int[] {0, 30}) {
            app.send(store);
            assertEquals("market://details?id=solitaire.girl.dress.up",
                    game.getNextStartedActivity().getDataString());
        }

        app.send(1);
        Intent chooser = game.getNextStartedActivity();
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Play Solitaire Girl Dress Up", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I am dressing up in solitaire, come and play Solitaire Girl Dress Up \n"
                        + " https://play.google.com/store/apps/details?id=solitaire.girl.dress.up",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Message 5 starts no activity and does not finish the game, unlike message 2.
        app.send(5);
        assertNull(game.getNextStartedActivity());
        assertFalse(app.game.isFinishing());
        app.send(2);
        assertTrue(app.game.isFinishing());
    }

    @Test
    public void callsFromTheGameOpenAStorePageAndReachItBack() {
        GameLaunch app = GameLaunch.start();
        app.game.ShirtPlayApp("com.example.other");
        assertEquals("market://details?id=com.example.other", shadowOf(app.game).getNextStartedActivity().getDataString());
        // This static call comes in as if from native code. The number 7 reaches
        // notifyOfferwallCoinsGot unchanged, as seen in the line ShadowGame logs.
        Game.notifyGameReferentialTakeaway(7);
        assertTrue(GameLaunch.logs("native").contains("notifyOfferwallCoinsGot 7"));
    }
}
