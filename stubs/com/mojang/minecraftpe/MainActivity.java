package com.mojang.minecraftpe;

import android.app.Activity;

/**
 * Stand-in for the game's own activity, which is a host program and is not rebuilt here: a plain
 * Activity, so that DorreTo2021 can lay its ads over it.
 */
public class MainActivity extends Activity {
}
