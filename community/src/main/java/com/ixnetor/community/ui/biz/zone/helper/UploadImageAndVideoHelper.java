/*
 * Lets a screen built on BaseView pick or capture a short video or a photo and upload it. The two
 * click methods open a two-choice dialog whose buttons start a camera activity or a local picker
 * with a fixed request code: 20 for video, 16 for taking a photo and 17 for the album. The hosting
 * screen must forward its activity and fragment results to the matching on...Result method, which
 * takes the returned path, compresses it where needed and hands it on. Videos go to UpVideoHelp
 * with the caller's callback, while photos are posted through HttpUtils and the server path is
 * given to UploadCallback.
 */
package com.ixnetor.community.ui.biz.zone.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.iceteck.silicompressorr.SiliCompressor;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.net.ZoneUpLoadPicEntity;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotoActivity;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoRecorderActivity;
import com.ixnetor.community.ui.biz.zone.fragment.ChooseVideoFromLocalFragment;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.UpVideoHelp;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;

/**
 * Holds no per-call state beyond its two constants; every method receives the BaseView it works on
 * as an argument.
 */
public class UploadImageAndVideoHelper {
    /**
     * Size limit in bytes, 20 × 1024 × 1024 = 20,971,520. compressVideo compresses only local
     * videos larger than this, so a 30 MB file is compressed and a 15 MB file is uploaded
     * unchanged.
     */
    private final int MAX_LENGHT = 20 * 1024 * 1024;
    /**
     * Quality argument passed to ImageUtil.compressPicture for both album and camera photos.
     */
    private final int COMPRESS_QUALITY = 50;


    /**
     * 选择视频
     */
    public void clickUploadShortVideo(BaseView view) {
        // Logs the entry event, then builds two button handlers and shows them in one dialog
        // registered under DialogID.ADD_VIDEO, so either handler can close it by that ID.
        TalkingDataHelper.getINSTANCE().onEvent(view.getContext(), "me_video_upload");
        View.OnClickListener takeVideoListener = v -> {
            TalkingDataHelper.getINSTANCE().onEvent(view.getContext(), "me_video_upload_record");
            // Recording is refused during a call; only when no call is active does the dialog
            // close and the recorder path start.
            if (MessageRecevieUtil.getInstance().isCalling()) {
                YzToastUtils.show(ResourceUtils.getString(R.string.calling_not_to_use_camera));
            } else {
                goRecorderVideoActivity(view);
                view.cancelDialog(DialogID.ADD_VIDEO);
            }
        };
        View.OnClickListener chooseVideoListener = v -> {
            TalkingDataHelper.getINSTANCE().onEvent(view.getContext(), "me_video_upload_album");
            view.cancelDialog(DialogID.ADD_VIDEO);
            // The dialog is closed before the permission request, so on denial the user sees only
            // the toast and must reopen the dialog. The picker fragment returns its choice through
            // onUploadVideoFragmentResult under request code 20.
            PermissionMananger.getInstances().requestReadAndWriteExternalStorage(granted -> {
                if (granted) {
                    FragmentIntent fragmentIntent = new FragmentIntent(ChooseVideoFromLocalFragment.class);
                    view.startFragmentForResult(fragmentIntent, 20);
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                }
            }, view.getBaseActivity());
        };
        view.showDialog(CustomDialogUtils.addPhotoAndVideoDialog(
                view.getContext(),
                ResourceUtils.getString(R.string.take_video),
                ResourceUtils.getString(R.string.choose_photo_from_album),
                takeVideoListener, chooseVideoListener), DialogID.ADD_VIDEO);
    }


    /**
     * 选择图片
     */
    public void clickUploadPhoto(BaseView view) {
        // Same dialog shape as the video flow but under DialogID.ADD_PHOTO; results come back to
        // onUploadPhotoActivityResult.
        TalkingDataHelper.getINSTANCE().onEvent(view.getContext(), "me_pic_upload");
        View.OnClickListener takePhotoListener = v -> {
            // Unlike the album branch, this branch closes the dialog only after the call check
            // passes, so during a call the dialog stays open behind the toast.
            if (MessageRecevieUtil.getInstance().isCalling()) {
                YzToastUtils.show(ResourceUtils.getString(R.string.calling_not_to_use_camera));
            } else {
                view.cancelDialog(DialogID.ADD_PHOTO);
                PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                    @Override
                    public void granted(boolean granted) {
                        if (granted) {
                            // Request code 16 is matched in onUploadPhotoActivityResult, which
                            // reads the photo path from the "RESULT" extra and treats it as
                            // camera-sourced.
                            TakePhotoActivity.startForResult(view.getFragment(), 16, false, ScreenUtils.getScreenWidth(view.getContext()));
                        } else {
                            YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                        }
                    }
                }, view.getBaseActivity());
            }
        };
        View.OnClickListener choosePhotoFromAlbum = v -> {
            view.cancelDialog(DialogID.ADD_PHOTO);
            // Only read access is requested here, since the system picker returns a content Uri;
            // request code 17 leads to getPathFromPhotoAlbum.
            PermissionMananger.getInstances().requestReadExternalStorage(granted -> {
                if (granted) {
                    Intent getImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    getImage.setType("image/*");
                    view.startActivityForResult(getImage, 17);
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                }
            }, view.getBaseActivity());
        };
        view.showDialog(CustomDialogUtils.addPhotoAndVideoDialog(view.getContext(), ResourceUtils.getString(R.string.take_photo)
                , ResourceUtils.getString(R.string.choose_photo_from_album),
                takePhotoListener, choosePhotoFromAlbum), DialogID.ADD_PHOTO);
    }

    /**
     * 录制视频
     */
    public void goRecorderVideoActivity(BaseView view) {
        // Recording is blocked while the live presenter reports state 1 or 2, each with its own
        // toast. Any other state opens the recorder, whose result returns to
        // onUploadVideoActivityResult with request code 20.
        switch (BaseLivePresentImpl.getLiveState()) {
            case 1:
                YzToastUtils.show(view.getContext().getString(R.string.is_watching_living_cant_not_recorder_video));
                break;
            case 2:
                YzToastUtils.show(view.getContext().getString(R.string.is_living_now_cant_not_recorder_video));
                break;
            default:
                ZoneVideoRecorderActivity.startActivityForResult(view, view.getContext(), 20);
                break;
        }
    }

    /**
     * 录制视频返回
     */
    public void onUploadVideoActivityResult(int requestCode, int resultCode, Intent data, BaseView view, UpVideoHelp.IUpVideoCallBack mCallBack) {
        // The recorder reports success with result code 1 rather than RESULT_OK. Any other result
        // code, a null intent or a request code other than 20 does nothing.
        switch (resultCode) {
            case 1:
                //从ZoneVideoRecorderActivity返回
                if (data != null && 20 == requestCode) {
                    String videoPath = data.getStringExtra("video_path");
                    // A recorded file is uploaded directly without the size check, then handed to
                    // the media scanner so it appears in the gallery.
                    UpVideoHelp.getInstance().upLoadVideo(view, videoPath, true, true, mCallBack);
                    updataMedia(view.getContext(), videoPath);
                }
                break;
            default:
                break;
        }
    }

    //通知媒体库扫描文件
    public void updataMedia(Context context, String filePath) {
        // Sends the scan broadcast for one file Uri; the scan runs asynchronously and this method
        // does not wait for it.
        Uri uri = Uri.fromFile(new File(filePath));
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }


    /**
     * 发表页面选择本地视频返回
     */
    public void onUploadVideoFragmentResult(int requestCode, int resultCode, FragmentIntent data, BaseView view, UpVideoHelp.IUpVideoCallBack mCallBack) {
        switch (resultCode) {
            // Request code 20 matches the one used in clickUploadShortVideo.
            case Activity.RESULT_OK:
                //从ChooseVideoFromLocalFragment返回 选择本地视频
                switch (requestCode) {
                    case 20:
                        if (data != null) {
                            // The chooser fragment returns an AlbumPhotoEntity under
                            // "select_video_data"; only its original path is used, and a missing
                            // entity or intent does nothing.
                            AlbumPhotoEntity video = data.getParcelable("select_video_data");
                            if (video != null) {
                                LogUtils.debug("----videoList.size()---- = " + video);
                                compressVideo(view, video.getOriginalPath(), mCallBack);
                            }
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }


    private void compressVideo(final BaseView view, final String videoPath, UpVideoHelp.IUpVideoCallBack mCallBack) {
        // The loading indicator shown here is hidden again in onNext, onError and onComplete.
        view.showLoading(ResourceUtils.getString(R.string.video_compressing));
        // The work runs on an IO thread via RxSchedulers.io_main, and results are delivered on the
        // main thread, where the view calls are made.
        ObservableWrapper.create((ObservableOnSubscribe<String>) subscriber -> {
            try {
                File file = new File(videoPath);
                // A missing source file ends the stream with an IOException, which reaches onError
                // and shows the compression-failure toast.
                if (file.exists() == false) {
                    subscriber.onError(new IOException("file not found!"));
                    return;
                }
                // destPath starts as the original path, so small files pass through unchanged.
                // SiliCompressor writes the compressed copy into the public no-media video
                // directory and returns its new path.
                String destPath = videoPath;
                if (file.length() > MAX_LENGHT) {
                    destPath = SiliCompressor.with(view.getContext())
                            .compressVideo(videoPath, FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA));
                }
                subscriber.onNext(destPath);
            } catch (URISyntaxException e) {
                e.printStackTrace();
                subscriber.onError(e);
            } finally {
                // onComplete is emitted in finally, so on success it follows onNext.
                subscriber.onComplete();
            }
        }).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<String>(null) {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                YzToastUtils.show(ResourceUtils.getString(R.string.video_copress_fail));
                e.printStackTrace();
                view.hideLoading();
            }

            @Override
            public void onNext(String destPath) {
                view.hideLoading();
                // The last flag is true only when compression produced a new file, that is, when
                // destPath differs from the original path. The third argument is false here, while
                // the recorder path passes true for both.
                UpVideoHelp.getInstance().upLoadVideo(view, destPath, false, !destPath.equals(videoPath), mCallBack);
            }
        });
    }


    /**
     * 选择图片或拍照返回
     */
    public void onUploadPhotoActivityResult(int requestCode, int resultCode, Intent data, BaseView view, UploadCallback callback) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 17:
                        // getPathFromPhotoAlbum resolves the picked Uri and returns a compressed
                        // copy. Null means ImageUtil could not map the Uri to a file, which is
                        // reported as an invalid picture.
                        String filePath = getPathFromPhotoAlbum(data, view.getContext());
                        if (filePath != null) {
                            startUploadImage(false, filePath, view, callback);
                        } else {
                            YzToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
                        }
                        break;
                    default:
                        break;
                }
            case 100:
                switch (requestCode) {
                    case 16:
                        // TakePhotoActivity puts the file path in the "RESULT" extra;
                        // startUploadImage then compresses it and deletes the original through
                        // fromCamera.
                        String filePath = data.getStringExtra("RESULT");
                        startUploadImage(true, filePath, view, callback);
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * 从相册选择
     */
    public String getPathFromPhotoAlbum(Intent data, Context context) {
        // Resolves the content Uri to an absolute path, then writes a compressed copy to the temp
        // picture directory. If compression throws FileNotFoundException, the uncompressed
        // original path is returned instead.
        Uri selectedImage = data.getData();
        //得到照片所在位置的绝对地址，并进行图片压缩
        String filePath = ImageUtil.getImagePathFromSystemPhotoUri(context, selectedImage);
        if (filePath == null) {
            filePath = null;
        } else {
            try {
                String dir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
                filePath = ImageUtil.compressPicture(new File(filePath), dir, COMPRESS_QUALITY);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return filePath;
    }

    /**
     * 上传图片
     */
    private void startUploadImage(boolean isFromCamera, String filePath, BaseView view, UploadCallback callback) {
        String mFilePath = filePath;
        // Camera photos are compressed here rather than in the result handler; album photos arrive
        // already compressed by getPathFromPhotoAlbum.
        if (isFromCamera) {
            mFilePath = fromCamera(new File(filePath));
        }

        CustomDialog customDialog = CustomDialogUtils.showCommonLoadingDialog(view.getContext(),
                ResourceUtils.getString(R.string.loading_pic));
        // The user cannot dismiss the waiting dialog; the response handlers below close it by its
        // ID.
        customDialog.setCancelable(false);
        view.showDialog(customDialog, DialogID.UPLOAD_PHOTTO_WAITING);
        // The single path is wrapped in an array because the upload call takes several files. The
        // response arrives as a Progress wrapper whose data holds the server result.
        HttpUtils.zoneUploadImag(new String[]{mFilePath}).subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<ZoneUpLoadPicEntity>>() {
            @Override
            public void onSuccess(RxProgressSubscriber.Progress<ZoneUpLoadPicEntity> result) {
                if (result.getData() != null) {
                    // httpRequestHasData separates a response that carries an uploaded path from
                    // one that only carries a server message, which toastDetail shows to the user.
                    if (result.getData().httpRequestHasData()) {
                        if (callback != null) {
                            callback.uploadSuccess(result.getData().getPath());
                            view.cancelDialog(DialogID.UPLOAD_PHOTTO_WAITING);
                        }
                    } else {
                        result.getData().toastDetail();
                        view.cancelDialog(DialogID.UPLOAD_PHOTTO_WAITING);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // The network failure and exception paths both show the same network error toast
                // and close the waiting dialog.
                YzToastUtils.showNetWorkError();
                view.cancelDialog(DialogID.UPLOAD_PHOTTO_WAITING);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                YzToastUtils.showNetWorkError();
                view.cancelDialog(DialogID.UPLOAD_PHOTTO_WAITING);
            }
        });
    }

    /**
     * 压缩拍照得到的图片并删除原图
     */
    private String fromCamera(File file) {
        // Returns null when the camera file is absent. Otherwise it writes a compressed copy to
        // the temp picture directory and deletes the camera original.
        String mFilePath = null;
        if (!file.exists()) {
            return mFilePath;
        }
        try {
            String dir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
            mFilePath = ImageUtil.compressPicture(file, dir, COMPRESS_QUALITY);

            // The original is deleted only after compressPicture returns, so if compression
            // throws, the original stays and null is returned.
            if (file.exists()){
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFilePath;
    }

    /**
     * Implemented by the caller of onUploadPhotoActivityResult; receives the server-side path of
     * the uploaded image.
     */
    public interface UploadCallback {
        void uploadSuccess(String path);
    }
}
