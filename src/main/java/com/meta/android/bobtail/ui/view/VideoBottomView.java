/*
 * Renders the bottom banner of a video ad. bind inflates one of four layouts chosen by the
 * video-page template id, fills the icon, title, intro, rating and button text, and wires click
 * listeners. It then applies per-template styling. The template id comes from the ad's style
 * config and falls back to 0 when any link in that chain is null. Touch handlers record gesture
 * data into one shared AdInteractionInfo that every click callback passes on. updateProgress sets
 * the progress button's text and starts or stops an endless swing rotation, but it does nothing
 * until bind has found the views.
 */
package com.meta.android.bobtail.ui.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.config.style.StyleConfigManager;
import com.meta.android.bobtail.data.display.AdButtonTextProvider;
import com.meta.android.bobtail.data.display.AdRatingInfo;
import com.meta.android.bobtail.data.display.DefaultCountProvider;
import com.meta.android.bobtail.util.DensityUtil;
import com.meta.android.bobtail.util.StringUtils;
import com.meta.android.bobtail.util.ToastUtil;
import com.meta.android.bobtail.util.ViewUtil;
import com.meta.android.bobtail.manager.bean.base.AdStyleConfigBean;
import com.meta.android.bobtail.manager.bean.base.AdInfoBean;
import com.meta.android.bobtail.manager.bean.dsp.AdInteractionInfo;
import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;
import com.meta.android.bobtail.manager.core.progress.ProgressTracker;
import com.meta.android.bobtail.ad.event.click.ClickReporter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A RelativeLayout whose children all come from inflation in bind; the constructors add nothing,
 * so an unbound instance is empty.
 */
public class VideoBottomView extends RelativeLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextProgressBar progressBar;
    private TextView introView;
    private RatingBar ratingBar;
    private TextView commentsView;
    private OnAdClickListener clickListener;

    /**
     * Set to true only by getLayoutForStyle for templates 7-9 and 13-15. collectClickableViews
     * reads it, so the layout must be chosen before click wiring; bind keeps this order by calling
     * initViews first.
     */
    private boolean hasBottomLayout = false;
    private AdRatingInfo ratingInfo;
    /**
     * A single instance shared by every wired view and reused for every gesture. Touch handlers
     * overwrite its fields and click callbacks hand this same object onward, so a listener sees
     * whatever the latest touch recorded.
     */
    private final AdInteractionInfo interactionInfo = new AdInteractionInfo();
    private AdInfoBean adInfo;
    /**
     * Holds at most one live swing animation; setSwingAnimation ends the previous one before
     * replacing it.
     */
    private ObjectAnimator swingAnimator;

    public VideoBottomView(Context context) {
        super(context);
    }

    public VideoBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies per-template visual changes after inflation and returns early when there is no style
     * config. Any exception is caught and printed, leaving the banner only partly styled, for
     * example when findViewById returns null because an id is absent from the inflated layout.
     */
    private void applyAdStyle() {
        if (adInfo == null) {
            return;
        }
        AdStyleConfigBean styleConfigBean = adInfo.getAdStyleConfigBean();
        if (styleConfigBean == null) {
            return;
        }
        // Templates 0-6 share the default layout and differ only in the branches below; ids above
        // 15 match no branch and get no extra styling.
        int templateId = getAdStyle();
        try {
            if (progressBar == null) {
                progressBar = findViewById(R.id.bobtail_show_page_text_progress_bar);
            }
            if (introView == null) {
                introView = findViewById(R.id.introTv);
            }
            if (titleView == null) {
                titleView = findViewById(R.id.titleTv);
            }
            if (templateId == 0) {

                // Template 0 shows the rating block with its children stacked vertically and hides
                // the intro.
                findViewById(R.id.bobtail_layout_rating).setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                applyProgressColor(progressBar);
                introView.setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.bobtail_layout_rating))
                    .setOrientation(LinearLayout.VERTICAL);
            } else if (templateId == 1) {
                findViewById(R.id.bobtail_layout_rating).setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                introView.setVisibility(View.GONE);
                LinearLayout layout = (LinearLayout) findViewById(R.id.bobtail_layout_rating);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
                // Only the top margin changes, to 2dp; the other margins are copied from the
                // current params.
                layoutParams.setMargins(layoutParams.leftMargin, DensityUtil.dp2px(2.0F),
                    layoutParams.rightMargin, layoutParams.bottomMargin);
                layout.setLayoutParams(layoutParams);
                layout.setOrientation(LinearLayout.VERTICAL);
                progressBar.setVisibility(VISIBLE);
                applyProgressColor(progressBar);
                setSwingAnimation(progressBar);
            } else if (templateId == 2) {
                findViewById(R.id.bobtail_layout_rating).setVisibility(View.GONE);
                introView.setVisibility(VISIBLE);
                // Template 2 replaces the intro text with a download count filled into this format
                // string.
                String downloadNumStr = getResources()
                    .getString(R.string.bobtail_down_load_num);
                String num = styleConfigBean.getDownloadNum();
                num = StringUtils.normalizeNumber(num);
                // A count that is empty or "0" after normalization falls back to
                // DefaultCountProvider, so a config value of "0" shows the default count instead.
                if (TextUtils.isEmpty(num) || "0".equalsIgnoreCase(num)) {
                    num = String.valueOf(new DefaultCountProvider().getDefaultCount());
                }
                introView.setText(String.format(downloadNumStr, num));
                progressBar.setVisibility(VISIBLE);
                Drawable drawable;
                int drawableId = R.drawable.bobtail_app_progress_red;
                // API 23 and above load through Context.getDrawable; 22 and below use the
                // deprecated Resources.getDrawable.
                if (Build.VERSION.SDK_INT > 22) {
                    drawable = getContext().getDrawable(drawableId);
                } else {
                    drawable = getResources().getDrawable(drawableId);
                }
                progressBar.setProgressDrawable(drawable);
                applyProgressColor(progressBar);
                setSwingAnimation(progressBar);
            } else if (templateId == 3) {
                findViewById(R.id.bobtail_layout_rating).setVisibility(View.GONE);
                progressBar.setVisibility(VISIBLE);
                introView.setVisibility(View.VISIBLE);
                Drawable drawable;
                int drawableId = R.drawable.bobtail_app_progress_red;
                if (Build.VERSION.SDK_INT > 22) {
                    // Templates 3-6 load the drawable through the SDK-wide context held by
                    // AdSdkConfigHolder, not this view's context.
                    drawable = AdSdkConfigHolder.getInstance().getContext().getDrawable(drawableId);
                } else {
                    drawable = getResources().getDrawable(drawableId);
                }
                progressBar.setProgressDrawable(drawable);
                applyProgressColor(progressBar);
            } else if (templateId == 4) {
                findViewById(R.id.bobtail_layout_rating).setVisibility(View.GONE);
                // Collapse the icon to a 1px placeholder while keeping its left spacing
                ImageView imageView = findViewById(R.id.iconIv);
                imageView.setVisibility(INVISIBLE);
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) imageView
                    .getLayoutParams();
                // A width of 1 plus a left margin of 4dp minus 1 keeps the total horizontal space
                // at 4dp. At density 3, for example, dp2px(4) is 12, so the margin is 11px and the
                // width 1px.
                layoutParams.width = 1;
                layoutParams.setMargins(DensityUtil.dp2px(4.0F) - 1, layoutParams.topMargin,
                    layoutParams.rightMargin, layoutParams.bottomMargin);
                imageView.setLayoutParams(layoutParams);
                progressBar.setVisibility(VISIBLE);
                introView.setVisibility(VISIBLE);
                Drawable drawable;
                int drawableId = R.drawable.bobtail_app_progress_red;
                if (Build.VERSION.SDK_INT > 22) {
                    drawable = AdSdkConfigHolder.getInstance().getContext().getDrawable(drawableId);
                } else {
                    drawable = getResources().getDrawable(drawableId);
                }
                progressBar.setProgressDrawable(drawable);
                applyProgressColor(progressBar);
                setSwingAnimation(progressBar);
            } else if (templateId == 5) {
                findViewById(R.id.bobtail_layout_rating).setVisibility(View.VISIBLE);
                progressBar.setVisibility(VISIBLE);
                introView.setVisibility(View.GONE);
                Drawable drawable;
                int drawableId = R.drawable.bobtail_app_progress_rectagle_light_blue;
                if (Build.VERSION.SDK_INT > 22) {
                    drawable = AdSdkConfigHolder.getInstance().getContext().getDrawable(drawableId);
                } else {
                    drawable = getResources().getDrawable(drawableId);
                }
                progressBar.setProgressDrawable(drawable);
                applyProgressColor(progressBar);
                setSwingAnimation(progressBar);
            } else if (templateId == 6) {
                // Template 6 sets the drawable and the swing but never calls applyProgressColor,
                // so configured button colors are not applied for it.
                findViewById(R.id.bobtail_layout_rating).setVisibility(View.GONE);
                introView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(VISIBLE);
                Drawable drawable;
                int drawableId = R.drawable.bobtail_app_progress_red;
                if (Build.VERSION.SDK_INT > 22) {
                    drawable = AdSdkConfigHolder.getInstance().getContext().getDrawable(drawableId);
                } else {
                    drawable = getResources().getDrawable(drawableId);
                }
                progressBar.setProgressDrawable(drawable);
                setSwingAnimation(progressBar);
            } else if (templateId == 7) {
                // Templates 7-15 come in triples. The first of each triple only styles, the second
                // also hides the reward button, and the third also sends taps on the video surface
                // to onVideoClick.
                applyProgressStyle();
            } else if (templateId == 8) {
                applyProgressStyle();
                hideRewardButton();
            } else if (templateId == 9) {
                applyProgressStyle();
                hideRewardButton();
                bindVideoClick();
            } else if (templateId == 10) {
                bindDownloadInfo(styleConfigBean);
            } else if (templateId == 11) {
                bindDownloadInfo(styleConfigBean);
                hideRewardButton();
            } else if (templateId == 12) {
                bindDownloadInfo(styleConfigBean);
                hideRewardButton();
                bindVideoClick();
            } else if (templateId == 13) {
                applyScoreStyle();
            } else if (templateId == 14) {
                applyScoreStyle();
                hideRewardButton();
            } else if (templateId == 15) {
                applyScoreStyle();
                hideRewardButton();
                bindVideoClick();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches from the root view because the reward button sits outside this banner; if the
     * button is absent, nothing happens.
     */
    private void hideRewardButton() {
        View button = getRootView().findViewById(R.id.reward_get_now);

        if (button != null) {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Serves templates 13-15. It finds ratingBar again, and when ratingInfo exists it sets the
     * score text and replaces the comment-count text that bind wrote with the score-count string.
     * commentsView must already be set by initViews.
     */
    private void applyScoreStyle() {
        progressBar.setTextDimenSp(14);
        progressBar.setTextStyle(Typeface.BOLD);
        applyProgressColor(progressBar);
        ratingBar = findViewById(R.id.ratingBar);
        TextView textView = findViewById(R.id.bobtail_txt_view_score);
        if (ratingInfo != null) {
            ratingBar.setRating(ratingInfo.getScore());
            textView.setText(String.valueOf(ratingInfo.getScore()));
            commentsView.setText(String.format(getResources().getString(R.string.bobtail_comment_score_count), ratingInfo.getCommentCount()));
        }
    }

    private void applyProgressStyle() {
        progressBar.setTextDimenSp(14);
        progressBar.setTextStyle(Typeface.BOLD);
        applyProgressColor(progressBar);
    }

    /**
     * Serves templates 10-12, which show the download count in parentheses in the comments view. A
     * count that fails to parse, or that parses to zero or less, becomes the default count. For
     * example, "abc" throws, count becomes 0, and the default is used.
     */
    private void bindDownloadInfo(AdStyleConfigBean styleConfigBean) {
        progressBar.setTextDimenSp(14);
        progressBar.setTextStyle(Typeface.BOLD);
        applyProgressColor(progressBar);
        ratingBar = findViewById(R.id.ratingBar);

        if (ratingInfo != null) {
            ratingBar.setRating(ratingInfo.getScore());
        }

        String formatter = "(" + getResources().getString(R.string.bobtail_down_load_num) + ")";
        String num = styleConfigBean.getDownloadNum();
        num = StringUtils.normalizeNumber(num);

        int count;
        try {
            // parseInt throws on null or non-numeric text; both cases are caught below and treated
            // as 0.
            count = Integer.parseInt(num);
        } catch (Exception e) {
            e.printStackTrace();
            count = 0;
        }

        if (count <= 0) {
            count = new DefaultCountProvider().getDefaultCount();
        }

        commentsView.setText(String.format(formatter, count));
    }

    /**
     * Passing true rebuilds and restarts the animator each time, because setSwingAnimation creates
     * a new one; false only ends a running one.
     */
    private void setSwingActive(boolean active) {
        if (active) {
            setSwingAnimation(progressBar);
        } else {
            stopSwingAnimation();
        }
    }

    /**
     * Receives the tapped view together with the shared interaction info, which holds data from
     * the latest recorded down and up touch.
     */
    public interface OnAdClickListener {
        void onAdClick(View clickView, AdInteractionInfo interactionInfo);
    }

    /**
     * Entry point; a null adInfo leaves the view untouched. Order matters here: initViews must
     * inflate and find views before any text is set, the layout choice (which sets
     * hasBottomLayout) must precede collecting clickable views, and applyAdStyle runs last so its
     * per-template changes override the generic binding. Each call inflates the layout again into
     * this view.
     */
    public void bind(AdInfoBean adInfo, AdButtonTextProvider btnCtxProvider,
        AdRatingInfo ratingInfo, OnAdClickListener listener) {
        if (adInfo == null) {
            return;
        }
        this.adInfo = adInfo;
        initViews();
        this.clickListener = listener;
        this.ratingInfo = ratingInfo;
        if (ratingInfo != null) {
            // ratingBar and commentsView come from initViews; the count is filled into the
            // comment-count format string.
            ratingBar.setRating(ratingInfo.getScore());
            commentsView.setText(String
                .format(getResources().getString(R.string.bobtail_comment_count),
                    ratingInfo.getCommentCount()));
        }
        String iconUrl = this.adInfo.getIcon();
        b.g.a.b_2.g(this).o(iconUrl).I(iconView);
        titleView.setText(this.adInfo.getTitle());
        introView.setText(this.adInfo.getIntro());
        // The provider receives the first configured button content, or an empty string when none
        // is configured.
        progressBar
            .updateText(btnCtxProvider.getButtonText(getContext(), getShowPageButtonContent()), Color.TRANSPARENT);

        // The style config's map for this template wins; the ad's own map is used only when that
        // lookup returns null. An empty map is not null, so it does not trigger the fallback.
        Map<String, Boolean> map = StyleConfigManager.getInstance().getClickableViews(getAdStyle());

        if (map == null) {
             map = this.adInfo.getVideoPlayClickableView().getClickableViews();
        }
        setClickableViewListener(map);
        applyAdStyle();
    }

    /**
     * Reads the template id the same way getAdStyle does, inflates the matching layout and caches
     * the child views. The progress bar text size defaults to 14sp.
     */
    private void initViews() {
        int templateId = 0;
        if (adInfo != null) {
            AdStyleConfigBean adStyleConfigBean = adInfo.getAdStyleConfigBean();
            AdStyleConfigBean.PageStyleConfig config = adStyleConfigBean != null ? adStyleConfigBean
                .getVideoPageConfig() : null;
            if (config != null) {
                templateId = config.getTemplateId();
            }
        }
        // Passing this as the root attaches the inflated children directly to this view, so the
        // findViewById calls below search them.
        inflate(getContext(), getLayoutForStyle(templateId), this);
        iconView = findViewById(R.id.iconIv);
        titleView = findViewById(R.id.titleTv);

        introView = findViewById(R.id.introTv);
        ratingBar = findViewById(R.id.ratingBar);
        commentsView = findViewById(R.id.commentsTv);
        progressBar = findViewById(R.id.bobtail_show_page_text_progress_bar);
        progressBar.setTextDimenSp(14);
    }

    // Styles 7-9 and 13-15 also make the whole bottom layout clickable
    private int getLayoutForStyle(int style) {
        // Any other id, including negative ones, falls to the default layout.
        switch (style) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return R.layout.bobtail_video_bottom_banner_default;
            case 7:
            case 8:
            case 9:
                hasBottomLayout = true;
                return R.layout.bobtail_video_bottom_banner_01;
            case 10:
            case 11:
            case 12:
                return R.layout.bobtail_video_bottom_banner_02;
            case 13:
            case 14:
            case 15:
                hasBottomLayout = true;
                return R.layout.bobtail_video_bottom_banner_03;
            default:
                return R.layout.bobtail_video_bottom_banner_default;
        }
    }

    /**
     * Returns 0 when the ad, its style config or the video-page config is missing, so missing
     * config behaves like template 0.
     */
    private int getAdStyle() {
        int templateId = 0;
        if (adInfo == null || adInfo.getAdStyleConfigBean() == null
            || adInfo.getAdStyleConfigBean().getVideoPageConfig() == null) {
            return templateId;
        }
        templateId =
            adInfo.getAdStyleConfigBean().getVideoPageConfig().getTemplateId();
        return templateId;
    }

    /**
     * Returns the first configured button content, or an empty string when the config or list is
     * missing or empty.
     */
    private String getShowPageButtonContent() {
        String buttonContent = "";
        if (adInfo != null && adInfo.getAdStyleConfigBean() != null
            && adInfo.getAdStyleConfigBean().getVideoPageConfig() != null) {
            List<String> arr = adInfo.getAdStyleConfigBean()
                .getVideoPageConfig().getButtonContents();
            if (arr != null && arr.size() > 0) {
                buttonContent = arr.get(0);
            }
        }

        return buttonContent;
    }

    /**
     * A value of 100 shows the install text and swings the button. A negative value shows the
     * configured content, or the download text if that is empty, and also swings. Any other value,
     * including values above 100, sets the bar's progress and stops the swing; for example, 42
     * shows progress 42 with no animation.
     */
    public void updateProgress(final int progress) {
        if (progressBar != null) {
            if (progress == 100) {
                progressBar.updateText(getResources().getString(R.string.bobtail_install),
                    Color.TRANSPARENT);
                setSwingActive(true);
            } else if (progress < 0) {
                String contentTxt = getShowPageButtonContent();
                contentTxt = TextUtils.isEmpty(contentTxt) ? getResources()
                    .getString(R.string.bobtail_download) : contentTxt;
                progressBar.updateText(contentTxt, Color.TRANSPARENT);
                setSwingActive(true);
            } else {
                progressBar.setProgress(progress);
                setSwingActive(false);
            }
        }
    }

    /**
     * Looks up videoTextureView from the root view, outside this banner. If it is absent, the
     * resulting exception ends applyAdStyle's remaining work through its catch.
     */
    private void bindVideoClick() {
        getRootView().findViewById(R.id.videoTextureView)
            .setOnClickListener(this::onVideoClick);
    }

    /**
     * Shows the tip toast on every tap, but reports the click only when videoAd exists in the
     * root. The texture view has no touch recorder, so the shared interactionInfo passed here
     * holds data from the last touch on a banner view.
     */
    private void onVideoClick(View view) {
        ToastUtil.showToast(getContext(), getContext().getString(R.string.bobtail_txt_click_tip));
        View videoView = getRootView().findViewById(R.id.videoAd);
        if (videoView != null) {
            ClickReporter.handleClick(adInfo, videoView, interactionInfo);
        }
    }

    /**
     * Records raw and local coordinates, times and playback progress into the shared
     * interactionInfo. Returning false leaves each event unconsumed, so the view's normal click
     * handling still runs after ACTION_UP and sees a complete down/up record.
     */
    private void bindActionEvent(View bindView) {
        if (bindView == null) {
            return;
        }
        bindView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    interactionInfo.setDownRawX((int) event.getRawX());
                    interactionInfo.setDownRawY((int) event.getRawY());
                    interactionInfo.setDownX((int) event.getX());
                    interactionInfo.setDownY((int) event.getY());
                    interactionInfo.setClickDownTime(System.currentTimeMillis());
                    // The playback progress is captured at press time, not at release.
                    interactionInfo.setProgress(ProgressTracker.getInstance().getProgress());
                    // A RatingBar reports on ACTION_DOWN right here instead of waiting for the
                    // click listener.
                    if (bindView instanceof RatingBar) {
                        clickListener.onAdClick(v, interactionInfo);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    interactionInfo.setUpRawX((int) event.getRawX());
                    interactionInfo.setUpRawY((int) event.getRawY());
                    interactionInfo.setUpX((int) event.getX());
                    interactionInfo.setUpY((int) event.getY());
                    interactionInfo.setClickUpTime(System.currentTimeMillis());
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setActionEventListener(View targetView) {
        if (targetView == null) {
            return;
        }
        bindActionEvent(targetView);
        targetView.setOnClickListener(v -> {
            if (clickListener != null) {
                if (swingAnimator != null) {
                    swingAnimator.end();
                }
                clickListener.onAdClick(v, interactionInfo);
            }
        });
    }

    private void setClickableViewListener(Map<String, Boolean> viewIds) {
        List<View> viewList = collectClickableViews(viewIds);
        for (View targetView : viewList) {
            setActionEventListener(targetView);
        }
    }

    /**
     * Uses only entries whose value is true. A key with no matching R.id field throws, and the
     * entry is printed and skipped. A valid id absent from this layout adds null, which
     * setActionEventListener ignores. The progress bar is always appended, so it stays clickable
     * even with an empty map; a view listed twice has its listeners set twice, and the later set
     * replaces the earlier.
     */
    private List<View> collectClickableViews(Map<String, Boolean> viewIds) {
        List<View> views = new ArrayList<>();
        if (viewIds != null) {
            for (Map.Entry<String, Boolean> entry : viewIds.entrySet()) {
                String key = entry.getKey();
                if (entry.getValue()) {
                    try {
                        // Keys are R.id field names, resolved by reflection
                        Field field = R.id.class.getField(key);
                        // The R.id fields are static, so the instance argument is null.
                        int id = field.getInt(null);
                        View target = findViewById(id);
                        views.add(target);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // bottomLayout is appended only for layouts that set hasBottomLayout.
        if (hasBottomLayout) {
            View bottomLayout = findViewById(R.id.bottomLayout);
            views.add(bottomLayout);
        }

        views.add(findViewById(R.id.bobtail_show_page_text_progress_bar));
        return views;
    }

    /**
     * Ends only an animator that is currently running; ending snaps its view back to the final
     * rotation of 0.
     */
    private void stopSwingAnimation() {
        if (swingAnimator != null && swingAnimator.isRunning()) {
            swingAnimator.end();
        }
    }

    /**
     * Rocks the view between +8 and -8 degrees every 100 ms through the first 400 ms of each 1000
     * ms cycle and returns to 0 by 500 ms. The rest of the cycle holds at 0, with linear timing
     * between keyframes.
     */
    private void setSwingAnimation(View targetView) {
        if (targetView == null) {
            return;
        }
        Keyframe k1 = Keyframe.ofFloat(0f, 0);
        Keyframe k2 = Keyframe.ofFloat(.1f, 8);
        Keyframe k3 = Keyframe.ofFloat(.2f, -8);
        Keyframe k4 = Keyframe.ofFloat(.3f, 8);
        Keyframe k5 = Keyframe.ofFloat(.4f, -8);
        Keyframe k6 = Keyframe.ofFloat(.5f, -0f);
        Keyframe k7 = Keyframe.ofFloat(0.6f, -0f);
        Keyframe k8 = Keyframe.ofFloat(0.7f, -0f);
        Keyframe k9 = Keyframe.ofFloat(0.8f, 0);
        Keyframe k10 = Keyframe.ofFloat(0.9f, -0f);
        Keyframe k11 = Keyframe.ofFloat(1f, 0);
        PropertyValuesHolder holder = PropertyValuesHolder
            .ofKeyframe(View.ROTATION, k1, k2, k3, k4, k5, k6, k7, k8, k9, k10, k11);

        // Ending the old animator first prevents two animators from driving rotation at once and
        // leaves its view at 0.
        if (swingAnimator != null) {
            swingAnimator.end();
        }

        swingAnimator = ObjectAnimator.ofPropertyValuesHolder(targetView, holder);
        swingAnimator.setDuration(1000);
        swingAnimator.setInterpolator(new LinearInterpolator());
        swingAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Repeats forever; it stops only through end, called by stopSwingAnimation, by the next
        // setSwingAnimation, or by a click.
        swingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        swingAnimator.start();
    }

    /**
     * Tints only TextProgressBar targets, using the first configured button color.
     * Color.parseColor throws for text it cannot parse; the exception is caught and printed, and
     * the color is left unchanged.
     */
    private void applyProgressColor(View target) {
        if (target == null || adInfo == null) {
            return;
        }
        try {
            if (target instanceof TextProgressBar) {
                AdStyleConfigBean styleConfigBean = adInfo.getAdStyleConfigBean();
                if (styleConfigBean == null) {
                    return;
                }
                AdStyleConfigBean.PageStyleConfig pageStyleConfig = styleConfigBean
                    .getVideoPageConfig();
                if (pageStyleConfig == null) {
                    return;
                }
                List<String> colorList = pageStyleConfig.getButtonColors();
                if (colorList == null || colorList.isEmpty()) {
                    return;
                }
                ViewUtil.applyColor(target, Color.parseColor(colorList.get(0)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
