/*
 * Plays the glass-shoes gift on the shared surface view: the shoe slides in from the left above
 * the user bar, tips up and back down, then gains four star sprites that fade in and twinkle while
 * a blink shader runs. onAnimationEnd is registered on one animation per stage and steps a state
 * field through appear, appear-finished, stars-shown and stars-shown-finished. Each step builds
 * the next stage's sprites and animations, and the last calls hide(). The static star tables are
 * read in parallel by star index 0 to 3.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.surface_animation.animations.Animation;
import com.ixnetor.community.surface_animation.animations.AnimationListener;
import com.ixnetor.community.surface_animation.animations.AnimationSet;
import com.ixnetor.community.surface_animation.animations.AnimationUpdateListener;
import com.ixnetor.community.surface_animation.animations.GiftAnimation;
import com.ixnetor.community.surface_animation.animations.NopAnimation;
import com.ixnetor.community.surface_animation.animations.RotateAnimation;
import com.ixnetor.community.surface_animation.animations.TranslateAnimation;
import com.ixnetor.community.surface_animation.animations.ValueAnimation;
import com.ixnetor.community.surface_animation.base.BitmapSprite;
import com.ixnetor.community.surface_animation.base.SpriteSet;
import com.ixnetor.community.surface_animation.decorator.BlinkShader;
import com.ixnetor.community.ui.biz.live.widget.gift.utils.GiftDirUtils;

public class GiftShoesAnimation extends GiftAnimation implements AnimationListener {
    /**
     * Holds the shoe bitmap and, after the entrance, the four stars; every translate, rotate,
     * decorator and disappear step here acts on this set.
     */
    private SpriteSet glassShoes;
    private static final String SHOES = com.ixnetor.community.ui.biz.live.widget.gift.utils.GiftDirUtils.getGlassShoesDir() +"icon_gift_shoes.png";

    /**
     * Star centres as fractions of the shoe's width, with starYRatio giving the matching fraction
     * of its height; both are indexed in step with the scale and alpha tables.
     */
    private static final float[] starXRatio = new float[4];

    static {
        starXRatio[0] = 0.76363635f;
        starXRatio[1] = 0.6318182f;
        starXRatio[2] = 0.45454547f;
        starXRatio[3] = 0.11818182f;
    }

    private static final float[] starYRatio = new float[4];

    static {
        starYRatio[0] = 0.5642458f;
        starYRatio[1] = 0.5865922f;
        starYRatio[2] = 0.87150836f;
        starYRatio[3] = 0.5698324f;
    }

    private static final float[] starRotate = new float[4];

    static {
        starRotate[0] = 30f;
        starRotate[1] = 5f;
        starRotate[2] = 20f;
        starRotate[3] = 0f;
    }

    private static final float[] starScale = new float[4];

    static {
        starScale[0] = 0.55f;
        starScale[1] = 0.18f;
        starScale[2] = 0.3f;
        starScale[3] = 0.35f;
    }

    /**
     * Alpha each star reaches at the end of the fade-in, which is also where each twinkle cycle
     * starts; 0.6 * 255 gives 153.
     */
    private static final float[] starAlphaFrom = new float[4];

    static {
        starAlphaFrom[0] = 0.6f * 255;
        starAlphaFrom[1] = 0.9f * 255;
        starAlphaFrom[2] = 0.9f * 255;
        starAlphaFrom[3] = 0.6f * 255;
    }

    private static final float[] starAlphaTo = new float[4];

    static {
        // Alpha on the 0-255 scale, like starAlphaFrom. The twinkle blends from starAlphaFrom
        // toward these values.
        starAlphaTo[0] = 1.0f * 255;
        starAlphaTo[1] = 0.6f * 255;
        starAlphaTo[2] = 0.6f * 255;
        starAlphaTo[3] = 1.0f * 255;
    }

    private BitmapSprite[] stars;

    /**
     * Selects the branch in onAnimationEnd and is advanced before the next listened-to animation
     * starts, so each end event moves one stage.
     */
    private int state = 0;
    private static final int STATE_APPEAR = 0;
    private static final int STATE_APPEAR_FINISH = 1;
    private static final int STATE_STARS_SHOWN = 2;
    private static final int STATE_STARS_SHOWN_FINISH = 3;


    public GiftShoesAnimation(ViewGroup activity) {
        super(activity, AnimationBitmapLurCache.getInstance());
    }

    @Override
    protected void onUserBarShown() {
        Rect rect = this.getUserBarBounds();

        glassShoes = new SpriteSet();
        BitmapSprite bodySprite = new BitmapSprite();
        bodySprite.addBitmapPath(SHOES);
        glassShoes.addSprite(bodySprite);
        // The set's size is fixed from the shoe bitmap before stars are added, so star positions
        // and rotations use the shoe's own size.
        glassShoes.setWidth(bodySprite.getWidth());
        glassShoes.setHeight(bodySprite.getHeight());
        // Starts with half the shoe left of the canvas and its bottom edge on the user bar's top:
        // a 220-high shoe with rect.top 900 starts at y 680.
        int startX = -glassShoes.getWidth() / 2;
        int startY = rect.top - glassShoes.getHeight();
        glassShoes.setStartX(startX);
        glassShoes.setStartY(startY);

        // Moves along x only, keeping startY, to the centred x (canvasWidth - width) / 2, speeding
        // up as it goes.
        TranslateAnimation t = new TranslateAnimation(glassShoes, glassShoes.getStartX(), glassShoes.getStartY(), (canvasWidth - glassShoes
                .getWidth()) / 2, glassShoes.getStartY());
        t.setInterpolator(new AccelerateInterpolator());
        t.setFrames(getFrames(500));

        // rotateUp and rotateDown use opposite angle ranges, 0 to 30 then 30 to 0, so the shoe
        // ends at its original angle after the pause between them.
        RotateAnimation rotateUp = new RotateAnimation(glassShoes, 0, 30, glassShoes.getWidth(), glassShoes.getHeight());
        rotateUp.setFrames(getFrames(400));
        rotateUp.setInterpolator(new DecelerateInterpolator());

        NopAnimation nopAnimation = new NopAnimation();
        nopAnimation.setFrames(getFrames(100));

        RotateAnimation rotateDown = new RotateAnimation(glassShoes, 30, 0, glassShoes.getWidth(), glassShoes.getHeight());
        rotateDown.setFrames(getFrames(400));
        rotateDown.setInterpolator(new AccelerateInterpolator());

        // The listener sits on the set rather than on its steps, so the STATE_APPEAR branch runs
        // from the set's end event.
        AnimationSet animationSet = new AnimationSet();
        animationSet.playSequencial(t, rotateUp, nopAnimation, rotateDown);
        animationSet.setListener(this);

        worldSurfaceView.addSprites(glassShoes);
        worldSurfaceView.setSurfaceAnimation(animationSet);
        worldSurfaceView.start();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (state) {
            case STATE_APPEAR:
                state = STATE_APPEAR_FINISH;

                // Stars are created only after the entrance, so none exists during the slide and
                // tilt.
                stars = new BitmapSprite[4];
                for (int i = 0; i < 4; i++) {
                    BitmapSprite star = new BitmapSprite();
                    star.addBitmapPath(com.ixnetor.community.ui.biz.live.widget.gift.utils.GiftDirUtils.getStar());
                    // With a 220-wide shoe, star 2 is centred at (int)(220 * 0.45454547) = 100
                    // minus half the star's width.
                    star.setStartX((int) (glassShoes.getWidth() * starXRatio[i]) - star.getWidth() / 2);
                    star.setStartY((int) (glassShoes.getHeight() * starYRatio[i]) - star.getHeight() / 2);
                    star.setScaleX(starScale[i]);
                    star.setScaleY(starScale[i]);
                    // Stars begin invisible and are raised by the fade-in below.
                    star.setAlpha(0);
                    glassShoes.addSprite(star);
                    stars[i] = star;
                }
                ValueAnimation valueAnimation = new ValueAnimation(0.0f, 1.0f);
                valueAnimation.setAnimationUpdateListener(new AnimationUpdateListener() {
                    @Override
                    public void onUpdate(ValueAnimation animation) {
                        if (stars != null) {
                            for (int i = 0; i < stars.length; i++) {
                                // Fade-in: alpha rises from 0 to starAlphaFrom, so star 0 is at
                                // 153 * 0.5 = 76.5, stored as 76, halfway through.
                                stars[i].setAlpha((int) (starAlphaFrom[i] * animation.getCurrent()));
                            }
                        }
                    }
                });
                valueAnimation.setFrames(getFrames(250));
                // Listening on the fade-in sends its end to the STATE_APPEAR_FINISH branch, which
                // starts the blink and twinkle.
                valueAnimation.setListener(this);
                worldSurfaceView.addSurfaceAnimation(valueAnimation);
                break;
            case STATE_APPEAR_FINISH:
                state = STATE_STARS_SHOWN;
                // The width argument is an eighth of the shoe width, truncated: a 220-wide shoe
                // gives 27.
                BlinkShader blinkShader = new BlinkShader(glassShoes, 6, (int) (glassShoes.getWidth() * 1f / 8), new int[]{ResourceUtils.getColor(R.color.big_gift_blink_from), ResourceUtils.getColor(R.color.big_gift_blink_to), ResourceUtils.getColor(R.color.big_gift_blink_from)}, 1500);
                glassShoes.setDecorator(blinkShader);
                ValueAnimation valueAnimation1 = new ValueAnimation(0.0f, 1.0f);
                valueAnimation1.setAnimationUpdateListener(new AnimationUpdateListener() {
                    @Override
                    public void onUpdate(ValueAnimation animation) {
                        // stars was filled in the STATE_APPEAR branch, which runs first, and at
                        // current 0 each star keeps the starAlphaFrom value the fade-in ended on.
                        for (int i = 0; i < stars.length; i++) {
                            stars[i].setAlpha((int) (starAlphaFrom[i] + (starAlphaTo[i] - starAlphaFrom[i]) * animation.getCurrent()));
                        }
                    }
                });
                valueAnimation1.setFrames(getFrames(500));
                // Only nopAnimation listens in this stage; the twinkle never reaches
                // onAnimationEnd, so nopAnimation's end alone moves the state on.
                valueAnimation1.setRepeatCount(-1);

                NopAnimation nopAnimation = new NopAnimation();
                nopAnimation.setFrames(getFrames(2000));
                nopAnimation.setListener(this);

                worldSurfaceView.addSurfaceAnimation(valueAnimation1, nopAnimation);
                break;
            case STATE_STARS_SHOWN:
                state = STATE_STARS_SHOWN_FINISH;
                // The exit comes from the shared helper and is listened to, so its end reaches the
                // STATE_STARS_SHOWN_FINISH branch.
                Animation disAppear = getCommonDisappearAnimation(glassShoes);
                disAppear.setListener(this);
                worldSurfaceView.setSurfaceAnimation(disAppear);
                break;
            case STATE_STARS_SHOWN_FINISH:
                // Final stage: the gift is hidden once the exit ends.
                hide();
                break;
        }
    }

    /**
     * Returns false in every state; the shoe and its stars are drawn through worldSurfaceView.
     */
    @Override
    public boolean noSurfaceViewGift() {
        return false;
    }
}
