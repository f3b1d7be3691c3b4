/*
 * Plays a red-wine gift as a chain of sprite animations on a surface. A bottle rises with two cups
 * and frames, pours into each cup and returns, then the cups clink, petals fall, and everything
 * fades before the gift hides. onUserBarShown builds and positions the sprites and starts the
 * first animation. Each step registers this object as listener, stores the next step's number in
 * animationState and hands its animation to worldSurfaceView; onAnimationEnd switches on that
 * number to start the following step. Lengths are scaled by getAbsoluteLength and added to
 * offsets, so positions depend on canvas size and screen density.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.redwine;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.surface_animation.animations.Animation;
import com.ixnetor.community.surface_animation.animations.AnimationListener;
import com.ixnetor.community.surface_animation.animations.AnimationSet;
import com.ixnetor.community.surface_animation.animations.GiftAnimation;
import com.ixnetor.community.surface_animation.animations.NopAnimation;
import com.ixnetor.community.surface_animation.animations.RotateAnimation;
import com.ixnetor.community.surface_animation.animations.TranslateAnimation;
import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.surface_animation.base.SpriteSet;
import com.ixnetor.community.surface_animation.decorator.ShaderDecorator;

public class RedWineGiftAnimation extends GiftAnimation implements AnimationListener {
    private final int CUP_INDEX_ONE = 1;// 第一个杯子
    private final int CUP_INDEX_TWO = 2;// 第二个杯子
    private final int STATE_MOVE_ONE_CUP = 1;// 移动到第一个杯子上方状态
    private final int STATE_ALL_READY = 0;// 初始的预备状态
    private final int STATE_POURING_ONE_BACK = 2;// 第一个杯子倒完酒之后的状态
    private final int STATE_READY_POURING_TWO = 3;// 第二个杯子倒酒的准备状态
    private final int STATE_POURING_TWO_BACK = 4;// 第二个杯子倒完酒之后的状态
    private final int STATE_MOVE_TWO_CUP = 5;// 移动到第二个杯子的上方
    private final int STATE_BOTTLE_GO_BACK = 6;// 拿回红酒瓶
    private final int STATE_CHEER_STEP_ONE = 7;// 第一步碰杯子
    private final int STATE_CHEER_STEP_TWO = 8;// 第二步碰杯子
    private final int STATE_CHEER_STEP_THREE = 9;// 第三步碰杯子
    private final int STATE_PATEL_EFFECT = 10;// 花瓣效果
    private final int STATE_ALL_DONE = 11;// 全部完成
    private final int STATE_FINISH = 12;// 复原状态
    /**
     * Starts at 0, which is STATE_ALL_READY, so the end of the opening rise leads into the first
     * bottle move. Each step method overwrites it with the state that the end of its own animation
     * should trigger.
     */
    private int animationState = 0;//动画状态
    private final int FIRST_POURING_DEGREE = 48;//第一次倒酒角度
    private final int SECOND_POURING_READY_DEGREE = 30;//第二次倾倒红酒止角

    private int OFFSET_X;//以红酒瓶为原点的整体左移移量
    private int OFFSET_Y;//以动画底部为原点上移移量
    private int MOVE_TOP_OFFSET;//整体上升的偏移量

    public RedWineGiftAnimation(ViewGroup activity) {
        super(activity, RedWineSourceLoader.getInstance());
        // With a canvas width of 1080, OFFSET_X is (int) 399.6 = 399, and MOVE_TOP_OFFSET for a
        // height of 1920 is 384.
        OFFSET_X = (int) (canvasWidth * 0.37);
        MOVE_TOP_OFFSET = (int) (canvasHeight * 0.2);
        DisplayMetrics metric = activity.getResources().getDisplayMetrics();
        // getAbsoluteLength multiplies by this half density, so a density of 3.0 gives 1.5 and a
        // 100-unit offset becomes 150 pixels.
        denisy = metric.density / 2;//屏幕密度会导致一些位移值有不小偏差, 需处理
    }

    private RedWineCup cup;//第一个酒杯
    private RedWineCup cup2;//第二个酒杯
    private RedWineBackgroundFrame backgroundFrame;//背景框
    private RedWineFrontFrame frontFrame;//前景框
    private RedWineBottle bottle;//瓶
    private RedWineFrontFlower frontFlower;//前景花瓣
    private RedWineLiquid liquid1;//液体1
    private RedWineLiquid liquid2;//液体2
    /**
     * Saved only when moving toward the first cup, and read by bottleGoBack as the bottle's return
     * target.
     */
    private float bottleLocalX;//瓶的坐标x
    private float bottleLocalY;//瓶的坐标y
    private float denisy;

    private void initRedWine() {
        // OFFSET_Y is computed here, not in the constructor, from the top of the user bar bounds
        // minus 130dp, and every start Y below is measured from it.
        OFFSET_Y = getUserBarBounds().top - DensityUtil.dip2px(YzApplication.context, 130.0f);
        liquid1 = new RedWineLiquid();
        liquid2 = new RedWineLiquid();
        bottle = new RedWineBottle();
        backgroundFrame = new RedWineBackgroundFrame();
        frontFrame = new RedWineFrontFrame();
        cup = new RedWineCup();
        cup2 = new RedWineCup();
        frontFlower = new RedWineFrontFlower();
        // Each start position is the shared offset plus a scaled amount. With OFFSET_X 399 and
        // denisy 1.5, cup lands at x 549 and cup2 at 729. Both cups share start Y 200, which
        // pourWine relies on.
        setObjectStartX(cup, 100);
        setObjectStartY(cup, 200);
        setObjectStartX(cup2, 220);
        setObjectStartY(cup2, 200);
        setObjectStartX(backgroundFrame, -75);
        setObjectStartY(backgroundFrame, 202);
        setObjectStartX(frontFrame, -90);
        setObjectStartY(frontFrame, 170);
        setObjectStartY(bottle, 110);
        setObjectStartX(bottle, -100);
        setObjectStartY(frontFlower, 350);
        setObjectStartX(frontFlower, -25);
        worldSurfaceView.addSprites(backgroundFrame);
        worldSurfaceView.addSprites(bottle);
        worldSurfaceView.addSprites(frontFrame);
        worldSurfaceView.addSprites(cup);
        worldSurfaceView.addSprites(cup2);
        worldSurfaceView.addSprites(frontFlower);
        worldSurfaceView.start();
        // This DObject returns no bitmap and is not added as a sprite. It only describes a region
        // for the ShaderDecorator: the bottle's left edge and start Y, the bottle plus cup2 width,
        // and the bottle plus flower height.
        DObject d = new DObject() {
            @Override
            protected Bitmap getBitmap() {
                return null;
            }

            @Override
            public int getWidth() {
                return bottle.getWidth() + cup2.getWidth();
            }

            @Override
            public int getHeight() {
                return frontFlower.getHeight() + bottle.getHeight();
            }

            @Override
            public float getLeft() {
                return bottle.getLeft();
            }

            @Override
            public float getStartY() {
                return bottle.getStartY();
            }
        };
        // The decorator stays on the surface through the rise and is removed in the
        // STATE_ALL_READY case of onAnimationEnd.
        ShaderDecorator shaderDecorator = new ShaderDecorator(d, canvasWidth, canvasHeight);
        worldSurfaceView.setShaderDecorator(shaderDecorator);
    }

    private void startupToTopAnimation(DObject... objects) {//整体上升的动画
        Animation[] animations = new Animation[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // Each object moves straight up from its start point by MOVE_TOP_OFFSET over 48
            // frames, keeping its X.
            TranslateAnimation animation = new TranslateAnimation(objects[i], objects[i].getStartX(), objects[i].getStartY(), objects[i].getStartX(), moveTopY(objects[i]));
            animation.setFrames(48);
            animations[i] = animation;
        }
        AnimationSet animatorSet = new AnimationSet();//动画集合
        // animationState is still STATE_ALL_READY here, so the end of the rise starts
        // bottleMoveToCup for the first cup.
        animatorSet.setListener(this);//将动画监听器设置到所有的动画上
        animatorSet.playTogether(animations);//一同放
        worldSurfaceView.setSurfaceAnimation(animatorSet);
    }

    public void bottleMoveToCup(int cupIndex) {//移动瓶到杯子上方
        LogUtils.i("移动到杯子上方动作");
        RotateAnimation rotateAnimation;
        TranslateAnimation translateAnimation;
        int endDegree;
        int offsetX;
        int offsetY;
        // For the first cup the bottle tilts to 48 degrees and shifts 140 scaled units left and
        // 120 up; at denisy 1.5 that is 210 pixels left and 180 up. For the second cup it tilts to
        // 58 degrees and shifts 90 right and 25 up.
        if (cupIndex == CUP_INDEX_ONE) {
            endDegree = FIRST_POURING_DEGREE;
            offsetX = -getAbsoluteLength(140);
            offsetY = getAbsoluteLength(120);

            // The position before the first move is recorded so that bottleGoBack can return the
            // bottle here after both pours.
            bottleLocalX = bottle.getLeft();
            bottleLocalY = bottle.getTop();

            animationState = STATE_MOVE_ONE_CUP;
        } else {
            endDegree = 58;
            offsetX = getAbsoluteLength(90);
            offsetY = getAbsoluteLength(25);
            animationState = STATE_MOVE_TWO_CUP;
        }
        // Rotation starts from the bottle's current angle and pivots on its centre, and the
        // 24-frame move runs alongside it.
        rotateAnimation = new RotateAnimation(bottle, (int) bottle.rotate, endDegree, bottle.getWidth() / 2, bottle.getHeight() / 2);
        // The end Y subtracts the offset, so positive offsets move the bottle up the screen.
        translateAnimation = new TranslateAnimation(bottle, bottle.getLeft(), bottle.getTop(), bottle.getLeft() + offsetX, bottle.getTop() - offsetY);

        rotateAnimation.setFrames(24);
        translateAnimation.setFrames(24);

        AnimationSet animatorSet = new AnimationSet();
        animatorSet.playTogether(translateAnimation, rotateAnimation);
        animatorSet.setListener(this);
        worldSurfaceView.setSurfaceAnimation(animatorSet);
    }

    @Override
    protected void onUserBarShown() {
        // Runs initRedWine first because the rise animation reads the start positions it sets.
        initRedWine();// 初始化静态图
        startupToTopAnimation(cup, cup2, backgroundFrame, frontFrame, bottle, frontFlower);//所有静态图集合在一起
    }

    private void bottleGoBack() {//从杯到回到初始点
        // The rotation runs from the fixed 30 degrees that pourWineBack ends on back to upright,
        // while the bottle moves to bottleLocalX and bottleLocalY.
        RotateAnimation rotateAnimation = new RotateAnimation(bottle, SECOND_POURING_READY_DEGREE, 0, bottle.getWidth() / 2, bottle.getHeight() / 2);
        TranslateAnimation translateAnimation = new TranslateAnimation(bottle, bottle.getLeft(), bottle.getTop(), bottleLocalX, bottleLocalY);

        rotateAnimation.setFrames(24);
        translateAnimation.setFrames(24);
        AnimationSet animatorSet = new AnimationSet();
        animatorSet.playTogether(rotateAnimation, translateAnimation);
        worldSurfaceView.setSurfaceAnimation(animatorSet);
        animatorSet.setListener(this);

        // When this return ends, the clinking starts with cheersStepOne.
        animationState = STATE_CHEER_STEP_ONE;
    }

    private void pourWine(int cupIndex) {//倒红酒
        LogUtils.i("倒酒动作");
        RedWineLiquid liquid;
        float startX;
        if (cupIndex == CUP_INDEX_ONE) {
            // The liquid sits just inside the target cup's left edge, one 27th of the cup width to
            // the right; for a 270-pixel cup that is 10 pixels.
            startX = cup.getLeft() + cup.getWidth() / 27.0f;
            animationState = STATE_POURING_ONE_BACK;
            liquid = liquid1;
        } else {
            startX = cup2.getLeft() + cup2.getWidth() / 27.0f;
            liquid = liquid2;
            animationState = STATE_POURING_TWO_BACK;
        }
        // The NopAnimation only waits 24 frames while the liquid sprite plays its own pouring
        // frames; its end moves the state machine on.
        NopAnimation nopAnimation = new NopAnimation();
        nopAnimation.setFrames(24);
        nopAnimation.setListener(this);
        liquid.setStartX(startX);
        // Y is taken from the first cup for both liquids, which matches because both cups start at
        // the same Y and neither has moved yet.
        liquid.setStartY(cup.getTop() - cup.getHeight() / 7.8f);
        // Resets the liquid's frame counter to the pouring sequence before it is added to the
        // surface.
        liquid.pourWineAnimationStart();
        worldSurfaceView.addSprites(liquid);
        worldSurfaceView.setSurfaceAnimation(nopAnimation);
    }

    private void cheersStepOne() {//开始碰杯
        LogUtils.i("cheerStepOne");
        // cup2 and its liquid move together by the same scaled amount, 17 right and 52 up, over 12
        // frames, so the wine stays inside the glass.
        int offsetY = 52;
        int offsetX = 17;
        TranslateAnimation liquidTransAnimation = new TranslateAnimation(liquid2, liquid2.getLeft(), liquid2.getTop(), liquid2.getLeft() + getAbsoluteLength(offsetX), liquid2.getTop() - getAbsoluteLength(offsetY));
        TranslateAnimation cupTransAnimation = new TranslateAnimation(cup2, cup2.getLeft(), cup2.getTop(), cup2.getLeft() + getAbsoluteLength(offsetX), cup2.getTop() - getAbsoluteLength(offsetY));
        liquidTransAnimation.setFrames(12);
        cupTransAnimation.setFrames(12);

        AnimationSet animatorSet = new AnimationSet();
        animatorSet.playTogether(liquidTransAnimation, cupTransAnimation);
        animatorSet.setListener(this);

        animationState = STATE_CHEER_STEP_TWO;
        worldSurfaceView.addSurfaceAnimation(animatorSet);
    }

    private void cheersStepTwo() {//继续碰杯
        LogUtils.i("cheerStepTwo");
        animationState = STATE_CHEER_STEP_THREE;
        // cup2 turns by -16 degrees from its current angle over 8 frames.
        int rotateFrom = (int) (cup2.rotate);
        int rotateTo = (int) (cup2.rotate - 16.0f);
        // The pivot sits below the cup centre: half the height plus a quarter of the pixel height
        // scaled again by denisy. For a 200-pixel cup at denisy 1.5 that is 100 + 75 = 175.
        int pivotY = cup2.getHeight() / 2 + getAbsoluteLength(cup2.getHeight() / 4);
        int pivotX = cup2.getWidth() / 2;
        RotateAnimation rotateAnimation = new RotateAnimation(cup2, rotateFrom, rotateTo, pivotX, pivotY);
        rotateAnimation.setFrames(8);
        AnimationSet liquidCups2Set = new AnimationSet();
        // The liquid animation plays together with the tilt so the wine follows the glass.
        liquidCups2Set.playTogether(getWhenCheerLiquidAnimation(), rotateAnimation);
        liquidCups2Set.setListener(this);
        worldSurfaceView.addSurfaceAnimation(liquidCups2Set);
    }

    private void cheerTepThree() {//最后一步碰杯
        animationState = STATE_PATEL_EFFECT;
        LogUtils.i("cheerTepThree");
        // liquid1 switches to its clinking frames and is placed relative to cup's current X and Y:
        // one 39th of the width right and one 2.8th of the height down.
        liquid1.cheerCup1();
        float offsetY = cup.getHeight() / 2.8f;
        float offsetX = cup.getWidth() / 39.0f;
        liquid1.setStartY(cup.getY() + offsetY);
        liquid1.setStartX(cup.getX() + offsetX);

        int pivotY = cup2.getHeight() / 2 + getAbsoluteLength(cup2.getHeight() / 4);
        int pivotX = cup2.getWidth() / 2;
        // cup2 turns back by +8 degrees, half of the earlier 16-degree tilt, while its liquid
        // moves back; at the same time cup tips 3 degrees and returns.
        float rotateTo = cup2.getRotate() + 8f;
        RotateAnimation backRotation = new RotateAnimation(cup2, cup2.getRotate(), rotateTo, pivotX, pivotY);
        backRotation.setFrames(8);
        AnimationSet backRotationAndLiquidTranslation = new AnimationSet();// 液体跟着旋转,不然移动会有断层
        backRotationAndLiquidTranslation.playTogether(backRotation, getWhenCheerLiquidBackAnimation());
        AnimationSet animationS = new AnimationSet();
        animationS.playTogether(backRotationAndLiquidTranslation, getCheersNo1CupAnimation());
        // The listener sits only on the outer set, whose end leads to petalEffect.
        animationS.setListener(this);
        worldSurfaceView.addSurfaceAnimation(animationS);
    }

    private Animation getWhenCheerLiquidAnimation() {//碰杯倒酒动画
        // Switches liquid2 to its second clinking sequence before moving it.
        liquid2.cheerCup2();
        // getAbsoluteLength(-112) is negative, so subtracting it moves the liquid down; at denisy
        // 1.5, Y grows by 168 pixels.
        float liquidY = liquid2.getY() - getAbsoluteLength(-112);// 第一次碰杯
        // 调整液体的位置，这个位置是在原来位置的基础上得出偏差
        liquid2.setY(liquidY);
        liquid2.setX(cup2.getLeft() + cup2.getWidth() / 40.0f);
        // From the adjusted spot the liquid slides 26 scaled units left and 12 down, over the same
        // 8 frames as the cup tilt.
        TranslateAnimation transAnimator = new TranslateAnimation(liquid2, liquid2.getX(), liquid2.getY(), liquid2.getX() - getAbsoluteLength(26), liquid2.getY() + getAbsoluteLength(12));
        transAnimator.setFrames(8);
        return transAnimator;
    }

    private Animation getWhenCheerLiquidBackAnimation() {//碰杯导致的反弹动画
        // Moves liquid2 15 scaled units right and 2 up in 8 frames, matching the 8-frame back
        // rotation it is played with.
        TranslateAnimation transAnimator = new TranslateAnimation(liquid2, liquid2.getX(), liquid2.getY(), liquid2.getX() + getAbsoluteLength(15), liquid2.getY() - getAbsoluteLength(2));
        transAnimator.setFrames(8);
        return transAnimator;
    }

    private Animation getCheersNo1CupAnimation() {// 过程：碰杯，倒退(碰杯起止点一样)
        int rotateFrom = (int) cup.rotate;
        // The (int) casts truncate the angle, so the cup may start from a whole-degree value
        // rather than its exact rotate.
        int rotateTo = (int) (cup.rotate - 3.0f);
        int pivotY = cup.getHeight() / 2 + getAbsoluteLength(cup.getHeight() / 4);
        int pivotX = cup.getWidth() / 2;
        LogUtils.i("rotateTo:" + rotateTo + " rotateTo2:" + rotateFrom + " rotateFrom:" + rotateFrom);
        RotateAnimation rotateAnimation1 = new RotateAnimation(cup, rotateFrom, rotateTo, pivotX, pivotY);
        rotateAnimation1.setFrames(6);

        RotateAnimation rotateAnimation2 = new RotateAnimation(cup, rotateTo, rotateFrom, pivotX, pivotY);
        rotateAnimation2.setFrames(6);

        AnimationSet animatorSet = new AnimationSet();
        // Tip, then return, 6 frames each, so the cup ends at its starting angle after 12 frames.
        animatorSet.playSequencial(rotateAnimation1, rotateAnimation2);

        AnimationSet bigAnimatorSet = new AnimationSet();
        // The sequence is wrapped in another set so that cheerTepThree can play it alongside the
        // back rotation.
        bigAnimatorSet.playTogether(animatorSet);
        return bigAnimatorSet;
    }

    private void pourWineBack(int cupIndex) {//收回瓶子
        LogUtils.i("倒酒收回动作");
        int offsetX;
        int offsetY;
        if (cupIndex == CUP_INDEX_ONE) {
            // After the first cup the bottle shifts 52 right and 20 up toward the second cup.
            // After the second cup it shifts 100 left and 20 up before bottleGoBack.
            animationState = STATE_READY_POURING_TWO;
            offsetX = getAbsoluteLength(52);
            offsetY = getAbsoluteLength(20);
        } else {
            animationState = STATE_BOTTLE_GO_BACK;
            offsetX = getAbsoluteLength(-100);
            offsetY = getAbsoluteLength(20);
        }
        // The rotation uses fixed angles, 48 to 30 degrees, rather than reading the bottle's
        // current rotate.
        RotateAnimation rotateAnimation = new RotateAnimation(bottle, FIRST_POURING_DEGREE, SECOND_POURING_READY_DEGREE, bottle.getWidth() / 2, bottle.getHeight() / 2);
        TranslateAnimation translateAnimation = new TranslateAnimation(bottle, bottle.getLeft(), bottle.getTop(), bottle.getLeft() + offsetX, bottle.getTop() - offsetY);
        rotateAnimation.setFrames(24);
        translateAnimation.setFrames(24);
        AnimationSet animatorSet = new AnimationSet();
        animatorSet.playTogether(rotateAnimation, translateAnimation);
        animatorSet.setListener(this);
        worldSurfaceView.addSurfaceAnimation(animatorSet);
    }

    private void setObjectStartX(DObject object, int addXOffsetDp) {//设置X起始位置
        // Offsets are scaled units added to OFFSET_X; with denisy 1.5, an offset of -100 puts the
        // bottle 150 pixels left of it.
        object.setStartX(OFFSET_X + getAbsoluteLength(addXOffsetDp));
    }

    private void setObjectStartY(DObject object, int addYOffsetDp) {//设置Y起始位置
        object.setStartY(OFFSET_Y + getAbsoluteLength(addYOffsetDp));
    }

    private int moveTopY(DObject object) {
        // The rise target is the start Y minus MOVE_TOP_OFFSET, for example 700 - 384 = 316.
        return (int) (object.getStartY() - MOVE_TOP_OFFSET);
    }

    private int getAbsoluteLength(int l) {
        // Scales a design length by half the screen density and truncates toward zero; with
        // density 3.0, 25 becomes 37.
        return (int) (denisy * l);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each case starts the step stored by the previous one. The run order is not the numeric
        // order: state 5, moving to the second cup, comes before state 4, returning after the
        // second pour.
        switch (animationState) {
            case STATE_ALL_READY:
                // The shader is only used during the rise, so it is removed before the first
                // bottle move.
                worldSurfaceView.setShaderDecorator(null);// 干掉shaderDecorator
                bottleMoveToCup(CUP_INDEX_ONE);
                break;
            case STATE_MOVE_ONE_CUP:
                pourWine(CUP_INDEX_ONE);
                break;
            case STATE_POURING_ONE_BACK:
                pourWineBack(CUP_INDEX_ONE);
                break;
            case STATE_READY_POURING_TWO:
                bottleMoveToCup(CUP_INDEX_TWO);
                break;
            case STATE_POURING_TWO_BACK:
                pourWineBack(CUP_INDEX_TWO);
                break;
            case STATE_MOVE_TWO_CUP:
                pourWine(CUP_INDEX_TWO);
                break;
            case STATE_BOTTLE_GO_BACK:
                bottleGoBack();
                break;
            case STATE_CHEER_STEP_ONE:
                cheersStepOne();
                break;
            case STATE_CHEER_STEP_TWO:
                cheersStepTwo();
                break;
            case STATE_CHEER_STEP_THREE:
                cheerTepThree();
                break;
            case STATE_PATEL_EFFECT:
                petalEffect();
                break;
            case STATE_ALL_DONE:
                dismissAllSprite();
                // The petal fade starts together with the sprite disappear animation. generator
                // was created in petalEffect, which is the only place that sets this state.
                generator.setStartChangeAlpha(true);
                break;
            case STATE_FINISH:
                hide();
                break;
        }

    }

    private void dismissAllSprite() {
        // Set before the disappear animation starts, so that its end calls hide.
        animationState = STATE_FINISH;
        SpriteSet spriteSet = new SpriteSet();
        spriteSet.setWidth(canvasWidth);
        spriteSet.setHeight(canvasHeight);
        // All eight sprites are grouped into one canvas-sized set, and the surface's sprite list
        // is cleared and given only that set, so one disappear animation covers them all.
        spriteSet.addSprite(bottle, cup, cup2, frontFlower, frontFrame, backgroundFrame, liquid1, liquid2);
        worldSurfaceView.sprites.clear();
        worldSurfaceView.addSprites(spriteSet);
        Animation animation = getCommonDisappearAnimation(spriteSet);
        animation.setListener(this);
        worldSurfaceView.addSurfaceAnimation(animation);
    }

    RedWinePetalGenerator generator;

    /**
     * 生成花瓣效果
     */
    private void petalEffect() {
        animationState = STATE_ALL_DONE;
        // Petals are generated over the surface view's own size, not canvasWidth and canvasHeight.
        generator = new RedWinePetalGenerator(worldSurfaceView.getWidth(), worldSurfaceView.getHeight());
        worldSurfaceView.setParticalesGenerator(generator);
        NopAnimation nopAnimation = new NopAnimation();
        // The petals fall for the length of this wait, and its end leads to STATE_ALL_DONE.
        nopAnimation.setFrames(getFrames(4000));
        nopAnimation.setListener(this);
        worldSurfaceView.addSurfaceAnimation(nopAnimation);
    }

    @Override
    public boolean noSurfaceViewGift() {
        return false;
    }

}
