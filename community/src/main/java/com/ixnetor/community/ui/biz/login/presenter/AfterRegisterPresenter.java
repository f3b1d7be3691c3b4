/*
 * Handles the profile step after registration: an optional avatar upload followed by a nickname
 * and face update. upLoadPhoto shows the loading, then either calls modifyInfo directly when the
 * path is empty or starts the upload with this presenter as listener. onUploadSuccess stores the
 * returned path on the current user and then calls modifyInfo with it. The local path kept in
 * faceimg is deleted as a temp file after an accepted update or a reported upload failure.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.ui.biz.login.contract.AfterRegisterContract;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditModel;
import com.ixnetor.community.util.DeleteFileUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class AfterRegisterPresenter extends AfterRegisterContract.Presenter implements ZoneInfoEditModel.OnUpLoadListener {

    /**
     * Minimum width and height, in pixels, that isPicSizeOk accepts.
     */
    private final int PHOTO_SIZE = 800;
    /**
     * Local path of the picked photo, set by upLoadPhoto and later handed to
     * DeleteFileUtils.deleteTempFile. It may be empty when no photo was chosen.
     */
    private String faceimg;


    //判断图片尺寸
    public boolean isPicSizeOk(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Only the bounds are decoded, so outWidth and outHeight are filled without loading any
        // pixels. Both sides must reach 800, so a 1024x768 image fails because 768 < 800. If
        // decoding fails, both outputs are -1 and the check returns false.
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(filePath, opts);
        int imageWidth = opts.outWidth;
        int imageHeight = opts.outHeight;
        if (imageWidth < PHOTO_SIZE || imageHeight < PHOTO_SIZE) {
            return false;
        }
        return true;
    }
    private void photoUpdate(String filePath) {
        model.requestEditUploadPhoto(new String[]{filePath}, this);
    }

    public void upLoadPhoto(String filePath, FragmentActivity activity) {
        faceimg = filePath;
        view.showLoading();
        // With no photo, faceimg (empty or null) is sent as the face, and the nickname is read
        // from the view.
        if (TextUtils.isEmpty(filePath)) {
            modifyInfo(view.getEtNickName(), faceimg);
        } else {
            photoUpdate(filePath);
        }
    }

    public void goAnchorRecommendFragment() {
        // Opens MainFragment, the same target that goMainFragment uses in the recommendation
        // presenter.
        view.startFragment(new FragmentIntent(MainFragment.class, 40));

    }

    public void modifyInfo(String nickName, String faceImg) {
        // doFinally hides the loading whether the call is accepted, refused or ends in an error.
        manage.add(model.requestModifyInfo(nickName, faceImg).compose(RxSchedulers.<BaseBean>io_main()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                view.hideLoading();
            }
        }).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                if (baseBean.httpRequestSuccess()) {
                    // The file is deleted only after the server accepts the update. deleteTempFile
                    // receives faceimg, the local path, not the uploaded server path.
                    DeleteFileUtils.deleteTempFile(faceimg);
                    goAnchorRecommendFragment();
                } else {
                    ToastUtils.show(baseBean.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    @Override
    public void onUploadSuccess(RxProgressSubscriber.Progress<UploadPhotoBean> result) {
        // Only a payload the server accepted goes on to the profile update. A refused one shows
        // its own toast detail instead.
        if (result.getData() != null) {
            if (result.getData().httpRequestSuccess()) {
                view.upLoadPhotoSuccess(result.getData());

                String photoPath = result.getData().path;
                // replace changes every occurrence of the prefix, so "comm/a/b.jpg" becomes
                // "/a/b.jpg".
                if (photoPath.startsWith("comm/")) {
                    photoPath = photoPath.replace("comm/", "/");
                }
                // The rewritten path is saved to the cached current user before the update request
                // is sent, so it is kept whatever modifyInfo later returns.
                AccountInfoUtils.getCurrentUser().face = photoPath;
                AccountInfoUtils.saveChange();
                modifyInfo(view.getEtNickName(), photoPath);
            } else {
                // On a refused upload the loading is hidden here.
                result.getData().toastDetail();
                view.hideLoading();
            }
        }
    }

    @Override
    public void onUploadFailed() {
        // A failure response shows the upload failure text, hides the loading and deletes the
        // local temp file. The exception path below does not delete the file.
        view.upLoadPhotoFail(ResourceUtils.getString(R.string.upload_pic_fail));
        view.hideLoading();
        DeleteFileUtils.deleteTempFile(faceimg);
    }

    @Override
    public void onUploadException(String e) {
        view.upLoadPhotoFail(ResourceUtils.getString(R.string.upload_pic_fail));
        view.hideLoading();
    }
}
