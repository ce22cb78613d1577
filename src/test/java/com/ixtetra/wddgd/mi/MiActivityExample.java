/*
 * Drives MiActivity through all four ad kinds as a game's scripts would and asserts nothing; the
 * printed log is the result. Each idle runs the ad workers' queued loads and videos, so a Show
 * placed before an idle finds nothing loaded yet.
 */
package com.ixtetra.wddgd.mi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The Unity game's part of the start: Android launches MiActivity, then the game's scripts call
 * its Init and Show methods. Run with: mvn -B -q test -Dtest=MiActivityExample
 */
@RunWith(RobolectricTestRunner.class)
public class MiActivityExample {
    @Test
    public void playEveryAd() {
        // Echoes every log line to the console, including the Unity and HyDJ messages.
        ShadowLog.stream = System.out;
        ActivityController<MiActivity> controller = Robolectric.buildActivity(MiActivity.class).setup();
        MiActivity activity = controller.get();

        activity.InitBannerAD();
        activity.ShowBannerAD();
        idle();
        activity.InitInterAD();
        idle();
        activity.ShowInterAD();
        activity.InitPlasterVideoAD();
        activity.ShowPlasterVideoAD();
        idle();
        activity.ShowPlasterVideoAD();
        activity.InitVideoAD();
        idle();
        activity.ShowVideoAD();
        idle();

        // Robolectric, as Android, calls the application's onTerminate when the run ends.
        controller.destroy();
    }

    /**
     * Runs every task queued on the main looper; without this call those tasks stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
