package com.ixnetor.community.ui.biz.zone;

import static com.ixnetor.community.Screens.tapInDialog;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.chat.Chats;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.MeTabTest;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoPlayActivity;
import com.ixnetor.community.ui.biz.zone.fragment.ChooseVideoFromLocalFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZonePhotoFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneVideoFragment;
import com.ixnetor.community.ui.biz.zone.view.NetVideoPlayView;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Job 2: my profile's photos and videos, added from the device's album through the "me" tab's rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DeviceVideo.Surfaces.class)
public class ZoneMediaTest {

    private RespRegisterV2 me;

    @Before
    public void signIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        me = Accounts.register();
    }

    private MainActivity openRow(int row) {
        MainActivity main = Screens.start();
        // The tab's rows answer taps once its data is in.
        MeTabTest.openMeTab(main, me).getView().findViewById(row).performClick();
        return main;
    }

    @Test
    public void aPhotoFromTheAlbumIsAddedToMyPhotos() throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "beach.jpg");
        photo.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.YELLOW);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ReportTest.MediaStoreProvider.picture = photo.getPath();
        Robolectric.setupContentProvider(ReportTest.MediaStoreProvider.class, MediaStore.AUTHORITY);
        MainActivity main = openRow(R.id.item_photo);

        ZonePhotoFragment photos = top(main, ZonePhotoFragment.class);
        photos.getView().findViewById(R.id.empty_view).findViewById(R.id.tv_btn).performClick();
        tapInDialog(photos.getString(R.string.choose_photo_from_album));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));

        List<String> kept = LocalApi.profiles().profile(Integer.parseInt(me.uid)).photos;
        // The upload adds it on a server thread, under the part's lock.
        until(() -> {
            synchronized (LocalApi.profiles()) {
                return kept.size() == 1;
            }
        });
        byte[] jpeg = LocalApi.server().stored(kept.get(0));
        assertTrue((jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8);
        // The grid: the "add" cell, then the photo.
        RecyclerView grid = photos.getView().findViewById(R.id.photo_recyclerview);
        until(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, photos.getView().findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void aVideoFromTheAlbumIsAddedToMyVideosAndPlays() throws Exception {
        File video = DeviceVideo.put("dance.mp4", 9000);
        MainActivity main = openRow(R.id.item_video);

        ZoneVideoFragment videos = top(main, ZoneVideoFragment.class);
        videos.getView().findViewById(R.id.common_empty_view).findViewById(R.id.tv_btn).performClick();
        tapInDialog(videos.getString(R.string.choose_photo_from_album));
        ChooseVideoFromLocalFragment choose = top(main, ChooseVideoFromLocalFragment.class);
        RecyclerView local = choose.getView().findViewById(R.id.video_recyclerview);
        until(() -> local.getChildCount() == 1);
        Chats.shot(main, "choose-video");
        ((YZTitleBar) choose.getView().findViewById(R.id.yz_title_bar)).getRightView().performClick();

        top(main, ZoneVideoFragment.class);
        RecyclerView grid = videos.getView().findViewById(R.id.video_recyclerview);
        // The "add" cell, then the video the server now lists.
        until(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildAt(1) != null);
        assertEquals(1, LocalApi.profiles().profile(Integer.parseInt(me.uid)).videos.size());
        Chats.shot(main, "zone-videos");
        grid.getChildAt(1).performClick();

        Intent play = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ZoneVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        ZoneVideoPlayActivity player = Robolectric.buildActivity(ZoneVideoPlayActivity.class, play).setup().get();
        until(() -> findPlayer(player.getWindow().getDecorView()) != null);
        NetVideoPlayView view = findPlayer(player.getWindow().getDecorView());
        view.performClick();
        // Downloaded from the server, the video the album held plays.
        until(() -> ((MediaPlayer) ReflectionHelpers.getField(view, "mediaPlayer")).isPlaying());
        Chats.shot(player, "zone-video-play");
        assertArrayEquals(Files.readAllBytes(video.toPath()),
                LocalApi.server().stored((String) LocalApi.profiles().profile(Integer.parseInt(me.uid)).videos.get(0).get("mediaUrl")));
    }

    private static NetVideoPlayView findPlayer(View view) {
        if (view instanceof NetVideoPlayView) {
            return (NetVideoPlayView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                NetVideoPlayView found = findPlayer(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aVideoRecordedWithTheCameraIsAddedToMyVideos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // The device's back camera.
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        MainActivity main = openRow(R.id.item_video);
        ZoneVideoFragment videos = top(main, ZoneVideoFragment.class);
        videos.getView().findViewById(R.id.common_empty_view).findViewById(R.id.tv_btn).performClick();
        tapInDialog(videos.getString(R.string.take_video));
        // The recorder starts once the program has the camera permission.
        Intent[] started = {null};
        until(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null && next.intent.getComponent().getClassName()
                    .equals(com.ixnetor.community.ui.biz.zone.activity.ZoneVideoRecorderActivity.class.getName())) {
                started[0] = next.intent;
            }
            return started[0] != null;
        });
        Intent record = started[0];
        com.ixnetor.community.ui.biz.zone.activity.ZoneVideoRecorderActivity recorder =
                Robolectric.buildActivity(com.ixnetor.community.ui.biz.zone.activity.ZoneVideoRecorderActivity.class, record)
                        .setup().get();
        // The host makes the preview's surface.
        android.view.SurfaceView preview = recorder.findViewById(R.id.video_surfaceview);
        android.view.SurfaceHolder holder = preview.getHolder();
        for (android.view.SurfaceHolder.Callback callback
                : ((org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 320, 400);
        }
        Chats.shot(recorder, "zone-video-recorder");

        recorder.findViewById(R.id.start_recorder_btn).performClick();
        Object helper = ReflectionHelpers.getField(recorder, "videoRecoderHelper");
        String path = ReflectionHelpers.callInstanceMethod(helper, "getVideoPath");
        android.media.MediaRecorder encoder = ReflectionHelpers.getField(helper, "mMediaRecorder");
        assertEquals(path, shadowOf(encoder).getOutputPath());
        // Three seconds of recording: the encoder writes the file.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        DeviceVideo.recorded(path, 3000);
        byte[] written = Files.readAllBytes(new File(path).toPath());
        recorder.findViewById(R.id.start_recorder_btn).performClick();
        until(() -> recorder.findViewById(R.id.confirm_btn).isShown());
        Chats.shot(recorder, "zone-video-recorded");
        recorder.findViewById(R.id.confirm_btn).performClick();
        assertTrue(recorder.isFinishing());
        shadowOf(main).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());

        // The recorded file is uploaded and listed after the "add" cell.
        RecyclerView grid = videos.getView().findViewById(R.id.video_recyclerview);
        until(() -> LocalApi.profiles().profile(Integer.parseInt(me.uid)).videos.size() == 1);
        until(() -> grid.getAdapter().getItemCount() == 2);
        assertArrayEquals(written,
                LocalApi.server().stored((String) LocalApi.profiles().profile(Integer.parseInt(me.uid)).videos.get(0).get("mediaUrl")));
    }

    @Test
    public void theZoneVideoGridBuildsWithItsVideoList() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        com.ixnetor.community.ui.biz.zone.view.ViewZoneVideo videos = new com.ixnetor.community.ui.biz.zone.view.ViewZoneVideo(screen);
        RecyclerView grid = videos.findViewById(R.id.video_recyclerview);
        assertEquals(0, grid.getAdapter().getItemCount());
    }
}
