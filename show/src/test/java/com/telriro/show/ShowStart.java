package com.telriro.show;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meta.box.data.LocalGameApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.show.api.GamePart;

/**
 * Starts show the way the host does: Robolectric creates the Application the manifest names
 * (UGMetaApp), the launcher activity is resolved from the manifest and started, the texts on
 * screen are printed and a screenshot is saved as show/target/show-start.png. The game-centre API
 * replacement is started with a few made-up games; when the protocol dialog shows, the user's
 * "同意" is tapped and the home tab (show/target/show-home.png) is printed and saved the same way.
 * Run: mvn -q -pl show -am test -Dtest=ShowStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowStart {

    /** The made-up games the game-centre replacement is given. */
    private static final GamePart.Game[] GAMES = {
            new GamePart.Game(1001, "星际矿工", "com.example.starminer", "驾驶矿船，在小行星带里采矿、升级", "休闲", "太空"),
            new GamePart.Game(1002, "方块农场", "com.example.blockfarm", "种地、养鸡、盖房子，经营自己的农场", "模拟", "经营"),
            new GamePart.Game(1003, "迷宫跑酷", "com.example.mazerun", "在不断变化的迷宫里奔跑，躲开陷阱", "动作", "跑酷"),
            new GamePart.Game(1004, "数字消消乐", "com.example.numbermatch", "相同数字连成一线即可消除", "益智", "消除"),
    };

    @Test
    public void start() throws Exception {
        // the game-centre API replacement, the program's API address pointed at it
        LocalGameApi.use().part(GamePart.class).setGames(GAMES);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Launcher: " + launcher.getName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        show(activity, "target/show-start.png");

        // the user agrees to the protocol: the home tab lists the server's games
        View agree = find(roots(activity), "同意");
        if (agree != null) {
            // a moment later (the buttons take one tap per interval of the clock since boot)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            agree.performClick();
            for (int i = 0; i < 250 && find(roots(activity), GAMES[0].name) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            show(activity, "target/show-home.png");
        }
    }

    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            for (DialogFragment d : dialogs(((FragmentActivity) activity).getSupportFragmentManager())) {
                roots.add(d.getDialog().getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static View find(List<View> roots, String text) {
        for (View root : roots) {
            View v = find(root, text);
            if (v != null) return v;
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void show(Activity activity, String file) throws Exception {
        List<View> roots = roots(activity);
        System.out.println("Texts on screen:");
        for (View root : roots) printTexts(root);

        int width = 1080, height = 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            boolean window = i == 0;
            root.measure(View.MeasureSpec.makeMeasureSpec(window ? width : width * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, window ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            canvas.save();
            if (!window) {
                canvas.drawColor(0x66000000);
                canvas.translate((width - root.getMeasuredWidth()) / 2f, (height - root.getMeasuredHeight()) / 2f);
            }
            root.draw(canvas);
            canvas.restore();
        }
        File out = new File(file).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out);
    }

    private static List<DialogFragment> dialogs(FragmentManager fm) {
        List<DialogFragment> found = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.isShowing()) found.add((DialogFragment) f);
            found.addAll(dialogs(f.getChildFragmentManager()));
        }
        return found;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
