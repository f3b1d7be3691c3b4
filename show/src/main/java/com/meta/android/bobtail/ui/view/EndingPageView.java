/*
 * Builds the full-screen page shown after an ad video, filling it with the ad's icon, title,
 * intro, rating and comment count, and drawing one of three layouts chosen by the ad's style
 * config. bind must run first: it stores the ad, text formatter and listener that the style,
 * progress and click code read later. Touches on the clickable views write down and up positions
 * into one shared TouchInfo, and the click that follows passes that object to the listener. One
 * pulse animator on the progress bar is restarted or stopped as the page slides in, as download
 * progress changes and when a view is clicked.
 */
package com.meta.android.bobtail.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.meta.android.bobtail.R;
import com.meta.android.bobtail.download.info.ButtonTextFormatter;
import com.meta.android.bobtail.download.info.CommentInfo;
import com.meta.android.bobtail.image.loader.ImageLoader;
import com.meta.android.bobtail.manager.bean.AdStyleConfigBean;
import com.meta.android.bobtail.manager.bean.BaseAdBean;
import com.meta.android.bobtail.manager.bean.TouchInfo;
import com.meta.android.sdk.common.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EndingPageView extends LinearLayout {
    private LinearLayout contentLayout;
    private ImageView iconImage;
    private TextView titleView;
    private TextView introView;
    private RatingBar ratingBar;
    private TextView commentsView;
    private TextProgressBar progressBar;
    private Button detailButton;
    private ImageView closeImage;
    /**
     * The single pulse animator; it repeats until end() is called by a click, a progress update or
     * the next startScaleAnimation.
     */
    private ObjectAnimator animator;
    private ClickListener listener;
    private ButtonTextFormatter textFormatter;
    private BaseAdBean adBean;
    private AdStyleConfigBean styleConfig;
    /**
     * Only ever appended to, so calling bind again adds the same views again; setting their
     * listeners again simply replaces the old ones.
     */
    private List<View> clickableViews = new ArrayList<>();
    /**
     * Shared by every clickable view: each touch overwrites its values, and clicks hand this same
     * object to the listener.
     */
    private TouchInfo touchInfo = new TouchInfo();
    /**
     * Style used until bind reads one from the ad's style config; startPulseAnimation and
     * updateProgress branch on it, and only styles 1 and 2 pulse.
     */
    private int pageStyle = 1;

    /**
     * Every constructor inflates the layout at once, so the view fields can be used before bind
     * runs.
     */
    public EndingPageView(Context context) {
        super(context);
        initViews();
    }

    public EndingPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EndingPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void onCloseClicked(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Each map key is the name of an R.id field, and only keys mapped to true are added; the
     * progress bar and detail button are added after them, even when the map is null.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void addClickableViews(Map<String, Boolean> clickAreaMap) {
        if (clickAreaMap != null) {
            String resId;
            boolean value;
            for (Map.Entry<String, Boolean> entry : clickAreaMap.entrySet()) {
                resId = entry.getKey();
                value = entry.getValue();
                if (value) {
                    try {
                        // 按名称反射查找 R.id 中的控件 id
                        int id = R.id.class.getField(resId).getInt(null);
                        View view = findViewById(id);
                        clickableViews.add(view);
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // A name with no matching R.id field is logged and skipped, and the loop
                        // goes on with the next entry.
                        e.printStackTrace();
                    }
                }
            }
        }
        clickableViews.add(findViewById(R.id.textProgressBar));
        clickableViews.add(findViewById(R.id.detailBtn));
    }

    /**
     * Saves raw screen coordinates and view-local coordinates, both cut to int, plus wall-clock
     * time for the down and up events.
     */
    private boolean onTouchRecorded(View view, MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setDownRawX((int) motionEvent.getRawX());
                touchInfo.setDownRawY((int) motionEvent.getRawY());
                touchInfo.setDownX((int) motionEvent.getX());
                touchInfo.setDownY((int) motionEvent.getY());
                touchInfo.setDownTime(System.currentTimeMillis());
                break;

            case MotionEvent.ACTION_UP:
                touchInfo.setUpRawX((int) motionEvent.getRawX());
                touchInfo.setUpRawY((int) motionEvent.getRawY());
                touchInfo.setUpX((int) motionEvent.getX());
                touchInfo.setUpY((int) motionEvent.getY());
                touchInfo.setUpTime(System.currentTimeMillis());
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles it and fires the
        // click listener set next to this one.
        return false;
    }

    private void initViews() {
        // Passing this as the root attaches the layout's children directly to this LinearLayout,
        // so findViewById below finds them.
        inflate(getContext(), R.layout.bobtail_ending_page, this);
        ImageView bgView = findViewById(R.id.bgIv);
        WebView bgWeb = findViewById(R.id.bgWeb);
        closeImage = findViewById(R.id.closeIv);
        contentLayout = findViewById(R.id.contentLayout);
        iconImage = findViewById(R.id.iconIv);
        titleView = findViewById(R.id.titleTv);
        introView = findViewById(R.id.introTv);
        ratingBar = findViewById(R.id.ratingBar);
        commentsView = findViewById(R.id.commentsTv);
        progressBar = findViewById(R.id.textProgressBar);
        detailButton = findViewById(R.id.detailBtn);
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setClickableViewListener(Map<String, Boolean> clickAreaMap) {
        addClickableViews(clickAreaMap);
        for (View view : clickableViews) {
            // The touch listener is called before the click, so touchInfo already holds the up
            // event when onViewClicked reads it.
            view.setOnTouchListener((v, event) -> onTouchRecorded(v, event));
            view.setOnClickListener(v -> onViewClicked(v));
        }
    }

    /**
     * Fields are looked up again if null, and the whole body sits in one try, so any exception is
     * logged and the rest of the style is left undone.
     */
    private void updateStyle(int style) {
        try {
            if (detailButton == null) {
                detailButton = findViewById(R.id.detailBtn);
            }
            if (titleView == null) {
                titleView = findViewById(R.id.titleTv);
            }
            if (contentLayout == null) {
                contentLayout = findViewById(R.id.contentLayout);
            }
            if (introView == null) {
                introView = findViewById(R.id.introTv);
            }
            if (commentsView == null) {
                commentsView = findViewById(R.id.commentsTv);
            }
            if (progressBar == null) {
                progressBar = findViewById(R.id.textProgressBar);
            }
            switch (style) {
                case 1:
                    detailButton.setVisibility(GONE);
                    titleView.setVisibility(GONE);
                    // Style 1 hides the detail button and title, uses grey backgrounds and text,
                    // and gives the progress bar button text 0.
                    contentLayout.setBackgroundColor(Color.parseColor("#E6E6E6E6"));
                    setBackgroundColor(Color.parseColor("#CC404040"));
                    introView.setTextColor(Color.parseColor("#FF666666"));
                    commentsView.setTextColor(Color.parseColor("#FF666666"));
                    progressBar.setProgressText(textFormatter.formatText(getContext(), getButtonText(0)), 0);
                    break;
                case 2:
                    titleView.setVisibility(GONE);
                    // Style 2 makes the content background fully transparent (color 0), turns the
                    // text white and gives the progress bar button text 0.
                    contentLayout.setBackgroundColor(0);
                    introView.setTextColor(Color.WHITE);
                    commentsView.setTextColor(Color.WHITE);
                    setBackgroundResource(R.color.bobtail_end_page_bg_style_v2);
                    progressBar.setProgressText(textFormatter.formatText(getContext(), getButtonText(0)), 0);
                    break;
                case 3:
                    // Style 3 gives both the detail button and the progress bar a width of 130dp,
                    // which is 390px at a density of 3.0.
                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, getResources().getDisplayMetrics());
                    ViewGroup.LayoutParams detailParam = detailButton.getLayoutParams();
                    detailParam.width = width;
                    detailButton.setLayoutParams(detailParam);
                    detailButton.setVisibility(VISIBLE);
                    detailButton.setText(getButtonText(0));
                    contentLayout.setBackgroundColor(0);
                    introView.setTextColor(Color.WHITE);
                    commentsView.setTextColor(Color.WHITE);
                    titleView.setVisibility(VISIBLE);
                    setBackgroundResource(R.color.bobtail_end_page_bg_style_v2);
                    ViewGroup.LayoutParams progressParam = progressBar.getLayoutParams();
                    progressParam.width = width;
                    progressBar.setLayoutParams(progressParam);
                    Drawable drawable;
                    // API 23 and up use Context.getDrawable; older versions use
                    // Resources.getDrawable.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        drawable = getContext()
                                .getDrawable(R.drawable.bobtail_app_progress_oval);
                    } else {
                        drawable = getResources()
                                .getDrawable(R.drawable.bobtail_app_progress_oval);
                    }
                    progressBar.setProgressDrawable(drawable);
                    // In style 3 the detail button shows button text 0 and the progress bar shows
                    // button text 1.
                    progressBar.setProgressText(textFormatter.formatText(getContext(), getButtonText(1)), 0);
                    break;
                // Any other style value leaves the view as inflated.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Without a listener the click is ignored and the pulse keeps running.
     */
    private void onViewClicked(View view) {
        if (listener != null) {
            if (animator != null) {
                animator.end();
            }
            // Type 1 is sent only for the progress bar when the ad extras hold a non-empty
            // "videoEndButtonUrl"; every other click sends type 0.
            if (view.getId() == R.id.textProgressBar && adBean != null) {
                String url = (String) adBean.getExtra().get("videoEndButtonUrl");
                if (!TextUtils.isEmpty(url)) {
                    listener.onItemClick(view, touchInfo, 1);
                } else {
                    listener.onItemClick(view, touchInfo, 0);
                }
            } else {
                listener.onItemClick(view, touchInfo, 0);
            }
        }
    }

    /**
     * 获取配置的结束页按钮文案，无配置时返回空串
     */
    private String getButtonText(int status) {
        // The status is an index into the configured list, e.g. a list of one entry asked for
        // status 1 gives "".
        String text = "";
        if (styleConfig != null) {
            List<String> list = styleConfig.getEndPageButtonContents();
            if (list != null && list.size() > status) {
                return list.get(status);
            }
        }
        return text;
    }

    /**
     * Runs an endlessly repeating scale pulse on the view, replacing any previous animator. Scale
     * first jumps to firstScaleValue at 5%, then alternates between 1 and scaleValue every tenth of
     * the cycle. With 2000ms the cycle has a pulse roughly every 200ms.
     */
    private void startScaleAnimation(View view, float scaleValue, float firstScaleValue, float rotation, long duration){
        if(view == null){
            return;
        }
        PropertyValuesHolder holderX = PropertyValuesHolder.ofKeyframe(
                View.SCALE_X,
                Keyframe.ofFloat(0f, 1.f),
                Keyframe.ofFloat(0.05f, firstScaleValue),
                Keyframe.ofFloat(0.15f, 1.f),
                Keyframe.ofFloat(0.25f, scaleValue),
                Keyframe.ofFloat(0.35f, 1.f),
                Keyframe.ofFloat(0.45f, scaleValue),
                Keyframe.ofFloat(0.55f, 1.f),
                Keyframe.ofFloat(0.65f, scaleValue),
                Keyframe.ofFloat(0.75f, 1.f),
                Keyframe.ofFloat(0.85f, scaleValue),
                Keyframe.ofFloat(0.95f, 1.f));
        PropertyValuesHolder holderY = PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y,
                Keyframe.ofFloat(0f, 1.f),
                Keyframe.ofFloat(0.05f, firstScaleValue),
                Keyframe.ofFloat(0.15f, 1.f),
                Keyframe.ofFloat(0.25f, scaleValue),
                Keyframe.ofFloat(0.35f, 1.f),
                Keyframe.ofFloat(0.45f, scaleValue),
                Keyframe.ofFloat(0.55f, 1.f),
                Keyframe.ofFloat(0.65f, scaleValue),
                Keyframe.ofFloat(0.75f, 1.f),
                Keyframe.ofFloat(0.85f, scaleValue),
                Keyframe.ofFloat(0.95f, 1.f));
        PropertyValuesHolder holderRotation = PropertyValuesHolder.ofKeyframe(
                View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -rotation),
                Keyframe.ofFloat(0.2f, rotation),
                Keyframe.ofFloat(0.3f, -rotation),
                Keyframe.ofFloat(0.4f, rotation),
                Keyframe.ofFloat(0.5f, -rotation),
                Keyframe.ofFloat(0.6f, rotation),
                Keyframe.ofFloat(0.7f, -rotation),
                Keyframe.ofFloat(0.8f, rotation),
                Keyframe.ofFloat(0.9f, -rotation),
                Keyframe.ofFloat(1f,0f));
        // Any earlier pulse is ended first, so the view is never driven by two animators at once.
        if (animator != null) {
            animator.end();
            animator = null;
        }
        animator = ObjectAnimator.ofPropertyValuesHolder(view, holderX, holderY);
        if (animator != null) {
            animator.setDuration(duration);
            // RESTART with INFINITE keeps the cycle going with no end of its own; it stops only
            // when end() is called.
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }

    /**
     * Style 3 gets no pulse. With these arguments the view grows to 1.3 at 100ms, then shrinks to
     * 0.9 about every 400ms within each 2000ms cycle.
     */
    private void startPulseAnimation(View view) {
        if (pageStyle == 1 ||
                pageStyle == 2) {
            startScaleAnimation(view, 0.9f, 1.3f, 10f, 2000/*ms*/);
        }
    }

    public void startEnterAnimation() {
        // Animates the view's x position from the screen width to 0 over 500ms, so the page slides
        // in from the right edge.
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(this, "x",
                DisplayUtil.getScreenWidth(), 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The page becomes visible only when the slide starts, so it can stay hidden until
                // then; the pulse starts at the same time.
                setVisibility(View.VISIBLE);
                startPulseAnimation(EndingPageView.this.progressBar);
            }
        });
        alphaAnimation.start();
    }

    /**
     * At 100 the text becomes the install string and below 0 the download string; values from 0 to
     * 99 only move the bar. updateProgress may then replace the text.
     */
    public void setProgressValue(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            if (progress == 100) {
                progressBar.setProgressText(getResources().getString(R.string.bobtail_install), 0);
            } else if (progress < 0) {
                progressBar.setProgressText(getResources().getString(R.string.bobtail_download), 0);
            }
            // For example, -1 in style 2 first sets the download string, then updateProgress
            // replaces it with formatted button text 1.
            updateProgress(progress);
        }

    }

    /**
     * The pulse is always stopped first and is started again only for styles 1 and 2 at a negative
     * value or 100.
     */
    private void updateProgress(int progress) {
        if (animator != null) {
            animator.end();
            animator = null;
        }
        try {
            if (detailButton == null) {
                detailButton = findViewById(R.id.detailBtn);
            }
            if (progressBar == null) {
                progressBar = findViewById(R.id.textProgressBar);
            }
            if (pageStyle == 1 ||
                    pageStyle == 2) {
                if (progress < 0) {
                    progressBar.setProgressText(textFormatter.formatText(getContext(), getButtonText(1)), 0);
                } else if (progress == 100) {
                    progressBar.setProgressText(getResources().getString(R.string.bobtail_install), 0);
                } else {
                    // While a download is in progress, styles 1 and 2 leave the text unchanged and
                    // stay without a pulse.
                    return;
                }
                startPulseAnimation(progressBar);
            } else if (pageStyle == 3) {
                // In style 3 the detail button shows at a negative value or 100 and is hidden
                // while progress is between them.
                if (progress < 0) {
                    detailButton.setVisibility(VISIBLE);
                    progressBar.setProgressText(textFormatter.formatText(getContext(), getButtonText(1)), 0);
                    if (detailButton != null) {
                        detailButton.setVisibility(VISIBLE);
                    }
                } else if (progress == 100) {
                    if (detailButton != null) {
                        detailButton.setVisibility(VISIBLE);
                    }
                    progressBar.setProgressText(getResources().getString(R.string.bobtail_install), 0);
                } else {
                    if (detailButton != null) {
                        detailButton.setVisibility(GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the ad, formatter and listener before anything reads them; updateStyle relies on
     * textFormatter being set here.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void bind(BaseAdBean adBean, ButtonTextFormatter textFormatter, CommentInfo commentInfo,
                     ClickListener listener) {
        this.adBean = adBean;
        this.textFormatter = textFormatter;
        this.listener = listener;
        // The formatter's default text and an 18sp size are set before any style, and a style from
        // the config may replace the text.
        progressBar.setProgressText(textFormatter.getDefaultText(getContext()), 0);
        progressBar.setTextDimenSp(18);
        closeImage.setOnClickListener(view -> onCloseClicked(view));
        setClickableViewListener(adBean.getEndingClickableViewId());
        if (commentInfo != null) {
            ratingBar.setRating(commentInfo.getRating());
            // The comment count is shown in brackets, e.g. 42 becomes "(42)"; without commentInfo
            // the rating and count keep their layout defaults.
            commentsView.setText(String.format(Locale.getDefault(), "(%d)", commentInfo.getCommentCount()));
        }
        String iconUrl = adBean.getIcon();
        Glide.with(EndingPageView.this).load(iconUrl).into(iconImage);
        titleView.setText(adBean.getTitle());
        introView.setText(adBean.getIntro());
        // Both loaders write to the same ImageView, so a non-empty "videoEndIconUrl" replaces the
        // icon Glide loaded from getIcon.
        String iconNew = (String) adBean.getExtra().get("videoEndIconUrl");
        if (!TextUtils.isEmpty(iconNew)) {
            ImageLoader.load(getContext(), iconImage, iconNew);
        }
        String introNew = (String) adBean.getExtra().get("videoEndDesc");
        if (!TextUtils.isEmpty(introNew)) {
            introView.setText(introNew);
        }
        // Without a style config, pageStyle keeps its earlier value and no style colours or texts
        // are applied.
        styleConfig = adBean.getAdStyleConfigBean();
        if (styleConfig != null) {
            pageStyle = styleConfig.getEndPageStyle();
            updateStyle(pageStyle);
        }
    }

    public interface ClickListener {

        /**
         * The touchInfo passed in is the view's own shared object, which later touches overwrite;
         * type is 1 or 0 as chosen in onViewClicked.
         */
        void onItemClick(View view, TouchInfo touchInfo, int type);

        void onClose();
    }
}
