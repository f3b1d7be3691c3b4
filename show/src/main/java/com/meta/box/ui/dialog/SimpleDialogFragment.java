/*
 * Shows a dialog with an optional title, content and two buttons, opened through the navigation
 * graph, and sends back which button closed it. Builder collects the texts and the visibility and
 * colour flags, writes them into a Bundle, navigates to the dialog destination and registers a
 * listener on the activity's fragment manager. The fragment reads those arguments in bindContent
 * and wires each button to a ButtonClickAction that stores 0 or 1 in resultCode and dismisses.
 * onDismiss then posts resultCode, still 2 if no button was pressed, under a request key. That key
 * string is written separately in show and onDismiss, so both copies must stay identical.
 */
package com.meta.box.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.common.ext.ViewExtKt;
import com.meta.box.ui.base.BaseBindingDialogFragment;
import com.meta.box.core.dialog.FragmentResultListener;
import com.meta.box.databinding.DialogFragmentSimpleBinding;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class SimpleDialogFragment extends BaseBindingDialogFragment {
    /**
     * getBinding passes element 0 to the binding delegate; its getter signature must match the
     * binding property's type.
     */
    public static final KProperty[] delegatedProperties = {new PropertyReference1Impl(SimpleDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogFragmentSimpleBinding;", 0)};
    /**
     * Starts at 2, the code reported when the dialog closes any way other than a button press;
     * ButtonClickAction overwrites it with 0 or 1.
     */
    public int resultCode = 2;
    public final LifecycleViewBindingProperty binding = new LifecycleViewBindingProperty<>(new BindingInflater(this));

    @Override
    public DialogFragmentSimpleBinding getBinding() {
        return (DialogFragmentSimpleBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public int getGravity() {
        return 17;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs on every dismiss, so the listener always gets a code, including 2 for a close
        // without a button press. The Builder listens on the activity's fragment manager.
        requireActivity().getSupportFragmentManager().setFragmentResult("SimpleDialogFragment_Request_Key_Result", BundleKt.bundleOf(new Pair<>("SimpleDialogFragment_Result_Key", Integer.valueOf(this.resultCode))));
    }

    @Override
    public void bindContent() {
        // With no arguments bundle the method returns early: the views keep their layout defaults
        // and neither button gets a ButtonClickAction, so every close reports 2.
        Bundle arguments = getArguments();
        final SimpleDialogFragmentArgs args = arguments != null ? SimpleDialogFragmentArgs.fromBundle(arguments) : null;
        if (args == null) {
            return;
        }
        TextView titleView = getBinding().title;
        // Hidden views still get their text set below.
        titleView.setVisibility(args.getShowTitle() ? View.VISIBLE : View.GONE);
        TextView titleTextView = getBinding().title;
        String title = args.getTitle();
        // A null title is shown as an empty string rather than leaving the layout's own text.
        if (title == null) {
            title = "";
        }
        titleTextView.setText(title);
        TextView contentView = getBinding().content;
        contentView.setVisibility(args.getShowContent() ? View.VISIBLE : View.GONE);
        TextView contentTextView = getBinding().content;
        String content = args.getContent();
        if (content == null) {
            content = "";
        }
        contentTextView.setText(content);
        TextView leftBtnView = getBinding().btnLeft;
        leftBtnView.setVisibility(args.getShowLeftBtn() ? View.VISIBLE : View.GONE);
        TextView leftBtnTextView = getBinding().btnLeft;
        String leftBtnText = args.getLeftBtnText();
        if (leftBtnText == null) {
            // Fallback label used when the Builder passed no left text; the right button gets its
            // own fallback the same way below.
            leftBtnText = "取消";
        }
        leftBtnTextView.setText(leftBtnText);
        Context context = getContext();
        if (context != null) {
            // Colours are skipped when no Context is attached. Each button uses color_F8781B when
            // its light-background flag is set and color_080D2D otherwise, so with the Builder's
            // defaults the right button gets the first and the left button the second.
            getBinding().btnLeft.setTextColor(ContextCompat.getColor(context, args.getLeftLightBackground() ? R.color.color_F8781B : R.color.color_080D2D));
            getBinding().btnRight.setTextColor(ContextCompat.getColor(context, args.getRightLightBackground() ? R.color.color_F8781B : R.color.color_080D2D));
        }
        TextView rightBtnView = getBinding().btnRight;
        rightBtnView.setVisibility(args.getShowRightBtn() ? View.VISIBLE : View.GONE);
        TextView rightBtnTextView = getBinding().btnRight;
        String rightBtnText = args.getRightBtnText();
        if (rightBtnText == null) {
            rightBtnText = "确定";
        }
        rightBtnTextView.setText(rightBtnText);
        TextView leftClickView = getBinding().btnLeft;
        // Index 0 makes a left-button click store result 0 before the dialog closes.
        ViewExtKt.setOnClickListenerDefault(leftClickView, 0, new ButtonClickAction(0, this, args), 1);
        TextView rightClickView = getBinding().btnRight;
        ViewExtKt.setOnClickListenerDefault(rightClickView, 0, new ButtonClickAction(1, this, args), 1);
    }

    @Override
    public int getHorizontalMargin(Context context) {
        // 48dp converted to pixels
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75 this gives
        // 132.0 + 0.5 = 132.5, cast to 132; at density 1.33, 63.84 + 0.5 = 64.34, cast to 64.
        return (int) ((displayMetrics.density * 48.0f) + 0.5f);
    }

    /**
     * Collects dialog settings for a host fragment; show reads them all at once, so the setters
     * can be chained in any order. The constructor shows every part, and only the right button
     * starts with the light-background colour.
     */
    public static final class Builder {
        public String content;
        /**
         * Its NavController opens the dialog, and it is the lifecycle owner for the result
         * listener.
         */
        public final Fragment fragment;
        public String leftBtnText;
        public boolean leftLightBackground;
        /**
         * show does not read these callbacks itself; the whole Builder is handed to
         * FragmentResultListener.
         */
        public Function0<Unit> onLeftClick;
        public Function0<Unit> onRightClick;
        public Function1<? super Integer, Unit> onResult;
        public String rightBtnText;
        public boolean rightLightBackground;
        public boolean showContent;
        public boolean showLeftBtn;
        public boolean showRightBtn;
        public boolean showTitle;
        public String title;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
            this.showTitle = true;
            this.showContent = true;
            this.showLeftBtn = true;
            this.showRightBtn = true;
            this.rightLightBackground = true;
        }

        // Bit 1 of mask resets the text to null, bit 2 shows the content.
        public static Builder setContent$default(Builder builder, String content, boolean showContent, int mask) {
            // For example, mask 3 leaves content null and showContent true whatever was passed,
            // while mask 2 keeps the given text but forces the content visible.
            if ((mask & 2) != 0) {
                showContent = true;
            }
            builder.content = (mask & 1) != 0 ? null : content;
            builder.showContent = showContent;
            return builder;
        }

        // Bit 1 of mask resets the text to null, bit 2 shows the button, bit 4 turns the light background off.
        public static Builder setLeftButton$default(Builder builder, String text, boolean show, boolean lightBackground, int mask) {
            // Mask 6 keeps the given text, shows the button and sets lightBackground false, which
            // matches the constructor's left-side default.
            if ((mask & 2) != 0) {
                show = true;
            }
            if ((mask & 4) != 0) {
                lightBackground = false;
            }
            builder.leftBtnText = (mask & 1) != 0 ? null : text;
            builder.showLeftBtn = show;
            builder.leftLightBackground = lightBackground;
            return builder;
        }

        /** Bit 1 of mask drops navOptions. */
        public static void show$default(Builder builder, NavOptions navOptions, int mask) {
            builder.show((mask & 1) != 0 ? null : navOptions);
        }

        /** Opens the dialog with the texts and flags set so far and listens for its result. */
        public final void show(NavOptions navOptions) {
            String title = this.title;
            String content = this.content;
            String leftBtnText = this.leftBtnText;
            String rightBtnText = this.rightBtnText;
            boolean showTitle = this.showTitle;
            boolean showContent = this.showContent;
            boolean showLeftBtn = this.showLeftBtn;
            boolean showRightBtn = this.showRightBtn;
            boolean leftLightBackground = this.leftLightBackground;
            boolean rightLightBackground = this.rightLightBackground;
            Bundle bundle = new Bundle();
            // These keys must match the names that SimpleDialogFragmentArgs reads back in bindContent.
            bundle.putString("title", title);
            bundle.putString("content", content);
            bundle.putString("leftBtnText", leftBtnText);
            bundle.putString("rightBtnText", rightBtnText);
            bundle.putBoolean("showTitle", showTitle);
            bundle.putBoolean("showContent", showContent);
            bundle.putBoolean("showLeftBtn", showLeftBtn);
            bundle.putBoolean("showRightBtn", showRightBtn);
            bundle.putBoolean("leftLightBackground", leftLightBackground);
            bundle.putBoolean("rightLightBackground", rightLightBackground);
            // The result is only posted on dismiss, which comes after this method has already
            // registered the listener below.
            FragmentKt.findNavController(this.fragment).navigate(R.id.dialog_simple, bundle, navOptions);
            FragmentActivity activity = this.fragment.getActivity();
            // With no activity attached the dialog still opens, but this call registers no
            // listener for its result.
            if (activity != null) {
                // The host fragment is the listener's lifecycle owner. A new registration under
                // the same key replaces the previous one, so repeated show calls leave just one
                // listener for this key.
                activity.getSupportFragmentManager().setFragmentResultListener("SimpleDialogFragment_Request_Key_Result", this.fragment, new FragmentResultListener(this, activity));
            }
        }

        public final Builder setContent(String content, boolean showContent) {
            this.content = content;
            this.showContent = showContent;
            return this;
        }

        public final Builder setTitle(String title, boolean showTitle) {
            this.title = title;
            this.showTitle = showTitle;
            return this;
        }

        /**
         * Unlike setLeftButton$default, this stores exactly what is passed, including a null text
         * that bindContent later replaces with its fallback label.
         */
        public final Builder setLeftButton(String text, boolean show, boolean lightBackground) {
            this.leftBtnText = text;
            this.showLeftBtn = show;
            this.leftLightBackground = lightBackground;
            return this;
        }

        public final Builder setRightButton(String text, boolean show, boolean lightBackground) {
            this.rightBtnText = text;
            this.showRightBtn = show;
            this.rightLightBackground = lightBackground;
            return this;
        }

        // Bit 1 of mask resets the text to null, bit 2 shows the button, bit 4 turns the light background on.
        public static Builder setRightButton$default(Builder builder, String text, boolean show, boolean lightBackground, int mask) {
            // Mask 7 gives a null text (so bindContent shows its fallback label), a visible button
            // and rightLightBackground true.
            if ((mask & 2) != 0) {
                show = true;
            }
            if ((mask & 4) != 0) {
                lightBackground = true;
            }
            builder.rightBtnText = (mask & 1) != 0 ? null : text;
            builder.showRightBtn = show;
            builder.rightLightBackground = lightBackground;
            return builder;
        }

        // Bit 1 of mask resets the text to null, bit 2 shows the title.
        public static Builder setTitle$default(Builder builder, String title, boolean showTitle, int mask) {
            // Mask 1 alone clears the title but keeps the passed showTitle, so a visible title
            // renders as empty text in bindContent.
            if ((mask & 2) != 0) {
                showTitle = true;
            }
            builder.title = (mask & 1) != 0 ? null : title;
            builder.showTitle = showTitle;
            return builder;
        }

        /**
         * The codes sent on dismiss are 0 for the left button, 1 for the right button and 2 for a
         * close without a button press.
         */
        public final Builder setOnResult(Function1<? super Integer, Unit> callback) {
            this.onResult = callback;
            return this;
        }

        public final Builder setOnLeftClick(Function0<Unit> callback) {
            this.onLeftClick = callback;
            return this;
        }

        public final Builder setOnRightClick(Function0<Unit> callback) {
            this.onRightClick = callback;
            return this;
        }
    }
}
