/*
 * Renders one gift-sender banner and animates its gift count. update fills the avatar and tints
 * the badge background. It builds the "nickname sent gift" line, with a level icon for VIP
 * senders, switches between the global (radio == 1) and normal backgrounds, and shows an "X n"
 * count when more than one gift is sent. setGiftNum calls update and then, for counts above one,
 * chains scale animations on the count: a shrink-in with fade, an overshoot, then a settle to
 * normal size. Animators are cached by their scale pair in animatorMap, and the last one started
 * is kept in currentAnimator so a new count can cancel it.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.ui.widget.MyGradientStrokeView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.VerticalCenterImageSpan;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
 * 用户送礼横幅
 */
public class GiftUserBarView extends LinearLayout {
    private YzImageView ivHead;
    private RichBgWithIconView headView;
    private TextView textView;
    private TextView tvNum;
    private UserGiftBean giftBean;
    private MyGradientStrokeView viewGradientStroke;
    private LinearLayout containerText;
    private ImageView ivSlipLight;
    /**
     * Scale animators keyed by getKey(from, to); a cached entry keeps the duration and listener it
     * was first built with, since later calls with the same pair only start it again.
     */
    private Map<String, Animator> animatorMap = new ConcurrentHashMap<>();
    /**
     * Last animator started by either play method; setGiftNum cancels it while it is still running
     * before a new count animation begins.
     */
    private Animator currentAnimator;
    // 文本开头的占位符，会被等级图标替换
    private final String LEVEL_CONTAINER = "#LEVEL";


    public GiftUserBarView(Context context) {
        super(context);
        init(context);
    }

    public GiftUserBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_user_bar, this);
        headView = findViewById(R.id.head_view);
        ivHead = findViewById(R.id.iv_head);
        textView = findViewById(R.id.tv_from);
        tvNum = findViewById(R.id.tv_num);
        containerText = findViewById(R.id.container_text);
        viewGradientStroke = findViewById(R.id.view_gradient_stroke);
        ivSlipLight = findViewById(R.id.iv_slip_light);
    }

    public UserGiftBean getGiftBean() {
        return giftBean;
    }

    public void setLottieTypeUserBar(boolean isLottieTypeUserBar) {
    }

    /**
     * Refreshes the banner first so tvNum already shows the new count. Trace for num 2: scale
     * 1.3→0.1 over 125 ms with alpha 0.2→1 over 250 ms, then 0.1→1.2 over 125 ms, then the stepped
     * chain with count 1 and step 0 plays one 100 ms segment 1.2→1.0 and stops, leaving the count
     * at normal size.
     */
    public void setGiftNum(final UserGiftBean giftBean) {
        update(giftBean);

        if (giftBean.getNum() > 1) {
            // Stops a previous chain from continuing its segments on top of the new one.
            if (this.currentAnimator != null && this.currentAnimator.isRunning()) {
                this.currentAnimator.cancel();
            }
            firstPlayAniamtor(1.3f, 0.1f, 125, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    playAnimator(0.1f, 1.2f, 125, new AnimatorListenerAdapter() {
                               @Override
                               public void onAnimationEnd(Animator animation) {
                                   playAnimator(1, 0f, 0, 1.2f, 1f, null);
                               }
                           }

                    );
                }
            }

            );
        }
    }

    /**
     * Clears the bound gift so getGiftBean returns null until the next update or setGiftNum.
     */
    public void resetGiftBean() {
        this.giftBean = null;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        LogUtils.i("setVisibility:" + visibility);
    }

    /**
     * Every call resets backgrounds, visibilities and the text margin in both branches, so a
     * reused banner carries nothing over from the previous gift.
     */
    public void update(UserGiftBean giftBean) {
        this.giftBean = giftBean;
        boolean isVip;
        // A sender counts as VIP only when a privilege object exists with richPower above zero;
        // this decides the nickname colour, the level icon prefix and the text margin.
        if (giftBean.fromPrivilege != null && giftBean.fromPrivilege.richPower > 0) {
            isVip = true;
        } else {
            isVip = false;
        }
        int color;
        if (isVip) {
            color = LevelHotDataUiUpdateUtils.getInstance().getColorByLevel(giftBean.getVipLevel(), false);
        } else {
            color = ResourceUtils.getColor(R.color.room_message_nickname_rookie);
        }
        // mutate() gives this view its own drawable state, so the colour change does not reach
        // other views that share the same background resource.
        GradientDrawable drawable = (GradientDrawable) headView.getBackground();
        if (drawable != null) {
            drawable.mutate();
            drawable.setColor(color);
        }
        ImageLoaderHelper.getInstance().showSmallImage(giftBean.getFace(), ivHead);
        String sendName = giftBean.getFromNickname();
        // The nickname is shortened with StringUtils.getLimitString using 80 and the text view's
        // paint; the shortened name is also what the colour spans cover.
        sendName = StringUtils.getLimitString(80, sendName, textView.getPaint(), getContext());
        // The template carries #NICKNAME# and #GIFT_NAME# placeholders, which are replaced in
        // turn.
        String text = getContext().getString(R.string.send_blank);
        text = text.replace("#NICKNAME#", sendName);
        String giftName = giftBean.giftBean.name;
        text = text.replace("#GIFT_NAME#", giftName);
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) textView.getLayoutParams();
        if (giftBean.giftBean != null && giftBean.giftBean.radio == 1) {
            containerText.setBackgroundResource(R.mipmap.icon_global_gift_user_bar_bg);
            viewGradientStroke.setVisibility(GONE);
            ivSlipLight.setVisibility(VISIBLE);
            // Runs after ivSlipLight is made visible, because playSlipLightAnim starts the frame
            // animation only when the view is not GONE.
            playSlipLightAnim();
        } else {
            containerText.setBackgroundResource(R.drawable.shape_gift_user_bar_bg);
            viewGradientStroke.setVisibility(VISIBLE);
            ivSlipLight.setVisibility(GONE);
        }
        SpannableString txt;
        if (isVip) {
            // The image span replaces "#LEVEL" (characters 0 to 6) with the level icon. The colour
            // span covers the characters right after "#LEVEL ", so it hits the nickname only when
            // the template begins with #NICKNAME#; for example, the nickname "Ann" is coloured
            // over characters 7 to 10.
            text = LEVEL_CONTAINER + " " + text;
            VerticalCenterImageSpan imageTagSpan = new VerticalCenterImageSpan(textView,
                    LevelHotDataUiUpdateUtils.getInstance().getLevelIconByLevelInLocal(giftBean.getVipLevel()),
                    LevelHotDataUiUpdateUtils.getInstance().getIconUrlByLevel(giftBean.getVipLevel()));
            txt = new SpannableString(text);
            txt.setSpan(imageTagSpan, 0, LEVEL_CONTAINER.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            txt.setSpan(new ForegroundColorSpan(color), LEVEL_CONTAINER.length() + 1,
                    LEVEL_CONTAINER.length() + sendName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Lifts the text by 2 dp when the icon is present; the else branch resets it to 0
            // because the layout params persist between calls.
            layoutParams.topMargin = -DensityUtil.dip2px(getContext(), 2);
        } else {
            // Without the icon, StringUtils.processColor colours the nickname inside the full
            // text.
            txt = StringUtils.processColor(text, new String[]{sendName},
                    new int[]{color});
            layoutParams.topMargin = 0;
        }
        textView.setLayoutParams(layoutParams);
        textView.setText(txt);
        // The count label appears only for multiple gifts, as "X" plus the number, e.g. "X5".
        if (giftBean.getNum() > 1) {
            tvNum.setVisibility(VISIBLE);
            tvNum.setText("X" + giftBean.getNum());
        } else {
            tvNum.setVisibility(GONE);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Drives the stepped chain: after each segment it plays the next one from where the last ended
     * back toward its start. The target moves by step and is held within 1 to 1.3, until index
     * reaches count.
     */
    private class OnAnimatorListener extends AnimatorListenerAdapter {
        private int count;
        private float step;
        private float scaleFrom;
        private float scaleTo;
        private int index;
        private AnimatorListenerAdapter listener;

        /**
         * playAnimator passes from and to swapped, so scaleFrom holds the end of the segment just
         * played and scaleTo holds its start.
         */
        public OnAnimatorListener(int count, float step, int index, float scaleFrom, float scaleTo, AnimatorListenerAdapter listener) {
            this.count = count;
            this.step = step;
            this.index = index;
            this.scaleFrom = scaleFrom;
            this.scaleTo = scaleTo;
            this.listener = listener;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // With step 0.1, a segment 1.0→1.2 leaves scaleFrom 1.2 and scaleTo 1.0, so the else
            // branch raises the target to 1.1 and the next segment runs 1.2→1.1.
            if (scaleFrom < scaleTo) {
                scaleTo -= step;
                if (scaleTo <= 1) {
                    scaleTo = 1f;
                }
            } else {
                scaleTo += step;
                if (scaleTo >= 1.3f) {
                    scaleTo = 1.3f;
                }
            }
            index++;
            playAnimator(count, step, index, scaleFrom, scaleTo, listener);
        }
    }

    /**
     * Built from both floats as Java prints them, e.g. (1.2f, 1f) gives "1.2-1.0".
     */
    private String getKey(float scaleFrom, float scaleTo) {
        return scaleFrom + "-" + scaleTo;
    }

    /**
     * Reuses the cached set for this pair, or builds one that scales X and Y together with a
     * linear interpolator and stores it.
     */
    private void playAnimator(float scaleFrom, float scaleTo, long duration, AnimatorListenerAdapter listener) {
        Animator animator = animatorMap.get(getKey(scaleFrom, scaleTo));

        if (animator == null) {
            Animator animatorX = ObjectAnimator.ofFloat(tvNum, "scaleX", scaleFrom, scaleTo);
            Animator animatorY = ObjectAnimator.ofFloat(tvNum, "scaleY", scaleFrom, scaleTo);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorX, animatorY);
            animatorSet.setDuration(duration);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.addListener(listener);
            animator = animatorSet;
            animatorMap.put(getKey(scaleFrom, scaleTo), animator);
        }
        animator.start();
        currentAnimator = animator;
    }

    /**
     * Like playAnimator, but adds a fade of the count from 0.2 to 1 over 250 ms. The listener sits
     * on the X scale animation alone, so the next step starts after duration (125 ms from
     * setGiftNum) while the fade is still running.
     */
    private void firstPlayAniamtor(float scaleFrom, float scaleTo, long duration, AnimatorListenerAdapter listener) {
        String key = getKey(scaleFrom, scaleTo);
        Animator animator = animatorMap.get(key);

        if (animator == null) {
            Animator animatorX = ObjectAnimator.ofFloat(tvNum, "scaleX", scaleFrom, scaleTo);
            Animator animatorY = ObjectAnimator.ofFloat(tvNum, "scaleY", scaleFrom, scaleTo);
            Animator animatorAlpha = ObjectAnimator.ofFloat(tvNum, "alpha", 0.2f, 1.0f);
            animatorX.setDuration(duration);
            animatorY.setDuration(duration);
            animatorAlpha.setDuration(250);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorX, animatorY, animatorAlpha);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorX.addListener(listener);
            animator = animatorSet;
            animatorMap.put(key, animator);
        }
        animator.start();
        currentAnimator = animator;
    }

    /**
     * Plays segment index of a count-long chain at 100 ms per segment. Once index reaches count,
     * it calls the final listener with a null animator, so that listener must not use its
     * argument.
     */
    private void playAnimator(int count, float step, int index, float scaleFrom, float scaleTo, AnimatorListenerAdapter listener) {
        if (index >= count) {
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }
        OnAnimatorListener listener1 = new OnAnimatorListener(count, step, index, scaleTo, scaleFrom, listener);
        playAnimator(scaleFrom, scaleTo, 100, listener1);
    }

    /**
     * The drawable is cast to AnimationDrawable, so the image must hold one; a null drawable is
     * skipped.
     */
    private void playSlipLightAnim() {
        if (ivSlipLight.getVisibility() != GONE) {
            AnimationDrawable animationDrawable = ((AnimationDrawable)ivSlipLight.getDrawable());
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }
}
