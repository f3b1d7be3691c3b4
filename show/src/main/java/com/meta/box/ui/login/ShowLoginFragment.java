/*
 * Login page that hides the QQ and WeChat login buttons, lets the parent class handle a successful
 * login, and then moves on to the gender page of profile setup.
 */
package com.meta.box.ui.login;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.model.MetaUserInfo;
import com.telriro.show.R;

import com.meta.box.util.extension.ViewExtKt;


public final class ShowLoginFragment extends LoginFragment {
    @Override
    public String getPageTitle() {
        return "迷你秀:登录";
    }

    @Override
    public void handleLoginResult(MetaUserInfo metaUserInfo) {
        Intrinsics.checkNotNullParameter(metaUserInfo, "userInfo");
        // The parent's handling runs first; only after it returns does the navigation to
        // userGender happen.
        super.handleLoginResult(metaUserInfo);
        Intrinsics.checkNotNullParameter(this, "fragment");
        Intrinsics.checkNotNullParameter(this, "fragment");
        FragmentKt.findNavController(this).navigate(R.id.userGender, null, null);
    }

    @Override
    public void initView() {
        super.initView();
        ImageView ivQqLogin = getBinding().ivQqLogin;
        Intrinsics.checkNotNullExpressionValue(ivQqLogin, "binding.ivQqLogin");
        // gone removes both third-party login icons from the layout, so they take up no space.
        ViewExtKt.gone(ivQqLogin);
        ImageView ivWxLogin = getBinding().ivWxLogin;
        Intrinsics.checkNotNullExpressionValue(ivWxLogin, "binding.ivWxLogin");
        ViewExtKt.gone(ivWxLogin);
    }
}
