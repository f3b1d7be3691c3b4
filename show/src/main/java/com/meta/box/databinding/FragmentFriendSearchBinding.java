/*
 * Binds R.layout.fragment_friend_search. The inflate methods build that layout, and bind looks up
 * its eight required children by id, in the order the constructor takes them, before wrapping them
 * with the ConstraintLayout root. If any lookup returns null, bind stops and throws with the
 * resource name of that id, so no binding is ever returned with an unset field.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.LoadingView;
import com.telriro.show.R;

public final class FragmentFriendSearchBinding implements ViewBinding {

    @NonNull
    public final EditText eTSearch;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final LoadingView lv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageButton searchDelete;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final View viewSearchBg;

    @NonNull
    public final View viewTitleDivider;

    /**
     * Arguments are matched by position. ibBack and searchDelete are both ImageButtons, and
     * viewSearchBg and viewTitleDivider are both plain Views, so swapping either pair in bind
     * would compile but bind the wrong widget.
     */
    private FragmentFriendSearchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull ImageButton imageButton, @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull ImageButton imageButton2, @NonNull TextView textView, @NonNull View view, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.eTSearch = editText;
        this.ibBack = imageButton;
        this.lv = loadingView;
        this.recyclerView = recyclerView;
        this.searchDelete = imageButton2;
        this.tvSearch = textView;
        this.viewSearchBg = view;
        this.viewTitleDivider = view2;
    }

    @NonNull
    public static FragmentFriendSearchBinding bind(@NonNull View view) {
        // missingId names the lookup in progress, so the exception reports only the first absent
        // id. For example, if eTSearch and ib_back are found but lv is not, the message names lv
        // and the later five lookups are skipped.
        int missingId = R.id.eTSearch;
        EditText editText = (EditText) view.findViewById(R.id.eTSearch);
        if (editText != null) {
            missingId = R.id.ib_back;
            ImageButton imageButton = (ImageButton) view.findViewById(R.id.ib_back);
            if (imageButton != null) {
                missingId = R.id.lv;
                LoadingView loadingView = (LoadingView) view.findViewById(R.id.lv);
                if (loadingView != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                    if (recyclerView != null) {
                        missingId = R.id.searchDelete;
                        ImageButton imageButton2 = (ImageButton) view.findViewById(R.id.searchDelete);
                        if (imageButton2 != null) {
                            missingId = R.id.tvSearch;
                            TextView textView = (TextView) view.findViewById(R.id.tvSearch);
                            if (textView != null) {
                                missingId = R.id.viewSearchBg;
                                // Plain View lookups need no cast, so these two ids work with
                                // whatever widget class the layout uses for them.
                                View searchBg = view.findViewById(R.id.viewSearchBg);
                                if (searchBg != null) {
                                    missingId = R.id.view_title_divider;
                                    View titleDivider = view.findViewById(R.id.view_title_divider);
                                    if (titleDivider != null) {
                                        // The passed view becomes the root through a cast to
                                        // ConstraintLayout, which throws ClassCastException for
                                        // any other root type.
                                        return new FragmentFriendSearchBinding((ConstraintLayout) view, editText, imageButton, loadingView, recyclerView, imageButton2, textView, searchBg, titleDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentFriendSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root's layout attributes are dropped and the caller must add
        // getRoot() to a container.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFriendSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root that bind needs. A
        // non-null viewGroup is required when attachToParent is true.
        View inflatedView = layoutInflater.inflate(R.layout.fragment_friend_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }
}
