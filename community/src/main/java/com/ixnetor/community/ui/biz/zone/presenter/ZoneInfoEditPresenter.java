/*
 * Edits the signed-in user's profile. A date chooser and a bottom pop-up write the birth date and
 * sex into mEditUserInfoBean and echo them to the view, and pushUserInfo saves the result. Saving
 * first re-reads the form through isChange. If the avatar changed, it uploads the photo, stores
 * the returned path as "faceimg" and only then posts every parameter; otherwise it posts at once.
 * A successful post saves the bean and account locally, broadcasts an EditInfoEvent and closes the
 * screen.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.InfoChangedBean;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.zone.EditUserInfoBean;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.live.widget.BottomPopWindow;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditContract;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditModel;
import com.ixnetor.community.ui.widget.dialog.DateChooserDialog;
import com.ixnetor.community.ui.widget.dialog.HeightChooserDialog;
import com.ixnetor.community.ui.widget.dialog.RegionChooserDialog;
import com.ixnetor.community.ui.widget.dialog.SalaryChooserDialog;
import com.ixnetor.community.ui.widget.dialog.WeightChooserDialog;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.DeleteFileUtils;

import java.util.ArrayList;

/**
 * 个人资料编辑presenter层
 *
 */
public class ZoneInfoEditPresenter extends ZoneInfoEditContract.ZoneInfoEditPresenter implements AdapterView.OnItemClickListener,ZoneInfoEditModel.OnUpLoadListener {

    /**
     * Sex codes used here are 0 for girl, 1 for boy and -1 for private; the sex field starts at
     * -1.
     */
    private final int SEX_GIRL = 0;
    private final int SEX_BOY = 1;
    private final int SEX_PRIVATE = -1;

    /**
     * Snapshot of the current account, refreshed in onResume and setUserSex. isChange compares
     * against it, and the cancel option restores its sex.
     */
    private RespSyncMe.UserEntity user;
    private int sex = -1;
    private ListPopupWindow changeSexPopupWindow;
    /*日期选择器*/
    private DateChooserDialog dateChooserDialog;
    /*身高选择器*/
    private HeightChooserDialog heightChooserDialog;
    /*体重选择器*/
    private WeightChooserDialog weightChooserDialog;
    /*收入选择器*/
    private SalaryChooserDialog salaryChooserDialog;
    private RegionChooserDialog regionChooserDialog;
    /*编辑个人资料数据容器，用于计算数据是否是修改*/
    private EditUserInfoBean mEditUserInfoBean;

    /**
     * Labels of the sex pop-up in display order. onItemClick maps a clicked position back through
     * this list.
     */
    private ArrayList<String> list;

    /**
     * Minimum width and height in pixels that isPicSizeOk accepts.
     */
    private final int PHOTO_SIZE=800;

    /**
     * Loading dialog created by pushUserInfo. The upload and post callbacks dismiss it, so they
     * rely on pushUserInfo having set it.
     */
    private CustomDialog dialog;

    /**
     * Local path of the avatar being uploaded, kept so the temp file can be deleted once the
     * upload result arrives.
     */
    private String faceimg;

    //图片宽高是否都不小于PHOTO_SIZE
    public boolean isPicSizeOk(String path) {
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels, so large photos are checked cheaply. An unreadable file leaves both at -1, so
        // the check fails.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(path, opts);

        int width = opts.outWidth;
        int height = opts.outHeight;
        // Both sides must reach 800. A 1080x720 image fails because 720 < 800, while 800x800
        // passes.
        if (width >= PHOTO_SIZE && height >= PHOTO_SIZE)
            return true;
        else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so comparisons use the latest saved account.
        user = AccountInfoUtils.getCurrentUser();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 上传头像
     * @param path
     */
    public void upLoadPhoto(String path,FragmentActivity activity){
        // Uploads a one-element path array. This presenter is the listener, so the result returns
        // through the OnUpLoadListener methods below.
        model.requestEditUploadPhoto(new String[]{path},this);
    }

    /**
     * 上传头像成功
     * @param result
     */
    @Override
    public void onUploadSuccess(RxProgressSubscriber.Progress<UploadPhotoBean> result) {
        // A null payload only dismisses the loading dialog; the temp avatar is not deleted.
        if(result.getData() != null){
            // On success the view sees the upload, and the returned server path replaces the local
            // path in both the bean field and the "faceimg" request parameter. The profile post
            // follows, and the dialog stays open until that post completes.
            if(result.getData().httpRequestSuccess()){
                view.upLoadPhotoSuccess(result.getData());
                mEditUserInfoBean.faceimg=result.getData().path;
                mEditUserInfoBean.getParametrs().put("faceimg",mEditUserInfoBean.faceimg);
                pushUserInfoToServer();
            }else{
                // A rejected upload shows the server's message, closes the dialog and posts none
                // of the other fields.
                result.getData().toastDetail();
                dialog.dismiss();
            }
            //删除缓存头像
            DeleteFileUtils.deleteTempFile(faceimg);
        }else{
            dialog.dismiss();
        }
    }

    /**
     * 上传头像失败
     */
    @Override
    public void onUploadFailed() {
        // On failure the view is told, the dialog closes and the temp avatar is removed; no
        // profile fields are posted.
        view.upLoadPhotoFail(ResourceUtils.getString(R.string.upload_pic_fail));
        dialog.dismiss();
        //删除缓存头像
        DeleteFileUtils.deleteTempFile(faceimg);
    }

    @Override
    public void onUploadException(String result) {
        // Unlike onUploadFailed, this path leaves the temp avatar file in place.
        view.upLoadPhotoFail(ResourceUtils.getString(R.string.upload_pic_fail));
        dialog.dismiss();
    }


    /**
     * 设置出生日期
     *
     * @param fragment
     */
    public void setBirthDay(final Fragment fragment, String srcTimeStr) {
        dateChooserDialog = DateChooserDialog.newInstance(fragment.getContext());
        // An "unknown" birth date leaves the chooser's time unset. A value such as "1990-5-20"
        // splits into three numbers that preset the chooser, and any other shape presets
        // 1996-06-06.
        if (!ResourceUtils.getString(R.string.unknow).equals(srcTimeStr)) {
            String timeConstellationTxt = srcTimeStr;
            String[] time = timeConstellationTxt.split("-");
            if (time.length == 3) {
                dateChooserDialog.setTime(Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time[2]));
            } else {
                // The leading zeros make 06 octal literals, each equal to 6.
                dateChooserDialog.setTime(1996, 06, 06);
            }
        }

        // The chosen date goes into the bean only if isChange has already created it, but the view
        // is updated either way.
        dateChooserDialog.setOnChoosedCompleteListener(date -> {
            if (mEditUserInfoBean != null) {
                mEditUserInfoBean.birth = date;
            }
            view.setBirthDaySuc(date);
        });
        dateChooserDialog.show();
    }


    /**
     * 设置性别
     */
    public void setUserSex(Fragment fragment) {
        user = AccountInfoUtils.getCurrentUser();
        // The pop-up and its label list are built once and reused on later calls.
        if (setSexPopWindow == null) {
            list = new ArrayList<>();
            list.add(ResourceUtils.getString(R.string.sex_boy));
            list.add(ResourceUtils.getString(R.string.sex_girl));
            list.add(ResourceUtils.getString(R.string.cancel));
            setSexPopWindow = new BottomPopWindow(getContext(), list, this);
        }
        setSexPopWindow.show();
    }

    private  BottomPopWindow setSexPopWindow;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Options are matched by label text, so the labels in list must equal the resource strings
        // compared here. Cancel restores the account's stored sex rather than keeping the last
        // pick.
        String option = list.get(position);
        if (option.equals(ResourceUtils.getString(R.string.sex_boy))) {
            sex = SEX_BOY;
        } else if (option.equals(ResourceUtils.getString(R.string.sex_girl))) {
            sex = SEX_GIRL;
        } else if (option.equals(ResourceUtils.getString(R.string.sex_xx))) {
            sex = SEX_PRIVATE;
        }else if(option.equals(ResourceUtils.getString(R.string.cancel))){
            sex = user.sex;
        }
        // The bean stays null until isChange first runs, so a pick made before that reaches only
        // the view.
        if (mEditUserInfoBean != null) {
            mEditUserInfoBean.sex=sex;
        }
        this.view.setSexSuc(sex);
        setSexPopWindow.dismiss();
    }


    public boolean isChange() {
        // Every call re-reads the form from the view, replacing whatever bean the choosers wrote
        // into, and this snapshot is what gets posted.
        mEditUserInfoBean = view.getCurrentData();
        return mEditUserInfoBean.isChange(user);
    }

    /**
     * 保存信息
     */
    public void pushUserInfo() {
        BaseActivity baseActivity=view.getBaseActivity();
        // When isChange reports no change, nothing happens and no dialog is shown.
        if (isChange()) {
            dialog= CustomDialogUtils.showCommonLoadingDialog(baseActivity, ResourceUtils.getString(R.string.plz_wait));
            dialog.show();
            // A changed avatar defers the post to onUploadSuccess, and the return prevents a
            // second post here.
            if(mEditUserInfoBean.isChangeFace){
                faceimg=mEditUserInfoBean.faceimg;
                upLoadPhoto(mEditUserInfoBean.faceimg,view.getBaseActivity());
                return;
            }
            pushUserInfoToServer();
        }
    }

    private void pushUserInfoToServer() {
        // The subscription is added to manage. io_main runs the request off the main thread and
        // delivers the callbacks on it.
        manage.add(model.pushUserInfo(mEditUserInfoBean.getParametrs()).compose(RxSchedulers.io_main()).subscribe(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onComplete() {
                // Closes the loading dialog when the request stream completes.
                dialog.dismiss();}

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                LogUtils.e(throwable.toString());
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                //修改个人信息成功后数据保存
                mEditUserInfoBean.save();
                //存本地
                AccountInfoUtils.saveChange();
                // Both local saves finish before the event is posted and the screen closes.
                sendEvent();
                view.finish();


            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // A server rejection reaches the view with its code and message.
                view.onEditUserInfoFailed(code, msg);
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String error) {
                LogUtils.debug(error);
            }
        }));
    }
    
    /**
     * Posts an EditInfoEvent built with 19 on the bus returned by EventBus.get().
     */
    private void sendEvent() {
        //发送刷新用户信息事件
        EventBus.get().post(new EditInfoEvent(19));
    }

    /**
     * 获取用户个人信息当前修改状态
     */
    public void getInfoChanged() {
        manage.add(model.getInfoChanged().subscribeUiHttpRequest(new RxCallbackSubscriber<InfoChangedBean>() {
            @Override
            public void onSuccess(InfoChangedBean infoChangedResp) {
                // Only a success response updates the view; any other response is ignored without
                // a message.
                if (infoChangedResp.httpRequestSuccess()) {
                    view.showInfoChanged(infoChangedResp.getInfoChanged());
                }
            }
        }));
    }

    /**
     * Closes whichever choosers exist; any chooser never opened is still null and is skipped.
     */
    public void dimissDialog() {
        if (dateChooserDialog != null) {
            dateChooserDialog.dismiss();
        }
        if (heightChooserDialog != null) {
            heightChooserDialog.dismiss();
        }

        if (weightChooserDialog != null) {
            weightChooserDialog.dismiss();
        }
        if (salaryChooserDialog != null) {
            salaryChooserDialog.dismiss();
        }
        if(changeSexPopupWindow!=null){
            changeSexPopupWindow.dismiss();
        }
        if(regionChooserDialog!=null){
            regionChooserDialog.dismiss();
        }
    }
}
