package com.google.android.gms.ads.rewarded;

/** Stand-in for the Google Mobile Ads SDK, which is not served here: what a watched ad earns. */
public class RewardItem {
    private final int amount;
    private final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
