package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.ui.widget.FrescoImageView;
import com.ixnetor.community.util.UiTool;

/**
 * A gift sent in another room, announced to every room: a line with the gift (played from its
 * resource when it has one) crosses the screen under the top view and is removed at the end.
 */
public class GlobalGiftAnimationView extends LinearLayout {

    private static final long DURATION = 6000;

    private GlobalGiftAnimationView(Context context, BroadcastBean broadcastBean, String resource) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtil.dip2px(context, 6);
        setPadding(padding * 2, padding, padding * 2, padding);
        setBackgroundColor(0x99000000);
        if (!TextUtils.isEmpty(resource)) {
            FrescoImageView giftView = new FrescoImageView(context);
            giftView.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(UiTool.getSrcPic(resource)).setAutoPlayAnimations(true).build());
            int size = DensityUtil.dip2px(context, 36);
            addView(giftView, new LayoutParams(size, size));
        }
        TextView content = new TextView(context);
        content.setTextColor(Color.WHITE);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        content.setSingleLine();
        CharSequence text = broadcastBean.content != null ? broadcastBean.getColorfulString()
                : broadcastBean.info != null ? broadcastBean.info.content : null;
        content.setText(text);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Plays the announcement in the parent of the top view, just below it.
     */
    public static void startGlobalGiftAnimation(View liveContentTopView, BroadcastBean broadcastBean, String resource) {
        if (liveContentTopView == null || !(liveContentTopView.getParent() instanceof ViewGroup)) {
            return;
        }
        final ViewGroup parent = (ViewGroup) liveContentTopView.getParent();
        final GlobalGiftAnimationView animationView = new GlobalGiftAnimationView(parent.getContext(), broadcastBean, resource);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        params.topMargin = liveContentTopView.getBottom();
        parent.addView(animationView, params);
        int width = parent.getWidth();
        ObjectAnimator animator = ObjectAnimator.ofFloat(animationView, View.TRANSLATION_X, width, -width);
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(animationView);
            }
        });
        animator.start();
    }

    /**
     * Removes every announcement still running beside the given view.
     */
    public static void clear(View sibling) {
        if (sibling == null || !(sibling.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) sibling.getParent();
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child instanceof GlobalGiftAnimationView) {
                child.animate().cancel();
                parent.removeViewAt(i);
            }
        }
    }
}
