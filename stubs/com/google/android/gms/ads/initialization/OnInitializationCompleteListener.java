package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK, which is not served here: told when set-up is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
