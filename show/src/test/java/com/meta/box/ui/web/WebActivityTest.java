package com.meta.box.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void opensThePageItIsGivenAndLeavesWithoutOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtras(new WebActivityArgs("用户协议", "about:blank", true, null, null).toBundle());
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_web_fragment_container) instanceof WebFragment);
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        WebActivity empty = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }
}
