/*
 * Drives the report screen. It offers a camera or album picker and turns each returned image into
 * a full-size path plus a quality-60 JPEG copy in the temporary picture directory. Each pair goes
 * to the view at the front of its list, and reportBar finally uploads the reason and file paths.
 * Camera and album results come back through the fragment's onActivityResult with request codes 16
 * and 17; fromCamera and fromPhotoAlbum take the result Intent of those requests. mCustomDialog
 * holds whichever dialog was built last, first the picker and later the upload loading dialog.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ReportPhotoBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ReportContract;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;

public class ReportPresenter extends ReportContract.Presenter {

    /**
     * Last dialog built here: the picker in addPhoto, then the loading dialog in reportBar.
     */
    private CustomDialog mCustomDialog;

    /**
     * 点击举报图片添加按钮
     */
    public void addPhoto(BaseFragment fragment) {
        // Camera option: refused while a call is in progress; otherwise camera and storage
        // permission are requested before the capture intent starts.
        View.OnClickListener takePhotoListener = v -> {
            fragment.cancelDialog(DialogID.ADD_PHOTO);
            if (MessageRecevieUtil.getInstance().isCalling()) {
                YzToastUtils.show(ResourceUtils.getString(R.string.calling_not_to_use_camera));
            } else {
                PermissionMananger.getInstances().requestCameraAndExternalStorage(granted -> {
                    if (granted) {
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        // Request code 16 marks the camera result in the fragment's
                        // onActivityResult.
                        fragment.startActivityForResult(getImageByCamera, 16);
                    } else {
                        YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }
                }, fragment.getActivity());
            }
        };
        // Album option: only read-storage permission is requested, and there is no call check.
        View.OnClickListener choosePhotoFromAlbum = v -> {
            fragment.cancelDialog(DialogID.ADD_PHOTO);
            PermissionMananger.getInstances().requestReadExternalStorage(granted -> {
                if (granted) {
                    Intent getImage = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    getImage.setType("image/*");
                    // Request code 17 marks the album result.
                    fragment.startActivityForResult(getImage, 17);
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                }
            }, view.getBaseActivity());

        };
        mCustomDialog = CustomDialogUtils.addPhotoAndVideoDialog(fragment.getActivity(), ResourceUtils.getString(R.string.take_photo), ResourceUtils.getString(R.string.choose_photo_from_album), takePhotoListener, choosePhotoFromAlbum);
        fragment.showDialog(mCustomDialog, DialogID.ADD_PHOTO);
    }


    /**
     * 从相机返回
     */

    public void fromCamera(Intent data) {
        try {
            Bundle extras = data.getExtras();
            // The capture intent was started without an output URI, so the image arrives as a
            // bitmap under the data extra.
            Bitmap myBitmap = (Bitmap) extras.get("data");
            if (myBitmap != null) {
                String cacheFilePath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
                String fileName = System.currentTimeMillis() + ".jpg";
                String cacheFileName = System.currentTimeMillis() + "_cache" + ".jpg";
                // The same bitmap is written twice to the temporary picture directory: at quality
                // 60 under a _cache name and at quality 100 under a plain timestamp name. The two
                // names come from separate clock reads.
                ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, myBitmap, cacheFileName, cacheFilePath, 60);
                ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, myBitmap, fileName, cacheFilePath, 100);

                String filePath = cacheFilePath + File.separator + cacheFileName;
                // The bean pairs the full-quality path with the compressed path and goes in at
                // index 0, so the newest photo comes first.
                view.addPhoto(0, new ReportPhotoBean(cacheFilePath + File.separator + fileName, filePath));
            }
        } catch (Exception e) {
            // Any failure, including a null Intent or missing extras, is only logged, and no photo
            // is added.
            e.printStackTrace();
        }

    }

    /**
     * 从相册返回
     */

    public void fromPhotoAlbum(BaseFragment fragment, Intent data, int photoSize) {
        Uri selectedImage = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Looks up the file-system path of the picked image through the DATA column; a null cursor
        // adds nothing.
        Cursor cursor = fragment.getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);

                // photoSize is passed as both width and height to decode a smaller bitmap, which
                // is then saved at quality 60.
                Bitmap bitmap = ImageUtil.decodeBitmapFromFile(picturePath, photoSize, photoSize);
                String cacheFilePath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
                String cacheFileName = System.currentTimeMillis() + ".jpg";
                ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, bitmap, cacheFileName, cacheFilePath, 60);
                String filePath = cacheFilePath + File.separator + cacheFileName;
                // The original path is the first field and the compressed copy the second, again
                // inserted at index 0.
                view.addPhoto(0, new ReportPhotoBean(picturePath, filePath));
            }
            // The cursor is closed only after every row has been processed.
            cursor.close();
        }

    }

    public void reportBar(String userID, BaseFragment fragment, String[] filePath, String reason) {
        // An empty reason stops here with a prompt and sends no request.
        if (StringUtils.isEmpty(reason)) {
            YzToastUtils.show(ResourceUtils.getString(R.string.report_reason));
            return;
        }
        mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), ResourceUtils.getString(R.string.loading_pic));
        // The loading dialog is built every time but shown only when there are files to upload.
        if (filePath != null) {
            fragment.showDialog(mCustomDialog, DialogID.REPORT_LOADING_DIALOG);
        }
        HttpUtils.barReport(userID, reason, filePath).subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<BaseBean>>() {
            @Override
            public void onSuccess(RxProgressSubscriber.Progress<BaseBean> bean) {
                BaseBean baseBean = bean.getData();
                // Only a Progress carrying data counts as done: it closes the dialog, confirms and
                // finishes the screen. One with null data changes nothing.
                if (baseBean != null) {
                    fragment.cancelDialog(DialogID.REPORT_LOADING_DIALOG);
                    YzToastUtils.show(ResourceUtils.getString(R.string.report_success));
                    fragment.finish();
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                // Exceptions and failures both close the loading dialog; only a failure toasts the
                // server message.
                fragment.cancelDialog(DialogID.REPORT_LOADING_DIALOG);
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                YzToastUtils.show(msg);
                fragment.cancelDialog(DialogID.REPORT_LOADING_DIALOG);
            }
        });
    }

}
