/*
 * Final step of the verification flow: shows the verifyState from the parent's shared VerifyInfo
 * in the result view, whose button closes the flow through VerifyCallBack.finish. The state is
 * read once in initView, so it has to be set before this fragment's view is created.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentUserVerifyResultBinding;
import com.ixnetor.community.ui.biz.startlive.userverify.callback.VerifyCallBack;

public class RealNameApproveSuccessFragment extends YzBaseFragment<FragmentUserVerifyResultBinding, NullModel, NullPresenter> {
    /**
     * Set in onAttach only if the parent fragment implements VerifyCallBack; initView uses it
     * unchecked.
     */
    private VerifyCallBack verifyCallBack;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_verify_result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof VerifyCallBack) {
            verifyCallBack = (VerifyCallBack) getParentFragment();
        }
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        binding.approveSuccView.setVerifyState(verifyCallBack.getVerifyInfo().verifyState, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCallBack.finish();
            }
        });
    }
}
