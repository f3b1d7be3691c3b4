/*
 * A share panel with QQ and WX rows and a close icon, built as a ConstraintLayout that inflates
 * its own layout. The constructor inflates the binding, slides the clDialog card in and wires the
 * three clicks to ShareButtonClickAction. A QQ or WX tap asks RealNameViewModelV3 for a share
 * card, using the source and gamePackageName set by the host. The result reaches the listener
 * through ShareViewRef. Closing plays the slide-out animation and reports onDismissed when it
 * ends. The listener is the view's only outbound channel and is cleared on detach.
 */
package com.meta.box.ui.realname;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import shared.app.main.ui.share.ShareListener;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.realname.IdentifyParentHelp;
import com.meta.box.databinding.DialogRealNameShareCommonBinding;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 防沉迷-分享公共页面
 */
public final class ShareView extends ConstraintLayout {

    public static final Companion Companion = new Companion(null);

    private static final long DURATION = 100L;

    private DialogRealNameShareCommonBinding binding;

    /**
     * Both animations are built once, on first use, and then reused.
     */
    private final Lazy showAnimDelegate = CoroutineUtils.lazy(new ShareAnimationProvider(1, this));

    private final Lazy dismissAnimDelegate = CoroutineUtils.lazy(new ShareAnimationProvider(0, this));

    /**
     * Read by getShareInfo: a null source blocks every request, and any source other than "normal"
     * also needs this package name.
     */
    private String gamePackageName;

    private String source;

    /**
     * Package-private so the click actions and ShareViewRef can read it. It is null until
     * setListener and again after detach, so every reader null-checks it.
     */
    ShareListener listener;

    /**
     * Resolved through ShareViewModelProvider on the first share tap, so Koin must be running by
     * then.
     */
    private final Lazy viewModelDelegate = CoroutineUtils.lazy(ShareViewModelProvider.INSTANCE);

    public ShareView(Context context) {
        this(context, null);
    }

    private final TranslateAnimation getDismissAnim() {
        return (TranslateAnimation) this.dismissAnimDelegate.getValue();
    }

    final TranslateAnimation getDismissAnimation() {
        // Moves the card from its resting place to 100 pixels lower over 100 ms at constant speed.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 100.0f);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                ShareListener shareListener = ShareView.this.listener;
                // The listener may be gone by the time the animation ends, for example after
                // detach.
                if (shareListener != null) {
                    shareListener.onDismissed();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
        });
        return translateAnimation;
    }

    /**
     * platform is the platform tag, "QQ" or "WX". Nothing is requested while source is null.
     * Source "normal" may send a null package name.
     */
    final void getShareInfo(String platform) {
        if (this.source != null) {
            // Sources other than "normal" need a game package name
            if (!TextUtils.equals(this.source, "normal") && this.gamePackageName == null) {
                return;
            }
            RealNameViewModelV3 viewModel = getViewModel();
            String packageName = this.gamePackageName;
            String shareSource = this.source;
            // This check cannot fail here, because source was checked for null above.
            Intrinsics.checkNotNull(shareSource);
            // ShareViewRef is the callback that later hands the server's card to the listener.
            viewModel.createShareCard(packageName, platform, shareSource, new ShareViewRef(this));
        }
    }

    private final TranslateAnimation getShowAnim() {
        return (TranslateAnimation) this.showAnimDelegate.getValue();
    }

    final TranslateAnimation getShowAnimation() {
        // Mirror of the dismiss animation: the card starts 100 pixels below its resting place and
        // moves up to it in 100 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 100.0f, 0.0f);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setAnimationListener(new ShowAnimationListener());
        return translateAnimation;
    }

    private final RealNameViewModelV3 getViewModel() {
        return (RealNameViewModelV3) this.viewModelDelegate.getValue();
    }

    private final void init(Context context, AttributeSet attributeSet) {
        initView();
        initEvent();
    }

    private final void initEvent() {
        DialogRealNameShareCommonBinding dialogRealNameShareCommonBinding = this.binding;
        LinearLayout llShareQQ = dialogRealNameShareCommonBinding.llShareQQ;
        Intrinsics.checkNotNullExpressionValue(llShareQQ, "llShareQQ");
        CoroutineUtils.setOnClick(llShareQQ, 0, new ShareButtonClickAction(0, this), 1);
        LinearLayout llShareWX = dialogRealNameShareCommonBinding.llShareWX;
        Intrinsics.checkNotNullExpressionValue(llShareWX, "llShareWX");
        CoroutineUtils.setOnClick(llShareWX, 0, new ShareButtonClickAction(1, this), 1);
        ImageView ivShareClose = dialogRealNameShareCommonBinding.ivShareClose;
        Intrinsics.checkNotNullExpressionValue(ivShareClose, "ivShareClose");
        CoroutineUtils.setOnClick(ivShareClose, 0, new ShareButtonClickAction(2, this), 1);
    }

    private final void initView() {
        // The slide-in plays once, during construction.
        this.binding.clDialog.startAnimation(getShowAnim());
    }

    public final String getGamePackageName() {
        return this.gamePackageName;
    }

    public final String getSource() {
        return this.source;
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listener keeps late animation ends and share results from reaching a host
        // that is gone.
        this.listener = null;
    }

    public final void setGamePackageName(String gamePackageName) {
        this.gamePackageName = gamePackageName;
    }

    public final void setListener(ShareListener shareListener) {
        // Rejects null; detaching the view is what clears the listener.
        Intrinsics.checkNotNullParameter(shareListener, "listener");
        this.listener = shareListener;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void startDismissAnim() {
        // Replays the same lazily built animation; its end triggers onDismissed.
        this.binding.clDialog.startAnimation(getDismissAnim());
    }

    public ShareView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ShareView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot is true, so the inflated layout becomes this view's child. binding must be
        // set before init, because initView and initEvent both read it.
        DialogRealNameShareCommonBinding inflate = DialogRealNameShareCommonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
        init(context, attributeSet);
    }

    /**
     * The callback passed with each share request; it reaches the view through a weak reference
     * and forwards the card only while the view still has a listener.
     */
    public static final class ShareViewRef implements CallBack {
        public final ShareView shareView;
        public final WeakReference<ShareView> shareViewRef;

        public ShareViewRef(ShareView shareView2) {
            Intrinsics.checkNotNullParameter(shareView2, "shareView");
            this.shareView = shareView2;
            this.shareViewRef = new WeakReference<>(shareView2);
        }

        /** The server's share card for the channel goes to the view's listener, while it has one. */
        @Override
        public void onParentHelp(String shareChannel, IdentifyParentHelp help) {
            ShareView view = shareViewRef.get();
            if (view != null && view.listener != null) {
                view.listener.onShare(shareChannel, help);
            }
        }
    }

    /** Receives the share card the server made for a channel ("QQ" or "WX"). */
    public interface CallBack {
        void onParentHelp(String shareChannel, IdentifyParentHelp help);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
