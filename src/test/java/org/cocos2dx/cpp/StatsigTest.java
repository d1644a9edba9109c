package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StatsigTest {

    private static GameLaunch startWith(String values) throws Exception {
        File file = File.createTempFile("statsig", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), values.getBytes());
        System.setProperty("statsig.values", file.getPath());
        return GameLaunch.start();
    }

    @After
    public void noValuesFile() {
        System.clearProperty("statsig.values");
    }

    @Test
    public void valuesFileSetsExperimentAndConfigAndKeepsThePlayer() throws Exception {
        GameLaunch app = startWith("{\"jump\": {\"select\": \"level4\"}, "
                + "\"game_config\": {\"show_ads_level\": 3, \"ad_network_weights.admob\": 0.8}}");
        // The selection level4 gives experiment config 1. Keys that game_config leaves out, the
        // show-our-ad level and the Unity weight, keep their defaults of 10 and 0.5.
        assertEquals(1, CJni.firebaseAbTestConfig);
        assertEquals(3, CJni.gameConfigShowAdLevel);
        assertEquals(10, CJni.gameConfigShowOurAdLevel);
        assertEquals(0.8, AdActivity.admobWeight, 0);
        assertEquals(0.5, AdActivity.unityWeight, 0);

        String player = app.game.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("player_id", null);
        // The first Statsig log line shows that initialisation used the player id stored in
        // app_prefs, and getPlayerId returns that same id.
        assertEquals("initialize YOUR_STATSIG_CLIENT_KEY for user " + player, GameLaunch.logs("Statsig").get(0));
        assertEquals(player, MyApplication.getPlayerId(app.game));

        // Message 2 ends the game. The app_open event reaches the log only through
        // Statsig.shutdown, so that exit flushes it.
        app.send(2);
        assertTrue(app.game.isDestroyed());
        assertTrue(GameLaunch.logs("Statsig").contains("event app_open 0.0"));
    }

    @Test
    public void unknownExperimentValueAndMissingConfigGiveTheDefaults() throws Exception {
        // level9 is not a known selection, so the experiment gives 0, and with no game_config
        // every setting takes its default.
        startWith("{\"jump\": {\"select\": \"level9\"}}");
        assertEquals(0, CJni.firebaseAbTestConfig);
        assertEquals(5, CJni.gameConfigShowAdLevel);
        assertEquals(90, CJni.gameConfigShowAdFrequency);
        assertEquals(1, CJni.gameConfigShowAdPackageid);
        assertEquals(0.5, AdActivity.admobRewardWeight, 0);
    }
}
