package com.ixnetor.community.ui.biz.zone;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.tapInDialog;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.type;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.MeTabTest;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;
import com.ixnetor.community.ui.biz.zone.fragment.MyZonePageFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 3: editing the profile from the "me" tab, saved on the server and shown on the tab. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    public static MyInfoFragment meTab(MainActivity main) {
        MainFragment home = top(main, MainFragment.class);
        return (MyInfoFragment) home.getChildFragmentManager().findFragmentByTag(MyInfoFragment.class.getName());
    }

    @Test
    public void aNewNicknameIsSavedAndAnEmptyOneRefused() {
        RespRegisterV2 me = Accounts.register();
        MainActivity main = Screens.start();
        MeTabTest.openMeTab(main, me);
        ZoneInfoEditFragment edit = openEdit(main, me);
        YZTitleBar bar = edit.getView().findViewById(R.id.title_bar);

        type(edit, R.id.et_edit_name, "");
        bar.getRightView().performClick();
        until(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(edit, main.getTopFragment());

        type(edit, R.id.et_edit_name, "Moonfox");
        type(edit, R.id.personal_des_tv, "晚上好");
        bar.getRightView().performClick();
        top(main, MyZonePageFragment.class);
        assertEquals("Moonfox", LocalApi.server().account(Integer.parseInt(me.uid)).nickname);
        main.onBackPressed();
        until(() -> meTab(main) != null && "Moonfox".equals(
                ((TextView) meTab(main).getView().findViewById(R.id.nick_name_tv)).getText().toString()));
    }

    @Test
    public void theBackKeyAfterAnEditAsksToSaveAndKeepsTheScreen() {
        RespRegisterV2 me = Accounts.register();
        MainActivity main = Screens.start();
        MeTabTest.openMeTab(main, me);
        ZoneInfoEditFragment edit = openEdit(main, me);

        type(edit, R.id.et_edit_name, "Starling");
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertSame(edit, main.getTopFragment());
        tapInDialog("确定");
        top(main, MyZonePageFragment.class);
        assertEquals("Starling", LocalApi.server().account(Integer.parseInt(me.uid)).nickname);
    }

    /** The popup's row (a view tagged with its position) that shows this text. */
    private static View rowOf(View view, String text) {
        View row = Screens.withText(view, text);
        while (!(row.getTag() instanceof Integer)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** From the "me" tab: my profile, once its data is in (its edit button works from then), and its edit page. */
    public static ZoneInfoEditFragment openEdit(MainActivity main, RespRegisterV2 me) {
        meTab(main).getView().findViewById(R.id.header_avatar).performClick();
        MyZonePageFragment zone = top(main, MyZonePageFragment.class);
        until(() -> Screens.hasText(zone.getView(), me.uid));
        click(zone, R.id.operate_more);
        return top(main, ZoneInfoEditFragment.class);
    }

    @Test
    public void sexAndBirthdayAreSavedOnceAndThenRefused() {
        RespRegisterV2 me = Accounts.register();
        MainActivity main = Screens.start();
        MeTabTest.openMeTab(main, me);
        ZoneInfoEditFragment edit = openEdit(main, me);

        edit.getView().findViewById(R.id.item_sex).performClick();
        rowOf(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView(), "男").performClick();
        edit.getView().findViewById(R.id.item_birthday).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        dates.findViewById(R.id.bt_confirm).performClick();
        ((YZTitleBar) edit.getView().findViewById(R.id.title_bar)).getRightView().performClick();
        top(main, MyZonePageFragment.class);
        int uid = Integer.parseInt(me.uid);
        assertEquals(1, LocalApi.server().account(uid).sex);
        assertEquals("1996-06-06", LocalApi.server().account(uid).birth);

        // Each may be changed once: the page asks the server what was changed and refuses the pickers.
        main.onBackPressed();
        until(() -> meTab(main) != null && meTab(main).getView() != null);
        ZoneInfoEditFragment again = openEdit(main, me);
        until(() -> {
            again.getView().findViewById(R.id.item_sex).performClick();
            return "性别只能修改一次".equals(ShadowToast.getTextOfLatestToast());
        });
        again.getView().findViewById(R.id.item_birthday).performClick();
        until(() -> "生日只能修改一次".equals(ShadowToast.getTextOfLatestToast()));
    }
}
