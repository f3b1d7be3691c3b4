/*
 * Logs a user in by country, phone and password and remembers the account on success. login reuses
 * one LoginHelper and shows loading. On a true result it saves the country code, country name and
 * phone as defaults before reporting success. Errors reach the view as the Throwable itself, while
 * a false result only hides loading. getEditTextString returns an EditText's trimmed text, or an
 * empty string for a null field.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.widget.EditText;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.community.helper.LoginHelper;
import com.ixnetor.community.ui.biz.login.contract.UserLoginContract;

public class UserLoginPresenter extends UserLoginContract.Presenter {
    private LoginHelper loginHelper;

    public UserLoginPresenter() {

    }

    public void login(final String countryName, final String countryCode, final String phone, String password, BaseFragment fragment) {
        if (loginHelper == null) {
            // Later calls keep the helper built with the first fragment, even when a different
            // fragment is passed.
            loginHelper = new LoginHelper(fragment);
        }
        view.showLoading();
        loginHelper.startCommonLogin(countryCode, phone, password)
                .compose(RxSchedulers.<Boolean>io_main())
                .subscribe(new RxSubscriber<Boolean>(manage) {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onLoginResult(false, e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.hideLoading();
                        if (aBoolean) {
                            DefaultAccountUtils.setDefaultCountryCode(countryCode);
                            DefaultAccountUtils.setDefaultCountryName(countryName);
                            DefaultAccountUtils.setDefaultPhone(phone);
                            view.onLoginResult(true,null);
                        }
                    }
                });
    }

    public String getEditTextString(EditText editText) {
        return editText == null ? "" : editText.getText().toString().trim();
    }
}
