/*
 * Drives the ad layer the way the game's scripts call it: AdsManager for interstitials, banners,
 * feeds and rewards, and AdInterface for the icon ad. Results are observed only by counting exact
 * log lines from the HNAd slots. Each test starts GameActivity with its own switches through
 * GameTestSupport.startGame. It may swap the whole table mid-test with
 * CustomEvents.initCustomEvents, which resets every id not listed to its default. idle runs posted
 * work, which closes a full-screen ad, and idleFor advances the looper clock so timed jobs fire.
 */
package com.game.app;

import static com.game.app.GameTestSupport.config;
import static com.game.app.GameTestSupport.count;
import static com.game.app.GameTestSupport.idle;
import static com.game.app.GameTestSupport.idleFor;
import static com.game.app.GameTestSupport.startGame;
import static org.junit.Assert.assertEquals;

import com.game.ad.AdInterface;
import com.game.ad.sdk.AdManager;
import com.game.ad.sdk.CustomEvents;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The ad jobs as the game's scripts call them. AD_6 = 0 turns the interstitial cooldown off, as
 * the cooldown runs on real time.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    @After
    public void closeFullScreenAds() {
        // Runs any posted close, so a full-screen ad still open after a test gets its
        // onAdDismissed.
        idle();
    }

    @Test
    public void timedInterstitialRollsAgainstAd3EveryAd4Seconds() throws Exception {
        startGame("AD_4=10", "AD_3=100", "AD_6=0");
        // startGame has already advanced 2 s, so this reaches 9 s, one short of the AD_4 period of
        // 10 s.
        idleFor(7);
        assertEquals(0, count("interstitial onAdShow"));
        // At 10 s the timer fires; with AD_3 at 100 the roll always wins, and the show uses
        // placement 3-3.
        idleFor(1);
        assertEquals(1, count("ShowInterstitial type: 3-3"));
        assertEquals(1, count("interstitial onAdShow"));

        CustomEvents.initCustomEvents(config("AD_4=10", "AD_3=0", "AD_6=0"));
        // A full AD_4 period passes, but AD_3 at 0 never wins the roll, so the count stays at 1.
        idleFor(10);
        assertEquals(1, count("interstitial onAdShow"));
    }

    @Test
    public void interstitialPlacementsFollowTheirSwitchesTheCooldownAndAd11() throws Exception {
        startGame("AD_2=100", "AD_1=0", "AD_6=0");
        AdsManager.showInterstitial("2");
        assertEquals(1, count("interstitial onAdShow"));
        // Closes the placement-2 interstitial, so the following keys aren't refused merely because
        // one is open.
        idle();
        for (String key : new String[] {"1-1", "2-4", "3-4", "9-9"}) {
            AdsManager.showInterstitial(key);
        }
        // None of these four keys shows an interstitial under this table.
        assertEquals(1, count("interstitial onAdShow"));

        CustomEvents.initCustomEvents(config("AD_6=30"));
        AdsManager.showInterstitial("3-3");
        // With AD_6 at 30, the interstitial shown moments earlier in real time still falls inside
        // the cooldown, so 3-3 shows nothing.
        assertEquals(1, count("interstitial onAdShow"));

        CustomEvents.initCustomEvents(config("AD_11=0", "AD_2=100", "AD_6=0"));
        AdsManager.showInterstitial("2");
        AdsManager.showInterstitial("3-3");
        // AD_11 at 0 blocks both placements, although AD_2 is 100 and the cooldown is off.
        assertEquals(1, count("interstitial onAdShow"));
    }

    @Test
    public void fullVideoTakesPlacementOneBlocksInterstitialsAndDropsARepeat() throws Exception {
        startGame("AD_0=100", "AD_6=0");
        AdsManager.showInterstitial("1");
        assertEquals(1, count("fullVideo onAdShow"));
        AdsManager.showInterstitial("3-3");
        // The full video is still open because the looper hasn't run, and while it is open the
        // interstitial is refused.
        assertEquals(0, count("interstitial onAdShow"));
        idle();
        assertEquals(1, count("fullVideo onAdDismissed"));

        AdManager.showFullVideoAd();
        // A direct showFullVideoAd right after the close shows nothing, so the count stays at 1.
        assertEquals(1, count("fullVideo onAdShow"));
    }

    @Test
    public void backFromPauseShowsPlacement32() throws Exception {
        ActivityController<GameActivity> game = startGame("AD_5=100", "AD_6=0");
        assertEquals(0, count("ShowInterstitial type: 3-2"));
        // Pausing and resuming again is what triggers placement 3-2; the first resume inside
        // startGame did not.
        game.pause().resume();
        assertEquals(1, count("ShowInterstitial type: 3-2"));
        assertEquals(1, count("interstitial onAdShow"));
    }

    @Test
    public void bannerIndexPicksTheSlotHideHidesBothAndBanner1Returns() throws Exception {
        startGame();
        // Drops the startup log, where the first banner was already shown, so only shows from here
        // on are counted.
        ShadowLog.clear();
        AdsManager.showBanner(1);
        assertEquals(1, count("banner2 onAdShow"));
        // hideBanner hides both slots, so each later showBanner call logs a fresh onAdShow.
        AdsManager.hideBanner();
        AdsManager.showBanner(0);
        assertEquals(1, count("banner onAdShow"));
        assertEquals(1, count("banner2 onAdShow"));
        AdsManager.hideBanner();
        AdsManager.showBanner(1);
        assertEquals(2, count("banner2 onAdShow"));

        idleFor(15);
        // Within 15 s of the second banner being shown, the first banner slot is shown again
        // without any call.
        assertEquals(2, count("banner onAdShow"));
    }

    @Test
    public void feedOneHidesTheBannerAndHidingTheFeedsBringsItBack() throws Exception {
        startGame("AD_7=100", "AD_8=0");
        // Clears the startup banner show, so the next banner line can only come from
        // hideNativeBanner.
        ShadowLog.clear();
        AdsManager.showNativeBanner("1");
        assertEquals(1, count("feed onAdShow"));
        AdsManager.hideNativeBanner("1");
        assertEquals(1, count("banner onAdShow"));
        AdsManager.showNativeBanner("1");
        assertEquals(2, count("feed onAdShow"));
        AdsManager.showNativeBanner("2");
        // Key 2 under AD_8 = 0 leaves the feed slot's count at 2.
        assertEquals(2, count("feed onAdShow"));
    }

    @Test
    public void iconAdFollowsAd9AndReturnsEvery25Seconds() throws Exception {
        startGame("AD_9=100");
        ShadowLog.clear();
        // Hides the icon first, so the show below starts from a hidden slot whatever startup left.
        AdInterface.hideIngameIconAd();
        AdInterface.showInGameIconAd();
        assertEquals(1, count("infeed onAdShow"));
        AdInterface.hideIngameIconAd();
        // After 25 s the icon is back by itself, without a show call.
        idleFor(25);
        assertEquals(2, count("infeed onAdShow"));

        AdInterface.hideIngameIconAd();
        CustomEvents.initCustomEvents(config("AD_9=0"));
        AdInterface.showInGameIconAd();
        // With AD_9 at 0 the icon is not shown, and the count stays at 2.
        assertEquals(2, count("infeed onAdShow"));
    }
}
