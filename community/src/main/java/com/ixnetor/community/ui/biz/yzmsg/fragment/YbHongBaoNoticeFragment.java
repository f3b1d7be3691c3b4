/*
 * Shows hongbao notice messages in the shared system-message list and adds a settings icon that
 * opens the do-not-disturb screen. On start it asks the presenter for messages and for the hongbao
 * timing config. Loaded pages are placed at the top, and pushed messages are appended and scrolled
 * into view. Tapping an item opens its room; for key "-1000" items it also marks up to three
 * new-user push messages as clicked before calling presenter.updateData. The stored wait and valid
 * times fill the tip dialog opened from the adapter's tips listener.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentYzSystemMessageBinding;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.room.RespHongbaoConfig;
import com.ixnetor.community.ui.biz.yzmsg.adapter.YbHongbaoNoticeAdapter;
import com.ixnetor.community.ui.biz.yzmsg.contract.YbHongbaoNoticeContract;
import com.ixnetor.community.ui.biz.yzmsg.model.YbHongbaoNoticeModel;
import com.ixnetor.community.ui.biz.yzmsg.presenter.YbHongbaoNoticePresenter;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.CustomDialogUtils;

import java.util.List;

public class YbHongBaoNoticeFragment extends BaseYzSystemMessageFragment<FragmentYzSystemMessageBinding, YbHongbaoNoticeModel, YbHongbaoNoticePresenter>
		implements YbHongbaoNoticeContract.View {

	private YbHongbaoNoticeAdapter adapter;
	/**
	 * Both times stay 0 until setHongbaoConfig runs, and while both are 0 the tips listener shows
	 * nothing.
	 */
	private int validTime;
	private int waitTime;

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		// Called after super.initView, so the adapter the results go into is already attached.
		presenter.loadData();
		presenter.getHongbaoTime();
		binding.yzTitleBar.setTitleText(getResString(R.string.yabo_hongbao));
		binding.yzivHongbaoSetting.setVisibility(View.VISIBLE);
		initEvent();
	}

	private void initEvent() {
		binding.yzivHongbaoSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startFragment(new FragmentIntent(YbHongBaoNoticeSettingFragment.class));
			}
		});
	}

	@Override
	protected RecyclerView.Adapter getAdapter() {
		// The adapter and its item listener are built only once; the base initView is what first
		// calls this method.
		if (adapter == null) {
			adapter = new YbHongbaoNoticeAdapter(getContext());
			adapter.setOnItemClickListener(new YbHongBaoOnItemClickListener());
		}
		// The tips listener is set again on every call, replacing the one set before.
		adapter.setTipsOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击展示弹框
				if (waitTime > 0 || validTime > 0) {
					String string = ResourceUtils.getString(R.string.yabo_hongbao_list_item_tips);

					// The resource holds the #WaitTime and #ValidTiem placeholders, spelled
					// exactly as replaced here; with waitTime 5 and validTime 30 they become "5"
					// and "30".
					string = string.replace("#WaitTime", waitTime + "")
								   .replace("#ValidTiem", validTime + "");
					View.OnClickListener buttonClickListener = new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							cancelDialog(DialogID.ZHAIXIN_HONGBAO_LIST_ITEM_TIPS);
						}
					};
					// The dialog goes into the inherited dialog field and is shown under
					// ZHAIXIN_HONGBAO_LIST_ITEM_TIPS, the same id the button uses to cancel it.
					dialog = CustomDialogUtils.showLongTextSingleButtonDialog(getContext(), null, string, 14, 14, Gravity.CENTER, ResourceUtils.getString(R.string.i_know), ResourceUtils.getColor(R.color.blue_text_color), ResourceUtils.getColor(R.color.black_text_color), buttonClickListener);
					showDialog(dialog, DialogID.ZHAIXIN_HONGBAO_LIST_ITEM_TIPS);

				}
			}
		});
		return adapter;
	}

	@Override
	protected void refresh() {
		presenter.loadData();
	}

	/**
	 * 导航到房间
	 */
	public class YbHongBaoOnItemClickListener
			implements com.ixnetor.common.base.BaseRecyclerAdapter.OnItemClickListener {

		@Override
		public void onItemClick(View view, int position) {
			// A key of "-1000" marks a new-user push message, which opens the room with -1 instead
			// of 0 as goNormalRoom's sixth argument; roomid has to parse as an integer, or
			// Integer.valueOf throws.
			YbHongbaoNoticeMessage item = adapter.getItem(position);
			//如果key等于-1000表示新手扶持红包消息,否则是普通红包消息
			if (!item.key.equals("-1000")) {
				BusinessHelper.getInstance().goNormalRoom(getBaseActivity(), new RoomLiveEntity.Builder().roomId(Integer.valueOf(item.roomid)).build(), "", null, null, 0, false);
			} else {
				BusinessHelper.getInstance().goNormalRoom(getBaseActivity(), new RoomLiveEntity.Builder().roomId(Integer.valueOf(item.roomid)).build(), "", null, null,
						-1,  false);
				//如果是新手扶持红包消息并且先把最新的三条消息更新为已经点击了领取
				int count = 1;
				// The scan runs from the top of the list and marks only the first three new-user
				// push items: count starts at 1, so the fourth match finds count 4 and breaks.
				// presenter.updateData runs after this loop.
				for (int i = 0; i < adapter.getItemCount(); i++) {
					item = adapter.getItem(i);
					if (item.isNewUserHongbaoPushMsg()){
						if (count > 3){
							break;
						} else {
							// The value returned by setNewUserClickedHongbaoMsg replaces the item
							// at position i.
							adapter.updateItem(i, item.setNewUserClickedHongbaoMsg());
							count ++;
						}
					}
				}
				//然后再去后台做批量更新
				presenter.updateData();
			}
		}
	}

	@Override
	public void onLoadDataResult(boolean isSuccess, List<YbHongbaoNoticeMessage> entitys) {
		if (isSuccess) {
			// Each loaded page goes in at index 0, above the items already shown, and only that
			// range is reported as inserted.
			adapter.addData(0, entitys);
			adapter.notifyItemRangeInserted(0, entitys.size());
		}
		// Runs on failure as well, which ends the refresh that the base class's listener started.
		binding.tkRefresh.finishRefreshing();
	}

	@Override
	public void onReceivedMsg(YbHongbaoNoticeMessage message) {
		// Pushed messages go at the end, and the list scrolls to the last position so the new
		// message is visible.
		adapter.addData(message);
		adapter.notifyItemInserted(adapter.getItemCount() - 1);
		binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
	}

	@Override
	public void setHongbaoConfig(RespHongbaoConfig result) {
		// config.waittime goes into waitTime and config.time into validTime; the tips dialog reads
		// these on each tap.
		waitTime = result.config.waittime;
		validTime = result.config.time;
	}
}
