/*
 * Runs a contact search. Each edit to the search field schedules work on a 600 ms delay. That work
 * shows a searching footer and asks a ContactSearchHandler to run the query, and the handler later
 * pushes results back through notifyUpdate into updateSearchResult. Results build up in
 * friendList, merged page by page without repeats, and the list footer serves as the loading,
 * no-more and failure row. Reaching the last row asks for the next page. setBaseView creates the
 * footer and adapter, so it must be called before any typing or results. The handler must be both
 * set with setContactSearchHandler and linked with register.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevo.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.HandlerDelayUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.net.SearchBean;
import com.ixnetor.community.ui.biz.friend.adapter.SearchFriendAdapter;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 联系人搜索界面
 *
 */
public class ContactSearchView extends LinearLayout implements View.OnClickListener, View.OnKeyListener, AbsListView
        .OnScrollListener, PullToRefreshBase.OnLastItemVisibleListener {

    private TextView                               tvCancel;
    private EditText                               mEditText;
    private SearchFriendPullToRefreshListView      friendPullToRefreshListView;
    private ListView                               listView;
    private ContactSearchHandler                   contactSearchHandler;
    protected YzFooterView footerView;
    private   LinearLayout                         ll_add_friend_hint;
    private   YzTextView yztv_add_friend_hint;
    private   BaseView                             baseView;
    private String noDataHintText;
    /*搜索到的联系人结果集*/
    public        List<SearchFriendListBean.DataBean> friendList    = new ArrayList<>();
    /**
     * Null until setBaseView builds it over friendList; every branch that changes friendList then
     * calls notifyDataSetChanged on it.
     */
    private       SearchFriendAdapter<SearchFriendListBean.DataBean> adapter = null;
    /**
     * Read from the search field when a delayed search runs, then reused for the searching label,
     * for paging requests and for the value stored on SearchFriendListBean.
     */
    private       String                              keyword;
    private       Handler                             handlerDelay;
    public ContactSearchView(Context context) {
        super(context);
        init(context);
    }

    public ContactSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_contact_search, this);
        friendPullToRefreshListView = findViewById(R.id.search_add_friend_listview);
        tvCancel = findViewById(R.id.tv_cancel);
        mEditText = findViewById(R.id.et_search);
        yztv_add_friend_hint = findViewById(R.id.yztv_add_friend_hint);
        ll_add_friend_hint = findViewById(R.id.ll_add_friend_hint);
        // Pull gestures are turned off; more pages load only through the last-item-visible
        // callback.
        friendPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = friendPullToRefreshListView.getRefreshableView();
        noDataHintText = getResources().getString(R.string.web_search_friends_nonentity_hint);
        handlerDelay = new Handler();
        initEvent();
    }

    /**
     * Adds the footer before the adapter is set on the list, and builds the adapter around
     * friendList.
     */
    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
        if (listView != null) {
            //添加脚布
            footerView = new YzFooterView(getContext());
            footerView.setNoMoreText(getContext().getString(R.string.no_more));
            listView.addFooterView(footerView);
            adapter = new SearchFriendAdapter<>(baseView, friendList);
            friendPullToRefreshListView.setAdapter(adapter);
        }
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        mEditText.setOnKeyListener(this);
        yztv_add_friend_hint.setOnClickListener(this);
        // The hint stays unclickable until noDataHint enables it.
        yztv_add_friend_hint.setEnabled(false);
        friendPullToRefreshListView.setOnLastItemVisibleListener(this);
        friendPullToRefreshListView.setOnScrollListener(this);
        mEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The runnable reads the field when it fires, not when the text changed, so it
                // acts on whatever the field holds after the 600 ms delay.
                HandlerDelayUtil.setDelayRunnable(handlerDelay, new Runnable() {
                    @Override
                    public void run() {
                        // With no handler set, typing does nothing, including the clearing branch
                        // below.
                        if (contactSearchHandler != null) {
                            keyword = mEditText.getText().toString();
                            if (StringUtils.isNotEmpty(keyword)) {
                                setGettingDataText(getContext().getString(R.string.be_being_search) + " \"" + keyword +
                                        "\"");
                                contactSearchHandler.doSearch(keyword);
                            } else {
                                // An emptied field restores the initial hint, drops earlier
                                // results and hides the footer instead of searching.
                                showSearchTips();
                                if (!friendList.isEmpty()) {
                                    friendList.clear();
                                }
                                goneFooterView();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                },600);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Runs on both gaining and losing window focus, and keeps the search field focused either
        // way.
        mEditText.requestFocus();
    }

    public void setContactSearchHandler(ContactSearchHandler contactSearchHandler) {
        this.contactSearchHandler = contactSearchHandler;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                setVisibility(View.GONE);
                if (contactSearchHandler != null) {
                    contactSearchHandler.onViewDismiss();
                }
                break;
            case R.id.yztv_add_friend_hint:
                // Only reachable once noDataHint has enabled the hint.
                contactSearchHandler.onNoDataToHotClick();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            //TODO 电台 暂没有点击搜索功能
        }
        return false;
    }

    /**
     * Hides both hint views and turns the footer into a loading row labeled with the given text.
     */
    private void setGettingDataText(String searchContent) {
        yztv_add_friend_hint.setVisibility(GONE);
        ll_add_friend_hint.setVisibility(GONE);
        visibleFooterView();
        footerView.setVisibility(VISIBLE);
        footerView.setGettingDataText(searchContent);
        footerView.showGettingData();
    }

    /**
     * 数据更新回调
     * @param result
     * @param currentPage
     * @param isSuccess
     */
    public void updateSearchResult(SearchFriendListBean result, int currentPage, boolean isSuccess) {
        // currentPage 0 marks a new search, so earlier results are dropped and later pages are
        // appended; a failed call or a null result only hides the footer.
        goneFooterView();
        if(isSuccess&&result != null) {
            if(currentPage == 0){ //清楚以前的，这是新搜索
                friendList.clear();
            }
            if (result.getData() != null && !result.getData().isEmpty()) {
                // Merges through a LinkedHashSet, which drops repeats and keeps first-seen order
                // using DataBean's equals and hashCode; for example, [A, B] plus page [B, C]
                // becomes [A, B, B, C] and then [A, B, C].
                Set<SearchFriendListBean.DataBean> dataSet = new LinkedHashSet<>();
                SearchFriendListBean.setKeyword(keyword);
                friendList.addAll(result.getData());
                dataSet.addAll(friendList);
                friendList.clear();
                friendList.addAll(dataSet);
                adapter.notifyDataSetChanged();
            } else {
                // An empty later page means the results have run out, while an empty first page
                // means nothing matched, which shows the tappable hint and refocuses the field.
                if(currentPage != 0) {
                    showNoMore();
                }
                if (currentPage == 0) {
                    noDataHint();
                    editTextGotFocus();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    public void hideSoftKeyboard(){
        UiTool.hideKeyboard(mEditText);
    }

    public void editTextGotFocus(){
        mEditText.requestFocus();
    }

    public void showNoMore(){
        if (footerView != null) {
            visibleFooterView();
            footerView.showNoMore();
        }
    }

    public void visibleFooterView(){
        if (footerView != null && footerView.getView().getVisibility()!=VISIBLE) {
            footerView.getView().setVisibility(VISIBLE);
        }
    }

    public void showSearchTips(){
        if(yztv_add_friend_hint.getVisibility() != VISIBLE) {
            yztv_add_friend_hint.setVisibility(VISIBLE);
        }
        if(ll_add_friend_hint.getVisibility()!=VISIBLE){
            ll_add_friend_hint.setVisibility(VISIBLE);
        }
        yztv_add_friend_hint.setText(ResourceUtils.getString(R.string.web_friends_search_hint));
    }

    /**
     * INVISIBLE rather than GONE keeps the footer's space in the list.
     */
    private void goneFooterView(){
        if (footerView != null) {
            footerView.getView().setVisibility(INVISIBLE);
        }
    }

    public void showGetDataFail(){
        footerView.showGetDataFail();
    }

    /**
     * The hint resource marks one segment with a slash on each side. The slashes are removed, and
     * StringUtils.processColor receives the stripped text, a substring as long as the marked
     * segment, and the segment's start index. For "ab/cd/ef" the slashes are at 2 and 5,
     * substring(2, 4) has length 2, and "cd" starts at index 2 in "abcdef".
     */
    public void noDataHint(){
        yztv_add_friend_hint.setVisibility(VISIBLE);
        ll_add_friend_hint.setVisibility(VISIBLE);
        int firstIndex = noDataHintText.indexOf('/');
        int lastIndex = noDataHintText.lastIndexOf('/');
        yztv_add_friend_hint.setText(StringUtils.processColor(noDataHintText.replace("/",""),noDataHintText.substring
                (firstIndex,lastIndex-1),firstIndex));
        yztv_add_friend_hint.setEnabled(true);
    }

    private String getSearchWord(SearchBean bean) {
        String result = null;
        if (keyword.equals(bean.user.nickname)) {
            result = ResourceUtils.getString(R.string.yabo_id)+":" + keyword;
        } else if (keyword.equals(bean.user.phone)) {
            result = ResourceUtils.getString(R.string.phone_no) + ":" + keyword;
        } else if (keyword.equals(bean.user.uid)) {
            result = ResourceUtils.getString(R.string.yabo_id_str) + keyword;
        }
        return result;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Each time the last row shows, this relabels the footer as searching and asks for more with
     * the current keyword; no page number is passed, so the handler must keep track of it.
     */
    @Override
    public void onLastItemVisible() {
        setGettingDataText(getContext().getString(R.string.be_being_search) + " \"" + keyword +
                "\"");
        contactSearchHandler.doSearchMore(keyword);
    }

    /**
     * Links the view to the code that runs searches: subclasses perform the queries and report
     * back through notifyUpdate, which does nothing until register has linked a view.
     */
    public static abstract class ContactSearchHandler {
        private ContactSearchView mContactSearchView;

        public void notifyUpdate(SearchFriendListBean searchBean, int currentPage, boolean isSuccess) {
            if (mContactSearchView != null) {
                mContactSearchView.updateSearchResult(searchBean, currentPage, isSuccess);
            }
        }

        public void register(ContactSearchView contactSearchView) {
            this.mContactSearchView = contactSearchView;
        }

        public abstract void doSearch(String keyword);

        public abstract void doSearchMore(String keyword);

        public abstract void onViewDismiss();

        public abstract void onNoDataToHotClick();
    }
}
