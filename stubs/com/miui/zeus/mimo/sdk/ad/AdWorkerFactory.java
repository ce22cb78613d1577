package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Stand-in for the Mimo ad service's workers. No network: a load is filled later on the main
 * thread, and a shown ad is a blank placeholder view in the worker's ViewGroup, if it has one.
 */
public class AdWorkerFactory {
    /**
     * Context and type are ignored, so banner and interstitial workers act the same, while the
     * real SDK builds the kind of ad the type names.
     */
    public static IAdWorker getAdWorker(Context context, ViewGroup viewGroup, MimoAdListener listener, AdType type) {
        Worker worker = new Worker();
        worker.viewGroup = viewGroup;
        worker.listener = listener;
        return worker;
    }

    public static IVideoAdWorker getVideoAdWorker(Context context, String posId, AdType type) {
        return new Worker();
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String posId, AdType type) {
        return new Worker();
    }

    private static class Worker implements IAdWorker, IVideoAdWorker, IRewardVideoAdWorker {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private MimoAdListener listener;
        private ViewGroup viewGroup;
        private View placeholder;
        private boolean ready;

        @Override
        public void setListener(MimoVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void setListener(MimoRewardVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void load(String posId) {
            load();
        }

        @Override
        public void load() {
            mainHandler.post(this::fill);
        }

        @Override
        public void loadAndShow(String posId) {
            mainHandler.post(() -> {
                fill();
                show();
            });
        }

        private void fill() {
            ready = true;
            listener.onAdLoaded(1);
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void show(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
            show();
        }

        @Override
        public void show() {
            // One ad at a time: this one uses up the loaded ad and replaces any shown before.
            clear();
            if (viewGroup != null) {
                placeholder = new View(viewGroup.getContext());
                viewGroup.addView(placeholder);
            }
            listener.onAdPresent();
            if (listener instanceof MimoVideoListener) {
                MimoVideoListener video = (MimoVideoListener) listener;
                // The video plays after show returns.
                mainHandler.post(() -> {
                    // Start, complete and dismiss come in one task with no play time between them,
                    // and onVideoPause is never called, unlike a real video.
                    video.onVideoStart();
                    video.onVideoComplete();
                    video.onAdDismissed();
                });
            }
        }

        @Override
        public void recycle() {
            // A recycled worker loads and plays nothing more.
            mainHandler.removeCallbacksAndMessages(null);
            clear();
        }

        private void clear() {
            if (placeholder != null) {
                ((ViewGroup) placeholder.getParent()).removeView(placeholder);
                placeholder = null;
            }
            ready = false;
        }
    }
}
