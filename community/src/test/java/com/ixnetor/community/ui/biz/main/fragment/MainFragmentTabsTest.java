package com.ixnetor.community.ui.biz.main.fragment;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;

import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.live.fragment.AnchorFragment;
import com.ixnetor.community.ui.biz.livelist.fragment.CareAboutLiveContainerFragment;
import com.ixnetor.community.ui.biz.livelist.fragment.LiveListContainerFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.community.api.ApiServer;

/** The home tabs, switched by MainFragment's own tab bar, with a logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTabsTest {

    private static <T extends Fragment> T shown(MainFragment home, Class<T> cls) {
        until(() -> {
            Fragment f = home.getChildFragmentManager().findFragmentByTag(cls.getName());
            return f != null && f.isAdded() && !f.isHidden();
        });
        return cls.cast(home.getChildFragmentManager().findFragmentByTag(cls.getName()));
    }

    @Test
    public void eachOfTheFiveTabsOpens() {
        // An account registered and saved through the program's own calls, as the register screen does.
        ApiServer server = LocalApi.server();
        String cc = DefaultAccountUtils.getDefaultCountryCode().replace("+", "");
        String phone = String.format("09%08d", System.nanoTime() % 100000000);
        HttpUtils.requestSmsCode(cc, phone).observable().blockingFirst();
        RespRegisterV2 reg = (RespRegisterV2) HttpUtils.requestRegisterPwdSmsCodeV2(server.smsCode(cc, phone), cc, phone,
                "secret1", "", "0").observable().blockingFirst();
        SyncInfoUtils.syncMyInfo(reg.uid, reg.token, 7).observable().blockingFirst();

        MainActivity main = Screens.start();
        MainFragment home = top(main, MainFragment.class);
        shown(home, LiveListContainerFragment.class);
        click(home, R.id.singlelive_item);
        shown(home, CareAboutLiveContainerFragment.class);
        click(home, R.id.message_item);
        shown(home, ZhaiRelatedMainFragment.class);
        click(home, R.id.mine_item);
        MyInfoFragment me = shown(home, MyInfoFragment.class);
        until(() -> hasText(me.getView(), "user" + reg.uid));
        click(home, R.id.live_item);
        shown(home, LiveListContainerFragment.class);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(home, R.id.btn_room);
        top(main, AnchorFragment.class);
    }
}
