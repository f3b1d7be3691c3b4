package com.ixnetor.community.ui.biz.startlive;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.shown;
import static com.ixnetor.community.Screens.tap;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.type;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ixnetor.community.HostServices;
import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.socket.SocketClient;
import com.ixnetor.community.ui.biz.live.fragment.AnchorFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.RealNameApproveAlipayFragment;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.RealNameApproveSubmitInfoFragment;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.RealNameApproveSuccessFragment;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.RealNameApproveUploadIdPhotoFragment;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.UserVerifyFragment;
import com.ixnetor.community.ui.widget.CountDownHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.community.api.ApiServer;
import stubs.community.api.RealNamePart;

/**
 * Job 10, the real-name verification: going live while the operator requires a verified real
 * name leads from the room creation's answer through the program's verification steps, up to the
 * Zhima stand-in (no Alipay on this host) and, by hand, the id photos put in review.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class RealNameTest {

    @Before
    public void forget() {
        Screens.forgetEarlierAccount();
    }

    @After
    public void end() throws Exception {
        LocalApi.realNames().rule(RealNamePart.Rule.NONE);
        forget();
        HostServices.destroyAll();
        SocketClient.getInstance().disconnectAndRelease();
    }

    /** The anchor screen's start button, with a title. */
    private static AnchorFragment goLive(MainActivity main) {
        click(top(main, MainFragment.class), R.id.btn_room);
        AnchorFragment anchor = top(main, AnchorFragment.class);
        type(anchor, R.id.yzet_broadcast_live_title, "实名开播");
        click(anchor, R.id.yztv_start_broadcast_live);
        return anchor;
    }

    /** Another phone for the details: a mainland number, with the code the server sends to it. */
    private static void submitWithMainlandPhone(RealNameApproveSubmitInfoFragment info, int uid) {
        info.getView().findViewById(R.id.yztv_change_phoneNumber).performClick();
        ((TextView) info.getView().findViewById(R.id.yzedit_withdraw_phone_number)).setText("13812345678");
        info.getView().findViewById(R.id.yztv_get_verification_code).performClick();
        until(() -> LocalApi.realNames().smsCode(uid, "13812345678") != null);
        ((TextView) info.getView().findViewById(R.id.yzedit_verification_code))
                .setText(LocalApi.realNames().smsCode(uid, "13812345678"));
        info.getView().findViewById(R.id.btn_live_approve_submit).performClick();
    }

    @Test
    public void aRequiredRealNameIsAskedForBeforeGoingLiveUpToTheZhimaStep() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        LocalApi.realNames().rule(RealNamePart.Rule.REQUIRED);
        RespRegisterV2 me = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        ApiServer.Account account = LocalApi.server().account(uid);
        MainActivity main = Screens.start();
        goLive(main);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开播前需要完成实名认证"));
        assertNull(LocalApi.live().room(uid));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即认证");

        UserVerifyFragment verify = top(main, UserVerifyFragment.class);
        RealNameApproveSubmitInfoFragment info = shown(verify, RealNameApproveSubmitInfoFragment.class);
        // The bound phone is offered first, but it is no mainland number: the program refuses it.
        until(() -> account.phone.contentEquals(((TextView) info.getView().findViewById(R.id.yztv_withdraw_phone_number)).getText()));
        ((TextView) info.getView().findViewById(R.id.yzedit_user_name)).setText("王小明");
        ((TextView) info.getView().findViewById(R.id.yzedit_user_idnumber)).setText("110101199001011234");
        info.getView().findViewById(R.id.btn_live_approve_submit).performClick();
        until(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        com.ixnetor.community.ui.biz.chat.Chats.shot(main, "real-name-details");
        assertNull(LocalApi.realNames().verification(uid));
        submitWithMainlandPhone(info, uid);
        RealNameApproveAlipayFragment zhima = shown(verify, RealNameApproveAlipayFragment.class);
        until(() -> !zhima.isHidden() && zhima.getView().isShown());
        com.ixnetor.community.ui.biz.chat.Chats.shot(main, "real-name-zhima");
        assertEquals("王小明", LocalApi.realNames().verification(uid).realname);
        assertEquals("13812345678", LocalApi.realNames().verification(uid).phone);
        TextView button = zhima.getView().findViewById(R.id.btn_live_alipay_approve);
        assertEquals("芝麻认证", button.getText().toString());
        button.performClick();
        until(() -> "请先安装支付宝".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(LocalApi.live().room(uid));
    }

    /** The get-code button's countdown, started again on the same helper after it finished. */
    @Test
    public void aCodeCountdownStartedAgainAfterItsEndCountsDownAgain() {
        Context app = RuntimeEnvironment.getApplication();
        TextView button = new TextView(app);
        CountDownHelper countDown = new CountDownHelper(3000, button, "#Number#s" + app.getString(R.string.re_get),
                app.getString(R.string.get_msg_code));
        countDown.startTimer();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.get_msg_code), button.getText().toString());
        assertTrue(button.isEnabled());
        countDown.startTimer();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(button.getText().toString().endsWith("s" + app.getString(R.string.re_get)));
        assertFalse(button.isEnabled());
    }

    @Test
    public void idPhotosSentByHandPutTheVerificationInReviewAndGoingLiveThenShowsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalApi.realNames().rule(RealNamePart.Rule.SUGGESTED);
        RespRegisterV2 me = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        MainActivity main = Screens.start();
        goLive(main);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下次再说"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即认证");
        UserVerifyFragment verify = top(main, UserVerifyFragment.class);
        RealNameApproveSubmitInfoFragment info = shown(verify, RealNameApproveSubmitInfoFragment.class);
        ((TextView) info.getView().findViewById(R.id.yzedit_user_name)).setText("王小明");
        ((TextView) info.getView().findViewById(R.id.yzedit_user_idnumber)).setText("110101199001011234");
        submitWithMainlandPhone(info, uid);
        RealNameApproveAlipayFragment zhima = shown(verify, RealNameApproveAlipayFragment.class);
        TextView byHand = zhima.getView().findViewById(R.id.yztv_not_alipay_approve);
        ((Spanned) byHand.getText()).getSpans(0, byHand.length(), ClickableSpan.class)[0].onClick(byHand);

        RealNameApproveUploadIdPhotoFragment upload = shown(verify, RealNameApproveUploadIdPhotoFragment.class);
        ShadowActivity host = shadowOf(main);
        int[] slots = {R.id.yziv_id_card_front, R.id.yziv_id_card_verso, R.id.yziv_id_card_hand};
        for (int i = 0; i < slots.length; i++) {
            File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "id" + i + ".jpg");
            photo.getParentFile().mkdirs();
            Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(40 * i, 120, 200));
            try (FileOutputStream out = new FileOutputStream(photo)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            upload.getView().findViewById(slots[i]).performClick();
            Dialog choose = ShadowDialog.getLatestDialog();
            tap(choose.getWindow().getDecorView(), "从相册选择");
            Intent pick = host.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            host.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        com.ixnetor.community.ui.biz.chat.Chats.shot(main, "real-name-photos");
        upload.getView().findViewById(R.id.yztv_approve_id_photo_submit).performClick();
        RealNameApproveSuccessFragment result = shown(verify, RealNameApproveSuccessFragment.class);
        until(() -> !result.isHidden() && hasText(result.getView(), "资料提交成功"));
        until(() -> LocalApi.realNames().verification(uid).photos != null);
        byte[] front = LocalApi.server().stored(LocalApi.realNames().verification(uid).photos[0]);
        assertEquals(true, front != null && front.length > 0);

        // In review: the next room creation is answered -62, and the program shows the review page.
        tap(result.getView(), "确定");
        AnchorFragment anchor = top(main, AnchorFragment.class);
        click(anchor, R.id.yztv_start_broadcast_live);
        UserVerifyFragment again = top(main, UserVerifyFragment.class);
        RealNameApproveSuccessFragment review = shown(again, RealNameApproveSuccessFragment.class);
        until(() -> hasText(review.getView(), "认证中"));
        com.ixnetor.community.ui.biz.chat.Chats.shot(main, "real-name-review");
    }
}
