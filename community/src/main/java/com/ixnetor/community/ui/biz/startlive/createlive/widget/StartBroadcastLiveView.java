/*
 * Custom layout for the broadcast start screen that inflates its own content and keeps the chosen
 * share target in shareType. shareType is -1 when no icon is selected and starts at 1. The
 * tv_setting button opens a beauty-filter popup and hides mFrameRootView while the popup is open.
 * The rules text carries a clickable span that opens the rules web page. The host wires the start
 * and back buttons through setOnStartButtonClick, then reads getShareType and
 * getLiveEditTextContent when starting.
 */
package com.ixnetor.community.ui.biz.startlive.createlive.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.StatisticsHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.net.WebUrl;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.ui.biz.live.widget.BeautyFilterSettingsPopupView;
import com.ixnetor.community.ui.biz.live.widget.ShareIconRadioView;
import com.ixnetor.community.ui.widget.YzLengthLimitEditText;
import com.ixnetor.community.util.PopupWindowUtils;

/**
 * 开启转播的View
 */
public class StartBroadcastLiveView extends RelativeLayout implements View.OnClickListener {
    /**
     * Title input, looked up in initYzEditText and read back trimmed by getLiveEditTextContent.
     */
    private YzLengthLimitEditText broadcastLiveTitle;

    /**
     * Cast from the constructor's Context, so this view can only be built with a BaseActivity; any
     * other context throws ClassCastException.
     */
    private BaseActivity context;
    private YzTextView startBroadcastLive, yztv_live_manage_rules;
    private YzTextView tv_live_share_tips;
    private View root_view;
    private boolean canShare = true;

    /**
     * Holds the tag of the selected share icon, or -1 for none; initView sets it to 1 to match the
     * icon it selects by default.
     */
    private int shareType = -1;
    private String[] shareTypeArray;

    private ShareIconRadioView iconRadioView;
    // 美颜滤镜
    private FrameLayout mFrameRootView;
    private YzTextView mTvSetting;
    private BeautyFilterSettingsPopupView beauty_filter_settings;
    /**
     * Built once in initView and reused each time tv_setting is tapped.
     */
    private PopupWindow beautyFilterSettingsPopupWindow;

    /**
     * initView must run before onClickAnchorLiveManageRules, because the latter uses
     * yztv_live_manage_rules, which initView looks up.
     */
    public StartBroadcastLiveView(Context context) {
        super(context);
        this.context = (BaseActivity) context;
        initView();
        onClickAnchorLiveManageRules();
    }

    public StartBroadcastLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = (BaseActivity) context;
        initView();
        onClickAnchorLiveManageRules();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        LogUtils.i("StartStreamingView visibility?：" + (visibility == View.VISIBLE));
    }

    /**
     * 美颜滤镜设置Popup的View
     */
    public BeautyFilterSettingsPopupView getBeautyFilterSettingsView() {
        return beauty_filter_settings;
    }

    private void initView() {
        // Attaching to this view makes the inflated children its own, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.view_start_broadcast_live_share, this, true);
        root_view = findViewById(R.id.root_view);
        iconRadioView = findViewById(R.id.share_icon_view);
        startBroadcastLive = findViewById(R.id.yztv_start_broadcast_live);
        yztv_live_manage_rules = findViewById(R.id.yztv_live_manage_rules);
        tv_live_share_tips = findViewById(R.id.tv_live_share_tips);
        mFrameRootView = findViewById(R.id.frame_root_view);
        mTvSetting = findViewById(R.id.tv_setting);
        mTvSetting.setOnClickListener(this);


        // The icon's Integer tag is its share type. A tag of another type would throw
        // ClassCastException here.
        iconRadioView.setShareOnClickListener(new ShareIconRadioView.ShareOnClickListener() {
            @Override
            public void shareOnClickListener(View view) {
                tv_live_share_tips.setVisibility(View.GONE);
                // Position of the icon among its siblings, used for the text; shareType stores the
                // tag instead, so the two values can differ.
                int index = ((ViewGroup) view.getParent()).indexOfChild(view);
                // Selection is applied first, and isSelected is read afterwards. Tapping the icon
                // tagged 2 sets shareType to 2 if the icon ends up selected, or to -1 if it ends
                // up unselected.
                setCurrentShareType((int) view.getTag());
                if (view.isSelected()) {
                    shareType = (int) view.getTag();
                    setShareTypeText(index);
                } else {
                    shareType = -1;
                    setShareTypeText(-1);
                }
            }
        });


        // Default state: icon 1 selected, text index 0, and shareType set to 1 so the field agrees
        // with the shown selection.
        shareTypeArray = getResources().getStringArray(R.array.live_share_type);
        setCurrentShareType(1);
        setShareTypeText(0);
        shareType = 1;

        initYzEditText();

        // 美颜滤镜
        beauty_filter_settings = new BeautyFilterSettingsPopupView(getContext(), 0);
        beautyFilterSettingsPopupWindow = PopupWindowUtils.getPopupWindow2(getContext(), true, beauty_filter_settings, null);
        // Any dismissal of the popup shows mFrameRootView again, undoing the hide done in onClick.
        beautyFilterSettingsPopupWindow.setOnDismissListener(() -> {
            showRootView(true);
        });
    }

    public void setShareTypeText(int index) {
    }

    private void setCurrentShareType(int shareType) {
        iconRadioView.setCurrentSelect(shareType);
    }

    public int getShareType() {
        return shareType;
    }

    private void showRootView(boolean isShow) {
        if (mFrameRootView != null) {
            mFrameRootView.setVisibility(isShow ? VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                // Anchors the popup on ry_content, then hides the frame with INVISIBLE, which
                // keeps its layout space, until dismissal restores it.
                PopupWindowUtils.showAtLocation(findViewById(R.id.ry_content), beautyFilterSettingsPopupWindow);
                showRootView(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window releases the share manager's reference.
        YzShareManager.getInstance().releaseReference();
    }

    /**
     * 设置按钮点击事件
     *
     * @param listener
     */
    public void setOnStartButtonClick(View.OnClickListener listener, BaseView baseView) {
        // The host must call this, or neither the start button nor the back button responds.
        startBroadcastLive.setOnClickListener(listener);
        findViewById(R.id.ib_back).setOnClickListener((v) -> {
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "startstream_close");
            // The new Exception is never thrown; it only captures the current stack for the
            // failure report sent before the screen is closed.
            StatisticsHelper.Instance.sendFailure(1, 0, "用戶主動返回了" + LogUtils.getStackInfo(new Exception()));
            baseView.finish();
        });
    }

    /**
     * 编辑框控件初始化
     */
    private void initYzEditText() {
        broadcastLiveTitle = findViewById(R.id.yzet_broadcast_live_title);
        // Focusable in both modes so a touch can focus the title and bring up input.
        broadcastLiveTitle.setFocusable(true);
        broadcastLiveTitle.setFocusableInTouchMode(true);
    }

    /**
     * 编辑框数据提取
     *
     * @return
     */
    public String getLiveEditTextContent() {
        // Trimmed, so a title of only spaces comes back as an empty string.
        return broadcastLiveTitle.getText().toString().trim();
    }


    private void onClickAnchorLiveManageRules() {
        String liveManageRules = context.getResources().getString(R.string.broadcast_live_manage_rules);
        SpannableString spannable = new SpannableString(liveManageRules);
        // Precondition: the rules substring must occur in the full text, because a -1 from indexOf
        // makes setSpan throw. The span then runs from that position to the end of the text.
        int sub1 = spannable.toString().indexOf(context.getResources().getString(R.string.manage_rules_substring));
        int sub2 = spannable.toString().length();
        spannable.setSpan(new AnchorLiveManageRulesClickable(), sub1, sub2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//规则子串可点击
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.gray9_color)), sub1, sub2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//规则子串的颜色
        yztv_live_manage_rules.setText(spannable);
        yztv_live_manage_rules.setMovementMethod(LinkMovementMethod.getInstance());//设置响应的方法为LinkMovementMethod，如果没有，则点击超链接无效
        yztv_live_manage_rules.setHighlightColor(context.getResources().getColor(R.color.transparent));//点击时背景透明
    }

    /**
     * Draws the rules part in gray9_color and opens the anchor live-manage rules web page when
     * tapped.
     */
    private class AnchorLiveManageRulesClickable extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The super call applies the default link style; this line then replaces the link
            // color with gray.
            ds.setColor(context.getResources().getColor(R.color.gray9_color));//设置超链接的颜色
        }

        @Override
        public void onClick(View widget) {
            // Casts the view's context to BaseView, so the hosting activity must implement
            // BaseView.
            BaseView baseView = (BaseView) getContext();
            GoWebHelper.getInstance().goWebShare(baseView, WebUrlHelper.getInstance().getUrl(WebUrl.URL_ANCHOR_LIVE_MANAGE_RULES), true, false);
        }
    }


    /**
     * Clears the root background so whatever is behind this view shows through.
     */
    public void setTransparentBg() {
        root_view.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
    }
}
