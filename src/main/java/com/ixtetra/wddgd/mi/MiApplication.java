/*
 * Initializes the HyDJ and Mimo SDKs once per process in Application.onCreate, which runs before
 * any activity such as MiActivity is created, and tells HyDJ when the application terminates. Both
 * init calls share one app id and key, and their callbacks only log success or failure.
 */
package com.ixtetra.wddgd.mi;

import android.app.Application;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;

public class MiApplication extends Application{

    /**
     * Credentials used by both SDKs, except the token, which only MimoSdk receives.
     */
    private static final String MI_ADS_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_ADS_APP_KEY = "YOUR_MI_APP_KEY";
    private static final String MI_ADS_APP_TOKEN = "YOUR_MI_APP_TOKEN";



    @Override
    public void onCreate() {
        super.onCreate();

        // HyDJ's result is only logged and the failure message is dropped; nothing here waits on
        // either init callback before onCreate returns.
        HyDJ.init(this, MI_ADS_APP_ID, MI_ADS_APP_KEY, new InitCallback() {
            @Override
            public void onInitCompleted() {
                Log.d("Mi","onInitCompleted: ");
            }
            @Override
            public void onInitFail(String msg) {
                Log.d("Mi","onInitFail: ");
            }
        });

        MimoSdk.init(this, MI_ADS_APP_ID, MI_ADS_APP_KEY, MI_ADS_APP_TOKEN, new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
                Log.d("Mi", "onSdkInitSuccess: 初始化成功");
            }

            @Override
            public void onSdkInitFailed() {
                Log.d("Mi", "onSdkInitFailed: 初始化失败");
            }
        });
    }


    /**
     *
     * onTerminate方法是只有模拟器的时候调用，实机终端在正常的情况下是不调用这个生命周期的，
     * */
    @Override
    public void onTerminate() {
        super.onTerminate();
        // HyDJ is notified only after the framework's own onTerminate has run.
        HyDJ.getInstance().onTerminate(this);
    }

}
