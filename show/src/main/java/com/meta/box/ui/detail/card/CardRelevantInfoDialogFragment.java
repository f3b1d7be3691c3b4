/*
 * Shows a game's details in a card dialog that slides in from the bottom and slides out before it
 * goes away. Game data comes from the navigation arguments read through argsDelegate, and views
 * come from a binding property that inflates through BindingInflater. init fills the views first,
 * then wires the feedback and close buttons to FeedbackOrDismissClickListener. The close button
 * and the back press both go through the overridden dismissAllowingStateLoss, which plays
 * slide_out_bottom and calls the parent dismissal only when the animation ends, while a tap on the
 * root calls dismiss directly.
 */
package com.meta.box.ui.detail.card;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavArgsLazy;

import com.bumptech.glide.Glide;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.game.GameTag;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.databinding.DialogCardGameRelevantInfoBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
public final class CardRelevantInfoDialogFragment extends BaseDialogFragment {
    /**
     * Property references handed to the binding delegate; only slot 0 is filled, with the binding
     * property, and getBinding reads that slot.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Reads CardRelevantInfoDialogFragmentArgs from the fragment's argument bundle on first
     * access; FragmentArgumentsProvider throws IllegalStateException if that bundle is null.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CardRelevantInfoDialogFragmentArgs.class), new FragmentArgumentsProvider(this));
    /**
     * The binding is inflated by BindingInflater with this fragment as the ViewBindingHost, and
     * its lifetime is managed by LifecycleViewBindingProperty.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new BindingInflater(this));

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CardRelevantInfoDialogFragment.class), "binding", "getBinding()Lcom/meta/box/databinding/DialogCardGameRelevantInfoBinding;");
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    /**
     * Reaches the parent dismissAllowingStateLoss, which the override below replaces; the
     * animation listener calls this one so that the end of the slide-out does not start the
     * animation again.
     */
    private final void dismissAllowingStateLossSuper() {
        super.dismissAllowingStateLoss();
    }

    /**
     * Plays slide_out_bottom on the root view and dismisses only in onAnimationEnd, so the dialog
     * stays on screen until the card has slid out; requireContext throws if the fragment is not
     * attached.
     */
    private final void dismissAllowingStateLossSuperWithAnimation() {
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                CardRelevantInfoDialogFragment.this.dismissAllowingStateLossSuper();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
        };
        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_bottom);
        animation.setAnimationListener(listener);
        getBinding().getRoot().startAnimation(animation);
    }

    /**
     * The args are resolved lazily, so the first call is the one that fails if the fragment has no
     * arguments.
     */
    final CardRelevantInfoDialogFragmentArgs getArgs() {
        return (CardRelevantInfoDialogFragmentArgs) this.argsDelegate.getValue();
    }

    /**
     * The feedback text uses action 0 of FeedbackOrDismissClickListener to open feedback, and the
     * close icon uses action 1 to run the animated dismissal.
     */
    private final void initListeners() {
        TextView tvFeedbackGameQuestion = getBinding().tvFeedbackGameQuestion;
        Intrinsics.checkNotNullExpressionValue(tvFeedbackGameQuestion, "binding.tvFeedbackGameQuestion");
        CoroutineUtils.setOnAntiViolenceClickListener(tvFeedbackGameQuestion, 0, new FeedbackOrDismissClickListener(0, this), 1);
        ImageView ivClose = getBinding().ivClose;
        Intrinsics.checkNotNullExpressionValue(ivClose, "binding.ivClose");
        CoroutineUtils.setOnAntiViolenceClickListener(ivClose, 0, new FeedbackOrDismissClickListener(1, this), 1);
    }

    /**
     * Fills the card from the game passed in the arguments, then starts the slide-in on the root,
     * and returns the same binding it filled.
     */
    private final DialogCardGameRelevantInfoBinding initViews() {
        DialogCardGameRelevantInfoBinding binding = getBinding();
        MetaAppInfoEntity gameInfo = getArgs().getGameInfo();
        Glide.with(this).load(gameInfo.getIconUrl()).into(binding.ivGameDetailGameIcon);
        binding.tvGameDetailGameName.setText(gameInfo.getDisplayName());
        binding.tvGameDetailGameDesc.setText(gameInfo.getDescription());
        TextView tvGameDetailInfo = binding.tvGameDetailInfo;
        // The size is divided by 1024 twice and shown with one decimal and an M suffix, so
        // 52428800 becomes 50.0M; String.format without a Locale uses the default one, so some
        // locales show a decimal comma.
        String sizeText = String.format("%.1fM", Arrays.copyOf(new Object[]{Float.valueOf((((float) gameInfo.getFileSize()) / 1024.0f) / 1024.0f)}, 1));
        Intrinsics.checkNotNullExpressionValue(sizeText, "java.lang.String.format(this, *args)");
        tvGameDetailInfo.setText(sizeText);
        // The star bar gets half the rating, while the text below shows the full rating to one
        // decimal.
        binding.vGameDetailRatting.setRating((float) (gameInfo.getRating() / 2));
        TextView tvGameDetailGameRattingCount = binding.tvGameDetailGameRattingCount;
        String ratingText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(gameInfo.getRating())}, 1));
        Intrinsics.checkNotNullExpressionValue(ratingText, "java.lang.String.format(this, *args)");
        tvGameDetailGameRattingCount.setText(ratingText);
        binding.tvVersion.setText(gameInfo.getAppVersionName());
        TextView tvDeveloper = binding.tvDeveloper;
        String manufacturer = gameInfo.getManufacturer();
        // A null manufacturer falls back to a fixed label, so setText never receives null here.
        if (manufacturer == null) {
            manufacturer = "来自互联网";
        }
        tvDeveloper.setText(manufacturer);
        List<GameTag> tagVos = getArgs().getGameInfo().getTagVos();
        // Only the first tag is shown; a null or empty tag list hides the tag view instead.
        if (tagVos == null || tagVos.isEmpty()) {
            TextView tvGameTag = binding.tvGameTag;
            Intrinsics.checkNotNullExpressionValue(tvGameTag, "tvGameTag");
            CoroutineUtils.visible(tvGameTag, false, false, 2);
        } else {
            TextView tvGameTag = binding.tvGameTag;
            Intrinsics.checkNotNullExpressionValue(tvGameTag, "tvGameTag");
            CoroutineUtils.visible(tvGameTag, true, false, 2);
            binding.tvGameTag.setText(tagVos.get(0).getName());
        }
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Tapping outside the card content closes the dialog
        final class DismissOnClick extends Lambda implements Function1 {
            DismissOnClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                CardRelevantInfoDialogFragment.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        // Unlike the close button and the back press, a root tap calls dismiss, which this class
        // does not override, so it skips the slide-out animation.
        CoroutineUtils.setOnAntiViolenceClickListener(root, 0, new DismissOnClick(), 1);
        // The slide-in starts after the views are filled, so the card enters with its content
        // already in place.
        getBinding().getRoot().startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom));
        Intrinsics.checkNotNullExpressionValue(binding, "binding.apply {\n        args.gameInfo.let {\n            Glide.with(this@CardRelevantInfoDialogFragment).load(it.iconUrl).into(ivGameDetailGameIcon)\n            tvGameDetailGameName.text = it.displayName\n            tvGameDetailGameDesc.text = it.description\n            tvGameDetailInfo.text = \"%.1fM\".format(it.fileSize / 1024f / 1024f)\n            vGameDetailRatting.rating = (it.rating / 2).toFloat()\n            tvGameDetailGameRattingCount.text = \"%.1f\".format(it.rating)\n            tvVersion.text = it.appVersionName\n            tvDeveloper.text = it.manufacturer ?: \"来自互联网\"\n        }\n\n        val tagVos = args.gameInfo.tagVos\n        if (tagVos != null && tagVos.isNotEmpty()) {\n            tvGameTag.visible(true)\n            tvGameTag.text = tagVos[0].name\n        } else {\n            tvGameTag.visible(false)\n        }\n\n        binding.root.setOnAntiViolenceClickListener { dismiss() }\n        binding.root.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom))\n    }");
        return binding;
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Every call to this method on the fragment, including the close button's, animates first
        // and reaches the parent version only when the slide-out ends.
        dismissAllowingStateLossSuperWithAnimation();
    }

    @Override
    public DialogCardGameRelevantInfoBinding getBinding() {
        // Slot 0 of delegatedProperties must stay the binding property.
        return (DialogCardGameRelevantInfoBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void init() {
        // initViews runs before initListeners, and both go through getBinding and getArgs.
        initViews();
        initListeners();
    }

    /**
     * Left empty because all content comes from the arguments already passed in.
     */
    @Override
    public void loadFirstData() {
    }

    @Override
    public boolean onBackPressed() {
        // The back press takes the same animated path as the close button rather than dismissing
        // at once.
        dismissAllowingStateLossSuperWithAnimation();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, used with the non-full-screen dialog theme;
        // setStyle has no effect once the dialog exists, so it is set in onCreate.
        setStyle(1, R.style.DialogStyleNonFullScreen);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        // The dialog or its window can be null, for example when the fragment is not shown as a
        // dialog, so both are checked before the flags change.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Drop the translucent status bar, draw system bar backgrounds and fill the screen
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // The window fills the screen in both directions, so the root view can span the
                // whole screen.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
