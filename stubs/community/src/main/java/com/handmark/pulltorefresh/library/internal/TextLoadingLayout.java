// Replacement of Android-PullToRefresh (com.handmark.pulltorefresh.library; not served), written from
// this program's callers: the loading layout a PullToRefreshBase uses by default, a text line telling
// the pull state.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;

public class TextLoadingLayout extends LoadingLayout {

    private TextView label;

    public TextLoadingLayout(Context context, Mode mode, Orientation scrollDirection) {
        super(context, mode, scrollDirection, null);
    }

    private TextView label() {
        if (label == null) {
            label = new TextView(getContext());
            label.setTextColor(Color.GRAY);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return label;
    }

    private String pullText() {
        return mMode == Mode.PULL_FROM_END ? "上拉加载更多" : "下拉刷新";
    }

    @Override
    protected int getDefaultDrawableResId() {
        return 0;
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
    }

    @Override
    protected void pullToRefreshImpl() {
        label().setText(pullText());
    }

    @Override
    protected void refreshingImpl() {
        label().setText(mMode == Mode.PULL_FROM_END ? "正在加载..." : "正在刷新...");
    }

    @Override
    protected void releaseToRefreshImpl() {
        label().setText("释放立即刷新");
    }

    @Override
    protected void resetImpl() {
        label().setText(pullText());
    }

    public CharSequence getText() {
        return label().getText();
    }
}
