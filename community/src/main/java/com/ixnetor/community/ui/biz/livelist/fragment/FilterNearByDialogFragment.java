/*
 * Dialog that lets the user pick one of three nearby filters and reports the choice on confirm.
 * Taps only move a pending index. Confirm stores that index in a static field shared by every
 * instance, so the next dialog opens on the last confirmed choice.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.FilterNearByItem;

public class FilterNearByDialogFragment extends DialogFragment implements View.OnClickListener {

	private FilterAnchorLisenter mFilterAnchorLisenter;
	private final String KEY = "filter_key";

	/**
	 * Indexes 0, 1 and 2 are the all, women and man items, and each index doubles as the item's
	 * tag.
	 */
	private FilterNearByItem[] items = new FilterNearByItem[3];
	private YzTextView mConfirm;

	/**
	 * Static, so it outlives the dialog and carries over into later instances.
	 */
	private static int mSelectType = 0;
	/**
	 * Pending choice, set by selectedItem and committed only on confirm.
	 */
	private int mTempType = 0;


	public FilterNearByDialogFragment() {
	}

	public static FilterNearByDialogFragment newInstance() {
		FilterNearByDialogFragment newFragment = new FilterNearByDialogFragment();
		Bundle bundle = new Bundle();
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL, R.style.style_guiren_activity_dialog);

	}

	public void setmFilterAnchorLisenter(FilterAnchorLisenter mFilterAnchorLisenter) {
		this.mFilterAnchorLisenter = mFilterAnchorLisenter;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_filter_nearby_dialog_layout, container, false);
		items[0] = (FilterNearByItem) view.findViewById(R.id.item_filter_all);
		items[1] = (FilterNearByItem) view.findViewById(R.id.item_filter_women);
		items[2] = (FilterNearByItem) view.findViewById(R.id.item_filter_man);
		mConfirm = view.findViewById(R.id.bt_confirm);
		initView();
		return view;
	}

	private void initView() {
		selectedItem(mSelectType);
		for (int i = 0; i < items.length; i++) {
			items[i].setTag(i);
			items[i].setOnClickListener(this);
		}
		mConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If no listener is set, the dialog closes and the pending choice is dropped. The
				// listener gets the index minus one, so all gives -1, women gives 0 and man gives
				// 1.
				dismiss();
				if (mFilterAnchorLisenter != null) {
					mSelectType = mTempType;
					mFilterAnchorLisenter.confirm(mSelectType - 1);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		int index = (int) v.getTag();
		selectedItem(index);
	}

	/**
	 * Marks only the item at index and clears the rest. An index outside 0..2 clears all items and
	 * leaves mTempType unchanged.
	 */
	private void selectedItem(int index) {
		for (int i = 0; i < items.length; i++) {
			if (i == index) {
				items[index].setItemVisiable(true);
				mTempType = index;
			} else {
				items[i].setItemVisiable(false);
			}
		}
	}

	public interface FilterAnchorLisenter {
		void confirm(int type);
	}
}
