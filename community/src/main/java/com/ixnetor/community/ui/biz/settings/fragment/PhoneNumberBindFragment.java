/*
 * Binds a phone number to the current account. The user picks a country, enters a phone number,
 * requests an SMS code, types the code and a password, then submits. Text watchers on the three
 * fields gate the OK button and recolor the get-code control using presenter checks, while the
 * presenter makes the requests and answers through the contract callbacks. A countdown starts only
 * after a code is sent, and while it runs the phone watcher leaves the get-code control alone.
 * Picking a country writes it into the bound PhoneBindEntity and clears the phone and code fields,
 * and a successful bind saves that country as the default.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentPhoneNumberBindLayoutBinding;
import com.ixnetor.community.entity.biz.PhoneBindEntity;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.activity.CountryCodeSelectActivity;
import com.ixnetor.community.ui.biz.settings.contract.PhoneNumberBindContract;
import com.ixnetor.community.ui.biz.settings.model.PhoneNumberBindModel;
import com.ixnetor.community.ui.biz.settings.presenter.PhoneNumberPresenter;
import com.ixnetor.community.ui.widget.XCountDownHelper;
import com.ixnetor.community.util.YzToastUtils;

public class PhoneNumberBindFragment extends YzBaseFragment<FragmentPhoneNumberBindLayoutBinding, PhoneNumberBindModel,
        PhoneNumberPresenter> implements View.OnClickListener, PhoneNumberBindContract.View {
    /**
     * Bound to the layout as mPhoneBind and updated by the country picker; bindPhoneNumberSuccess
     * reads its country name and code.
     */
    private PhoneBindEntity phoneBindEntity;
    /**
     * 60 * 1000 = 60000, the total passed to XCountDownHelper for each countdown.
     */
    private final int COUNT_DOWN_TIMES = 60 * 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_number_bind_layout;
    }

    /**
     * Null until the first code is sent and replaced on every later send;
     * changeGteSmsCodeViewState treats null as "no countdown running".
     */
    private XCountDownHelper countDownHelper;

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Binding the entity before the listeners are added lets the layout show its initial
        // country.
        phoneBindEntity = PhoneBindEntity.buildLocationPhoneBindBean();
        binding.setVariable(BR.mPhoneBind, phoneBindEntity);
        binding.bindRootView.setVisibility(View.VISIBLE);
        binding.bindSuccessRootView.setVisibility(View.GONE);
        binding.btnOk.setOnClickListener(this);
        binding.tvGetsmscode.setOnClickListener(this);
        binding.tvGetsmscode.setEnabled(true);
        binding.llChooseCountry.setOnClickListener(this);
        // The SMS code and phone fields share one watcher, so editing either one re-checks the
        // phone for the get-code color and re-checks all three fields for OK.
        binding.etSmscode.addTextChangedListener(textWatcherAdapter);
        binding.edtPhoneNumber.addTextChangedListener(textWatcherAdapter);
        binding.etPassword.addTextChangedListener(textWatcherAdapter2);
        // The 16-character cap works with the six-character minimum in both watchers, so an
        // accepted password is 6 to 16 characters long.
        binding.etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        binding.ivSeePwd.setOnClickListener(this);
        // In onClick, selected maps to visible text and unselected to masked text, so this sets
        // the state the first tap turns off.
        binding.ivSeePwd.setSelected(true);


    }

    private TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            String phone = binding.edtPhoneNumber.getText().toString();
            // Runs on edits to either shared field, so changing only the code still re-checks the
            // phone, e.g. a valid phone turns the control to the highlight color.
            changeGteSmsCodeViewState(presenter.checkPhone(phone));
        }


        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String phone = binding.edtPhoneNumber.getText().toString().trim();
            String smsCode = binding.etSmscode.getText().toString().trim();
            // Applies the same six-character minimum as the password watcher, so OK stays disabled
            // for a shorter password.
            if (presenter.checkPhone(phone)
                    && presenter.checkSmsCode(smsCode)
                    && binding.etPassword.getText().length() >= 6) {
                binding.btnOk.setEnabled(true);
            } else {
                binding.btnOk.setEnabled(false);
            }

        }
    };


    private TextWatcherAdapter textWatcherAdapter2 = new TextWatcherAdapter() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same OK gate as the shared watcher, repeated here because password edits do not
            // reach that watcher.
            String phone = binding.edtPhoneNumber.getText().toString().trim();
            String smsCode = binding.etSmscode.getText().toString().trim();
            if (presenter.checkPhone(phone)
                    && presenter.checkSmsCode(smsCode)
                    && binding.etPassword.getText().length() >= 6) {
                binding.btnOk.setEnabled(true);
            } else {
                binding.btnOk.setEnabled(false);
            }
            String pwd = s.toString();
            // Runs after every password edit, so the toast shows again on each keystroke while a
            // special character remains.
            if (StringUtils.hasSpecialCharacter(pwd)) {
                YzToastUtils.show(ResourceUtils.getString(R.string.has_special_char_by_pwd));
            }

        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_see_pwd:
                // Flips the selection first, then picks the transformation from the new state.
                binding.ivSeePwd.setSelected(!binding.ivSeePwd.isSelected());
                if (!binding.ivSeePwd.isSelected()) {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.ll_choose_country:
                // 1001 is matched in onActivityResult to read the picked country.
                startActivityForResult(new Intent(getContext(), CountryCodeSelectActivity.class), 1001);
                break;
            case R.id.tv_getsmscode:
                String phone = binding.edtPhoneNumber.getText().toString().trim();
                // The country code is read from the label that onActivityResult fills, so a
                // request uses the country currently shown.
                String countryCode = binding.yztvCountrycode.getText().toString().trim();
                presenter.getSmsCode(countryCode, phone);
                break;

            case R.id.btn_ok:
                String pwd = binding.etPassword.getText().toString().trim();
                // Checked again on submit, so a special-character password never reaches the
                // presenter even though OK can be enabled.
                if (StringUtils.hasSpecialCharacter(pwd)) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.has_special_char_by_pwd));
                    return;
                }

                String phone2 = binding.edtPhoneNumber.getText().toString().trim();
                String smsCode = binding.etSmscode.getText().toString().trim();
                String countryCode2 = binding.yztvCountrycode.getText().toString().trim();
                // Sends the account's numeric uid along with the entered values; the result comes
                // back through bindPhoneNumberSuccess or bindPhoneNumberFailed.
                presenter.bindPhoneNumber(countryCode2, phone2, smsCode, AccountInfoUtils.getLongUid(), pwd);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker changes nothing.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String country = bundle.getString("selectCountryName");
                String countryCode = bundle.getString("selectCountryCode");
                phoneBindEntity.countryName = country;
                phoneBindEntity.countryCode = countryCode;
                binding.tvCurrentCountry.setText(country);
                binding.yztvCountrycode.setText(countryCode);
                // The old phone number and code belonged to the previous country, so both are
                // cleared and the get-code label is reset.
                clearData();
            }
        }
    }

    private void clearData() {
        binding.etSmscode.setText("");
        binding.edtPhoneNumber.setText("");
        binding.edtPhoneNumber.requestFocus();
        binding.tvGetsmscode.setText(getString(R.string.verify_code));
    }


    @Override
    public void bindPhoneNumberSuccess(String countrycode) {
        // The country is taken from phoneBindEntity as set by the picker, not from the countrycode
        // argument.
        DefaultAccountUtils.setDefaultCountryName(phoneBindEntity.countryName);
        DefaultAccountUtils.setDefaultCountryCode(phoneBindEntity.countryCode);
        ToastUtils.show(getString(R.string.phone_bind_success));
        finish();
    }

    @Override
    public void bindPhoneNumberFailed(int code, String msg) {
        // Shows the server message as it is; the code is not used.
        ToastUtils.show(msg);
    }

    @Override
    public void sendSmsCodeSuccess() {
        // The countdown starts only once sending is confirmed, so a failed send leaves the control
        // as it was.
        startCountdown();
        ToastUtils.show(R.string.sms_code_success);
    }

    private void startCountdown() {
        // Builds a new helper on each send. The label fills the #Number# pattern while counting
        // and returns to the again_get_sms_code text.
        countDownHelper = new XCountDownHelper(COUNT_DOWN_TIMES, binding.tvGetsmscode, "#Number#s", ResourceUtils
                .getString(R.string.again_get_sms_code));
        // Start color gray9 and end color phone_bind_code_text_color, in argument order.
        countDownHelper.setStartEndColor(getResColor(R.color.gray9_color), getResColor(R.color.phone_bind_code_text_color));
        countDownHelper.startTimer();
    }

    private void changeGteSmsCodeViewState(boolean isTrue) {
        // Skipped while a countdown is running, so typing cannot override the countdown's colors;
        // only selection and color change, not the enabled flag.
        if (countDownHelper == null || countDownHelper.isCountDowned()) {
            if (isTrue) {
                binding.tvGetsmscode.setTextColor(getResColor(R.color.phone_bind_code_text_color));
            } else {
                binding.tvGetsmscode.setTextColor(getResColor(R.color.gray9_color));
            }
            binding.tvGetsmscode.setSelected(isTrue);
        }
    }
}
