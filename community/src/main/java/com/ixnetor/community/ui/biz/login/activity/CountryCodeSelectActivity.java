/*
 * Lets the user pick a country and returns its name and country code to the caller as an activity
 * result. Countries are loaded, given a pinyin sort letter, sorted and shown in a ListView. The
 * list comes with a letter side bar, a floating section title that the next section pushes up, and
 * a search box that filters by name or pinyin. A global layout listener compares the visible
 * window height with the root height to guess when the soft keyboard opens or closes, and hides
 * the side bar while it is open. Section lookups work on the full sorted list, not the filtered
 * one.
 */
package com.ixnetor.community.ui.biz.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.entity.CountryRegionInfoBean;
import com.ixnetor.common.helper.CountryRegionInfoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.adapter.SortGroupMemberAdapter;
import com.ixnetor.community.ui.widget.SearchEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.login.CountrySelectRootViewGroup;
import com.ixnetor.community.ui.widget.login.SideBar;
import com.ixnetor.community.util.CharacterParserUtils;
import com.ixnetor.community.util.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryCodeSelectActivity extends BaseActivity implements View.OnClickListener, SectionIndexer, CountrySelectRootViewGroup.ShouldHideInputListener {
    private SortGroupMemberAdapter adapter;
    private TextView title;
    private LinearLayout titleLayout;
    private LinearLayout lyNofriends;
    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private InputMethodManager inputManager;

    private SearchEditText mClearEditText;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParserUtils characterParser;
    /**
     * Full country list, sorted by pinyin in initViews. Every section lookup scans this list, even
     * while the adapter shows filtered results.
     */
    private List<CountryRegionInfoBean> SourceDateList;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    private CountrySelectRootViewGroup root_layout;

    /**
     * Starts at -1, which matches no row, so the first onScroll always sets the floating title.
     */
    private int lastFirstVisibleItem = -1;

    private View mChildOfContent;
    /**
     * Last seen visible window height; possiblyResizeChildOfContent only reacts when the height
     * differs from it.
     */
    private int usableHeightPrevious;
    private int keyHeight;
    /**
     * True from when the keyboard is detected as open until it is detected as closed or hideInput
     * closes it.
     */
    private boolean isInputShowState;
    private YZTitleBar yzTitleBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code_select);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_code_select;
    }

    private void initViews() {
        // 实例化titleBar
        titleLayout = findViewById(R.id.ixnetor_title_layout);
        title = findViewById(R.id.title_layout_catalog);

        yzTitleBar = findViewById(R.id.yzTitleBar);

        root_layout = findViewById(R.id.root_layout);
        lyNofriends = findViewById(R.id.title_layout_no_friends);
        characterParser = CharacterParserUtils.getInstance();

        pinyinComparator = new PinyinComparator();

        sideBar = findViewById(R.id.sidrbar);
        dialog = findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        // Seeded with the full screen height, so the first layout pass whose visible frame is
        // shorter counts as a change.
        usableHeightPrevious = ScreenUtils.getScreenHeight(this);
        keyHeight = usableHeightPrevious / 3;
        isInputShowState = false;

        root_layout.setShouldHideInputListener(this);

        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        sortListView = findViewById(R.id.country_lvcountry);

        // Sort letters must be filled in before the adapter is built, because the section lookups
        // read them.
        SourceDateList = filledData();

        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        adapter = new SortGroupMemberAdapter(this, SourceDateList);
        sortListView.setAdapter(adapter);
        /**
         * 布局view
        */
        mChildOfContent = root_layout.findViewById(R.id.fr_list);
        // 根据输入框输入值的改变来过滤搜索
        mClearEditText = findViewById(R.id.filter_edit);


        yzTitleBar.setOnTitlebarClickListener(new YZTitleBar.OnTitlebarClickListener() {
            @Override
            public void onTitlebarClick(View view, int clickId) {
                switch (clickId) {
                    case 0://左按钮
                        finish();
                        break;
                }
            }

        });
        yzTitleBar.setOnBackClickListener(new YZTitleBar.OnBackPressListener() {
            @Override
            public boolean onBackClick() {
                finish();
                return true;
            }
        });

        // Runs on every layout pass of the list container, which is how the keyboard showing and
        // hiding are detected.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });

        initEvent();
    }

    /**
     * 为ListView填充数据
     */
    private List<CountryRegionInfoBean> filledData() {
        List<CountryRegionInfoBean> mSortList = new ArrayList<CountryRegionInfoBean>();
        // Collects the entries into a new list, then sets each entry's sort letter in place.
        mSortList.addAll(CountryRegionInfoUtils.getMeiLianCountryRegionList(CountryCodeSelectActivity.this));
        for (int i = 0; i < mSortList.size(); i++) {
            CountryRegionInfoBean sortModel = mSortList.get(i);
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(sortModel.getCountry());
            // Takes the first pinyin letter; for example, a country whose pinyin is "zhongguo"
            // gets "Z". Anything outside A to Z after upper-casing falls into the "#" group.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
        }
        return mSortList;

    }

    /**
     * 激活软键盘 隐藏部分view
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            // The root view's height stands for the height without the keyboard. For example, a
            // root of 2000 and a visible height of 1200 differ by 800, which is above 2000/4 =
            // 500, so the keyboard counts as open; a difference of 50 counts as closed.
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                sideBar.setVisibility(View.GONE);
                isInputShowState = true;
            } else if (isInputShowState) {
                // keyboard probably just become hidden
                showSideBar();
                endSearch();
                isInputShowState = false;
            }
            mChildOfContent.requestLayout();
            // Storing the new height means each height change is handled once, not on every layout
            // pass.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private void initEvent() {

        // 设置右侧SideBar触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no country has that letter, so the list stays where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 这里要利用adapter.getItem(position)来获取当前position所对应的对象
                String selectCountry = ((CountryRegionInfoBean) adapter.getItem(position)).getCountry();
                String selectCountryCode = ((CountryRegionInfoBean) adapter.getItem(position)).getCountryCode();
                selectCountryReturn(selectCountry, selectCountryCode);

            }
        });

        sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Sections are the char codes of sort letters. nextSecPosition is the first index
                // of the next row's section, so it equals firstVisibleItem + 1 only when that next
                // row opens a new section.
                int section = getSectionForPosition(firstVisibleItem);
                int nextSection = getSectionForPosition(firstVisibleItem + 1);
                int nextSecPosition = getPositionForSection(+nextSection);
                // Only when the top row changes is the title moved back to its normal place and
                // given the letter of the top row's section.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                            .getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    title.setText(SourceDateList.get(
                            getPositionForSection(section)).getSortLetters());
                }
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                .getLayoutParams();
                        if (bottom < titleHeight) {
                            // Pushes the title up by the overlap. For example, a 60 px title over
                            // a first row whose bottom is at 40 gets a topMargin of -20, so the
                            // next section's header appears to push it out.
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            // Restores the margin only if it was moved, which avoids a layout
                            // request on every scroll event.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });


        mClearEditText.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The floating title is hidden as soon as the search text changes, including when
                // the text is cleared.
                titleLayout.setVisibility(View.GONE);
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }
        });
    }

    /**
     * 键盘可见性定义
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);// 全屏模式下：直接返回r.bottom，r.top其实是状态栏的高度
    }

    private void showSideBar() {
        // The side bar comes back, fading in over 400 ms, only when the search box is empty.
        if (StringUtils.isEmpty(mClearEditText.getText().toString())) {
            sideBar.setVisibility(View.VISIBLE);
            alphaAnime(sideBar, 0, 1, null);
        }

    }


    private void endSearch() {
        if (StringUtils.isNotEmpty(mClearEditText.getText().toString())) {
        }

    }


    private void selectCountryReturn(String selectCountry, String selectCountryCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the code and the name under these two keys. RESULT_OK is set before
        // finish so that the caller receives it.
        bundle.putString("selectCountryCode", selectCountryCode);
        bundle.putString("selectCountryName", selectCountry);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<CountryRegionInfoBean> filterDateList = new ArrayList<CountryRegionInfoBean>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter restores the full list itself, not a copy, so the sort below sorts
            // SourceDateList in place.
            filterDateList = SourceDateList;
            lyNofriends.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            lyNofriends.setVisibility(View.GONE);
            for (CountryRegionInfoBean sortModel : SourceDateList) {
                String name = sortModel.getCountry();
                // A country matches if its name contains the text or its getSelling pinyin starts
                // with it. Both checks are case-sensitive; for example, "zh" matches a name whose
                // pinyin begins with "zh".
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
        // Shown after the adapter update, so an empty result shows the no-match layout over an
        // empty list.
        if (filterDateList.size() == 0) {
            lyNofriends.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fades the view's alpha between the two values over 400 ms; the listener, if given, receives
     * the animation events.
     */
    private void alphaAnime(View view, int startAlpha, int endAlpha, AnimatorListenerAdapter listener) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha);
        translationX.setDuration(400);
        if (listener != null) {
            translationX.addListener(listener);
        }
        translationX.start();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public Object[] getSections() {
        // No section labels are offered; only the two position mappings below are used.
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans linearly for the first row whose sort letter's char code equals section. For
        // example, 'B' (66) gives the index of the first B country, and the result is -1 if there
        // is none.
        for (int i = 0; i < SourceDateList.size(); i++) {
            String sortStr = SourceDateList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the row's sort letter, for example 35 for a "#" row. position
        // must be within SourceDateList.
        return SourceDateList.get(position).getSortLetters().charAt(0);
    }


    @Override
    public void onClick(View view) {
        // Shows the search box, then toggles the soft keyboard with the HIDE_NOT_ALWAYS flag.
        startSearch();
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void startSearch() {
        mClearEditText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInput() {
        // Acts only while the keyboard is believed to be open. Resetting the flag keeps the layout
        // listener from running its closing branch a second time.
        if (isInputShowState) {
            showSideBar();
            endSearch();
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            isInputShowState = false;
        }
    }

}
