package com.ixnetor.community.ui.biz.login;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.type;
import static com.ixnetor.community.Screens.until;
import static com.ixnetor.community.ui.biz.myinfo.Accounts.madeUpPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.login.contract.AfterRegisterAnchorReconmmendContract;
import com.ixnetor.community.ui.biz.login.fragment.AfterRegisterFragment;
import com.ixnetor.community.ui.biz.login.fragment.RegisterInputPhoneFragment;
import com.ixnetor.community.ui.biz.login.fragment.UserGuideFragment;
import com.ixnetor.community.ui.biz.login.fragment.UserPhoneLoginFragment;
import com.ixnetor.community.ui.biz.login.model.AfterRegisterAnchorReconmendModel;
import com.ixnetor.community.ui.biz.login.presenter.AfterRegisterAnchorReconmmendPresenter;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.Accounts;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.community.api.ApiServer;

/** From the start to the home tabs: the welcome screen, registering, logging in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private final ApiServer server = LocalApi.server();

    @Before
    public void noAccountYet() {
        Screens.forgetEarlierAccount();
    }

    /** Registers a made-up phone account through the welcome screen and the register steps, to the home tabs. */
    public static void registerOnTheScreens(MainActivity main, String nickname) {
        click(top(main, UserGuideFragment.class), R.id.rl_phone);
        click(top(main, UserPhoneLoginFragment.class), R.id.yztv_register);
        RegisterInputPhoneFragment form = top(main, RegisterInputPhoneFragment.class);
        type(form, R.id.edt_phone_number, madeUpPhone());
        String phone = ((TextView) form.getView().findViewById(R.id.edt_phone_number)).getText().toString();
        String cc = ((TextView) form.getView().findViewById(R.id.yztv_countrycode)).getText().toString().replace("+", "");
        click(form, R.id.tv_getsmscode);
        until(() -> LocalApi.server().smsCode(cc, phone) != null);
        type(form, R.id.et_smscode, LocalApi.server().smsCode(cc, phone));
        type(form, R.id.et_password, "secret1");
        click(form, R.id.btn_next);

        AfterRegisterFragment profile = top(main, AfterRegisterFragment.class);
        type(profile, R.id.et_after_register_nickname, nickname);
        click(profile, R.id.tv_after_register_next);
        top(main, MainFragment.class);
    }

    @Test
    public void registeringAMadeUpPhoneAccountReachesTheHomeTabs() {
        MainActivity main = Screens.start();
        registerOnTheScreens(main, "Moonfox");
        assertEquals(1, main.getFragments().size());
        assertTrue(AccountInfoUtils.isHasLoginAccount());
    }

    @Test
    public void phoneLoginReachesTheHomeTabsAndAWrongPasswordIsRefused() {
        String cc = DefaultAccountUtils.getDefaultCountryCode().replace("+", "");
        String phone = madeUpPhone();
        HttpUtils.requestSmsCode(cc, phone).observable().blockingFirst();
        HttpUtils.requestRegisterPwdSmsCodeV2(server.smsCode(cc, phone), cc, phone, "secret1", "", "0").observable().blockingFirst();

        MainActivity main = Screens.start();
        click(top(main, UserGuideFragment.class), R.id.rl_phone);
        UserPhoneLoginFragment login = top(main, UserPhoneLoginFragment.class);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_smscode, "secret2");
        click(login, R.id.btn_login);
        until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(login, main.getTopFragment());

        type(login, R.id.et_smscode, "secret1");
        click(login, R.id.btn_login);
        top(main, MainFragment.class);
        assertEquals(phone, AccountInfoUtils.getCurrentUserPhone());
    }

    @Test
    public void aCountryWithoutItsOwnDigitCountTakesAnElevenDigitNumber() {
        MainActivity main = Screens.start();
        click(top(main, UserGuideFragment.class), R.id.rl_phone);
        click(top(main, UserPhoneLoginFragment.class), R.id.yztv_register);
        RegisterInputPhoneFragment form = top(main, RegisterInputPhoneFragment.class);
        click(form, R.id.ll_choose_country);
        ShadowActivity host = shadowOf(main);
        Intent picker = host.getNextStartedActivityForResult().intent;
        host.receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("selectCountryCode", "+81").putExtra("selectCountryName", "日本"));
        type(form, R.id.edt_phone_number, "09012345678");
        assertEquals("09012345678", ((TextView) form.getView().findViewById(R.id.edt_phone_number)).getText().toString());
    }

    @Test
    public void nextOnTheAnchorsRecommendedAfterRegisteringFollowsThemAll() {
        Accounts.register();
        List<String> followed = new CopyOnWriteArrayList<>();
        // The server recommends three anchors and records whom the account follows.
        server.register((api, path, p) -> {
            if ("/rank/getRecommend.html".equals(path)) {
                Map<String, Object> r = ApiServer.ok();
                List<Map<String, Object>> anchors = new ArrayList<>();
                for (int uid : new int[]{9101, 9102, 9103}) {
                    Map<String, Object> anchor = new HashMap<>();
                    anchor.put("uid", uid);
                    anchor.put("nickname", "anchor" + uid);
                    anchors.add(anchor);
                }
                r.put("recommend", anchors);
                return r;
            }
            if ("/room/likes.html".equals(path)) {
                followed.add(p.get("uids"));
                return ApiServer.ok();
            }
            return null;
        });
        List<Object> calls = new CopyOnWriteArrayList<>();
        AfterRegisterAnchorReconmmendContract.View screen = (AfterRegisterAnchorReconmmendContract.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{AfterRegisterAnchorReconmmendContract.View.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == boolean.class ? false : null;
                });
        AfterRegisterAnchorReconmmendPresenter presenter = new AfterRegisterAnchorReconmmendPresenter();
        presenter.setMV(new AfterRegisterAnchorReconmendModel(), screen);
        presenter.getAnchorList();
        until(() -> calls.contains("showAnchorList"));
        presenter.mutileCareAboutAnchor();
        until(() -> calls.contains("startFragment"));
        assertEquals(Arrays.asList("9101,9102,9103"), followed);
    }
}
