/*
 * Starts third-party login from the user guide screen and reacts to the outcome. onCreate builds a
 * single LoginCallBack that records success or failure statistics, dismisses any loading dialog,
 * and then either opens MainFragment or shows the error. login must therefore run after onCreate.
 * login records the attempt, remembers its type for the failure log, shows a loading dialog for
 * every type except 7, and hands the LoginInter and callback to a LoginHelper kept across calls.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.os.Bundle;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.LoginHelper;
import com.ixnetor.community.helper.StatisticsHelper;
import com.ixnetor.community.helper.ThirdLogRecorderHelper;
import com.ixnetor.community.helper.thirdlogin.LoginInter;
import com.ixnetor.community.ui.biz.login.contract.UserGuideContract;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public class UserGuidePresenter extends UserGuideContract.Presenter {

    /**
     * Created on the first login with that call's fragment and reused for later attempts.
     */
    private LoginHelper loginHelper;
    private LoginHelper.LoginCallBack mLoginCallBack;
    /**
     * Type of the most recent attempt, read by onFailed when recording the failure.
     */
    private int loginType;
    /**
     * Dialog from the latest non-7 attempt; a type-7 attempt leaves the earlier dialog in this
     * field.
     */
    private CustomDialog mCustomDialog;

    @Override
    public void onCreate(Bundle intent, Bundle savedInstanceState) {
        super.onCreate(intent, savedInstanceState);
        mLoginCallBack = new LoginHelper.LoginCallBack() {

            @Override
            public void onSuccess(boolean complete) {
                // The callback does not assume mCustomDialog was created in login. For login type 7 no
                // dialog is created, so it would be null, or left over from an earlier attempt.
                StatisticsHelper.Instance.sendSucess(3);
                if (mCustomDialog != null) {
                    mCustomDialog.dismiss();
                }
                // A false complete still dismisses the dialog but keeps the user on this screen.
                if (complete) {
                    view.startFragment(MainFragment.class);
                    view.finish();
                }
            }

            @Override
            public void onFailed(String faileMsg) {
                // Reports the type stored by the most recent login call.
                ThirdLogRecorderHelper.getInstance().loginThirdFail(getContext(), 2, loginType);
                StatisticsHelper.Instance.sendFailure(3, 0, faileMsg);
                if (mCustomDialog != null) {
                    mCustomDialog .dismiss();
                }
                YzToastUtils.show(faileMsg);
            }
        };
    }

    public void login(LoginInter loginInter, BaseFragment fragment) {
        ThirdLogRecorderHelper.getInstance().loginThird(getContext(), 1, loginInter.getLoginType());
        loginType = 0;
        loginType = loginInter.getLoginType();
        if (loginHelper == null) {
            loginHelper = new LoginHelper(fragment);
        }
        // Type 7 gets no loading dialog.
        if (7 != loginInter.getLoginType()) {
            mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(getContext(), getContext().getString(R.string.is_logining));
            mCustomDialog.show();
        }

        // loginHelper was created above if missing, so execution reaches the else branch and the
        // login actually starts here.
        if (loginHelper == null) {
            loginHelper = new LoginHelper(fragment);
        } else {
            loginHelper.startThirdLogin(loginInter.getLoginType(), loginInter, mLoginCallBack,true);
        }
    }
}
