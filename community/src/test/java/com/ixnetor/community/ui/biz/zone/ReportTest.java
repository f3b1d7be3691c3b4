package com.ixnetor.community.ui.biz.zone;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.tapInDialog;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.type;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ReportFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneFenSiListFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.community.api.ProfilePart;

/**
 * Job 2, reporting a user from their profile (reached through the "me" tab's fans) with a photo
 * from the album: the test is the gallery app and its media store; the report and its photo are
 * sent as a multipart upload that the server reads and keeps.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** The host's media store: the one picture the gallery hands out. */
    public static class MediaStoreProvider extends ContentProvider {
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{picture});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aUserIsReportedWithAPhotoFromTheAlbum() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "proof.jpg");
        photo.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaStoreProvider.picture = photo.getPath();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

        RespRegisterV2 me = Accounts.register();
        RespRegisterV2 fan = Accounts.register();
        HttpUtils.likeRoom(me.uid).observable().blockingFirst();
        Accounts.signIn(me);
        MainActivity main = Screens.start();
        click(top(main, MainFragment.class), R.id.mine_item);
        until(() -> EditProfileTest.meTab(main) != null && EditProfileTest.meTab(main).getView() != null);
        EditProfileTest.meTab(main).getView().findViewById(R.id.fans_layout).performClick();
        RecyclerView fans = top(main, ZoneFenSiListFragment.class).getView().findViewById(R.id.recyclerview);
        until(() -> fans.getChildCount() == 1);
        fans.getChildAt(0).performClick();
        OtherZonePageFragment profile = top(main, OtherZonePageFragment.class);
        until(() -> hasText(profile.getView(), "user" + fan.uid));
        click(profile, R.id.operate_more);
        tapInDialog("举报");

        ReportFragment report = top(main, ReportFragment.class);
        RecyclerView photos = report.getView().findViewById(R.id.photo_recycler_view);
        until(() -> photos.getChildAt(0) != null);
        photos.getChildAt(0).findViewById(R.id.photo_item).performClick();
        tapInDialog(report.getString(R.string.choose_photo_from_album));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        until(() -> photos.getAdapter().getItemCount() == 2);

        type(report, R.id.room_report_reason_et, "冒充他人");
        ((YZTitleBar) report.getView().findViewById(R.id.report_title_bar)).getRightView().performClick();
        ProfilePart profiles = LocalApi.profiles();
        until(() -> profiles.reports().stream().anyMatch(r -> r.from == Integer.parseInt(me.uid)));
        ProfilePart.Report sent = profiles.reports().stream().filter(r -> r.from == Integer.parseInt(me.uid)).findFirst().get();
        assertEquals(Integer.parseInt(fan.uid), sent.suspect);
        assertEquals("冒充他人", sent.reason);
        List<String> kept = sent.photos;
        assertEquals(1, kept.size());
        byte[] jpeg = LocalApi.server().stored(kept.get(0));
        assertTrue(jpeg.length > 2 && (jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8);
        top(main, OtherZonePageFragment.class);
    }
}
