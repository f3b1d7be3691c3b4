// Part of the virtual-app engine stand-in (see MetaCore): the plain placeholder shown in place of a
// game's screens while the game "runs" (no game code is loaded). It shows the game's package name.
package core.client;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class GameActivity extends Activity {
    public static final String EXTRA_PACKAGE = "core.client.game_package";

    /** The game this activity stands for. */
    public String gamePackage() {
        return getIntent().getStringExtra(EXTRA_PACKAGE);
    }

    /** The game's activities belong to the game's package, as the engine gives them. */
    @Override
    public String getPackageName() {
        String game = getIntent() == null ? null : gamePackage();
        return game != null ? game : super.getPackageName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the game's process starts with its first activity, after the launch call has returned
        // (as the engine's does), so what the app records at the launch is there before it
        VirtualGame.start(gamePackage());
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(gamePackage());
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.rgb(0x1b, 0x3a, 0x5c));
        setContentView(text);
    }
}
