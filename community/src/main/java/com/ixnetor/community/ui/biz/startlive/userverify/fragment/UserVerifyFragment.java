/*
 * Hosts the real-name verification steps as four child fragments in one container and acts as
 * their VerifyCallBack. Through it the children switch steps by tag, share one VerifyInfo, and
 * read the name, phone and ID number typed on the submit-info step. On setup it goes straight to
 * the result screen when started with isVerifying; otherwise it asks the server for the
 * verification type and then shows submit-info. showFragment hides the previous child and records
 * the new one in lastFragment, which onBackPressed uses to step back.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentUserVerifyBinding;
import com.ixnetor.community.entity.net.startlive_userverify.RespApproveTypeBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.startlive.userverify.callback.VerifyCallBack;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 认证三方的碎片
 */

public class UserVerifyFragment extends YzBaseFragment<FragmentUserVerifyBinding, NullModel, NullPresenter> implements VerifyCallBack {

    /**
     * Filled by initExtra from EXTRA_IS_VERIFYING, as put by start; initView reads it, so it must
     * hold the flag before initView runs.
     */
    private boolean isVerifying;
    private RealNameApproveSubmitInfoFragment approveSubmitInfoFragment;
    private RealNameApproveUploadIdPhotoFragment approveUploadIdPhotoFragment;
    private RealNameApproveSuccessFragment realNameApproveSuccessFragment;
    private RealNameApproveAlipayFragment realNameApproveAlipayFragment;
    private Fragment lastFragment;
    private VerifyInfo verifyInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_verify;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // VerifyInfo and all four children are created once here and reused; switching steps only
        // shows and hides them.
        verifyInfo = new VerifyInfo();
        //初始化Fragment
        approveSubmitInfoFragment = new RealNameApproveSubmitInfoFragment();
        realNameApproveAlipayFragment = new RealNameApproveAlipayFragment();
        approveUploadIdPhotoFragment = new RealNameApproveUploadIdPhotoFragment();
        realNameApproveSuccessFragment = new RealNameApproveSuccessFragment();

        //判断当前的验证状态
        if (isVerifying) {
            verifyInfo.verifyState = 2;
            switchFragment("FRAGMENT_TAG_RESULT_FRAGMENT");
        } else {
            // The container shows nothing until this request succeeds; a failed or unsuccessful
            // response leaves it empty and only shows a toast.
            HttpUtils.requestThirdApproveType().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespApproveTypeBean>(){
                @Override
                public void onSuccess(RespApproveTypeBean bean) {
                    if (bean.httpRequestSuccess()) {
                        verifyInfo.verifyType = bean.result;
                        switchFragment("FRAGMENT_TAG_SUBMIT_INFO");
                    }else {
                        bean.toastDetail();
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    YzToastUtils.showNetWorkError();
                }
            });
        }
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        isVerifying = intent.getBoolean("EXTRA_IS_VERIFYING");
    }

    public static void start(BaseView baseView,boolean isVerifying) {
        FragmentIntent intent = new FragmentIntent(UserVerifyFragment.class);
        intent.putBoolean("EXTRA_IS_VERIFYING",isVerifying);
        baseView.startFragment(intent);
    }

    @Override
    public boolean onBackPressed() {
        // Back goes from the upload step to the ALI_OR_ZHIMA step, and from that step to
        // submit-info; from any other child, or none, the default back handling runs. The method
        // returns true in every case.
        if (realNameApproveAlipayFragment.equals(lastFragment)) {
            showFragment(approveSubmitInfoFragment, R.id.fl_real_name_approve);
        } else if (approveUploadIdPhotoFragment.equals(lastFragment)) {
            showFragment(realNameApproveAlipayFragment, R.id.fl_real_name_approve);
        } else{
            super.onBackPressed();
        }
        return true;
    }

    @Override
    public void showFragment(Fragment fragment, int id) {
        // Null only before the first child is shown.
        if(lastFragment!=null){
            hideFragment(lastFragment);
        }
        super.showFragment(fragment, id);
        lastFragment = fragment;
    }

    @Override
    public VerifyInfo getVerifyInfo() {
        return verifyInfo;
    }

    @Override
    public void switchFragment(String FragmentTag) {
        // An unknown tag matches no case, so the current child stays visible.
        switch (FragmentTag) {
            case "FRAGMENT_TAG_SUBMIT_INFO":
                showFragment(approveSubmitInfoFragment, R.id.fl_real_name_approve);
                break;
            case "FRAGMENT_TAG_ALI_OR_ZHIMA":
                showFragment(realNameApproveAlipayFragment, R.id.fl_real_name_approve);
                break;
            case "FRAGMENT_TAG_UPLOAD_BY_USER":
                showFragment(approveUploadIdPhotoFragment, R.id.fl_real_name_approve);
                break;
            case "FRAGMENT_TAG_RESULT_FRAGMENT":
                showFragment(realNameApproveSuccessFragment, R.id.fl_real_name_approve);
                break;
        }
    }

    /**
     * These read straight from the submit-info child, which is hidden rather than replaced, so
     * later steps still see what was typed there.
     */
    @Override
    public String getIdCardId() {
        return approveSubmitInfoFragment.getIdCardId();
    }

    @Override
    public String getPhoneNumber() {
        return approveSubmitInfoFragment.getPhoneNumber();
    }

    @Override
    public String getRealName() {
        return approveSubmitInfoFragment.getRealName();
    }


    /**
     * Shared state the children read and write through getVerifyInfo: verifyState is set to 2 here
     * when already verifying and to 4 by the upload step, and verifyType holds the result of the
     * type request.
     */
    public static class VerifyInfo {
        public int verifyState;
        public int verifyType;

    }
}
