/*
 * Offers a bottom popup with three choices for a new image: take one with the camera, pick one
 * from the gallery, or cancel. Both image choices close the popup and start an activity through
 * the given BaseView, tagging the request with one of the two codes so the result can be routed
 * back. The camera path writes into the uri passed at construction, so the caller must create that
 * uri before the popup is shown and keep it to read the photo.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class FamilyZoneFaceChangePopupWindow implements View.OnClickListener {

    private PopupWindowHelper popupWindowHelper;
    private YzTextView cancelBtn, takePhotoBtn, selectPhotoBtn;
    private View view;
    private Context context;
    private BaseView baseView;
    private Uri mImageUri;

    private int mPosition = 0;
    /**
     * Callers match these request codes in onActivityResult to tell the camera result from the
     * picker result.
     */
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 0x11;
    public static final int REQUEST_CODE_TAKE_PHOTO = 0x10;

    /**
     * The uri is where the camera app writes the captured photo; the capture result is read from
     * there.
     */
    public FamilyZoneFaceChangePopupWindow(Context context, BaseView view, Uri uri) {
        this.baseView = view;
        this.context = context;
        this.mImageUri = uri;
        this.view = LayoutInflater.from(context).inflate(R.layout.view_familyzone_face_change_popupwindow, null);
        this.takePhotoBtn = this.view.findViewById(R.id.take_photo_btn);
        this.selectPhotoBtn = this.view.findViewById(R.id.select_photo_btn);
        this.cancelBtn = this.view.findViewById(R.id.cancel_btn);
        this.popupWindowHelper = new PopupWindowHelper(context, this.view);

        takePhotoBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        selectPhotoBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismissPopupWindow();
                break;
            case R.id.take_photo_btn:
                // Dismissed before launching, so the popup is not left open behind the next
                // activity.
                popupWindowHelper.dismiss();
                // The action string equals MediaStore.ACTION_IMAGE_CAPTURE; EXTRA_OUTPUT asks the
                // camera app to write the full image to mImageUri rather than return a small
                // bitmap in the result data.
                Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,mImageUri);
                baseView.startActivityForResult(getImageByCamera, REQUEST_CODE_TAKE_PHOTO);
                break;
            case R.id.select_photo_btn:
                popupWindowHelper.dismiss();
                Intent getImage = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getImage.setType("image/*");
                baseView.startActivityForResult(getImage, REQUEST_CODE_CHOOSE_PHOTO);
                break;
        }
    }


    public void showPopupWindow() {
        popupWindowHelper.showFromBottom(view);
    }

    public void dismissPopupWindow(){
        popupWindowHelper.dismiss();
    }
}
