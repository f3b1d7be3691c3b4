/*
 * Takes one photo with the system camera and returns its file path to the caller under "RESULT"
 * with result code 100. startForResult first asks for camera permission. initView then starts the
 * camera, which writes to a per-user file. onActivityResult reads picFilePath and photoUri, so
 * startTakePhoto must run before it. The photo is then either passed to CropActivity for a square
 * crop, or downscaled, rotated by EXIF and saved again as a JPEG, with the raw capture deleted.
 */
package com.ixnetor.community.ui.biz.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.UriSupportHelper;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.StorageUtils;
import com.ixnetor.community.util.YzToastUtils;

public class TakePhotoActivity extends BaseActivity {

    /**
     * Set in startTakePhoto and read, then deleted, in the non-crop branch.
     */
    private String picFilePath = "";
    /**
     * First given a generated name, then overwritten by the path that CropActivity returns.
     */
    private String picFilePathCrop;
    private Uri photoUri;
    /**
     * Read from "min_width" with a default of 0, which onActivityResult rejects by throwing. The
     * non-crop branch caps it at 800.
     */
    int minWidth;
    boolean cropToSquare;

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        // No layout is inflated, and initView goes straight to the camera.
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        Intent intent = getIntent();
        cropToSquare = intent.getBooleanExtra("crop_to_square", false);
        minWidth = intent.getIntExtra("min_width", 0);
        startTakePhoto();
    }

    void startTakePhoto() {
        LogUtils.i("开始拍照");
        // Without a usable SD card the activity toasts and finishes without setting a result.
        if (SystemTool.isCanUseSdCard()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Each capture gets a new file name from the current milliseconds.
            picFilePath = StorageUtils.getUserFile(AccountInfoUtils.getCurrentUid(), StorageUtils.DirType.DIR_TYPE_PHOTO,
                    System.currentTimeMillis() + ".jpg").getAbsolutePath();
            photoUri = UriSupportHelper.getUriForFile(YzApplication.context, picFilePath);
            LogUtils.debug("photoUri.getPath() = " + photoUri.getPath());
            // The read grant lets the camera app use the Uri that EXTRA_OUTPUT passes.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            LogUtils.i("photoUri:" + photoUri);
            startActivityForResult(intent, 3);
        } else {
            YzToastUtils.show(R.string.memory_storage_cannot_use);
            finish();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK, such as a cancelled camera, finishes without a result.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
            case 3:
                if (photoUri == null) {
                    YzToastUtils.show(R.string.getting_photo_error_plz_use_other_way);
                    return;
                }
                picFilePathCrop = StorageUtils.getUserFile(AccountInfoUtils.getCurrentUid(), StorageUtils.DirType.DIR_TYPE_PHOTO,
                        System.currentTimeMillis() + "_crop.jpg").getAbsolutePath();

                // The loading dialog is registered under DialogID.MAKE_PHOTO so that returnResult
                // can cancel it.
                dialog = CustomDialogUtils.showCommonLoadingDialog(context, ResourceUtils.getString(R.string.general_pic));
                showDialog(dialog, DialogID.MAKE_PHOTO);

                if (minWidth == 0) {
                    throw new IllegalArgumentException("minWidth must bigger than 0");
                }
                if (cropToSquare) {
                    photoUri.toString();
                    String path = photoUri.getPath();
                    path = path.replace("file://", "");
                    photoUri = Uri.parse(path);
                    CropActivity.goToCropAct(photoUri, context, 257);
                } else {
                    // Caps the decode size, e.g. 1080 becomes 800 and 300 stays 300.
                    if (minWidth > 800)
                        minWidth = 800;
                    String photoPath = picFilePath;
                    LogUtils.debug("photoUri.getPath() = " + picFilePath);
                    // The bitmap is decoded within minWidth in both dimensions, then rotated by
                    // the raw file's EXIF data.
                    Bitmap orginalBitmap = ImageUtil.decodeBitmapFromFile(photoPath, minWidth, minWidth);
                    orginalBitmap = ImageUtil.rotateBitmapByExif(photoPath, orginalBitmap);
                    String name = "user_" + System.currentTimeMillis() + ".jpg";
                    String path = StorageUtils.getUserDir(AccountInfoUtils.getCurrentUid(), StorageUtils.DirType.DIR_TYPE_PHOTO).getAbsolutePath();
                    boolean isSuccess = ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, orginalBitmap, name, path, 100);
                    // The raw capture is deleted whether or not the save worked.
                    FileUtil.deleteFileIfExists(photoPath);
                    if (isSuccess) {
                        returnResult(path + "/" + name);
                    } else {
                        YzToastUtils.show(R.string.take_photo_error);
                        finish();
                    }
                }

                // Skips the final finish, because the crop branch waits for result 257 and the
                // other branch has already finished.
                return;
            case 257:
                // Returns the path that CropActivity put under "crop_image_path".
                picFilePathCrop = data.getStringExtra("crop_image_path");
                returnResult(picFilePathCrop);
                break;

            default:
                break;
            }
            finish();
        } else {
            finish();
        }
    }

    private void returnResult(String picPath) {
        Intent intent = new Intent();
        intent.putExtra("RESULT", picPath);
        setResult(100, intent);
        // The loading dialog is cancelled before the activity closes.
        cancelDialog(DialogID.MAKE_PHOTO);
        finish();
    }

    public static void startForResult(final Fragment parent, final int resultCode, final boolean cropToSquare, final int minWidth) {
        // If granted, the fragment starts the activity, so the result comes back to that fragment
        // with resultCode as its request code. If refused, only a toast is shown.
        PermissionMananger.getInstances().requestCamera(grantedPermission -> {
            if (grantedPermission) {
                Intent i = new Intent(parent.getContext(), TakePhotoActivity.class);
                i.putExtra("crop_to_square", cropToSquare);
                i.putExtra("min_width", minWidth);
                parent.startActivityForResult(i, resultCode);
            } else {
                YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
            }

        }, parent.getActivity());

    }
}
