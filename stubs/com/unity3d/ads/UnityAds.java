package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity Ads SDK, which is not served here: every placement is ready once the
 * game is initialized while the device is online, and an ad plays for PLAY_MILLIS to the end.
 */
public final class UnityAds {
    static final int PLAY_MILLIS = 5000;
    private static final String TAG = "UnityAds";
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static Context context;
    private static String gameId;

    public enum FinishState { COMPLETED }

    /** The stand-in reports no errors. */
    public enum UnityAdsError { }

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        UnityAds.context = activity.getApplicationContext();
        UnityAds.gameId = gameId;
        Log.i(TAG, "Initialized game " + gameId);
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static boolean isReady(String placementId) {
        if (gameId == null) {
            return false;
        }
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void show(Activity activity, String placementId) {
        Log.i(TAG, "Showing placement " + placementId);
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsStart(placementId);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        }, PLAY_MILLIS);
    }
}
