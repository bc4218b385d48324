package com.dorreto.craftingbuilding.block3D.craft21;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintStream;
import java.time.Duration;

/**
 * Starts the app as Android does, from its manifest's launcher entry, then runs the main looper's
 * clock for -Dminutes simulated minutes (3 by default) with the Android log on the console, each
 * line stamped with the simulated time since the start, and a line each time a dialog comes up on
 * the screen or goes: mvn -q test -Dtest=Launcher -Dminutes=4
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /** Builds the launch activity of the app's own package through create, start, resume, visible. */
    static ActivityController<? extends Activity> start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, launch).create().start().resume().visible();
    }

    @Test
    public void run() throws ClassNotFoundException {
        long started = SystemClock.uptimeMillis();
        ShadowLog.stream = new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                super.println(String.format("%8.1f s  %s", (SystemClock.uptimeMillis() - started) / 1000.0, line));
            }
        };
        start();
        Dialog shown = null;
        for (long step = Long.getLong("minutes", 3) * 600; step > 0; step--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog latest = ShadowDialog.getLatestDialog();
            Dialog showing = latest != null && latest.isShowing() ? latest : null;
            if (showing != shown) {
                ShadowLog.stream.println(showing != null ? "Screen: dialog shown" : "Screen: dialog gone");
                shown = showing;
            }
        }
    }
}
