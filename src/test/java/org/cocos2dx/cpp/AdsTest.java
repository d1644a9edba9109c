/*
 * Robolectric tests that drive the game through GameLaunch, in seconds of app time and message
 * ids. They check the ad behaviour through the log tags "native", "AdMob" and "LevelPlay".
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Counts, under one tag, the messages that contain "InterstitialAd shown", so the two networks
     * can be counted apart or added together.
     */
    private static long shown(String network) {
        return GameLaunch.logs(network).stream().filter(msg -> msg.contains("InterstitialAd shown")).count();
    }

    @Test
    public void loadedVideoIsReportedAndItsRewardReachesTheGame() {
        GameLaunch app = GameLaunch.start();
        app.run(5);
        // The first native call, after five seconds, reports no video ready.
        assertEquals("sendVideoStatus 0", GameLaunch.logs("native").get(0));
        app.run(3);
        // Three seconds later a loaded video has been reported.
        assertTrue(GameLaunch.logs("native").contains("sendVideoStatus 1"));

        app.send(8);
        // The reward does not arrive during the send itself; it arrives only after one more second
        // of looper time.
        assertTrue(!GameLaunch.logs("native").contains("sendVideoWatched "));
        app.run(1);
        assertTrue(GameLaunch.logs("native").contains("sendVideoWatched "));
    }

    @Test
    public void interstitialsShareOneTwentyTickThrottle() {
        GameLaunch app = GameLaunch.start();
        app.run(5);
        app.send(3);
        // The first message 3 shows an ad on one network or the other.
        assertEquals(1, shown("AdMob") + shown("LevelPlay"));
        app.send(3);
        app.run(20);
        app.send(9);
        // The second message 3, and a message 9 twenty seconds later, both show nothing.
        assertEquals(1, shown("AdMob") + shown("LevelPlay"));
        app.run(1);
        app.send(9);
        // One more second opens the throttle, and message 9 shows the second ad.
        assertEquals(2, shown("AdMob") + shown("LevelPlay"));
    }

    @Test
    public void showMoreAsksTheGameForItsBigAd() {
        GameLaunch app = GameLaunch.start();
        app.send(7);
        List<String> calls = GameLaunch.logs("native");
        assertEquals("notifyShowOurBigAd 1", calls.get(calls.size() - 1));
    }

    @Test
    public void interstitialNetworkFollowsTheWeightsAndFallsBack() {
        GameLaunch app = GameLaunch.start();
        String admobUnit = AppConfig.admobInterstitialId;
        // With an empty unit id during the first five seconds, AdMob's slot 0 holds no ad.
        AppConfig.admobInterstitialId = "";
        app.run(5);
        AppConfig.admobInterstitialId = admobUnit;
        AdActivity.admobWeight = 1;
        AdActivity.unityWeight = 0;
        app.send(3);
        assertEquals(0, shown("AdMob"));
        // AdMob is picked first, has nothing, and the show falls back to LevelPlay.
        assertEquals(1, shown("LevelPlay"));

        app.run(21);
        app.send(201);
        app.send(3);
        // After message 201, the same weights let AdMob serve this show.
        assertEquals(1, shown("AdMob"));

        app.run(21);
        AdActivity.admobWeight = 0;
        AdActivity.unityWeight = 1;
        app.send(3);
        assertEquals(1, shown("AdMob"));
        // With the weights reversed, LevelPlay serves the show and the AdMob count stays at one.
        assertEquals(2, shown("LevelPlay"));
    }
}
