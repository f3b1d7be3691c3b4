/*
 * Shows the VIP page: the VIP deadline or a not-VIP notice, a three-column grid of VIP items and a
 * list of price options. initView wires the views and asks the presenter for VIP info and prices,
 * and the presenter answers through the three View callbacks. Taps on price rows, or choices in
 * the open-VIP dialog, go back to the presenter's buy or cancel-monthly flow. getPriceResult
 * stores the price list in mPriceEntity, which the click handlers then read. Leaving by the back
 * key or the title bar back button sets result code 17 carrying the uid.
 */
package com.ixnetor.community.ui.biz.vip.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentVipLayoutBinding;
import com.ixnetor.community.entity.vip.VipInfoEntity;
import com.ixnetor.community.entity.vip.VipItemEnmus;
import com.ixnetor.community.entity.vip.VipPriceEntity;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.WebUrl;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.vip.adapter.VipItemAdapter;
import com.ixnetor.community.ui.biz.vip.adapter.VipPriceAdapter;
import com.ixnetor.community.ui.biz.vip.contract.VipContract;
import com.ixnetor.community.ui.biz.vip.model.VipModel;
import com.ixnetor.community.ui.biz.vip.presenter.VipPresenter;
import com.ixnetor.community.ui.widget.OpenVipDialog;

public class VipFragment extends YzBaseFragment<FragmentVipLayoutBinding, VipModel, VipPresenter> implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener,VipContract.View {

	/**
	 * Stays null until the first getPriceResult. onItemClick and the open-VIP dialog both read it.
	 */
	public VipPriceEntity mPriceEntity;

	private RecyclerView vipRecycleView;
	private VipItemAdapter vipItemAdapter;
	private RecyclerView mRecycleView;
	private VipPriceAdapter adapter;
	private YzTextView mVipTim;
	private YzTextView mDeadLineTitle;
	/**
	 * Comes in through the "user_id" extra that start writes and initExtra reads, and initResult
	 * sends it back to the caller.
	 */
	private String uid;

	/**
	 * Does nothing when activity is null. The "user_id" key must match the one initExtra reads.
	 */
	public static void start(final BaseView activity, int requestCode, String uid) {
		if (activity != null) {
			FragmentIntent intent = new FragmentIntent(VipFragment.class);
			intent.putString("user_id", uid);
			activity.startFragmentForResult(intent, requestCode);
		}
	}

	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		uid = intent.getString("user_id");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_vip_layout;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		mVipTim = binding.tvVipTime;
		mRecycleView = binding.recyclerView;
		mDeadLineTitle = binding.deadlineTitle;

		vipRecycleView = binding.recycleVip;

		binding.imgHelp.setOnClickListener(this);

		// The grid shows three items per row, filled from VipItemEnmus.getAllItemsIndex().
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
		vipRecycleView.setLayoutManager(gridLayoutManager);
		vipItemAdapter = new VipItemAdapter(VipItemEnmus.getAllItemsIndex());
		vipItemAdapter.bindToRecyclerView(vipRecycleView);

		mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new VipPriceAdapter(getContext());
		mRecycleView.setAdapter(adapter);

		// Has to run after the price adapter is created, because iniEvent registers this fragment
		// as that adapter's item click listener.
		iniEvent();

		// The two requests run independently. One fills the deadline text views and the other
		// fills the price adapter, so their replies can arrive in either order.
		presenter.getVipinfo();
		presenter.getPrice();

        // Sets the result here, because leaving through the title bar never passes through
        // onKeyDown.
        binding.yzTitleBar.setOnBackClickListener(() -> {
            initResult();
            return false;
        });
	}

	@Override
	public void onItemClick(View view, int position) {
		// Row 0 counts as the monthly slot. When cancelMonthly is 1, tapping row 0 starts the
		// cancel flow, while tapping row 2 buys adapter item 2. When cancelMonthly is not 1, every
		// row, including row 0, buys its item.
		if (position == 0 && mPriceEntity.getCancelMonthly() == 1) {
			presenter.getCancleMonth();
		} else {
			presenter.getBuyVip(adapter.getItem(position), position);
		}
	}

	@Override
	public void getPriceResult(VipPriceEntity price) {
		mPriceEntity = price;
		// The flag is set before the data so that the rebind forced by notifyDataSetChanged
		// renders rows with the current monthly state.
		adapter.setCancelMonthly(price.cancelMonthly);
		adapter.setData(price.vipOrderList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void getVipinfoResult(VipInfoEntity baseBean) {
		mDeadLineTitle.setText(ResourceUtils.getString(R.string.vip_deadline));
		// Shows the failure time as year-month-day under the deadline title.
		mVipTim.setText(TimeUtils.timeParseYearMonthDay(baseBean.getVipInfo().getFailureTime()));
	}
	@Override
	public void neverOpenVip() {
		mDeadLineTitle.setText(ResourceUtils.getString(R.string.not_vip_tips));
		// Clears any date left over from an earlier VIP reply.
		mVipTim.setText("");
	}
	private void iniEvent() {

		binding.tvOpenVip.setOnClickListener(v -> {
		    OpenVipDialog dialog = new OpenVipDialog(getActivity());
		    // If the dialog opens before the price reply arrives, it gets no price list.
		    if(mPriceEntity!=null){
                dialog.setPrice(mPriceEntity);
            }
            // Unlike onItemClick, this chooses between cancel and buy only by the cancelMonthly
            // value the dialog reports, whatever the position.
            dialog.setListener((data, position, cancelMonthly) -> {
                if (cancelMonthly == 1) {
                    presenter.getCancleMonth();
                } else {
                    presenter.getBuyVip(data, position);
                }
            });
            dialog.show();
        });

		adapter.setOnItemClickListener(this);

        // The title bar's right view opens the purchase record web page.
        binding.yzTitleBar.getRightView().setOnClickListener(v -> GoWebHelper.getInstance().goWebDefault(this, WebUrlHelper.getInstance().getUrl("/cherry/vipBuyRecord/"), true));
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_help:
                GoWebHelper.getInstance().goWebDefault(this,  WebUrlHelper.getInstance().getUrl(WebUrl.URL_VIP_EXPLAIN), false);
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key sets the result and then finishes, so the caller
        // sees the result when the fragment closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            initResult();
            finish();
        }
        return true;
    }

    /**
     * Both back paths call this. It builds an intent aimed at BaseLiveFragment that carries the
     * uid, and returns it with result code 17.
     */
    private void initResult() {
        FragmentIntent intent = new FragmentIntent(BaseLiveFragment.class);
        intent.putString("user_id", uid);
        setResult(17, intent);
    }
}
