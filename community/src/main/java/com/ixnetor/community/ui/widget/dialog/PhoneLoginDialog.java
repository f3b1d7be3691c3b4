/*
 * A bottom-anchored dialog with login, register and cancel buttons that passes the first two
 * choices to a listener set by the caller. Cancel always dismisses. Login and register act only if
 * a listener has been set first; without one those taps do nothing and the dialog stays open.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.community.R;

public class PhoneLoginDialog extends Dialog implements View.OnClickListener {

    private View fillView;
    private TextView btn_login, btn_register;
    private TextView btn_cancel;
    private Context context;
    private LoginOrRegisteListener loginOrRegisteListener;

    public PhoneLoginDialog(Context context) {
        // The style resource supplies the from-bottom animation, and the context is kept so
        // onCreate can measure the screen width.
        super(context, R.style.animation_from_bottom_dialog);
        this.context = context;
    }

    public void setLoginOrRegisteListener(LoginOrRegisteListener loginOrRegisteListener) {
        this.loginOrRegisteListener = loginOrRegisteListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_phone_login);
        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        // Pins the window to the bottom edge and sizes it to the full screen width that
        // ScreenUtils reports.
        param.gravity = Gravity.BOTTOM;
        param.width = ScreenUtils.getScreenWidth(context);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_register = findViewById(R.id.btn_registe);
        btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_login:
                // The dialog is dismissed only after the listener has been called, so the callback
                // runs while the dialog is still showing.
                if (loginOrRegisteListener != null) {
                    loginOrRegisteListener.loginWithPhone();
                    this.dismiss();
                }
                break;
            case R.id.btn_registe:
                if (loginOrRegisteListener != null) {
                    loginOrRegisteListener.registeWithPhone();
                    this.dismiss();
                }
                break;
        }
    }

    public interface LoginOrRegisteListener {
        void loginWithPhone();

        void registeWithPhone();
    }
}
