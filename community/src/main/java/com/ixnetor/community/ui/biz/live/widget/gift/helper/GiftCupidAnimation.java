/*
 * Plays a cupid gift effect on the shared surface view as a chain of animations run by the state
 * field. When the user bar appears, the cupid is built, its wings start an endless scale loop, and
 * it slides from the bottom to the centre under a shader decorator. Each listened animation that
 * ends calls onAnimationEnd, which reads state, sets the next state and queues the next step. The
 * cupid flies to the upper right while tilting, draws the bow, shoots an arrow toward the upper
 * left, releases hearts, leaves upward, fades the hearts and finally hides.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.surface_animation.animations.AlphaAnimation;
import com.ixnetor.community.surface_animation.animations.Animation;
import com.ixnetor.community.surface_animation.animations.AnimationListener;
import com.ixnetor.community.surface_animation.animations.AnimationSet;
import com.ixnetor.community.surface_animation.animations.AnimationUpdateListener;
import com.ixnetor.community.surface_animation.animations.GiftAnimation;
import com.ixnetor.community.surface_animation.animations.NopAnimation;
import com.ixnetor.community.surface_animation.animations.RotateAnimation;
import com.ixnetor.community.surface_animation.animations.ScaleAnimation;
import com.ixnetor.community.surface_animation.animations.TranslateAnimation;
import com.ixnetor.community.surface_animation.animations.ValueAnimation;
import com.ixnetor.community.surface_animation.base.BitmapSprite;
import com.ixnetor.community.surface_animation.decorator.ShaderDecorator;
import com.ixnetor.community.ui.biz.live.widget.gift.object.cupid.Cupid;
import com.ixnetor.community.ui.biz.live.widget.gift.utils.HeartGenerator;

public class GiftCupidAnimation extends GiftAnimation implements AnimationListener {
    private Cupid cupid;
    /**
     * Current step of the chain; steps run in the order 0, 2, 3, 4, 1, 5, 6, so the numbers do not
     * follow the on-screen order.
     */
    private int state = 0;
    /**
     * Status bar height plus 8dp; used as the y the cupid flies toward and as the arrow's target
     * y.
     */
    private int topMargin;
    /**
     * Free-flying arrow, created in step 3 and removed from the surface in step 4.
     */
    private BitmapSprite arrow;
    /**
     * Created in step 4; step 5 calls it, so step 5 relies on step 4 having run first.
     */
    private HeartGenerator heartGenerator;

    public GiftCupidAnimation(ViewGroup activity) {
        super(activity, AnimationBitmapLurCache.getInstance());
        topMargin = SystemTool.getStatusBarHeight(YzApplication.context) + DensityUtil.dip2px(YzApplication
                .context, 8);
    }

    private void initCupid() {
        Rect rect = getUserBarBounds();
        cupid = new Cupid();
        // Centres the cupid horizontally, with integer division; e.g. canvas 1080 and cupid 300
        // give x 390.
        cupid.setStartX((canvasWidth - cupid.getWidth()) / 2);
        cupid.setStartY(rect.top);

        // Only the wings sprite is scaled, not the whole cupid.
        ScaleAnimation s = new ScaleAnimation(cupid.getWingsSprite(), 1.0F, 1.0F, .7F,
                1.0F);
        s.setFrames(getFrames(300));
        // Repeat count -1 with no listener keeps this loop out of the state chain, so it never
        // moves state.
        s.setRepeatCount(-1);
        worldSurfaceView.addSurfaceAnimation(s);
    }

    @Override
    protected void onUserBarShown() {
        // Must run first, since every later line here reads cupid.
        initCupid();
        Animation translateAnimation = getCommonBottomToCenterAnimation(cupid);
        translateAnimation.setFrames(getFrames(300));
        // This listener starts the chain: its end triggers step 0.
        translateAnimation.setListener(this);
        ShaderDecorator shaderDecorator = new ShaderDecorator(cupid, canvasWidth, canvasHeight);
        shaderDecorator.setOffsetY(-getUserBarBounds().height());
        cupid.setDecorator(shaderDecorator);
        worldSurfaceView.addSprites(cupid);
        worldSurfaceView.addSurfaceAnimation(translateAnimation);
        // Started only after the sprite and its animation are added.
        worldSurfaceView.start();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (state) {
            case 0:
                // 小天使从底部出现，移动至最右侧
                state = 2;
                // Target x keeps a 20px gap to the right edge, e.g. 1080 - 300 - 20 = 760; target
                // y is 25dp below topMargin.
                TranslateAnimation c = new TranslateAnimation(cupid, cupid.getLeft(), cupid.getTop(), canvasWidth - cupid.getWidth() - 20, topMargin + DensityUtil.dip2px(25));
                // Tilts the cupid 0 to 35 around the bow pivot; both parts use 700ms of frames so
                // they end together.
                RotateAnimation r = new RotateAnimation(cupid, 0, 35, cupid.getBowSpriteSet().getRotatePivotX(), cupid.getBowSpriteSet().getRotatePivotY());
                c.setFrames(getFrames(700));
                r.setFrames(getFrames(700));
                AnimationSet animationSet = new AnimationSet();
                animationSet.playTogether(c, r);
                // The listener is on the set, so the next step starts once both parts end.
                animationSet.setListener(this);
                worldSurfaceView.addSurfaceAnimation(animationSet);
                break;
            case 1:
                // 离开 从右上角消失
                state = 5;
                TranslateAnimation t1 = new TranslateAnimation(cupid, cupid.getLeft(), cupid.getTop(), cupid.getLeft
                        (), -cupid.getHeight() - cupid.getTop());
                t1.setFrames(getFrames(400));
                // The listener sits on this pause, not on the set, so step 5 starts 1000ms after
                // the 400ms exit ends.
                NopAnimation nopAnimation = new NopAnimation();
                nopAnimation.setFrames(getFrames(1000));
                nopAnimation.setListener(this);
                AnimationSet animationSet1 = new AnimationSet();
                animationSet1.playSequencial(t1, nopAnimation);
                worldSurfaceView.addSurfaceAnimation(animationSet1);
                break;
            case 2:
                // 右侧
                state = 3;
                // Pulls the bow from -28 to -32 degrees over 300ms; the true flag is passed on
                // each update.
                ValueAnimation valueAnimation = new ValueAnimation(-28, -32);
                valueAnimation.setFrames(getFrames(300));
                valueAnimation.setAnimationUpdateListener(new AnimationUpdateListener() {
                    @Override
                    public void onUpdate(ValueAnimation animation) {
                        cupid.updateBowCurrentDegree(animation.getCurrent(), true);
                    }
                });
                NopAnimation nopAnimation1 = new NopAnimation();
                // Holds the drawn bow 300ms before the shot in step 3.
                nopAnimation1.setFrames(getFrames(300));
                AnimationSet animationSet2 = new AnimationSet();
                animationSet2.playSequencial(valueAnimation, nopAnimation1);
                animationSet2.setListener(this);
                worldSurfaceView.addSurfaceAnimation(animationSet2);
                break;
            case 3:
                state = 4;
                // The arrow starts 10% of the way from its bow position toward its target; e.g. an
                // absolute left of 700 and a target of 24 give offset 67.6 and start x 632.4.
                final float arrowFirstOffsetRatio = .1F;
                float arrowOffsetX = (cupid.getArrowSprite().getLeft() + cupid.getLeft() - DensityUtil.dip2px(8)) *
                        arrowFirstOffsetRatio;
                float arrowOffsetY = (cupid.getArrowSprite().getTop() + cupid.getTop() - topMargin) *
                        arrowFirstOffsetRatio;
                arrow = new BitmapSprite(cupid.getArrowSprite().getLeft() + cupid.getLeft() - arrowOffsetX, cupid
                        .getTop() + cupid.getArrowSprite().getTop() - arrowOffsetY);
                arrow.setRotate(25);
                // Converts the bow pivot into the arrow's own coordinates by subtracting the arrow
                // sprite's offset inside the cupid.
                arrow.setRotatePivotX((int) (cupid.getBowSpriteSet().getRotatePivotX() - cupid.getArrowSprite()
                        .getLeft()));
                arrow.setRotatePivotY((int) (cupid.getBowSpriteSet().getRotatePivotY() - cupid.getArrowSprite()
                        .getTop()));
                arrow.addBitmapPath("gift_effect/cupid/icon_cupid_arrow.png");
                // Flies to (8dp, topMargin) in 80ms, then fades over 100ms.
                TranslateAnimation t = new TranslateAnimation(arrow, arrow.getLeft(), arrow.getTop(), DensityUtil
                        .dip2px(8), topMargin);
                t.setFrames(getFrames(80));
                AlphaAnimation alphaAnimation = new AlphaAnimation(arrow, arrow.getAlpha(), 0);
                alphaAnimation.setFrames(getFrames(100));
                AnimationSet animationSet3 = new AnimationSet();
                animationSet3.playSequencial(t, alphaAnimation);
                // Only this set has a listener; the bow spring-back below does not move state.
                animationSet3.setListener(this);

                // Snaps the bow back from -32 to 0 in 50ms, with the false flag.
                ValueAnimation valueAnimation1 = new ValueAnimation(-32, 0);
                valueAnimation1.setAnimationUpdateListener(new AnimationUpdateListener() {
                    @Override
                    public void onUpdate(ValueAnimation animation) {
                        cupid.updateBowCurrentDegree(animation.getCurrent(), false);
                    }
                });
                valueAnimation1.setFrames(getFrames(50));
                // The arrow is taken off the cupid before the free copy is added, so it is not
                // drawn twice.
                cupid.removeArrowSprite();
                worldSurfaceView.addSprites(arrow);
                worldSurfaceView.addSurfaceAnimation(animationSet3);
                worldSurfaceView.addSurfaceAnimation(valueAnimation1);
                break;
            case 4:
                state = 1;
                // Drops the arrow, which has faded to zero alpha by now.
                worldSurfaceView.removeSprite(arrow);
                // 添加放爱心的动画
                heartGenerator = new HeartGenerator(canvasWidth, canvasHeight);
                // Hearts now come from the particle generator; a 700ms pause follows before step 1
                // sends the cupid away.
                worldSurfaceView.setParticalesGenerator(heartGenerator);
                NopAnimation nopAnimation2 = new NopAnimation();
                nopAnimation2.setFrames(getFrames(700));
                nopAnimation2.setListener(this);
                worldSurfaceView.addSurfaceAnimation(nopAnimation2);
                break;
            case 5:
                state = 6;
                // Hearts start fading, followed by a 500ms pause before the final step.
                heartGenerator.setStartChangeAlpha(true);
                NopAnimation nopAnimation3 = new NopAnimation();
                nopAnimation3.setFrames(getFrames(500));
                nopAnimation3.setListener(this);
                worldSurfaceView.addSurfaceAnimation(nopAnimation3);// 消失动画
                break;
            case 6:
                // Ends the effect after the hearts have had 500ms to fade.
                hide();
                break;
        }
    }

    /**
     * Returns false; this effect draws through worldSurfaceView.
     */
    @Override
    public boolean noSurfaceViewGift() {
        return false;
    }
}
