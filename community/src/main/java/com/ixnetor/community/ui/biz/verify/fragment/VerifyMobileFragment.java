/*
 * Screen for binding a phone number to the current account. Typing in any of the three fields
 * re-evaluates which buttons are enabled. Tapping the get-code button asks the presenter for a
 * code, and a success result starts a countdown on that button. Confirm checks phone, password and
 * code locally, shows a loading state and submits through the presenter. A success result writes
 * the phone into the stored current user and closes the screen. The button fields are taken from
 * the binding in initView and are used by the text callbacks, so initView must run before any text
 * changes.
 */
package com.ixnetor.community.ui.biz.verify.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.VerifyMobileBinding;
import com.ixnetor.community.ui.biz.verify.contract.VerifyMobileContract;
import com.ixnetor.community.ui.biz.verify.model.VerifyMobileModel;
import com.ixnetor.community.ui.biz.verify.presenter.VerifyMobilePresenter;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.CountDownHelper;
import com.ixnetor.community.util.TextTools;
import com.ixnetor.community.util.YzToastUtils;

/**
 * @des  绑定手机号
 */
public class VerifyMobileFragment extends YzBaseFragment<VerifyMobileBinding, VerifyMobileModel, VerifyMobilePresenter> implements TextWatcher, View.OnClickListener, VerifyMobileContract.View {
    private CenterEditText edt_phone_number;
    private CenterEditText edt_password;
    private EditText edt_sms_code;
    private Button btn_get_sms_code;
    private ImageView iv_see_pwd;
    private YzTextView btn_confirm;

    @Override
    protected int getLayoutId() {
        return R.layout.verify_mobile;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        // The get-code click listener is set through the binding, and btn_get_sms_code is only
        // assigned at the end of this method.
        binding.btnGetSmsCode.setOnClickListener(this);
        btn_confirm = binding.btnConfirm;
        btn_confirm.setOnClickListener(this);
        iv_see_pwd = binding.ivSeePwd;
        iv_see_pwd.setOnClickListener(this);
        edt_password = binding.edtPassword;
        edt_password.addTextChangedListener(this);
        edt_phone_number = binding.edtPhoneNumber;
        edt_phone_number.addTextChangedListener(this);
        edt_sms_code = binding.edtSmsCode;
        edt_sms_code.addTextChangedListener(this);
        btn_get_sms_code = binding.btnGetSmsCode;
    }

    @Override
    public void getVerifyCodeResult(int code) {
        // Only 1 counts as success. Other codes do nothing here, so the button is not put into
        // countdown.
        if (code == 1) {//获取验证码成功
            YzToastUtils.show(getContext().getString(R.string.verify_mobile_code_reminder));
            startCountDown();
        }
    }

    @Override
    public void getMobileBindFinishResult(int code) {
        // Confirm is re-enabled and the loading dialog dismissed for every result, undoing what
        // the confirm click did before submitting.
        btn_confirm.setEnabled(true);
        dismissBtnDialog();
        if (code == 1) {//绑定成功
            // The phone is read back from the input field, trimmed, before finish closes the
            // screen.
            AccountInfoUtils.getCurrentUser().phone = edt_phone_number.getText().toString().trim();
            AccountInfoUtils.saveChange();//同步数据到本地
            finish();
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_see_pwd://点击了密码可见
                // The selected state of the eye icon is the source of truth: selected shows the
                // password, unselected masks it again.
                iv_see_pwd.setSelected(!iv_see_pwd.isSelected());
                if (!iv_see_pwd.isSelected()) {
                    edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    edt_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.btn_confirm:
                if (verifyPwdAndPhone()) {
                    showBtnLoading(binding.btnConfirm);
                    // Confirm stays disabled until getMobileBindFinishResult re-enables it, so
                    // repeated taps cannot send a second bind request meanwhile.
                    btn_confirm.setEnabled(false);
                    presenter.getMobileBindFinishMsg("" + binding.edtPhoneNumber.getText().toString().trim(), "" +
                            edt_password.getText().toString().trim(), "" + binding.edtSmsCode.getText().toString().trim());
                }
                break;
            case R.id.btn_get_sms_code://点击了获取短信验证码
                // No local phone check happens here; whatever was typed, trimmed, is sent to the
                // presenter.
                presenter.getVerifyCode(binding.edtPhoneNumber.getText().toString().trim());
                break;
        }
    }

    /**
     * 倒计时计算
     */
    private void startCountDown() {
        String notiFianceText = ResourceUtils.getString(R.string.get_msg_code);
        // The helper gets 60000, a label template with a #Number# placeholder followed by the
        // re-get text, and the plain get-code text.
        CountDownHelper countDownHelper = new CountDownHelper(60000, binding.btnGetSmsCode, "#Number#s" + getContext().getString(R.string.re_get), notiFianceText);
        countDownHelper.startTimer();
    }


    /**
     * Checks run in order phone, password, SMS code, and the first failure shows its own toast and
     * returns false, so only one message appears per tap. The phone and password are checked
     * untrimmed, while onClick trims them before sending.
     */
    private boolean verifyPwdAndPhone() {
        boolean verifyResult = true;
        if (!TextTools.isPhoneNumber(binding.edtPhoneNumber.getText().toString())) {
            YzToastUtils.show(getString(R.string.verify_please_input_correct_phone));
            verifyResult = false;
            return verifyResult;
        }
        if (!TextTools.isPassword(edt_password.getText().toString())) {
            YzToastUtils.show(getString(R.string.verify_phone_password));
            verifyResult = false;
            return verifyResult;
        }
        if (StringUtils.isEmpty(edt_sms_code.getText().toString())) {
            YzToastUtils.show(getString(R.string.input_sms_code));
            verifyResult = false;
            return verifyResult;
        }
        return verifyResult;
    }

    /**
     * This method is called to notify you that, within <code>s</code>,
     * the <code>count</code> characters beginning at <code>start</code>
     * are about to be replaced by new text with length <code>after</code>.
     * It is an error to attempt to make changes to <code>s</code> from
     * this callback.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * This method is called to notify you that, within <code>s</code>,
     * the <code>count</code> characters beginning at <code>start</code>
     * have just replaced old text that had length <code>before</code>.
     * It is an error to attempt to make changes to <code>s</code> from
     * this callback.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //判断获取验证码按钮是否可用
        if (!TextUtils.isEmpty(edt_phone_number.getText().toString().trim()) && btn_get_sms_code.getText().toString().trim().equals(getContext().getResources().getString(R.string.get_msg_code))) {
            // Get-code is enabled only when the phone field is not blank and the button still
            // shows the get_msg_code text. While it shows any other text, such as the countdown
            // label, typing does not re-enable it.
            btn_get_sms_code.setEnabled(true);
        } else {
            btn_get_sms_code.setEnabled(false);
        }
        //判断完成按钮是否可用
        if (!TextUtils.isEmpty(edt_phone_number.getText().toString().trim()) && !TextUtils.isEmpty(edt_sms_code.getText().toString().trim()) && !TextUtils.isEmpty(edt_password.getText().toString().trim())) {
            // Confirm needs all three fields non-blank after trimming. Their format is checked
            // only later, in verifyPwdAndPhone.
            btn_confirm.setEnabled(true);
        } else {
            btn_confirm.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
