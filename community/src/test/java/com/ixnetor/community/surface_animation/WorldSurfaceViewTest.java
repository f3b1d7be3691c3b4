package com.ixnetor.community.surface_animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.community.surface_animation.animations.Animation;
import com.ixnetor.community.surface_animation.animations.AnimationListener;
import com.ixnetor.community.surface_animation.animations.TranslateAnimation;
import com.ixnetor.community.surface_animation.base.LineSprite;
import com.ixnetor.community.surface_animation.base.WorldSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldSurfaceViewTest {

    /**
     * A sprite moved by a translate animation on the world surface: once the surface exists and
     * the view is started, its render threads advance the animation frame by frame until it ends
     * at the target point.
     */
    @Test
    public void translateAnimationRunsToItsEndOnTheSurface() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WorldSurfaceView surface = new WorldSurfaceView(activity);
        activity.setContentView(surface, new FrameLayout.LayoutParams(400, 600));
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 600);

        LineSprite line = new LineSprite(0, 0);
        line.setToX(50);
        line.setToY(50);
        line.setLineWidth(4);
        line.setColor(Color.RED);
        surface.addSprites(line);
        final CountDownLatch ended = new CountDownLatch(1);
        TranslateAnimation move = new TranslateAnimation(line, 0, 0, 120, 300);
        move.setFrames(6);
        move.setListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ended.countDown();
            }
        });
        surface.setSurfaceAnimation(move);

        surface.surfaceCreated(surface.getHolder());
        surface.start();
        assertTrue(ended.await(20, TimeUnit.SECONDS));
        surface.stop();
        surface.surfaceDestroyed(surface.getHolder());

        assertTrue(move.isAnimationEnd());
        assertEquals(120f, line.getX(), 0.01f);
        assertEquals(300f, line.getY(), 0.01f);
    }
}
