/*
 * Builds a two-page pager for starting a live: page one is a StartBroadcastLiveView for phone
 * streaming, page two is an inflated PC-live layout with its own title box, share icons, tips link
 * and rules link. initView inflates the container, fills TITLE and, through initItemView, mViews,
 * then ties a MagicIndicator to the ViewPager through mCnaAdapter and sets the pager adapter. When
 * the user config is missing or liveWaySwitch is not 1, swiping is turned off and the tabs are
 * hidden, so the pager stays on its first page unless code changes the item. Callers reach the PC
 * title, PC share type and PC views through the getters, and the phone page through
 * getStartStreamView.
 */
package com.ixnetor.community.ui.biz.startlive.createlive.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.net.WebUrl;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.live.widget.ShareIconRadioView;
import com.ixnetor.community.ui.widget.BaseViewPagerAdapter;
import com.ixnetor.community.ui.widget.ControlScrollViewPager;
import com.ixnetor.community.ui.widget.YzLengthLimitEditText;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.IconIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 直播 + PC直播 的ViewPager
 */
public class StartLiveAnchorViewPagerView extends RelativeLayout implements View.OnClickListener {
    /**
     * Set by a cast in both constructors, so a context that is not a BaseActivity throws
     * ClassCastException during construction.
     */
    private BaseActivity context;

    private ControlScrollViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    /**
     * Tab titles, index-aligned with mViews: 0 is the phone page, 1 the PC page. mCnaAdapter reads
     * this list each time it is asked for a count or a title.
     */
    private final List<String> TITLE = new ArrayList<>();
    /**
     * Pages handed to BaseViewPagerAdapter; their order must match TITLE or the tabs label the
     * wrong pages.
     */
    protected ArrayList<View> mViews = new ArrayList<>();

    private StartBroadcastLiveView mStartStreamView;
    private View mPcLieView;

    private YzTextView tv_h5_explain, tv_pc_live, yztv_live_manage_rules;
    private YzImageView iv_close;

    /**
     * Title box of the PC page; the phone page keeps its own separate title box.
     */
    private YzLengthLimitEditText yzet_broadcast_live_title;

    private ShareIconRadioView mIconRadioView;

    /**
     * Share type for the PC page only; it is kept apart from the phone page's own share type. -1
     * means none.
     */
    private int shareType = -1;

    public StartLiveAnchorViewPagerView(Context context) {
        super(context);
        this.context = (BaseActivity) context;
        initView();
    }

    public StartLiveAnchorViewPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = (BaseActivity) context;
        initView();
    }

    private void initView() {
        // Attached to this view, so the findViewById calls below search the inflated container.
        LayoutInflater.from(context).inflate(R.layout.view_anchor_viewpager_layout, this, true);
        mViewPager = findViewById(R.id.viewPager);
        mMagicIndicator = findViewById(R.id.magic_indicator);

        TITLE.add(ResourceUtils.getString(R.string.phone_live));
        TITLE.add(ResourceUtils.getString(R.string.pc_live));
        // initItemView fills mViews before the adapter is created from it, and TITLE must be
        // filled before the indicator reads its count.
        initItemView();
        initIndicator();

        BaseViewPagerAdapter pagerAdapter = new BaseViewPagerAdapter(mViews);
        mViewPager.setAdapter(pagerAdapter);
        // 如果PC端直播禁用
        if (UserConfigHelper.getInstance().getConfig() == null || UserConfigHelper.getInstance().getConfig().liveWaySwitch != 1) {
            // Reached when the config is null or liveWaySwitch is anything but 1, for example 0;
            // the null test comes first, so the field is never read from a null config.
            mViewPager.setCanScroll(false);
            // INVISIBLE rather than GONE keeps the indicator's space in the layout.
            mMagicIndicator.setVisibility(INVISIBLE);
        }

        // Only fills in the rules line of the PC page; the phone page sets up its own copy.
        onClickAnchorLiveManageRules();
    }


    private void initItemView() {
        // Built from getContext(), so it also needs a BaseActivity context.
        mStartStreamView = new StartBroadcastLiveView(getContext());


        // The lookups below search only this PC layout, so ids it shares with the phone page, such
        // as yzet_broadcast_live_title and yztv_live_manage_rules, resolve to the PC copies.
        mPcLieView = View.inflate(getContext(), R.layout.view_live_pc_live_layout, null);
        tv_h5_explain = mPcLieView.findViewById(R.id.tv_h5_explain);
        tv_pc_live = mPcLieView.findViewById(R.id.tv_pc_live);
        yzet_broadcast_live_title = mPcLieView.findViewById(R.id.yzet_broadcast_live_title);
        yztv_live_manage_rules = mPcLieView.findViewById(R.id.yztv_live_manage_rules);
        iv_close = mPcLieView.findViewById(R.id.iv_close);

        mIconRadioView = mPcLieView.findViewById(R.id.share_icon_view2);
        mIconRadioView.setShareOnClickListener(new ShareIconRadioView.ShareOnClickListener() {
            @Override
            public void shareOnClickListener(View view) {
                int index = ((ViewGroup) view.getParent()).indexOfChild(view);
                // Pressing the selected icon again unselects it, and shareType then becomes -1.
                setCurrentShareType((int) view.getTag());
                if (view.isSelected()) {
                    LogUtils.debug("devuser StartLiveAnchorViewPagerView:" + this);
                    // The tag must hold an Integer; a null tag fails on unboxing.
                    shareType = (int) view.getTag();
                } else {
                    shareType = -1;
                }
            }
        });

        // 默认分享类型
        setCurrentShareType(1);
        // Set by hand to match the icon selected just above, so getShareType returns 1 before any
        // tap.
        shareType = 1;

        setH5TipsClick();
        // Phone page first and PC page second, matching the TITLE order.
        mViews.add(mStartStreamView);
        mViews.add(mPcLieView);
    }

    private void setCurrentShareType(int shareType) {
        // Touches only the PC page's icons; the shareType field is updated separately by the
        // callers.
        mIconRadioView.setCurrentSelect(shareType);
    }

    public int getShareType() {
        return shareType;
    }

    private void setH5TipsClick() {
        String h5Tips = ResourceUtils.getString(R.string.pc_live_top_explain);
        // The span runs from the last match of the click text to the end of the tips. If the click
        // text is missing, the start index is -1.
        StringUtils.setClickSpan(tv_h5_explain, h5Tips.lastIndexOf(ResourceUtils.getString(R.string.pc_live_top_explain_click_txt)),
                h5Tips.length(), new SpannableString(h5Tips), ResourceUtils.getColor(R.color.firefly_text_color), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same relative page is opened from onClick below; keep both paths the
                        // same.
                        GoWebHelper.getInstance().goWebDefault(context, WebUrlHelper.getInstance().getUrl("/cherry/obs/index.html"), true);
                    }
                });
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the two titles evenly across the width.
        commonNavigator.setAdjustMode(true);
        // mCnaAdapter is a field initializer, which runs before the constructor body, so it is
        // already set when initView reaches this line.
        commonNavigator.setAdapter(mCnaAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager scrolling and page changes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    CommonNavigatorAdapter mCnaAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            // Two titles are added in initView, so two tabs are shown.
            return TITLE.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // The colour moves between the normal and selected colours as the pager scrolls
            // between pages.
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setNormalColor(ResourceUtils.getColor(R.color.white));
            simplePagerTitleView.setNormalFakeBoldText(false);
            simplePagerTitleView.setSelectedColor(ResourceUtils.getColor(R.color.firefly_text_color));
            simplePagerTitleView.setSelectFakeBoldText(true);
            simplePagerTitleView.setText(TITLE.get(index));
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            simplePagerTitleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a tab jumps to its page; while the indicator is hidden, this path
                    // cannot be reached by touch.
                    mViewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // If the image cannot be decoded, no indicator is returned and the tabs show without
            // one.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_obs_bottom_bg);
            IconIndicator iconIndicator = null;
            if (bitmap != null) {
                iconIndicator = new IconIndicator(context, bitmap);
                // Moves the indicator down by the full bitmap height.
                iconIndicator.setmYOffset(bitmap.getHeight());
            }
            return iconIndicator;
        }
    };


    /**
     * Returns the phone page built in initItemView; it is set during construction.
     */
    public StartBroadcastLiveView getStartStreamView() {
        return mStartStreamView;
    }

    /**
     * This class sets no listener on this view; any click handling comes from the caller.
     */
    public YzTextView getTvPcLive() {
        return tv_pc_live;
    }

    /**
     * No listener is registered for this view, so this switch only runs if a caller hooks it up;
     * the tips span already handles the click.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_h5_explain:
                GoWebHelper.getInstance().goWebDefault(context, WebUrlHelper.getInstance().getUrl("/cherry/obs/index.html"), true);
                break;
            default:
                break;
        }
    }


    /**
     * 编辑框数据提取
     *
     * @return
     */
    public String getLiveEditTextContent() {
        // Reads only the PC page's title, trimmed, so a title of only spaces gives an empty
        // string; the phone page's title comes from getStartStreamView().getLiveEditTextContent().
        return yzet_broadcast_live_title.getText().toString().trim();
    }


    /**
     * Called from initView after initItemView has found yztv_live_manage_rules; called any
     * earlier, the field would still be null.
     */
    private void onClickAnchorLiveManageRules() {
        String liveManageRules = context.getResources().getString(R.string.broadcast_live_manage_rules);
        SpannableString spannable = new SpannableString(liveManageRules);
        // If the rules substring is not found, sub1 is -1 and setSpan throws.
        int sub1 = spannable.toString().indexOf(context.getResources().getString(R.string.manage_rules_substring));
        // The span runs from the substring's start to the end of the whole text, so anything after
        // the substring is clickable too; if the substring starts at 10 in a 20-character text,
        // characters 10 through 19 are covered.
        int sub2 = spannable.toString().length();
        spannable.setSpan(new AnchorLiveManageRulesClickable(), sub1, sub2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//规则子串可点击
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.gray9_color)), sub1, sub2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//规则子串的颜色
        yztv_live_manage_rules.setText(spannable);
        yztv_live_manage_rules.setMovementMethod(LinkMovementMethod.getInstance());//设置响应的方法为LinkMovementMethod，如果没有，则点击超链接无效
        yztv_live_manage_rules.setHighlightColor(context.getResources().getColor(R.color.transparent));//点击时背景透明
    }

    private class AnchorLiveManageRulesClickable extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Applied after super, so it replaces the default link colour while keeping the rest
            // of ClickableSpan's default styling, such as the underline.
            ds.setColor(context.getResources().getColor(R.color.gray9_color));//设置超链接的颜色
        }

        @Override
        public void onClick(View widget) {
            // Assumes the hosting context also implements BaseView.
            BaseView baseView = (BaseView) getContext();
            // Opens the anchor live-management rules page, with its relative path resolved by
            // WebUrlHelper.
            GoWebHelper.getInstance().goWebShare(baseView, WebUrlHelper.getInstance().getUrl(WebUrl.URL_ANCHOR_LIVE_MANAGE_RULES), true, false);
        }
    }

    /**
     * Close icon of the PC page; like tv_pc_live, it gets no listener here.
     */
    public YzImageView getIvClose() {
        return iv_close;
    }
}
