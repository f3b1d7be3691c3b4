/*
 * Assembles a cupid gift figure from sprites: wings, body, and a nested bow set holding two white
 * bowstrings, the bow, the arrow and the hand. Every offset is a ratio of the body bitmap's width
 * and height. The order in which sprites are added is their drawing order, so later ones cover
 * earlier ones. The bow set rotates as a unit around a pivot on the bow, while
 * updateBowCurrentDegree moves the point where the strings meet and reattaches the arrow and hand
 * to it.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.object.cupid;

import android.graphics.Color;

import com.ixnetor.community.surface_animation.base.BitmapSprite;
import com.ixnetor.community.surface_animation.base.LineSprite;
import com.ixnetor.community.surface_animation.base.SpriteSet;
import com.ixnetor.community.ui.biz.live.widget.gift.utils.GiftDirUtils;

/**
 * @描述: 丘比特
 */
public class Cupid extends SpriteSet {
    /**
     * 身体
     */
    private BitmapSprite bodySprite;
    /**
     * 左右翅膀
     */
    private BitmapSprite wingsSprite;
    /**
     * 弓
     */
    private BitmapSprite bowSprite;
    /**
     * 弓弦1
     */
    private LineSprite wire1Sprite;
    /**
     * 弓弦2
     */
    private LineSprite wire2Sprite;
    /**
     * 箭
     */
    private BitmapSprite arrowSprite;
    /**
     * 虎口
     */
    private BitmapSprite handSprite;

    /**
     * 弓弦间距
     */
    private float wireSpace;
    /**
     * 操作弓和弓弦的SpriteSet
     */
    private SpriteSet bowSpriteSet;

    private static final String CUPID_BODY = GiftDirUtils.getCupidDir() + "icon_cupid_body.png";
    private int wire1FromX, wire1FromY, wire2FromX, wire2FromY;
    private float currentWireRotate;

    public Cupid() {
        init();
    }

    /**
     * 初始化对象,组装丘比特
     * ! 注意不要用绝对像素，只用比例关系！
     */
    private void init() {
        //丘比特身体
        bodySprite = new BitmapSprite(0.0f, 0.0f);
        bodySprite.addBitmapPath(CUPID_BODY);
        //翅膀
        wingsSprite = new BitmapSprite((int) (bodySprite.getWidth() * 0.3383686f), (int) (bodySprite.getHeight() * 0.5257143f));
        wingsSprite.addBitmapPath("gift_effect/cupid/icon_cupid_wing.png");
        //这个对象的大小就是身体的大小      这个是SpriteSet中用来计算位置使用的
        setWidth(bodySprite.getWidth());
        setHeight(bodySprite.getHeight());
        //弓和箭，弓箭Set
        initBowSet();
        //要注意添加入队列的顺序，意味着绘制顺序，体现在渲染上就是覆盖关系
        /**因为SpriteSet类的getLeft() 和 getTop()会返回它本身的一个大小， 相对0,0 ，width、height还有startX、startY
         * 所以在这里不要用绝对像素，只用比例关系，下面在起始位置什么的，恰好对应的都是这个只限父的边距；当渲染的时候这里
         * 需要在重新做一下计算，正常的在getStartX（）的时候，它是当是自己的接对于父起始位置，父的返回自己相对于设备吧，
         * 所以在这里不要用绝对像素，只用比例关系
         * */
        //翅膀要先于身体加入队列
        this.addSprite(wingsSprite);
        this.addSprite(bodySprite);
        //最后弓箭队列,因为最后绘制的在上层
        this.addSprite(bowSpriteSet);
    }

    /**
     * 初始化弓、弓弦,这样设计可以操作关于弓弦的角度（发射角度）
     */
    private void initBowSet() {
        //拉伸弓角度 暂定-28°
        currentWireRotate = -28;
        // The bow set takes the body's size so its ratio-based positions line up with the parent
        // figure.
        bowSpriteSet = new SpriteSet();
        bowSpriteSet.setWidth(bodySprite.getWidth());
        bowSpriteSet.setHeight(bodySprite.getHeight());
        bowSprite = new BitmapSprite((int) (bodySprite.getWidth() * 0.2900302f), (int) (bodySprite.getHeight() * 0.12857144f));
        bowSprite.addBitmapPath("gift_effect/cupid/icon_cupid_bow.png");
        //弓和弓弦的相对位置都是SpriteSet的位置，而不是BitmapSprite因为应该保持相对位置
        //弓弦1
        wire1FromX = (int) (bodySprite.getWidth() * 0.4652568f);
        wire1FromY = (int) (bodySprite.getHeight() * 0.24285714f);
        wire1Sprite = new LineSprite(wire1FromX, wire1FromY);
        wire1Sprite.setColor(Color.WHITE);
        wire1Sprite.setLineWidth(4);
        //弓弦2
        wire2FromX = (int) (bodySprite.getWidth() * 0.4652568f);
        wire2FromY = (int) (bodySprite.getHeight() * 0.95428574f);
        wire2Sprite = new LineSprite(wire2FromX, wire2FromY);
        wire2Sprite.setColor(Color.WHITE);
        wire2Sprite.setLineWidth(4);
        // Vertical distance between the two string anchors; it scales how far
        // updateBowCurrentDegree pulls the meeting point.
        wireSpace = Math.abs(wire1Sprite.getTop() - wire2Sprite.getTop());
        //虎口
        handSprite = new BitmapSprite();
        handSprite.addBitmapPath("gift_effect/cupid/icon_cupid_hand.png");
        //箭
        arrowSprite = new BitmapSprite();
        arrowSprite.addBitmapPath("gift_effect/cupid/icon_cupid_arrow.png");
        //弓弦先入队
        bowSpriteSet.addSprite(wire1Sprite);
        bowSpriteSet.addSprite(wire2Sprite);
        //弓后于弓弦
        bowSpriteSet.addSprite(bowSprite);
        //箭《弓
        bowSpriteSet.addSprite(arrowSprite);
        //虎口 《箭
        bowSpriteSet.addSprite(handSprite);
        //初始化 -28°
        updateBowCurrentDegree(-28, true);
        // The pivot comes from the bow's own position, so the -10 degree rotation below turns the
        // strings, bow, arrow and hand together around a point on the bow.
        bowSpriteSet.setRotatePivotX((int) (bowSprite.getLeft() + bowSprite.getWidth() * 0.171875f));
        bowSpriteSet.setRotatePivotY((int) (bowSprite.getTop() + bowSprite.getHeight() * 0.6184211f));
        //绕旋转中心偏转
        bowSpriteSet.setRotate(-10.0f);

    }

    /**
     * 更新弓（可选更新虎口）角度，弓箭的运动轨迹
     *
     * @param degree   当前会聚点角度
     * @param withHand 更新虎口
     */
    public void updateBowCurrentDegree(float degree, boolean withHand) {
        //保存当前会聚点角度
        currentWireRotate = degree;
        //会聚点
        int wireIntesectX = (int) (wire1Sprite.getLeft() + wireSpace * 0.6184211f * Math.abs(Math.tan(Math.toRadians(currentWireRotate))));
        int wireIntesectY = (int) (wire1Sprite.getTop() + wireSpace * 0.6184211f);
        wire1Sprite.setToX(wireIntesectX);
        wire1Sprite.setToY(wireIntesectY);
        wire2Sprite.setToX(wireIntesectX);
        wire2Sprite.setToY(wireIntesectY);
        //更新箭的起始点
        if (arrowSprite != null) {
            arrowSprite.setStartX(wireIntesectX - arrowSprite.getWidth());
            arrowSprite.setStartY(wireIntesectY - arrowSprite.getHeight() / 2);
        }
        if (withHand) {
            //更新虎口起始点
            handSprite.setStartX(wireIntesectX + (-0.17283951f * handSprite.getWidth()));
            handSprite.setStartY(wireIntesectY + (-0.78431374f * handSprite.getHeight()));
        }
    }


    public BitmapSprite getWingsSprite() {
        return wingsSprite;
    }

    public BitmapSprite getArrowSprite() {
        return arrowSprite;
    }

    /**
     * Exposes the nested set so callers can rotate or move the bow, strings, arrow and hand
     * together.
     */
    public SpriteSet getBowSpriteSet() {
        return bowSpriteSet;
    }

    /**
     * After this, getArrowSprite returns null and bow updates move only the strings and hand.
     */
    public void removeArrowSprite() {
        //移除队列
        bowSpriteSet.removeSprite(arrowSprite);
        //设为空
        arrowSprite = null;
    }


}
