// Replacement of Android-PullToRefresh's internal.LoadingLayout (com.handmark.pulltorefresh.library;
// this program's copy of the library is not in the tree and no registry serves it), written from this
// program's callers (its CustomLoadingLayout): the header/footer a PullToRefreshBase shows while
// pulled, with three image views (pull image, result image, refreshing image) a subclass animates in
// its *Impl steps.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;

public abstract class LoadingLayout extends FrameLayout {

    protected final ImageView mHeaderImage;
    protected final ImageView mHeaderText;
    protected final ImageView mPullRefreshing;
    protected final Mode mMode;
    protected final Orientation mScrollDirection;

    public LoadingLayout(Context context, final Mode mode, final Orientation scrollDirection, TypedArray attrs) {
        super(context);
        mMode = mode;
        mScrollDirection = scrollDirection;
        mHeaderImage = new ImageView(context);
        mHeaderText = new ImageView(context);
        mPullRefreshing = new ImageView(context);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mHeaderImage, new LayoutParams(center));
        addView(mHeaderText, new LayoutParams(center));
        addView(mPullRefreshing, new LayoutParams(center));
        int resId = getDefaultDrawableResId();
        if (resId != 0) {
            setLoadingDrawable(context.getResources().getDrawable(resId));
        }
        reset();
    }

    public final void setLoadingDrawable(Drawable imageDrawable) {
        mHeaderImage.setImageDrawable(imageDrawable);
        onLoadingDrawableSet(imageDrawable);
    }

    /** scaleOfLayout: pulled distance / this layout's size. */
    public final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    public final void pullToRefresh() {
        pullToRefreshImpl();
    }

    public final void releaseToRefresh() {
        releaseToRefreshImpl();
    }

    public final void refreshing() {
        refreshingImpl();
    }

    public final void reset() {
        resetImpl();
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void resetImpl();
}
