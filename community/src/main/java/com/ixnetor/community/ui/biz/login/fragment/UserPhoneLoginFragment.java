/*
 * Handles sign-in with a phone number, a country code and a password. initView fills the country
 * and phone number from saved defaults and sets the phone length limit for that country.
 * addTextChangeListener then keeps the login button in step with both fields and truncates input
 * that is too long. Login passes the country shown on screen, the phone number and the password to
 * the presenter, which answers through onLoginResult. Picking another country starts
 * CountryCodeSelectActivity with request code 1001; the result in onActivityResult saves the new
 * country as the default, updates the views and recomputes the limit.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.YzException;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentUserPhoneLoginBinding;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.StatisticsHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.activity.CountryCodeSelectActivity;
import com.ixnetor.community.ui.biz.login.contract.UserLoginContract;
import com.ixnetor.community.ui.biz.login.model.UserLoginModel;
import com.ixnetor.community.ui.biz.login.presenter.UserLoginPresenter;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.CountryPhoneNumberDigitUtils;
import com.ixnetor.community.util.YzToastUtils;

public class UserPhoneLoginFragment extends YzBaseFragment<FragmentUserPhoneLoginBinding, UserLoginModel, UserLoginPresenter> implements View.OnClickListener,
        UserLoginContract.View {

    /**
     * Comes from the "extra_phone_num" extra; initView falls back to the saved default phone only
     * when it is still empty.
     */
    private String phoneNubmer;

    private EditText yzeditPhoneNumber;

    private EditText yzeditPassword;

    private YzTextView btnLogin;

    private YZTitleBar yzTitleBarPhoneLogin;

    /**
     * Upper bound on phone-number length, read from CountryPhoneNumberDigitUtils for the current
     * country code. It is recomputed when a new country is chosen, and the phone watcher truncates
     * to it.
     */
    private int phoneLength;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_phone_login;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        phoneNubmer = intent.getString("extra_phone_num");
    }

    @Override
    protected void initView(Bundle savedInstance) {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        yzeditPhoneNumber = binding.etAccount;
        yzeditPassword = binding.etSmscode;
        btnLogin = binding.btnLogin;
        yzTitleBarPhoneLogin = binding.yzTitleBarPhoneLogin;
        binding.tvCountryName.setText(DefaultAccountUtils.getDefaultCountryName());
        binding.yztvCountryCode.setText(DefaultAccountUtils.getDefaultCountryCode());
        binding.llSelectCountry.setOnClickListener(this);
        if (StringUtils.isEmpty(phoneNubmer)) {
            phoneNubmer = DefaultAccountUtils.getDefaultPhone();
        }
        // Derived from the saved default country code, with the length_default_phone integer
        // resource passed as the second argument.
        phoneLength = CountryPhoneNumberDigitUtils.getPhoneNumberDigit(DefaultAccountUtils.getDefaultCountryCode(), ResourceUtils.getInteger(R.integer.length_default_phone));
        // With a phone number present, focus goes straight to the password; otherwise it goes to
        // the phone field.
        if (StringUtils.isNotEmpty(phoneNubmer)) {
            binding.setAccount(phoneNubmer);
            yzeditPassword.requestFocus();
        } else {
            yzeditPhoneNumber.requestFocus();
        }
        // The country code and name are read from the views, so the last selection made in
        // onActivityResult is what gets sent.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //各种登陆统计个数
                StatisticsHelper.Instance.saveStartData(3, 0);
                String countryCode = binding.yztvCountryCode.getText().toString();
                String countryName = binding.tvCountryName.getText().toString();
                String phone = binding.getAccount();
                presenter.login(countryName, countryCode, phone, binding.getPassword(), UserPhoneLoginFragment.this);
                SystemTool.hideKeyBoard(activity);
            }
        });
        binding.yztvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentIntent intent = new FragmentIntent(ForgetPasswordFragment.class);
                startFragment(intent);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_fillinginvitingcode");
            }
        });
        binding.yztvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phonelogin_phoneregister");
                FragmentIntent intent = new FragmentIntent(RegisterInputPhoneFragment.class);
                startFragment(intent);
            }
        });
        binding.yzTitleBarPhoneLogin.setOnTitlebarClickListener(new YZTitleBar.OnTitlebarClickListener() {
            @Override
            public void onTitlebarClick(View view, int clickId) {
                switch (clickId) {
                    case 3:
                        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phonelogin_phoneregister");
                        FragmentIntent intent = new FragmentIntent(RegisterInputPhoneFragment.class);
                        startFragment(intent);
                        break;
                }
            }
        });
        // Must come after the fields above are assigned and the account is set, because it reads
        // both fields to set the button's starting state.
        addTextChangeListener();
    }

    /**
     * The back event is logged after super.finish().
     */
    @Override
    public void finish() {
        super.finish();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phonelogin_back");
    }

    private void addTextChangeListener() {
        // Sets the starting state only. The button is turned on when both fields already hold
        // text, for example a prefilled phone number together with a restored password; otherwise
        // the layout's own state stays.
        if (presenter.getEditTextString(yzeditPhoneNumber).length() > 0 && presenter.getEditTextString(yzeditPassword).length() > 0) {
            btnLogin.setSelected(true);
            btnLogin.setEnabled(true);
        }
        // The listener returns false, so the touch still reaches the EditText for normal focus and
        // cursor handling; it only logs on ACTION_DOWN.
        yzeditPhoneNumber.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phonelogin_inputphonenum");
            }
            return false;
        });
        yzeditPhoneNumber.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit of either field re-checks both, since the button needs text in both of
                // them.
                setLoginBtnEnabled(presenter.getEditTextString(yzeditPhoneNumber).length() > 0 && presenter.getEditTextString(yzeditPassword).length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = s.toString();
                // For example, with phoneLength 10 a pasted 12-digit number is cut to 10. The
                // setText call runs this watcher again, but the length then equals the limit, so
                // it does not loop. The cursor is moved to the end because setText would otherwise
                // leave it at the start.
                if (StringUtils.getStringLength(phoneNumber) > phoneLength) {
                    phoneNumber = StringUtils.getLimitSubString(phoneNumber, phoneLength);
                    yzeditPhoneNumber.setText(phoneNumber);
                    yzeditPhoneNumber.setSelection(yzeditPhoneNumber.getText().toString().length());
                }
            }
        });
        yzeditPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginBtnEnabled(presenter.getEditTextString(yzeditPhoneNumber).length() > 0 && presenter.getEditTextString(yzeditPassword).length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                // Same truncation as the phone field, with the limit taken from the
                // length_password_max resource on each check.
                if (StringUtils.getStringLength(password) > ResourceUtils.getInteger(R.integer.length_password_max)) {
                    password = StringUtils.getLimitSubString(password, ResourceUtils.getInteger(R.integer.length_password_max));
                    yzeditPassword.setText(password);
                    yzeditPassword.setSelection(yzeditPassword.getText().toString().length());
                }
            }
        });
        yzeditPassword.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phonelogin_inputpassword");
            }
            return false;
        });
    }

    /**
     * Selected and enabled are kept equal, so the button's look and its clickability always match.
     */
    private void setLoginBtnEnabled(boolean isEnabled) {
        btnLogin.setSelected(isEnabled);
        btnLogin.setEnabled(isEnabled);
    }

    @Override
    public void onLoginResult(boolean result, Throwable throwable) {
        // On success the login is logged with the current uid before MainFragment opens. A
        // YzException shows its own message; a null throwable or any other error shows the generic
        // network-error toast.
        if (result) {
            FALogEvenHelper.logLoginEvent(getContext(), "phone", AccountInfoUtils.getCurrentUid());
            startFragment(new FragmentIntent(MainFragment.class, 40));
        } else if (throwable != null && throwable instanceof YzException) {
            YzToastUtils.show(((YzException) throwable).getMsg());
        } else {
            YzToastUtils.showNetWorkError();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used when the country picker is started in onClick.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String countryCode = bundle.getString("selectCountryCode");
                String country = bundle.getString("selectCountryName");
                // The result is ignored unless both the code and the name are non-empty. The saved
                // defaults are updated so the next visit starts with this country. Text already in
                // the phone field is only truncated to the new phoneLength on its next edit.
                if (StringUtils.isNotEmpty(country) && StringUtils.isNotEmpty(countryCode)) {
                    DefaultAccountUtils.setDefaultCountryCode(countryCode);
                    DefaultAccountUtils.setDefaultCountryName(country);
                    binding.tvCountryName.setText(country);
                    binding.yztvCountryCode.setText(countryCode);
                    phoneLength = CountryPhoneNumberDigitUtils.getPhoneNumberDigit(countryCode, ResourceUtils.getInteger(R.integer.length_default_phone));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_country:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phonelogin_selectcontry");
                startActivityForResult(new Intent(getContext(), CountryCodeSelectActivity.class), 1001);
                break;
        }
    }
}
