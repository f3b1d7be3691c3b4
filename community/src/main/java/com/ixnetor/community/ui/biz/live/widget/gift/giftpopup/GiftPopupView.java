/*
 * Shows a gift popup with the sender's name, avatar, VIP badge, gift image, gift name and an
 * animated count. The host fills it through setFrom, setGiftUrl, setHeadUrl and setGiftName, shows
 * it with setVisible, then calls setGiftNum for each send. Each setGiftNum cancels the previous
 * count animation and effects, restyles the count and background by quantity, then starts either
 * the multi-digit send animation or a scale and alpha pop on the count text. currentAnimator holds
 * the latest count animation so the next call can cancel it, and the caller's listener receives
 * its end event.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.common.helper.VIPRichAnimPlayHelper;
import com.ixnetor.common.ui.widget.StrokeTextView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.AndroidUrlUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftNumAnimView;
import com.ixnetor.community.ui.widget.FrescoImageView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.UiTool;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 送礼动画的外层动画， 由礼物大图 + 礼物文字 + 送礼N个的文字 3个组成。
 * 其中礼物大图 和 数字 可以有额外的动画。
 */
public class GiftPopupView extends FrameLayout implements BaseGiftPopupView {
    private static final String EFFECT_520_GIF_PATH = AndroidUrlUtils.getAssetFileUrl("gf_fireworks.gif");
    private String lastUrl;        // 记录上次显示的url， 如果和本次显示的相同，则不用重新加载
    private ViewGroup contentRootView;
    private FrescoImageView ivGift;
    private RichBgWithIconView richBgView;
    private YzImageView ivHead;
    private TextView tvGiftName;
    private TextView tvFrom;
    private StrokeTextView tvOperator;    // 累计 / 连发
    private StrokeTextView giftNumView;
    private Animator currentAnimator;    // 当前动画， 用于停止动画使用
    private RelativeLayout rlEffect;
    private YzImageView ivGfEffect;
    private YzImageView ivSpecialEffect;
    private GiftNumAnimView gift_num_multi;//连发效果的数字
    private Animator specialEffectAnimator;
    private SimpleDraweeView iv_vip_rich_anim;
    private StrokeTextView tv_viewer_level;
    /**
     * Two-entry gradients (index 0 start, 1 end) and stroke colors, filled once by initColor and
     * applied by changeGiftNumStyleTo.
     */
    private int[] normalGradientColors;
    private int[] specialGradientColors;
    private int normalStrokeColor;
    private int specialStrokeColor;
    /**
     * Last style applied to the count texts: 1 special, 0 normal, -1 before any style has been
     * applied.
     */
    private int giftNumStyle = -1;
    private int test = 0;

    private ViewGroup container_avatar;//头像外层容器
    private VIPRichAnimPlayHelper mVIPlayHelper;

    /**
     * Every animator held here is cancelled when the view leaves the window.
     */
    private Map<String, Animator> animatorMap = new ConcurrentHashMap<>();
    private Context context;
    private DewGiftPopupView dewGiftPopupView;
    /**
     * Pixel value converted once in init; only the default branch of setPopType uses it as the
     * content's left margin.
     */
    private int mMarginLeft;
    private int mMarginLeftType1;
    private int mMarginLeftType2;
    /**
     * setPopType overwrites this array in place, and the same instance is handed to both count
     * text views.
     */
    private int[] giftNumTypeGradientColors;

    public GiftPopupView(Context context) {
        super(context);
        init(context);
    }

    public GiftPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors end here, so the view is fully wired whichever one inflation uses.
     */
    private void init(Context context) {
        this.context = context;
        // Inflates with this view as parent, so the findViewById calls below resolve against the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_gift_popup, this);
        tvFrom = findViewById(R.id.tv_from);
        ivGift = findViewById(R.id.iv_gift);
        richBgView = findViewById(R.id.rich_bg);
        ivHead = findViewById(R.id.iv_head);
        tvGiftName = findViewById(R.id.tv_gift_name);
        tvOperator = findViewById(R.id.tv_operator);
        giftNumView = findViewById(R.id.gift_num);
        contentRootView = findViewById(R.id.rl_content);
        rlEffect = findViewById(R.id.rl_effect);
        ivGfEffect = findViewById(R.id.gf_effect);
        ivSpecialEffect = findViewById(R.id.iv_special_effect);
        gift_num_multi = findViewById(R.id.gift_num_multi);
        container_avatar = findViewById(R.id.container_avatar);
        iv_vip_rich_anim = findViewById(R.id.iv_vip_rich_anim);
        tv_viewer_level = findViewById(R.id.tv_viewer_level);
        mVIPlayHelper = new VIPRichAnimPlayHelper(iv_vip_rich_anim);
        // The asset font is shared by the operator text and the count text so their digits match.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/lantingBlockNumber.ttf");
        tvOperator.setTypeface(tf);
        giftNumView.setTypeface(tf);

        // The dp values become pixels once here, rather than on each restyle.
        mMarginLeftType1 = DensityUtil.dip2px(getContext(), 8f);
        mMarginLeftType2 = DensityUtil.dip2px(getContext(), 13f);
        mMarginLeft = DensityUtil.dip2px(getContext(), 5f);

        initColor();
        // Starts hidden, so nothing shows until the host calls setVisible(true).
        setVisible(false);
    }


    /**
     * 初始化礼物数字的颜色
     */
    private void initColor() {
        // Colors are resolved against the context's theme, so themed color resources give the
        // right values.
        normalGradientColors = new int[2];
        specialGradientColors = new int[2];
        normalGradientColors[0] = ResourcesCompat.getColor(getResources(), R.color.gift_num_gradient1_from, context.getTheme());
        normalGradientColors[1] = ResourcesCompat.getColor(getResources(), R.color.gift_num_gradient1_to, context.getTheme());
        specialGradientColors[0] = ResourcesCompat.getColor(getResources(), R.color.gift_num_gradient2_from, context.getTheme());
        specialGradientColors[1] = ResourcesCompat.getColor(getResources(), R.color.gift_num_gradient2_to, context.getTheme());
        normalStrokeColor = ResourcesCompat.getColor(getResources(), R.color.gift_num_stroke1, context.getTheme());
        specialStrokeColor = ResourcesCompat.getColor(getResources(), R.color.gift_num_stroke2, context.getTheme());

        // Starting value only; setPopType replaces both entries on every setGiftNum.
        giftNumTypeGradientColors = new int[]{ResourceUtils.getColor(R.color.gift_pop_gradient_begin_type_1), ResourceUtils.getColor(R.color.gift_pop_gradient_end_type_1)};
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // ConcurrentHashMap iteration does not throw if the map changes while cancelling.
        for (Animator animator : animatorMap.values()) {
            animator.cancel();
        }

        if (mVIPlayHelper != null) {
            mVIPlayHelper.release();
        }
    }


    /**
     * The tag on tvFrom holds the rich level last shown. A repeat call with the same level and
     * equal text, say level 15 and the same name, returns before the VIP animation restarts. A
     * null text never matches, so it always goes through.
     */
    @Override
    public void setFrom(CharSequence text, int richLevel, boolean vip, String fromUid) {
        //防止同一次循环中重复加载
        if (tvFrom.getTag() != null) {
            int lastRichLevel = ((int) tvFrom.getTag());
            if (richLevel == lastRichLevel && text != null && text.toString().equals(tvFrom.getText().toString())) {
                return;
            }
        }
        tvFrom.setTag(richLevel);
        // 显示vip 动画 和 等级
        if (vip) {
            // A VIP at levels 1 to 9 shows neither badge. Level 0 or below, and 10 or above, go to
            // the animation helper.
            if (richLevel > 0 && richLevel < 10) {
                iv_vip_rich_anim.setVisibility(INVISIBLE);
                tv_viewer_level.setVisibility(INVISIBLE);
            } else {
                // For level 10 the animation plays, but setNormalLevelPosition hides the number
                // badge because it needs a level above 10.
                mVIPlayHelper.playAnim(richLevel);
                setNormalLevelPosition(richLevel);
            }

        } else {
            iv_vip_rich_anim.setVisibility(INVISIBLE);
            tv_viewer_level.setVisibility(INVISIBLE);
        }
        // The text is set after the tag, so the next call compares against both values from this
        // call.
        tvFrom.setText(text);
    }

    /**
     * The image loads only when the URL differs from the last one, ignoring case. A null URL after
     * a loaded one still reloads, because equalsIgnoreCase(null) is false.
     */
    @Override
    public void setGiftUrl(String url) {
        if (lastUrl == null || !lastUrl.equalsIgnoreCase(url)) {
            ImageLoaderHelper.getInstance().loadGifImage(ivGift, UiTool.getSrcPic(url), R.mipmap.icon_gift_placehold, null);
            lastUrl = url;
        }
    }

    @Override
    public void setHeadUrl(String url) {
        ImageLoaderHelper.getInstance().showSmallImage(url,ivHead);
    }

    @Override
    public View getGiftPopupView() {
        return this;
    }

    @Override
    public void setGiftName(CharSequence giftName) {
        // The gift name goes in place of the #GIFT_NAME# placeholder in the string resource.
        tvGiftName.setText(getContext().getString(R.string.send_one_blank).replace("#GIFT_NAME#", giftName));
    }

    @Override
    public void setNewer(boolean isNewer) {

    }

    public void setDewGiftPopupView(DewGiftPopupView dewGiftPopupView) {
        this.dewGiftPopupView = dewGiftPopupView;
    }

    public DewGiftPopupView getDewGiftPopupView() {
        return dewGiftPopupView;
    }

    /**
     * The level argument becomes idx by clamping it to 4..6 and subtracting 4, so level 9 gives 2
     * and level 1 gives 0. Cancelling first makes sure a stale end event or effect cannot overlap
     * the new count.
     */
    @Override
    public void setGiftNum(UserGiftBean giftBean, int level, int effectType, AnimatorListenerAdapter listener) {
        // 需要做的事情：取消上次动画（包括 连发 和 累积）， 开启连发或累积动画
        int idx = Math.max(4, Math.min(6, level)) - 4;
        cancelLastAnimator();    // 先取消上次的动画
        //恢复
        updateGiftNumStyle(giftBean.giftBean.getLevel());
        // Both count displays are emptied, so no earlier number flashes before the new animation
        // starts.
        giftNumView.setText("");
        gift_num_multi.clear();
        // Quantity picks the look: 29 gives type 1, 30 to 99 gives type 2, and 100 or more gives
        // type 3.
        if (giftBean.num < 30) {
            setPopType(1);
        } else if (giftBean.num < 100) {
            setPopType(2);
        } else {
            setPopType(3);
        }
        // sendType 2 uses the multi-digit view. Any other value writes the number into giftNumView
        // and pops it.
        if (giftBean.sendType == 2) {
            startNumberAnim(giftBean.num, giftBean.giftBean.getLevel(), effectType, listener);
        } else {
            giftNumView.setVisibility(VISIBLE);
            giftNumView.setText(String.valueOf(giftBean.num));
            startAccumulateAnim(idx, effectType, listener);
        }
    }

    /**
     * Each type sets the stroke color, gradient and background image. The left margin is 0 for
     * types 1 to 3 and mMarginLeft for any other value.
     */
    private void setPopType(int popType) {
        int stokeColor;
        int beginColor;
        int endColor;
        int bgSrc;
        int contentMarginLeft;
        switch (popType) {
            case 1:
                stokeColor = ResourceUtils.getColor(R.color.gift_pop_stroke_type_1);
                beginColor = ResourceUtils.getColor(R.color.gift_pop_gradient_begin_type_1);
                endColor = ResourceUtils.getColor(R.color.gift_pop_gradient_end_type_1);
                bgSrc = R.mipmap.bg_gift_pop_type_1;
                contentMarginLeft = 0;
                break;
            case 2:
                stokeColor = ResourceUtils.getColor(R.color.gift_pop_stroke_type_2);
                beginColor = ResourceUtils.getColor(R.color.gift_pop_gradient_begin_type_2);
                endColor = ResourceUtils.getColor(R.color.gift_pop_gradient_end_type_2);
                bgSrc = R.mipmap.bg_gift_pop_type_2;
                contentMarginLeft = 0;
                break;
            case 3:
                stokeColor = ResourceUtils.getColor(R.color.gift_pop_stroke_type_3);
                beginColor = ResourceUtils.getColor(R.color.gift_pop_gradient_begin_type_3);
                endColor = ResourceUtils.getColor(R.color.gift_pop_gradient_end_type_3);
                bgSrc = R.mipmap.bg_gift_pop_type_3;
                contentMarginLeft = 0;
                break;
            default:
                stokeColor = ResourceUtils.getColor(R.color.gift_pop_stroke_type_1);
                beginColor = ResourceUtils.getColor(R.color.gift_pop_gradient_begin_type_1);
                endColor = ResourceUtils.getColor(R.color.gift_pop_gradient_end_type_1);
                bgSrc = R.mipmap.bg_gift_pop_type_1;
                contentMarginLeft = mMarginLeft;
                break;
        }
        giftNumTypeGradientColors[0] = beginColor;
        giftNumTypeGradientColors[1] = endColor;
        tvOperator.setStrokeColor(stokeColor);
        tvOperator.setGradientColor(giftNumTypeGradientColors);
        giftNumView.setStrokeColor(stokeColor);
        giftNumView.setGradientColor(giftNumTypeGradientColors);
        contentRootView.setBackgroundResource(bgSrc);
        // The cast expects the container's parent to supply margin layout params. Setting them
        // back asks for a new layout, so the margin change is picked up.
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) contentRootView.getLayoutParams();
        params.leftMargin = contentMarginLeft;
        contentRootView.setLayoutParams(params);
    }

    /**
     * 清除上次的动画
     */
    private void cancelLastAnimator() {
        // Only running animators are cancelled; a finished one is left as it is.
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }
        // The effect image's drawable must be an AnimationDrawable or null, or this cast throws.
        AnimationDrawable gifDrawable = (AnimationDrawable) ivGfEffect.getDrawable();
        if (gifDrawable != null && gifDrawable.isRunning()) {
            gifDrawable.stop();
        }
        if (specialEffectAnimator != null && specialEffectAnimator.isRunning()) {
            specialEffectAnimator.cancel();
        }
        // The effect images are hidden, so the next animation starts without the previous effect
        // showing.
        if (ivSpecialEffect.getVisibility() == VISIBLE)
            ivSpecialEffect.setVisibility(GONE);
        if (ivGfEffect.getVisibility() == VISIBLE)
            ivGfEffect.setVisibility(GONE);
    }

    /**
     * Level 4 gives the special style and levels 5 or 6 the normal one. Other levels keep whatever
     * style is current, and a style already in place is not applied again.
     */
    private void updateGiftNumStyle(int level) {
        switch (level) {
            case 4:
                if (giftNumStyle != 1 || giftNumStyle == -1) {
                    changeGiftNumStyleTo(1);
                }
                break;
            case 5:
            case 6:
                if (giftNumStyle != 0 || giftNumStyle == -1) {
                    changeGiftNumStyleTo(0);
                }
                break;
        }
    }

    /**
     * Both count texts get the same colors, so the operator and the number always match. Any style
     * other than 0 or 1 is still recorded but changes no colors.
     */
    private void changeGiftNumStyleTo(int style) {
        if (style == 0) {
            giftNumView.setStrokeColor(normalStrokeColor);
            giftNumView.setGradientColor(normalGradientColors);
            tvOperator.setStrokeColor(normalStrokeColor);
            tvOperator.setGradientColor(normalGradientColors);
        } else if (style == 1) {
            giftNumView.setStrokeColor(specialStrokeColor);
            giftNumView.setGradientColor(specialGradientColors);
            tvOperator.setStrokeColor(specialStrokeColor);
            tvOperator.setGradientColor(specialGradientColors);
        }
        giftNumStyle = style;
    }

    /**
     * 开启累积动画
     */
    private void startAccumulateAnim(int idx, int effectType, Animator.AnimatorListener listener) {
        // Over 300 ms the scale keyframes fall at 0, 100, 200 and 300 ms, shrinking from 2.5x to
        // 0.2x and rebounding to 2.2x before settling at 1x. Alpha dips to 0.2 at 150 ms. Both end
        // at 1, so the view is left at rest.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 2.5f, 0.2f, 2.2f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 2.5f, 0.2f, 2.2f, 1.0f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.2f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(giftNumView, scaleX, scaleY, alpha);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Without a listener the animation still runs, but no end event is forwarded.
        if (listener != null) {
            animator.addListener(new GiftAnimatorListener(effectType, listener));
        }
        // It is stored before start, so a setGiftNum arriving during this pop can cancel it.
        currentAnimator = animator;
        animator.start();
    }

    /**
     * 开启数字连发效果
     */
    private void startNumberAnim(int num, int level, int effectType, Animator.AnimatorListener listener) {
        // The multi-digit view is made visible first, then built for this quantity and gift level
        // with a 2000 ms duration.
        gift_num_multi.setVisibility(VISIBLE);
        Animator animator = gift_num_multi.makeViewAndGetAnimator(num, level, 2000L);
        if (listener != null) {
            animator.addListener(new GiftAnimatorListener(effectType, listener));
        }
        currentAnimator = animator;
        animator.start();
    }

    /**
     * 动画结束的监听器， 将结束事件转发给上层
     */
    private class GiftAnimatorListener extends AnimatorListenerAdapter {
        private int effectType;
        private Animator.AnimatorListener listener;

        public GiftAnimatorListener(int effectType, Animator.AnimatorListener listener) {
            this.effectType = effectType;
            this.listener = listener;
        }

        /**
         * Only the end event is forwarded. Animator.cancel also reports an end, so a count
         * cancelled by the next setGiftNum still reaches the caller's listener.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            listener.onAnimationEnd(animation);
        }
    }
    /**
     * Empties the multi-digit count view; setGiftNum and setVisible both call it.
     */
    public void clearMultiNum(){
        gift_num_multi.clear();
    }

    /**
     * The multi-digit count is cleared either way. Hiding also hides both effect images, but
     * showing does not bring them back; those are left to the animations.
     */
    @Override
    public void setVisible(boolean visible) {
        clearMultiNum();
        if (visible) {
            tvFrom.setVisibility(VISIBLE);
            tvGiftName.setVisibility(VISIBLE);
            giftNumView.setVisibility(VISIBLE);
            tvOperator.setVisibility(VISIBLE);
            ivGift.setVisibility(VISIBLE);
        } else {
            tvFrom.setVisibility(GONE);
            tvGiftName.setVisibility(GONE);
            giftNumView.setVisibility(GONE);
            tvOperator.setVisibility(GONE);
            ivGift.setVisibility(GONE);
            ivGfEffect.setVisibility(GONE);
            ivSpecialEffect.setVisibility(GONE);
        }
    }

    /**
     * Returns the background container whose image and left margin setPopType changes per
     * quantity.
     */
    @Override
    public View getContentRootView() {
        return contentRootView;
    }
    /**
     * Only levels above 10 show the number badge, with its top margin and colors chosen by range.
     * For example, level 33 falls in the 31 to 40 range, with a 47.1 dp top margin and the
     * vip_31_40 colors. Level 51 has its own look, and every level from 52 up shares the last one.
     */
    private void setNormalLevelPosition(int level) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_viewer_level.getLayoutParams();
        if (level > 10) {
            tv_viewer_level.setVisibility(VISIBLE);
            tv_viewer_level.setText(level + "");
            tv_viewer_level.setStrokeWidth(DensityUtil.dip2px(1f));
        } else {
            tv_viewer_level.setVisibility(GONE);
        }

        if (level > 10 && tv_viewer_level.getVisibility() != GONE) {
            if (level > 10 && level <= 20) {
                params.topMargin = DensityUtil.dip2px(getContext(), 47.65f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_11_20_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_11_20));
            } else if (level <= 30) {
                params.topMargin = DensityUtil.dip2px(getContext(), 47.75f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_21_30_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_21_30));
            } else if (level <= 40) {
                params.topMargin = DensityUtil.dip2px(getContext(), 47.1f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_31_40_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_31_40));
            } else if (level <= 45) {
                params.topMargin = DensityUtil.dip2px(getContext(), 46.1f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_41_45_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_41_45));
            } else if (level <= 50) {
                params.topMargin = DensityUtil.dip2px(getContext(), 45.96f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_46_50_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_46_50));
            } else if (level == 51) {
                params.topMargin = DensityUtil.dip2px(getContext(), 49.3f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_51_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_51));
            } else {
                params.topMargin = DensityUtil.dip2px(getContext(), 48.9f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_52_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_52));
            }

        }
    }

}
