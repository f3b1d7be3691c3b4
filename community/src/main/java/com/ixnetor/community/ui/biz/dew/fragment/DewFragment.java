/*
 * Shows the user's dew balance and a list of exchange tiers, and passes a tapped tier to the
 * presenter. The balance comes from the cached current user at start, when the fragment is shown
 * again, and on each SycnAccountEvent. The tier list arrives through dewAccountResult after
 * presenter.updateDewAccount. After an exchange the balance is set straight from the response, and
 * the title bar's right button and the gold firefly entry each open another fragment.
 */
package com.ixnetor.community.ui.biz.dew.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentDewLayoutBinding;
import com.ixnetor.community.entity.dew.DewEntity;
import com.ixnetor.community.entity.dew.DewExchangeEntity;
import com.ixnetor.community.entity.eventbus.SycnAccountEvent;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.dew.adapter.DewPriceAdapter;
import com.ixnetor.community.ui.biz.dew.contract.DewContract;
import com.ixnetor.community.ui.biz.dew.model.DewModel;
import com.ixnetor.community.ui.biz.dew.presenter.DewPresenter;

public class DewFragment extends YzBaseFragment<FragmentDewLayoutBinding, DewModel, DewPresenter>
        implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, DewContract.View {

    private YzTextView mDewAccount;
    private RecyclerView mRecyclerView;
    private DewPriceAdapter mDewPriceAdapter;
    /**
     * Filled by dewAccountResult; the tier list has rows only once this is set, and onItemClick
     * reads both the tier and md5 from it.
     */
    private DewEntity mDataBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dew_layout;
    }


    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Subscribes to SycnAccountEvent so onEventMainThread can refresh the balance.
        registerEventBus();
        mDewAccount = binding.tvDewAccount;
        mRecyclerView = binding.recyclerView;
        binding.goleFirefly.setOnClickListener(this);
        binding.yzTitleBar.setOnTitlebarClickListener((v, c) -> {
            switch (c) {
                // right button of the title bar
                case 3:
                    startFragment(DewRecordingFragment.class);
                    break;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDewPriceAdapter = new DewPriceAdapter(getContext());
        mRecyclerView.setAdapter(mDewPriceAdapter);
        mDewPriceAdapter.setOnItemClickListener(this);

        // Shows the cached balance at once; the tiers load asynchronously through the presenter.
        setDew();
        presenter.updateDewAccount();
    }

    @Override
    public void dewAccountResult(DewEntity bean) {
        mDataBean = bean;
        // The adapter receives the response's tier list and is notified, so the rows redraw.
        mDewPriceAdapter.setData(mDataBean.getData());
        mDewPriceAdapter.notifyDataSetChanged();
    }

    @Override
    public void exchangeResult(DewExchangeEntity baen) {
        // Takes the balance from the exchange response's chip value, not from the cached user.
        mDewAccount.setText(baen.getChip() + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gole_firefly:
                startFragment(ExchangeGoldFireflyFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(),
                        "me_dew_goldfirefly");
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the same tier list given to the adapter, and the response's md5 is sent
        // along with the tier.
        presenter.exchangeDew(mDataBean.getData().get(position),mDataBean.getMd5());

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Skips the first call because initView has already set the balance; later calls refresh
        // it when the fragment is shown. The flag is cleared on every call, whether the fragment
        // is hidden or shown.
        if (!hidden&&!isFirstTime) {
            setDew();
        }
        isFirstTime = false;
    }

    private boolean isFirstTime = true;

    @Subscribe
    public void onEventMainThread(SycnAccountEvent event) {
        setDew();
    }

    private void setDew() {
        // The chip value of the cached current user is the dew balance shown here.
        mDewAccount.setText(AccountInfoUtils.getCurrentUser().chip+"");
    }
}
