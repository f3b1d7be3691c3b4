/*
 * Supplies a ViewPager2 with one rank-list page for each RankInfo in an internal list that callers
 * fill through getData. Each page is created from its entry's rank id and rank name.
 */
package com.meta.box.ui.editorschoice.top;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.meta.box.data.model.rank.RankInfo;

import java.util.ArrayList;
import java.util.Collection;

public final class RankTabStateAdapter extends FragmentStateAdapter {
    /**
     * getData returns this live list. Changes to it are not announced to the pager here.
     */
    private final ArrayList<RankInfo> data = new ArrayList<>();

    public RankTabStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        // The position must be within the list's current size, or get throws
        // IndexOutOfBoundsException.
        RankInfo rankInfo = (RankInfo) this.data.get(position);
        return RankListFragment.Companion.newInstance(rankInfo.getRankId(), rankInfo.getRankName());
    }

    public final ArrayList<RankInfo> getData() {
        return this.data;
    }

    @Override
    public int getItemCount() {
        Collection collection = this.data;
        // An empty list gives zero pages, otherwise the page count is the list size.
        return (collection == null || collection.isEmpty()) ? 0 : this.data.size();
    }
}
