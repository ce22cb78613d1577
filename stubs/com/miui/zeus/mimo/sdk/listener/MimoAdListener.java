package com.miui.zeus.mimo.sdk.listener;

/** Stand-in for the Mimo ad SDK's ad listener. */
public interface MimoAdListener {
    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String s);

    void onAdLoaded(int i);

    void onStimulateSuccess();
}
