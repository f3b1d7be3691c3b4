/*
 * Shares to Facebook from a fragment, either as a link built from the shared content's URL with
 * the current user's face value appended as a face query parameter, or as a photo that Glide loads
 * from a URL. As an enum singleton it keeps one CallbackManager and one current dialog, and both
 * share paths register the same callback, which forwards success or a localized cancel or fail
 * message to the FaceBookShareListener set last. The host must feed activity results to
 * getCallbackManager() for that callback to fire.
 */
package com.ixnetor.community.helper.facebook;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.share.IShareContent;
import com.ixnetor.community.util.YzToastUtils;

public enum FaceBookShareHelper {

    INSTANCES;

    /**
     * Created once with the enum constant and reused by every share.
     */
    private CallbackManager callbackManager=CallbackManager.Factory.create();
    private FaceBookShareListener faceBookShareListener;
    private ShareDialog mShareDialog;
    /**
     * Package name checked before a photo share; the link share does not check it.
     */
    private final String FACEBOOK_PACKAGE_NAME="com.facebook.katana";
    public void setFaceBookShareListener(FaceBookShareListener faceBookShareListener) {
        this.faceBookShareListener = faceBookShareListener;
    }

    //普通分享FaceBook
    public void shareLinkContent(final IShareContent shareContent, BaseView basePtrLayoutTabFragment, String puUrl) {
        //创建一个shareDialog
        mShareDialog = new ShareDialog(basePtrLayoutTabFragment.getFragment());
        //创建一个ShareLinkContent
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareContent.getURL() + "?face="+AccountInfoUtils.getCurrentUser().face)).build();
        //设置相应的content
        mShareDialog.show(content);
        // Registering on the shared callbackManager ties this dialog's result to facebookCallback,
        // delivered once activity results reach getCallbackManager.
        mShareDialog.registerCallback(callbackManager, facebookCallback);
    }

    //照片分享FaceBook
    public void sharePhotoContent(final IShareContent shareContent, final BaseView basePtrLayoutTabFragment, String puUrl) {
        //创建一个shareDialog
        mShareDialog = new ShareDialog(basePtrLayoutTabFragment.getFragment());
        //加载图片后分享
        Glide.with(basePtrLayoutTabFragment.getContext()).load(puUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            // Runs only once Glide has decoded the image into a Bitmap; if loading fails this
            // never runs, so no dialog is shown and the share listener is not called.
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                //构建对象
                SharePhoto photo=new SharePhoto.Builder().setBitmap(bitmap).build();
                SharePhotoContent content=new SharePhotoContent.Builder().addPhoto(photo).build();
                // The photo share needs the Facebook app installed; without it a toast is shown
                // and the share listener is not notified.
                if(SystemTool.isAppInstalled(basePtrLayoutTabFragment.getContext(),FACEBOOK_PACKAGE_NAME)){
                    mShareDialog.show(content);
                    mShareDialog.registerCallback(callbackManager, facebookCallback);
                }else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.please_install_facebook_client));
                }
            }
        });

    }

    //获取 Facebook的回调管理
    public CallbackManager getCallbackManager() {
        // Hosts pass activity results to this manager; without that, facebookCallback never
        // receives the share outcome.
        return callbackManager;
    }
    //Facebook 分享回调接口
    private FacebookCallback<Sharer.Result> facebookCallback=new FacebookCallback<Sharer.Result>() {
        // Each callback skips the listener when none is set; cancel and error both go to fail and
        // differ only in the message string.
        @Override
        public void onSuccess(Sharer.Result result) {
            if(faceBookShareListener!=null)
                faceBookShareListener.success();
        }

        @Override
        public void onCancel() {
            if(faceBookShareListener!=null)
            faceBookShareListener.fail(YzApplication.context.getString(R.string.share_cancel));
        }

        @Override
        public void onError(FacebookException error) {
            if(faceBookShareListener!=null)
                faceBookShareListener.fail(YzApplication.context.getString(R.string.share_fail));
        }
    };

}
