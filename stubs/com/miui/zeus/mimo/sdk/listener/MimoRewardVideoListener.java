package com.miui.zeus.mimo.sdk.listener;

/** Stand-in for the Mimo ad SDK's rewarded video listener; it has the video listener's callbacks. */
public interface MimoRewardVideoListener extends MimoVideoListener {
}
