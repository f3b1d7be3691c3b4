/*
 * Drives a password-reset screen where the user picks a country code, enters a phone number,
 * requests an SMS code, types a new password twice and submits. The reset request carries the
 * selected country code, the phone, the password and the code. initView binds the views and loads
 * the default country through initData. When the "comeFromSetting" extra read in initExtra is
 * true, initDataBySetting switches to a layout variant that shows the logged-in user's phone as a
 * label instead of an editable field. Text watchers cap each field's length and recompute the
 * confirm button after every edit, while onClick routes taps to the visibility toggles, the
 * country picker, the SMS request, the submit checks and the login screen; selectCountryCode is
 * read by both network calls and rewritten by the picker result.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentForgetPwdBinding;
import com.ixnetor.community.entity.biz.ForgetPwdRequest;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.activity.CountryCodeSelectActivity;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.XCountDownHelper;
import com.ixnetor.community.util.PhoneFormatutils;
import com.ixnetor.community.util.YzToastUtils;

public class ForgetPasswordFragment extends YzBaseFragment<FragmentForgetPwdBinding, NullModel, NullPresenter> implements View.OnClickListener {

    /**
     * 60 000 ms, passed to XCountDownHelper in startCountDown as the length of the resend
     * countdown after a code is sent.
     */
    private final int COUNT_DOWN_TIMES = 60 * 1000;
    private TextView yztv_country_code;
    private TextView yztv_select_cuntry;
    private CenterEditText edt_phone_number;
    private CenterEditText edt_sms_code;
    private CenterEditText et_smscode_by_setting;
    private TextView getSmsCodeBySetting;
    private CenterEditText edt_password;
    private CenterEditText edt_password_2;
    private TextView btn_get_sms_code;
    /**
     * Maximum number of characters the phone watcher keeps. PhoneFormatutils derives it from
     * selectCountryCode, with the length_default_phone integer resource passed as the fallback,
     * and it is recomputed whenever the picker changes the country.
     */
    private int phoneNumberLength;
    private ImageView iv_see_pwd;
    private ImageView iv_see_pwd_2;
    private TextView btn_confirm;
    private LinearLayout ll_choose_country;

    /**
     * Stays null until the first successful SMS request, and each later send replaces it with a
     * new helper.
     */
    private XCountDownHelper mCountDownHelper;
    /**
     * Request code for the country picker; onActivityResult ignores results that carry any other
     * code.
     */
    private int REQUEST_CODE = 1001;
    private String selectCountry;
    private String selectCountryCode;
    /**
     * Set in initExtra before initView runs; it decides which phone and SMS code views are shown
     * and which ones getSmsCode, getPhone and verifyPwdAndPhone read.
     */
    private boolean isComeFromSetting = false;

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        isComeFromSetting = intent.getBoolean("comeFromSetting");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // ADJUST_PAN pans the window so the focused field stays visible above the keyboard instead
        // of resizing the layout.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        edt_phone_number = binding.edtPhoneNumber;
        edt_sms_code = binding.etSmscode;
        et_smscode_by_setting = binding.etSmscodeBySetting;
        edt_password = binding.edtPassword;
        edt_password_2 = binding.edtPassword2;
        btn_get_sms_code = binding.tvGetsmscode;
        btn_confirm = binding.btnConfirm;
        iv_see_pwd = binding.ivSeePwd;
        iv_see_pwd_2 = binding.ivSeePwd2;
        yztv_country_code = binding.yztvCountrycode;
        yztv_select_cuntry = binding.tvCurrentCountry;
        ll_choose_country = binding.llChooseCountry;
        getSmsCodeBySetting = binding.tvGetsmscodeBySetting;
        getSmsCodeBySetting.setOnClickListener(this);
        // Starts the repeat-password eye icon selected, the same state clearData restores it to.
        iv_see_pwd_2.setSelected(true);
        edt_password_2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // initData attaches the text watchers and sets the country before the confirm state is
        // computed; initDataBySetting runs afterwards and overwrites the country values for the
        // setting variant.
        initData();
        setConfirmButtonState();
        btn_get_sms_code.setOnClickListener(this);
        iv_see_pwd.setOnClickListener(this);
        iv_see_pwd_2.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        ll_choose_country.setOnClickListener(this);
        yztv_country_code.setOnClickListener(this);
        binding.tvToLogin.setOnClickListener(this);
        if (isComeFromSetting) {
            initDataBySetting();
        }
    }
    /*
    是否按钮可点击
     */

    private void changeGetSmsCodeBtnState(boolean isSelected) {
        // While a countdown is running the helper owns the button's look, so typing only restyles
        // it when no countdown exists or the last one has ended.
        if (mCountDownHelper == null || mCountDownHelper.isCountDowned()) {
            // Only the colour and selected state change, not the enabled flag, so a tap still
            // reaches requestSmsCode whatever the phone length.
            binding.tvGetsmscode.setTextColor(isSelected ? getResColor(R.color.phone_bind_code_text_color) : getResColor(R.color.gray9_color));
            binding.tvGetsmscode.setSelected(isSelected);
        }
    }

    private void initData() {
        initCountryCode();
        initEvent();
    }

    /**
     * 默认国家取自 DefaultAccountUtils，没有时取界面上的值
     */
    private void initCountryCode() {
        // The stored default is used only when both name and code are non-empty; otherwise both
        // values are taken, trimmed, from what the layout's labels already show.
        selectCountry = DefaultAccountUtils.getDefaultCountryName();
        selectCountryCode = DefaultAccountUtils.getDefaultCountryCode();
        if (StringUtils.isNotEmpty(selectCountry) && StringUtils.isNotEmpty(selectCountryCode)) {
            settingCountryCode();
        } else {
            selectCountryCode = getTextViewContent(yztv_country_code);
            selectCountry = getTextViewContent(yztv_select_cuntry);
        }

        phoneNumberLength = PhoneFormatutils.getPhoneNumberDigit(selectCountryCode, ResourceUtils.getInteger(R.integer.length_default_phone));
    }

    void initEvent() {
        edt_phone_number.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = s.toString();
                // Input beyond phoneNumberLength is cut to that limit. setText fires this watcher
                // again, but the text then fits, so it stops after one more pass; the cursor is
                // moved to the end because setText resets it.
                if (StringUtils.getStringLength(phoneNumber) > phoneNumberLength) {//限制字符长度
                    edt_phone_number.setText(StringUtils.getLimitSubString(phoneNumber, phoneNumberLength));
                    edt_phone_number.setSelection(edt_phone_number.getText().toString().length()); //设置光标
                }
                //长度大于6，就可以获取验证码了
                changeGetSmsCodeBtnState(edt_phone_number.length() > 6);
                setConfirmButtonState();
            }
        });
        edt_sms_code.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String smsCode = s.toString();
                // Same truncation for the SMS code, using the length_sms_code resource as the
                // limit.
                if (StringUtils.getStringLength(smsCode) > ResourceUtils.getInteger(R.integer.length_sms_code)) {//限制字符长度
                    edt_sms_code.setText(StringUtils.getLimitSubString(smsCode, ResourceUtils.getInteger(R.integer.length_sms_code)));
                    edt_sms_code.setSelection(edt_sms_code.getText().toString().length());
                }
                setConfirmButtonState();
            }
        });
        et_smscode_by_setting.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String smsCode = s.toString();
                // The setting variant's code field has its own watcher so that either code field
                // can enable the confirm button.
                if (StringUtils.getStringLength(smsCode) > ResourceUtils.getInteger(R.integer.length_sms_code)) {//限制字符长度
                    et_smscode_by_setting.setText(StringUtils.getLimitSubString(smsCode, ResourceUtils.getInteger(R.integer.length_sms_code)));
                    et_smscode_by_setting.setSelection(et_smscode_by_setting.getText().toString().length());
                }
                setConfirmButtonState();
            }
        });
        edt_password.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                // Caps the new password at length_password_max; the minimum of six characters is
                // checked only at submit in verifyPwdAndPhone.
                if (StringUtils.getStringLength(password) > ResourceUtils.getInteger(R.integer.length_password_max)) {//限制字符长度
                    edt_password.setText(StringUtils.getLimitSubString(password, ResourceUtils.getInteger(R.integer.length_password_max)));
                    edt_password.setSelection(edt_password.getText().toString().length());
                }
                setConfirmButtonState();
            }
        });
        edt_password_2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                if (StringUtils.getStringLength(password) > ResourceUtils.getInteger(R.integer.length_password_max)) {//限制字符长度
                    edt_password_2.setText(StringUtils.getLimitSubString(password, ResourceUtils.getInteger(R.integer.length_password_max)));
                    edt_password_2.setSelection(edt_password_2.getText().toString().length());
                }
                setConfirmButtonState();
            }
        });
    }
    /*
    两次密码和验证码都不为空才能点击
     */

    private void setConfirmButtonState() {
        // Enabled when both password fields are non-empty after trimming and at least one of the
        // two SMS code fields is non-empty. The phone and password equality are not checked here,
        // so "abc" and "abd" plus a code still enable the button, and verifyPwdAndPhone rejects
        // them on tap.
        if (StringUtils.isNotEmpty(getEditTextContent(edt_password_2)) && StringUtils.isNotEmpty(getEditTextContent(edt_password))
                && (StringUtils.isNotEmpty(getEditTextContent(edt_sms_code))
                || StringUtils.isNotEmpty(getEditTextContent(binding.etSmscodeBySetting)))) {
            btn_confirm.setEnabled(true);
            btn_confirm.setSelected(true);
        } else {
            btn_confirm.setEnabled(false);
            btn_confirm.setSelected(false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves the current country untouched.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String countryCode = bundle.getString("selectCountryCode");
                String country = bundle.getString("selectCountryName");
                if (StringUtils.isNotEmpty(country) && StringUtils.isNotEmpty(countryCode)) {
                    // Updates only when both the returned name and code differ from the current
                    // ones; a pick that keeps the same code under another name changes nothing.
                    if (selectCountry != null && selectCountryCode != null && !selectCountry.equals(country) && !selectCountryCode.equals(countryCode)) {
                        selectCountry = country;
                        selectCountryCode = countryCode;
                        //选择后替换默认国家
                        DefaultAccountUtils.setDefaultCountryCode(countryCode);
                        DefaultAccountUtils.setDefaultCountryName(country);
                        settingCountryCode();
                        // Empties the inputs because the phone limit is about to change; the
                        // watchers fire on each clear and disable the confirm button.
                        clearData();
                        // Recomputed after clearData, so the new limit applies from the next
                        // keystroke.
                        phoneNumberLength = PhoneFormatutils.getPhoneNumberDigit(selectCountryCode, ResourceUtils.getInteger(R.integer.length_default_phone));
                    }
                }
            }
        }
    }

    private void settingCountryCode() {
        yztv_country_code.setText(selectCountryCode);
        yztv_select_cuntry.setText(selectCountry);
    }

    private void clearData() {
        edt_phone_number.setText("");
        edt_sms_code.setText("");
        edt_password.setText("");
        edt_password_2.setText("");
        iv_see_pwd_2.setSelected(true);
        iv_see_pwd.setSelected(false);
    }

    private String getTextViewContent(TextView tv) {
        // Returns "" for a null view, so callers never have to handle null.
        return tv == null ? "" : tv.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_see_pwd://新密码可显示
                // Flips the icon first and then reads the new state: selected masks the text with
                // PasswordTransformationMethod, and unselected shows it with
                // HideReturnsTransformationMethod.
                iv_see_pwd.setSelected(!iv_see_pwd.isSelected());
                if (binding.ivSeePwd.isSelected()) {
                    edt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    edt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_see_pwd_2://重复密码可显示
                iv_see_pwd_2.setSelected(!iv_see_pwd_2.isSelected());
                if (iv_see_pwd_2.isSelected()) {
                    edt_password_2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    edt_password_2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.ll_choose_country:
            // Both the country row and the code label open the picker, whose answer comes back
            // through onActivityResult under REQUEST_CODE.
            case R.id.yztv_country_code:
                startActivityForResult(new Intent(getContext(), CountryCodeSelectActivity.class), REQUEST_CODE);
                break;
            case R.id.tv_getsmscode:
                // In the normal variant the number comes from the editable field; the setting
                // branch below reads the label filled in initDataBySetting.
                requestSmsCode(edt_phone_number.getText().toString().trim());
                break;
            case R.id.tv_getsmscode_by_setting://从设置过来的忘记密码，获取验证码
                String phone = binding.tvPhoneNumberBySetting.getText().toString().trim();
                requestSmsCode(phone);
                break;
            case R.id.btn_confirm:
                checkPasswrod();
                break;
            case R.id.tv_to_login:
                startFragment(UserPhoneLoginFragment.class);
                break;
            default:
                break;
        }
    }

    private void requestSmsCode(String phoneNum) {
        showLoading();
        // hideLoading sits in onComplete so the spinner clears when the request ends. A countdown
        // starts only when the bean reports success, and it runs on the send button of whichever
        // variant is visible; a rejection shows the bean's own message.
        HttpUtils.requestGetPwdSmsCode(selectCountryCode, phoneNum)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<ForgetPwdRequest>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ForgetPwdRequest bean) {
                        if (bean.httpRequestSuccess()) {
                            YzToastUtils.show(R.string.sms_code_success);
                            if (isComeFromSetting)
                                startCountDown(binding.tvGetsmscodeBySetting);
                            else
                                startCountDown(btn_get_sms_code);
                        } else {
                            bean.toastDetail();
                        }
                    }
                });
    }

    private void checkPasswrod() {
        // The untrimmed text of the first field is what changePassword receives, while
        // verifyPwdAndPhone compares the trimmed values.
        String pwd1 = edt_password.getText().toString();
        if (verifyPwdAndPhone()) {
            String smsCode = getSmsCode();
            // The SMS code is checked only here, after the phone and passwords have passed.
            if (StringUtils.isEmpty(smsCode)) {
                YzToastUtils.show(ResourceUtils.getString(R.string.sms_code_cannot_empty));
            } else {
                changePassword(pwd1);
            }
        }
    }

    void startCountDown(TextView textView) {
        // "#Number#s" and again_get_sms_code are the two texts handed to the helper; the colours
        // are set before startTimer so they apply from the start.
        mCountDownHelper = new XCountDownHelper(COUNT_DOWN_TIMES, textView, "#Number#s", ResourceUtils.getString(R.string.again_get_sms_code));
        mCountDownHelper.setStartEndColor(getResColor(R.color.gray9_color), getResColor(R.color.phone_bind_code_text_color));
        mCountDownHelper.startTimer();
    }

    private boolean verifyPwdAndPhone() {
        // The phone field is required only in the normal variant, because the setting variant
        // takes the number from the account label.
        if (!isComeFromSetting && StringUtils.isEmpty(getEditTextContent(edt_phone_number))) {
            YzToastUtils.show(getString(R.string.input_phone_number));
            return false;
        }
        // Both trimmed passwords need at least six characters. For example, "12345" fails with
        // input_new_pwd, while "123456" and "123457" pass this test and fail the equality check
        // below.
        if (getEditTextContent(edt_password).length() < 6 || getEditTextContent(edt_password_2).length() < 6) {
            YzToastUtils.show(getString(R.string.input_new_pwd));
            return false;
        } else if (!getEditTextContent(edt_password).equals(getEditTextContent(edt_password_2))) {
            YzToastUtils.show(getString(R.string.twice_input_not_the_same));
            ;
            return false;
        } else {
            return true;
        }
    }


    public String getSmsCode() {
        // Reads the trimmed setting-variant field when coming from settings, otherwise the
        // untrimmed normal field. Both checkPasswrod and changePassword call it, so the field is
        // read twice per submit.
        String smsCode = edt_sms_code.getText().toString();
        if (isComeFromSetting) {
            smsCode = binding.etSmscodeBySetting.getText().toString().trim();
        }
        return smsCode;
    }

    private void changePassword(String newPwd) {
        // A password containing Chinese characters is rejected locally before any request is sent.
        if (StringUtils.isContainChinese(newPwd)) {//密码含有中文字符
            YzToastUtils.show(ResourceUtils.getString(R.string.has_special_char_by_pwd));
        } else {
            showLoading();
            // Sends selectCountryCode, the phone from getPhone, the password and the code from
            // getSmsCode.
            HttpUtils.requestResetPwd(selectCountryCode, getPhone(), newPwd, getSmsCode()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    hideLoading();
                }

                @Override
                public void onSuccess(BaseBean result) {
                    // Only code 1 counts as success and closes the fragment; other codes show the
                    // server's detail, and transport errors reach onFailed, which shows net_error.
                    if (result.code == 1) {
                        YzToastUtils.show(getString(R.string.modify_success));
                        finish();
                    } else {
                        result.toastDetail();
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    YzToastUtils.show(getString(R.string.net_error));
                }
            });
        }
    }

    private String getEditTextContent(EditText editText) {
        // Null-safe and trimmed, like getTextViewContent.
        return editText == null ? "" : editText.getText().toString().trim();
    }

    @NonNull
    private String getPhone() {
        // Prefers the editable field and falls back to the account label when it is empty, as it
        // is in the setting variant where that field is hidden.
        String phone = getEditTextContent(edt_phone_number);
        if (TextUtils.isEmpty(phone)) {
            phone = binding.tvPhoneNumberBySetting.getText().toString().trim();
        }
        return phone;
    }

    /**
     * Puts the flag under the same "comeFromSetting" key that initExtra reads and asks the
     * fragment stack for single-top launching.
     */
    public static void start(BaseView baseView, boolean comeFromSetting) {
        FragmentIntent intent = new FragmentIntent(ForgetPasswordFragment.class);
        intent.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);
        intent.putBoolean("comeFromSetting", comeFromSetting);
        baseView.startFragment(intent);
    }

    private void initDataBySetting() {
        // Hides the login link, logo, country row and editable phone and code rows, and shows the
        // label-based phone and code rows.
        binding.tvToLogin.setVisibility(View.GONE);
        binding.fireflyLogo.setVisibility(View.GONE);
        binding.llChooseCountry.setVisibility(View.GONE);
        binding.llPhoneNum.setVisibility(View.GONE);
        binding.llSmscode.setVisibility(View.GONE);
        binding.llPhoneNumBySetting.setVisibility(View.VISIBLE);
        binding.llSmscodeBySetting.setVisibility(View.VISIBLE);
        binding.tvGetsmscodeBySetting.setSelected(true);
        binding.tvGetsmscodeBySetting.setOnClickListener(this);
        selectCountry = DefaultAccountUtils.getDefaultCountryName();
        // The account's country code gets a "+" prefixed, so "86" becomes "+86"; when it is empty,
        // the stored default code is used unchanged. The country name still comes from the stored
        // default.
        selectCountryCode = AccountInfoUtils.getCurrentUser().countrycode;
        if (StringUtils.isEmpty(selectCountryCode)) {
            selectCountryCode = DefaultAccountUtils.getDefaultCountryCode();
        } else {
            selectCountryCode = "+" + selectCountryCode;
        }
        binding.yztvCountrycodeBySetting.setText(selectCountryCode);
        binding.tvPhoneNumberBySetting.setText(AccountInfoUtils.getCurrentUserPhone());
    }
}
