package com.ixnetor.community.ui.biz.myinfo;

import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;
import com.ixnetor.community.ui.biz.myinfo.fragment.TaskFragment;
import com.ixnetor.community.ui.widget.ViewTaskItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: the task centre, from the "me" tab's grid: a done task's diamonds are claimed once. */
@RunWith(RobolectricTestRunner.class)
// The me tab's grid lays out the rows its scroll view's height holds, which needs text measured as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskTest {

    private static ViewTaskItem row(View view, String name) {
        if (view instanceof ViewTaskItem && hasText(view, name)) {
            return (ViewTaskItem) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewTaskItem row = row(((ViewGroup) view).getChildAt(i), name);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static boolean shows(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theBoundPhonesDiamondsAreClaimedOnceAndGoingLiveIsStillToDo() {
        RespRegisterV2 me = Accounts.register();
        int uid = Integer.parseInt(me.uid);

        MainActivity main = Screens.start();
        MyInfoFragment tab = MeTabTest.openMeTab(main, me);
        RecyclerView grid = tab.getView().findViewById(R.id.recycle_my_info);
        // The server's me page opens the task centre: its cell follows the six others.
        until(() -> grid.getChildAt(6) != null);
        grid.getChildAt(6).performClick();
        TaskFragment tasks = top(main, TaskFragment.class);
        until(() -> row(tasks.getView(), "绑定手机") != null);
        // Registered with a phone: that task is done, going live is not.
        ViewTaskItem phone = row(tasks.getView(), "绑定手机");
        assertTrue(shows(phone, R.id.tv_give_award));
        assertTrue(shows(row(tasks.getView(), "开播1次"), R.id.tv_go_complete));

        phone.findViewById(R.id.tv_give_award).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prize = ShadowDialog.getLatestDialog();
        assertTrue(hasText(prize.getWindow().getDecorView(), "10"));
        assertEquals(10, LocalApi.live().diamonds(uid));
        prize.findViewById(R.id.btn_modify).performClick();
        // The list is read again: the task is claimed, and claimed once.
        until(() -> row(tasks.getView(), "绑定手机") != null && shows(row(tasks.getView(), "绑定手机"), R.id.tv_has_award));
        assertEquals(10, LocalApi.live().diamonds(uid));
    }
}
