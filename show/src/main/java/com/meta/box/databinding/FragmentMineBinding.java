/*
 * Binds the fragment_mine layout, whose root is a RelativeLayout, to twenty-six typed child-view
 * fields. These include an AppBarLayout, a CollapsingToolbarLayout, a ShapeableImageView and a
 * RecyclerView, plus ImageView, TextView and layout containers. inflate builds the tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind finds each
 * child by ID in a fixed order and returns the complete binding, or throws on the first miss.
 * Every field is final and set once, so one binding belongs to exactly one view tree.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.show.R;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Root of the tree, reachable only through getRoot; bind casts its argument to RelativeLayout
     * to fill it, so the layout's root must be of that class.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ConstraintLayout clUserTop;
    @NonNull
    public final CollapsingToolbarLayout ctlTitle;
    /**
     * Declared as LinearLayout, so a view of another class under fl_user_name makes bind throw
     * ClassCastException when the lookup is assigned.
     */
    @NonNull
    public final LinearLayout flUserName;
    @NonNull
    public final ImageView imgUserBalance;
    @NonNull
    public final ImageView imgUserPrivilege;
    @NonNull
    public final ImageView imgUserPrivilegeLogo;
    @NonNull
    public final ImageView ivInviteEntrance;
    /**
     * A ShapeableImageView from the Material library, so shape and stroke settings can be applied
     * to this view directly.
     */
    @NonNull
    public final ShapeableImageView ivUserAvatar;
    @NonNull
    public final LinearLayout llPrivilegeTime;
    @NonNull
    public final LinearLayout llUserBalance;
    @NonNull
    public final RelativeLayout rlInviteUserEntrance;
    @NonNull
    public final RelativeLayout rlPrivilegeEntrance;
    @NonNull
    public final RelativeLayout rlUserPrivilegeToggle;
    /**
     * The only RecyclerView in the binding; bind finds it but sets no adapter or layout manager,
     * so the host must supply both before items appear.
     */
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tv233number;
    @NonNull
    public final TextView tvPrivilegeLogo;
    @NonNull
    public final TextView tvPrivilegeTime;
    @NonNull
    public final TextView tvSuperPrivilegeTime;
    @NonNull
    public final TextView tvUserBalance;
    @NonNull
    public final TextView tvUserLogin;
    @NonNull
    public final TextView tvUserPrivilegeDesc;
    @NonNull
    public final TextView tvUserPrivilegeToggle;
    @NonNull
    public final TextView tvUsername;
    /**
     * Typed as plain View, like viewUserStrike below, so any widget class under view_top_margin
     * satisfies bind as long as it exists.
     */
    @NonNull
    public final View viewTopMargin;
    @NonNull
    public final View viewUserStrike;

    /**
     * Private, so bind is the only path that creates a binding, and only after confirming each of
     * the twenty-six views exists.
     */
    private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull ConstraintLayout clUserTop, @NonNull CollapsingToolbarLayout ctlTitle,
            @NonNull LinearLayout flUserName, @NonNull ImageView imgUserBalance, @NonNull ImageView imgUserPrivilege,
            @NonNull ImageView imgUserPrivilegeLogo, @NonNull ImageView ivInviteEntrance,
            @NonNull ShapeableImageView ivUserAvatar, @NonNull LinearLayout llPrivilegeTime,
            @NonNull LinearLayout llUserBalance, @NonNull RelativeLayout rlInviteUserEntrance,
            @NonNull RelativeLayout rlPrivilegeEntrance, @NonNull RelativeLayout rlUserPrivilegeToggle,
            @NonNull RecyclerView rvList, @NonNull TextView tv233number, @NonNull TextView tvPrivilegeLogo,
            @NonNull TextView tvPrivilegeTime, @NonNull TextView tvSuperPrivilegeTime, @NonNull TextView tvUserBalance,
            @NonNull TextView tvUserLogin, @NonNull TextView tvUserPrivilegeDesc,
            @NonNull TextView tvUserPrivilegeToggle, @NonNull TextView tvUsername, @NonNull View viewTopMargin,
            @NonNull View viewUserStrike) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.clUserTop = clUserTop;
        this.ctlTitle = ctlTitle;
        this.flUserName = flUserName;
        this.imgUserBalance = imgUserBalance;
        this.imgUserPrivilege = imgUserPrivilege;
        this.imgUserPrivilegeLogo = imgUserPrivilegeLogo;
        this.ivInviteEntrance = ivInviteEntrance;
        this.ivUserAvatar = ivUserAvatar;
        this.llPrivilegeTime = llPrivilegeTime;
        this.llUserBalance = llUserBalance;
        this.rlInviteUserEntrance = rlInviteUserEntrance;
        this.rlPrivilegeEntrance = rlPrivilegeEntrance;
        this.rlUserPrivilegeToggle = rlUserPrivilegeToggle;
        this.rvList = rvList;
        this.tv233number = tv233number;
        this.tvPrivilegeLogo = tvPrivilegeLogo;
        this.tvPrivilegeTime = tvPrivilegeTime;
        this.tvSuperPrivilegeTime = tvSuperPrivilegeTime;
        this.tvUserBalance = tvUserBalance;
        this.tvUserLogin = tvUserLogin;
        this.tvUserPrivilegeDesc = tvUserPrivilegeDesc;
        this.tvUserPrivilegeToggle = tvUserPrivilegeToggle;
        this.tvUsername = tvUsername;
        this.viewTopMargin = viewTopMargin;
        this.viewUserStrike = viewUserStrike;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no parent layout parameters and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach false so the inflater can derive layout parameters from
        // it without adding the view; attaching is left to the explicit step below.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException after
        // the tree has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the ID whose view was null.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first null, so when several IDs are
            // missing only the earliest is reported: with both ctlTitle and tv_username absent,
            // the message names ctlTitle.
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.cl_user_top;
            ConstraintLayout clUserTop = rootView.findViewById(id);
            if (clUserTop == null) {
                break missingId;
            }

            // This ID is camelCase, unlike the others, so R.id.ctlTitle matches only if the layout
            // declares exactly that name.
            id = R.id.ctlTitle;
            CollapsingToolbarLayout ctlTitle = rootView.findViewById(id);
            if (ctlTitle == null) {
                break missingId;
            }

            id = R.id.fl_user_name;
            LinearLayout flUserName = rootView.findViewById(id);
            if (flUserName == null) {
                break missingId;
            }

            id = R.id.img_user_balance;
            ImageView imgUserBalance = rootView.findViewById(id);
            if (imgUserBalance == null) {
                break missingId;
            }

            id = R.id.img_user_privilege;
            ImageView imgUserPrivilege = rootView.findViewById(id);
            if (imgUserPrivilege == null) {
                break missingId;
            }

            id = R.id.img_user_privilege_logo;
            ImageView imgUserPrivilegeLogo = rootView.findViewById(id);
            if (imgUserPrivilegeLogo == null) {
                break missingId;
            }

            id = R.id.iv_invite_entrance;
            ImageView ivInviteEntrance = rootView.findViewById(id);
            if (ivInviteEntrance == null) {
                break missingId;
            }

            // The result is cast to ShapeableImageView on assignment, so a plain ImageView under
            // iv_user_avatar throws ClassCastException rather than leaving through the missing-ID
            // path.
            id = R.id.iv_user_avatar;
            ShapeableImageView ivUserAvatar = rootView.findViewById(id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.ll_privilege_time;
            LinearLayout llPrivilegeTime = rootView.findViewById(id);
            if (llPrivilegeTime == null) {
                break missingId;
            }

            id = R.id.ll_user_balance;
            LinearLayout llUserBalance = rootView.findViewById(id);
            if (llUserBalance == null) {
                break missingId;
            }

            id = R.id.rl_invite_user_entrance;
            RelativeLayout rlInviteUserEntrance = rootView.findViewById(id);
            if (rlInviteUserEntrance == null) {
                break missingId;
            }

            id = R.id.rl_privilege_entrance;
            RelativeLayout rlPrivilegeEntrance = rootView.findViewById(id);
            if (rlPrivilegeEntrance == null) {
                break missingId;
            }

            id = R.id.rl_user_privilege_toggle;
            RelativeLayout rlUserPrivilegeToggle = rootView.findViewById(id);
            if (rlUserPrivilegeToggle == null) {
                break missingId;
            }

            // findViewById searches rootView and its descendants, so this finds the list wherever
            // it sits in the tree, including inside the app bar's siblings.
            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_233number;
            TextView tv233number = rootView.findViewById(id);
            if (tv233number == null) {
                break missingId;
            }

            id = R.id.tv_privilege_logo;
            TextView tvPrivilegeLogo = rootView.findViewById(id);
            if (tvPrivilegeLogo == null) {
                break missingId;
            }

            id = R.id.tv_privilege_time;
            TextView tvPrivilegeTime = rootView.findViewById(id);
            if (tvPrivilegeTime == null) {
                break missingId;
            }

            id = R.id.tv_super_privilege_time;
            TextView tvSuperPrivilegeTime = rootView.findViewById(id);
            if (tvSuperPrivilegeTime == null) {
                break missingId;
            }

            id = R.id.tv_user_balance;
            TextView tvUserBalance = rootView.findViewById(id);
            if (tvUserBalance == null) {
                break missingId;
            }

            id = R.id.tv_user_login;
            TextView tvUserLogin = rootView.findViewById(id);
            if (tvUserLogin == null) {
                break missingId;
            }

            id = R.id.tv_user_privilege_desc;
            TextView tvUserPrivilegeDesc = rootView.findViewById(id);
            if (tvUserPrivilegeDesc == null) {
                break missingId;
            }

            id = R.id.tv_user_privilege_toggle;
            TextView tvUserPrivilegeToggle = rootView.findViewById(id);
            if (tvUserPrivilegeToggle == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }

            // viewTopMargin and viewUserStrike are fetched as plain View, so the null check is
            // their only requirement.
            id = R.id.view_top_margin;
            View viewTopMargin = rootView.findViewById(id);
            if (viewTopMargin == null) {
                break missingId;
            }

            id = R.id.view_user_strike;
            View viewUserStrike = rootView.findViewById(id);
            if (viewUserStrike == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups return non-null. The arguments must stay in
            // the constructor's order, because nine TextView parameters sit in a row and swapping
            // two would still compile.
            return new FragmentMineBinding((RelativeLayout) rootView, appbar, clUserTop, ctlTitle, flUserName,
                    imgUserBalance, imgUserPrivilege, imgUserPrivilegeLogo, ivInviteEntrance, ivUserAvatar,
                    llPrivilegeTime, llUserBalance, rlInviteUserEntrance, rlPrivilegeEntrance, rlUserPrivilegeToggle,
                    rvList, tv233number, tvPrivilegeLogo, tvPrivilegeTime, tvSuperPrivilegeTime, tvUserBalance,
                    tvUserLogin, tvUserPrivilegeDesc, tvUserPrivilegeToggle, tvUsername, viewTopMargin,
                    viewUserStrike);
        }
        // getResourceName gives the package:type/entry name of the failing ID, and the
        // NullPointerException carries it so the missing view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
