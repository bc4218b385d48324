/*
 * Extends MainActivity to show full-screen ads from Google Mobile Ads and Unity Ads while the
 * activity runs. onCreate initializes both SDKs, preloads one interstitial and one rewarded ad,
 * posts a first attempt after 11 s and starts a repeating cycle through scheduleNextAd with a tick
 * every 90 to 120 s. Each attempt picks by coin flips among an AdMob interstitial, an AdMob
 * rewarded ad and a Unity placement, and a Unity placement that is not ready falls back to the
 * preloaded AdMob ad. showInterstitial and showRewardedAd cover the short wait with a
 * DialogLoading. The shared handler carries the timers; onPause clears its queue and onResume
 * starts the cycle again.
 */
package com.dorreto.craftingbuilding.block3D.craft21;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.mojang.minecraftpe.MainActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class DorreTo2021 extends MainActivity {
    /**
     * Step of the three-step cycle, 1 to 3 after scheduleNextAd has run; it is 0 before the first
     * run and after a step-3 tick resets it.
     */
    int count = 0;
    /**
     * True from the start of a rewarded-ad load until either of its load callbacks runs.
     */
    boolean isLoading;
    /**
     * Newest dialog from showLoadingDialog; hideLoadingDialog dismisses whatever this holds when
     * its delay ends.
     */
    DialogLoading loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Must exist before scheduleNextAd and the postDelayed below use it. onResume recreates
            // it only when it is null.
            handler = new Handler();
            // Initialization is asynchronous; the loads below start at once without waiting for
            // this callback, which only logs.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Log.d(TAG, "init ok!!!");
                }
            });
            loadInterstitial();
            loadRewardedAd();
            //INIT UnityADS
            UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
            UnityAds.addListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsStart(String placementId) {
                }

                @Override
                public void onUnityAdsReady(String s) {
                }

                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                }
            });
            scheduleNextAd();
            // First attempt, 11 s after creation and outside the cycle: one coin flip picks the
            // rewarded Unity placement with an AdMob rewarded fallback, or the video placement
            // with an interstitial fallback.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (new Random().nextBoolean()) {
                        if (UnityAds.isReady("rewardedVideo")) {
                            UnityAds.show(DorreTo2021.this, "rewardedVideo");
                        } else {
                            showRewardedAd();
                        }
                    } else {
                        if (UnityAds.isReady("video")) {
                            UnityAds.show(DorreTo2021.this, "video");
                        } else {
                            showInterstitial();
                        }
                    }
                }
            }, 11000);
        } catch (Exception e) {
        }
    }

    private void scheduleNextAd() {
        try {
            // Posting through runOnUiThread keeps the count update and the handler post on the
            // main thread, whichever thread calls this.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Random delay in [90000, 120000) ms, drawn fresh for each tick; e.g. nextInt
                    // returning 12000 gives 102 s.
                    int time = 90000 + new Random().nextInt(30000);
                    // Wraps after 3, as onPause can drop the tick that would reset it.
                    count = count % 3 + 1;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // count is read when the tick fires, not when it was scheduled, so
                            // another scheduleNextAd call in between changes which branch runs.
                            if (count == 1) {
                                // Step 1: an interstitial half the time; otherwise a second flip
                                // picks a Unity placement. So the interstitial path is taken
                                // directly 1/2 of the time, plus 1/4 as the fallback of the video
                                // placement.
                                if (new Random().nextBoolean()) {
                                    showInterstitial();
                                } else {
                                    if (new Random().nextBoolean()) {
                                        if (UnityAds.isReady("rewardedVideo")) {
                                            UnityAds.show(DorreTo2021.this, "rewardedVideo");
                                        } else {
                                            showRewardedAd();
                                        }
                                    } else {
                                        if (UnityAds.isReady("video")) {
                                            UnityAds.show(DorreTo2021.this, "video");
                                        } else {
                                            showInterstitial();
                                        }
                                    }
                                }
                            }
                            // Step 2 uses AdMob only, interstitial or rewarded with equal odds.
                            if (count == 2) {
                                if (new Random().nextBoolean()) {
                                    showInterstitial();
                                } else {
                                    showRewardedAd();
                                }
                            }
                            if (count == 3) {
                                // Reset here so the next scheduleNextAd makes count 1 again. The
                                // checks are separate ifs, and only this branch changes count, so
                                // at most one branch runs per tick.
                                count = 0;
                                // Step 3: AdMob half the time, interstitial or rewarded at 1/4
                                // each, otherwise the Unity video placement with an interstitial
                                // fallback; this step never tries the rewarded Unity placement.
                                if (new Random().nextBoolean()) {
                                    if (new Random().nextBoolean()) {
                                        showInterstitial();
                                    } else {
                                        showRewardedAd();
                                    }
                                } else {
                                    if (UnityAds.isReady("video")) {
                                        UnityAds.show(DorreTo2021.this, "video");
                                    } else {
                                        showInterstitial();
                                    }
                                }
                            }
                            // Rescheduling from inside the tick keeps the cycle going; it stops
                            // when onPause clears the handler's queue.
                            scheduleNextAd();
                        }
                    }, time);
                }
            });
        } catch (Exception e) {
        }
    }

	// AdMob
    private static final String TAG = "CRAFTX";
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;
    private static final String AD_UNIT_INTER_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String AD_UNIT_VIDEO_ID = "YOUR_REWARDED_AD_UNIT_ID";
    /**
     * Main-thread handler shared by the first attempt, the cycle ticks and the 600 ms show delays,
     * so one call in onPause cancels them all.
     */
    private Handler handler;

    /**
     * Holds at most one interstitial in the field. After a failed load the field stays null and
     * showInterstitial shows nothing. A new load starts only after an ad is dismissed.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,AD_UNIT_INTER_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The parameter shadows the field, so the qualified name is needed to
                        // store the loaded ad.
                        DorreTo2021.this.interstitialAd = interstitialAd;
                        Log.i(TAG, "InterstitialAd onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // Here the plain name is the field, since this callback has no parameter
                        // of that name.
                        interstitialAd = null;
                    }
                });
    }
    private void loadRewardedAd() {
        // Requests only when no rewarded ad is held, so at most one is kept; after a failed load
        // nothing here retries, and later loads come only from onAdDismissedFullScreenContent.
        if (rewardedAd == null) {
            isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(DorreTo2021.this, AD_UNIT_VIDEO_ID,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.getMessage());
                            rewardedAd = null;
                            isLoading = false;
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                           DorreTo2021.this.rewardedAd = rewardedAd;
                            Log.d(TAG, "RewardedAd onAdLoaded");
                            isLoading = false;
                        }
                    });
        }
    }

    /**
     * Does nothing when no interstitial is loaded. Otherwise it attaches callbacks, shows the
     * loading dialog, shows the ad 600 ms later on the shared handler and hides the dialog after 5
     * s.
     */
    private void showInterstitial() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Cleared before the reload, so a tick that fires before the new
                                // load finishes finds null and shows nothing.
                                interstitialAd = null;
                                Log.d("TAG", "InterstitialAd onAdDismissedFullScreenContent.");
                                loadInterstitial();
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Unlike dismissal, a failed show does not call loadInterstitial.
                                interstitialAd = null;
                                Log.d("TAG", "InterstitialAd The ad failed to show.");
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "InterstitialAd The ad was shown.");
                            }
                        });
                        showLoadingDialog();
                        // The 600 ms gap lets the dialog appear first; because it sits on the
                        // shared handler, an onPause in that gap cancels the show, while the
                        // separate hide timer still removes the dialog.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                interstitialAd.show(DorreTo2021.this);
                            }
                        }, 600);
                        // The 5 s here plus the 400 ms inside hideLoadingDialog means the dialog
                        // is dismissed about 5.4 s after this point.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                            }
                        }, 5000);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void showRewardedAd() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same sequence as showInterstitial, for the rewarded ad.
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "RewardedAd onAdShowedFullScreenContent");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d(TAG, "RewardedAd onAdFailedToShowFullScreenContent");
                                rewardedAd = null;

                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The ad is cleared and reloaded only after dismissal; a failed
                                // show below leaves the field null with no reload.
                                rewardedAd = null;
                                Log.d(TAG, "RewardedAd onAdDismissedFullScreenContent");
                                loadRewardedAd();
                            }
                        });
                        showLoadingDialog();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The reward listener only logs; the shown code grants nothing
                                // when a reward is earned.
                                rewardedAd.show(DorreTo2021.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                        Log.d("TAG", "The user earned the reward.");
                                    }
                                });
                            }
                        }, 600);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                            }
                        }, 5000);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Each call builds a new dialog and overwrites loadingDialog. Only the newest instance can be
     * dismissed through the field.
     */
    private void showLoadingDialog() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog = new DialogLoading(DorreTo2021.this);
                    // A transparent window background leaves only the spinner and caption visible
                    // over the game.
                    loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Back cannot close it; only hideLoadingDialog does.
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Dismissal waits a further 400 ms and acts on whichever dialog loadingDialog holds at that
     * moment, not necessarily the one this show created.
     */
    private void hideLoadingDialog() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    }, 400);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Keeps the handler from onCreate; a new one is made only if it is still null.
            if (handler == null) {
                handler = new Handler();
            }
            // Restarts the cycle that onPause cancelled, with a fresh random delay before its
            // first tick.
            scheduleNextAd();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (handler != null) {
                // A null token removes every pending callback on this handler: the ad cycle, the
                // 11 s first attempt and any pending show. The hide is on a fresh Handler, as the
                // ad's own screen pauses this activity. onResume then starts a new cycle.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
        }
    }
}
