/*
 * Runs the change-password form. Three password fields are trimmed to a length cap as the user
 * types, and two eye toggles mask or reveal the old and new password fields. A link opens the
 * forgot-password screen, and the title bar's save button validates and submits through the
 * presenter. Field contents are read only at save time and are submitted only when the presenter's
 * check accepts them.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentModifyPasswordBinding;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.fragment.ForgetPasswordFragment;
import com.ixnetor.community.ui.biz.settings.contract.ModifyPasswordContract;
import com.ixnetor.community.ui.biz.settings.presenter.ModifyPasswordPresenter;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class ModifyPasswordFragment extends YzBaseFragment<FragmentModifyPasswordBinding, ModifyPasswordContract.Model, ModifyPasswordPresenter> implements View.OnClickListener, ModifyPasswordContract.View, YZTitleBar.OnTitlebarClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_password;
    }

    /**
     * Fetched in initView from the title bar's right view, which must be a TextView or the cast
     * fails.
     */
    private TextView rightSaveBtn;

    @Override
    protected void initView(Bundle savedInstance) {
        rightSaveBtn = (TextView) binding.yzTitleBar.getRightView();
        initEvent();
    }

    private void initEvent() {
        binding.ivSeeNewPwd.setOnClickListener(this);
        binding.ivSeeOldPwd.setOnClickListener(this);

        binding.edtOldPassword.addTextChangedListener(new InputPasswordListener(binding.edtOldPassword));
        binding.edtNewPassword.addTextChangedListener(new InputPasswordListener(binding.edtNewPassword));
        binding.edtNewPassword2.addTextChangedListener(new InputPasswordListener(binding.edtNewPassword2));
        binding.yzTitleBar.setOnTitlebarClickListener(this);
        binding.yztvForgetPwd.setOnClickListener(this);
    }

    /**
     * Each field gets its own watcher holding that field, because afterTextChanged receives only
     * the Editable and not the view.
     */
    class InputPasswordListener extends TextWatcherAdapter {

        private InputPasswordListener(CenterEditText ceditText) {
            super();
            this.ceditText = ceditText;
        }

        private CenterEditText ceditText;

        // Truncates the input to at most 16 characters
        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            int stringLength = StringUtils.getStringLength(content);
            // Text over the 16 limit is replaced by getLimitSubString's shortened form, and that
            // setText fires this watcher again on the new text.
            if (stringLength > 16) {
                ceditText.setText(StringUtils.getLimitSubString(content, 16));
                // setText replaces the content, so the cursor is moved to the end of the trimmed
                // text and typing continues from there.
                ceditText.setSelection(ceditText.getText().toString().length());
            }
        }
    }


    @Override
    public void onTitlebarClick(View view, int clickId) {

        // Only the save button, type 3, is handled here.
        switch (clickId) {
            // right-hand save button
            case 3:
                String oldPwd = binding.edtOldPassword.getText().toString();
                String newPwd = binding.edtNewPassword.getText().toString();
                String newPwd2 = binding.edtNewPassword2.getText().toString();
                // Passes all three fields plus the new-password toggle's selected state. If the
                // check returns false nothing is sent. Only the old and new passwords go to
                // submitModifyPassword, not the repeated one.
                boolean b = presenter.checkPassword(oldPwd, newPwd, newPwd2, binding.ivSeeNewPwd.isSelected());
                if (b) {
                    presenter.submitModifyPassword(oldPwd, newPwd);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_see_old_pwd:
                // The toggle flips its own selected state first, and the new state sets the mode:
                // selected masks the field and unselected shows plain text.
                binding.ivSeeOldPwd.setSelected(!binding.ivSeeOldPwd.isSelected());
                if (binding.ivSeeOldPwd.isSelected()) {
                    binding.edtOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.edtOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_see_new_pwd:
                // Same toggle logic for the new password field; neither toggle touches the repeat
                // field.
                binding.ivSeeNewPwd.setSelected(!binding.ivSeeNewPwd.isSelected());
                if (binding.ivSeeNewPwd.isSelected()) {
                    binding.edtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.edtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.yztv_forget_pwd:
                // Opens the forgot-password screen with this fragment as the starting point.
                ForgetPasswordFragment.start(ModifyPasswordFragment.this,true);
                break;
        }
    }
}
