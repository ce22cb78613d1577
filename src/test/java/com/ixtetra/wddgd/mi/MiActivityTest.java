/*
 * Checks where MiActivity places each ad kind and what it tells the game, using AdWorkerFactory's
 * workers, whose loads and playback run only when the main looper is idled. Each test starts with
 * null workers and a freshly set up activity. It then alternates ad calls with idle() to pin which
 * effects happen at once and which wait. Results are read from view counts, ShadowLog and
 * ShadowToast.
 */
package com.ixtetra.wddgd.mi;

import static com.ixtetra.wddgd.mi.MiApplicationTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiActivityTest {
    private ActivityController<MiActivity> controller;
    private MiActivity activity;

    @Before
    public void launch() throws Exception {
        // The workers are static and would otherwise carry over from the previous test.
        for (String name : new String[] {"mBannerAd", "mInterstitialAd", "mVideoAdWorker", "mVideoAd"}) {
            // The fields are static, so the instance argument is null; clearing them makes every
            // test start as if no Init had run.
            workerField(name).set(null, null);
        }
        controller = Robolectric.buildActivity(MiActivity.class).setup();
        activity = controller.get();
    }

    /**
     * getDeclaredField throws if the name no longer matches, so a renamed field fails every test
     * at launch.
     */
    private static java.lang.reflect.Field workerField(String name) throws Exception {
        java.lang.reflect.Field field = MiActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Lets a test tell whether the held rewarded worker has been replaced.
     */
    private static IRewardVideoAdWorker videoAd() throws Exception {
        return (IRewardVideoAdWorker) workerField("mVideoAd").get(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The interstitial and plaster video views are counted here, on the decor view, not on the
     * content view.
     */
    private ViewGroup decor() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    @Test
    public void launchMakesItTheUnityActivityAndTellsHyDJ() {
        assertSame(activity, UnityPlayer.currentActivity);
        assertSame(activity, activity.getActivity());
        assertTrue(logged("HyDJ", "onMainActivityCreate: " + MiActivity.class.getName()));
    }

    @Test
    public void bannerGoesIntoAFullWidthContainerAtTheTop() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        activity.InitBannerAD();
        // Before InitBannerAD the content view holds only the game's view, so the banner container
        // added by InitBannerAD is at index 1 and the count is 2.
        assertEquals(2, content.getChildCount());
        FrameLayout container = (FrameLayout) content.getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.TOP | Gravity.CENTER, params.gravity);

        activity.ShowBannerAD();
        // The banner's view comes with the queued task, so the container stays empty until idle.
        assertEquals(0, container.getChildCount());
        idle();
        assertEquals(1, container.getChildCount());
        assertTrue(logged(MiActivity.TAG, "onAdPresent: "));
    }

    @Test
    public void interstitialShowsOnlyOnceLoaded() {
        activity.InitInterAD();
        int views = decor().getChildCount();
        // The load is still queued, so isReady is false: the show is refused and the decor count
        // is unchanged.
        activity.ShowInterAD();
        assertTrue(logged(MiActivity.TAG, "Inter ad is not ready!"));
        assertEquals(views, decor().getChildCount());

        idle();
        activity.ShowInterAD();
        assertEquals(views + 1, decor().getChildCount());
        assertTrue(logged(MiActivity.TAG, "onAdPresent:插屏广告InitInterAD"));
    }

    @Test
    public void plasterVideoLoadsFirstThenShowsOverTheDecorView() {
        activity.InitPlasterVideoAD();
        idle();
        int views = decor().getChildCount();
        // Even after the load has run, this first show adds nothing and logs not ready; the test
        // requires a second call.
        activity.ShowPlasterVideoAD();
        idle();
        assertEquals(views, decor().getChildCount());
        assertTrue(logged(MiActivity.TAG, "ShowPlasterVideoAD ad is not ready!"));

        activity.ShowPlasterVideoAD();
        assertEquals(views + 1, decor().getChildCount());
        idle();
        // Playback is posted, so the start log appears only after this idle.
        assertTrue(logged(MiActivity.TAG, "onVideoStart: InitPlasterVideoAD"));
    }

    @Test
    public void rewardedVideoRewardsTheGameAndReloads() throws Exception {
        activity.InitVideoAD();
        activity.ShowVideoAD();
        assertTrue(ShadowToast.showedToast("视频加载失败,请重新点击获取视频"));
        // logged("Unity", "") matches any Unity message, so this proves the game was told nothing.
        assertFalse(logged("Unity", ""));

        idle();
        IRewardVideoAdWorker shown = videoAd();
        activity.ShowVideoAD();
        idle();
        assertEquals("看完视频才可以获得奖励哦", ShadowToast.getTextOfLatestToast());
        // The played video sends the game a click and a close, both with 10000.
        assertTrue(logged("Unity", "SDKManager.onAdClick(10000)"));
        assertTrue(logged("Unity", "SDKManager.onAdClose(10000)"));
        assertTrue(logged(MiActivity.TAG, "没有激励视频ad is not ready!"));

        // The next video is loaded by the new worker that InitVideoAD made; the replaced one is
        // recycled once its video closes, and loads nothing more.
        assertNotSame(shown, videoAd());
        // Recycling clears ready, so the replaced worker reports false.
        assertFalse(shown.isReady());
        // Without this reset, an old toast could still be the latest one and pass the next check.
        ShadowToast.reset();
        activity.ShowVideoAD();
        idle();
        assertEquals("看完视频才可以获得奖励哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showBeforeInitIsCaughtAndLogged() {
        // Every worker is null here, so each Show must catch its own failure and log it instead of
        // crashing the activity.
        activity.ShowBannerAD();
        activity.ShowInterAD();
        activity.ShowPlasterVideoAD();
        activity.ShowVideoAD();
        assertTrue(logged(MiActivity.TAG, "pay: catch"));
        assertTrue(logged(MiActivity.TAG, "ShowInterAD: catch"));
        assertTrue(logged(MiActivity.TAG, "ShowPlasterVideoAD: catch"));
        assertTrue(logged(MiActivity.TAG, "ShowVideoAD激励视频: catch"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void destroyRecyclesOnlyTheWorkersThatWereCreated() {
        int views = decor().getChildCount();
        activity.InitInterAD();
        activity.InitPlasterVideoAD();
        activity.ShowPlasterVideoAD();
        idle();
        activity.ShowInterAD();
        activity.ShowPlasterVideoAD();
        // views + 2: one view for the interstitial, one for the plaster video.
        assertEquals(views + 2, decor().getChildCount());

        // The banner and rewarded workers are still null, so destroy must skip them; recycling the
        // other two removes both views.
        controller.destroy();
        assertEquals(views, decor().getChildCount());
    }
}
