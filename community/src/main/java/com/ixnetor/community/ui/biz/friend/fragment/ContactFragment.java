/*
 * Shows a contact list in a RecyclerView with sticky headers and lets the user switch between
 * state 0 and state 1, where only state 1 lets item taps check contacts for an SMS invitation.
 * initView reads the starting state from the arguments, wires the adapter, title bar and invite
 * button, then asks the presenter to load contacts. The presenter answers through
 * onLoadContactsResult. The adapter holds both the current state and the chosen contacts, and the
 * fragment reads them back to decide the title text and whether the invite button shows.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.jakewharton.rxbinding.view.RxView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentContactBinding;
import com.ixnetor.community.entity.biz.ContactEntity;
import com.ixnetor.community.ui.biz.friend.adapter.ContactAdapter;
import com.ixnetor.community.ui.biz.friend.contract.ContactContract;
import com.ixnetor.community.ui.biz.friend.model.ContactModel;
import com.ixnetor.community.ui.biz.friend.presenter.ContactPresenter;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

import rx.functions.Action1;

/**
 * 类描述：联系人列表页面
 */
public class ContactFragment extends YzBaseFragment<FragmentContactBinding, ContactModel, ContactPresenter> implements ContactContract
        .View {

    /**
     * Holds both the display state (0 or 1) and the chosen contacts; the fragment keeps no copy of
     * either and always asks the adapter.
     */
    private ContactAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        // Stays 0 when there are no arguments or the key is absent, since Bundle.getInt returns 0
        // for a missing key.
        int state = 0;
        Bundle args = getIntent().getArguments();
        if (args != null) {
            state = args.getInt("extra_state");
        }
        mAdapter = new ContactAdapter(activity);

        binding.rvContacts.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // 设置头部装饰
        binding.rvContacts.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        // The same adapter instance feeds the sticky header decoration above, so headers come from
        // the adapter's data.
        binding.rvContacts.setAdapter(mAdapter);

        // Must run after the adapter is created, because changeState reads the adapter's chosen
        // list and writes its state.
        changeState(state);

        binding.yzTitleBar.getLeftView().setOnClickListener(v -> finish());
        binding.yzTitleBar.getRightView().setOnClickListener(v -> toggleState());
        // The listener field is set by its initializer when the fragment is constructed, so it is
        // already non-null here.
        mAdapter.setOnCheckedChangeListener(mOnContactCheckedListener);
        RxView.clicks(binding.tvInvite).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Sends the contacts that are chosen at the moment of the click.
                presenter.sendSms(mAdapter.getChoosedContacts());
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ContactEntity contact = mAdapter.getItem(position);
                // A tap checks a row only when the adapter is in state 1 and the tapped contact's
                // own state is not 1; otherwise the tap does nothing.
                if (mAdapter.getState() == 1
                    && contact.getState() != 1) {
                    mAdapter.check(position);
                }
            }
        });
        presenter.loadContacts();
    }

    /**
     * 加载完联系人结果
     *
     * @param success           是否操作成功
     * @param contactEntities 联系人列表
     */
    @Override
    public void onLoadContactsResult(boolean success, List<ContactEntity> contactEntities) {
        // A null or empty list hides the RecyclerView and shows the empty view instead.
        if (CollectionUtils.isNotEmpty(contactEntities)) {
            binding.rvContacts.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            if (contactEntities != null) {
                mAdapter.setData(contactEntities);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            binding.rvContacts.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 改变状态
     */
    private void changeState(int state) {
        // State 0 shows the multi-select label and hides the invite button. Any other value shows
        // the single-select label and shows the button only if contacts are already chosen;
        // otherwise the button's visibility is left as it was.
        if (state == 0) {
            binding.yzTitleBar.setRightText(ResourceUtils.getString(R.string.contact_multi_select));
            binding.tvInvite.setVisibility(View.GONE);
        } else {
            binding.yzTitleBar.setRightText(ResourceUtils.getString(R.string.contact_single_select));
            if (!mAdapter.getChoosedContacts().isEmpty()) {
                binding.tvInvite.setVisibility(View.VISIBLE);
            }
        }
        mAdapter.setState(state);
    }
    /**
     * 切换状态，单选/多选
     */
    private void toggleState() {
        // Any state other than 0 goes back to 0, so repeated toggles alternate between 0 and 1.
        if (mAdapter.getState() == 0) {
            changeState(1);
        } else {
            changeState(0);
        }
    }

    /**
     * 被选中联系人监听
     */
    private CompoundButton.OnCheckedChangeListener mOnContactCheckedListener = new CompoundButton.OnCheckedChangeListener
            () {
        // Fires on every check change. The label shows the current count: three chosen contacts
        // give the invite string followed by "(3)". The button hides once the count drops to zero.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            binding.tvInvite.setText(ResourceUtils.getString(R.string.invite) + "(" + mAdapter.getChoosedContacts().size() + ")");
            if(mAdapter.getChoosedContacts().isEmpty()){
                binding.tvInvite.setVisibility(View.GONE);
            }else{
                binding.tvInvite.setVisibility(View.VISIBLE);
            }
        }
    };



}
