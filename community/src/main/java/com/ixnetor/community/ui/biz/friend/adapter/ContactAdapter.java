/*
 * Binds address-book contacts into a RecyclerView with sticky headers grouped by first letter, in
 * one of two modes. In normal mode a row may show an invite or add-friend label; in multi-select
 * mode a row may show a checkbox instead. A single shared click listener serves both the labels
 * and the checkboxes, and it reads the row position from the view tag set during binding. Checked
 * positions are kept in mCheckMap and chosen contacts in mChoosedContacts; both check() and
 * checkbox clicks update them and then notify the optional OnCheckedChangeListener.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ContactEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 通讯录列表
 */

public class ContactAdapter extends BaseRecyclerAdapter<ContactEntity> implements StickyRecyclerHeadersAdapter<BaseRecyclerAdapter.ViewHolder> {

	// 0 普通模式，其他为多选模式
	private int state = 0;
	/**
	 * Called after each selection change; check() passes a null button because no CheckBox is
	 * involved there.
	 */
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
	/**
	 * Keyed by adapter position, not by contact, so a checked flag belongs to a row index; a
	 * position that was never set reads as false.
	 */
	private SparseArray<Boolean> mCheckMap = new SparseArray<>();
	/**
	 * Holds the chosen contacts in the order they were checked; getChoosedContacts returns this
	 * same list, not a copy.
	 */
	private List<ContactEntity> mChoosedContacts = new ArrayList<>();
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag is the position written in onBindViewHolder and rewritten on every bind, so
			// a recycled view reports its current row.
			int postion = (int) v.getTag();
			switch (v.getId()) {
				case R.id.checkbox:
					onChooseChanged((CheckBox) v, postion);
					break;
				case R.id.label_view:

					onLabelViewClick(postion);

					break;

				default:
					break;
			}
		}
	};

	public ContactAdapter(Context context) {
		super(context);
	}

	/**
	 * Rows whose first letters are equal produce equal ids, so a run of adjacent rows with one
	 * letter shares a single sticky header.
	 */
	@Override
	public long getHeaderId(int i) {
		//first letter of the contact name as the header id
		return getItem(i).getFirstLetter().hashCode();
	}

	@Override
	public int getItemViewType(int position) {
		// Every position uses the same row layout.
		return R.layout.item_contacts;
	}

	@Override
	public void onBindHeaderViewHolder(ViewHolder holder, int position) {
		YzTextView tvHead = holder.get(R.id.tv_title);
		tvHead.setText(getItem(position).getFirstLetter());

	}

	/**
	 * 初始化每个item的view
	 * @param holder
	 */
	@Override
	public void onViewHolderCreated(ViewHolder holder, int viewType) {
		// Runs once per created holder: it shows the subtitle and label and attaches the shared
		// listener, so binding only has to set tags, text and visibility.
		holder.get(R.id.tv_subtitle).setVisibility(View.VISIBLE);
		((YzTextView) holder.get(R.id.tv_subtitle)).setTextColor(ResourceUtils.getColor(R.color.gray11_color));
		holder.get(R.id.label_view).setVisibility(View.VISIBLE);
		holder.get(R.id.label_view).setOnClickListener(mOnClickListener);
		holder.get(R.id.checkbox).setOnClickListener(mOnClickListener);
	}

	@Override
	public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_contact, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, ContactEntity itemBean, final int position) {
		TextView tvTitle = holder.get(R.id.tv_title);
		TextView tvSubtitle = holder.get(R.id.tv_subtitle);
		TextView tvLabel = holder.get(R.id.label_view);
		CheckBox cbChoose = (CheckBox) holder.get(R.id.checkbox);
		tvLabel.setTag(position);
		tvLabel.setVisibility(View.VISIBLE);
		cbChoose.setTag(position);

		// State 0 shows the raw display name with an invite label. Other states show the name
		// shortened by getLimitString with limit 100 followed by the uid, such as "Ann(ID:123)";
		// state 1 is labelled invite and any other state add-friend.
		if (itemBean.getState() == 0) { //未注册的
			tvLabel.setText(ResourceUtils.getString(R.string.invite));
			tvTitle.setText(itemBean.getDisplayName());
		} else {

			String name = StringUtils.getLimitString(100, itemBean.getDisplayName(), tvTitle.getPaint(), getContext());
			tvTitle.setText(name + "(ID:" + itemBean.getUid() + ")");
			if (itemBean.getState() == 1) {
				tvLabel.setText(ResourceUtils.getString(R.string.invite));
			} else tvLabel.setText(ResourceUtils.getString(R.string.add__friend));


		}
		if (StringUtils.isEmpty(itemBean.getConstellation())) {
		}
		tvSubtitle.setText( itemBean.getPhone());
		// In normal mode the label is hidden only for state 1 and the checkbox is always hidden.
		// In multi-select mode the label is always hidden, and only rows whose state is not 1 get
		// a checkbox.
		if (state == 0) {
			if (itemBean.getState() == 1) { //已经注册，隐藏加好友
				tvLabel.setVisibility(View.GONE);
			} else tvLabel.setVisibility(View.VISIBLE);
			cbChoose.setVisibility(View.GONE);
		} else {
			if (itemBean.getState() != 1) {
				cbChoose.setVisibility(View.VISIBLE);
			} else {
				cbChoose.setVisibility(View.GONE);
			}
			tvLabel.setVisibility(View.GONE);
			// Restoring the flag from mCheckMap keeps a recycled checkbox from showing another
			// row's state.
			cbChoose.setChecked(mCheckMap.get(position, false));

		}
	}

	/**
	 * Rebinds all rows only when the mode actually changes, so setting the same mode again costs
	 * nothing.
	 */
	public void setState(int state) {
		if (this.state != state) {
			this.state = state;
			notifyDataSetChanged();
		}
	}

	public int getState() {
		return state;
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
		this.onCheckedChangeListener = l;
	}

	public List<ContactEntity> getChoosedContacts() {
		return mChoosedContacts;
	}

	/**
	 * Toggles the row's flag (absent or false becomes true, true becomes false) and adds or
	 * removes the item to match. It then tells the listener and redraws the row so the checkbox
	 * follows.
	 */
	public void check(int postion) {
		if (mCheckMap.get(postion, false)) {
			mCheckMap.put(postion, false);
		} else {
			mCheckMap.put(postion, true);
		}

		if (mCheckMap.get(postion)) {
			mChoosedContacts.add(getItem(postion));
		} else {
			mChoosedContacts.remove(getItem(postion));
		}

		if (onCheckedChangeListener != null) {
			onCheckedChangeListener.onCheckedChanged(null, mCheckMap.get(postion));
		}

		notifyItemChanged(postion);
	}

	/**
	 * State 0 opens the SMS composer with the invite text and reports the phone number to the
	 * server, logging the result only at debug level. State 2 opens the verify screen, which casts
	 * mContext to BaseView. Any other state does nothing.
	 */
	private void onLabelViewClick(int postion) {
		final ContactEntity contact = getItem(postion);
		if (contact.getState() == 0) { //发送短信
			SystemTool.sendSMS(mContext, contact.getPhone(), mContext.getResources().getString(R.string.sms_invite_friend) + "http://www.invite.example");
			HttpUtils.requestFriendUpSms(contact.getPhone(), 0).subscribe(new RxCallbackSubscriber<BaseBean>() {
				                                                              @Override
				                                                              public void onSuccess(BaseBean baseBean) {
					                                                              LogUtils.debug("短信上报成功");
				                                                              }

				                                                              @Override
				                                                              public void onException(Throwable e) {
					                                                              LogUtils.debug("短信上报失败");

				                                                              }
			                                                              },
					new ErrorConsumer<Throwable>() {
						@Override
						public void errorDetail(String message) {
							LogUtils.debug("短信上报失败");
						}
					});
		} else if (contact.getState() == 2) { //发送验证
			AddFriendVerifyInfoFragment.start((BaseView) mContext, contact.getUid());
		}
	}

	/**
	 * 选择按钮
	 * @param checkBox
	 * @param postion
	 */
	private void onChooseChanged(CheckBox checkBox, int postion) {
		// Reads the checkbox after the click has already toggled it, so the map and the list
		// follow what the user sees; the view already shows the change, so no redraw is requested.
		mCheckMap.put(postion, checkBox.isChecked());

		if (checkBox.isChecked()) {
			mChoosedContacts.add(getItem(postion));
		} else {
			mChoosedContacts.remove(getItem(postion));
		}

		if (onCheckedChangeListener != null) {
			onCheckedChangeListener.onCheckedChanged(checkBox, checkBox.isChecked());
		}
	}

}
