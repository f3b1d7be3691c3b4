// Replacement of this program's swipe-menu list library (com.swipe.menu, a copy of SwipeMenuListView; no
// registry serves it), written from this program's callers: a ListView whose rows slide left, when dragged sideways, to show a
// menu of buttons made by its SwipeMenuCreator; a button tap is reported to the
// OnMenuItemClickListener (row position, menu, button index) and shuts the row.
package com.swipe.menu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private RowLayout touchedRow;
    private RowLayout openRow;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Shuts the open row's menu, if any. */
    public void smoothCloseMenu() {
        if (openRow != null) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                swiping = false;
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                touchedRow = child instanceof RowLayout ? (RowLayout) child : null;
                if (openRow != null && openRow != touchedRow) {
                    smoothCloseMenu();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (touchedRow != null && touchedRow.menuWidth() > 0 && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    lastX = ev.getX();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swiping) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int next = (int) (touchedRow.getScrollX() + lastX - ev.getX());
                lastX = ev.getX();
                touchedRow.scrollTo(Math.max(0, Math.min(touchedRow.menuWidth(), next)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                if (touchedRow.getScrollX() > touchedRow.menuWidth() / 2) {
                    touchedRow.scrollTo(touchedRow.menuWidth(), 0);
                    openRow = touchedRow;
                } else {
                    touchedRow.scrollTo(0, 0);
                }
                return true;
            default:
                return true;
        }
    }

    /** A row: the adapter's view with the menu laid out to its right. */
    private static class RowLayout extends LinearLayout {
        final FrameLayout contentHolder;
        final LinearLayout menuHolder;
        int position;

        RowLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            contentHolder = new FrameLayout(context);
            menuHolder = new LinearLayout(context);
            menuHolder.setOrientation(HORIZONTAL);
            addView(contentHolder);
            addView(menuHolder);
        }

        int menuWidth() {
            return menuHolder.getWidth();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            contentHolder.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            int height = contentHolder.getMeasuredHeight();
            menuHolder.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            contentHolder.layout(0, 0, width, contentHolder.getMeasuredHeight());
            menuHolder.layout(width, 0, width + menuHolder.getMeasuredWidth(), menuHolder.getMeasuredHeight());
        }
    }

    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            RowLayout row = convertView instanceof RowLayout ? (RowLayout) convertView : new RowLayout(getContext());
            row.position = position;
            row.scrollTo(0, 0);
            View old = row.contentHolder.getChildCount() > 0 ? row.contentHolder.getChildAt(0) : null;
            View content = adapter.getView(position, old, row.contentHolder);
            if (content != old) {
                row.contentHolder.removeAllViews();
                row.contentHolder.addView(content);
            }
            row.menuHolder.removeAllViews();
            if (menuCreator != null) {
                final SwipeMenu menu = new SwipeMenu(getContext());
                menuCreator.create(menu, position);
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    SwipeMenuItem item = menu.getMenuItem(i);
                    TextView button = new TextView(getContext());
                    button.setGravity(Gravity.CENTER);
                    button.setText(item.getTitle());
                    button.setTextColor(item.getTitleColor());
                    button.setTextSize(item.getTitleSize());
                    if (item.getBackground() != null) {
                        button.setBackground(item.getBackground());
                    }
                    if (item.getIcon() != null) {
                        button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
                    }
                    final int index = i;
                    final RowLayout target = row;
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMenuItemClickListener != null) {
                                onMenuItemClickListener.onMenuItemClick(target.position, menu, index);
                            }
                            target.scrollTo(0, 0);
                            if (openRow == target) {
                                openRow = null;
                            }
                        }
                    });
                    row.menuHolder.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
                }
                menuCreator.invokeIntGetView(content, position);
            }
            return row;
        }
    }
}
