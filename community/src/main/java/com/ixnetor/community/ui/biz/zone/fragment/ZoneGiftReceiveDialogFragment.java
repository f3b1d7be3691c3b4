/*
 * Shows the gifts a user has received as a grid inside a dialog. onCreate reads "user_uid", builds
 * the presenter and model and links them with setMV. That has to happen before onCreateView
 * inflates the layout and calls getGfitData. The presenter answers with getGiftDataSuccess or
 * getGfitDataFail, and both hide the progress layout. A non-empty list gets a new ZoneGiftAdapter,
 * and an empty one shows the empty view with text chosen by whether the uid belongs to the
 * signed-in user. The close button and the root view both dismiss the dialog.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.ZoneGiftListEntity;
import com.ixnetor.community.ui.biz.zone.contract.ZoneGiftContract;
import com.ixnetor.community.ui.biz.zone.model.ZoneGiftModel;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneGiftPresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页—礼物
 */

public class ZoneGiftReceiveDialogFragment extends DialogFragment implements View.OnClickListener, ZoneGiftContract.View {

	private YzImageView mCloseBtn;
	/**
	 * ButterKnife sets this field in onCreateView and clears it through unbinder in onDestroyView;
	 * it is not private so the binding class can assign it.
	 */
	@BindView(R.id.root_view)
	public View rootView;

	/**
	 * Stays "" when the dialog has no arguments; it is compared with the current uid to pick the
	 * empty-state text.
	 */
	private   String          userUid     = "";
	private   GridView        mGiftGridView;
	private   CommonEmptyView commonEmptyView;
	private   LinearLayout    mProgressLayout;
	private   Unbinder        unbinder;
	private   ZoneGiftPresenter presenter;
	private   ZoneGiftModel     model;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL, R.style.zone_gift_activity_dialog);
		if (getArguments() != null) {
			userUid = getArguments().getString("user_uid");
		}
		presenter = new ZoneGiftPresenter();
		model = new ZoneGiftModel();
		// The view callbacks rely on the presenter being linked to the model and to this view
		// before getGfitData runs in onCreateView.
		presenter.setMV(model,this);
		setCancelable(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_zone_gift_receive_dialog_layout, container, true);
		// Binding has to come before initView, because initView puts a click listener on rootView.
		unbinder = ButterKnife.bind(this, view);
		initView(view);
		presenter.getGfitData(userUid);
		return view;
	}

	/**
	 * 获取礼物信息成功
	 */
	@Override
	public void getGiftDataSuccess(ZoneGiftListEntity result) {
		if (result.httpRequestSuccess()) {
			initData(result);
		} else {
			Toast.makeText(YzApplication.context, result.getDetail(), Toast.LENGTH_SHORT).show();
		}
		// Progress is hidden on every response; a failed response only shows its detail message
		// and leaves the grid unchanged.
		mProgressLayout.setVisibility(View.GONE);
	}

	/**
	 * 获取礼物信息失败
	 */
	@Override
	public void getGfitDataFail(String msg) {
		// The msg argument is ignored, and a fixed failure text is shown instead.
		YzToastUtils.show(getResources().getString(R.string.get_data_fail));
		mProgressLayout.setVisibility(View.GONE);
	}

	/**
	 * 初始化礼物表的数据
	 */
	private void initData(ZoneGiftListEntity entity) {
		// A null entity or a null data list changes nothing; a list of size 0 leads to the empty
		// state, and any larger list fills the grid.
		if (entity != null) {
			if (entity.getData() != null) {
				if (entity.getData().size() != 0) {
					// Each response gets a new adapter rather than an update to an existing one.
					ZoneGiftAdapter adapter = new ZoneGiftAdapter(entity.getData(), getContext());
					mGiftGridView.setAdapter(adapter);
					setGiftGridViewEmpty(false);
				}else{
					setGiftGridViewEmpty(true);
				}
			}
		}
	}

	/**
	 * 获取View控件
	 */
	private void initView(View view) {
		mGiftGridView = view.findViewById(R.id.rank_list_gridView);
		mCloseBtn = view.findViewById(R.id.zone_gift_dialog_close);
		commonEmptyView = view.findViewById(R.id.common_empty_view);
		mProgressLayout = view.findViewById(R.id.progress_layout);
		mCloseBtn.setOnClickListener(this);
		rootView.setOnClickListener(v -> {
			dismiss();
		});
	}
	private void setGiftGridViewEmpty(boolean isEmpty){
		if (isEmpty){
			commonEmptyView.setVisibility(View.VISIBLE);
			String emptyContent;
			// If userUid equals the signed-in uid, the first-person "not received" text is used;
			// any other uid, including "", gets the third-person text.
			if (userUid.equals(AccountInfoUtils.getCurrentUid())){
				emptyContent=getString(R.string.have_not_receive_gift);
			}else{
				emptyContent=getString(R.string.ta_have_not_receive_gift);
			}
			commonEmptyView.setEmptyTip(emptyContent);
			commonEmptyView.setEmptyTipsColor(getResources().getColor(R.color.black));
			mGiftGridView.setVisibility(View.GONE);
		}else{
			commonEmptyView.setVisibility(View.GONE);
			mGiftGridView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only mCloseBtn uses this listener, so every click that reaches it closes the dialog.
		dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbinder is set only in onCreateView, so the check covers a view that was never created.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	/**
	 * An inner, non-static class, so getView can call the fragment's getContext() for sizing while
	 * it inflates rows with its own context field.
	 */
	public class ZoneGiftAdapter extends BaseAdapter {
		List<ZoneGiftListEntity.DataEntity> giftInfList = new ArrayList<>();
		Context context                                 = null;

		public ZoneGiftAdapter(List<ZoneGiftListEntity.DataEntity> giftInfList, Context context) {
			this.giftInfList = giftInfList;
			this.context = context;
		}

		@Override
		public int getCount() {
			// A null list counts as zero cells, so the grid shows nothing rather than failing.
			return giftInfList == null ? 0 : giftInfList.size();
		}

		@Override
		public Object getItem(int position) {
			return giftInfList == null ? null : giftInfList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Only newly inflated rows get their height set here; recycled rows keep the
				// height they got when they were created.
				convertView = LayoutInflater.from(context).inflate(R.layout.view_gift_display_layout_item, null, false);
				ViewHolder viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
				// For example, with a 1080px wide screen and dip2px giving 30 for 10 and 24 for 8,
				// the result is (1080 - 150 - 72 + 30) / 4 = 888 / 4 = 222px per cell.
				int height = (ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 10) * 5 - DensityUtil.dip2px(getContext(), 8) * 3 + DensityUtil.dip2px(getContext(), 10)) / 4;
				AbsListView.LayoutParams param = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
				convertView.setLayoutParams(param);
			}
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			// For a null entry the recycled row keeps whatever it showed before.
			ZoneGiftListEntity.DataEntity entity = giftInfList.get(position);
			if (entity != null) {
				// Image URLs are the photo host from HostManager followed by the entry's relative
				// resource path, with a placeholder shown while the image loads.
				ImageLoaderHelper.getInstance().showGifImage(viewHolder.mGiftPic, HostManager.getInstance().get().getPhoto() + entity.getResource(), true, R.mipmap.icon_gift_placehold);
				// For example, a num of 3 is shown as "x3".
				viewHolder.mGiftCount.setText("x" + entity.getNum());
				// Visibility is set in both branches, because a recycled row can still carry the
				// tag state of an earlier item.
				if (!StringUtils.isEmpty(entity.getSubimg())) {
					ImageLoaderHelper.getInstance().showSmallImage(HostManager.getInstance().get().getPhoto() + entity.getSubimg(), viewHolder.mGiftTag, -1);
					viewHolder.mGiftTag.setVisibility(View.VISIBLE);
				} else {
					viewHolder.mGiftTag.setVisibility(View.GONE);
				}
			}

			return convertView;
		}

		/**
		 * Kept in the row's tag so the findViewById lookups run once for each inflated row and not
		 * on every getView call.
		 */
		class ViewHolder {
			public ViewHolder(View view) {
				mGiftPic = view.findViewById(R.id.gift_pic);
				mGiftCount = view.findViewById(R.id.gift_count);
				mGiftTag = view.findViewById(R.id.gift_tag);
			}

			public YzImageView mGiftPic;
			public YzTextView  mGiftCount;
			public YzImageView mGiftTag;
		}
	}

}
