/*
 * Lets a user who arrived through a third-party sign-in set a password for their current account.
 * start() passes the third-party user info as a serializable extra, and initView reads it back and
 * either hands it to the presenter or, when it is absent, goes straight to the main screen. Two
 * password fields with show/hide toggles feed text watchers that cap the length and enable the
 * confirm button. The confirm click checks that both entries match before calling the presenter's
 * bindingAccount. The title-bar click, the back press and the result callback all end in startApp,
 * which opens MainFragment.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.DialogBindingAccountOfNomalBinding;
import com.ixnetor.community.helper.BindingAccountHelper;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.adapter.BindingAccountContact;
import com.ixnetor.community.ui.biz.login.model.BindingAccountModel;
import com.ixnetor.community.ui.biz.login.presenter.BindingAccountPresenter;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.YzToastUtils;

public class BindingAccountFragment extends
        YzBaseFragment<DialogBindingAccountOfNomalBinding, BindingAccountModel,
                BindingAccountPresenter> implements View.OnClickListener, BindingAccountContact.View {
    private YZTitleBar yzTitleBar;
    private YzTextView tv_user_id;
    private CenterEditText edt_pwd;
    private CenterEditText edt_sure_pwd;
    private YzTextView tv_sure;
    /**
     * Filled in initView from the "extra_third_user_info" extra; null means the screen leaves at
     * once.
     */
    private ThirdUserInfoBean thirdUserInfoBean;

    /**
     * The extra key must match the one read in initView, otherwise the screen finds no data and
     * jumps to the main fragment.
     */
    public static void start(BaseView from, ThirdUserInfoBean thirdUserInfoBean) {
        FragmentIntent fragmentIntent = new FragmentIntent(BindingAccountFragment.class);
        fragmentIntent.putSerializable("extra_third_user_info", thirdUserInfoBean);
        from.startFragment(fragmentIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_binding_account_of_nomal;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Records a time through the binding helper on every open, before the extra is checked, so
        // it runs even when the screen leaves immediately.
        BindingAccountHelper.newInstance(getContext()).insertTime();
        FragmentIntent fragmentIntent = getIntent();
        if (fragmentIntent != null) {
            thirdUserInfoBean = (ThirdUserInfoBean) fragmentIntent.getSerializable("extra_third_user_info");
        }
        // Without third-party info there is nothing to bind, so the view fields stay unassigned
        // and the user is sent to the main screen; the click listeners and text watchers are never
        // attached in this case.
        if (thirdUserInfoBean == null) {
            onBindingAccountResult(true);
        } else {
            yzTitleBar = binding.yzTitleBar;
            tv_user_id = binding.tvUserId;
            edt_pwd = binding.edtPwd;
            edt_sure_pwd = binding.edtSurePwd;
            edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                    .TYPE_TEXT_VARIATION_PASSWORD);
            // The confirm field starts in the 0x90 mode with its eye toggle selected, matching
            // onClick's selected branch; initData below later resets both fields to the masked
            // password type.
            edt_sure_pwd.setInputType(0x90);
            binding.ivSeePwd2.setSelected(true);
            tv_sure = binding.tvScore;
            yzTitleBar.setOnTitlebarClickListener(new YZTitleBar.OnTitlebarClickListener() {
                @Override
                public void onTitlebarClick(View v, int clickId) {
                    onBindingAccountResult(true);
                }
            });
            tv_sure.setOnClickListener(this);
            binding.ivSeePwd.setOnClickListener(this);
            binding.ivSeePwd2.setOnClickListener(this);

            // initData must run after the fields are assigned above, since it writes to tv_user_id
            // and both edit texts.
            initData();
            presenter.init(thirdUserInfoBean);
        }
    }

    @Override
    public void onBindingAccountResult(boolean success) {
        startApp();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id
                    .iv_see_pwd:
                binding.ivSeePwd.setSelected(!binding.ivSeePwd.isSelected());
                if (binding.ivSeePwd.isSelected()) {
                    edt_pwd.setInputType(0x90);
                } else {
                    edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.iv_see_pwd_2:
                binding.ivSeePwd2.setSelected(!binding.ivSeePwd2.isSelected());
                if (binding.ivSeePwd2.isSelected()) {
                    edt_sure_pwd.setInputType(0x90);
                } else {
                    edt_sure_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_score:
                // Both entries are trimmed before comparing, and the trimmed first entry is what
                // gets sent, so "abc " and "abc" count as the same password.
                if (!edt_pwd.getText().toString().trim().equals(edt_sure_pwd.getText().toString()
                        .trim())) {
                    YzToastUtils.show(R.string.twice_input_not_the_same);
                    return;
                }
                presenter.bindingAccount(edt_pwd.getText().toString().trim());
                break;
        }
    }


    protected void initData() {
        initEvent();
        // The empty-string concatenation turns the uid value into text for the view.
        tv_user_id.setText(AccountInfoUtils.getCurrentUid() + "");
        edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edt_sure_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                .TYPE_TEXT_VARIATION_PASSWORD);
    }

    private void initEvent() {
        edt_pwd.addTextChangedListener(new EdtPwdListener());
        edt_sure_pwd.addTextChangedListener(new EdtSurePwdListener());
    }

    class EdtPwdListener extends TextWatcherAdapter {
        @Override
        public void afterTextChanged(Editable s) {
            String password = s.toString();
            // Setting the cut text fires afterTextChanged again, but on that pass the length is
            // within the limit, so it does not loop. If the limit were 16, a pasted 20-character
            // string would be cut to 16 and the cursor moved to its end.
            if (StringUtils.getStringLength(password) > ResourceUtils
                    .getInteger(R.integer.length_password_max)) {
                edt_pwd.setText(StringUtils.getLimitSubString(password, ResourceUtils.getInteger(R
                        .integer.length_password_max)));
                edt_pwd.setSelection(edt_pwd.getText().toString().length());
            }
            // 进行数据合法性判断
            if (StringUtils.getStringLength(password) < ResourceUtils.getInteger(R.integer.length_password_min)) {
                tv_sure.setEnabled(false);
            } else {
                // The button is enabled only when this field reaches the minimum and the other
                // field is not blank; the other field's own length is checked only by its own
                // watcher.
                if (!TextUtils.isEmpty(edt_sure_pwd.getText().toString().trim())) {
                    tv_sure.setEnabled(true);
                }
            }
        }
    }

    class EdtSurePwdListener extends TextWatcherAdapter {
        @Override
        public void afterTextChanged(Editable s) {
            String password = s.toString();
            if (StringUtils.getStringLength(password) > ResourceUtils
                    .getInteger(R.integer.length_password_max)) {
                edt_sure_pwd.setText(StringUtils.getLimitSubString(password, ResourceUtils
                        .getInteger(R.integer.length_password_max)));
                edt_sure_pwd.setSelection(edt_sure_pwd.getText().toString().length());
            }
            // 进行数据合法性判断
            if (StringUtils.getStringLength(password) < ResourceUtils.getInteger(R.integer.length_password_min)) {
                tv_sure.setEnabled(false);
            } else {
                // Mirrors EdtPwdListener with the roles of the two fields swapped.
                if (!TextUtils.isEmpty(edt_pwd.getText().toString().trim())) {
                    tv_sure.setEnabled(true);
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        startApp();
        // The main fragment is started before the base class handles the back press, and the base
        // class's return value is passed through.
        return super.onBackPressed();
    }

    private void startApp() {
        // Every exit from this screen goes through here; the second argument to FragmentIntent is
        // passed as given.
        startFragment(new FragmentIntent(MainFragment.class, 40));
    }
}
