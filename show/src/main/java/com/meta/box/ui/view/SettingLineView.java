/*
 * Builds a settings row. The constructor inflates view_setting_line into this layout, checks the
 * nine required children in turn, binds them and forces a white background. The getters hand out
 * the description text view and the switch, and the text setters show or hide each text view by
 * whether its string is empty before setting the text. Every method reads the stored binding and
 * throws an uninitialized-property exception if it is null; setBinding can replace it, after which
 * all of them act on the new binding's views.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.show.R;

import com.meta.box.databinding.ViewSettingLineBinding;
import com.common.ext.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A settings row with a title, descriptions, a switch, an arrow and a divider, inflated from
 * view_setting_line.
 */
public final class SettingLineView extends ConstraintLayout {
    /**
     * Assigned in the constructor once every lookup succeeds and replaceable through setBinding;
     * being public, other code can also write it directly, null included.
     */
    public ViewSettingLineBinding binding;

    public SettingLineView(Context context, AttributeSet attrs){
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as the root attaches the children here, which is what lets
        // findViewById and bind(this) locate them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_setting_line, this);
        // missingId follows each lookup, so the exception names the first child missing from the
        // layout.
        int missingId = R.id.fl_left;
        LinearLayoutCompat flLeft = findViewById(R.id.fl_left);
        if (flLeft != null) {
            missingId = R.id.iv_arrow;
            AppCompatImageView ivArrow = findViewById(R.id.iv_arrow);
            if (ivArrow != null) {
                missingId = R.id.setting_switch;
                Switch settingSwitch = findViewById(R.id.setting_switch);
                if (settingSwitch != null) {
                    missingId = R.id.tv_bottom_desc;
                    AppCompatTextView tvBottomDesc = findViewById(R.id.tv_bottom_desc);
                    if (tvBottomDesc != null) {
                        missingId = R.id.tv_desc;
                        AppCompatTextView tvDesc = findViewById(R.id.tv_desc);
                        if (tvDesc != null) {
                            // The title id comes from io.rong.imkit.R rather than the app's R; the
                            // layout must use that same id or the lookup fails.
                            missingId = R.id.tv_title;
                            AppCompatTextView tvTitle = findViewById(R.id.tv_title);
                            if (tvTitle != null) {
                                missingId = R.id.tv_title_desc;
                                AppCompatTextView tvTitleDesc = findViewById(R.id.tv_title_desc);
                                if (tvTitleDesc != null) {
                                    missingId = R.id.v_line;
                                    View vLine = findViewById(R.id.v_line);
                                    if (vLine != null) {
                                        missingId = R.id.v_space;
                                        Space vSpace = findViewById(R.id.v_space);
                                        if (vSpace != null) {
                                            // Binding happens only after all nine lookups have
                                            // passed, so every view field of the binding is
                                            // non-null.
                                            ViewSettingLineBinding viewSettingLineBinding = ViewSettingLineBinding.bind(this);
                                            Intrinsics.checkNotNullExpressionValue(viewSettingLineBinding, "ViewSettingLineBinding.i\u2026ater.from(context), this)");
                                            this.binding = viewSettingLineBinding;
                                            // Rows have a white background, whatever the XML sets.
                                            setBackgroundResource(R.color.white);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Throws if binding was never set; the constructor always sets it, so it only happens when
     * construction fails.
     */
    public final ViewSettingLineBinding getBinding() {
        ViewSettingLineBinding viewSettingLineBinding = this.binding;
        if (viewSettingLineBinding != null) {
            return viewSettingLineBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Returns the tvDesc view without touching its visibility, unlike getSwitch.
     */
    public final TextView getDescView() {
        ViewSettingLineBinding viewSettingLineBinding = this.binding;
        if (viewSettingLineBinding != null) {
            AppCompatTextView tvDesc = viewSettingLineBinding.tvDesc;
            Intrinsics.checkNotNullExpressionValue(tvDesc, "binding.tvDesc");
            return tvDesc;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Each call sets the switch visible again, so a caller that hid it and then calls this getter
     * makes it reappear.
     */
    public final Switch getSwitch() {
        ViewSettingLineBinding viewSettingLineBinding = this.binding;
        if (viewSettingLineBinding != null) {
            Switch settingSwitch = viewSettingLineBinding.settingSwitch;
            Intrinsics.checkNotNullExpressionValue(settingSwitch, "binding.settingSwitch");
            // a row whose switch is used shows it (the layout hides it for the others)
            settingSwitch.setVisibility(VISIBLE);
            return settingSwitch;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * An empty string hides the description view; any other text shows it. Returns this so calls
     * can be chained.
     */
    public final SettingLineView setDescText(String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        ViewSettingLineBinding viewSettingLineBinding = this.binding;
        if (viewSettingLineBinding != null) {
            AppCompatTextView tvDesc = viewSettingLineBinding.tvDesc;
            Intrinsics.checkNotNullExpressionValue(tvDesc, "tvDesc");
            // Visibility is chosen before the text is set and depends only on length, so a string
            // of spaces such as "  " counts as non-empty and keeps the view shown.
            ViewExtKt.setVisible(tvDesc, desc.length() > 0);
            ViewSettingLineBinding textBinding = this.binding;
            if (textBinding != null) {
                AppCompatTextView descView = textBinding.tvDesc;
                Intrinsics.checkNotNullExpressionValue(descView, "tvDesc");
                descView.setText(desc);
                return this;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * An empty title hides the title view. Returns this so calls can be chained.
     */
    public final SettingLineView setTitleText(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ViewSettingLineBinding viewSettingLineBinding = this.binding;
        if (viewSettingLineBinding != null) {
            AppCompatTextView tvTitle = viewSettingLineBinding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
            // Same order as setDescText: visibility from the length first, then the text, so "  "
            // still shows the title.
            ViewExtKt.setVisible(tvTitle, title.length() > 0);
            ViewSettingLineBinding textBinding = this.binding;
            if (textBinding != null) {
                AppCompatTextView titleView = textBinding.tvTitle;
                Intrinsics.checkNotNullExpressionValue(titleView, "tvTitle");
                titleView.setText(title);
                return this;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Null is rejected by the parameter check; the new binding replaces the one built in the
     * constructor, and later calls use its views even if they are not children of this row.
     */
    public final void setBinding(ViewSettingLineBinding viewSettingLineBinding) {
        Intrinsics.checkNotNullParameter(viewSettingLineBinding, "<set-?>");
        this.binding = viewSettingLineBinding;
    }

    /**
     * Same rule: an empty string hides the title description view.
     */
    public final void setTitleDesc(String titleDesc) {
        // Returns nothing, unlike setDescText and setTitleText, so in a chain of those calls it
        // can only come last.
        Intrinsics.checkNotNullParameter(titleDesc, "titleDesc");
        ViewSettingLineBinding viewSettingLineBinding = this.binding;
        if (viewSettingLineBinding != null) {
            AppCompatTextView tvTitleDesc = viewSettingLineBinding.tvTitleDesc;
            Intrinsics.checkNotNullExpressionValue(tvTitleDesc, "tvTitleDesc");
            ViewExtKt.setVisible(tvTitleDesc, titleDesc.length() > 0);
            ViewSettingLineBinding textBinding = this.binding;
            if (textBinding != null) {
                AppCompatTextView titleDescView = textBinding.tvTitleDesc;
                Intrinsics.checkNotNullExpressionValue(titleDescView, "tvTitleDesc");
                titleDescView.setText(titleDesc);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
