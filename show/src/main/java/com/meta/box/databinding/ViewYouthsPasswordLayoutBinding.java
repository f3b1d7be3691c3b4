/*
 * Binds a password entry layout of one EditText and four plain View children to typed fields. The
 * only inflate path adds the layout's views straight into the given parent and then binds that
 * parent. The binding's root is therefore the parent view, not a separate inflated view. bind
 * checks the five children in turn and fails on the first one that is absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

import java.util.Objects;

public final class ViewYouthsPasswordLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final View passwordFour;
    @NonNull
    public final View passwordOne;
    @NonNull
    public final View passwordThree;
    @NonNull
    public final View passwordTwo;

    private ViewYouthsPasswordLayoutBinding(@NonNull View rootView, @NonNull EditText etPassword, @NonNull View passwordFour, @NonNull View passwordOne, @NonNull View passwordThree, @NonNull View passwordTwo) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.passwordFour = passwordFour;
        this.passwordOne = passwordOne;
        this.passwordThree = passwordThree;
        this.passwordTwo = passwordTwo;
    }

    @NonNull
    public static ViewYouthsPasswordLayoutBinding bind(@NonNull View view) {
        // i is set to each ID just before its lookup. If, say, passwordOne is absent, the
        // exception is built from R.id.passwordOne.
        int i = R.id.et_password;
        EditText etPassword = (EditText) view.findViewById(R.id.et_password);
        if (etPassword != null) {
            i = R.id.passwordFour;
            View passwordFour = view.findViewById(R.id.passwordFour);
            if (passwordFour != null) {
                i = R.id.passwordOne;
                View passwordOne = view.findViewById(R.id.passwordOne);
                if (passwordOne != null) {
                    i = R.id.passwordThree;
                    View passwordThree = view.findViewById(R.id.passwordThree);
                    if (passwordThree != null) {
                        i = R.id.passwordTwo;
                        View passwordTwo = view.findViewById(R.id.passwordTwo);
                        if (passwordTwo != null) {
                            // The root stored is the view passed in, with no cast, so any View
                            // containing the five children is accepted.
                            return new ViewYouthsPasswordLayoutBinding(view, etPassword, passwordFour, passwordOne, passwordThree, passwordTwo);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewYouthsPasswordLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent fails here with a NullPointerException naming parent, before any
        // inflation.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the inflated content to viewGroup. That is why bind
        // then runs on viewGroup and finds the children inside it.
        layoutInflater.inflate(R.layout.view_youths_password_layout, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
