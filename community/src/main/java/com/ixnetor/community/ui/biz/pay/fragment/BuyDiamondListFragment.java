/*
 * Shows the recharge packages for one payment type in a vertical list. The packages come from a
 * process-wide cache or, on first use, from the hot-data helper. A tap writes the chosen package's
 * figures into the PayOrangeItem singleton and then passes the purchase to the IBuyDiamond
 * callback when one is set. Both onCreate and the visibility hint log a payment-type selection
 * event.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentBuyDiamondListBinding;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;
import com.ixnetor.community.lib_level_util.entity.RechargeHotData;
import com.ixnetor.community.lib_level_util.entity.YzPayType;
import com.ixnetor.community.pay.PayOrangeItem;
import com.ixnetor.community.ui.biz.pay.adapter.BuyDiamondListAdapter;
import com.ixnetor.community.util.YzToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类的描述 购买钻石列表
 */

public class BuyDiamondListFragment extends YzBaseFragment<FragmentBuyDiamondListBinding, NullModel, NullPresenter> {
    private YzPayType payType;
    private int type;
    /**
     * Recorded by setUserVisibleHint so that onCreate can log the selection when the hint arrived
     * before payType was known.
     */
    private boolean mIsVisibleToUser = false;
    /**
     * Static, so it is shared by every instance and outlives the fragment. Only successful
     * non-null responses are stored, so a failed load is tried again next time.
     */
    private static Map<String, RechargeHotData> rechargeHotData = new HashMap<>();
    RecyclerView rvRecharge;
    private BuyDiamondListAdapter adapter;
    private long mLastTime = 0;

    private IBuyDiamond iBuyDiamond;
    /**
     * Taps within 1.5 s of the last accepted tap are ignored; for example, after an accepted tap
     * at 10000 ms, a tap at 11000 ms is dropped without moving mLastTime, and a tap at 11600 ms
     * goes through. Because mLastTime starts at 0, the first tap always passes.
     */
    private final long MAX_INTERVAL_TIME = 1500;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("extra_type");
        }
        // With no arguments, type stays 0 and the first constant is chosen. The argument must be a
        // valid ordinal, or the array lookup throws.
        payType = YzPayType.values()[type];
        if (mIsVisibleToUser) {
            // 百事充值类型选中　打点
            FALogEvenHelper.logPayTypeEvent(getBaseActivity(), payType);
        }
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        rvRecharge = binding.rvRecharge;
        rvRecharge.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new BuyDiamondListAdapter(activity);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (iBuyDiamond != null && System.currentTimeMillis() - mLastTime > MAX_INTERVAL_TIME) {
                    mLastTime = System.currentTimeMillis();
                    RechargeHotData.DataEntity dataEntity = adapter.getItem(position);
                    // The singleton is filled before requestBuy2, so the figures are already in
                    // place when the purchase starts.
                    setPayResultData(dataEntity, dataEntity.getPriceEntityByCurrentCountry());
                    iBuyDiamond.requestBuy2(payType, dataEntity.getPriceEntityByCurrentCountry(),dataEntity.pid);
                }
            }
        });
        rvRecharge.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // A cached response is reused as is. Otherwise the helper is asked for this pay type, and
        // the result is cached before it is shown.
        RechargeHotData hotData = rechargeHotData.get(payType.toString());
        if (rechargeHotData.get(payType.toString()) == null) {
            HotDataUpdateHelper.getInstance().checkRechargeHotData(new HotDataUpdateHelper.HotDataCallback<RechargeHotData>() {

                @Override
                public void fail() {
                    // net fail
                    YzToastUtils.showNetWorkError();
                }

                @Override
                public void success(RechargeHotData bean) {
                    // A null bean is neither cached nor shown, so the list stays as it was.
                    if (bean != null) {
                        rechargeHotData.put(payType.name(), bean);
                        onDataLoaded(bean.data);
                    }
                }
            }, null, payType);
        } else {
            onDataLoaded(hotData.data);
        }
    }

    private void onDataLoaded(List<RechargeHotData.DataEntity> data) {
        // An empty list leaves the adapter's current rows untouched.
        if (CollectionsUtils.isNotEmpty(data)) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    public BuyDiamondListFragment() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_diamond_list;
    }

    /**
     * Receives the pay type, the current-country price entity and the package id of the tapped
     * row.
     */
    public interface IBuyDiamond {
        void requestBuy2(YzPayType payTypes, RechargeHotData.DataEntity.PriceEntity priceEntity,String pid);
    }

    /**
     * 设置 金额、优惠一倍多、赠送价值 进入支付类型界面前需要设置
     *
     * @param data
     */
    private void setPayResultData(RechargeHotData.DataEntity data, RechargeHotData.DataEntity.PriceEntity priceEntity) {
        PayOrangeItem.getInstance().setNum(data.diamond);//set金额
        PayOrangeItem.getInstance().setDoubled(data.isdouble == 1);//set优惠一倍
        PayOrangeItem.getInstance().setGiveMore(data.addnum);//set赠送价值
        PayOrangeItem.getInstance().setPriceEntity(priceEntity);//set 优惠文案
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // payType is still null before onCreate, so an early hint only sets the flag, and onCreate
        // logs the event instead.
        if (isVisibleToUser) {
            if (payType != null)
                //vp2ce滑动时选中打点
                FALogEvenHelper.logPayTypeEvent(getBaseActivity(), payType);
        }
    }

}
