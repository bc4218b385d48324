package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Function;

/**
 * Stand-in for the Google Mobile Ads SDK, which is not served here: what its interstitial and
 * rewarded ads share. An ad loads only while the device is online, shows once, and is dismissed as
 * by a viewer who watches it to the end after PLAY_MILLIS.
 */
public abstract class FullScreenAd {
    static final int PLAY_MILLIS = 5000;
    private static final String TAG = "MobileAds";

    private final String adUnitId;
    // An ad shown with no callback set reports to nobody.
    private FullScreenContentCallback callback = new FullScreenContentCallback() { };
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <AdT> void load(Context context, String adUnitId, AdLoadCallback<AdT> callback,
            Function<String, AdT> newAd) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                callback.onAdLoaded(newAd.apply(adUnitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError(
                        "No network connection: ad unit " + adUnitId + " not loaded"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Runs whenPlayed once the ad has played, just before it is dismissed. */
    protected void show(Runnable whenPlayed) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(
                    new AdError("Ad unit " + adUnitId + " was shown already"));
            return;
        }
        shown = true;
        Log.i(TAG, "Showing ad unit " + adUnitId);
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            whenPlayed.run();
            callback.onAdDismissedFullScreenContent();
        }, PLAY_MILLIS);
    }
}
