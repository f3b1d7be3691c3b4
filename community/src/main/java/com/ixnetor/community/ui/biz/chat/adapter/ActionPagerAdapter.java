package com.ixnetor.community.ui.biz.chat.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the chat input panels (one grid of expressions per page).
 */
public class ActionPagerAdapter extends PagerAdapter {

    private List<View> gridViewList = new ArrayList<>();

    public void setGridViewList(List<View> gridViewList) {
        this.gridViewList = gridViewList == null ? new ArrayList<View>() : gridViewList;
    }

    @Override
    public int getCount() {
        return gridViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = gridViewList.get(position);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
