package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/** Stand-in for the Unity engine's activity: it becomes the current one and shows a plain view as the game's. */
public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
        // Unity shows its player view here instead.
        setContentView(new View(this));
    }
}
