/*
 * Builds and plays a surface-drawn gift scene in which a plate, five greens, nine back beans, a
 * pig and seven front beans drop from above the canvas onto a spot above the user bar, then fire,
 * a cooked-pig shine and a disappear animation follow. onUserBarShown creates every sprite,
 * positions it relative to the centred plate and registers one combined entry animation whose end
 * calls onAnimationEnd. From there the int field state drives a four-step chain: each step's
 * NopAnimation or disappear animation reports back to onAnimationEnd, which advances state, until
 * hide() is called.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.surface_animation.animations.Animation;
import com.ixnetor.community.surface_animation.animations.AnimationListener;
import com.ixnetor.community.surface_animation.animations.AnimationSet;
import com.ixnetor.community.surface_animation.animations.FrameAnimation;
import com.ixnetor.community.surface_animation.animations.GiftAnimation;
import com.ixnetor.community.surface_animation.animations.NopAnimation;
import com.ixnetor.community.surface_animation.animations.ScaleAnimation;
import com.ixnetor.community.surface_animation.animations.TranslateAnimation;
import com.ixnetor.community.surface_animation.base.BitmapSprite;
import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.surface_animation.base.SpriteSet;
import com.ixnetor.community.ui.biz.live.widget.gift.utils.GiftDirUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own AnimationListener, so every animation given `this` as listener re-enters the
 * state switch in onAnimationEnd; a listener on any other animation would advance the sequence
 * early.
 */
public class GiftPigAnimation extends GiftAnimation implements AnimationListener {

    /**
     * Asset paths are built once at class load from GiftDirUtils.getPigDir(); PIG_COOKED later
     * replaces PIG on the same body sprite.
     */
    private static final String PIG = GiftDirUtils.getPigDir() + "icon_gift_pig.png";
    private static final String PIG_COOKED = GiftDirUtils.getPigDir() + "icon_gift_pig_cooked.png";
    private static final String PLATE = GiftDirUtils.getPigDir() + "icon_gift_pig_plate.png";
    /**
     * Sprite fields stay null until onUserBarShown runs, and onAnimationEnd relies on them having
     * been created there.
     */
    private BitmapSprite plate;
    private BitmapSprite[] greens;
    private BitmapSprite[] backBeans;
    private SpriteSet pig;
    private BitmapSprite pigBody;
    private BitmapSprite[] frontBeans;
    private BitmapSprite fire;

    /**
     * Step counter for onAnimationEnd: 0 is the entry animation ending, 1 the fire timer, 2 the
     * shine timer, 3 the disappear animation.
     */
    private int state = 0;

    //绿色材料
    private static final float[] greenXRatio = new float[5];
    /**
     * Y ratios are fractions of the plate height and give each green's centre relative to the
     * plate's resting top.
     */
    private static final float[] greenYRatio = new float[5];

    static {
        //相对盘子宽高的比例
        greenXRatio[0] = 0.3174274f;
        // X ratios place a sprite's centre as plate.getLeft() + plateWidth * ratio - spriteWidth /
        // 2; e.g. plate width 200 and ratio 0.3174274 put the green's centre about 63.5 px right
        // of the plate's left edge.
        greenXRatio[1] = 0.60580915f;
        greenXRatio[2] = 0.2614108f;
        greenXRatio[3] = 0.7385892f;
        greenXRatio[4] = 0.5435685f;

        greenYRatio[0] = 0.275f;
        greenYRatio[1] = 0.225f;
        greenYRatio[2] = 0.54f;
        greenYRatio[3] = 0.485f;
        greenYRatio[4] = 0.63f;
    }

    //豆豆位置坐标
    private static final float[] backBeanXRatio = new float[9];
    /**
     * Back-bean Y ratios, like the greens, give the bean's centre as a fraction of plate height
     * below the plate's resting top.
     */
    private static final float[] backBeanYRatio = new float[9];
    /**
     * Values are passed unchanged to setRotate for each bean of the matching index.
     */
    private static final float[] backBeanRotate = new float[9];
    private static final float[] frontBeanRotate = new float[7];
    private static final float[] frontBeanXRatio = new float[7];
    private static final float[] frontBeanYRatio = new float[7];

    /**
     * Each entry picks which bean image GiftDirUtils.getPigBean loads, so several beans share one
     * of four variants (0 to 3).
     */
    private static final int[] backBeanIndices = new int[9];
    private static final int[] frontBeanIndices = new int[7];

    static {
        backBeanXRatio[0] = 0.20746888f;
        backBeanXRatio[1] = 0.114107884f;
        backBeanXRatio[2] = 0.37551868f;
        backBeanXRatio[3] = 0.5560166f;
        backBeanXRatio[4] = 0.47717842f;
        backBeanXRatio[5] = 0.6887967f;
        backBeanXRatio[6] = 0.65352696f;
        backBeanXRatio[7] = 0.7406639f;
        backBeanXRatio[8] = 0.87344396f;

        backBeanYRatio[0] = 0.265f;
        backBeanYRatio[1] = 0.455f;
        backBeanYRatio[2] = 0.38f;
        backBeanYRatio[3] = 0.425f;
        backBeanYRatio[4] = 0.56f;
        backBeanYRatio[5] = 0.28f;
        backBeanYRatio[6] = 0.445f;
        backBeanYRatio[7] = 0.565f;
        backBeanYRatio[8] = 0.47f;

        backBeanRotate[0] = 0f;
        backBeanRotate[1] = 40f;
        backBeanRotate[2] = 0f;
        backBeanRotate[3] = 0f;
        backBeanRotate[4] = -45f;
        backBeanRotate[5] = 0f;
        backBeanRotate[6] = -180f;
        backBeanRotate[7] = 30f;
        backBeanRotate[8] = 90f;

        frontBeanXRatio[0] = 0.1307054f;
        frontBeanXRatio[1] = 0.26970956f;
        frontBeanXRatio[2] = 0.30290458f;
        frontBeanXRatio[3] = 0.48755187f;
        frontBeanXRatio[4] = 0.6141079f;
        frontBeanXRatio[5] = 0.72821575f;
        frontBeanXRatio[6] = 0.91493773f;

        frontBeanYRatio[0] = 0.6f;
        frontBeanYRatio[1] = 0.56f;
        frontBeanYRatio[2] = 0.785f;
        frontBeanYRatio[3] = 0.64f;
        frontBeanYRatio[4] = 0.63f;
        frontBeanYRatio[5] = 0.71f;
        frontBeanYRatio[6] = 0.435f;

        frontBeanRotate[0] = -180f;
        frontBeanRotate[1] = 10f;
        frontBeanRotate[2] = -90f;
        frontBeanRotate[3] = -45f;
        frontBeanRotate[4] = -180f;
        frontBeanRotate[5] = -180;
        frontBeanRotate[6] = 45f;

        backBeanIndices[0] = 1;
        backBeanIndices[1] = 3;
        backBeanIndices[2] = 0;
        backBeanIndices[3] = 1;
        backBeanIndices[4] = 1;
        backBeanIndices[5] = 2;
        backBeanIndices[6] = 3;
        backBeanIndices[7] = 1;
        backBeanIndices[8] = 2;

        frontBeanIndices[0] = 3;
        frontBeanIndices[1] = 2;
        frontBeanIndices[2] = 1;
        frontBeanIndices[3] = 3;
        frontBeanIndices[4] = 0;
        frontBeanIndices[5] = 3;
        frontBeanIndices[6] = 3;
    }

    /**
     * Hands the shared AnimationBitmapLurCache instance to GiftAnimation, so bitmaps loaded by
     * path go through that one cache.
     */
    public GiftPigAnimation(ViewGroup activity) {
        super(activity, AnimationBitmapLurCache.getInstance());
    }

    @Override
    protected void onUserBarShown() {
        // Every sprite starts at minus its own height, just above the canvas top, so each can fall
        // straight down along its start X.
        Rect userbarRect = getUserBarBounds();
        plate = new BitmapSprite();
        plate.addBitmapPath(PLATE);
        plate.setStartX((canvasWidth - plate.getWidth()) / 2);
        plate.setStartY(-plate.getHeight());
        // The plate comes to rest with its bottom 100 px above the user bar's top edge; every
        // other sprite's target Y is derived from this value.
        int plateDestY = userbarRect.top - plate.getHeight() - 100;

        greens = new BitmapSprite[5];
        for (int i = 0; i < 5; i++) {
            final BitmapSprite green = new BitmapSprite();
            green.addBitmapPath(GiftDirUtils.getPigGreen(i));
            // Depends on plate's start X being set first, since getLeft() is read here to place
            // greens on the plate.
            green.setStartX(plate.getLeft() + plate.getWidth() * greenXRatio[i] - green.getWidth() / 2);
            green.setStartY(-green.getHeight());
            greens[i] = green;
        }
        //背后的豆子
        backBeans = new BitmapSprite[9];
        for (int i = 0; i < 9; i++) {
            final BitmapSprite bean = new BitmapSprite();
            final int beanIndex = backBeanIndices[i];
            bean.addBitmapPath(GiftDirUtils.getPigBean(beanIndex));
            bean.setStartX(plate.getLeft() + plate.getWidth() * backBeanXRatio[i] - bean.getWidth() / 2);
            bean.setStartY(-bean.getHeight());
            bean.setRotate(backBeanRotate[i]);
            backBeans[i] = bean;
        }

        //猪
        pig = new SpriteSet();
        pigBody = new BitmapSprite();
        pigBody.addBitmapPath(PIG);
        pig.addSprite(pigBody);
        // The set takes the body's size so the pig can be centred and its scale pivot set from
        // these dimensions.
        pig.setWidth(pigBody.getWidth());
        pig.setHeight(pigBody.getHeight());
        pig.setStartX((canvasWidth - pig.getWidth()) / 2);
        pig.setStartY(-pig.getHeight());

        //前面的豆子
        frontBeans = new BitmapSprite[7];
        for (int i = 0; i < 7; i++) {
            final BitmapSprite bean = new BitmapSprite();
            final int beanIndex = frontBeanIndices[i];
            bean.addBitmapPath(GiftDirUtils.getPigBean(beanIndex));
            bean.setStartX(plate.getLeft() + plate.getWidth() * frontBeanXRatio[i] - bean.getWidth() / 2);
            bean.setStartY(-bean.getHeight());
            bean.setRotate(frontBeanRotate[i]);
            frontBeans[i] = bean;
        }

        //动画
        final Animation animation = initAnimations(plateDestY);
        // Only the combined entry animation reports to this class, so its end is the state 0 step
        // of onAnimationEnd.
        animation.setListener(this);

        // Sprites are added back to front, matching the comments above: back beans before the pig
        // and front beans after it.
        worldSurfaceView.addSprites(plate);
        worldSurfaceView.addSprites(greens);
        worldSurfaceView.addSprites(backBeans);
        worldSurfaceView.addSprites(pig);
        worldSurfaceView.addSprites(frontBeans);

        worldSurfaceView.addSurfaceAnimation(animation);

        worldSurfaceView.start();
    }

    /**
     * Returns one AnimationSet whose children all run in parallel; staggering comes only from
     * per-item delays of getFrames(166) times a running counter.
     */
    private Animation initAnimations(int plateDestY) {
        AnimationSet animationSet = new AnimationSet();
        final TranslateAnimation t1 = new TranslateAnimation(plate, plate.getStartX(), plate.getStartY(), plate.getStartX
                (), plateDestY);
        t1.setInterpolator(new AccelerateInterpolator());
        // The plate has no delay, so it always falls first, over getFrames(250).
        t1.setFrames(getFrames(250));
        animationSet.playTogether(t1);
        //材料
        int delayCount = 1;
        // delayCount traces 1 to 6 after the greens (delays 1 to 5) and 6 to 15 after the back
        // beans (delays 6 to 14), because batchCreateAnimation returns how many objects it
        // scheduled.
        delayCount += batchCreateAnimation(greens, animationSet, delayCount, plateDestY, greenYRatio);
        delayCount += batchCreateAnimation(backBeans, animationSet, delayCount, plateDestY, backBeanYRatio);
        //前面的豆子
        animationSet.playTogether(getFrontBeansAnimation(plateDestY, delayCount));
        // The front beans took delays 15 to 21 inside getFrontBeansAnimation, whose counter is
        // local, so the total is added here, giving 22.
        delayCount += frontBeans.length;

        //猪
        animationSet.playTogether(getPigAnimation(plateDestY, delayCount++));
        return animationSet;
    }

    private Animation getPigAnimation(int plateDestY, int delayCount) {
        final AnimationSet animationSet = new AnimationSet();

        // The pig's top rests 35% of the plate height above the plate's top, so the body overlaps
        // the plate instead of sitting below it.
        TranslateAnimation t = new TranslateAnimation(pig, pig.getStartX(), pig.getStartY(), pig.getStartX(), plateDestY
                + plate.getHeight
                () * -0.35f);
        // The post-increment has no effect beyond this line; only the value 22 passed in is used.
        t.setDelay(getFrames(166) * delayCount++);
        t.setFrames(getFrames(250));
        t.setInterpolator(new AccelerateInterpolator());

        // The second and fourth arguments chain 1 → 0.9 → 1.1 → 0.95 → 1.05 → 1 across s1 to s5
        // while the others stay at 1, giving a damped squash after landing, 125 ms-worth of frames
        // per step.
        ScaleAnimation s1 = new ScaleAnimation(pig, 1f, 1f, 1f, 0.9f);
        s1.setFrames(getFrames(125));
        s1.setInterpolator(new AccelerateDecelerateInterpolator());
        ScaleAnimation s2 = new ScaleAnimation(pig, 1f, 0.9f, 1f, 1.1f);
        s2.setFrames(getFrames(125));
        s2.setInterpolator(new AccelerateDecelerateInterpolator());
        ScaleAnimation s3 = new ScaleAnimation(pig, 1f, 1.1f, 1f, 0.95f);
        s3.setFrames(getFrames(125));
        s3.setInterpolator(new AccelerateDecelerateInterpolator());
        ScaleAnimation s4 = new ScaleAnimation(pig, 1f, 0.95f, 1f, 1.05f);
        s4.setFrames(getFrames(125));
        s4.setInterpolator(new AccelerateDecelerateInterpolator());
        ScaleAnimation s5 = new ScaleAnimation(pig, 1f, 1.05f, 1f, 1f);
        s5.setFrames(getFrames(125));
        s5.setInterpolator(new AccelerateDecelerateInterpolator());
        // Sequential play makes the scale bounce start only after the drop finishes, including its
        // delay.
        animationSet.playSequencial(t, s1, s2, s3, s4, s5);
        // Pivot at the horizontal middle and the bottom edge, so scaling happens around the point
        // where the pig meets the plate.
        pig.setScalePivotX(pig.getWidth() / 2);
        pig.setScalePivotY(pig.getHeight());
        return animationSet;
    }

    /**
     * Each front bean drops with its own staggered delay, then bounces twice, first by 5 dp and
     * then by 3 dp, all beans sharing one parallel set.
     */
    private Animation getFrontBeansAnimation(int plateDestY, int delayCount) {
        final int offset1 = DensityUtil.dip2px(5);
        final int offset2 = DensityUtil.dip2px(3);
        final AnimationSet animationSet = new AnimationSet();
        for (int i = 0; i < frontBeans.length; i++) {
            AnimationSet a = new AnimationSet();
            // Unlike batchCreateAnimation, no half-height is subtracted here, so the ratio places
            // the bean's top rather than its centre.
            float destTop = plateDestY + plate.getHeight() * frontBeanYRatio[i];
            //从上往下坠落
            TranslateAnimation t = new TranslateAnimation(frontBeans[i], frontBeans[i].getStartX(), frontBeans[i]
                    .getStartY(), frontBeans[i].getStartX(), destTop);
            t.setDelay(getFrames(166) * delayCount++);
            t.setFrames(getFrames(250));
            t.setInterpolator(new AccelerateInterpolator());
            //跳起
            TranslateAnimation t1 = new TranslateAnimation(frontBeans[i], frontBeans[i].getStartX(), destTop, frontBeans[i]
                    .getStartX(), destTop - offset1);
            t1.setFrames(getFrames(125));
            t1.setInterpolator(new DecelerateInterpolator());
            //落回
            TranslateAnimation t2 = new TranslateAnimation(frontBeans[i], frontBeans[i].getStartX(), destTop - offset1,
                    frontBeans[i].getStartX(), destTop);
            t2.setFrames(getFrames(125));
            t2.setInterpolator(new AccelerateInterpolator());
            //跳起
            TranslateAnimation t3 = new TranslateAnimation(frontBeans[i], frontBeans[i].getStartX(), destTop, frontBeans[i]
                    .getStartX(), destTop - offset2);
            t3.setFrames(getFrames(125));
            t3.setInterpolator(new DecelerateInterpolator());
            //落回
            TranslateAnimation t4 = new TranslateAnimation(frontBeans[i], frontBeans[i].getStartX(), destTop - offset2,
                    frontBeans[i].getStartX(), destTop);
            t4.setFrames(getFrames(125));
            t4.setInterpolator(new AccelerateInterpolator());
            // Only the drop carries a delay; the four bounce steps follow it in order for the same
            // bean.
            a.playSequencial(t, t1, t2, t3, t4);
            animationSet.playTogether(a);
        }
        return animationSet;
    }

    /**
     * The offset parameter receives plateDestY; delay is a local copy, so the caller must add the
     * returned count to keep its own counter in step.
     */
    private int batchCreateAnimation(DObject[] objects, AnimationSet animationSet, int delay, int offset, float[]
            ratios) {
        int i = 0;
        for (i = 0; i < objects.length; i++) {
            final TranslateAnimation t = new TranslateAnimation(objects[i], objects[i].getStartX(), objects[i].getStartY
                    (), objects[i].getStartX(), offset + plate.getHeight() * ratios[i] - objects[i].getHeight() / 2);
            // Post-increment gives consecutive objects consecutive delay slots, starting from the
            // value passed in.
            t.setDelay(getFrames(166) * delay++);
            t.setFrames(getFrames(250));
            t.setInterpolator(new AccelerateInterpolator());
            animationSet.playTogether(t);
        }
        // After the loop i equals objects.length, so an empty array returns 0 and adds no delay.
        return i;
    }

    @Override
    public boolean noSurfaceViewGift() {
        // Returns false, matching that this gift renders through worldSurfaceView.
        return false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each case sets state before scheduling its next listening animation, so the callback
        // from that animation runs the following case.
        switch (state) {
            case 0: {
                //燃烧
                state = 1;
                // Fire is a sprite built from eight frames, created only when this step runs,
                // after the entry animation.
                fire = new BitmapSprite();
                for (int i = 0; i < 8; i++) {
                    fire.addBitmapPath(GiftDirUtils.getPigFire(i));
                }
                fire.setStartX((canvasWidth - fire.getWidth()) / 2);
                // The fire's bottom sits 10 dp below the plate's bottom edge, so the flames
                // overlap the plate.
                fire.setStartY(plate.getBottom() - fire.getHeight() + DensityUtil.dip2px(10));
                fire.setScalePivotX(fire.getWidth() / 2);
                // The pivot at half width and this scale factor stretch the fire horizontally
                // around its centre towards the canvas width.
                fire.setScaleX(canvasWidth / fire.getWidth());
                final FrameAnimation frameAnimation = new FrameAnimation(fire, 0, 7);
                frameAnimation.setFrames(getFrames(500));
                // The fire's own listener only removes the sprite; it does not advance state,
                // which is left to the NopAnimation.
                frameAnimation.setRepeatCount(1);
                frameAnimation.setListener(new AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        worldSurfaceView.removeSprite(fire);
                    }
                });
                // A NopAnimation of getFrames(500) works as a timer whose end triggers case 1.
                NopAnimation nopAnimation = new NopAnimation();
                nopAnimation.setFrames(getFrames(500));
                nopAnimation.setListener(this);
                worldSurfaceView.addSprites(fire);
                worldSurfaceView.addSurfaceAnimation(frameAnimation, nopAnimation);
            }
            break;
            case 1: {
                //亮光
                state = 2;
                final List<String> pigCookedPath = new ArrayList<>();
                pigCookedPath.add(PIG_COOKED);
                // Swapping the body's bitmap list shows the cooked pig in place, with no new
                // sprite for the body.
                pigBody.setBitmapPaths(pigCookedPath);
                BitmapSprite brightSprite = new BitmapSprite();
                for (int i = 0; i < 6; i++) {
                    brightSprite.addBitmapPath(GiftDirUtils.getPigBrightShader(i));
                }
                // The shine joins the pig's SpriteSet, so it shares the pig's position and scale.
                pig.addSprite(brightSprite);
                final FrameAnimation frameAnimation = new FrameAnimation(brightSprite, 0, 5);
                frameAnimation.setFrames(getFrames(500));
                // Repeat count -1 with repeat mode 2 keeps the shine cycling; the step length
                // comes from the 2500 ms-worth NopAnimation.
                frameAnimation.setRepeatCount(-1);
                frameAnimation.setRepeatMode(2);
                NopAnimation nopAnimation = new NopAnimation();
                nopAnimation.setFrames(getFrames(2500));
                nopAnimation.setListener(this);
                worldSurfaceView.addSurfaceAnimation(frameAnimation, nopAnimation);
            }
            break;
            case 2: {
                //消失
                state = 3;
                // A canvas-sized SpriteSet groups every scene sprite so
                // getCommonDisappearAnimation can act on all of them as one object.
                SpriteSet spriteSet = new SpriteSet();
                spriteSet.setWidth(canvasWidth);
                spriteSet.setHeight(canvasHeight);
                spriteSet.addSprite(plate);
                spriteSet.addSprite(greens);
                spriteSet.addSprite(backBeans);
                spriteSet.addSprite(pig);
                spriteSet.addSprite(frontBeans);
                final Animation a = getCommonDisappearAnimation(spriteSet);
                // The sprites are removed individually and drawn through spriteSet instead.
                worldSurfaceView.removeSprite(plate);
                worldSurfaceView.removeSprite(greens);
                worldSurfaceView.removeSprite(backBeans);
                worldSurfaceView.removeSprite(pig);
                worldSurfaceView.removeSprite(frontBeans);
                a.setListener(this);
                worldSurfaceView.addSprites(spriteSet);
                worldSurfaceView.addSurfaceAnimation(a);
            }
            break;
            case 3:
                // The final step, reached when the disappear animation ends, hides the gift.
                hide();
                break;
        }
    }
}
