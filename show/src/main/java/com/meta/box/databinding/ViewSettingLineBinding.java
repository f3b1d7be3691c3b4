/*
 * Binds the view_setting_line layout, whose views are inflated straight into a caller-supplied
 * parent instead of being returned under a root of their own. inflate requires that parent,
 * inflates into it and then binds against the parent, so rootView ends up being the parent itself.
 * bind finds nine children by id in a fixed order, from fl_left to v_space, and stops at the first
 * one missing with a NullPointerException naming its resource id. The bound fields point at views
 * that now live in the parent, so the parent's layout and any other children share the same tree
 * as this binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

import java.util.Objects;

public final class ViewSettingLineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayoutCompat flLeft;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final Switch settingSwitch;

    @NonNull
    public final AppCompatTextView tvBottomDesc;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleDesc;

    /**
     * Typed as plain View, so any view class carrying the v_line id satisfies the lookup.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final Space vSpace;

    private ViewSettingLineBinding(@NonNull View rootView, @NonNull LinearLayoutCompat flLeft,
            @NonNull AppCompatImageView ivArrow, @NonNull Switch settingSwitch,
            @NonNull AppCompatTextView tvBottomDesc, @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleDesc, @NonNull View vLine,
            @NonNull Space vSpace) {
        this.rootView = rootView;
        this.flLeft = flLeft;
        this.ivArrow = ivArrow;
        this.settingSwitch = settingSwitch;
        this.tvBottomDesc = tvBottomDesc;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvTitleDesc = tvTitleDesc;
        this.vLine = vLine;
        this.vSpace = vSpace;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingLineBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails early with the message parent, before the inflater sees a null root and attaches
        // nothing.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the inflated views to parent, so
        // no addView step follows and no parentless inflate overload exists.
        inflater.inflate(R.layout.view_setting_line, parent);
        // bind searches the whole parent; if it already held views with these ids, for example
        // from an earlier inflate into the same parent, findViewById returns the first match in
        // child order, so the earlier views get bound.
        return bind(parent);
    }

    @NonNull
    public static ViewSettingLineBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block and report the id last looked up.
        int id;
        // Each step sets id before its lookup; if fl_left and iv_arrow are found but
        // setting_switch is missing, the break leaves id at R.id.setting_switch and the message
        // names it.
        missingId: {
            id = R.id.fl_left;
            LinearLayoutCompat flLeft = rootView.findViewById(id);
            if (flLeft != null) {
                id = R.id.iv_arrow;
                AppCompatImageView ivArrow = rootView.findViewById(id);
                if (ivArrow != null) {
                    id = R.id.setting_switch;
                    Switch settingSwitch = rootView.findViewById(id);
                    if (settingSwitch != null) {
                        id = R.id.tv_bottom_desc;
                        AppCompatTextView tvBottomDesc = rootView.findViewById(id);
                        if (tvBottomDesc != null) {
                            id = R.id.tv_desc;
                            AppCompatTextView tvDesc = rootView.findViewById(id);
                            if (tvDesc != null) {
                                id = R.id.tv_title;
                                AppCompatTextView tvTitle = rootView.findViewById(id);
                                if (tvTitle != null) {
                                    id = R.id.tv_title_desc;
                                    AppCompatTextView tvTitleDesc = rootView.findViewById(id);
                                    if (tvTitleDesc != null) {
                                        id = R.id.v_line;
                                        View vLine = rootView.findViewById(id);
                                        if (vLine != null) {
                                            id = R.id.v_space;
                                            Space vSpace = rootView.findViewById(id);
                                            if (vSpace != null) {
                                                // rootView is passed without a cast, so bind accepts
                                                // any View type that contains the nine ids.
                                                return new ViewSettingLineBinding(rootView, flLeft, ivArrow, settingSwitch, tvBottomDesc, tvDesc, tvTitle, tvTitleDesc, vLine, vSpace);
                                            } else
                                                break missingId;
                                        } else
                                            break missingId;
                                    } else
                                        break missingId;
                                } else
                                    break missingId;
                            } else
                                break missingId;
                        } else
                            break missingId;
                    } else
                        break missingId;
                } else
                    break missingId;
            } else
                break missingId;
        }
        // Reached only through a break; the resource name of the failed id forms the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
