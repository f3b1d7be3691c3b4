/*
 * Validates and submits a password change for the settings screen. checkPassword returns the
 * boolean that decides whether submitModifyPassword should run, and it shows its own toast for the
 * first rule that fails. The two methods do not call each other. submitModifyPassword closes the
 * view through view.finish() only once the server reply carries data.
 */
package com.ixnetor.community.ui.biz.settings.presenter;

import android.text.TextUtils;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.settings.contract.ModifyPasswordContract;
import com.ixnetor.community.util.YzToastUtils;

public class ModifyPasswordPresenter extends ModifyPasswordContract.Presenter {

    public void submitModifyPassword(String oldPwd, String newPwd) {
        HttpUtils.requestModifyPwd(newPwd, oldPwd).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A reply without data toasts the server's own detail and leaves the screen open;
                // a transport failure shows only the generic network error.
                if (baseBean.httpRequestHasData()) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.modify_success));
                    view.finish();
                } else {
                    baseBean.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                YzToastUtils.showNetWorkError();
            }
        });
    }

    /**
     * Rules are checked in order, and only the first failure is toasted: the old password must be
     * non-empty and at least the configured minimum length, then the same holds for the new one,
     * then, when isSeeNewPwd is false, the confirmation must match exactly. For example, if both
     * lengths pass, new "abcdef1" with confirmation "abcdef2" fails with twice_input_not_the_same,
     * but passes when isSeeNewPwd is true because the confirmation is then ignored.
     */
    public boolean checkPassword(String oldPwd, String newPwd, String againNewPwd, boolean isSeeNewPwd) {
        boolean isSuccess = false;
        if (StringUtils.isEmpty(oldPwd) || StringUtils.getStringLength(oldPwd) < ResourceUtils.getInteger(R.integer.length_password_min)) {
            YzToastUtils.show(R.string.input_old_pwd);
        } else if (StringUtils.isEmpty(newPwd) || StringUtils.getStringLength(newPwd) < ResourceUtils.getInteger(R.integer.length_password_min)) {
            YzToastUtils.show(R.string.input_new_pwd);
        } else {
            if (!isSeeNewPwd) {
                if (TextUtils.equals(newPwd, againNewPwd)) {
                    isSuccess = true;
                } else {
                    YzToastUtils.show(R.string.twice_input_not_the_same);
                }
            } else {
                isSuccess = true;
            }
        }
        return isSuccess;
    }
}
