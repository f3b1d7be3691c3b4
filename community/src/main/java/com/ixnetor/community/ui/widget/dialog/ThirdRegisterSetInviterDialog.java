/*
 * Lets a user who signed in through a third party enter an inviter code within a time limit.
 * Typing is capped at a length set in resources, and 600 ms after each change the trimmed code is
 * looked up so the inviter's nickname or a not-found message appears under the field. Confirm
 * binds the code on the server and reports the result through BindSucListener. Cancel, the close
 * icon, a countdown reaching zero, or no time left at creation all close the dialog through the
 * BaseView. That BaseView and the lookup Handler live in static fields set by newInstance and
 * cleared on dismiss, and the handler is also cleared on detach.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.HandlerDelayUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.AgentInfoBean;
import com.ixnetor.community.helper.InviteCodeDownCountHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.StrategyCountDownTextView;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 第三方登录邀请码
 */
public class ThirdRegisterSetInviterDialog extends CustomDialog {

    private YzTextView modifyBtn;
    private YzTextView dismissBtn;
    /**
     * Static and set by newInstance; while it is null, typing schedules no lookups.
     */
    private static Handler handlerDelay;
    private CenterEditText centerEditText;
    private static BaseView sBaseView;
    private String agentId;
    private String agentName;
    private StrategyCountDownTextView tvDownCountTime;
    private TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter() {
        public void afterTextChanged(Editable s) {
            String inviteCode = s.toString();
            // Trimming the text calls setText, which runs this watcher again with the shorter
            // text; moving the cursor to the end keeps the typing position after the cut.
            if (StringUtils.getStringLength(inviteCode) > ResourceUtils.getInteger(R.integer.length_invite_code)) {
                centerEditText.setText(StringUtils.getLimitSubString(inviteCode, ResourceUtils.getInteger(R.integer.length_invite_code)));
                centerEditText.setSelection(centerEditText.getText().toString().length());
            }
            if (handlerDelay != null) {
                // The lookup reads the field when it runs, not the text seen here, so it uses
                // whatever was typed during the 600 ms wait.
                HandlerDelayUtil.setDelayRunnable(handlerDelay, new Runnable() {
                    @Override
                    public void run() {
                        String keyword = centerEditText.getText().toString().trim();
                        requestInviteName(keyword);
                    }
                }, 600);

            }
            // An empty field hides the label at once, and the result handlers below also ignore
            // late lookups while the field is empty.
            if (inviteCode.length() == 0) {
                inviter_name.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    };

    /**
     * 填写输入框
     */
    public static ThirdRegisterSetInviterDialog newInstance(BaseView baseView, Handler handler) {
        // Both static fields are overwritten here, so a dialog created later replaces the view and
        // handler used by an earlier one.
        sBaseView = baseView;
        handlerDelay = handler;
        return new ThirdRegisterSetInviterDialog(R.layout.fragment_third_register_invite_dialog, baseView.getContext());
    }

    public ThirdRegisterSetInviterDialog(int layoutId, Context context) {
        super(layoutId, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modifyBtn = findViewById(R.id.btn_modify);
        dismissBtn = findViewById(R.id.btn_cancel);
        modifyBtn.setOnClickListener(v -> {
            // Stores the untrimmed field text, which is later passed to BindSucListener as the uid
            // argument.
            agentId = centerEditText.getText().toString();
            bindInviteCode(agentId);
        });
        dismissBtn.setOnClickListener(v -> {
            dismissDialog();
        });
        inviter_name = findViewById(R.id.inviter_name);
        centerEditText = findViewById(R.id.invite_code);
        centerEditText.addTextChangedListener(textWatcherAdapter);
        ivIconClose = findViewById(R.id.icon_close);
        ivIconClose.setOnClickListener(v -> dismissDialog());
        tvDownCountTime = findViewById(R.id.tv_down_count_time);
        tvDownCountTime.setCountDownEventListener(new StrategyCountDownTextView.CountDownEventListener() {
            @Override
            public void onTikTok(String time) {
                String strTime = ResourceUtils.getString(R.string.time_valid);
                // Fills the #TIME# marker of the time_valid string with the countdown text from
                // the view.
                strTime = strTime.replace("#TIME#", time);
                tvDownCountTime.setText(strTime);
            }
            @Override
            public void onCountEnd() {
                dismissDialog();
            }
        });
        showDownCountView();
    }

    /**
     * 帐号倒计时取消
     */
    public void showDownCountView() {
       // Reads the time left from the shared InviteCodeDownCountHelper instance; a positive value
       // starts the countdown view from it.
       long leftTime= InviteCodeDownCountHelper.instance().showDownCountTime();
       if(leftTime>0){
           tvDownCountTime.setTimes(leftTime);
           LogUtils.debug("inviter ----->showDownCountView:"+leftTime);
       }else {
           // With no time left, the dialog closes as soon as it is created.
           dismissDialog();
       }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so the window exists; the zero padding and MATCH_PARENT size make
        // the dialog fill the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    /**
     * 隐藏蒙版
     */
    private void dismissDialog() {
        // The null check makes repeated calls harmless, e.g. the countdown ending after the user
        // already cancelled; clearing handlerDelay stops further lookups.
        if (sBaseView != null) {
            sBaseView.cancelDialog(DialogID.THIRD_REGISTER_INVITE_DIALOG);
            sBaseView = null;
            handlerDelay = null;
        }

    }

    private void requestInviteName(String agentid) {
        HttpUtils.requestAgentIfnfo(agentid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<AgentInfoBean>() {

            @Override
            public void onSuccess(AgentInfoBean bean) {
                if (bean.httpRequestHasData() && bean.user != null) {
                    onGetInviterNameSuccess(bean.user.nickname);
                } else {
                    onGetInviterNameFailed();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                onGetInviterNameFailed();
            }
        });
    }

    /**
     * 绑定邀请码
     */
    private void bindInviteCode(String agnetCode) {
        // Keeps the BaseView in a local so the callbacks can still hide loading after
        // dismissDialog clears the static field.
        final BaseView baseView = sBaseView;
        baseView.showBtnLoading();
        HttpUtils.bindAgent(agnetCode).compose(RxSchedulers.io_main()).subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                baseView.hideLoading();
                if (bean.httpRequestHasData()) {
                    dismissDialog();
                    if (bindSucListener != null) {
                        // agentName is the nickname from the last successful lookup and stays null
                        // if no lookup succeeded.
                        bindSucListener.bindSuc(agentName, agentId);
                    }
                } else {
                    // For this server code, the listener's dismissView runs before the server's
                    // detail message is toasted; other error codes only show the toast.
                    if (bean.code == -30006) {
                        if (bindSucListener != null) {
                            bindSucListener.dismissView();
                        }
                    }
                    YzToastUtils.show(bean.getDetail());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                baseView.hideLoading();
                YzToastUtils.show(ResourceUtils.getString(R.string.binding_fail));
                // A network or transport failure closes the dialog, while a refusal from the
                // server above leaves it open.
                dismissDialog();
            }
        });
    }

    private YzTextView inviter_name;
    private YzImageView ivIconClose;

    public void setBindSucListener(BindSucListener bindSucListener) {
        this.bindSucListener = bindSucListener;
    }

    private BindSucListener bindSucListener;

    public interface BindSucListener {
        void bindSuc(String nickName, String uid);

        void dismissView();
    }

    public void onGetInviterNameSuccess(String name) {
        // Results are dropped if the field was cleared while the request was in flight.
        if (centerEditText.getText().toString().length() > 0) {
            inviter_name.setText(ResourceUtils.getString(R.string.inviter_name) + ":" + name);
            inviter_name.setTextColor(ResourceUtils.getColor(R.color.white));
            inviter_name.setVisibility(View.VISIBLE);
            // Only a successful lookup updates agentName; a failed one keeps the earlier name.
            agentName = name;
        }
    }

    public void onGetInviterNameFailed() {
        if (centerEditText.getText().toString().length() > 0) {
            inviter_name.setText(ResourceUtils.getString(R.string.no_search_inviter_in_regidter));
            inviter_name.setTextColor(ResourceUtils.getColor(R.color.red));
            inviter_name.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the handler first means the setText below fires the watcher without scheduling
        // a lookup, and the empty text hides the label again.
        handlerDelay = null;
        inviter_name.setVisibility(View.INVISIBLE);
        centerEditText.setText("");
    }
}
