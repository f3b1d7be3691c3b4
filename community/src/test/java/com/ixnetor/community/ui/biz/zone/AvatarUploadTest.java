package com.ixnetor.community.ui.biz.zone;

import static com.ixnetor.community.Screens.until;
import static com.ixnetor.community.Screens.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.PopupWindow;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.MeTabTest;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 3, a new avatar from the edit page: picked from the album (the test is the gallery app),
 * cropped in CropActivity, sent as a multipart upload that the server reads and keeps, and saved
 * as the account's face.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class AvatarUploadTest {

    @Test
    public void aCroppedAvatarIsUploadedAndSavedAsTheFace() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RespRegisterV2 me = Accounts.register();
        MainActivity main = Screens.start();
        MeTabTest.openMeTab(main, me);
        ZoneInfoEditFragment edit = EditProfileTest.openEdit(main, me);

        // The album's photo: a 1600 x 1600 picture in the public pictures folder.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.jpg");
        photo.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(1600, 1600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        edit.getView().findViewById(R.id.rl_user_head).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        withText(picker.getContentView(), edit.getString(R.string.choose_photo_from_album)).performClick();
        ShadowActivity host = shadowOf(main);
        Intent pick = host.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        host.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = host.getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        ActivityController<CropActivity> cropping = Robolectric.buildActivity(CropActivity.class, crop).setup();
        cropping.get().findViewById(R.id.crop_btn).performClick();
        until(() -> cropping.get().isFinishing());
        Intent cropped = shadowOf(cropping.get()).getResultIntent();
        host.receiveResult(crop, shadowOf(cropping.get()).getResultCode(), cropped);
        byte[] sent = Files.readAllBytes(new File(cropped.getStringExtra("crop_image_path")).toPath());

        YZTitleBar bar = edit.getView().findViewById(R.id.title_bar);
        bar.getRightView().performClick();
        int uid = Integer.parseInt(me.uid);
        until(() -> LocalApi.server().account(uid).face.startsWith("/face/" + uid + "/"));
        assertArrayEquals(sent, LocalApi.server().stored(LocalApi.server().account(uid).face));
        assertTrue(sent.length > 0);
        // The program closes the page on the save's answer: wait for it, so that no answer of
        // this test reaches the main thread while the next test's application is being set up.
        until(() -> edit.isRemoving() || !edit.isAdded());
    }
}
