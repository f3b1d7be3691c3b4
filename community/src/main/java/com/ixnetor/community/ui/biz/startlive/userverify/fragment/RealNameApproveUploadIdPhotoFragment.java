/*
 * Collects three ID-card photos, for the front, verso and hand slots, and uploads them for
 * real-name verification together with the name, phone and ID number the parent fragment holds.
 * Tapping a slot opens a dialog offering camera or album, and each choice starts an activity with
 * its own request code. onActivityResult turns the returned image into a file path through the
 * presenter, stores it in photoFilePaths and tags the slot. Submit goes ahead only when all three
 * slots are tagged; it then shows a loading dialog and calls the presenter, whose contract
 * callbacks close the dialog and, on success, move the parent to the result screen.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRealNameApproveIdPhotoBinding;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotoActivity;
import com.ixnetor.community.ui.biz.startlive.userverify.callback.VerifyCallBack;
import com.ixnetor.community.ui.biz.startlive.userverify.contract.ApproveUploadPhotoContract;
import com.ixnetor.community.ui.biz.startlive.userverify.model.ApproveUploadPhotoModel;
import com.ixnetor.community.ui.biz.startlive.userverify.presenter.ApproveUploadPhotoPresenter;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;

public class RealNameApproveUploadIdPhotoFragment extends YzBaseFragment<FragmentRealNameApproveIdPhotoBinding, ApproveUploadPhotoModel, ApproveUploadPhotoPresenter>
                                                  implements View.OnClickListener,ApproveUploadPhotoContract.View {

    /**
     * Indexed 0 front, 1 verso, 2 hand, the same order onActivityResult writes in. An entry stays
     * null until a photo arrives for its slot. The whole array goes to the upload and to the
     * temp-file deletion.
     */
    private              String[]     photoFilePaths = new String[3];
    /**
     * Set only when the parent fragment implements VerifyCallBack; the back, upload and success
     * paths all call it, so this fragment relies on being hosted by such a parent.
     */
    private VerifyCallBack callBack;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof VerifyCallBack) {
            callBack = (VerifyCallBack) getParentFragment();
        }
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        AfterViews();
    }

    void AfterViews() {
        // A null tag means no photo has been chosen yet; showPhotoToImageView sets the tag and
        // checkRealNameApproveInfo tests it.
        binding.yzivIdCardFront.setTag(null);
        binding.yzivIdCardVerso.setTag(null);
        binding.yzivIdCardHand.setTag(null);
        binding.yzivIdCardFront.setOnClickListener(this);
        binding.yzivIdCardVerso.setOnClickListener(this);
        binding.yzivIdCardHand.setOnClickListener(this);
        binding.yzTitleBar.setOnBackClickListener(backPressListener);
        binding.yztvApproveIdPhotoSubmit.setOnClickListener(this);
        // Asks the framework to keep this instance across activity re-creation, and photoFilePaths
        // is kept with it.
        setRetainInstance(true);
    }
    YZTitleBar.OnBackPressListener backPressListener=new YZTitleBar.OnBackPressListener() {
        @Override
        public boolean onBackClick() {
            // The title-bar back button returns the parent to the ALI_OR_ZHIMA step instead of
            // popping the stack; returning true marks the click as handled.
            callBack.switchFragment("FRAGMENT_TAG_ALI_OR_ZHIMA");
            return true;
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yziv_id_card_front:
                getIdCardPhoto(binding.yzivIdCardFront);
                break;
            case R.id.yziv_id_card_verso:
                getIdCardPhoto(binding.yzivIdCardVerso);
                break;
            case R.id.yziv_id_card_hand:
                getIdCardPhoto(binding.yzivIdCardHand);
                break;
            case R.id.yztv_approve_id_photo_submit:
                // When a slot is still empty, only a toast appears; the upload starts once all
                // three slots are filled.
                if (checkRealNameApproveInfo()) {
                    upLoadRelaNameApproveIdCardPhoto();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 检查照片是否上传齐整
     */
    private boolean checkRealNameApproveInfo() {
        boolean go = false;
        // Completeness is judged by the tags, not by photoFilePaths, and a tag is set only after a
        // photo has been displayed.
        if (binding.yzivIdCardFront.getTag() != null
                && binding.yzivIdCardVerso.getTag() != null
                && binding.yzivIdCardHand.getTag() != null) {
            go = true;
        } else {
            YzToastUtils.show(activity.getResources().getString(R.string.real_name_input_upload_full_pic));
        }
        return go;
    }

    /**
     * 实名认证 上传身份证照片
     */
    private void upLoadRelaNameApproveIdCardPhoto() {
        String name = callBack.getRealName();
        String phoneNumber = callBack.getPhoneNumber();
        String idNumber = callBack.getIdCardId();
        // The loading dialog is registered under REQUEST_HTTP_DIALOG so that uploadPhotoCompleted
        // or uploadPhotoError can close it by that id.
        showDialog(CustomDialogUtils.showCommonLoadingDialog(activity,
                activity.getResources().getString(R.string.real_name_approve_loading_pic)), DialogID.REQUEST_HTTP_DIALOG);
        // The three texts come from the submit-info step through the parent; the paths array is
        // sent as it stands, ordered front, verso, hand.
        presenter.requestUploadApprovePhoto(photoFilePaths, phoneNumber, name, idNumber);
    }

    /**
     * 获取照片
     */
    private void getIdCardPhoto(final View view) {

        // Camera request codes 16, 17 and 18 stand for the front, verso and hand slots;
        // onActivityResult matches them under result code 100.
        View.OnClickListener takePhotoListener = v -> {
            // Both options close the chooser first, since it was shown under
            // SELECT_PICTURE_DIALOG.
            cancelDialog(DialogID.SELECT_PICTURE_DIALOG);
            Integer requestCode=null;
            switch (view.getId()){
                case R.id.yziv_id_card_front:requestCode=16;
                    break;
                case R.id.yziv_id_card_verso:requestCode=17;
                    break;
                case R.id.yziv_id_card_hand:requestCode=18;
                    break;
            }
            if(requestCode!=null){
                TakePhotoActivity.startForResult(this, requestCode, false, ScreenUtils.getScreenWidth(activity));
            }
        };

        View.OnClickListener albumListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cancelDialog(DialogID.SELECT_PICTURE_DIALOG);
                // Album request codes 19, 20 and 21 follow the same slot order, and the picker's
                // RESULT_OK branch maps them back to their slots.
                Intent getPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getPhoto.setType("image/*");
                if (view.getId() == binding.yzivIdCardFront.getId()) {
                    startActivityForResult(getPhoto, 19);
                } else if (view.getId() == binding.yzivIdCardVerso.getId()) {
                    startActivityForResult(getPhoto, 20);
                } else if (view.getId() == binding.yzivIdCardHand.getId()) {
                    startActivityForResult(getPhoto, 21);
                }
            }
        };
        // Nothing starts until the user picks one of the two options in this dialog.
        showDialog(CustomDialogUtils.showEditPhotoDialog(activity, activity.getString(R.string.upload_photo),
                activity.getString(R.string.take_photo), activity.getString(R.string.select_picture),
                takePhotoListener, albumListener), DialogID.SELECT_PICTURE_DIALOG);

    }

    /**
     * 获取照片的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is returned by the gallery picker; 100 is the result
        // code this code expects from TakePhotoActivity, carrying the file path in the "RESULT"
        // extra.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Runs for any RESULT_OK result, before requestCode is checked, so camera codes 16
                // to 18 arriving with RESULT_OK are still resolved as album data but match no case below.
                String photoFilePath= presenter.fromPhotoAlbum(data,getContext());
                // A null path means the picked image could not be resolved; the slot keeps its
                // previous photo and tag.
                if (photoFilePath == null) {
                    YzToastUtils.show(R.string.pic_is_invalid);
                    break;
                }
                switch (requestCode){
                    case 19:
                        photoFilePaths[0]=photoFilePath;
                        showPhotoToImageView(binding.yzivIdCardFront, photoFilePath);
                        break;
                    case 20:
                        photoFilePaths[1]=photoFilePath;
                        showPhotoToImageView(binding.yzivIdCardVerso, photoFilePath);
                        break;
                    case 21:
                        photoFilePaths[2]=photoFilePath;
                        showPhotoToImageView(binding.yzivIdCardHand, photoFilePath);
                        break;
                }
                break;
            case 100:
                // The path is wrapped in a File for fromCamera, and the path fromCamera returns is
                // the one that is stored and later uploaded.
                String path = data.getStringExtra("RESULT");
                // Reuses the photoFilePath variable declared in the RESULT_OK case; Java switch cases
                // share one scope.
                photoFilePath=presenter.fromCamera(new File(path));
                switch (requestCode){
                    case 16:
                        photoFilePaths[0]=photoFilePath;
                        showPhotoToImageView(binding.yzivIdCardFront, photoFilePath);
                        break;
                    case 17:
                        photoFilePaths[1]=photoFilePath;
                        showPhotoToImageView(binding.yzivIdCardVerso, photoFilePath);
                        break;
                    case 18:
                        photoFilePaths[2]=photoFilePath;
                        showPhotoToImageView(binding.yzivIdCardHand, photoFilePath);
                        break;
                }
                break;
        }
    }

    /**
     * 显示照片
     */
    private void showPhotoToImageView(YzImageView yziv_show_photo, String photoPath) {
        // The slot's measured size is passed so that the loader fits the image to the view; both
        // values are 0 if the view has not been measured yet.
        int height = yziv_show_photo.getMeasuredHeight();
        int width = yziv_show_photo.getMeasuredWidth();
        ImageLoaderHelper.getInstance().showFixImage("file://" + photoPath, yziv_show_photo,width,height,-1);
        LogUtils.debug("ImageWidth", "height: " + height + "   width: " + width);
        // Any non-null tag counts as a filled slot in checkRealNameApproveInfo.
        yziv_show_photo.setTag("hasSelectedPhoto");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name_approve_id_photo;
    }

    @Override
    public void uploadPhotoSuccess(BaseBean result) {
        // Only a response with data counts as success: the temp photo files are removed, the
        // shared verifyState becomes 4 and the parent shows the result fragment. Otherwise the
        // server's detail is toasted and the paths are kept for another submit.
        if (result.httpRequestHasData()) {
            presenter.deleteTempPhotoFile(photoFilePaths);
            callBack.getVerifyInfo().verifyState = 4;
            callBack.switchFragment("FRAGMENT_TAG_RESULT_FRAGMENT");
        } else {
            result.toastDetail();
        }
    }

    @Override
    public void uploadPhotoCompleted() {
        // Closes the loading dialog opened in upLoadRelaNameApproveIdCardPhoto.
        cancelDialog(DialogID.REQUEST_HTTP_DIALOG);
    }

    @Override
    public void uploadPhotoError(Throwable e) {
        cancelDialog(DialogID.REQUEST_HTTP_DIALOG);
        YzToastUtils.show(activity.getResources().getString(R.string.real_name_approve_infor_loading_fail));
    }
}
