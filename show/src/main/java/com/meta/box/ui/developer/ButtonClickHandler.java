/*
 * Runs the click action for one of the demo screen's buttons: each instance holds an action index
 * and the DemoFragment that created it, and invoke switches on the index to navigate to a
 * destination with optional arguments, open the notice dialog and listen for its answer, or
 * request permissions. DemoFragment builds one instance per button, so indexes 0 to 7 map, in
 * order, to login, game detail, search, web, notice dialog, player, build config and permissions.
 */
package com.meta.box.ui.developer;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.router.DialogResultCode;
import com.meta.box.function.router.EventTracker;
import com.meta.box.core.permission.Permission;
import com.meta.box.core.permission.request.PermissionRequest;
import com.meta.box.ui.web.WebFragmentArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.PermissionCallbacks;

public final class ButtonClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Chooses the action in invoke; only 0 to 7 are handled.
     */
    public final int index;
    /**
     * Every handled case casts this to DemoFragment, so any other type fails with
     * ClassCastException on click.
     */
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
                DemoFragment fragment = (DemoFragment) target;
                Bundle bundle = new Bundle();
                // The login destination gets no game package name and, as popUpId, the id of this
                // demo screen's destination.
                bundle.putString("gamePackageName", null);
                bundle.putInt("popUpId", com.telriro.show.R.id.devDemoFragment);
                FragmentKt.findNavController(fragment).navigate(com.telriro.show.R.id.login, bundle, null);
                return Unit.INSTANCE;
            }
            case 1: {
                // Opens the detail page for the fixed game id 113061, with a fresh ResIdBean and a
                // fixed data address.
                EventTracker.toGameDetail((DemoFragment) target, 113061L, new ResIdBean(), "", "https://game-detail.example/game/data/v1/113061/1000000266.json");
                return Unit.INSTANCE;
            }
            case 2: {
                DemoFragment fragment = (DemoFragment) target;
                FragmentKt.findNavController(fragment).navigate(com.telriro.show.R.id.search, null, null);
                return Unit.INSTANCE;
            }
            case 3: {
                DemoFragment fragment = (DemoFragment) target;
                WebFragmentArgs webParams = new WebFragmentArgs("\u6a31\u82b1\u76d2\u5b50\u5de5\u5177", "https://toolbox.example/#/box", true, null, null, false, false, true);
                Bundle bundle = new Bundle();
                // The web page's arguments are copied into a Bundle under the keys "title", "url" and
                // "showTitle".
                bundle.putString("title", webParams.getTitle());
                bundle.putString("url", webParams.getUrl());
                bundle.putBoolean("showTitle", webParams.getShowTitle());
                FragmentKt.findNavController(fragment).navigate(com.telriro.show.R.id.web, bundle, null);
                return Unit.INSTANCE;
            }
            case 4: {
                DemoFragment fragment = (DemoFragment) target;
                // The dialog is opened first and the listener is attached afterwards; the answer
                // sent by DemoNoticeDialogFragment.sendYesResult carries "result" set to "yes".
                FragmentKt.findNavController(fragment).navigate(com.telriro.show.R.id.dialog_notice, null, null);
                // Listens under "areyouok", the key DemoNoticeDialogFragment answers under.
                androidx.fragment.app.FragmentKt.setFragmentResultListener(fragment, "areyouok", DialogResultCode.OK);
                return Unit.INSTANCE;
            }
            case 5: {
                DemoFragment fragment = (DemoFragment) target;
                Bundle bundle = new Bundle();
                // The player gets one fixed video address under the key "url".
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
                PermissionRequest request = new PermissionRequest(fragment.requireActivity());
                // Storage, phone state and fine location are asked for together in one request.
                request.permissions(Permission.EXTERNAL_STORAGE, Permission.PHONE_STATE, Permission.FINE_LOCATION);
                // The outcome goes to the shared GRANTED or DENIED callback objects, not back to
                // this fragment.
                request.granted(PermissionCallbacks.GRANTED);
                request.denied(PermissionCallbacks.DENIED);
                // (another release's request also set showRationale and showSettings; the built
                // request shows neither a rationale nor a settings link)
                request.request();
                break;
            }

            default:
                // Any index other than 0 to 7 ends here; throw null raises a NullPointerException.
                throw null;
        }
        // Only the permission case reaches this return; every other case returns inside its own
        // block.
        return Unit.INSTANCE;
    }
}
