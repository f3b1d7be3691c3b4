package com.meta.box.app.crash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.meta.box.ui.crash.CrashActivity;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void anUncaughtExceptionOpensTheCrashReport() {
        Application app = RuntimeEnvironment.getApplication();
        // the start installed the handler
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(new Thread("worker"), new IllegalStateException("boom"));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());
        CrashActivity crash = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("worker", ((TextView) crash.findViewById(R.id.tvThreadName)).getText().toString());
        assertEquals(IllegalStateException.class.getName(), ((TextView) crash.findViewById(R.id.tvErrorType)).getText().toString());
        assertEquals("boom", ((TextView) crash.findViewById(R.id.tvErrorMessage)).getText().toString());
    }
}
