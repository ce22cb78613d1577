package com.miui.zeus.mimo.sdk.ad;

/** Stand-in for the Mimo ad SDK's banner and interstitial worker. */
public interface IAdWorker {
    void load(String posId);

    void loadAndShow(String posId);

    boolean isReady();

    void show();

    void recycle();
}
