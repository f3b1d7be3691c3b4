package com.ixnetor.community.ui.biz.zone;

import static com.ixnetor.community.Screens.tapInDialog;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.album.fragment.AlbumFragment;
import com.ixnetor.community.ui.biz.chat.Chats;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.MeTabTest;
import com.ixnetor.community.ui.biz.zone.fragment.ZonePhotoFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import stubs.community.api.ProfilePart;

/** Job 7: a photo of my profile's photo wall, opened in the album viewer, becomes my avatar and is deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {

    @Test
    public void aPhotoOfMyWallBecomesMyAvatarAndIsDeleted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RespRegisterV2 me = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        // A photo on my wall, as an earlier upload left it on the server.
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.CYAN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String photo = "/photo/" + uid + "/sea.jpg";
        LocalApi.server().store(photo, jpeg.toByteArray());
        // The part's photo lists change under its lock (the server answers on its own threads).
        ProfilePart profiles = LocalApi.profiles();
        List<String> wall = profiles.profile(uid).photos;
        synchronized (profiles) {
            wall.add(photo);
        }

        MainActivity main = Screens.start();
        MeTabTest.openMeTab(main, me);
        // The me tab has read my photos from the server (it shows none of them: it hands its list to
        // the photo wall when the row is tapped, so its list is what the wait can see).
        Object content = ReflectionHelpers.getField(EditProfileTest.meTab(main), "mMyInfoContentView");
        until(() -> ((List<?>) ReflectionHelpers.getField(content, "mPhotoList")).size() == 1);
        EditProfileTest.meTab(main).getView().findViewById(R.id.item_photo).performClick();
        ZonePhotoFragment photos = top(main, ZonePhotoFragment.class);
        RecyclerView grid = photos.getView().findViewById(R.id.photo_recyclerview);
        // The "add" cell, then the photo.
        until(() -> grid.getChildAt(1) != null);
        grid.getChildAt(1).performClick();

        AlbumFragment album = top(main, AlbumFragment.class);
        YZTitleBar bar = album.getView().findViewById(R.id.zone_album_yz_title_bar);
        assertEquals("1/1", ((android.widget.TextView) bar.getTitleView()).getText().toString());
        // The photo, downloaded from the server, shows in the viewer.
        SubsamplingScaleImageView[] shown = {null};
        until(() -> (shown[0] = picture(album.getView().findViewById(R.id.zone_album_vp))) != null
                && shown[0].getSWidth() == 300);
        // The host draws the screen's frames: the picture's tiles load on drawing.
        until(() -> {
            main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
            return shown[0].isImageLoaded();
        });
        Chats.shot(main, "album");
        bar.getRightView().performClick();
        tapInDialog(album.getString(R.string.setting_header));
        until(() -> photo.equals(LocalApi.server().account(uid).face));
        until(() -> photo.equals(AccountInfoUtils.getCurrentUser().face));

        bar.getRightView().performClick();
        tapInDialog(album.getString(R.string.delete_photo));
        until(() -> {
            synchronized (profiles) {
                return wall.isEmpty();
            }
        });
        // The viewer closes with its only photo gone; the wall shows it no more.
        top(main, ZonePhotoFragment.class);
        until(() -> photos.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    private static SubsamplingScaleImageView picture(View view) {
        if (view instanceof SubsamplingScaleImageView) {
            return (SubsamplingScaleImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SubsamplingScaleImageView found = picture(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
