package com.meta.box.ad.entrance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.meta.box.ad.entrance.activity.fragment.BrandVideoFragment;

/**
 * The brand video entrance: shows {@link BrandVideoFragment} over a game, its arguments the
 * intent's extras ("url", "game_pkg", "type"). Nothing in this build opens it.
 */
public class InterstitialAdActivity extends AppCompatActivity {
    /** A brand video is being shown as the game's interstitial (set by the video, cleared on close). */
    public static boolean shownAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.widget_frame);
        setContentView(container);
        if (savedInstanceState == null) {
            BrandVideoFragment fragment = new BrandVideoFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }
}
