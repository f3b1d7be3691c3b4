/*
 * Handles sign-in with an ID and a password. The shared text watcher enables the next button only
 * while both fields hold enough input, and a click on it passes the trimmed values to the
 * presenter. The presenter reports back through loginResult, which opens MainFragment on success
 * or shows its message as a toast. A saved default ID, if any, is filled in on start, and two
 * links open the forgotten-password and register screens.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentUserIdLoginBinding;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.contract.UserIDLoginContract;
import com.ixnetor.community.ui.biz.login.model.UserIdLoginModel;
import com.ixnetor.community.ui.biz.login.presenter.UserIDLoginPresenter;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;

/**
 * 登录界面
 */
public class UserIDLoginFragment extends
		YzBaseFragment<FragmentUserIdLoginBinding, UserIdLoginModel, UserIDLoginPresenter> implements View.OnClickListener,
		UserIDLoginContract.View,
		YZTitleBar.OnTitlebarClickListener {

	private String id;

	/**
	 * Both fields share this watcher, so each edit re-checks both of them: the ID must be
	 * non-empty and the password at least 6 characters. For example, a 5-character password keeps
	 * the button disabled.
	 */
	private TextWatcherAdapter watcherAdapter = new TextWatcherAdapter() {

		@Override
		public void afterTextChanged(Editable s) {
			if (binding.etYaboid.getText().length() > 0 && binding.etPassword.length() >= 6) {
				binding.btnNext.setEnabled(true);
			} else {
				binding.btnNext.setEnabled(false);
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_user_id_login;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		binding.etPassword.addTextChangedListener(watcherAdapter);
		binding.etYaboid.addTextChangedListener(watcherAdapter);
		binding.yzTitleBar.setOnTitlebarClickListener(this);
		binding.btnNext.setOnClickListener(this);
		// The watchers are added before this setText, so filling in the ID runs the check at once;
		// with the password still empty the button stays disabled, and focus moves to the password
		// field.
		id = DefaultAccountUtils.getDefaultID();
		if (StringUtils.isNotEmpty(id)) {
			binding.etYaboid.setText(id);
			binding.etPassword.requestFocus();
		}
		binding.textView2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentIntent intent = new FragmentIntent(ForgetPasswordFragment.class);
				startFragment(intent);
			}
		});

		binding.yztvRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentIntent intent = new FragmentIntent(RegisterInputPhoneFragment.class);
				startFragment(intent);
			}
		});
	}

	@Override
	public void loginResult(boolean result, String msg) {
		// On failure the presenter's message is shown unchanged as a toast.
		if (result) {
			startFragment(new FragmentIntent(MainFragment.class, 40));
		} else {
			ToastUtils.show(msg);
		}
	}

	/**
	 * Clicks on the title bar are received but deliberately ignored.
	 */
	@Override
	public void onTitlebarClick(View view, int clickId) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			// The values are trimmed here, but the watcher counts length on the untrimmed text.
			presenter.login(binding.etYaboid.getText().toString().trim(),
					binding.etPassword.getText().toString().trim());
			break;
		}
	}
}
