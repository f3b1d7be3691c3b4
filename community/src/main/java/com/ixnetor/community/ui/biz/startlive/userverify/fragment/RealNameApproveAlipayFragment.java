/*
 * Second step of the verification flow: shows the name, ID number and phone held by the parent
 * VerifyCallBack and starts a third-party check chosen by VerifyInfo.verifyType. Type 1 runs
 * AliVerifyHelper.aliPayLogin and type 2 runs doZhimaVerify; on success either path sets
 * verifyState to 1 and asks the parent to show the result step. The type 2 path can be two-phase:
 * the listener stores a buzzId, and onResume later passes it to checkZhimaResult. A clickable span
 * switches to the manual upload step, and the title bar's back button returns to the submit-info
 * step.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRealNameApproveAlipayBinding;
import com.ixnetor.community.helper.AliVerifyHelper;
import com.ixnetor.community.ui.biz.startlive.userverify.callback.VerifyCallBack;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.YzToastUtils;

public class RealNameApproveAlipayFragment extends YzBaseFragment<FragmentRealNameApproveAlipayBinding, NullModel, NullPresenter> implements View.OnClickListener {
    /**
     * Set in onAttach only when the parent fragment implements VerifyCallBack; later methods use
     * it without a null check, so the fragment must be hosted by such a parent.
     */
    private VerifyCallBack callBack;
    /**
     * Copied from VerifyInfo.verifyType; labels and onClick act only on 1 or 2, and any other
     * value leaves the layout texts and makes the button do nothing.
     */
    private int thirdApproveType;
    /**
     * Empty until the type 2 listener's verifying callback fills it; a non-empty value makes
     * onResume ask for the result.
     */
    private String buzzId = "";

    /**
     * Link span for manual approval: drawn in firefly_text_color, and a tap jumps to the
     * upload-by-user step.
     */
    private class RealNameApproveHandmadeClickable extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResColor(R.color.firefly_text_color));
        }

        @Override
        public void onClick(View widget) {
            callBack.switchFragment("FRAGMENT_TAG_UPLOAD_BY_USER");
        }
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof VerifyCallBack) {
            callBack = (VerifyCallBack) getParentFragment();
        }
    }

    protected void initData() {
        viewInit();
        onClickHandmadeRealNameApprove();
        initThirdRealNameApproveType();
        // Requests that this instance, with its buzzId and thirdApproveType fields, be retained
        // across configuration changes.
        setRetainInstance(true);
        initEvent();
    }

    private void initEvent() {
        binding.btnLiveAlipayApprove.setOnClickListener(this);
        binding.yzTitleBar.setOnBackClickListener(onBackPress);
    }

    private void viewInit() {
        String userName = callBack.getRealName();
        String userIdNumber = callBack.getIdCardId();
        String userPhoneNumber = callBack.getPhoneNumber();
        binding.yztvUserName.setText(userName);
        binding.yztvUserIdnumber.setText(userIdNumber);
        binding.yztvWithdrawPhoneNumber.setText(userPhoneNumber);
    }

    private void initThirdRealNameApproveType() {
        thirdApproveType = callBack.getVerifyInfo().verifyType;
        if (thirdApproveType == 1) {
            binding.yztvSecondStep.setText(getString(R.string.live_approve_alipay));
            binding.btnLiveAlipayApprove.setText(getString(R.string.live_approve_alipay));
        } else if (thirdApproveType == 2) {
            binding.yztvSecondStep.setText(getString(R.string.live_approve_zhima));
            binding.btnLiveAlipayApprove.setText(getString(R.string.live_approve_zhima));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the three values each time the fragment becomes visible again, so data the
        // parent changed while it was hidden is shown.
        if (hidden == false) {
            viewInit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name_approve_alipay;
    }

    @Override
    public void onClick(View v) {
        // Both paths pass the identity data from callBack; type 2 also passes a return URI and a
        // listener from getListener, and its result may arrive later through onResume.
        if (thirdApproveType == 1)
            AliVerifyHelper.getInstance().aliPayLogin(getActivity(), new AliVerifyHelper.AliPayLoginListener() {
                        @Override
                        public void success() {
                            // Marks success on the shared VerifyInfo before switching, so the
                            // result fragment reads state 1 when it builds its view.
                            callBack.getVerifyInfo().verifyState = 1;
                            callBack.switchFragment("FRAGMENT_TAG_RESULT_FRAGMENT");
                        }

                        @Override
                        public void fail(String reason) {
                            YzToastUtils.show(reason);
                        }
                    }, callBack.getRealName()
                    , callBack.getPhoneNumber()
                    , callBack.getIdCardId());
        else if (thirdApproveType == 2) {
            AliVerifyHelper.getInstance().doZhimaVerify(getActivity(), "alicallback://alicallback/alicallback", getListener(), callBack.getRealName(), callBack.getPhoneNumber(), callBack.getIdCardId());
        }
    }

    @NonNull
    private AliVerifyHelper.ZhimaVerifyListener getListener() {
        return new AliVerifyHelper.ZhimaVerifyListener() {
            @Override
            public void verifying(String buzzId) {
                RealNameApproveAlipayFragment.this.buzzId = buzzId;
            }

            @Override
            public void fail(String reason) {
                YzToastUtils.show(reason);
            }

            @Override
            public void success() {

                callBack.getVerifyInfo().verifyState = 1;
                callBack.switchFragment("FRAGMENT_TAG_RESULT_FRAGMENT");
            }

            @Override
            public void noAliPayClient() {
                YzToastUtils.show(getResString(R.string.live_approve_install_alipay));
            }
        };
    }

    private void onClickHandmadeRealNameApprove() {
        String handmadeApprove = getString(R.string.broadcast_live_approve_alipay_handwork);
        SpannableString spannable = new SpannableString(handmadeApprove);
        // The span runs from the first occurrence of the live_approve_handwork text to the end of
        // the full string; e.g. a 20-character string whose link text starts at index 12 makes
        // characters 12 to 19 clickable. If the text is absent, indexOf gives -1 and setSpan
        // rejects the range.
        int start = spannable.toString().indexOf(getString(R.string.live_approve_handwork));
        int end = spannable.toString().length();
        spannable.setSpan(new RealNameApproveHandmadeClickable(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.yztvNotAlipayApprove.setText(spannable);
        // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent highlight
        // colour hides the tap highlight.
        binding.yztvNotAlipayApprove.setMovementMethod(LinkMovementMethod.getInstance());
        binding.yztvNotAlipayApprove.setHighlightColor(getResColor(R.color.transparent));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on return from the external verification; skipped while hidden or before any buzzId
        // has been received.
        if (StringUtils.isNotEmpty(buzzId) && !isHidden()) {
            AliVerifyHelper.getInstance().checkZhimaResult(buzzId, getListener(), callBack.getRealName(), callBack.getPhoneNumber(), callBack.getIdCardId());
        }
    }

    private YZTitleBar.OnBackPressListener onBackPress = new YZTitleBar.OnBackPressListener() {
        @Override
        public boolean onBackClick() {
            // Back goes to the submit-info step instead of leaving the flow.
            callBack.switchFragment("FRAGMENT_TAG_SUBMIT_INFO");
            return true;
        }
    };
}
