package com.meta.box.ui.youthslimit;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meta.box.data.LocalGameApi;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.show.api.CompliancePart;
import stubs.show.api.GameApiServer;

/**
 * The youths home (built; nothing in the program opens it, so the test adds it to the started
 * activity) lists the games the server allows in youths mode.
 */
@RunWith(RobolectricTestRunner.class)
public class YouthsHomeTest {

    @Test
    public void homeListsTheServersYouthsGames() throws Exception {
        GameApiServer api = LocalGameApi.use();
        api.part(CompliancePart.class).allowForYouths(701, "成语接龙", "com.example.idiom", null);
        api.part(CompliancePart.class).allowForYouths(702, "数独小课堂", "com.example.sudoku", null);
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        YouthsHomeFragment home = new YouthsHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView rv = home.requireView().findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() >= 2);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("成语接龙", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals("数独小课堂", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_game_name)).getText().toString());
        assertFalse(home.requireView().findViewById(R.id.loading_view).isShown());
    }
}
