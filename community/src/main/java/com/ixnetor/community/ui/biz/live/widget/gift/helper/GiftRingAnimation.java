/*
 * Plays the ring gift on the shared surface view once the user bar is shown: a ring image carrying
 * twenty-four star sprites moves in through a translate animation, while a repeating value
 * animation swings each star's alpha. onAnimationEnd is registered on one animation per stage and
 * steps a state field from appear to ring to disappear. After the entrance it switches the ring's
 * decorator to a blink shader and holds on a no-op animation, then runs the shared disappear
 * animation, and finally calls hide(). The six static star tables are read in parallel by star
 * index.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.surface_animation.animations.Animation;
import com.ixnetor.community.surface_animation.animations.AnimationListener;
import com.ixnetor.community.surface_animation.animations.AnimationUpdateListener;
import com.ixnetor.community.surface_animation.animations.GiftAnimation;
import com.ixnetor.community.surface_animation.animations.NopAnimation;
import com.ixnetor.community.surface_animation.animations.TranslateAnimation;
import com.ixnetor.community.surface_animation.animations.ValueAnimation;
import com.ixnetor.community.surface_animation.base.BitmapSprite;
import com.ixnetor.community.surface_animation.base.SpriteSet;
import com.ixnetor.community.surface_animation.decorator.BlinkShader;
import com.ixnetor.community.surface_animation.decorator.ShaderDecorator;
import com.ixnetor.community.ui.biz.live.widget.gift.utils.GiftDirUtils;

public class GiftRingAnimation extends GiftAnimation implements AnimationListener {
    /**
     * Path of the ring body image inside the ring gift directory; the ring set takes its width and
     * height from this bitmap.
     */
    private static final String RING = GiftDirUtils.getRingDir() + "icon_gift_ring.png";

    //归一化,占ring宽度的比例
    private static final float[] starXRatio = new float[24];

    static {
        starXRatio[0] = 0.6846847f;
        starXRatio[1] = 0.5563063f;
        starXRatio[2] = 0.27702704f;
        starXRatio[3] = 0.18693693f;
        starXRatio[4] = 0.2545045f;
        starXRatio[5] = 0.4436937f;
        starXRatio[6] = 0.39414415f;
        starXRatio[7] = 0.7274775f;
        starXRatio[8] = 0.8400901f;
        starXRatio[9] = 0.8693694f;
        starXRatio[10] = 0.117117114f;
        starXRatio[11] = 0.045045044f;
        starXRatio[12] = 0.15765765f;
        starXRatio[13] = 0.45045045f;
        starXRatio[14] = 0.518018f;
        starXRatio[15] = 0.6171171f;
        starXRatio[16] = 0.527027f;
        starXRatio[17] = 0.48423424f;
        starXRatio[18] = 0.6081081f;
        starXRatio[19] = 0.6058559f;
        starXRatio[20] = 0.6216216f;
        starXRatio[21] = 0.509009f;
        starXRatio[22] = 0.8108108f;
        starXRatio[23] = 0.9572072f;
    }

    //归一化,占ring高度的比例
    private static final float[] starYRatio = new float[24];

    static {
        starYRatio[0] = 0.19018404f;
        starYRatio[1] = 0.118609406f;
        starYRatio[2] = 0.30674848f;
        starYRatio[3] = 0.48466256f;
        starYRatio[4] = 0.51329243f;
        starYRatio[5] = 0.4151329f;
        starYRatio[6] = 0.67484665f;
        starYRatio[7] = 0.58691204f;
        starYRatio[8] = 0.40695298f;
        starYRatio[9] = 0.31697342f;
        starYRatio[10] = 0.29038855f;
        starYRatio[11] = 0.36196318f;
        starYRatio[12] = 0.7034765f;
        starYRatio[13] = 0.797546f;
        starYRatio[14] = 0.72392637f;
        starYRatio[15] = 0.72597134f;
        starYRatio[16] = 0.6728016f;
        starYRatio[17] = 0.5378323f;
        starYRatio[18] = 0.41308793f;
        starYRatio[19] = 0.43762782f;
        starYRatio[20] = 0.49284253f;
        starYRatio[21] = 0.5153374f;
        starYRatio[22] = 0.58486706f;
        starYRatio[23] = 0.4192229f;
    }

    /**
     * Applied to both axes of a star, so each star keeps its bitmap's aspect ratio; star 0 draws
     * at full size, star 12 at a tenth.
     */
    private static final float[] starScale = new float[24];

    static {
        starScale[0] = 1.0f;
        starScale[1] = 0.6f;
        starScale[2] = 0.45f;
        starScale[3] = 0.73f;
        starScale[4] = 0.78f;
        starScale[5] = 0.35f;
        starScale[6] = 0.25f;
        starScale[7] = 0.75f;
        starScale[8] = 0.4f;
        starScale[9] = 0.2f;
        starScale[10] = 0.15f;
        starScale[11] = 0.15f;
        starScale[12] = 0.1f;
        starScale[13] = 0.16f;
        starScale[14] = 0.13f;
        starScale[15] = 0.13f;
        starScale[16] = 0.1f;
        starScale[17] = 0.2f;
        starScale[18] = 0.15f;
        starScale[19] = 0.1f;
        starScale[20] = 0.13f;
        starScale[21] = 0.13f;
        starScale[22] = 0.15f;
        starScale[23] = 0.1f;
    } //星星的缩放

    /**
     * Alpha at the start of each twinkle cycle, on the 0-255 scale; every star pairs 255 with 153
     * or 153 with 255 in starAlphaTo, so stars such as 0 dim while stars such as 1 brighten and
     * the field never pulses in step.
     */
    private static final float[] starAlphaFrom = new float[24];

    static {
        starAlphaFrom[0] = 255.0f;
        starAlphaFrom[1] = 153.0f;
        starAlphaFrom[2] = 255.0f;
        starAlphaFrom[3] = 153.0f;
        starAlphaFrom[4] = 255.0f;
        starAlphaFrom[5] = 255.0f;
        starAlphaFrom[6] = 153.0f;
        starAlphaFrom[7] = 255.0f;
        starAlphaFrom[8] = 153.0f;
        starAlphaFrom[9] = 255.0f;
        starAlphaFrom[10] = 255.0f;
        starAlphaFrom[11] = 153.0f;
        starAlphaFrom[12] = 255.0f;
        starAlphaFrom[13] = 153.0f;
        starAlphaFrom[14] = 255.0f;
        starAlphaFrom[15] = 153.0f;
        starAlphaFrom[16] = 153.0f;
        starAlphaFrom[17] = 255.0f;
        starAlphaFrom[18] = 255.0f;
        starAlphaFrom[19] = 153.0f;
        starAlphaFrom[20] = 153.0f;
        starAlphaFrom[21] = 255.0f;
        starAlphaFrom[22] = 153.0f;
        starAlphaFrom[23] = 255.0f;
    } //alpha取值

    private static final float[] starAlphaTo = new float[24];

    static {
        starAlphaTo[0] = 153.0f;
        starAlphaTo[1] = 255.0f;
        starAlphaTo[2] = 153.0f;
        starAlphaTo[3] = 255.0f;
        starAlphaTo[4] = 153.0f;
        starAlphaTo[5] = 153.0f;
        starAlphaTo[6] = 255.0f;
        starAlphaTo[7] = 153.0f;
        starAlphaTo[8] = 255.0f;
        starAlphaTo[9] = 153.0f;
        starAlphaTo[10] = 153.0f;
        starAlphaTo[11] = 255.0f;
        starAlphaTo[12] = 153.0f;
        starAlphaTo[13] = 255.0f;
        starAlphaTo[14] = 153.0f;
        starAlphaTo[15] = 255.0f;
        starAlphaTo[16] = 255.0f;
        starAlphaTo[17] = 153.0f;
        starAlphaTo[18] = 153.0f;
        starAlphaTo[19] = 255.0f;
        starAlphaTo[20] = 255.0f;
        starAlphaTo[21] = 153.0f;
        starAlphaTo[22] = 255.0f;
        starAlphaTo[23] = 153.0f;
    } //alpha取值

    /**
     * Set once per star in onUserBarShown; nothing in this class changes the angle afterwards.
     */
    private static final float[] starRotate = new float[24];

    static {
        starRotate[0] = 0;
        starRotate[1] = 35;
        starRotate[2] = 28;
        starRotate[3] = 38;
        starRotate[4] = 30;
        starRotate[5] = 3;
        starRotate[6] = 75;
        starRotate[7] = 25;
        starRotate[8] = 80;
        starRotate[9] = 5;
        starRotate[10] = 38;
        starRotate[11] = 40;
        starRotate[12] = 20;
        starRotate[13] = 30;
        starRotate[14] = 28;
        starRotate[15] = 20;
        starRotate[16] = 25;
        starRotate[17] = 5;
        starRotate[18] = 35;
        starRotate[19] = 25;
        starRotate[20] = 20;
        starRotate[21] = 20;
        starRotate[22] = 30;
        starRotate[23] = 40;
    } //每颗星星的旋转角度

    private SpriteSet ring;
    /**
     * Filled in onUserBarShown and read by the alpha update listener; the same objects are also
     * added to ring.
     */
    private BitmapSprite[] stars;
    /**
     * Selects the branch in onAnimationEnd; each branch moves it on before starting the next
     * listened-to animation, so one end event advances one stage. Its initial 0 equals
     * STATE_APPEAR.
     */
    private int state = 0;
    private static final int STATE_APPEAR = 0;//用户条出现，指环动画开始
    private static final int STATE_RING = 1;//指环动画完毕
    private static final int STATE_DISAPPEAR = 4;//消失动画

    /**
     * Hands the GiftAnimation constructor the cache returned by
     * AnimationBitmapLurCache.getInstance().
     */
    public GiftRingAnimation(ViewGroup activity) {
        super(activity, AnimationBitmapLurCache.getInstance());
    }

    @Override
    protected void onUserBarShown() {
        // The bar's top fixes where the ring starts, and its height sets the shader's vertical
        // offset below.
        Rect rect = this.getUserBarBounds();

        ring = new SpriteSet();
        BitmapSprite bodySprite = new BitmapSprite();
        bodySprite.addBitmapPath(RING);
        ring.addSprite(bodySprite);
        // The set's size is copied from the body bitmap before any star is added, so the star
        // positions below are measured against the ring image alone.
        ring.setWidth(bodySprite.getWidth());
        ring.setHeight(bodySprite.getHeight());
        // Centres the ring horizontally: with canvasWidth 1080 and a 400-wide ring, startX is
        // (1080 - 400) / 2 = 340.
        int startX = (canvasWidth - ring.getWidth()) / 2;
        int startY = rect.top;
        ring.setStartX(startX);
        ring.setStartY(startY);

        ShaderDecorator shaderDecorator = new ShaderDecorator(ring, ScreenUtils.getScreenWidth(YzApplication.context), ScreenUtils.getScreenHeight(YzApplication.context));
        shaderDecorator.setOffsetY(-rect.height());
        ring.setDecorator(shaderDecorator);

        // Entrance animation from the shared helper; setListener(this) makes its end the
        // STATE_APPEAR event in onAnimationEnd. Its frame count is set directly as 72, not through
        // getFrames.
        TranslateAnimation t1 = getCommonBottomToCenterAnimation(ring);
        t1.setFrames(72);
        t1.setListener(this);

        //创建星星
        stars = new BitmapSprite[24];
        for (int i = 0; i < 24; i++) {
            BitmapSprite star = new BitmapSprite();
            star.addBitmapPath(com.ixnetor.community.ui.biz.live.widget.gift.utils.GiftDirUtils.getStar());
            // Centres each star on its ratio point inside the ring: with a 400-wide ring, star 0's
            // x is 400 * 0.6846847 ≈ 273.9 minus half the star's width.
            star.setStartX(ring.getWidth() * starXRatio[i] - star.getWidth() / 2);
            star.setStartY(ring.getHeight() * starYRatio[i] - star.getHeight() / 2);
            star.setScaleX(starScale[i]);
            star.setScaleY(starScale[i]);
            star.setRotate(starRotate[i]);
            // Stars start invisible; the update listener below sets their alpha.
            star.setAlpha(0);
            stars[i] = star;
            ring.addSprite(star);
        }

        // Drives the twinkle: each update blends every star's alpha linearly from starAlphaFrom to
        // starAlphaTo by the animation's current value between 0 and 1.
        ValueAnimation valueAnimation = new ValueAnimation(0.0f, 1.0f);
        valueAnimation.setAnimationUpdateListener(new AnimationUpdateListener() {
            @Override
            public void onUpdate(ValueAnimation animation) {
                if (stars != null) {
                    for (int i = 0; i < stars.length; i++) {
                        // Star 1 at current 0.25 gets 153 + (255 - 153) * 0.25 = 178.5, truncated
                        // to 178 by the int cast.
                        stars[i].setAlpha((int) (starAlphaFrom[i] + (starAlphaTo[i] - starAlphaFrom[i]) * animation.getCurrent()));
                    }
                }
            }
        });
        valueAnimation.setFrames(getFrames(400));
        valueAnimation.setRepeatMode(3);
        // No listener is attached to this animation, so it never drives the state changes in
        // onAnimationEnd.
        valueAnimation.setRepeatCount(-1);

        // The ring set, stars included, is added before the animations that act on it, and start()
        // is called only after sprites and animations are in place.
        worldSurfaceView.addSprites(ring);
        worldSurfaceView.setSurfaceAnimation(t1);
        worldSurfaceView.addSurfaceAnimation(valueAnimation);
        worldSurfaceView.start();

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Reached by each animation that registered this listener: t1, then the hold NopAnimation,
        // then the disappear animation.
        switch (state) {
            case STATE_APPEAR:
                LogUtils.debug("STATE_APPEAR");
                state = STATE_RING;

                // Once the ring has arrived, its decorator becomes a BlinkShader cycling through
                // the from, to and from blink colours.
                BlinkShader blinkShader = new BlinkShader(ring, 7, ring.getWidth() / 10, new int[]{ResourceUtils.getColor(R.color.big_gift_blink_from), ResourceUtils.getColor(R.color.big_gift_blink_to), ResourceUtils.getColor(R.color.big_gift_blink_from)}, 1500);
                ring.setDecorator(blinkShader);

                // Hold stage: this NopAnimation is the listened-to animation, so its end lands in
                // the STATE_RING branch, which starts the exit.
                NopAnimation nopAnimation = new NopAnimation();
                nopAnimation.setFrames(getFrames(2000));
                nopAnimation.setListener(this);

                worldSurfaceView.addSurfaceAnimation(nopAnimation);
                break;
            case STATE_RING:
                state = STATE_DISAPPEAR;
                // The exit comes from the shared helper and is listened to, so its end reaches the
                // STATE_DISAPPEAR branch.
                Animation disAppear = getCommonDisappearAnimation(ring);
                disAppear.setListener(this);
                worldSurfaceView.setSurfaceAnimation(disAppear);
                break;
            case STATE_DISAPPEAR:
                // Last stage: the gift is hidden once the exit animation has ended.
                hide();
                break;
        }
    }

    /**
     * Returns false in every state; the ring and its stars are drawn through worldSurfaceView.
     */
    @Override
    public boolean noSurfaceViewGift() {
        return false;
    }
}
