package com.ixnetor.community.ui.widget.gridviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Items laid out in pages of {@link #PAGE_SIZE} (two rows of four), one grid per page, swiped
 * sideways. The {@link AdapterCreator} makes each page's adapter and item-click listener; one item
 * of the current page can be focused (the selected gift).
 */
public class GridViewPager<T extends Serializable> extends FrameLayout {

    public static final int COLUMNS = 4;
    public static final int PAGE_SIZE = COLUMNS * 2;

    private final ViewPager viewPager;
    private final GridPagerAdapter adapter = new GridPagerAdapter();
    private final List<T> dataList = new ArrayList<>();
    private List<Integer> pages = new ArrayList<>();
    private AdapterCreator<T> adapterCreator;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The items (one category); page counts are recomputed. */
    public void setDataList(List<T> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        int count = dataList.isEmpty() ? 0 : (dataList.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        pages = new ArrayList<>(Collections.singletonList(count));
        adapter.reset();
    }

    public void setAdapterCreator(AdapterCreator<T> adapterCreator) {
        this.adapterCreator = adapterCreator;
        adapter.reset();
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(adapter);
        }
    }

    /** Pages per category. */
    public List<Integer> getPages() {
        return pages;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public GridPagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /** Focuses item position of the current page (and no item of the other pages). */
    public void setFocusedItem(int position) {
        int current = viewPager.getCurrentItem();
        for (int page = 0; page < adapter.getCount(); page++) {
            adapter.ensure(page);
            FocusableAdapter pageAdapter = adapter.pageAdapters.get(page);
            if (pageAdapter != null) {
                pageAdapter.setFocusedId(page == current ? position : com.ixnetor.community.ui.widget.gridviewpager.Focusable.INVALID_FOCUSED_ID);
            }
        }
    }

    /** Item position of the current page; null when there is none. */
    public T getItemInCurrentPage(int position) {
        int index = viewPager.getCurrentItem() * PAGE_SIZE + position;
        return position >= 0 && index < dataList.size() ? dataList.get(index) : null;
    }

    private List<T> pageData(int page) {
        int start = page * PAGE_SIZE;
        int end = Math.min(start + PAGE_SIZE, dataList.size());
        return start < end ? new ArrayList<>(dataList.subList(start, end)) : new ArrayList<T>();
    }

    /** The pages; each page's grid is kept once made. */
    public class GridPagerAdapter extends PagerAdapter {

        private final List<GridViewGroup> groups = new ArrayList<>();
        private final List<FocusableAdapter> pageAdapters = new ArrayList<>();

        void reset() {
            groups.clear();
            pageAdapters.clear();
            notifyDataSetChanged();
        }

        public GridViewGroup getGridViewGroup(int page) {
            ensure(page);
            return groups.get(page);
        }

        private void ensure(int page) {
            while (groups.size() <= page) {
                int index = groups.size();
                GridViewGroup group = new GridViewGroup(getContext(), COLUMNS);
                FocusableAdapter pageAdapter = null;
                if (adapterCreator != null) {
                    pageAdapter = adapterCreator.createAdapter(group.getGridView(), pageData(index));
                    group.getGridView().setAdapter(pageAdapter);
                    group.getGridView().setOnItemClickListener(adapterCreator.createOnItemClickListener());
                }
                groups.add(group);
                pageAdapters.add(pageAdapter);
            }
        }

        @Override
        public void notifyDataSetChanged() {
            if (adapterCreator != null) {
                for (int page = 0; page < pageAdapters.size(); page++) {
                    FocusableAdapter pageAdapter = pageAdapters.get(page);
                    if (pageAdapter != null) {
                        adapterCreator.notifyAdapterData(pageAdapter, pageData(page));
                    }
                }
            }
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            int count = 0;
            for (Integer p : pages) {
                count += p;
            }
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridViewGroup group = getGridViewGroup(position);
            if (group.getParent() instanceof ViewGroup) {
                ((ViewGroup) group.getParent()).removeView(group);
            }
            container.addView(group);
            return group;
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
}
