package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Unity engine: the current activity, and messages to the game logged under tag Unity. */
public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * Only logs, whereas Unity calls the named GameObject method.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
