package com.ixnetor.community.ui.biz.settings;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.type;
import static com.ixnetor.community.Screens.until;
import static com.ixnetor.community.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.login.fragment.UserGuideFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;
import com.ixnetor.community.ui.biz.login.fragment.ForgetPasswordFragment;
import com.ixnetor.community.ui.biz.settings.fragment.LanguageFragment;
import com.ixnetor.community.ui.biz.settings.fragment.ModifyPasswordFragment;
import com.ixnetor.community.ui.biz.settings.fragment.PhoneNumberBindFragment;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.ui.biz.splash.activity.SplashActivity;
import com.ixnetor.community.ui.widget.YZTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.community.api.ApiServer;

/** Job 9: the settings opened from the "me" tab: language, password, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The settings screen, through the "me" tab's title bar. */
    public static SettingFragment openSettings(MainActivity main) {
        MainFragment home = top(main, MainFragment.class);
        click(home, R.id.mine_item);
        until(() -> home.getChildFragmentManager().findFragmentByTag(MyInfoFragment.class.getName()) != null);
        MyInfoFragment tab = (MyInfoFragment) home.getChildFragmentManager().findFragmentByTag(MyInfoFragment.class.getName());
        until(() -> tab.getView() != null);
        ((YZTitleBar) tab.getView().findViewById(R.id.yzTitleBar)).getRightView().performClick();
        return top(main, SettingFragment.class);
    }

    @Test
    public void choosingEnglishSwitchesTheLanguageAndRestarts() {
        Accounts.register();
        MainActivity main = Screens.start();
        click(openSettings(main), R.id.view_language);
        LanguageFragment language = top(main, LanguageFragment.class);
        RecyclerView list = language.getView().findViewById(R.id.recycler_view);
        withText(list, "English").performClick();
        ((YZTitleBar) language.getView().findViewById(R.id.title_bar)).getRightView().performClick();

        assertEquals("en", YzApplication.context.getResources().getConfiguration().locale.getLanguage());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        RespRegisterV2 me = Accounts.register("secret1");
        MainActivity main = Screens.start();
        click(openSettings(main), R.id.view_modify_pwd);
        ModifyPasswordFragment form = top(main, ModifyPasswordFragment.class);
        YZTitleBar bar = form.getView().findViewById(R.id.yz_title_bar);
        type(form, R.id.edt_old_password, "secret9");
        type(form, R.id.edt_new_password, "secret2");
        type(form, R.id.edt_new_password2, "secret2");
        bar.getRightView().performClick();
        until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(form, main.getTopFragment());
        assertEquals("secret1", LocalApi.server().account(Integer.parseInt(me.uid)).pwd);

        type(form, R.id.edt_old_password, "secret1");
        bar.getRightView().performClick();
        top(main, SettingFragment.class);
        assertEquals("secret2", LocalApi.server().account(Integer.parseInt(me.uid)).pwd);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aForgottenPasswordIsResetWithTheCodeSentToThePhone() {
        RespRegisterV2 me = Accounts.register("secret1");
        ApiServer.Account account = LocalApi.server().account(Integer.parseInt(me.uid));
        MainActivity main = Screens.start();
        click(openSettings(main), R.id.view_modify_pwd);
        click(top(main, ModifyPasswordFragment.class), R.id.yztv_forget_pwd);
        ForgetPasswordFragment forgot = top(main, ForgetPasswordFragment.class);
        click(forgot, R.id.tv_getsmscode_by_setting);
        until(() -> LocalApi.profiles().resetCode(account.countrycode, account.phone) != null);
        String code = LocalApi.profiles().resetCode(account.countrycode, account.phone);
        type(forgot, R.id.edt_password, "secret5");
        type(forgot, R.id.edt_password_2, "secret5");
        type(forgot, R.id.et_smscode_by_setting, code.equals("000000") ? "111111" : "000000");
        click(forgot, R.id.btn_confirm);
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        com.ixnetor.community.ui.biz.chat.Chats.shot(main, "forget-password");
        assertEquals("secret1", account.pwd);

        type(forgot, R.id.et_smscode_by_setting, code);
        click(forgot, R.id.btn_confirm);
        top(main, ModifyPasswordFragment.class);
        assertEquals("secret5", account.pwd);
    }

    @Test
    public void loggingOutGoesBackToTheWelcomeScreen() {
        RespRegisterV2 me = Accounts.register();
        MainActivity main = Screens.start();
        SettingFragment settings = openSettings(main);
        // The screen syncs my profile when it opens and saves the account with the answer; the
        // answer is in once the phone row shows my number.
        String phone = LocalApi.server().account(Integer.parseInt(me.uid)).phone;
        until(() -> hasText(settings.getView(), phone));
        click(settings, R.id.view_exit_login);
        Dialog confirm = ShadowDialog.getLatestDialog();
        withText(confirm.getWindow().getDecorView(), "退出").performClick();
        until(() -> !AccountInfoUtils.isHasLoginAccount());
        until(() -> LocalApi.server().account(Integer.parseInt(me.uid)).token == null);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        MainActivity again = Screens.start();
        until(() -> hasText(top(again, UserGuideFragment.class).getView(), "ID"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theStreamSettingTurnsOffBitrateAdjustingAndIsKept() {
        Accounts.register();
        MainActivity main = Screens.start();
        click(openSettings(main), R.id.live_settings);
        com.ixnetor.community.ui.biz.settings.fragment.StreamSettingsFragment stream =
                top(main, com.ixnetor.community.ui.biz.settings.fragment.StreamSettingsFragment.class);
        View toggle = stream.getView().findViewById(R.id.iv_disable_adjust_bitrate);
        assertEquals(false, toggle.isSelected());
        toggle.performClick();
        com.ixnetor.community.ui.biz.chat.Chats.shot(main, "stream-settings");
        assertEquals(true, toggle.isSelected());
        assertEquals(true, com.ixnetor.common.helper.SettingManager.getInstance().isDisableAdjust());

        main.onBackPressed();
        click(top(main, SettingFragment.class), R.id.live_settings);
        com.ixnetor.community.ui.biz.settings.fragment.StreamSettingsFragment again =
                top(main, com.ixnetor.community.ui.biz.settings.fragment.StreamSettingsFragment.class);
        assertEquals(true, again.getView().findViewById(R.id.iv_disable_adjust_bitrate).isSelected());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void hidingTheLocationInThePrivacySettingsIsKeptOnTheServer() {
        RespRegisterV2 me = Accounts.register();
        ApiServer.Account account = LocalApi.server().account(Integer.parseInt(me.uid));
        MainActivity main = Screens.start();
        click(openSettings(main), R.id.privacy_setting);
        com.ixnetor.community.ui.biz.settings.fragment.PrivacySettingFragment privacy =
                top(main, com.ixnetor.community.ui.biz.settings.fragment.PrivacySettingFragment.class);
        View location = privacy.getView().findViewById(R.id.iv_location);
        com.ixnetor.community.ui.biz.chat.Chats.shot(main, "privacy-settings");
        assertEquals(true, location.isSelected());
        location.performClick();
        until(() -> !location.isSelected());
        assertEquals(1, account.locatstate);

        // Shown again: the server answers 0, and the program asks to open the phone's location setting.
        location.performClick();
        until(() -> location.isSelected());
        assertEquals(0, account.locatstate);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bindingAPhoneStaysOffWithAPasswordUnderSixCharacters() {
        Accounts.register();
        MainActivity main = Screens.start();
        click(openSettings(main), R.id.view_phone_item);
        PhoneNumberBindFragment bind = top(main, PhoneNumberBindFragment.class);
        type(bind, R.id.et_password, "abc");
        type(bind, R.id.edtPhoneNumber, "0912345678");
        type(bind, R.id.et_smscode, "1234");
        assertFalse(bind.getView().findViewById(R.id.btn_ok).isEnabled());
    }
}
