/*
 * Shows a full-screen dialog of live-room heat rankings with pull-to-refresh. It also has a bottom
 * row for the current anchor, filled first from the room result passed in the arguments. When the
 * view is created it wires the list, refresh and click handlers and starts one request; refreshes
 * go through getData, whose isGettingData flag blocks overlapping requests until the subscriber's
 * onComplete clears it. A successful non-empty reply fills the adapter, reports the new HeatRank
 * through LiveContentTopCallBack and rewrites the anchor row, while failures switch the
 * placeholder to an empty or no-network state. Requests are kept in an RxManage that is disposed
 * in onDestroy, and manualSetDiaLogState can hide the dialog without dismissing it.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.biz_rank_list.entity.HeatRankListBean;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.entity.im.room.EnterRoomResult;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.ranklist.adapter.HeatDegreeDialogAdapter;
import com.ixnetor.community.ui.widget.DefualtLayoutHalfView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HeatDegreeDialogFragment extends DialogFragment {

	/**
	 * Host view used for navigation and web jumps; newInstance sets it on the instance rather than
	 * carrying it in the arguments bundle.
	 */
	private BaseView mBaseView;
	private BaseLiveContract.BaseLivePresent mPresent;
	private EnterRoomResult mRoomResult;
	/**
	 * Receives the new HeatRank after each successful load that returns rows.
	 */
	private LiveContentTopCallBack mTopCallBack;
	/**
	 * Bottom row for the current anchor; it is made invisible when there are no arguments, and
	 * selectDefualtState toggles it with the list's emptiness.
	 */
	private View rl_cur_anchor_heat;
	private RxManage mManage;

	/**
	 * 当前主播的热度，满100显示99+
	 */
	private YzTextView ytv_heat_rank, ytv_heat_anchor_name, ytv_heat_anchor_score;
	private YzTextView tv_heat_instruction;
	private YzImageView yiv_heat_anchor_face;
	private RecyclerView rcv_list;
	private DefualtLayoutHalfView mDefualtLayout;// 缺省布局
	private TwinklingRefreshLayout tk_refresh;

	private static final int VISIBLE = View.VISIBLE;
	private static final int GONE = View.GONE;
	/**
	 * Whose heat list is requested; requestData falls back to the signed-in user's id when it is
	 * empty.
	 */
	private String uid;
	/**
	 * When true, tapping the anchor row does nothing; the flag is also passed to the adapter with
	 * each new list.
	 */
	private boolean mIsAnchor;
	/**
	 * Replaced by the reply's list on each non-empty success; its size decides whether the
	 * placeholder and the anchor row are shown.
	 */
	private List<RankListEntity> dataList = new ArrayList<>();
	private HeatDegreeDialogAdapter heatRankListAdapter;
	/**
	 * Set while a request started through getData is in flight; only the subscriber's onComplete
	 * clears it.
	 */
	protected boolean isGettingData;
	protected String datakey = "";
	/**
	 * Ensures the window is sized and the key listener is set only on the first onStart.
	 */
	private boolean mHasInitFullScreen;
	/**
	 * Remembers a manual hide so that onStart can hide the dialog again after DialogFragment shows
	 * it.
	 */
	private boolean mIsDialogHidden;

	/**
	 * uid, the anchor flag and the room result travel in the arguments bundle and are read back in
	 * initAnchorItemData; the view, presenter and callback are set directly on the instance.
	 */
	public static HeatDegreeDialogFragment newInstance(String uid,
			BaseView baseView, BaseLiveContract.BaseLivePresent baseLivePresent, boolean isAnchor,
			EnterRoomResult hotResult, LiveContentTopCallBack mCallBack) {
		HeatDegreeDialogFragment newFragment = new HeatDegreeDialogFragment();

		newFragment.setBaseView(baseView);
		newFragment.setPresent(baseLivePresent);
		newFragment.setCallBack(mCallBack);

		Bundle bundle = new Bundle();
		bundle.putString("uid", uid);
		bundle.putBoolean("isAnchor", isAnchor);
		bundle.putParcelable("roomResult", hotResult);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the dialog theme in onCreate, before the dialog is built, which is when
		// DialogFragment applies it.
		setStyle(STYLE_NORMAL, R.style.style_guiren_activity_dialog);
		// Created here so it exists before initView's first request adds a subscription to it.
		mManage = new RxManage();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_heat_degree_dialog, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		mDefualtLayout = view.findViewById(R.id.no_network);
		// 下拉刷新
		tk_refresh = view.findViewById(R.id.tk_refresh);
		// A pull goes through getData, so during a running request it starts nothing and the
		// running request's result handler closes the spinner.
		tk_refresh.setOnRefreshListener(refreshListenerAdapter);
		rcv_list = view.findViewById(R.id.rcv_list);
		tv_heat_instruction = view.findViewById(R.id.ytv_heat_instruction);
		// Wraps the localized text in <u> so that Html.fromHtml renders it underlined, like a
		// link.
		tv_heat_instruction.setText(Html.fromHtml("<u>" + getString(R.string.rank_heat_instruction) + "</u>"));

		// 设置刷新组件
		tk_refresh.setEnableRefresh(true);
		// Only pull-down refresh is enabled; the whole list comes in one reply, with no paging.
		tk_refresh.setEnableLoadmore(false);
		// 初始化ui
		rcv_list.setLayoutManager(new LinearLayoutManager(getContext()));
		rcv_list.addOnScrollListener(scrollListener);
		rcv_list.setVerticalScrollBarEnabled(false);
		// The adapter starts on the empty dataList; rows arrive later through setData.
		heatRankListAdapter = new HeatDegreeDialogAdapter<>(getContext(), dataList,
				mBaseView.getFragment(), true, this);
		rcv_list.setAdapter(heatRankListAdapter);
		// Reads the arguments and fills the anchor row before the request below is sent.
		initAnchorItemData(view);
		//防穿透
		RxView.clicks(view.findViewById(R.id.relative_list_group)).subscribe();
		// Tapping outside the list area closes the dialog.
		RxView.clicks(view.findViewById(R.id.root_view)).subscribe(aVoid -> dismiss());
		//跳转热度说明帮助页面
		RxView.clicks(tv_heat_instruction).subscribe(
				aVoid -> GoWebHelper.getInstance().goWebDefault(mBaseView.getFragment(), WebUrlHelper.getInstance().getUrl("/cherry/help/hot.html"), true));
		// 开始请求
		getData();
	}

	/**
	 * 当前主播的数据赋值
	 */
	private void initAnchorItemData(View view) {
		rl_cur_anchor_heat = view.findViewById(R.id.rl_cur_anchor_heat);
		ytv_heat_rank = view.findViewById(R.id.ytv_heat_rank);
		yiv_heat_anchor_face = view.findViewById(R.id.yiv_heat_anchor_face);
		ytv_heat_anchor_name = view.findViewById(R.id.ytv_heat_anchor_name);
		ytv_heat_anchor_score = view.findViewById(R.id.ytv_heat_anchor_score);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// uid stays null when it is absent; requestData then uses the current user's id.
			uid = bundle.getString("uid");
			mIsAnchor = bundle.getBoolean("isAnchor");
			mRoomResult = bundle.getParcelable("roomResult");
			// The rank stays blank until a reply supplies it through updateButtomAnchorView.
			ytv_heat_rank.setText("");
			ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(mRoomResult.face), yiv_heat_anchor_face,
					R.mipmap.default_place_holder_circle);
			ytv_heat_anchor_name.setText(mRoomResult.nickName);
			if (mRoomResult.hotResult != null)
				ytv_heat_anchor_score.setText("" + mRoomResult.hotResult.score);
			// Viewers other than the anchor open this uid's zone page; fast double taps are
			// dropped.
			rl_cur_anchor_heat.setOnClickListener(v -> {
				if (!mIsAnchor) {
					if (!ClickUtil.isFastDoubleClick())
						BusinessHelper.getInstance().goOtherZone(mBaseView.getFragment(), uid + "");
				}
			});
		} else {
			// 没有参数时隐藏当前主播这部分
			rl_cur_anchor_heat.setVisibility(View.INVISIBLE);
		}
	}

	private void getData() {
		// A second call while a load is running is ignored.
		if (!isGettingData) {
			isGettingData = true;
			requestData();
		}
	}

	/**
	 * Public and unguarded, so calling it directly bypasses the isGettingData check; each
	 * Disposable goes into mManage so that onDestroy can cancel it.
	 */
	public void requestData() {
		if (StringUtils.isEmpty(uid)) {
			uid = AccountInfoUtils.getCurrentUid();
		}
		Disposable subscription = HttpUtils.getHeatRankList(uid)
				.subscribeUiHttpRequest(new HeatDegreeListSubscriber());
		mManage.add(subscription);
	}

	/**
	 * Image requests pause during drags and flings and resume once scrolling reaches IDLE, which
	 * cuts loading work while the list moves.
	 */
	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			// 停止滚动时恢复图片加载，滚动中暂停
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				Glide.with(getContext()).resumeRequests();
			} else {
				Glide.with(getContext()).pauseRequests();
			}
		}
	};

	private RefreshListenerAdapter refreshListenerAdapter = new RefreshListenerAdapter() {
		@Override
		public void onRefresh(TwinklingRefreshLayout refreshLayout) {
			super.onRefresh(refreshLayout);
			getData();
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Disposes pending requests so that the subscriber does not touch views after destruction.
		mManage.unsubscribe();
	}

	public void setBaseView(BaseView baseView) {
		mBaseView = baseView;
	}

	public void setPresent(BaseLiveContract.BaseLivePresent present) {
		mPresent = present;
	}

	public void setCallBack(LiveContentTopCallBack mCallBack) {
		mTopCallBack = mCallBack;
	}


	public interface LiveContentTopCallBack {
		void updateHeatResult(HeatRank result);
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		// safety check
		if (dialog != null && !mHasInitFullScreen) {
			int width = ViewGroup.LayoutParams.MATCH_PARENT;
			int height = ViewGroup.LayoutParams.MATCH_PARENT;
			// Makes the dialog window fill the screen in both directions.
			dialog.getWindow().setLayout(width, height);
			mHasInitFullScreen = true;
			// Only live views get key forwarding; otherwise the dialog handles keys itself.
			if (mBaseView instanceof BaseLiveContract.BaseLiveView) {
				dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						// Only key-down events are forwarded, and the host's onKeyDown result
						// decides whether the dialog consumes the key; other actions return false.
						if (event.getAction() == KeyEvent.ACTION_DOWN) {
							return ((BaseLiveContract.BaseLiveView) mBaseView).onKeyDown(keyCode, event);
						}
						return false;
					}
				});
			}
		}
		// DialogFragment.onStart shows the dialog, so a manual hide has to be applied again after
		// it, for example when the screen comes back to the foreground.
		if (mIsDialogHidden) {
			if (dialog != null)
				dialog.hide();
		}
	}

	/**
	 * 手动显示或隐藏对话框，不销毁
	 */
	public void manualSetDiaLogState(boolean toShowOrHide) {
		Dialog dialog = getDialog();
		// Without a dialog the call does nothing and mIsDialogHidden keeps its value.
		if (dialog != null) {
			if (toShowOrHide) {
				dialog.show();
				mIsDialogHidden = false;
			} else {
				// hide keeps the fragment, its list and its requests alive, unlike dismiss.
				dialog.hide();
				mIsDialogHidden = true;
			}
		}
	}

	public void updateAnchorCircusNum(int num) {
	}

	private void updateButtomAnchorView(HeatRank heatRank) {
		// For example, rank 0 shows nothing, 42 shows "42" and 150 shows "99+".
		if (heatRank.rank<=0) {
			ytv_heat_rank.setText("");
		} else if (heatRank.rank<100) {
			ytv_heat_rank.setText(heatRank.rank+ "");
		} else {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ytv_heat_rank.getLayoutParams();
			// Shrinks the right margin by 6 dp, converted to pixels by dip2px, to make room for
			// the wider "99+" text.
			params.rightMargin -= DensityUtil.dip2px(getActivity(), 6);
			ytv_heat_rank.setLayoutParams(params);
			ytv_heat_rank.setText("99+");
		}
		ytv_heat_anchor_score.setText(heatRank.score + "");
		// Keeps the heat held in mRoomResult in step with what the row shows.
		mRoomResult.hotResult = heatRank;
	}

	/**
	 * select picks the placeholder content: 0 for no data, 1 for no network, and any other value
	 * leaves it unchanged. With isShow VISIBLE, the placeholder appears only when dataList is
	 * empty and the anchor row only when it has rows; with GONE, the placeholder hides and the
	 * anchor row shows.
	 */
	private void selectDefualtState(int select, int isShow) {
		// Each result path that calls this ends the pull-refresh spinner here.
		tk_refresh.finishRefreshing();
		if (isShow == VISIBLE) {
			mDefualtLayout.setVisibility(dataList.size() != 0 ? GONE : isShow);
			rl_cur_anchor_heat.setVisibility(dataList.size() != 0 ? VISIBLE : GONE);
		} else {
			mDefualtLayout.setVisibility(isShow);
			rl_cur_anchor_heat.setVisibility(VISIBLE);
		}
		switch (select) {
			case 0:
				mDefualtLayout.setEmptyResource(R.mipmap.icon_no_data_bg);
				mDefualtLayout.setTipsContent(ResourceUtils.getString(R.string
						.rank_heat_empty_tips));
				break;
			case 1:
				mDefualtLayout.setEmptyResource(R.mipmap.icon_no_network_bg);
				mDefualtLayout.setTipsContent(ResourceUtils.getString(R.string.no_network_tips));

				break;
		}
	}

	private class HeatDegreeListSubscriber extends RxCallbackSubscriber<HeatRankListBean> {

		@Override
		public void onSuccess(HeatRankListBean result) {
			if (result.httpRequestHasData()) {
				// Hides the placeholder first; the else branch shows it again if no rows came
				// back.
				selectDefualtState(0, GONE);
				if (result.ranklist != null && result.ranklist.size() != 0) {
					heatRankListAdapter.setData(mIsAnchor, result.ranklist);
					// dataList is replaced after setData, so later visibility checks see the new
					// rows.
					dataList = result.ranklist;
					mTopCallBack.updateHeatResult(result.hotResult);
					updateButtomAnchorView(result.hotResult);
				} else {
					selectDefualtState(0, VISIBLE);
				}
			}
		}

		@Override
		public void onFailed(int code, String msg) {
			// A server-reported failure uses the no-data placeholder, while onException below
			// switches to the no-network image.
			selectDefualtState(0, VISIBLE);
			YzToastUtils.showFailed(code, msg);
		}

		@Override
		public void onException(Throwable e) {
			selectDefualtState(1, VISIBLE);
			YzToastUtils.showNetWorkError();
		}

		@Override
		public void onComplete() {
			// Clearing the flag here lets getData start the next refresh.
			isGettingData = false;
		}
	}
}
