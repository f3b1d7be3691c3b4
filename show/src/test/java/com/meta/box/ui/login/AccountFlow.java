package com.meta.box.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.data.LocalGameApi;
import com.meta.box.function.main.MainTab;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.show.api.AccountPart;
import stubs.show.api.GameApiServer;

/** The account tests' start: the program from ShowMainActivity (protocol agreed) on its Mine tab, the API replacement in use. */
public final class AccountFlow {

    public final GameApiServer api = LocalGameApi.use();
    public final ShowMainActivity activity;
    public final NavHostFragment host;
    public final NavController nav;

    public AccountFlow() {
        online();
        ProtocolHelper.agree();
        activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        idle();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(MainTab.ALL.indexOf(MainTab.MINE)).select();
        idle();
    }

    /** The device is online (Robolectric's network has no internet capability). */
    public static void online() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap as a user makes it: the click throttles' interval (counted from the clock's start) passes, then the view is clicked. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** A tap, then the main looper runs what it posted. */
    public static void click(View view) {
        tap(view);
        idle();
    }

    public static void click(Fragment screen, int id) {
        click(screen.requireView().findViewById(id));
    }

    /** Runs the main looper until the condition holds (the API calls answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Saves the activity's window (and any dialog over it) as target/<name>.png, at the screen's size
     * (the tests' classes draw with GraphicsMode NATIVE); the given windows added over it (a floating
     * ball, a banner) are drawn where their window params place them.
     */
    public static void screenshot(android.app.Activity activity, String name, View... windows) {
        idle();
        View root = activity.getWindow().getDecorView();
        android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.drawColor(android.graphics.Color.WHITE);
        root.draw(canvas);
        for (View window : windows) {
            android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) window.getLayoutParams();
            if (window.getWidth() == 0) {
                layoutWindow(window, root.getWidth(), root.getHeight());
            }
            android.graphics.Rect place = new android.graphics.Rect();
            android.view.Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
                    new android.graphics.Rect(0, 0, root.getWidth(), root.getHeight()), params.x, params.y, place);
            canvas.save();
            canvas.translate(place.left, place.top);
            window.draw(canvas);
            canvas.restore();
        }
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            java.util.List<Fragment> all = new java.util.ArrayList<>();
            for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                all.add(f);
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    all.add(c);
                    all.addAll(c.getChildFragmentManager().getFragments());
                }
            }
            for (Fragment f : all) {
                if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                        && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                    View d = ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
                    canvas.drawColor(0x66000000);
                    canvas.save();
                    canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
                    d.draw(canvas);
                    canvas.restore();
                }
            }
        }
        java.io.File out = new java.io.File("target/" + name + ".png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (java.io.OutputStream stream = new java.io.FileOutputStream(out)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays out a window added over the activity (a floating ball, a panel) at the size its window params give it on the screen. */
    public static void layoutWindow(View window) {
        android.util.DisplayMetrics screen = window.getResources().getDisplayMetrics();
        layoutWindow(window, screen.widthPixels, screen.heightPixels);
    }

    private static void layoutWindow(View window, int width, int height) {
        android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) window.getLayoutParams();
        window.measure(spec(params.width, width), spec(params.height, height));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
    }

    private static int spec(int size, int screen) {
        if (size == android.view.ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        if (size >= 0) return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
    }

    public Fragment current() {
        return current(host);
    }

    /** The screen the nav host shows, once the main looper has run. */
    public static Fragment current(NavHostFragment host) {
        idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A view of the dialog shown over the screens (at any depth of the fragment tree). */
    public <T extends View> T dialogView(int id) {
        idle();
        // The server's answer reaches the screen on another thread; its dialog follows.
        waitFor(() -> dialogView(host.getChildFragmentManager(), id) != null);
        return dialogView(host.getChildFragmentManager(), id);
    }

    private static <T extends View> T dialogView(androidx.fragment.app.FragmentManager fm, int id) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                T v = ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(id);
                if (v != null) {
                    return v;
                }
            }
            T v = dialogView(f.getChildFragmentManager(), id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public <T extends View> T view(int id) {
        return current().requireView().findViewById(id);
    }

    public void waitForDestination(int id) {
        waitFor(() -> nav.getCurrentDestination().getId() == id);
    }

    /** Clicks the Mine tab's list row that shows the text. */
    public void openMineItem(int titleRes) {
        idle();
        String title = activity.getString(titleRes);
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rv_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, title)) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the sign-in screen from Mine's header, asks for a code for the phone and waits for the code step. */
    public String askCode(String phone) {
        idle();
        activity.findViewById(R.id.fl_user_name).performClick();
        assertEquals(R.id.login, nav.getCurrentDestination().getId());
        ((TextView) view(R.id.input_phone)).setText(phone);
        click(view(R.id.phohe_login_tv_get_verifacation_code));
        waitFor(() -> view(R.id.cl_code_content).isShown());
        return api.part(AccountPart.class).smsCode(phone);
    }

    /** Types the code on the code step and sends it. */
    public void enterCode(String code) {
        ((TextView) view(R.id.input_code)).setText(code);
        click(view(R.id.phone_code_tv_next_step));
    }

    /** Signs in with the phone through the sign-in screen and goes back to the Mine tab past the profile steps. */
    public void signIn(String phone) {
        enterCode(askCode(phone));
        waitFor(() -> nav.getCurrentDestination().getId() != R.id.login);
        while (nav.getCurrentDestination().getId() != R.id.main) {
            nav.popBackStack();
            idle();
        }
    }
}
