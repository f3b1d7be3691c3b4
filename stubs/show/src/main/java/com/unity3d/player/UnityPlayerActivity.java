// Plain stand-in for the Unity export's host activity (the engine is not rebuilt here): an
// AppCompatActivity that creates the stand-in UnityPlayer and keeps it in mUnityPlayer.
package com.unity3d.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class UnityPlayerActivity extends AppCompatActivity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        mUnityPlayer.quit();
        super.onDestroy();
    }
}
