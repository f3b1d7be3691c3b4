package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of children of which at most one is selected. A click on a child selects it (and
 * unselects the one before) or, when it is already selected, unselects it; each change is told
 * to the OnSelectedListener with the child and its new state. cancelSelected() unselects quietly.
 */
public class SelectableLayout extends LinearLayout {

    private OnSelectedListener mOnSelectedListener;
    private View mSelectedView;

    public interface OnSelectedListener {
        void onSelected(View view, boolean selected);
    }

    public SelectableLayout(Context context) {
        super(context);
    }

    public SelectableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    public void cancelSelected() {
        if (mSelectedView != null) {
            mSelectedView.setSelected(false);
            mSelectedView = null;
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(mChildClickListener);
    }

    private final OnClickListener mChildClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mSelectedView) {
                v.setSelected(false);
                mSelectedView = null;
                notifySelected(v, false);
            } else {
                if (mSelectedView != null) {
                    mSelectedView.setSelected(false);
                }
                v.setSelected(true);
                mSelectedView = v;
                notifySelected(v, true);
            }
        }
    };

    private void notifySelected(View view, boolean selected) {
        if (mOnSelectedListener != null) {
            mOnSelectedListener.onSelected(view, selected);
        }
    }
}
