/*
 * Binds the view_video_loadmore layout, whose views are inflated straight into a caller-supplied
 * parent: a SmallBallLoadingView and a text view. inflate requires the parent, inflates into it
 * and binds against it, so rootView is that parent. bind looks up smallBallLoadingView and then
 * tvNoMore, and throws NullPointerException naming the first missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.SmallBallLoadingView;
import com.telriro.show.R;

import java.util.Objects;

public final class ViewVideoLoadmoreBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SmallBallLoadingView smallBallLoadingView;

    @NonNull
    public final AppCompatTextView tvNoMore;

    private ViewVideoLoadmoreBinding(@NonNull View rootView,
            @NonNull SmallBallLoadingView smallBallLoadingView, @NonNull AppCompatTextView tvNoMore) {
        this.rootView = rootView;
        this.smallBallLoadingView = smallBallLoadingView;
        this.tvNoMore = tvNoMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails early with the message parent, since this layout can only be inflated into an
        // existing container.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the new views to parent, so no
        // addView step follows.
        inflater.inflate(R.layout.view_video_loadmore, parent);
        // Binding searches the whole parent; if it already holds views with these ids, the first
        // match in child order is bound.
        return bind(parent);
    }

    @NonNull
    public static ViewVideoLoadmoreBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block and report the id last looked up.
        int id;
        // Trace: if smallBallLoadingView is found but tvNoMore is not, id holds R.id.tvNoMore at
        // the break and the message names tvNoMore.
        missingId: {
            id = R.id.smallBallLoadingView;
            SmallBallLoadingView smallBallLoadingView = rootView.findViewById(id);
            if (smallBallLoadingView != null) {
                id = R.id.tvNoMore;
                AppCompatTextView tvNoMore = rootView.findViewById(id);
                if (tvNoMore != null) {
                    // rootView is passed without a cast, so bind accepts any View containing both
                    // ids.
                    return new ViewVideoLoadmoreBinding(rootView, smallBallLoadingView, tvNoMore);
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
