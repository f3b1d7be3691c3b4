/*
 * Drives a friend search screen. Typed text is debounced and sent to the presenter, and further
 * result pages load through the list's last-item callback. The presenter reports back through the
 * view methods, which switch between a hint area, a hot-search panel and a list footer.
 * searchFriendType (4096 or 4097 in the branches here) picks the hint template and, together with
 * isFromLive, whether hot-search labels are requested. Paging state lives in the presenter
 * (currentPage, position, friendList); this fragment resets it before each new keyword and shares
 * the list with the adapter.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.StringUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.HandlerDelayUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSearchFriendBinding;
import com.ixnetor.community.entity.biz.HotSearchListBean;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.friend.adapter.SearchFriendAdapter;
import com.ixnetor.community.ui.biz.friend.contract.SearchFriendContract;
import com.ixnetor.community.ui.biz.friend.model.SearchFriendModel;
import com.ixnetor.community.ui.biz.friend.presenter.SearchFriendPresenter;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.livelist.fragment.ThemeLiveFragment;
import com.ixnetor.community.ui.widget.SearchFriendPullToRefreshListView;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：搜索好友页面
 */
public class SearchFriendFragment extends YzBaseFragment<FragmentSearchFriendBinding, SearchFriendModel,
		SearchFriendPresenter> implements View.OnKeyListener, AbsListView.OnScrollListener,
		PullToRefreshBase.OnLastItemVisibleListener, SearchFriendContract.View{

	private SearchFriendPullToRefreshListView addFriendListView;
	private EditText editSearchAddFriend;
	private ListView listView;
	// 底部原型进度条
	protected YzFooterView footerView;
	private YzTextView addFriendHint;
	/**
	 * Created only when the refreshable view yields a ListView. It wraps presenter.friendList
	 * directly, so presenter changes appear after notifyDataSetChanged.
	 */
	private SearchFriendAdapter<SearchFriendListBean.DataBean> adapter = null;
	private String noDataHintText;

	/**
	 * Holds the last debounced search text. onLastItemVisible reuses it for the next page, and it
	 * stays null until the first search runs.
	 */
	private String keyword;
	/**
	 * initExtra overwrites both this and isFromLive from the fragment intent.
	 */
	public int searchFriendType = 4096;
	public boolean isFromLive = true;
	private Handler handlerDelay;
	private Context context;
	private FlexboxLayout mSearchFlexboxLayout;
	/**
	 * Read by showTips: a non-empty list keeps the hot-search panel visible instead of the hint.
	 */
	private List<HotSearchListBean.HotSearch> mHotSearchList = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_search_friend;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		editSearchAddFriend = binding.etSearchAddFriend;
		addFriendHint = binding.yztvAddFriendHint;
		addFriendListView = binding.searchFriendListview;
		mSearchFlexboxLayout = binding.flxboxHotSearch;
		context = getContext();
		// Pull gestures are off, so more pages load only through onLastItemVisible.
		addFriendListView.setMode(PullToRefreshBase.Mode.DISABLED);
		addFriendListView.setOnLastItemVisibleListener(this);
		addFriendListView.setOnScrollListener(this);
		listView = addFriendListView.getRefreshableView();
		if (null != listView) {
			footerView = new YzFooterView(getContext());
			footerView.setNoMoreText(getContext().getString(R.string.no_more));
			listView.addFooterView(footerView);
			adapter = new SearchFriendAdapter<>(this, presenter.friendList);
			addFriendListView.setAdapter(adapter);
		}
		handlerDelay = new Handler();
		initEvent();
		editTextGotFocus();
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setNoDataHintText();
		// Waits for the first pre-draw, so the keyboard is requested once the search field is laid
		// out.
		ViewUtils.whenViewPredrawCallBack(binding.getRoot(), new ViewUtils.PreDrawCallBack() {
			@Override
			public void call() {
				UiTool.showKeyboard(editSearchAddFriend);
				// 随心搜入口
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "search_enter");
			}
		});
		TalkingDataHelper.getINSTANCE().onEvent(getContext(), "search_source");
		// Hot searches are requested only for type 4096 with isFromLive set; otherwise the panel
		// stays as showTips left it.
		if (isFromLive && searchFriendType == 4096) {
			presenter.getHotSearchList();
		}
	}

	@Override
	public void showHotSearchList(List<HotSearchListBean.HotSearch> hotSearchList) {
		binding.llSearchFriendHint.setVisibility(View.GONE);
		binding.rlHotSearch.setVisibility(View.VISIBLE);
		// Copied into the field so that showTips can later choose between the panel and the hint.
		mHotSearchList.clear();
		mHotSearchList.addAll(hotSearchList);
		initHotSearchLabel(mHotSearchList);
	}

	@Override
	public void hideHotSearch() {
		binding.llSearchFriendHint.setVisibility(View.VISIBLE);
		binding.rlHotSearch.setVisibility(View.GONE);
		mHotSearchList.clear();
	}

	private void initHotSearchLabel(List<HotSearchListBean.HotSearch> hotSearchList) {
		for (int i = 0; i < hotSearchList.size(); i++) {
			// attachToRoot is false because the label is added to the flexbox explicitly below.
			View view = LayoutInflater.from(context).inflate(R.layout.item_hot_search_label,mSearchFlexboxLayout,false);
			TextView searchContent = view.findViewById(R.id.yztv_search_label_content);
			searchContent.setText(hotSearchList.get(i).getTag());
			// The entry is stored on the view, so the shared click handler can read back which
			// label was tapped.
			view.setTag(hotSearchList.get(i));
			view.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					HotSearchListBean.HotSearch hotSearch = (HotSearchListBean.HotSearch)v.getTag();
					FragmentIntent fragmentIntent = new FragmentIntent(ThemeLiveFragment.class);
					fragmentIntent.putInt("theme_id", hotSearch.getThemeid());
					// theme_tag carries the entry's name, while the label text shows its tag.
					fragmentIntent.putString("theme_tag", hotSearch.getName());
					startFragment(fragmentIntent);
				}
			});
			mSearchFlexboxLayout.addView(view);
		}
	}

	/**
	 * 初始化一些文字提示
	 */
	private void setNoDataHintText() {
		// Types other than 4096 and 4097 leave noDataHintText unset; showTips then sets the
		// initial hint and panel state.
		if (searchFriendType == 4097) {
			noDataHintText = getResources().getString(R.string.local_search_friends_nonentity_hint);
		} else if (searchFriendType == 4096){
			noDataHintText = getResources().getString(R.string.web_search_friends_nonentity_hint);
		}
		showTips();
	}

	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		searchFriendType = intent.getInt("searchFriendType");
		isFromLive = intent.getBoolean("isFromLive", true);
	}

	private void initEvent() {
		editSearchAddFriend.setOnKeyListener(this);
		addFriendHint.setEnabled(false);
		editSearchAddFriend.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(final Editable s) {
				// The keyword is read inside the runnable, 600 ms later, so it reflects the text
				// at run time rather than at this keystroke.
				HandlerDelayUtil.setDelayRunnable(handlerDelay, new Runnable() {

					@Override
					public void run() {
						keyword = editSearchAddFriend.getText().toString().trim();
						// Resets presenter paging, so a new keyword starts from page 1 instead of
						// continuing the previous keyword's pages.
						presenter.currentPage = 1;
						presenter.position = 0;
						presenter.goSearchFriend(keyword, searchFriendType);
					}
				}, 600);
			}
		});
		binding.btnCancelSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "search_return");
				finish();
			}
		});
		addFriendHint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returns false on every path, so key events are never consumed and the EditText keeps its
		// normal handling.
		if (ClickUtil.isFastDoubleClick()) {
			return false;
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_ENTER:
			break;
		default:
			break;
		}
		return false;
	}


	/**
	 * 搜索无数据时的数据提示
	 */
	@Override
	public void noDataHint() {
		binding.llSearchFriendHint.setVisibility(View.VISIBLE);
		if (searchFriendType == 4096) {
			// Expects the template to hold a pair of '/' marks around the part to color. For
			// example, "No /word/ here" gives firstIndex 3 and lastIndex 8. Removing the slashes
			// leaves "No word here", and substring(3, 7) is four characters long, the length of
			// "word", so the call gets index 3, that substring and green.
			int firstIndex = noDataHintText.indexOf('/');
			int lastIndex = noDataHintText.lastIndexOf('/');
			addFriendHint.setText(StringUtils.processColor(noDataHintText.replace("/", ""),
					noDataHintText.substring(firstIndex, lastIndex - 1), firstIndex, Color.parseColor("#00F088")));
		} else if (searchFriendType == 4097) {
			// The local copy leaves the #Keyword# placeholder in the field, so later calls can
			// substitute a new keyword.
			String noDataHintText = this.noDataHintText.replace("#Keyword#", keyword);
			addFriendHint.setText(noDataHintText);
		}
		// The hint, whose click finishes the screen, becomes tappable here after the first
		// no-result search. Nothing shown disables it again.
		addFriendHint.setEnabled(true);
		binding.rlHotSearch.setVisibility(View.GONE);
	}

	/**
	 * 初始搜索页面的提示
	 */
	@Override
	public void showTips() {
		if (binding.llSearchFriendHint.getVisibility() != View.VISIBLE) {
			binding.llSearchFriendHint.setVisibility(View.VISIBLE);
		}
		// Sets the default hint text first; a non-empty hot-search list then overrides it by
		// showing the panel instead.
		addFriendHint.setText(getResString(R.string.local_friends_search_hint));
		goneFooterView();
		if (mHotSearchList != null && mHotSearchList.size() > 0) {
			binding.llSearchFriendHint.setVisibility(View.GONE);
			binding.rlHotSearch.setVisibility(View.VISIBLE);
		}  else {
			binding.llSearchFriendHint.setVisibility(View.VISIBLE);
			binding.rlHotSearch.setVisibility(View.GONE);
		}

	}

	/**
	 * 通知列表数据已改变
	 */
	@Override
	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void editTextGotFocus() {
		editSearchAddFriend.requestFocus();
	}

	@Override
	public void setGettingDataText(String hintString) {
		// Hides the hint and the hot-search panel while the footer shows the loading text.
		binding.llSearchFriendHint.setVisibility(View.GONE);
		visibleFooterView();
		footerView.setVisibility(View.VISIBLE);
		footerView.setGettingDataText(hintString);
		footerView.showGettingData();
		binding.rlHotSearch.setVisibility(View.GONE);
	}

	@Override
	public void onLastItemVisible() {
		// Requests more results for the stored keyword; the presenter's page counters decide which
		// page that is.
		presenter.goSearchFriend(keyword, searchFriendType);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	/**
	 * 显示无更多数据提示
	 */
	@Override
	public void showNoMore() {
		if (footerView != null) {
			visibleFooterView();
			footerView.showNoMore();
		}
	}

	/**
	 * 显示数据获取失败
	 */
	@Override
	public void showGetDataFail() {
		if (footerView != null) {
			visibleFooterView();
			footerView.showGetDataFail();
		}
	}
	/**
	 * 隐藏列表尾部
	 */
	@Override
	public void goneFooterView() {
		if (footerView != null) {
			// INVISIBLE rather than GONE, so the footer keeps its space at the end of the list.
			footerView.getView().setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * 显示列表尾部
	 */
	public void visibleFooterView() {
		if (footerView != null && footerView.getView().getVisibility() != View.VISIBLE) {
			footerView.getView().setVisibility(View.VISIBLE);
		}
	}

	@Override public void onDestroyInMyTask() {
		super.onDestroyInMyTask();
		// Drops any pending debounced search, so it cannot run against the presenter and views
		// after destruction.
		handlerDelay.removeCallbacksAndMessages(null);
	}
}
