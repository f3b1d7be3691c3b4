/*
 * Adds pull-up-to-load-more to a scrolling child. Once the first FrameLayout child can no longer
 * scroll down, an upward drag past the touch slop moves that child up and shows the inflated
 * footer: a loading ball, or a no-more text once loading has ended. Both touch callbacks pass the
 * finger position to updatePull, which sets isPulling and prepares the footer. onTouchEvent then
 * sets the translation, and on release it either snaps back through collapse or snaps open to the
 * trigger distance and calls the listener. While open, every touch is swallowed until collapse
 * runs, from finishLoadMore or from a runnable posted two seconds after the load request.
 */
package com.meta.box.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.meta.box.util.extension.CoroutineUtils;

import com.meta.box.databinding.ViewVideoLoadmoreBinding;

public final class VideoLoadMoreLayout extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Reference Y for the drag translation. updatePull sets it when a pull starts, and
     * onTouchEvent halves the finger's distance from it.
     */
    public float pullStartY;
    /**
     * Cached first FrameLayout child. It both decides interception through its scrollability and
     * is the view that gets translated; once set, it is never searched for again.
     */
    public View scrollChild;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Collapses the footer again if loading has not finished in time.
    public final Runnable collapseRunnable = () -> collapse();

    /**
     * Pointer the drag follows; -1 means none, and move events are then ignored in
     * onInterceptTouchEvent.
     */
    public int activePointerId = -1;
    public float touchDownY;
    public int touchSlop;

    /**
     * 100dp in pixels. It is the largest upward translation, the open position and the scale for
     * both snap durations; a third of it is the threshold to open.
     */
    public float triggerDistance;

    public OnLoadMoreListener loadMoreListener;
    /**
     * Only finishLoadMore changes this here, setting it to End. End shows the no-more text instead
     * of the ball and stops the layout from opening.
     */
    public LoadMoreStatus loadState = LoadMoreStatus.Complete;

    public boolean isPulling;
    /**
     * Becomes EXPANDED on a release past the threshold and stays so until collapse; while
     * EXPANDED, both touch callbacks return true.
     */
    public PullState expandState = PullState.COLLAPSED;

    public ViewVideoLoadmoreBinding binding;

    public VideoLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());
        binding = ViewVideoLoadmoreBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    /**
     * Picks the first direct child that is a FrameLayout. If there is none, scrollChild stays
     * null, so canScrollVertically falls back to this layout and translation is skipped.
     */
    public final void findScrollChild() {
        if (scrollChild != null) {
            return;
        }
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof FrameLayout) {
                scrollChild = child;
                break;
            }
        }
    }

    public enum PullState {
        EXPANDED,
        COLLAPSED
    }

    @Override
    public boolean canScrollVertically(int direction) {
        findScrollChild();
        Boolean canScroll = scrollChild == null ? null : scrollChild.canScrollVertically(direction);
        return canScroll == null ? super.canScrollVertically(direction) : canScroll;
    }

    public final void collapse() {
        View child = this.scrollChild;
        if (child == null) {
            return;
        }
        float translationY = Math.abs(child.getTranslationY());
        // Duration grows linearly with the current offset: with triggerDistance 300px, an offset
        // of -300 takes 200ms and -150 takes 100ms.
        float duration = translationY * 200 * 1.0f / triggerDistance;
        ObjectAnimator upAnimate = createTranslationAnimator(child, child.getTranslationY(), 0, (long) duration);
        upAnimate.start();
        expandState = PullState.COLLAPSED;
        if (binding != null && binding.smallBallLoadingView != null) {
            binding.smallBallLoadingView.end();
        }
        // Removing the runnable here means an explicit finishLoadMore also cancels the two-second
        // fallback.
        handler.removeCallbacks(collapseRunnable);
    }

    public final void finishLoadMore() {
        loadState = LoadMoreStatus.End;
        isPulling = false;
        collapse();
    }

    /**
     * If the lifted pointer is the active one, the other of the first two pointers takes over.
     * touchDownY is not reset, so the drag keeps measuring from the first finger's start.
     */
    public final void handlePointerUp(MotionEvent ev) {
        int pointerIndex = ev.getActionIndex();
        int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /**
     * Starts a pull at most once per gesture, when the finger is more than touchSlop away, upward
     * unless expanded. Example: touchSlop 24, touchDownY 1000 and currentY 970 give dy -30, so
     * pullStartY becomes 1024 and the footer is shown.
     */
    public final void updatePull(float currentY) {
        float dy = currentY - touchDownY;
        if (dy < 0 || expandState == PullState.EXPANDED) {
            if (Math.abs(dy) > touchSlop && !isPulling) {
                pullStartY = touchDownY + touchSlop;
                isPulling = true;
                if (binding != null) {
                    if (binding.tvNoMore != null) {
                        // Exactly one footer view is made visible: the no-more text once loading
                        // has ended, otherwise the animated ball.
                        CoroutineUtils.setVisible(binding.tvNoMore, loadState == LoadMoreStatus.End, false);
                    }
                    if (binding.smallBallLoadingView != null) {
                        CoroutineUtils.setVisible(binding.smallBallLoadingView, loadState == LoadMoreStatus.End ? false : true, false);
                    }
                    if (loadState != LoadMoreStatus.End && binding.smallBallLoadingView != null) {
                        binding.smallBallLoadingView.start();
                    }
                }
                handler.removeCallbacks(collapseRunnable);
            }
        }
    }

    public final ObjectAnimator createTranslationAnimator(View view, float fromValue, float toValue, long duration) {
        ObjectAnimator animate = ObjectAnimator.ofFloat(view, "translationY", fromValue, toValue);
        // A linear curve keeps the speed constant, since both durations are derived from distance.
        animate.setInterpolator(new LinearInterpolator());
        animate.setDuration(duration);
        return animate;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a listener the layout never intercepts, and all touches stay with the child.
        if (loadMoreListener == null) {
            return false;
        }
        findScrollChild();
        if (expandState == PullState.EXPANDED) {
            return true;
        }
        // canScrollVertically(1) asks whether the child can still scroll toward later content;
        // while it can, the gesture belongs to the child.
        if (!isEnabled() || canScrollVertically(1)) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                isPulling = false;

                int pDown = ev.findPointerIndex(activePointerId);
                if (pDown < 0) {
                    return false;
                }

                touchDownY = ev.getY(pDown);
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerId = activePointerId;
                if (pointerId == -1) {
                    return false;
                }
                int index = ev.findPointerIndex(pointerId);
                if (index < 0) {
                    return false;
                }
                updatePull(ev.getY(index));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
                isPulling = false;
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                isPulling = false;
                activePointerId = -1;
                break;
        }

        // Interception begins only after updatePull has seen an upward drag beyond the slop, so
        // taps and short moves still reach the child.
        return isPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (expandState == PullState.EXPANDED) {
            return true;
        }
        if (!isEnabled() || canScrollVertically(1)) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int p = event.findPointerIndex(activePointerId);
                if (p < 0) {
                    return false;
                }
                float currentY = event.getY(p);
                updatePull(currentY);

                if (isPulling) {
                    // Half the finger travel is applied. Continuing the example, currentY 970 with
                    // pullStartY 1024 gives -27; a value of zero or more returns false without
                    // moving the child.
                    float dy = (currentY - pullStartY) * 0.5f;
                    if (!(dy < 0)) {
                        return false;
                    }
                    // Stops ancestors from taking the gesture while the child is being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (scrollChild == null) {
                        return true;
                    }
                    // Clamped so the child never moves up by more than triggerDistance.
                    scrollChild.setTranslationY(Math.abs(dy) > triggerDistance ? -triggerDistance : dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                int p2 = event.findPointerIndex(activePointerId);
                if (p2 < 0) {
                    return false;
                }
                if (isPulling) {
                    isPulling = false;
                    if (loadState == LoadMoreStatus.End) {
                        collapse();
                    } else {
                        // Opening needs at least a third of the trigger distance: with
                        // triggerDistance 300px, offsets from -100 to -300 open, and smaller ones
                        // collapse.
                        boolean translationExpand = scrollChild != null && Math.abs(scrollChild.getTranslationY()) >= triggerDistance / 3;
                        if (translationExpand && loadState != LoadMoreStatus.End && expandState == PullState.COLLAPSED) {
                            if(scrollChild==null)return true;

                            float translationY = Math.abs(scrollChild.getTranslationY());
                            // Time scales with the distance still to travel: from -100 with
                            // triggerDistance 300, it is (1 - 100/300) * 200, about 133ms.
                            float restDistance = (1 - translationY * 1.0f / triggerDistance) * 200;
                            ObjectAnimator upAnimate = createTranslationAnimator(scrollChild, scrollChild.getTranslationY(), -triggerDistance, (long) restDistance);
                            upAnimate.start();
                            expandState = PullState.EXPANDED;
                            // When loadState is Loading, the listener is not called again and no
                            // collapse is scheduled.
                            if (loadState != LoadMoreStatus.Loading) {
                                if (loadMoreListener != null) {
                                    loadMoreListener.onLoadMore();
                                }
                                handler.removeCallbacks(collapseRunnable);
                                // Collapses after two seconds unless finishLoadMore or collapse
                                // has run first.
                                handler.postDelayed(collapseRunnable, 2000L);
                            }
                        } else {
                            collapse();
                        }
                    }
                }
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                isPulling = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                int pointerIndex = event.getActionIndex();
                if (pointerIndex < 0) {
                    return false;
                }
                // A newly pressed finger becomes the pointer the drag follows.
                activePointerId = event.getPointerId(pointerIndex);
            }
            break;
            case MotionEvent.ACTION_CANCEL:
                return false;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event);
                break;
        }
        return true;
    }

    /** Stops the pending collapse (the footer's screen is going away). */
    public final void destroy() {
        handler.removeCallbacks(collapseRunnable);
    }

    public final void setOnLoadmoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
