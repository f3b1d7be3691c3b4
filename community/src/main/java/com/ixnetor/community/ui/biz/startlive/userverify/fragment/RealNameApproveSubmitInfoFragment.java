/*
 * First step of the verification flow: collects real name, ID number, phone and SMS code,
 * validates them and submits them to the server, asking the parent VerifyCallBack for the
 * ALI_OR_ZHIMA step on result code 1. If the current account already has a phone, the phone is
 * shown read-only and no SMS code is entered, until the user taps change-phone, which brings back
 * the editable phone and code row. needVerificationCode tracks which mode is active and decides
 * where checkRealNameInformation reads the phone from. Each input has a watcher that cuts its text
 * back to a length limit from resources.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRealNameApproveSubmitInfoBinding;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.startlive.userverify.callback.VerifyCallBack;
import com.ixnetor.community.ui.widget.CountDownHelper;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.TextTools;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 支付宝实名认证输入信息页面
 */
public class RealNameApproveSubmitInfoFragment extends YzBaseFragment<FragmentRealNameApproveSubmitInfoBinding, NullModel, NullPresenter> implements View.OnClickListener {

    /**
     * Phone of the current account; a non-empty value puts the form into read-only phone mode.
     */
    private String bindingPhone;
    /**
     * Set in onActivityCreated; sendVerificationCode and the submit dialog use it, so they depend
     * on that callback having run.
     */
    private Context context;
    /**
     * True while the user must type a phone and SMS code; cleared by alreadyBindingPhone and set
     * again by the change-phone click.
     */
    private boolean needVerificationCode = true;
    /**
     * Filled by checkRealNameInformation (phoneNumber also by checkPhoneNumber) and read by the
     * getters and the submit request.
     */
    private String realName;
    private String idNumber;
    private String verificationCode;
    private String phoneNumber;

    /**
     * Time in milliseconds of the last accepted get-code tap; it starts at 0, so the first tap
     * passes.
     */
    private long lastClickTime;

    private VerifyCallBack callBack;

    /**
     * No-op TextWatcher, so the watchers below override only afterTextChanged.
     */
    private class AdapterTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * If the name exceeds length_real_name as counted by StringUtils.getStringLength, it is
     * replaced by the limited substring and the cursor is moved to the end, since setText resets
     * the selection. The setText call fires this watcher again, but the shortened text no longer
     * exceeds the limit, so it stops there.
     */
    private TextWatcher inputNameWatcher = new AdapterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtils.getStringLength(s.toString()) > ResourceUtils.getInteger(R.integer.length_real_name)) {
                String userName = StringUtils.getLimitSubString(s.toString(), ResourceUtils.getInteger(R.integer.length_real_name));
                binding.yzeditUserName.setText(userName);
                binding.yzeditUserName.setSelection(userName.length());
            }
        }
    };


    /**
     * Same truncation as the name watcher, limited by length_id_card.
     */
    private TextWatcher inputIdNumberWatcher = new AdapterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtils.getStringLength(s.toString()) > ResourceUtils.getInteger(R.integer.length_id_card)) {
                String userIdentity = StringUtils.getLimitSubString(s.toString(), ResourceUtils.getInteger(R.integer.length_id_card));
                binding.yzeditUserIdnumber.setText(userIdentity);
                binding.yzeditUserIdnumber.setSelection(userIdentity.length());
            }
        }
    };

    /**
     * Same truncation, limited by length_default_phone.
     */
    private TextWatcher phoneNumberWatcher = new AdapterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtils.getStringLength(s.toString()) > ResourceUtils.getInteger(R.integer.length_default_phone)) {
                String userIdentity = StringUtils.getLimitSubString(s.toString(), ResourceUtils.getInteger(R.integer.length_default_phone));
                binding.yzeditWithdrawPhoneNumber.setText(userIdentity);
                binding.yzeditWithdrawPhoneNumber.setSelection(userIdentity.length());
            }
        }
    };


    /**
     * Same truncation, limited by length_sms_code.
     */
    private TextWatcher verificationCodeWatcher = new AdapterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtils.getStringLength(s.toString()) > ResourceUtils.getInteger(R.integer.length_sms_code)) {
                String userIdentity = StringUtils.getLimitSubString(s.toString(), ResourceUtils.getInteger(R.integer.length_sms_code));
                binding.yzeditVerificationCode.setText(userIdentity);
                binding.yzeditVerificationCode.setSelection(userIdentity.length());
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof VerifyCallBack) {
            callBack = (VerifyCallBack) getParentFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name_approve_submit_info;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Resize mode shrinks the window for the soft keyboard so the form fields stay reachable.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initEvent();
        initBindingPhone();
        initThirdRealNameApproveType();
    }

    private void initThirdRealNameApproveType() {
        int thirdApproveType = callBack.getVerifyInfo().verifyType;
        if (thirdApproveType == 1) {
            binding.yztvSecondStep.setText(getString(R.string.live_approve_alipay));
        } else if (thirdApproveType == 2) {
            binding.yztvSecondStep.setText(getString(R.string.live_approve_zhima));
        }
    }

    private void initBindingPhone() {
        bindingPhone = AccountInfoUtils.getCurrentUser().phone;
        if (StringUtils.isNotEmpty(bindingPhone)) {
            alreadyBindingPhone();
        }
    }


    /**
     * Loading dialog of the current submit, kept as a field so onComplete can dismiss it.
     */
    private CustomDialog dialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
    }

    /**
     * Switches to read-only phone mode: hides the editable phone and the code row, and shows the
     * bound phone with a change link.
     */
    public void alreadyBindingPhone() {
        binding.linearVerificationCode.setVisibility(View.GONE);
        binding.yztvChangePhoneNumber.setVisibility(View.VISIBLE);
        binding.yzeditWithdrawPhoneNumber.setVisibility(View.GONE);
        binding.yztvWithdrawPhoneNumber.setVisibility(View.VISIBLE);
        binding.yztvWithdrawPhoneNumber.setText(bindingPhone);
        needVerificationCode = false;
    }


    private void initEvent() {

        binding.yztvGetVerificationCode.setOnClickListener(this);
        binding.btnLiveApproveSubmit.setOnClickListener(this);
        binding.yztvChangePhoneNumber.setOnClickListener(this);
        binding.yzeditUserName.addTextChangedListener(inputNameWatcher);
        binding.yzeditUserIdnumber.addTextChangedListener(inputIdNumberWatcher);
        binding.yzeditWithdrawPhoneNumber.addTextChangedListener(phoneNumberWatcher);
        binding.yzeditVerificationCode.addTextChangedListener(verificationCodeWatcher);

    }

    /**
     * Throttles get-code taps to one per second. Example: with lastClickTime at 5000, a tap at
     * 5800 differs by 800, not over 1000, so it is refused and lastClickTime stays 5000; a tap at
     * 6100 differs by 1100 and passes, setting lastClickTime to 6100. A gap of exactly 1000 is
     * refused.
     */
    private boolean isCanClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 1000) {
            flag = true;
            lastClickTime = currentClickTime;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * These return the values saved by the last checkRealNameInformation or checkPhoneNumber call,
     * and null before any such call.
     */
    public String getIdCardId() {
        return idNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRealName() {
        return realName;
    }
    /**
     * Reads and stores every field, then checks name, ID number, phone present, phone format and
     * SMS code in that order; only the first failure is toasted, and the result is false.
     */
    private boolean checkRealNameInformation() {
        boolean isOK = true;

        realName = binding.yzeditUserName.getText().toString().trim();
        idNumber = binding.yzeditUserIdnumber.getText().toString().trim();
        verificationCode = binding.yzeditVerificationCode.getText().toString().trim();
        if (needVerificationCode) {
            phoneNumber = binding.yzeditWithdrawPhoneNumber.getText().toString().trim();
        } else {
            phoneNumber = binding.yztvWithdrawPhoneNumber.getText().toString().trim();
            verificationCode = "000000";
        }
        if (StringUtils.isEmpty(realName)) {
            isOK = false;
            YzToastUtils.show(getString(R.string.approve_input_name_hint));
        } else if (StringUtils.isEmpty(idNumber)) {
            isOK = false;
            YzToastUtils.show(getString(R.string.approve_input_idnumber_hint));
        } else if (StringUtils.isEmpty(phoneNumber)) {
            isOK = false;
            YzToastUtils.show(getString(R.string.approve_input_phonenumber_hint));
        } else if (!TextTools.isPhoneNumber(phoneNumber)) {
            isOK = false;
            YzToastUtils.show(getString(R.string.plz_enter_valid_phone_number));
        } else if (StringUtils.isEmpty(verificationCode) && needVerificationCode) {
            isOK = false;
            YzToastUtils.show(getString(R.string.input_sms_code));
        }

        return isOK;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yztv_change_phoneNumber:
                // Reverses alreadyBindingPhone: shows the editable phone and the code row, so a
                // new number has to go through the SMS code.
                binding.yztvChangePhoneNumber.setVisibility(View.GONE);
                binding.linearVerificationCode.setVisibility(View.VISIBLE);
                binding.yztvWithdrawPhoneNumber.setVisibility(View.GONE);
                binding.yzeditWithdrawPhoneNumber.setVisibility(View.VISIBLE);

                needVerificationCode = true;
                break;
            case R.id.yztv_get_verification_code:
                // isCanClick runs first, so a tap with an invalid phone still counts toward the
                // one-second throttle.
                if (isCanClick() && checkPhoneNumber()) {
                    sendVerificationCode();
                }
                break;
            case R.id.btn_live_approve_submit:
                if (checkRealNameInformation()) {
                    submitRelaNameApproveVerifyInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the editable phone field into phoneNumber and toasts when TextTools.isPhoneNumber
     * rejects it.
     */
    private boolean checkPhoneNumber() {
        boolean isOK = true;
        phoneNumber = binding.yzeditWithdrawPhoneNumber.getText().toString().trim();
        if (!TextTools.isPhoneNumber(phoneNumber)) {
            isOK = false;
            YzToastUtils.show(getString(R.string.plz_enter_valid_phone_number));
        }
        return isOK;
    }

    private void sendVerificationCode() {
        // The countdown lasts 60 * 1000 = 60000 ms on the get-code view, using the #Number#
        // template followed by the re_get text; it starts only when the server reports success, so
        // a failed request starts no countdown.
        final CountDownHelper countDownHelper = new CountDownHelper(60 * 1000, binding.yztvGetVerificationCode, "#Number#s" + context.getString(R.string.re_get), getResString(R.string.get_msg_code));
        HttpUtils.requestLiveApprovePhoneVerificationCode(phoneNumber).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.httpRequestSuccess()) {
                    countDownHelper.startTimer();
                } else {
                    // Request reached the server but was refused: show the bean's own message.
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

    private void submitRelaNameApproveVerifyInfo() {
        // The cast needs the hosting activity to be a FragmentActivity; the dialog is shown before
        // the request and dismissed in onComplete.
        dialog = CustomDialogUtils.showCommonLoadingDialog((FragmentActivity) context, getString(R.string.real_name_approve_loading_pic));
        dialog.show();
        HttpUtils.requestSubmitLiveApproveVerifyInfo(realName,
                idNumber,
                phoneNumber,
                verificationCode).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                // Only code 1 moves on to the third-party step; any other code shows the server's
                // message and stays on this form.
                switch (result.getCode()) {
                    case 1:
                        callBack.switchFragment("FRAGMENT_TAG_ALI_OR_ZHIMA");
                        break;
                    default:
                        result.toastDetail();
                        break;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dialog.dismiss();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        });


    }


}
