package com.xiaomi.hy.dj;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

/** Stand-in for the HyDJ game and billing SDK: init always completes; lifecycle calls are logged under tag HyDJ. */
public class HyDJ {
    private static HyDJ instance;

    public static void init(Application application, String appId, String appKey, InitCallback callback) {
        instance = new HyDJ();
        callback.onInitCompleted();
    }

    public static HyDJ getInstance() {
        return instance;
    }

    public void onMainActivityCreate(Activity activity) {
        Log.d("HyDJ", "onMainActivityCreate: " + activity.getClass().getName());
    }

    public void onTerminate(Application application) {
        Log.d("HyDJ", "onTerminate: " + application.getClass().getName());
    }
}
