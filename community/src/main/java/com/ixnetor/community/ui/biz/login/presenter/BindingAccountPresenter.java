/*
 * Binds the account with a password the user enters. An empty password only shows a hint toast.
 * Otherwise a labelled loading is shown, and the result reaches the view as true or false along
 * with a toast.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.text.TextUtils;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.login.adapter.BindingAccountContact;
import com.ixnetor.community.util.YzToastUtils;

public class BindingAccountPresenter extends BindingAccountContact.Presenter {

    private ThirdUserInfoBean thirdUserInfoBean;

    public void init(ThirdUserInfoBean thirdUserInfoBean) {
        this.thirdUserInfoBean = thirdUserInfoBean;
    }

    public void bindingAccount(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            YzToastUtils.show(R.string.binding_account_pwd_is_null_tips);
        } else {
            view.showLoading(ResourceUtils.getString(R.string.binding_account));
            manage.add(model.getBindingAccount(pwd).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // A response can arrive and still be refused, so httpRequestSuccess decides
                    // which toast is shown and which result the view gets.
                    if (baseBean.httpRequestSuccess()) {
                        YzToastUtils.show(R.string.binding_account_success);
                        view.onBindingAccountResult(true);
                    } else {
                        YzToastUtils.show(baseBean.getMsg());
                        view.onBindingAccountResult(false);
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    // The base handling runs first, then the network error toast is shown.
                    // onBindingAccountResult is not called on this path.
                    super.onFailed(e);
                    YzToastUtils.showNetWorkError();
                }
            }));
        }
    }
}
