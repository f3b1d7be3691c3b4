/*
 * Second step after registration: the user picks an avatar from the camera or the album, crops it
 * and enters a nickname. A bottom popup chooses the source. Both kinds of result come back through
 * onActivityResult and are sent to CropActivity. The cropped path is checked by the presenter and
 * kept in filePath. The next button hands filePath to the presenter's upLoadPhoto, and
 * upLoadPhotoSuccess or upLoadPhotoFail report the outcome, while skip moves straight on. Request
 * codes 10, 11 and 257 tie each launched activity to its result branch.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.allen.fragmentstack.FragmentIntent;
import com.jakewharton.rxbinding2.view.RxView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.UriSupportHelper;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentAfterRegisterBinding;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.live.widget.BottomPopWindow;
import com.ixnetor.community.ui.biz.login.contract.AfterRegisterContract;
import com.ixnetor.community.ui.biz.login.model.AfterRegisterModel;
import com.ixnetor.community.ui.biz.login.presenter.AfterRegisterPresenter;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.util.DeleteFileUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;
import java.util.ArrayList;

public class AfterRegisterFragment extends YzBaseFragment<FragmentAfterRegisterBinding, AfterRegisterModel, AfterRegisterPresenter> implements AdapterView.OnItemClickListener, AfterRegisterContract.View {
    /**
     * Cropped avatar path that passed the size check. It is null until a crop succeeds and is set
     * to an empty string when a crop is rejected, and it is sent as is by the next button.
     */
    private String filePath;
    /**
     * Path from the last crop handling; it is passed to deleteTempFile before the next crop
     * replaces it.
     */
    private String facePath;
    private RespSyncMe.UserEntity user;
    /**
     * Popup titles; onItemClick matches the clicked title text, so these labels and its
     * comparisons must use the same strings.
     */
    private ArrayList<String> titls = null;
    private BottomPopWindow bottomPopWindow;
    private Uri mImageUri;
    /**
     * File the camera writes to; set in the camera branch and used as the crop source by
     * fromCamera.
     */
    private String mSaveBitmapPath = "";

    public static void launch(BaseView view) {
        FragmentIntent fragmentIntent = new FragmentIntent(AfterRegisterFragment.class, 40);
        view.startFragment(fragmentIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_register;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Pans the window instead of resizing it, so the keyboard for the nickname field does not
        // shrink the layout.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Cached account user; its face value is the fallback when a crop returns no data or is
        // rejected.
        user = AccountInfoUtils.getCurrentUser();
        RxView.clicks(binding.imgAfterRegisterAvatar)
                .subscribe(o -> {
                    KeyboardUtil.hideKeyboard(binding.imgAfterRegisterAvatar);
                    setHeaderPhoto();
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregistersucess_changeavatar");

                });
        RxView.clicks(binding.tvAfterRegisterSkip).subscribe(o -> {
            presenter.goAnchorRecommendFragment();
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregistersucess_skip");

        });
        RxView.clicks(binding.tvAfterRegisterNext).subscribe(o -> {
            // filePath may be null or empty if no crop was accepted; the presenter receives it
            // unchanged.
            presenter.upLoadPhoto(filePath, getBaseActivity());
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregistersucess_next");
        });
        binding.etAfterRegisterNickname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregistersucess_changenickname");
                }
                // Returning false leaves the touch unconsumed, so the field still focuses
                // normally; the event is logged on each press.
                return false;
            }
        });

    }

    /**
     * 头像上传
     */
    public void setHeaderPhoto() {
        // The popup and its titles are built once and reused on later clicks.
        if (null == bottomPopWindow) {
            titls = new ArrayList<>(3);
            titls.add(ResourceUtils.getString(R.string.take_photo));
            titls.add(ResourceUtils.getString(R.string.choose_photo_from_album));
            titls.add(ResourceUtils.getString(R.string.cancel));
            bottomPopWindow = new BottomPopWindow(getContext(), titls, this);
        }
        bottomPopWindow.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items are told apart by title text; cancel matches neither branch and only dismisses the
        // popup.
        String title = titls.get(position);
        if (title.equals(ResourceUtils.getString(R.string.take_photo))) {//从相机中获取
            // The grant callback may run later, and cancelDialog below runs right after the
            // request, not after the grant.
            PermissionMananger.getInstances().requestCameraAndExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                @Override
                public void granted(boolean granted) {
                    if (granted) {
                        String cacheFilePath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
                        // Current millis gives each capture its own file name in the temp picture
                        // directory.
                        String cacheFileName = System.currentTimeMillis() + ".jpeg";
                        mSaveBitmapPath = cacheFilePath + File.separator + cacheFileName;
                        // The URI goes to the camera as EXTRA_OUTPUT, so the photo lands at
                        // mSaveBitmapPath and the result intent is not read.
                        mImageUri = UriSupportHelper.getUriForFile(getContext(), mSaveBitmapPath);
                        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                        startActivityForResult(getImageByCamera, 10);
                    } else {
                        YzToastUtils.show(AfterRegisterFragment.this.getString(R.string.accept_permission_before_use_function));
                    }
                }
            }, getBaseActivity());
            cancelDialog(DialogID.ZONE_MODIFY_HEADER_DIALOG);
        } else if (title.equals(ResourceUtils.getString(R.string.choose_photo_from_album))) {//从相册中获取
            PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                @Override
                public void granted(boolean granted) {
                    if (granted) {
                        Intent getImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        getImage.setType("image/*");
                        // Result arrives under request code 11 and is handled by fromPhotoAlbum.
                        startActivityForResult(getImage, 11);
                    } else {
                        YzToastUtils.show(AfterRegisterFragment.this.getString(R.string.accept_permission_before_use_function));
                    }
                }
            }, getBaseActivity());
            cancelDialog(DialogID.ZONE_MODIFY_HEADER_DIALOG);
        }
        // Dismissed for every item, including cancel.
        bottomPopWindow.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return early, leaving filePath and facePath unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 11:
                fromPhotoAlbum(data);
                break;
            case 10:
                fromCamera();
                break;
            // Crop result: the previous facePath file is deleted before the new path replaces it.
            case 257:
                DeleteFileUtils.deleteTempFile(facePath);
                facePath = onClippingFace(data);
                break;
        }
    }

    private void fromCamera() {
        // Relies on mImageUri and mSaveBitmapPath, which are set in the camera branch before
        // capture.
        CropActivity.goToCropAct(mImageUri, mSaveBitmapPath, this, 257);
    }

    private void fromPhotoAlbum(Intent data) {

        if (null != data) {
            // Resolves the picked content URI to a file path; null means the pick cannot be
            // cropped.
            String selectedImgPath = ImageUtil.getImagePathFromSystemPhotoUri(getContext(), data.getData());
            if (selectedImgPath == null) {
                YzToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
                return;
            }
            // Uri.parse wraps the plain path, and its getPath is given to the crop screen as the
            // source.
            mImageUri = Uri.parse(selectedImgPath);
            CropActivity.goToCropAct(mImageUri, mImageUri.getPath(), this, 257);
        }
    }

    /**
     * 当图片裁剪完成之后
     */
    private String onClippingFace(Intent data) {
        String imagePath;
        if (null != data) {
            // The crop screen returns its output path in the crop_image_path extra.
            imagePath = data.getStringExtra("crop_image_path");
            filePath = imagePath;
            // Only a size-approved crop is shown, at 54 by 54 dp converted to pixels.
            if (presenter.isPicSizeOk(filePath)) {
                ImageLoaderHelper.getInstance().showFixImage("file://" + imagePath, binding.imgAfterRegisterAvatar, DensityUtil.dip2px(getContext(), 54), DensityUtil.dip2px(getContext(), 54), -1);
            } else {//照片不合适时，置空filePath
                // An empty filePath means next uploads no new crop; the existing face is returned,
                // so facePath takes that value.
                filePath = "";
                YzToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
                return user.face;
            }

        } else {
            // No data: filePath keeps its earlier value and the existing face is returned.
            imagePath = user.face;
        }
        return imagePath;
    }


    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void upLoadPhotoSuccess(UploadPhotoBean result) {
        // The result bean is not read; the avatar is redrawn from the local filePath at the same
        // 54 dp size.
        ImageLoaderHelper.getInstance().showFixImage("file://" + filePath, binding.imgAfterRegisterAvatar, DensityUtil.dip2px(getContext(), 54), DensityUtil.dip2px(getContext(), 54), -1);
    }

    @Override
    public void upLoadPhotoFail(String msg) {
        YzToastUtils.show(msg);
    }

    @Override
    public String getEtNickName() {
        // Returns the field's current text, possibly empty, without trimming or validation.
        return binding.etAfterRegisterNickname.getText().toString();
    }
}
