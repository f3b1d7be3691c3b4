/*
 * Sends a new location state to the server and acts only on a successful reply. It stores the
 * state the server returned in shared preferences, calls LocationHelper when that state is 0, and
 * then notifies the view. The subscription is registered in manage with the presenter's other
 * subscriptions.
 */
package com.ixnetor.community.ui.biz.settings.presenter;

import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.UserLocationBean;
import com.ixnetor.community.helper.LocationHelper;
import com.ixnetor.community.ui.biz.settings.contract.PrivacySettingContract;
import com.ixnetor.community.util.YzToastUtils;

public class PrivacySettingPresenter extends PrivacySettingContract.Presenter {


    public void setLocationState(int state) {
        manage.add(model.setLocationState(state).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<UserLocationBean>() {
            @Override
            public void onSuccess(UserLocationBean userLocationBean) {
                if (userLocationBean.httpRequestSuccess()) {
                    // The value written under "my_location_state" is the one from the response,
                    // not the requested argument, so the stored value matches what the server
                    // returned.
                    YzSharedPreferenceHelper.buildCommonDefault(YzApplication.context).write("my_location_state", userLocationBean.getLocatstate());
                    //如果是开启位置，那么重新开启轮询获取位置
                    if (userLocationBean.getLocatstate() == 0) {
                        LocationHelper.getInstance().startLocation();
                    }
                    view.setLocationStateSuccess(userLocationBean);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // The base onFailed runs before the network-error toast; the view is not notified
                // of the failure.
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        }));
    }
}
