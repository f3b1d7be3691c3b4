/*
 * Logs a user in by account ID and password. login lazily creates one LoginHelper with the view
 * and starts a common login with no country code. On a true result it saves the ID as the default
 * before telling the view. A YzException passes its own message to the view; any other error, or a
 * null one, shows the generic network-error string. A false result only hides loading and reports
 * nothing.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.rx.YzException;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.LoginHelper;
import com.ixnetor.community.ui.biz.login.contract.UserIDLoginContract;

public class UserIDLoginPresenter extends UserIDLoginContract.Presenter {

    private LoginHelper loginHelper;

    /**
     * Loading is hidden in onNext and again in onComplete or onError.
     */
    public void login(String id, String password) {
        if (loginHelper == null) {
            loginHelper = new LoginHelper(view);
        }
        view.showLoading();
        loginHelper.startCommonLogin(null, id, password)
                .compose(RxSchedulers.<Boolean>io_main())
                .subscribe(new RxSubscriber<Boolean>(manage) {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.loginResult(false,e != null && e instanceof YzException ? e.getMessage() : ResourceUtils.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.hideLoading();
                        if (aBoolean) {
                            DefaultAccountUtils.setDefaultID(id);
                            view.loginResult(true,null);
                        }
                    }
                });
    }
}
