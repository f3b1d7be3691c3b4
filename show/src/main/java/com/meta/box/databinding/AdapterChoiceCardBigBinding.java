/*
 * Binds the adapter_choice_card_big layout, a NestedScrollableHost root holding one RecyclerView,
 * to typed fields. inflate builds the tree and passes it to bind, which makes a single lookup and
 * then calls the private constructor. If that lookup fails, bind throws a NullPointerException
 * naming the missing ID.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.NestedScrollableHost;
import com.telriro.show.R;

public final class AdapterChoiceCardBigBinding implements ViewBinding {
    /**
     * Typed as NestedScrollableHost, so getRoot hands callers that class without a further cast.
     */
    @NonNull
    private final NestedScrollableHost rootView;

    @NonNull
    public final RecyclerView rvChoiceItemList;

    private AdapterChoiceCardBigBinding(@NonNull NestedScrollableHost rootView,
            @NonNull RecyclerView rvChoiceItemList) {
        this.rootView = rootView;
        this.rvChoiceItemList = rvChoiceItemList;
    }

    @Override
    @NonNull
    public NestedScrollableHost getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterChoiceCardBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterChoiceCardBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only; attachToParent true needs a non-null parent,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.adapter_choice_card_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterChoiceCardBigBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Only one lookup can fail here, so the missing-view message can name only
        // rv_choice_item_list.
        missingId: {
            id = R.id.rv_choice_item_list;
            RecyclerView rvChoiceItemList = rootView.findViewById(id);
            if (rvChoiceItemList == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds; a root of another type throws
            // ClassCastException rather than the missing-view error.
            return new AdapterChoiceCardBigBinding((NestedScrollableHost) rootView,
                    rvChoiceItemList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
