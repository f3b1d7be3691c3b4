/*
 * Drives paged loading for a RecyclerView adapter inside a TwinklingRefreshLayout. Pull-down
 * reloads page 1, and pull-up or auto load-more asks for the next page. Each page comes from the
 * subclass's getObserver(page) as an INextPage result. Every load goes through loadData, which
 * tracks the current page, the page size, whether the last page is reached and whether a request
 * is in flight. It keeps a single Disposable, so a first-page load disposes whatever request came
 * before it. Results replace the adapter's data for page 1 and are appended otherwise, and then
 * the footer, header, loading indicator and empty view are updated; the constructor itself starts
 * no load.
 */
package com.ixnetor.common.helper;

import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.R;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * T is the per-page result type; its page data is handed to the adapter as-is.
 */
public abstract class PullToRefreshDataController<T extends PullToRefreshDataController.INextPage> {
	/** 默认页面大小 */
	private int pageSize;
	/** 初始化页号 */
	private int currentPage = FIRST_PAGE_INDEX;
	/** 初始总页数 */
	private int totalPage = -1;
	/** 第一页的页号 */
	public static final int FIRST_PAGE_INDEX = 1;
	/** 上拉控件 */
	private TwinklingRefreshLayout refreshLayout;
	/** 适配器 */
	private com.ixnetor.common.base.BaseRecyclerAdapter adapter;
	/** 是否是最后一页 */
	private boolean isLastPage;
	/** 是否正在获取数据 */
	private boolean gettingData;
	/** 是否需要加载更多 */
	private boolean mLoadMore;

	/**
	 * Footer given the loading and no-more strings; loadData reports success, failure or no more
	 * data to it through the finishLoadmore flags.
	 */
	private YzFooterView footerView;

	/**
	 * Supplies the Context for the header and footer, and the loading indicator that is shown and
	 * hidden around first-page loads that ask for it.
	 */
	private BaseView baseView;
	/** 数据为空的时候展现的view */
	private View emptyView;

	public View getEmptyView() {
		return emptyView;
	}

	/**
	 * @param adapter
	 *            数据适配器
	 * @param baseView
	 * @param refreshLayout
	 *            上拉控件
	 * @param pullToRefresh
	 *            是否需要下拉更新
	 * @param loadmore
	 *            是否需要上拉加载
	 * @param emptyView
	 *            数据为空的时候展现的view
	 *
	 */
	public PullToRefreshDataController(
			com.ixnetor.common.base.BaseRecyclerAdapter adapter, BaseView baseView,
			TwinklingRefreshLayout refreshLayout, boolean pullToRefresh,
			boolean loadmore, View emptyView) {
		this.adapter = adapter;
		this.baseView = baseView;
		this.refreshLayout = refreshLayout;
		// An empty view already inside the layout under this id is reused and the emptyView
		// argument is then ignored; otherwise the argument is added to the layout under that id.
		this.emptyView = refreshLayout.findViewById(R.id.pull_controller_empty_view);

		this.mLoadMore = loadmore;

		if (emptyView != null && this.emptyView == null) {
			emptyView.setId(R.id.pull_controller_empty_view);
			this.emptyView = emptyView;
			refreshLayout.addView(emptyView);
			// 设置居中的错误界面的LayoutParams
			ViewGroup.LayoutParams emptyLayoutParams = emptyView.getLayoutParams();
			// Both dimensions match the parent, so the empty view fills the refresh layout.
			emptyLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			emptyLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			emptyView.requestLayout();
			// Visible by default, so the empty state shows before the first page arrives;
			// subclasses can change this through getEmptyViewInitState.
			emptyView.setVisibility(getEmptyViewInitState());
			onEmptyViewVisibilityChange(emptyView);
		}

		this.refreshLayout.setOnRefreshListener(
				new RefreshListenerAdapter() {
					@Override
					public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
						super.onLoadMore(refreshLayout);
						nextPage();
					}
				}
		);

		// Any full data-set change reported by the adapter toggles the empty view: visible at zero
		// items, gone otherwise, with each change passed on to onEmptyViewVisibilityChange.
		adapter.setDataSetChangeCallback(new BaseRecyclerAdapter.OnDataSetChangeCallback() {
			@Override
			public void onAllChange() {
				super.onAllChange();
				if (emptyView != null) {
					if (adapter.getItemCount() == 0) {
						emptyView.setVisibility(View.VISIBLE);
						onEmptyViewVisibilityChange(emptyView);
					} else {
						emptyView.setVisibility(View.GONE);
						onEmptyViewVisibilityChange(emptyView);
					}
				}
			}
		});

		footerView = new YzFooterView(baseView.getContext());
		footerView.setFooterText(ResourceUtils.getString(R.string.loading), ResourceUtils.getString(R.string.no_more));


		refreshLayout.setBottomView(footerView);
		refreshLayout.setHeaderView(new YzHeaderView(baseView.getContext()));
		// Auto load-more and load-more both follow loadmore; pull-down follows pullToRefresh.
		refreshLayout.setAutoLoadMore(loadmore);
		refreshLayout.setEnableRefresh(pullToRefresh);
		refreshLayout.setEnableLoadmore(loadmore);
		// Pull-down calls setRefreshData and then reloads page 1 without the loading indicator;
		// pull-up requests currentPage + 1.
		this.refreshLayout.setOnRefreshListener(
				new RefreshListenerAdapter() {
					@Override
					public void onRefresh(TwinklingRefreshLayout refreshLayout) {
						super.onRefresh(refreshLayout);
						setRefreshData();
						refreshData();
					}
					@Override
					public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
						super.onLoadMore(refreshLayout);
						nextPage();
					}
				}

		);
	}

	protected int getEmptyViewInitState() {
		return View.VISIBLE;
	}

	protected void onEmptyViewVisibilityChange(View emptyView) {
	}

	/**
	 * Defaults: pull-down and load-more both on, and no empty view.
	 */
	public PullToRefreshDataController(
			com.ixnetor.common.base.BaseRecyclerAdapter adapter, BaseView baseView,
			TwinklingRefreshLayout refreshLayout) {
		this(adapter, baseView, refreshLayout, true, true, null);
	}

	/**
	 * A pageSize of 0 or less keeps the stored size and lets the first response decide it (see
	 * loadData).
	 */
	public void initData(boolean showLoadingInitData, int pageSize) {
		loadData(FIRST_PAGE_INDEX, true, showLoadingInitData, pageSize);
	}

	public void initData() {
		// Uses the stored pageSize, which is still 0 before any load.
		loadData(FIRST_PAGE_INDEX, true, true, pageSize);
	}

	private void refreshData() {
		loadData(FIRST_PAGE_INDEX, false, false, pageSize);
	}

	protected int getPageSize() {
		return pageSize;
	}

	private Disposable mSubscription;

	private void unsubscribeLastSubscription() {
		if (mSubscription != null && !mSubscription.isDisposed()) {
			mSubscription.dispose();
		}
	}

	/**
	 * page is 1-based; initData marks a load started through initData; showLoadingInitData
	 * controls the loading indicator; a pSize above 0 replaces the stored page size before the
	 * request.
	 */
	private void loadData(final int page, final boolean initData, final boolean showLoadingInitData, final int pSize) {
		// A first-page load always proceeds: it disposes the previous request and clears the
		// in-flight flag, even if a next-page request is still running.
		if (page == FIRST_PAGE_INDEX) {
			unsubscribeLastSubscription();
			if (showLoadingInitData) {
				baseView.hideLoading();
			}
			gettingData = false;
		}

		// A next-page request made while another is in flight only closes the footer and header.
		if (gettingData) {
			refreshLayout.finishLoadmore();
			refreshLayout.finishRefreshing();
		} else {
			// A later page beyond a known total page count is not requested; the footer shows no
			// more data instead.
			if (page != FIRST_PAGE_INDEX && totalPage != -1 && totalPage < page) {
				refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
				refreshLayout.finishLoadmore();
			} else {
				if (pSize > 0) {
					this.pageSize = pSize;
				}
				gettingData = true;
				mSubscription = getObserver(page)
						.compose(RxSchedulers.<T>io_main())
						.subscribe(new Consumer<T>() {
							@Override
							public void accept(T t) throws Exception {
								// dataLoadDone false means the response arrived but reports a
								// failure; that case is handled in the else branch.
								if (t.dataLoadDone()) {
									currentPage = page;
									if (page == FIRST_PAGE_INDEX) {
										// Page size is fixed on page 1. For example, a response
										// size of 0 with pSize 0 and 15 items gives 15; a response
										// size of 0 with pSize 20 gives 20; a response size of 10
										// gives 10.
										if (t.getPageSize() == 0 && pSize <= 0) {
											PullToRefreshDataController.this.pageSize = t.getCurrentPageSize();
										} else {
											PullToRefreshDataController.this.pageSize = t.getPageSize() <= 0 ? pSize : t.getPageSize();
										}
									}
									onLoadDataSuccess(page, t, initData);
									// With no total count, a short page ends the list: with
									// pageSize 20, a page of 7 items is the last one. Otherwise
									// the last page is the one whose number equals totalPage().
									if (t.totalPage() == -1) {
										isLastPage = t.getCurrentPageSize() < PullToRefreshDataController.this.pageSize;
									} else {
										isLastPage = t.totalPage() == currentPage;
									}
									// Load-more stays on only when it was enabled in the
									// constructor and the last page has not been reached.
									refreshLayout.setEnableLoadmore(mLoadMore ? !isLastPage : mLoadMore);

									if (page == FIRST_PAGE_INDEX) {
										adapter.clearData();
										adapter.setData(t.getPageData());
									} else
										adapter.addData(t.getPageData());
									adapter.notifyDataSetChanged();

									// For an empty page, the no-more state is set first and the
									// plain finish is posted 200 ms later.
									if (CollectionsUtils.isEmpty(t.getPageData())) {
										refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
										refreshLayout.postDelayed(() -> {
											refreshLayout.finishLoadmore();
										}, 200);
									} else {
										refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
									}
									refreshLayout.finishRefreshing();
								} else {
									// The error toast is shown only for page 1, and only while
									// autoMessage returns true.
									if (autoMessage())
										if (page == FIRST_PAGE_INDEX)
											ToastUtils.show(t.dataErrorMessage());
									onLoadDataError(currentPage, false, t);
									refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
									refreshLayout.finishRefreshing();
								}
								// Runs after both the success path and the reported-failure path,
								// with netError false.
								onLoadComplete(t, false, initData);
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								// Transport or stream errors reset the in-flight flag and the
								// indicator here, because no completion follows an error.
								gettingData = false;
								if (initData && showLoadingInitData) {
									baseView.hideLoading();
								}
								onLoadDataError(page, true, null);
								onLoadComplete(null, true, initData);
								// Only the indicators that are active are closed; a refresh is
								// finished with false.
								if (refreshLayout.isLoadingMore()) {
									refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
								}
								if (refreshLayout.isRefreshing()) {
									refreshLayout.finishRefreshing(false);
								}
							}
						}, new Action() {
							@Override
							public void run() throws Exception {
								// The empty view is re-evaluated on completion. No completion runs
								// after an error or a dispose; the error handler resets gettingData
								// and the loading indicator itself.
								gettingData = false;
								if (initData && showLoadingInitData) {
									baseView.hideLoading();
								}
								if (emptyView != null) {
									if (adapter.getItemCount() == 0) {
										emptyView.setVisibility(View.VISIBLE);
										onEmptyViewVisibilityChange(emptyView);
									} else {
										emptyView.setVisibility(View.GONE);
										onEmptyViewVisibilityChange(emptyView);
									}
								}
							}
						});
				// The indicator is shown after subscribing so that baseView receives this
				// request's Disposable.
				if (initData && showLoadingInitData) {
					baseView.showLoading(mSubscription);
				}
			}
		}
	}

	private void nextPage() {
		// A pSize of 0 keeps the page size fixed by page 1.
		loadData(currentPage + 1, false, false, 0);
	}

	/**
	 * Returns the latest request's Disposable, or null before any load.
	 */
	public Disposable getSubscription() {
		return mSubscription;
	}

	public void onDestroy() {
		// Disposes the in-flight request so that no result callback updates the views afterwards.
		unsubscribeLastSubscription();
	}

	/**
	 * Must return the stream for the given 1-based page; loadData applies the io_main transformer
	 * to it.
	 */
	protected abstract ObservableWrapper<T> getObserver(int page);

	/**
	 * isNetError is true with a null t when the stream failed, and false with the response when
	 * the server reported a failure.
	 */
	protected void onLoadDataError(int page, boolean isNetError, T t) {
	}

	protected void onLoadDataSuccess(int page, T t, boolean initData) {
	}

	protected void onLoadComplete(T t, Boolean netError, boolean initData) {
	};

	protected boolean autoMessage() {
		return true;
	}

	/**
	 * Called on pull-down, before page 1 is reloaded.
	 */
	protected void setRefreshData() {

	}

	/**
	 * Page result contract: dataLoadDone is the success flag, totalPage() of -1 means unknown,
	 * getPageSize() of 0 or less means not given, and getCurrentPageSize() is the item count of
	 * this page.
	 */
	public interface INextPage<K> {
		public boolean dataLoadDone();
		public void setDataLoadDone(boolean loadDone);
		public String dataErrorMessage();
		public void setDataErrorMessage(String errorMessage);
		public int totalPage();
		public List<K> getPageData();
		public int getPageSize();
		public void setPageSize(int pageSize);
		public int getCurrentPageSize();
		public void setTotalPage(int totalPage);
	}

}
