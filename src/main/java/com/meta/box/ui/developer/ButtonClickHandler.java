package com.meta.box.ui.developer;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.router.DialogResultCode;
import com.meta.box.function.router.GameLauncher;
import com.meta.box.ui.permission.Permission;
import com.meta.box.ui.permission.PermissionManager;
import com.meta.box.ui.web.WebParams;

import com.common.ext.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.PermissionCallbacks;

/**
 * A single click handler shared by several buttons; index picks the action and target is the
 * DemoFragment it acts on.
 */
public final class ButtonClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int index;
    public final Object target;

    public ButtonClickHandler(int index, Object target) {
        super(1);
        this.index = index;
        this.target = target;
    }

    @Override
    public final Unit invoke(View view) {
        switch (index) {
            case 0: {
                // Every branch casts target to DemoFragment, so a handler made with any other
                // target throws ClassCastException.
                DemoFragment fragment = (DemoFragment) target;
                Bundle bundle = new Bundle();
                bundle.putString("gamePackageName", null);
                // popUpId tells the login screen which destination to return to, here this demo
                // screen.
                bundle.putInt("popUpId", com.telriro.show.R.id.devDemoFragment);
                FragmentKt.findNavController(fragment).navigate(com.telriro.show.R.id.login, bundle, null);
                return Unit.INSTANCE;
            }
            case 1: {
                // The game id 113061 appears both as the argument and inside the detail URL, so
                // changing one means changing the other.
                GameLauncher.launch(GameLauncher.INSTANCE, (DemoFragment) target, 113061L, new ResIdBean(), "", "https://game-detail.example/game/data/v1/113061/1000000266.json", null, null, null, 224);
                return Unit.INSTANCE;
            }
            case 2: {
                DemoFragment fragment = (DemoFragment) target;
                FragmentKt.findNavController(fragment).navigate(com.telriro.show.R.id.search, null, null);
                return Unit.INSTANCE;
            }
            case 3: {
                DemoFragment fragment = (DemoFragment) target;
                WebParams webParams = new WebParams("\u6a31\u82b1\u76d2\u5b50\u5de5\u5177", "https://toolbox.example/#/box", true);
                Bundle bundle = new Bundle();
                // The WebParams fields are copied into a Bundle under the keys "title", "url" and
                // "showTitle".
                bundle.putString("title", webParams.title);
                bundle.putString("url", webParams.url);
                bundle.putBoolean("showTitle", webParams.showTitle);
                FragmentKt.findNavController(fragment).navigate(com.telriro.show.R.id.web, bundle, null);
                return Unit.INSTANCE;
            }
            case 4: {
                DemoFragment fragment = (DemoFragment) target;
                FragmentKt.findNavController(fragment).navigate(com.telriro.show.R.id.dialog_notice, null, null);
                // The result code is set under "areyouok", the same key that
                // DemoNoticeDialogFragment uses for its result.
                ViewExtKt.setFragmentResultCode(fragment, "areyouok", DialogResultCode.OK);
                return Unit.INSTANCE;
            }
            case 5: {
                DemoFragment fragment = (DemoFragment) target;
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://media.example/game/video/video/v0/17983323/1403c23034ab7b8c76acae2af19cf91a.mp4");
                FragmentKt.findNavController(fragment).navigate(com.telriro.show.R.id.playerFragment, bundle, null);
                return Unit.INSTANCE;
            }
            case 6: {
                DemoFragment fragment = (DemoFragment) target;
                FragmentKt.findNavController(fragment).navigate(com.telriro.show.R.id.devBuildConfigFragment, null, null);
                return Unit.INSTANCE;
            }
            case 7: {
                DemoFragment fragment = (DemoFragment) target;
                PermissionManager.PermissionRequest request = new PermissionManager.PermissionRequest(fragment);
                request.permissions(Permission.EXTERNAL_STORAGE, Permission.PHONE_STATE, Permission.LOCATION);
                request.onGranted(PermissionCallbacks.GRANTED);
                request.onDenied(PermissionCallbacks.DENIED);
                // With both flags set, the request may show a rationale and a link to settings
                // when permission is refused.
                request.showRationale = true;
                request.showSettings = true;
                request.request();
                break;
            }

            default:
                // An index outside 0 to 7 throws NullPointerException when clicked, not when the
                // handler is built.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
