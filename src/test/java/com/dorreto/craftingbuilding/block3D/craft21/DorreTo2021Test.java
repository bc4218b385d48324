package com.dorreto.craftingbuilding.block3D.craft21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The app started as Android starts it, its clock driven by the main looper. The coin flips can't
 * be seeded, so each test asserts what holds whichever way they fall.
 */
@RunWith(RobolectricTestRunner.class)
public class DorreTo2021Test {
    private long started;

    /** Starts the app as Android does, and the clock that advanceTo counts from. */
    private ActivityController<? extends Activity> start() throws ClassNotFoundException {
        started = SystemClock.uptimeMillis();
        return Launcher.start();
    }

    /** Runs the main looper until the given time since the start. */
    private void advanceTo(long millis) {
        advance(started + millis - SystemClock.uptimeMillis());
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the ad stand-ins logged as shown: Unity placements and AdMob ad units. */
    private static List<String> adsShown() {
        return ShadowLog.getLogs().stream()
                .filter(log -> log.msg.startsWith("Showing "))
                .map(log -> log.msg)
                .collect(Collectors.toList());
    }

    private static long logged(String message) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.equals(message)).count();
    }

    private static void goOffline() {
        ConnectivityManager connectivity =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void startInitializesTheAdsAndLoadsOneAdOfEachAdMobKind() throws Exception {
        Activity activity = start().get();
        advanceTo(0);

        assertTrue(activity instanceof DorreTo2021);
        assertEquals(1, logged("init ok!!!"));
        assertEquals(1, logged("InterstitialAd onAdLoaded"));
        assertEquals(1, logged("RewardedAd onAdLoaded"));
    }

    @Test
    public void firstAdIsAUnityPlacementAtElevenSeconds() throws Exception {
        start();
        advanceTo(10_999);
        assertEquals(List.of(), adsShown());

        advanceTo(11_000);
        List<String> shown = adsShown();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).matches("Showing placement (rewardedVideo|video)"));
    }

    @Test
    public void timedCycleShowsAdsInWindowsOfItsTicksAndRearmsItself() throws Exception {
        start();
        advanceTo(11_000);
        assertEquals(1, adsShown().size());

        // onCreate and onResume each start the cycle, and each cycle ticks every 90 to 120 s: so
        // ticks fall in [90 s, 120 s), [180 s, 240 s) and [270 s, 360 s), and an AdMob ad shows 600
        // ms after its tick. No ad comes between them, and each tick shows one ad at most: none
        // when the AdMob ad it picks is not loaded, which both are at the first tick.
        long[] windowEnds = {89_999, 121_000, 179_999, 241_000, 269_999, 361_000};
        int[] shown = new int[windowEnds.length];
        for (int window = 0; window < windowEnds.length; window++) {
            int before = adsShown().size();
            advanceTo(windowEnds[window]);
            shown[window] = adsShown().size() - before;
            assertTrue(shown[window] + " ads up to " + windowEnds[window] + " ms",
                    shown[window] <= (window % 2 == 0 ? 0 : 2));
        }
        assertTrue(shown[1] >= 1);
        assertTrue(shown[3] + shown[5] >= 1);
    }

    @Test
    public void withUnityNotReadyAnAdMobAdShowsBehindTheLoadingDialogAndIsReplaced() throws Exception {
        ActivityController<? extends Activity> controller = start();
        advanceTo(0);
        goOffline();
        advanceTo(11_000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogLoading);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(List.of(), adsShown());

        // Showing the dialog takes the clock a few ms on; the rest counts from there.
        advance(599);
        assertEquals(List.of(), adsShown());
        advance(1);
        List<String> shown = adsShown();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).matches("Showing ad unit YOUR_(INTERSTITIAL|REWARDED)_AD_UNIT_ID"));
        String adUnit = shown.get(0).substring("Showing ad unit ".length());
        // The ad's own screen pauses the activity; the dialog still goes behind it.
        controller.pause();

        advance(4_799);
        assertTrue(dialog.isShowing());
        advance(1);
        assertFalse(dialog.isShowing());

        // Dismissed 5 s after it showed; the new request for its kind fails, as the device is offline.
        advance(200);
        assertEquals(1, logged("No network connection: ad unit " + adUnit + " not loaded"));
    }

    @Test
    public void pauseStopsTheTicksAndResumeStartsTheCycleAgain() throws Exception {
        ActivityController<? extends Activity> controller = start();
        advanceTo(1_000);
        controller.pause();
        advanceTo(361_000);
        assertEquals(List.of(), adsShown());
        assertNull(ShadowDialog.getLatestDialog());

        // Each resume starts a cycle and steps its count on; a pause once it has reached 3 must not
        // stop the ads for good.
        controller.resume();
        controller.pause();
        controller.resume();
        advanceTo(361_000 + 89_999);
        assertEquals(List.of(), adsShown());
        advanceTo(361_000 + 121_000);
        assertEquals(1, adsShown().size());
    }

    @Test
    public void startedOfflineTheLoadsFailAndNoTickShowsADialogOrAnAd() throws Exception {
        goOffline();
        start();
        advanceTo(0);
        assertEquals(1, logged("No network connection: ad unit YOUR_INTERSTITIAL_AD_UNIT_ID not loaded"));
        assertEquals(1, logged("No network connection: ad unit YOUR_REWARDED_AD_UNIT_ID not loaded"));

        advanceTo(361_000);
        assertEquals(List.of(), adsShown());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
