package com.meta.box.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The cover preview pages through the images from the one tapped, counts them, and closes on a tap. */
@RunWith(RobolectricTestRunner.class)
public class ImgPreDialogFragmentTest {

    @Test
    public void previewStartsAtTheTappedImageCountsPagesAndClosesOnTap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] urls = {"file:///covers/1.png", "file:///covers/2.png", "file:///covers/3.png"};
        ImgPreDialogFragment.Companion.show(activity, urls, 1);
        shadowOf(Looper.getMainLooper()).idle();

        ImgPreDialogFragment dialog = (ImgPreDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("img_pre");
        ViewPager2 pager = dialog.getBinding().viewPager2;
        TextView counter = dialog.getBinding().tv;
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", counter.getText().toString());

        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", counter.getText().toString());

        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.measure(1080, 1920);
        pages.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // PhotoView takes taps once its image is there (no image server here: a plain one stands in),
        // and hands a confirmed single tap to the page's click listener
        android.widget.ImageView page = (android.widget.ImageView) pages.getChildAt(0);
        page.setImageDrawable(new android.graphics.drawable.ColorDrawable(0xFF336699));
        long now = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 100f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100f, 100f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("img_pre"));
    }
}
