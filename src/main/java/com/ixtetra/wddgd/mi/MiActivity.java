/*
 * Bridges a Unity game to the Mimo ad SDK. The activity extends Unity's player activity, and each
 * of its public Init and Show methods posts work to the UI thread, where it creates, loads and
 * displays banner, interstitial, plaster video and rewarded video ads. Each Init method and its
 * matching Show method share one of four static ad workers, so an Init call must be queued before
 * its Show call; otherwise the Show task hits a null worker and only logs the caught exception.
 * Rewarded video events are passed back to the Unity object SDKManager through UnitySendMessage,
 * and onDestroy recycles whichever workers exist.
 */
package com.ixtetra.wddgd.mi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.ad.IVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.common.pojo.AdType;
import com.xiaomi.hy.dj.HyDJ;

public class MiActivity extends UnityPlayerActivity {
    public static final String TAG = "MiAds";

    /**
     * Ad slot ids given to the SDK: POSITION_ID for interstitial loads, BANNER_POS_ID for the
     * banner's loadAndShow, POSITIONVIDEO_ID for the rewarded worker and PLASTER_POS_ID for the
     * plaster worker.
     */
    private static final String POSITION_ID = "YOUR_INTERSTITIAL_POS_ID"; //可配置为插屏
    private static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";  //可配置为banner
    private static final String POSITIONVIDEO_ID = "YOUR_VIDEO_POS_ID"; //可配置为激励视频
    private static final String PLASTER_POS_ID = "YOUR_VIDEO_POS_ID";
    /**
     * Cached Unity activity, filled lazily by getActivity; InitBannerAD reads this field directly
     * right after it calls getActivity.
     */
    private Activity _unityActivity;

    /**
     * On first use, reads UnityPlayer's static field currentActivity by reflection and caches it;
     * the argument to get is ignored because the field is static. If the class or field is missing
     * or inaccessible, the exception is swallowed and the cache stays null, so the caller receives
     * null and the next call tries again.
     */
    Activity getActivity()
    {
        if(_unityActivity == null)
        {
            try
            {
                Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
                _unityActivity = (Activity) classtype.getDeclaredField("currentActivity").get(classtype);
            }
            catch (ClassNotFoundException e)
            {
            }
            catch (IllegalAccessException e)
            {
            }
            catch (NoSuchFieldException e)
            {
            }
        }

        return _unityActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HyDJ is told about the main activity only after super.onCreate has done the Unity
        // player's own setup.
        HyDJ.getInstance().onMainActivityCreate(this);
    }

    //声明广告实例
    private static IAdWorker mBannerAd;
    /**
     * These fields are static, so they outlive any one activity instance; each Init method
     * overwrites its field and onDestroy recycles it.
     */
    private static IAdWorker mInterstitialAd;
    private static IVideoAdWorker mVideoAdWorker;
    private static IRewardVideoAdWorker mVideoAd;

    /**
     * Banner*/
    public void InitBannerAD() {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise, so posted Init and Show tasks run in the order they were requested.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new container is made on every call, and the banner worker renders into it.
                final FrameLayout bannerContainer = new FrameLayout(getActivity());

                // Full width, only as tall as its content, and pinned to the top centre;
                // addContentView lays it over the Unity view without removing anything.
                FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                bannerParams.gravity = Gravity.TOP | Gravity.CENTER;
                // This uses the cached field directly; the getActivity call just above is what
                // fills it.
                _unityActivity.addContentView(bannerContainer, bannerParams);
                try {
                    // Creating the worker requests no ad, because ShowBannerAD does that with
                    // loadAndShow; this listener only logs.
                    mBannerAd = AdWorkerFactory.getAdWorker(getActivity(), bannerContainer, new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent: ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: ");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: ");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed: " + s);
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: " + i);
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: ");
                        }
                    }, AdType.AD_BANNER);
                } catch (Exception e) {
                    Log.d(TAG, "int: catch" + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }


    public void ShowBannerAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "try first");
                    // Requests and displays the banner in one call. If InitBannerAD's task has not
                    // run yet, mBannerAd is null and the resulting NullPointerException is caught
                    // and logged below.
                    mBannerAd.loadAndShow(BANNER_POS_ID);
                    Log.d(TAG, "try end");
                } catch (Exception e) {
                    Log.d(TAG, "pay: catch" + e.getMessage());
                    e.printStackTrace();

                }
            }
        });
    }


    /**
     * 插屏*/
    public void InitInterAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The interstitial worker gets the window's decor view as its container
                    // instead of a new container.
                    mInterstitialAd = AdWorkerFactory.getAdWorker(getActivity(),
                            (ViewGroup) getWindow().getDecorView(), new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:插屏广告InitInterAD ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: 插屏广告InitInterAD");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 插屏广告InitInterAD");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed: 插屏广告InitInterAD");
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: 插屏广告InitInterAD");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: 插屏广告InitInterAD");
                        }
                    }, AdType.AD_INTERSTITIAL);
                    // Loading starts right away so that a later ShowInterAD can find the ad ready.
                    mInterstitialAd.load(POSITION_ID);
                } catch (Exception e) {
                    Log.d(TAG, "InitInterAD: catch" + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    public void ShowInterAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When no ad is ready, this request starts a new load instead of waiting and
                    // shows nothing; the caller must call again once the load has finished.
                    if (!mInterstitialAd.isReady()) {
                        Log.e(TAG, "Inter ad is not ready!");
                        mInterstitialAd.load(POSITION_ID);
                    } else {
                        Log.d(TAG, "Inter ad is ready!");
                        mInterstitialAd.show();
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowInterAD: catch" + e.getMessage());
                    e.printStackTrace();

                }
            }
        });
    }


    /**
     * 贴片视频*/
    public void InitPlasterVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike the other Init methods, this one never loads. The first
                    // ShowPlasterVideoAD call starts the load, and a later call shows the ad.
                    mVideoAdWorker = AdWorkerFactory.getVideoAdWorker(getActivity(), PLASTER_POS_ID, AdType.AD_PLASTER_VIDEO);
                    mVideoAdWorker.setListener(new MimoVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Log.d(TAG, "onVideoStart: InitPlasterVideoAD");
                        }

                        @Override
                        public void onVideoPause() {
                            Log.d(TAG, "onVideoPause: 这是最新的视频广告 InitPlasterVideoAD");
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "onVideoComplete:这是最新的视频广告InitPlasterVideoAD ");
                        }

                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:这是最新的视频广告InitPlasterVideoAD ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick:这是最新的视频广告InitPlasterVideoAD ");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 这是最新的视频广告InitPlasterVideoAD");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed: 这是最新的视频广告InitPlasterVideoAD");
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: 这是最新的视频广告InitPlasterVideoAD");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess:这是最新的视频广告InitPlasterVideoAD ");

                        }
                    });
                } catch (Exception e) {
                    Log.d(TAG, "这是最新的视频广告InitPlasterVideoAD: catch" + e.toString());
                    e.printStackTrace();

                }
            }
        });
    }

    public void ShowPlasterVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!mVideoAdWorker.isReady()) {
                        Log.e(TAG, "ShowPlasterVideoAD ad is not ready!");
                        mVideoAdWorker.load();
                    } else {
                        Log.d(TAG, "ShowPlasterVideoAD ad is ready!");
                        // The video is shown in the decor view passed here, which is chosen at
                        // show time rather than at creation.
                        mVideoAdWorker.show((ViewGroup) getWindow().getDecorView());
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowPlasterVideoAD: catch" + e.getMessage());
                    e.printStackTrace();

                }
            }
        });
    }


    /**
     * 激励视频广告*/
    public void InitVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The worker is built with the application context. It is also kept in a final
                    // local so the listener can tell its own worker apart from whatever mVideoAd
                    // holds later.
                    final IRewardVideoAdWorker worker = AdWorkerFactory.getRewardVideoAdWorker(getApplicationContext(), POSITIONVIDEO_ID, AdType.AD_REWARDED_VIDEO);
                    mVideoAd = worker;
                    mVideoAd.setListener(new MimoRewardVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Log.d(TAG, "onVideoStart: 激励视频");
                            // A short toast tells the player that the reward needs a full viewing.
                            Toast.makeText(MiActivity.this, "看完视频才可以获得奖励哦", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onVideoPause() {
                            Log.d(TAG, "onVideoPause:激励视频 ");
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "onVideoComplete: 激励视频");
                            // Completion, not dismissal, is the reward signal: Unity's SDKManager
                            // object has its onAdClick method called with the string 10000.
                            UnityPlayer.UnitySendMessage("SDKManager","onAdClick","10000");

                        }

                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:激励视频 ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: 激励视频");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 激励视频");
                            // onAdClose is sent on every dismissal, whether or not onVideoComplete
                            // fired, so Unity hears about the close either way.
                            UnityPlayer.UnitySendMessage("SDKManager","onAdClose","10000");
                            // ShowVideoAD may have replaced this worker while its video played.
                            // Once the video closes, the replaced worker is released.
                            if (worker != mVideoAd) {
                                worker.recycle();
                            }
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed:激励视频 ");
                            // A failure is reported to Unity as onAdFailed, and no retry is
                            // started here.
                            UnityPlayer.UnitySendMessage("SDKManager","onAdFailed","10000");
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded:激励视频 ");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: 激励视频");
                        }
                    });
                    // Preloads so that ShowVideoAD finds the worker ready once this load finishes.
                    mVideoAd.load();
                } catch (Exception e) {
                    Log.d(TAG, "激励视频InitPlasterVideoAD: catch" + e.toString());
                    e.printStackTrace();
                }
            }
        });




    }

    public void ShowVideoAD() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When not ready, a toast asks the player to tap again and a new load starts;
                    // this request shows no video.
                    if (!mVideoAd.isReady()) {
                        Log.e(TAG, "ShowVideoAD 激励视频ad is not ready!");
                        Toast.makeText(MiActivity.this, "视频加载失败,请重新点击获取视频", Toast.LENGTH_SHORT).show();
                        mVideoAd.load();
                    } else {
                        Log.d(TAG, "ShowVideoAD 激励视频ad is ready!");
                        // load follows show straight away, so the next rewarded video is already
                        // requested while this one plays.
                        mVideoAd.show();
                        mVideoAd.load();
                        // If the worker is still not ready, InitVideoAD runs at once on this UI
                        // thread and replaces mVideoAd and its listener with a new worker. This
                        // worker is recycled when its video is dismissed.
                        if (!mVideoAd.isReady()) {
                            Log.e(TAG, "没有激励视频ad is not ready!");
                            InitVideoAD();
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowVideoAD激励视频: catch" + e.getMessage());
                    e.printStackTrace();

                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        try {
            // super.onDestroy runs first, then each static worker that exists is recycled; any
            // Exception thrown in this block is swallowed.
            super.onDestroy();
            //banner广告
            if (mBannerAd != null) {
                // The null checks skip ad types whose Init method never ran or never created a
                // worker.
                mBannerAd.recycle();
            }
            //插屏广告
            if (mInterstitialAd != null) {
                mInterstitialAd.recycle();
            }
            //贴片视频广告
            if (mVideoAdWorker != null) {
                mVideoAdWorker.recycle();
            }
            //激励视频
            if (mVideoAd != null) {
                mVideoAd.recycle();
            }
        } catch (Exception e) {
        }
    }
}
