/*
 * Lets a horizontal swipe slide and fade a view out, then bring it back in the other anchor mode,
 * telling a listener when the mode flips. The owner feeds every touch event to handleTouchEvent.
 * On down it decides whether the touch began outside two lists. On move it drags and fades the
 * view that the listener's getAnimationView returns. On up or cancel it plays either the switch
 * animation or the snap-back, chosen by swipe speed or by how far the view was dragged. The
 * animationRunning flag, kept by a shared animator listener, makes touches be ignored while an
 * animation plays. In mode 1 only rightward drags count, and in mode -1 only leftward ones.
 */
package com.ixnetor.community.helper.live.room;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.ixnetor.community.R;

public class AnchorModeHelper {
    /**
     * startX of -1 means no move has been seen since the last up or cancel. movedDistance is the
     * raw-x offset from the first move event, positive to the right.
     */
    private float startX = -1, movedDistance = 0;
    /**
     * Set on the first ACTION_MOVE, not on ACTION_DOWN, so the swipe is timed from when dragging
     * actually starts.
     */
    private long downTime = 0;
    // toggles between 1 and -1 on each mode switch
    private int anchorMode = 1;
    /**
     * True from onAnimationStart to onAnimationEnd of animatorListener, and handleTouchEvent
     * returns at once while it is set.
     */
    private boolean animationRunning = false;

    private final int DEFAULT_DURATION=500;
    /**
     * False when the down landed inside one of the two lists, so the following move events leave
     * the view alone.
     */
    private boolean mIsTouchEffectiveArea = true;

    private AnchorModeSwitchListener listener;

    public AnchorModeHelper(AnchorModeSwitchListener listener) {
        this.listener = listener;
    }


    /**
     * Returns false on every path, so the caller keeps dispatching the event normally.
     */
    public boolean handleTouchEvent(MotionEvent ev,View parent) {
        if (animationRunning) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                movedDistance = 0;
                // A touch only counts if it lies in neither list. isInTargetViewArea reports a
                // miss for the viewer list when that list cannot scroll.
                mIsTouchEffectiveArea = !(isInTargetViewArea(ev, parent.findViewById(R.id.content_top).findViewById(R.id.recycler_view_viewer)) ||
                        isInTargetViewArea(ev, parent.findViewById(R.id.content_center).findViewById(R.id.recycler_family_member)));
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startX = -1;
                // Fast swipe check, for example a 300 px drag in 100 ms gives 3 px/ms, which is
                // above the threshold of 2, so mode 1 switches.
                long time = (System.currentTimeMillis() - downTime);
                if (time < 500) {
                    float velocityX = movedDistance / time;
                    if (scrollVelocityX(velocityX)) {
                        startChangeModeAnimation();
                        break;
                    }
                }
                // Otherwise the view switches only if it was dragged past half its width. For
                // example, with a width of 1080, a translation of 600 is more than 540, so the
                // mode switches.
                if(Math.abs(getParentView().getTranslationX())>getParentView().getWidth()/2) {
                    startChangeModeAnimation();
                }else {
                    startNon_changeAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsTouchEffectiveArea) {
                    break;
                }
                float mDistance = ev.getRawX();
                // The first move only records the origin and timestamp, and applies no
                // translation.
                if (startX == -1) {
                    startX = mDistance;
                    downTime = System.currentTimeMillis();
                } else {
                    movedDistance = mDistance - startX;
                    setMoveView(movedDistance);
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * The threshold is 2 px per millisecond, and its sign must match the direction the current
     * mode allows.
     */
    private boolean scrollVelocityX(float velocityX) {
        if (anchorMode != -1) {
            return velocityX > 2;
        } else {
            return velocityX < -2;
        }
    }

    private void startNon_changeAnimation() {
        // Skips the snap-back when the view was never dragged.
        if (Math.abs(movedDistance) <= 0 || animationRunning) {
            return;
        }
        Animator animator = getMoveBackAnimator();
        animator.addListener(animatorListener);
        animator.start();
    }

    private Animator getMoveBackAnimator() {
        // The duration scales with the alpha that was lost. At alpha 0.6 it is 500 × 0.4 = 200 ms,
        // and close to alpha 1 it is almost 0.
        int duration = (int) (DEFAULT_DURATION * (1-getParentView().getAlpha()));
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(getParentView(), "translationX", getParentView().getTranslationX(), 0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(getParentView(), "alpha", getParentView().getAlpha(), 1f);
        android.animation.AnimatorSet animator = new android.animation.AnimatorSet();
        animator.setInterpolator(new AccelerateInterpolator());
        animator.playTogether(alphaAnimator, translateAnimator);
        animator.setDuration(duration);
        return animator;
    }

    private void startChangeModeAnimation() {
        if (animationRunning) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        final Animator animatorPro = getMoveOutAnimator();
        Animator animatorPr = getNewModeDisplayAnimator();
        // The move-out runs first and the new-mode display follows 50 ms after it, because the set
        // plays them in sequence.
        animatorPr.setStartDelay(50);
        // The listener is on the whole set, so animationRunning stays true through both phases.
        animatorSet.addListener(animatorListener);
        animatorPro.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The mode flips and the listener is told when the move-out ends, while the view
                // is invisible and before the fade-in plays.
                anchorMode = anchorMode==-1?1:-1;
                listener.switchAnchorMode(anchorMode);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.playSequentially(animatorPro, animatorPr);
        animatorSet.start();
    }


    private Animator getMoveOutAnimator() {
        // The duration is proportional to the remaining alpha: alpha 0.5 gives 250 ms.
        int duration = (int) (DEFAULT_DURATION * getParentView().getAlpha());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(getParentView(), "alpha", getParentView().getAlpha(), 0f);
        // Pushes the view a full width off in the allowed drag direction, reading the mode before
        // it flips.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(getParentView(), "translationX", getParentView().getTranslationX(), anchorMode == -1 ?
                -getParentView().getWidth() : getParentView().getWidth());
        android.animation.AnimatorSet animator = new android.animation.AnimatorSet();
        animator.playTogether(alphaAnimator, translateAnimator);
        animator.setDuration(duration);
        return animator;
    }

    private View getParentView() {
        return listener.getAnimationView();
    }

    private void setMoveView(float movedDistance) {
        // Drags against the direction the mode allows are ignored.
        if (anchorMode != -1 && movedDistance < 0) {
            return;
        }

        if (anchorMode == -1 && movedDistance > 0) {
            return;
        }
        // Alpha falls linearly from 1 at no drag to 0 at the full width. For example, width 1000
        // and a drag of 250 give 0.75.
        float newParalpha = (getParentView().getWidth() - Math.abs(movedDistance)) / getParentView().getWidth();
        getParentView().setAlpha(newParalpha);
        getParentView().setTranslationX(movedDistance);
    }

    /**
     * Built before the move-out runs, so the fade-in starts from the negated drag offset. A view
     * dropped at +600 re-enters from -600.
     */
    private Animator getNewModeDisplayAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator alphaA = ObjectAnimator.ofFloat(getParentView(), "alpha", 0f, 1f);
        Animator translationX = ObjectAnimator.ofFloat(getParentView(), "translationX", -getParentView().getTranslationX(), 0f);
        animatorSet.setDuration(DEFAULT_DURATION);
        alphaA.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Clears the full-width translation that the move-out left on the view.
                getParentView().setTranslationX(0);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.playTogether(alphaA, translationX);
        return animatorSet;
    }

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            animationRunning = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            animationRunning = false;
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };



    /**
     * Hit-tests the raw touch point against the view's bounds on screen. The family list counts as
     * hit whenever it is visible, wherever the touch was. The viewer list counts as a miss when
     * its first and last items are both fully visible or it has fewer than two children.
     */
    private boolean isInTargetViewArea(MotionEvent ev, View view) {
        boolean isIn;
        if (view == null) {
            isIn = false;
        } else if (view.getId() == R.id.recycler_family_member) {
            isIn = view.getVisibility() == View.VISIBLE;
        } else {
            if (view instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) view;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if ((linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getChildCount() - 1) || linearLayoutManager.getChildCount() < 2) {
                    return false;
                }
            }
            int[] loaction = new int[2];
            view.getLocationOnScreen(loaction);
            Rect rect = new Rect();
            view.getDrawingRect(rect);
            // The left and top come from the screen position, and the right and bottom are shifted
            // by it, so the rectangle is compared against getRawX and getRawY.
            rect.left = loaction[0];
            rect.top = loaction[1];
            rect.right += loaction[0];
            rect.bottom += loaction[1];
            isIn = rect.contains((int) ev.getRawX(), (int) ev.getRawY());
        }
        return isIn;
    }

    /**
     * switchAnchorMode receives the new mode, 1 or -1. getAnimationView is called on every use,
     * not cached.
     */
    public interface  AnchorModeSwitchListener{
        void switchAnchorMode(int animationMode);
        View getAnimationView();
    }
}
