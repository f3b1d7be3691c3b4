/*
 * Shows the user's blocked list as a swipeable list, and each entry can be opened or unblocked.
 * initView attaches the swipe-menu creator and both click listeners, then updateUi reads the
 * blocked friends from FriendManager, builds a fresh adapter and shows or hides the empty-state
 * panel. Tapping a row opens that user's zone by uid. Pressing the swipe menu button sends an
 * unblock request, and the local record is cancelled and the list rebuilt only when the response
 * reports success. The list is reloaded each time the fragment becomes visible again.
 */
package com.ixnetor.community.ui.biz.defriend;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixtevo.rx.ErrorConsumer;
import com.swipe.menu.SwipeMenu;
import com.swipe.menu.SwipeMenuCreator;
import com.swipe.menu.SwipeMenuItem;
import com.swipe.menu.SwipeMenuListView;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentDefriendedListBinding;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.net.RespCancelDefriend;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

public class DefriendFragment extends BaseFragment<FragmentDefriendedListBinding, NullModel,NullPresenter>
        implements AdapterView.OnItemClickListener, SwipeMenuListView.OnMenuItemClickListener {

    /**
     * Snapshot taken by updateUi and handed to the adapter, so the positions passed to both click
     * callbacks index straight into it.
     */
    private List<Friend> friendList;
    private DefriendListAdapter defriendListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_defriended_list;
    }



    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Listeners are attached once here; updateUi only replaces the adapter, so they stay in
        // place across every refresh.
        binding.lvSettingBlackList.setMenuCreator(creator);
        binding.lvSettingBlackList.setOnItemClickListener(this);
        binding.lvSettingBlackList.setOnMenuItemClickListener(this);
        updateUi();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment is shown, so a block change made on another screen
        // appears on return.
        if (!hidden) {
            updateUi();
        }
    }

    /**
     * Rebuilds instead of updating: every call creates a new adapter and replaces the old one. A
     * null list and an empty list both give a count of 0, and either fills and shows the empty
     * panel; any other count hides it.
     */
    private void updateUi() {
        friendList = FriendManager.getInstance().getDefriends();
        defriendListAdapter = new DefriendListAdapter(getContext());
        defriendListAdapter.setData(friendList);
        binding.lvSettingBlackList.setAdapter(defriendListAdapter);
        if (defriendListAdapter.getCount() == 0) {
            binding.emptyView.setTipsContent(ResourceUtils.getString(com.ixnetor.community.R.string.empty_tips));
            binding.emptyView.setTextColor(com.ixnetor.community.R.color.black);
            binding.emptyView.setEmptyResource(com.ixnetor.community.R.mipmap.icon_blacklist_empty);
            binding.flEmptyView.setVisibility(View.VISIBLE);
        } else {
            binding.flEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the same single red menu item, labelled with the cancel-block string, for every row;
     * the row index i is not read.
     */
    private SwipeMenuCreator creator = new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu, int i) {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem( getContext());
            // set item background
            deleteItem
                    .setBackground(new ColorDrawable(0xFFFF0000));
            // set item title
            deleteItem.setTitle(getString(com.ixnetor.community.R.string.cancel_n_defriend));
            // set item title font color
            deleteItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(deleteItem);
        }

        @Override
        public void invokeIntGetView(View convertView, int position) {

        }
    };


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes friendList, the same list the adapter draws from, so the uid matches
        // the tapped row.
        BusinessHelper.getInstance().goOtherZone(this,friendList.get(position).uid);
    }

    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, final int index) {
        // The uid is captured before the asynchronous call, so the callback unblocks this user
        // even if updateUi replaces friendList in the meantime.
        final String deFriendUid = friendList.get(position).uid;
        HttpRxCallbackSubscriber httpRxCallbackSubscriber = new HttpRxCallbackSubscriber<RespCancelDefriend>() {
            @Override
            public void onSuccess(RespCancelDefriend bean) {
                // A response can arrive and still report failure; in that case nothing changes
                // locally and no message is shown.
                if (bean.httpRequestSuccess()) {
                    // Local state changes only after the server confirms: the uid and the setid
                    // returned by the server are passed on, and then the whole list is rebuilt.
                    FriendManager.getInstance().cancelDefriend(deFriendUid, bean.setid);
                    updateUi();
                }
            }
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        };
        // Transport failures reach onFailed and error details reach the ErrorConsumer, and both
        // show the same network-error toast.
        HttpUtils.blackOperation(deFriendUid,false).subscribeUiHttpRequest(httpRxCallbackSubscriber, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String error) {
                YzToastUtils.showNetWorkError();
            }
        });
        return false;
    }

}
