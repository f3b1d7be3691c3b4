package com.ixnetor.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.widget.AdapterView;
import android.widget.TextView;

import com.allen.fragmentstack.RootFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.socket.SocketClient;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.splash.activity.SplashActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The community program as the job tests drive it: started from its launcher activity like
 * CommunityStart, then used through the views of the screen on top. Replies of the local API
 * server arrive on other threads, so waiting lets the main looper run in between.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * An account logged in by an earlier test of this sandbox is still cached in AccountInfoUtils'
     * static set (the preferences are new for each test); the set is emptied, as the earlier
     * process ends with it. Its socket connection (the static SocketClient) ends too.
     */
    public static void forgetEarlierAccount() {
        if (AccountInfoUtils.getAccountSet() != null) {
            AccountInfoUtils.getAccountSet().getAccounts().clear();
            AccountInfoUtils.saveChange();
        }
        SocketClient.getInstance().disconnectAndRelease();
    }

    /**
     * SplashActivity, then the MainActivity it opens, with its first screen. A live screen an
     * earlier test of this sandbox left open no longer counts in the live presenters' shared state
     * (a new process starts with none), which refuses calls and recording while one is open.
     */
    public static MainActivity start() {
        ReflectionHelpers.setStaticField(BaseLivePresentImpl.class, "sLiveState", 0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        until(() -> main.getTopFragment() != null);
        return main;
    }

    /** The child fragment of this class once it is added and has its view. */
    public static <T extends Fragment> T shown(Fragment parent, Class<T> cls) {
        until(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.isAdded() && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError();
    }

    public static void until(BooleanSupplier done) {
        until(done, () -> "timed out");
    }

    private static void until(BooleanSupplier done, Supplier<String> failure) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError(failure.get());
        }
    }

    /** The screen on top once it is of this class and up (view made, resumed, bindings run). */
    public static <T extends RootFragment> T top(MainActivity main, Class<T> cls) {
        until(() -> cls.isInstance(main.getTopFragment()) && main.getTopFragment().isResumed()
                && main.getTopFragment().getView() != null, () -> cls.getSimpleName() + " not on top: " + main.getTopFragment());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return cls.cast(main.getTopFragment());
    }

    public static void type(RootFragment screen, int id, String text) {
        ((TextView) screen.getView().findViewById(id)).setText(text);
    }

    public static void click(RootFragment screen, int id) {
        screen.getView().findViewById(id).performClick();
    }

    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first text view under the root (the root included; hidden views passed over) that shows this text. */
    public static View withText(View root, String text) {
        return withText(root, TextView.class, text);
    }

    /** The first view of the class under the root (the root included) that shows the text, itself or in a child; hidden views are passed over. */
    public static <T extends View> T withText(View root, Class<T> cls, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (cls.isInstance(root) && hasText(root, text)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = withText(((ViewGroup) root).getChildAt(i), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a finger would: the nearest clickable view holding it takes the click. */
    public static void tap(View root, String text) {
        View v = withText(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        v.performClick();
    }

    /** Taps the list or grid item holding the text, as a finger would. */
    public static void pick(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        list.performItemClick(v, list.getPositionForView(v), 0);
    }

    /**
     * Taps the text in the last dialog on screen that shows it, once one does (another dialog, such
     * as a loading one, may have opened after it).
     */
    public static void tapInDialog(String text) {
        View[] found = {null};
        until(() -> {
            java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing()) {
                    found[0] = withText(shown.get(i).getWindow().getDecorView(), text);
                }
            }
            return found[0] != null;
        });
        found[0].performClick();
    }
}
