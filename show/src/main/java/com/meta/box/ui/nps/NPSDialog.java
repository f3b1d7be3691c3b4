/*
 * Shows a centred score dialog that back presses and outside taps cannot dismiss. init wires the
 * close button, the confirm button and the score view, then sends a show event carrying the app
 * config. score stays -1 until a score is picked, and the confirm button's selected state follows
 * it. On confirm, NPSDialogClickListener reports the score, may open a questionnaire page with
 * uuid;score;config appended, and then dismisses. onDismiss reports a skip only when no score was
 * chosen and close was not clicked, so the close path is not reported twice.
 */
package com.meta.box.ui.nps;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.navigation.NavArgsLazy;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import analytics.event.AnalyticsEventBuilder;
import com.meta.box.data.interactor.AccountInteractor;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.app.core.function.info.AppInfo;
import com.meta.box.core.router.H5Navigator;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.DialogNpsBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.ui.view.NumScoreView;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class NPSDialog extends BaseDialogFragment {
    public static final String TAG = "NPSDialog";
    public static final KProperty<Object>[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Set by the close listener before it calls dismiss, so that onDismiss does not send a second
     * skip event.
     */
    boolean clickedCancel;
    /**
     * -1 means no score has been chosen. The NumScoreView listener overwrites it, and the confirm
     * listener ignores clicks while it is negative.
     */
    int score = -1;
    /**
     * Built from the fragment's arguments on first read. NPSDialogArgumentsProvider throws
     * IllegalStateException when the arguments are null, so getArgs fails on a dialog created
     * without arguments.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(NPSDialogArgs.class), new NPSDialogArgumentsProvider(this));
    /**
     * Resolved once, on the first getAccountInteractor call, under a synchronized lazy.
     */
    private final Lazy accountInteractorDelegate = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new NPSDialogInteractorProvider(this, null, null));
    /**
     * The binding is inflated by NPSDialogBindingProvider and held by a lifecycle-bound property.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new NPSDialogBindingProvider(this));

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        // Only slot 2 is filled, and getBinding reads delegatedProperties[2], so the two indexes
        // must match.
        KProperty<Object>[] properties = new KProperty[3];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NPSDialog.class), "binding", "getBinding()Lcom/meta/box/databinding/DialogNpsBinding;");
        properties[2] = bindingProperty;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractorDelegate.getValue();
    }

    final NPSDialogArgs getArgs() {
        return (NPSDialogArgs) this.argsDelegate.getValue();
    }

    /**
     * Example: url "page?a=1", uuid "u1" and score 7 give "page?a=1&u1;7;" followed by the config
     * text. A null url becomes "", so the result then starts with "?".
     */
    private final String getWebUrlWithParams() {
        String url = getArgs().getUrl();
        if (url == null) {
            url = "";
        }
        // With no user info, or a null uuid, the uuid stays empty and the params start with ";".
        MetaUserInfo value = getAccountInteractor().userInfoLiveData.getValue();
        String userUuid = "";
        if (value != null) {
            String uuid = value.getUuid();
            if (uuid != null) {
                userUuid = uuid;
            }
        }
        String info = AppInfo.instance.getInfo();
        // Appended as a single query part: uuid;score;config
        String params = userUuid + ";" + this.score + ";" + info;
        StringBuilder builder = new StringBuilder(url);
        builder.append(StringsKt.indexOf(url, '?', 0, false) > 0 ? "&" : "?");
        builder.append(params);
        String urlWithParams = builder.toString();
        Intrinsics.checkNotNullExpressionValue(urlWithParams, "builder.toString()");
        return urlWithParams;
    }

    final void gotoQuestionnaireWeb() {
        // Opens the built URL through H5Navigator, using the dialog title string as the page
        // title.
        H5Navigator.INSTANCE.toWeb(this, getWebUrlWithParams(), getString(R.string.nps_dialog_title), true, null);
    }

    /**
     * skipped true reports a skip, with score -1 and source 3. Otherwise it reports the chosen
     * score, with source 1 when the dialog can open the web page and 2 when it cannot.
     */
    final void sendScoreAnalytics(boolean skipped) {
        AnalyticsEvents analyticsEvents = AnalyticsEvents.instance;
        AnalyticsEvent analyticsEvent = AnalyticsEvents.npsScoreEvent;
        Pair[] pairs = new Pair[3];
        String info = AppInfo.instance.getInfo();
        pairs[0] = new Pair("config", info);
        Integer reportedScore = skipped ? -1 : Integer.valueOf(this.score);
        pairs[1] = new Pair("score", reportedScore);
        Integer source = skipped ? 3 : getArgs().getCanJumpToWeb() ? 1 : 2;
        pairs[2] = new Pair("source", source);
        Intrinsics.checkNotNullParameter(analyticsEvent, "event");
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        AnalyticsEventBuilder newBuilder = Analytics.recorder.newBuilder(analyticsEvent);
        if (!(pairs.length == 0)) {
            for (Pair pair : pairs) {
                newBuilder.put((String) pair.getFirst(), pair.getSecond());
            }
        }
        newBuilder.send();
    }

    /**
     * Marks both the frame and its text as selected, so their state shows whether a score has been
     * chosen.
     */
    private final void setSelectView(boolean selected) {
        getBinding().flNPSScoreConfirm.setSelected(selected);
        getBinding().tvNPSScoreConfirm.setSelected(selected);
    }

    @Override
    public void init() {
        // Starts unselected because score is still -1.
        setSelectView(false);
        ImageView ivNPClose = getBinding().ivNPClose;
        Intrinsics.checkNotNullExpressionValue(ivNPClose, "binding.ivNPClose");
        // Action 0 of NPSDialogClickListener handles the close button.
        CoroutineUtils.setSafeClickListener(ivNPClose, 0, new NPSDialogClickListener(0, this), 1);
        // When canJumpToWeb is true, the button reads "continue" and gets a right-arrow end
        // drawable. When it is false, it reads "affirm" and has no drawable.
        getBinding().tvNPSScoreConfirm.setText(getString(getArgs().getCanJumpToWeb() ? R.string.nps_dialog_continue : R.string.nps_dialog_affirm));
        getBinding().tvNPSScoreConfirm.setCompoundDrawablesWithIntrinsicBounds(0, 0, getArgs().getCanJumpToWeb() ? R.drawable.selector_right_arrow : 0, 0);
        FrameLayout flNPSScoreConfirm = getBinding().flNPSScoreConfirm;
        Intrinsics.checkNotNullExpressionValue(flNPSScoreConfirm, "binding.flNPSScoreConfirm");
        CoroutineUtils.setSafeClickListener(flNPSScoreConfirm, 0, new NPSDialogClickListener(1, this), 1);
        // Any value above -1 selects the confirm button. A -1 from the view clears both the score
        // and the selection.
        getBinding().nsvNPSScore.setScoreChangeListener(new NumScoreView.ScoreChangeListener() {
            @Override
            public void onScoreChanged(int i) {
                NPSDialog.this.score = i;
                NPSDialog.this.setSelectView(i > -1);
            }
        });
        // The show event is sent on every init call and carries only the config pair.
        AnalyticsEvents analyticsEvents = AnalyticsEvents.instance;
        AnalyticsEvent analyticsEvent = AnalyticsEvents.npsShowEvent;
        Pair[] pairs = new Pair[1];
        String info = AppInfo.instance.getInfo();
        pairs[0] = new Pair("config", info);
        Intrinsics.checkNotNullParameter(analyticsEvent, "event");
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        AnalyticsEventBuilder newBuilder = Analytics.recorder.newBuilder(analyticsEvent);
        for (Pair pair : pairs) {
            newBuilder.put((String) pair.getFirst(), pair.getSecond());
        }
        newBuilder.send();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Confirming needs score >= 0, and closing sets clickedCancel, so only other dismissals
        // with no score reach this branch and are reported as skips.
        if (this.score < 0 && !this.clickedCancel) {
            sendScoreAnalytics(true);
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public DialogNpsBinding getBinding() {
        // Index 2 matches the slot filled in the static block.
        return (DialogNpsBinding) this.bindingDelegate.getValue(this, delegatedProperties[2]);
    }

    // Gravity.CENTER
    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isBackPressedDismiss() {
        return false;
    }

    @Override
    public boolean isClickOutsideDismiss() {
        return false;
    }

    @Override
    public void loadFirstData() {
    }
}
