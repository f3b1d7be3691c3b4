/*
 * Feeds a ViewPager2 with fragments built on demand from a list of creator functions. The page
 * count is the list's size, and each position calls the creator at the same index to build its
 * fragment. The list is kept by reference, so its order fixes the page order.
 */
package com.meta.box.ui.im;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FriendTabStateAdapter extends FragmentStateAdapter {

    private final List<Function0<Fragment>> fragmentCreators;

    public FriendTabStateAdapter(List<? extends Function0<? extends Fragment>> fragmentCreators, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentCreators, "fragmentCreators");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // The wildcard list is cast to the exact element type without copying, so this field and
        // getFragmentCreators expose the caller's own list.
        this.fragmentCreators = (List<Function0<Fragment>>) (List) fragmentCreators;
    }

    @Override
    public int getItemCount() {
        return fragmentCreators.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Each call invokes the creator again and returns a new fragment rather than a cached one.
        return fragmentCreators.get(position).invoke();
    }

    public final List<Function0<Fragment>> getFragmentCreators() {
        return fragmentCreators;
    }
}
