/*
 * Drives a phone-number sign-up screen in which the user picks a country, types a phone number,
 * requests an SMS code, then enters that code, a password and an optional invite code before
 * `registerV2` is sent to the presenter. Four text watchers share one enabling rule for the Next
 * button and cut each field down to its length limit. The invite-code row is shown or hidden
 * through the bound observable `ofInviteCodeVisiable`, and install data can prefill and lock the
 * invite code. Choosing a country (request 1001) updates the bound bean and the stored defaults,
 * clears the phone and code, and recomputes the phone length limit.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import com.ixtevo.utils.StringUtils;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.HandlerDelayUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRegisterInputPhoneBinding;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.helper.AgentUtils;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.activity.CountryCodeSelectActivity;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract;
import com.ixnetor.community.ui.biz.login.model.RegisterInputPhoneModel;
import com.ixnetor.community.ui.biz.login.presenter.RegisterInputPhonePresenter;
import com.ixnetor.community.ui.widget.XCountDownHelper;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.CountryPhoneNumberDigitUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;
import com.ixnetor.open.install.InstallData;
import com.ixnetor.open.install.OpenInstallCallback;
import com.ixnetor.open.install.OpenInstallUtils;

/**
 * Presenter callbacks from the contract land here, and the fragment itself is bound as the
 * layout's `viewModel`, so the layout can read its public fields.
 */
public class RegisterInputPhoneFragment extends YzBaseFragment<FragmentRegisterInputPhoneBinding, RegisterInputPhoneModel
        , RegisterInputPhonePresenter> implements View.OnClickListener, RegisterInputPhoneContract.View, YZTitleBar
        .OnTitlebarClickListener {
    /**
     * Built from location in `initView` and bound as `registerBean`; a country picked in
     * `onActivityResult` overwrites its `countryName` and `countryCode`.
     */
    private RegisterBean registerBean;
    
    private XCountDownHelper mCountDownHelper;
    /**
     * 60 * 1000 = 60000, handed to `XCountDownHelper` as the length of the resend count-down.
     */
    private final int COUNT_DOWN_TIMES = 60 * 1000;
    /**
     * Maximum phone length enforced by `phoneNumberWatcher`, set in `initView` from the default
     * country and recomputed after a country change.
     */
    private int phoneMaxLength;
    
    /**
     * Used by `inviteCodeWatcher` to run the inviter-name lookup after a delay instead of on every
     * keystroke.
     */
    private Handler handlerDelay;
    /**
     * Public so the layout binding can read it; it starts GONE, and the inviter-name callbacks
     * only show a result while it is VISIBLE.
     */
    public CustomObservableInt ofInviteCodeVisiable = new CustomObservableInt(View.GONE);
    /**
     * Filled from install data; while non-empty, `showInviteEditView` keeps the invite field
     * hidden.
     */
    private String agentCode;
    /**
     * Starts as "0" and is replaced by the agent type from install data; it is passed unchanged to
     * `registerV2`.
     */
    private String bindType = "0";
    /**
     * Last trimmed invite code sent to `requestInvitName`.
     */
    private String keyword;
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_input_phone;
    }
    
    /**
     * Binds data, wires listeners and analytics, reads install data and asks the presenter for its
     * first request; the watchers rely on the `binding` fields they read being present.
     */
    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        registerBean = RegisterBean.buildLocationRegisterBean();
        binding.setVariable(BR.registerBean, registerBean);
        binding.setVariable(BR.viewModel, this);
        
        binding.tvGetsmscode.setOnClickListener(this);
        binding.tvToLogin.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.llChooseCountry.setOnClickListener(this);
        // Falls back to the `length_default_phone` resource when the default country has no known
        // digit count.
        phoneMaxLength = CountryPhoneNumberDigitUtils.getPhoneNumberDigit(DefaultAccountUtils.getDefaultCountryCode()
                , ResourceUtils.getInteger(R.integer.length_default_phone));
        binding.edtPhoneNumber.addTextChangedListener(phoneNumberWatcher);
        binding.etSmscode.addTextChangedListener(smsCodeWatcher);
        binding.etPassword.addTextChangedListener(passwordWatcher);
        binding.ivSeePwd.setSelected(false);
        binding.ivSeePwd.setOnClickListener(this);
        binding.inviteCode.addTextChangedListener(inviteCodeWatcher);
        
        // Created before the install-data callback can set the invite text, because that `setText`
        // fires `inviteCodeWatcher`, which posts to this handler.
        handlerDelay = new Handler();
        
        // Returning false lets the touch continue to the EditText so focus and cursor still work;
        // only `ACTION_DOWN` is logged, so one tap gives one event.
        binding.etSmscode.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregister_verificationcode");
            }
            return false;
        });
        binding.etPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    TalkingDataHelper.getINSTANCE().onEvent(RegisterInputPhoneFragment.this.getContext(), "phoneregister_inputpassword");
                }
                return false;
            }
        });
        
        // When install data is non-empty, the agent code and type are taken from it; a non-empty
        // agent code is written into the invite field, which is then disabled so it cannot be
        // edited.
        OpenInstallUtils.getInstallData(new OpenInstallCallback() {
            @Override
            public void onResult(InstallData installData) {
                if (StringUtils.isNotEmpty(installData.data)) {
                    agentCode = AgentUtils.getAgentCode(installData.data);
                    bindType = AgentUtils.getAgentType(installData.data);
                    if (StringUtils.isNotEmpty(agentCode)) {
                        binding.inviteCode.setText(agentCode);
                        binding.inviteCode.setEnabled(false);
                    }
                }
                // Runs whether or not data arrived, so after this callback the invite row is
                // hidden until `showInviteEditView` is called.
                ofInviteCodeVisiable.set(View.GONE);
            }
        });
        presenter.requestDriverRegister();
        binding.edtPhoneNumber.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregister_phonenum");
            }
            return false;
        });
        binding.yzTitleBar.setOnTitlebarClickListener(this);
    }
    
    
    /**
     * The analytics event is sent after `super.finish()`, both for the title-bar back tag and for
     * any other caller of `finish`.
     */
    @Override
    public void finish() {
        super.finish();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregister_back");
    }
    
    /**
     * Tag 0 closes the screen and tag 3 opens login; any other tag is ignored.
     */
    @Override
    public void onTitlebarClick(View v, int clickTag) {
        if (clickTag == 0) {
            finish();
        } else if (clickTag == 3) {
            presenter.goLogin();
        }
        
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_see_pwd:
                // Selected means visible: deselected masks the password with
                // `PasswordTransformationMethod`, selected shows plain text. `initView` starts it
                // deselected to match the masked default.
                binding.ivSeePwd.setSelected(!binding.ivSeePwd.isSelected());
                if (!binding.ivSeePwd.isSelected()) {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            
            case R.id.ll_choose_country:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregister_selectcontry");
                // Request code 1001 is the one `onActivityResult` handles as a country pick.
                startActivityForResult(new Intent(getContext(), CountryCodeSelectActivity.class), 1001);
                break;
            case R.id.tv_getsmscode:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregister_sendverificationcode");
                // Country code and phone are sent as typed, without the trimming done for
                // registration.
                presenter.getSmsCode(binding.yztvCountrycode.getText().toString(), binding.edtPhoneNumber.getText().toString());
                break;
            case R.id.tv_to_login:
                presenter.goLogin();
                break;
            
            case R.id.btn_next:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregister_register");
                // Passwords containing Chinese characters are refused here before any request.
                // `passwordWatcher` only warns about them, so this check is what actually blocks
                // them.
                if (StringUtils.isContainChinese(binding.etPassword.getText().toString().trim())) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.has_special_char_by_pwd));
                } else {
                    // The loading indicator is shown before the call; every field is trimmed, and
                    // `bindType` comes from install data or stays "0".
                    showLoading();
                    presenter.registerV2(binding.etSmscode.getText().toString().trim(), binding.yztvCountrycode.getText().toString()
                            .trim(), binding.edtPhoneNumber.getText().toString().trim(), binding.etPassword.getText().toString()
                            .trim(), binding.inviteCode.getText().toString().trim(), bindType);
                }
                break;
            
        }
    }
    
    /**
     * The resend count-down starts only after the presenter reports success, so a failed request
     * leaves the button usable.
     */
    @Override
    public void onGetSmsCodeSuccess(BaseBean respGetSmsCode) {
        YzToastUtils.show(R.string.sms_code_success);
        startGetSMSCodeCountdown();
    }
    
    /**
     * Code -24 gets a dialog offering login with the typed phone number; any other code just shows
     * `errDesc` as a toast.
     */
    @Override
    public void onGetSmsCodeFailed(int errCode, String errDesc) {
        switch (errCode) {
            case -24:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregister_haveregistedpopup");
                showDialog(CustomDialogUtils.showTextSingleButtonDialog(getBaseActivity(), ResourceUtils.getString(R.string
                        .register), errDesc, ResourceUtils.getString(R.string.go_to_login), ResourceUtils.getColor(R.color.blue)
                        , false, v -> {
                    // The same `DialogID` is used to show and to cancel this dialog, so the two
                    // must stay matched.
                    cancelDialog(DialogID.REGISTER_PHONE_HAS_BEEN_USED);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregister_haveregistedpopup_login");
                    presenter.goLogin(binding.edtPhoneNumber.getText().toString());
                }, true), DialogID.REGISTER_PHONE_HAS_BEEN_USED);
                break;
            default:
                YzToastUtils.show(errDesc);
                break;
        }
    }
    
    
    /**
     * The name is shown only if the invite field has text and is still visible, so a reply that
     * arrives after the field is cleared or hidden changes nothing.
     */
    @Override
    public void onGetInviterNameSuccess(String name) {
        if (binding.inviteCode.getText().toString().length() > 0 && ofInviteCodeVisiable.get() == View.VISIBLE) {
            binding.inviterContainer.setVisibility(View.VISIBLE);
            binding.inviterName.setText(name);
        }
    }
    
    
    /**
     * Same guard as the success case, but a fixed "not found" string is shown instead of a name.
     */
    @Override
    public void onGetInviterNameFailed() {
        if (binding.inviteCode.getText().toString().length() > 0 && ofInviteCodeVisiable.get() == View.VISIBLE) {
            binding.inviterContainer.setVisibility(View.VISIBLE);
            binding.inviterName.setText(ResourceUtils.getString(R.string.no_search_inviter_in_regidter));
        }
    }
    
    /**
     * An agent code from install data takes priority: the field stays hidden even when the
     * presenter asks to show it.
     */
    @Override
    public void showInviteEditView() {
        
        if (agentCode != null && agentCode.length() > 0) {
            ofInviteCodeVisiable.set(View.GONE);
        } else {
            ofInviteCodeVisiable.set(View.VISIBLE);
        }
        
    }
    
    @Override
    public void goneInviteEditView() {
        ofInviteCodeVisiable.set(View.GONE);
        
    }
    
    /**
     * A new helper is made on each successful request; it drives `tvGetsmscode` with the
     * "#Number#s" template and the "get again" string, shifting between the two given colours.
     */
    private void startGetSMSCodeCountdown() {
        mCountDownHelper = new XCountDownHelper(COUNT_DOWN_TIMES, binding.tvGetsmscode, "#Number#s", ResourceUtils
                .getString(R.string.again_get_sms_code));
        mCountDownHelper.setStartEndColor(getResColor(R.color.gray9_color), getResColor(R.color.phone_bind_code_text_color));
        mCountDownHelper.startTimer();
    }
    
    /**
     * Colour and selection change only before any count-down or after one has ended, so typing a
     * phone number during the count-down does not alter the timer display. For example, clearing
     * the phone field mid-count-down leaves the button as it is.
     */
    private void changeGetSmsCodeBtnState(boolean isSelected) {
        if (mCountDownHelper == null || mCountDownHelper.isCountDowned()) {
            binding.tvGetsmscode.setTextColor(isSelected ? getResColor(R.color.phone_bind_code_text_color) : getResColor(R.color
                    .gray9_color));
            binding.tvGetsmscode.setSelected(isSelected);
        }
    }
    
    /**
     * For 1001 both the code and the name must be non-empty before anything changes; for 1002 the
     * phone and code are cleared whatever the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle mBundle = data.getExtras();
                    if (mBundle != null) {
                        String countryCode = mBundle.getString("selectCountryCode");
                        String countryName = mBundle.getString("selectCountryName");
                        if (StringUtils.isNotEmpty(countryName) && StringUtils.isNotEmpty(countryCode)) {
                            registerBean.countryName = countryName;
                            registerBean.countryCode = countryCode;
                            // Stored as the default so that the next `initView` computes
                            // `phoneMaxLength` for this country.
                            DefaultAccountUtils.setDefaultCountryCode(countryCode);
                            DefaultAccountUtils.setDefaultCountryName(countryName);
                            binding.tvCurrentCountry.setText(countryName);
                            binding.yztvCountrycode.setText(countryCode);
                            // The number typed so far belongs to the old country, so it is cleared
                            // before the new limit applies.
                            clearData();
                            phoneMaxLength = CountryPhoneNumberDigitUtils.getPhoneNumberDigit(countryCode, ResourceUtils.getInteger
                                    (R.integer.length_default_phone));
                        }
                    }
                }
                break;
            case 1002:
                clearData();
                break;
        }
    }
    
    /**
     * The `setText("")` calls fire the phone and SMS watchers, which grey the code button (unless
     * a count-down is running) and disable Next.
     */
    private void clearData() {
        binding.edtPhoneNumber.setText("");
        binding.etSmscode.setText("");
        binding.edtPhoneNumber.requestFocus();
        binding.tvGetsmscode.setText(getResString(R.string.verify_code));
        
    }
    
    /**
     * `onTextChanged` sets the code-button state from whether any digit is present.
     * `afterTextChanged` re-checks Next and truncates the text.
     */
    private TextWatcherAdapter phoneNumberWatcher = new TextWatcherAdapter() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (binding.edtPhoneNumber.getText().length() > 0) {
                changeGetSmsCodeBtnState(true);
            } else {
                changeGetSmsCodeBtnState(false);
            }
            
        }
        
        public void afterTextChanged(Editable s) {
            // The Next rule is code non-empty, phone non-empty and password at least 6 characters;
            // it is repeated in all four watchers, so a change must be made in each of them.
            if (binding.etSmscode.getText().length() > 0 && binding.edtPhoneNumber.getText().length() > 0 && binding.etPassword
                    .getText().length() >= 6) {
                binding.btnNext.setEnabled(true);
            } else {
                binding.btnNext.setEnabled(false);
            }
            String str = s.toString();
            if (StringUtils.getStringLength(str) > phoneMaxLength) {
                // With `phoneMaxLength` 11, a pasted 13-character string becomes its first 11
                // characters. The `setText` re-enters this watcher once, finds length 11, and
                // stops; the cursor is then moved to the end.
                binding.edtPhoneNumber.setText(StringUtils.getLimitSubString(str, phoneMaxLength));
                binding.edtPhoneNumber.setSelection(binding.edtPhoneNumber.getText().toString().length());
            }
            
        }
        
    };
    /**
     * Shares the Next rule, warns about Chinese characters and truncates the password to
     * `length_password_max`.
     */
    private TextWatcherAdapter passwordWatcher = new TextWatcherAdapter() {
        
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        
        public void afterTextChanged(Editable s) {
            if (binding.etSmscode.getText().length() > 0 && binding.edtPhoneNumber.getText().length() > 0 && binding.etPassword
                    .getText().length() >= 6) {
                binding.btnNext.setEnabled(true);
            } else {
                binding.btnNext.setEnabled(false);
            }
            String str = s.toString();
            // Shows the toast again on every edit while such a character remains; the text itself
            // is not altered.
            if (StringUtils.isContainChinese(str)) {
                YzToastUtils.show(ResourceUtils.getString(R.string.has_special_char_by_pwd));
            }
            if (StringUtils.getStringLength(str) > ResourceUtils.getInteger(R.integer.length_password_max)) {
                binding.etPassword.setText(StringUtils.getLimitSubString(str, ResourceUtils.getInteger(R.integer.length_password_max)));
                binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
            }
            
        }
        
    };
    /**
     * Only recomputes the Next button; the SMS code has no length limit here.
     */
    private TextWatcherAdapter smsCodeWatcher = new TextWatcherAdapter() {
        
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        
        public void afterTextChanged(Editable s) {
            if (binding.etSmscode.getText().length() > 0 && binding.edtPhoneNumber.getText().length() > 0 && binding.etPassword
                    .getText().length() >= 6) {
                binding.btnNext.setEnabled(true);
            } else {
                binding.btnNext.setEnabled(false);
            }
        }
        
    };
    
    /**
     * Besides the shared Next rule, caps the invite code at `length_invite_code` and schedules a
     * name lookup on `handlerDelay`.
     */
    private TextWatcherAdapter inviteCodeWatcher = new TextWatcherAdapter() {
        
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        
        public void afterTextChanged(Editable s) {
            if (binding.etSmscode.getText().length() > 0 && binding.edtPhoneNumber.getText().length() > 0 && binding.etPassword
                    .getText().length() >= 6) {
                binding.btnNext.setEnabled(true);
            } else {
                binding.btnNext.setEnabled(false);
            }
            String str = s.toString();
            if (StringUtils.getStringLength(str) > ResourceUtils.getInteger(R.integer.length_invite_code)) {
                binding.inviteCode.setText(StringUtils.getLimitSubString(str, ResourceUtils.getInteger(R.integer.length_invite_code)));
                binding.inviteCode.setSelection(binding.inviteCode.getText().toString().length());
            }
            //延时0.6秒后开始搜索
            HandlerDelayUtil.setDelayRunnable(handlerDelay, new Runnable() {
                @Override
                public void run() {
                    // Hides the inviter row while the lookup is pending; the success or failure
                    // callback shows it again only if the invite field is visible.
                    binding.inviterContainer.setVisibility(View.INVISIBLE);
                    keyword = binding.inviteCode.getText().toString().trim();
                    presenter.requestInvitName(keyword);
                }
            }, 600);
            // Empty text hides the row at once, but the delayed lookup above is still scheduled,
            // with an empty keyword.
            if (str.length() == 0) {
                binding.inviterContainer.setVisibility(View.INVISIBLE);
            }
        }
    };
    
}
