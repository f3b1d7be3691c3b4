/*
 * Loads the user's verification data as soon as the presenter is created and hands the result to
 * the view. The view gets null whenever the server reports failure or the request itself errors.
 */
package com.ixnetor.community.ui.biz.verify.presenter;

import android.os.Bundle;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.entity.net.VerifyBean;
import com.ixnetor.community.ui.biz.verify.contract.PersonVerifyContact;
import com.ixnetor.community.util.YzToastUtils;

public class PersonVerifyPresenter extends PersonVerifyContact.Presenter {

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        // The load starts inside onCreate, after the base class has run, so no separate call from
        // the view is needed.
        loadVerifyMsg();
    }

    public void loadVerifyMsg() {
        // The subscription is added to manage together with the presenter's other requests.
        manage.add(model.getVerifyMsg().subscribeUiHttpRequest(
                new HttpRxCallbackSubscriber<VerifyBean>() {
                    @Override
                    public void onSuccess(VerifyBean verifyBean) {
                        // A response that arrives but is not a success is treated like a network
                        // error from the view's side: it gets null, but no toast is shown.
                        if (verifyBean.httpRequestSuccess()) {
                            view.onLoadVerifyMsgResult(verifyBean.getResult());
                        } else {
                            view.onLoadVerifyMsgResult(null);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        view.onLoadVerifyMsgResult(null);
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }

}
