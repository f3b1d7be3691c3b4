/*
 * Full-screen dialog for one user's rankings, with a ViewPager of three child rank fragments under
 * a tab indicator and a header showing a score and a rank. The uid travels in the arguments, and
 * onCreateView builds the pages before wiring the pager, tabs and click handling. mCurrentPage
 * tracks the selected page. Selecting a page resets the header to "0" and "no rank". Events from
 * the app's bus then fill the header, but only when they carry the same page index. The dialog
 * registers on the bus in initView and unregisters in onDestroyView. A hidden state set through
 * manualSetDiaLogState survives later onStart calls.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.jakewharton.rxbinding.view.RxView;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.LiveYingHuoEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.livelist.adapter.FragmentVpAdapter;

import java.util.ArrayList;
import java.util.Arrays;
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

public class GuirenDialogFragment extends DialogFragment implements ViewPager.OnPageChangeListener {

    /**
     * View from the opener; when it is a live view it receives the dialog's key presses.
     */
    private BaseView mBaseView;
    /**
     * Remembers a manual hide so onStart can hide the dialog again after it has been shown.
     */
    private boolean mIsDialogHidden;
    /**
     * Makes sure the full-screen layout and key listener are set up only once per instance.
     */
    private boolean mHasInitFullScreen;
    private LinearLayout linear_guiren_layout;

    private String uid;  //用户ID
    private MagicIndicator mPageIndicator;
    private ViewPager mFragmentVp;
    protected FragmentManager fragmentManager;
    protected List<BaseFragment> mFragmentList = new ArrayList<>();
    protected String[] title;
    private FragmentVpAdapter mFragmentAdapter;
    private YzTextView mScore;
    private YzTextView mRank;
    private int mCurrentPage = 0;  //0:日，1：周，2：月
    private RelativeLayout mRelativeLayout;
    private RelativeLayout mRlRank;

    public GuirenDialogFragment() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * Only uid goes into the arguments Bundle; baseView is kept on the field directly.
     */
    public static GuirenDialogFragment newInstance(String uid, BaseView baseView) {
        GuirenDialogFragment frag = new GuirenDialogFragment();
        frag.setBaseView(baseView);
        Bundle args = new Bundle();
        args.putString("uid", uid);
        frag.setArguments(args);
        return frag;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the dialog its own style instead of the default dialog look.
        setStyle(STYLE_NORMAL, R.style.style_guiren_activity_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_list_dialog, container, false);
        initFragment();
        initView(view);
        return view;
    }

    private void initFragment() {
        // The order of the adds sets the page indices 0, 1 and 2. These match the tab titles,
        // mCurrentPage and the event page index.
        uid = getArguments().getString("uid");
        mFragmentList.add(ZoneYingHuoDayRankFragment.newInstance(uid));
        mFragmentList.add(ZoneYingHuoWeekRankFragment.newInstance(uid));
        mFragmentList.add(ZoneYingHuoAllRankFragment.newInstance(uid));
    }


    private void initView(View rootLayout) {
        // Registration has to happen before any event arrives for onEvent to run; the matching
        // unregister is in onDestroyView.
        EventBus.get().register(this);
        fragmentManager = getChildFragmentManager();

        // The 290dp top padding is converted to pixels so the pager sits lower on every screen
        // density.
        rootLayout.setPadding(0, DensityUtil.dip2px(290), 0, 0);//为了上方能显示下view
        linear_guiren_layout = rootLayout.findViewById(R.id.linear_guiren_layout);
        mPageIndicator = rootLayout.findViewById(R.id.rank_indicator);

        mFragmentVp = rootLayout.findViewById(R.id.fragment_vp);
        mScore = rootLayout.findViewById(R.id.tv_guiren_num);
        mRank = rootLayout.findViewById(R.id.tv_guiren_rank_num);
        mRelativeLayout = rootLayout.findViewById(R.id.rl_guiren_list_title);
        mRlRank = rootLayout.findViewById(R.id.rl_rank);
        // Child fragments go through the child FragmentManager, so the pages live inside this
        // dialog's lifecycle.
        mFragmentAdapter = new FragmentVpAdapter(fragmentManager, mFragmentList, title);
        mFragmentVp.setAdapter(mFragmentAdapter);
        mFragmentVp.addOnPageChangeListener(this);
        initMagicIndicator();
        // A tap anywhere on the root layout closes the dialog.
        RxView.clicks(rootLayout.findViewById(R.id.relative_root_layout)).subscribe(aVoid -> dismiss());
        // An empty subscription still makes the content area clickable, so taps on it are consumed
        // there and never reach the root's dismiss handler.
        RxView.clicks(linear_guiren_layout).subscribe();
    }

    private void initMagicIndicator() {
        title = new String[]{ResourceUtils.getString(R.string.rank_day), ResourceUtils.getString(R.string.rank_week), ResourceUtils.getString(R.string.rank_month)};
        final List<String> titleList = Arrays.asList(title);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode on, the three tabs share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.home_page_tab_norma_colort));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.black));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager to it, which then leads to onPageSelected.
                        mFragmentVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // If the icon fails to decode, null is returned and the tabs show no indicator;
                // otherwise the icon is offset vertically by its own height.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tab_point);
                IconIndicator indicator = null;
                if (bitmap != null) {
                    indicator = new IconIndicator(context, bitmap);
                    indicator.setmYOffset(bitmap.getHeight());
                }
                return indicator;
            }
        });
        mPageIndicator.setNavigator(commonNavigator);
        // Binding keeps the tabs and the pager in sync in both directions, whether the user swipes
        // or taps.
        ViewPagerHelper.bind(mPageIndicator, mFragmentVp);
    }


    public void setBaseView(BaseView baseView) {
        mBaseView = baseView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is stretched to match parent in both directions only on the first start.
        if (dialog != null && !mHasInitFullScreen) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            mHasInitFullScreen = true;
            if (mBaseView instanceof BaseLiveContract.BaseLiveView) {
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int what, KeyEvent event) {
                        // Only key-down events are passed on to the live view, and its return
                        // value decides whether the key is consumed; key-up events return false
                        // and go on to default handling.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            return ((BaseLiveContract.BaseLiveView) mBaseView).onKeyDown(what, event);
                        }
                        return false;
                    }
                });
            }
        }
        // DialogFragment's onStart shows the dialog, so a dialog hidden earlier through
        // manualSetDiaLogState is hidden again here.
        if (mIsDialogHidden) dialog.hide();
    }

    public void manualSetDiaLogState(boolean isVisible) {
        Dialog dialog = getDialog();
        // Without a dialog, nothing changes, including mIsDialogHidden.
        if (dialog != null) {
            if (isVisible) {
                dialog.show();
                mIsDialogHidden = false;
            } else {
                dialog.hide();
                mIsDialogHidden = true;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        // The header is reset until an event for the newly selected page arrives, so numbers from
        // the old page are never shown.
        clearScoreAndRank(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 将界面上的饮火和排名清除
     *
     * @param position 0 当日 1 本周 2 本月
     */
    private void clearScoreAndRank(int position) {
        // 没有排名
        mScore.setText("0");
        mRank.setText(getResources().getString(R.string.no_rank));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.get().unregister(this);
    }

    @Subscribe
    public void onEvent(LiveYingHuoEvent event) {
        // Events for any other page are dropped; for example, with the week page (1) selected, an
        // event with page 0 leaves the header unchanged.
        if (mCurrentPage == event.mCurrentPage) {
            mScore.setText(event.score + "");
            mRank.setText(event.rank + "");

            // Both fields are made visible whenever a matching event updates them.
            mScore.setVisibility(View.VISIBLE);
            mRank.setVisibility(View.VISIBLE);
        }
    }


}
