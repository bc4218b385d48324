package com.google.android.gms.ads.rewarded;

/** Stand-in for the Google Mobile Ads SDK, which is not served here: what a watched ad earns. */
public class RewardItem {
}
