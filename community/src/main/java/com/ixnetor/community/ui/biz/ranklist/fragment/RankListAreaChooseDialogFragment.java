/*
 * Shows a list of areas in a dialog and reports the chosen one. On confirm it reads the area id
 * and name from the adapter, passes them to the listener if a name is set, and then closes. The
 * data shown is whatever dataList holds when the view is built.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.ranklist.adapter.RankListChooseAreaAdapter;

import java.util.List;

/**
 * 排行榜选择区域
 */
public class RankListAreaChooseDialogFragment extends DialogFragment implements View.OnClickListener {

	private RecyclerView               rcyList;
	private RankListChooseAreaAdapter rankListChooseAreaAdapter;
	/**
	 * Raw list read only once, in initView, when the adapter is created.
	 */
	private List               dataList;
	/**
	 * Optional; when null, a confirmed choice is dropped.
	 */
	private OnAreaSelectedListener onAreaSelectedListener;

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Normal dialog style, with the look taken from the dialog_activity_style theme.
		this.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_activity_style);
	}

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_rank_list_area_choose, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		view.findViewById(R.id.ytv_confirm).setOnClickListener(this);
		rcyList = ((RecyclerView) view.findViewById(R.id.rcv_list));
		rcyList.setLayoutManager(new LinearLayoutManager(getContext()));
		rankListChooseAreaAdapter = new RankListChooseAreaAdapter(getContext(), dataList);

		rcyList.setAdapter(rankListChooseAreaAdapter);

	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ytv_confirm:
				// A null name means nothing was picked; the dialog still closes, but the listener
				// is not called.
				if (rankListChooseAreaAdapter.getAreaName() != null) {
					onAreaConfirm(rankListChooseAreaAdapter.getAreaId(), rankListChooseAreaAdapter.getAreaName());
				}
				dismiss();

				break;
		}
	}

	private void onAreaConfirm(int areaId, String name) {
		if (onAreaSelectedListener != null) {
			onAreaSelectedListener.onAreaSelected(areaId, name);
		}
	}

	public interface OnAreaSelectedListener {
		void onAreaSelected(int areaId, String name);
	}
}
