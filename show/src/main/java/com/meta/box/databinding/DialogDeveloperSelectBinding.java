/*
 * Turns the dialog_developer_select layout into a typed holder for its root, two AppCompatEditText
 * fields, a RecyclerView and four TextViews. The inflate overloads build the tree and call bind.
 * bind resolves the seven children by ID one after another. It builds the binding only when all
 * are present and otherwise throws with the missing ID's resource name.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogDeveloperSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etSearchValue;

    @NonNull
    public final AppCompatEditText etSelectValue;

    @NonNull
    public final RecyclerView rvSelectList;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSelectDesc;

    @NonNull
    public final TextView tvSelectDone;

    @NonNull
    public final TextView tvSelectTitle;

    private DialogDeveloperSelectBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etSearchValue, @NonNull AppCompatEditText etSelectValue, @NonNull RecyclerView rvSelectList, @NonNull TextView tvSearch, @NonNull TextView tvSelectDesc, @NonNull TextView tvSelectDone, @NonNull TextView tvSelectTitle) {
        this.rootView = rootView;
        this.etSearchValue = etSearchValue;
        this.etSelectValue = etSelectValue;
        this.rvSelectList = rvSelectList;
        this.tvSearch = tvSearch;
        this.tvSelectDesc = tvSelectDesc;
        this.tvSelectDone = tvSelectDone;
        this.tvSelectTitle = tvSelectTitle;
    }

    @NonNull
    public static DialogDeveloperSelectBinding bind(@NonNull View view) {
        // Remembers which ID is being resolved; when a lookup yields null, control drops out of
        // the labelled block with this value intact for the error message.
        int id;
        missingId:
        {
            // The order of lookups decides which ID is reported: if both etSearchValue and
            // tvSelectTitle are missing, the message names etSearchValue because it is checked
            // first.
            id = R.id.etSearchValue;
            AppCompatEditText etSearchValue = view.findViewById(id);
            if (etSearchValue != null) {
                id = R.id.etSelectValue;
                // The target type comes from the variable, so a view with this ID that is not an
                // AppCompatEditText causes a ClassCastException here rather than the missing-view
                // exception.
                AppCompatEditText etSelectValue = view.findViewById(id);
                if (etSelectValue != null) {
                    id = R.id.rvSelectList;
                    RecyclerView rvSelectList = view.findViewById(id);
                    if (rvSelectList != null) {
                        id = R.id.tvSearch;
                        TextView tvSearch = view.findViewById(id);
                        if (tvSearch != null) {
                            id = R.id.tvSelectDesc;
                            TextView tvSelectDesc = view.findViewById(id);
                            if (tvSelectDesc != null) {
                                id = R.id.tvSelectDone;
                                TextView tvSelectDone = view.findViewById(id);
                                if (tvSelectDone != null) {
                                    id = R.id.tvSelectTitle;
                                    TextView tvSelectTitle = view.findViewById(id);
                                    if (tvSelectTitle != null) {
                                        // Reached only after all seven lookups succeed; casting
                                        // the root to ConstraintLayout throws ClassCastException
                                        // if the layout's root is another type.
                                        return new DialogDeveloperSelectBinding((ConstraintLayout) view, etSearchValue, etSelectValue, rvSelectList, tvSearch, tvSelectDesc, tvSelectDone, tvSelectTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing numeric ID into a package:type/entry name, so the thrown message
        // identifies the layout entry, for example one ending in id/rvSelectList.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogDeveloperSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeveloperSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater uses parent only to create layout params; adding
        // the view is done below, so attachToParent true needs a non-null parent or addView
        // throws.
        View view = inflater.inflate(R.layout.dialog_developer_select, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
