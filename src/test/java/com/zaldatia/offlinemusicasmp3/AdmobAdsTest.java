/*
 * Drives AdmobAds through a launched MainActivity. Ad settings come from a JSON file named by the
 * system property firebase.database, which node() writes and tearDown clears. The ad classes log
 * each load or show, and Host.adLog collects those lines, so most assertions compare log text.
 * Taps on list rows advance a counter, and the tests expect an interstitial on the fifth tap.
 */
package com.zaldatia.offlinemusicasmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;

import com.adcolony.sdk.AdColonyAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zaldatia.offlinemusicasmp3.AdmobAds.AdmobAds;
import com.zaldatia.offlinemusicasmp3.Services.MusicPlayService;
import com.zaldatia.offlinemusicasmp3.UserInterface.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdsTest {

    @After
    public void tearDown() {
        // With the property cleared, the next test reads the default file
        // stubs/firebase-database.json.
        System.clearProperty("firebase.database");
        // This static field outlives a test, so an interstitial loaded here would otherwise carry
        // into the next one.
        AdmobAds.interstitialAd = null;
    }

    /** Points the Firebase stand-in at a node "oddlinemusic" with these children. */
    private static void node(String network, String admobBanner) throws Exception {
        File file = File.createTempFile("firebase", ".json");
        file.deleteOnExit();
        // Only network and AdmobBanner vary between tests. The interstitial unit and the AdColony
        // ids are the same every time.
        Files.write(file.toPath(), ("{\"oddlinemusic\": {\"network\": \"" + network + "\", \"AdmobBanner\": \"" + admobBanner
                + "\", \"AdmobFull\": \"full-unit\", \"AdColony_App_ID\": \"app1\", \"AdColony_banner\": \"zone-banner\","
                + " \"Adcolony_InterstitialAd\": \"zone-full\"}}").getBytes());
        System.setProperty("firebase.database", file.getPath());
    }

    private static FrameLayout banner(MainActivity activity) {
        return activity.findViewById(R.id.bannerLayout);
    }

    private static void tapFourTimes(MainActivity activity) {
        for (int i = 0; i < 4; i++) {
            // Cycles rows 0, 1, 2, 0, so four taps leave the next tap as the fifth.
            Host.tap(activity, i % 3);
        }
    }

    @Test
    public void admobNodeLoadsTheBannerAndShowsTheInterstitialOnTheFifthTap() throws Exception {
        // No node() call, so the settings come from the default file and its banner unit
        // MyConstants.BANNER_ID.
        MainActivity activity = Host.launch();
        assertTrue(banner(activity).getChildAt(0) instanceof AdView);
        assertEquals(List.of("AdView: Admob banner loaded: " + MyConstants.BANNER_ID), Host.adLog(0));

        tapFourTimes(activity);
        // After four taps only the banner line is logged, so no interstitial has been shown yet.
        assertEquals(1, Host.adLog(0).size());
        InterstitialAd shown = AdmobAds.interstitialAd;
        Host.tap(activity, 0);
        assertEquals("InterstitialAd: Admob interstitial shown: " + MyConstants.INTERSTITIAL_ID, Host.adLog(0).get(1));
        // Show clears the loaded flag of the shown ad. A loaded, different instance therefore
        // means a new interstitial was requested and filled during the tap's idle.
        assertNotSame(shown, AdmobAds.interstitialAd);
        assertTrue(AdmobAds.interstitialAd.isLoaded());
    }

    @Test
    public void adcolonyNodeAddsItsBannerAndShowsAnInterstitialOnTheFifthTap() throws Exception {
        node("adcolony", "");
        MainActivity activity = Host.launch();
        // AdColony fills a banner request at once, so its view is already in the banner area.
        assertTrue(banner(activity).getChildAt(0) instanceof AdColonyAdView);

        tapFourTimes(activity);
        // The AdColony banner logs nothing, so the log stays empty until the interstitial is
        // shown.
        assertTrue(Host.adLog(0).isEmpty());
        Host.tap(activity, 0);
        assertEquals(List.of("AdColonyInterstitial: AdColony interstitial shown: zone-full"), Host.adLog(0));
    }

    @Test
    public void otherNetworkOrOfflineShowsNoAd() throws Exception {
        // A network value other than admob or adcolony adds no banner, even with a banner unit
        // set.
        node("none", "banner-unit");
        MainActivity activity = Host.launch();
        tapFourTimes(activity);
        Host.tap(activity, 0);
        assertEquals(0, banner(activity).getChildCount());

        // Back to the default file, but with no active network no ad is requested and nothing is
        // logged at all.
        System.clearProperty("firebase.database");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        activity = Host.launch();
        tapFourTimes(activity);
        Host.tap(activity, 0);
        assertEquals(0, banner(activity).getChildCount());
        assertTrue(Host.adLog(0).isEmpty());
    }

    @Test
    public void failedAdmobLoadLogsTheErrorMessage() throws Exception {
        // A blank banner unit fails with code 1, so the log carries AdmobAds' message for that
        // code.
        node("admob", "");
        Host.launch();
        assertEquals(List.of("BANNER_FAIL_ADMOB: " + AdmobAds.AdmobErrorCode(1)), Host.adLog(0));
    }

    @Test
    public void errorCodesZeroToThreeHaveMessagesAndOthersNone() {
        for (int code = 0; code <= 3; code++) {
            assertTrue(AdmobAds.AdmobErrorCode(code).contains("Hata Kodu: " + code + " - ERROR_CODE_"));
        }
        assertNull(AdmobAds.AdmobErrorCode(4));
    }

    @Test
    public void sharedPrefCounterIsZeroUntilPutAndAfterClear() throws Exception {
        MainActivity activity = Host.launch();
        // The counter reads 0 before any put and again after a clear.
        assertEquals(0, AdmobAds.GetSharedPrefForAdmob(activity));
        AdmobAds.PutSharedPrefForAdmob(activity, 3);
        assertEquals(3, AdmobAds.GetSharedPrefForAdmob(activity));
        AdmobAds.ClearSharedPrefForAdmob(activity);
        assertEquals(0, AdmobAds.GetSharedPrefForAdmob(activity));
    }

    @Test
    public void adsMusicMethodKeepsPlayingOrStopsAndFinishes() throws Exception {
        MainActivity activity = Host.launch();
        // Host.launch left the player null, so the method finishes the activity.
        AdmobAds.AdsMusicMethod(activity);
        assertTrue(activity.isFinishing());

        // While the song plays, no service is stopped and playback continues.
        AdmobAds.AdsMusicMethod(launchPlaying());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
        assertTrue(MusicPlayService.player.isPlaying());

        activity = launchPlaying();
        // A paused player counts as not playing, so the service is stopped and the activity
        // finishes.
        MusicPlayService.player.pause();
        AdmobAds.AdsMusicMethod(activity);
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(MusicPlayService.class.getName(), stopped.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The app after a tap on a row, its song playing, with the tap's own stopService calls passed over. */
    private static MainActivity launchPlaying() throws Exception {
        MainActivity activity = Host.launch();
        Host.tap(activity, 1);
        // Started services do not run on their own under Robolectric, so the service is run here
        // to create the player.
        Host.runStartedService();
        // Draining these intents leaves getNextStoppedService to report only the stop that
        // AdsMusicMethod makes.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
        }
        return activity;
    }
}
