/*
 * Shows the user's friends, grouped by set, in a pull-to-refresh sticky expandable list and hands
 * every user action to the presenter. initView wires the list, adapter, listeners and remark
 * popup, then asks the presenter for data, whose results come back through the contract callbacks
 * that refresh the adapter. Swiping a friend row can open the remark editor, focus the row or
 * confirm a deletion, and tapping a row opens a single chat. A badge on the friend-application
 * entry shows the unread application count and is refreshed whenever a RecentEvent arrives on the
 * bus.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.ui.widget.dialog.ButtonLoadingDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZhaiyouBinding;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.ui.biz.friend.adapter.ZhaiyouExpandableListAdapter;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouContract;
import com.ixnetor.community.ui.biz.friend.model.ZhaiyouModel;
import com.ixnetor.community.ui.biz.friend.presenter.ZhaiyouPresenter;
import com.ixnetor.community.ui.widget.BadgeView;
import com.ixnetor.community.ui.widget.StickyExpandableListView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.popupwindow.RemarkPopupWindow;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

/**
 * Acts as the contract's View, so the presenter reports load, set-change and remark-change
 * outcomes back through the overridden callbacks below.
 */
public class ZhaiyouFragment extends YzBaseFragment<FragmentZhaiyouBinding, ZhaiyouModel, ZhaiyouPresenter>
        implements View.OnClickListener, ZhaiyouContract.View {

    /**
     * Created lazily on the first setZhaiXinUnread call and reused after that.
     */
    private BadgeView mZhaiXinBadgeView;
    private StickyExpandableListView mListView;
    private ZhaiyouExpandableListAdapter mAdapter;
    private RemarkPopupWindow mRemarkPopup;
    private List<SetFriend> mSetFriends;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhaiyou;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        // Registration is needed for onEventMainThread to receive RecentEvent posts and keep the
        // badge current.
        registerEventBus();
        // Only pulling down from the top starts a refresh, which calls presenter.refreshData.
        binding.lvFriends.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView = binding.lvFriends.getRefreshableView();
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The child divider is a generated bitmap as wide as the screen, using the line color over
        // white, and the height set next keeps it at one unit.
        mListView.setChildDivider(UiTool.getDividerBitmap(getContext(), getResources()
                .getColor(R.color.line_color), Color.WHITE, ScreenUtils.getScreenWidth(getContext()), 1, 0));
        mListView.setDividerHeight(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mAdapter = new ZhaiyouExpandableListAdapter(this, mListView);
        mListView.setAdapter(mAdapter);
        mListView.setHeaderViewDragable(false);
        // With pan mode the window shifts instead of resizing when the soft keyboard opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        bindListeners();
        // Must run before any swipe-left click, because showRemarkPopupWindow uses mRemarkPopup
        // without a null check.
        initRemarkPopupWindow();
        // The loaded sets arrive later in onLoadAllSetFriendsResult.
        presenter.loadData();
        // Reads the count once for the first display, and later changes come through
        // onEventMainThread.
        setZhaiXinUnread(RecentChatManager.getInstance()
                .getFriendApplicationUnreadCount());
        LogUtils.i("----------ZhaiyouFragment-----------");
    }
    
    private void bindListeners() {
        mListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                boolean result = mListView.isGroupExpanded(groupPosition);
                LogUtils.i("ZhaiyouFragment------->onGroupCollapse-----isGroupExpanded()--->" + result);
                // Expanding or collapsing any group clears the adapter's focused row by setting it
                // to -1.
                mAdapter.setFocusedId(-1L);
            }
        });
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                boolean result = mListView.isGroupExpanded(groupPosition);
                mAdapter.setFocusedId(-1L);
                LogUtils.i("ZhaiyouFragment------->onGroupExpand-----isGroupExpanded()--->" + result);
            }
        });
        mAdapter.setOnChildClickListener(new ZhaiyouExpandableListAdapter.OnChildClickListener() {
            @Override
            public void onSwipeLeftClick(final Friend friend) {
                showRemarkPopupWindow(friend.uid, friend.remarkName);
            }

            @Override
            public void onSwipeCentreClick(Long childId) {
                // Closes any open swipe menu before the tapped child becomes the focused row.
                mListView.hiddenRight();
                mAdapter.setFocusedId(childId);
            }

            @Override
            public void onSwipeRightClick(final Friend friend) {
                // Dismisses the confirm dialog and closes the swipe menu first, then asks the
                // presenter to delete by uid.
                View.OnClickListener deleteListener = v -> {
                    cancelDialog(DialogID.DELETE_FRIEND_AFFIRM_DIALOG);
                    mListView.hiddenRight();
                    presenter.deleteFriend(friend.uid);
                };
                View.OnClickListener cancelListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog(DialogID.DELETE_FRIEND_AFFIRM_DIALOG);
                    }
                };
                // The "#Name#" placeholder in the content text is replaced by the remark name when
                // it is not empty, otherwise by the nickname, so an empty remark shows the
                // nickname. The dialog is stored under DELETE_FRIEND_AFFIRM_DIALOG so both button
                // listeners can cancel it by that id.
                showDialog(CustomDialogUtils
                                .showTextTwoButtonDialog(getContext(), getResString(R.string.friend_delete_title), getResString(R.string.friend_delete_content)
                                        .replace("#Name#", StringUtils
                                                .isNotEmpty(friend.remarkName) ? friend.remarkName : friend.nickname), getResString(R.string.cancel), getResString(R.string
                                        .delete), cancelListener, deleteListener, getResColor(R.color.blue_text_color), getResColor(R.color.blue_text_color), Color.WHITE),
                        DialogID.DELETE_FRIEND_AFFIRM_DIALOG);
            }

            @Override
            public void onLayoutActionClick(String set, Friend friend) {
                // The chosen set and the friend are passed on unchanged, and the outcome arrives
                // in onChangeFriendSetResult.
                presenter.changeFriendSet(friend, set);
            }
        });
        mListView.setOnChildClickListener(new android.widget.ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The cast expects every child in the adapter to be a Friend, and returning true
                // marks the click as handled.
                Friend friend = (Friend) mAdapter.getChild(groupPosition, childPosition);
                presenter.goToSingleChat(friend.uid);
                return true;
            }
        });
        binding.lvFriends.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<StickyExpandableListView>() {
            @Override
            public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<StickyExpandableListView> refreshView) {
                // The spinner stops when onLoadAllSetFriendsResult calls onRefreshComplete.
                presenter.refreshData();
            }
        });
        binding.titleZhaiYou.setOnTitlebarClickListener(new YZTitleBar.OnTitlebarClickListener() {
            @Override
            public void onTitlebarClick(View view, int clickId) {
                // Only click id 3 is acted on, and every other title-bar click is ignored.
                switch (clickId) {
                    case 3:
                        searchFriend();
                        break;
                }
            }
        });
        binding.clAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(AddFriendFragment.class);
            }
        });
        binding.clAddFriendApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(ZhaiyouApplyFragment.class);
            }
        });
        binding.clAddressBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is requested on each tap: if granted, the contact list opens, and if
                // denied, a toast asks the user to grant it first.
                PermissionMananger.getInstances()
                        .requestContactsPermission(granted -> {
                            if (granted) {
                                startFragment(ContactFragment.class);
                            } else {
                                YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                            }
                        }, getBaseActivity());
            }
        });
    }

    /**
     * Builds the badge only once, attached to the top-right of the application entry, and then
     * sets the count on every call.
     */
    private void setZhaiXinUnread(int unread) {
        if (mZhaiXinBadgeView == null) {
            mZhaiXinBadgeView = new BadgeView(getContext());
            mZhaiXinBadgeView.setTargetView(binding.clAddFriendApply);
            mZhaiXinBadgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
            mZhaiXinBadgeView.setBadgeMargin(0, 8, 34, 0);
        }
        mZhaiXinBadgeView.setBadgeCount(unread);
    }

    /**
     * Ignores the event's content and re-reads the unread count from RecentChatManager, so any
     * RecentEvent brings the badge back in line with stored state.
     */
    @Subscribe
    public void onEventMainThread(RecentEvent bus) {
        setZhaiXinUnread(RecentChatManager.getInstance()
                .getFriendApplicationUnreadCount());
    }

    /**
     * 显示备注弹窗
     */
    private void showRemarkPopupWindow(String uid, String remark) {
        // Fills the popup with the friend's uid and current remark before showing it, so onSave
        // reports that same uid back.
        mRemarkPopup.setUid(uid);
        mRemarkPopup.setRemark(remark);
        mRemarkPopup.setRemarkSelection();
        // Drops the popup from the top by the status-bar height so it sits below the status bar.
        mRemarkPopup.showAtLocation(binding.getRoot(), Gravity.TOP, 0, SystemTool.getStatusBarHeight(activity));
    }

    private void initRemarkPopupWindow() {
        mRemarkPopup = new RemarkPopupWindow(activity);
        // Saving closes the swipe menu and sends the change to the presenter, but the popup stays
        // open until onChangeRemarkResult dismisses it.
        mRemarkPopup.setRemarkEventListener(new RemarkPopupWindow.RemarkEventListener() {
            @Override
            public void onSave(String uid, String remark) {
                mListView.hiddenRight();
                presenter.changeRemark(uid, remark);
            }
        });
    }

    @Override
    public void onLoadAllSetFriendsResult(boolean success, List<SetFriend> setFriends) {
        LogUtils.debug("onLoadAllSetFriendsResult..");
        // Ends the pull-to-refresh on every result, and the list passed in is handed to the
        // adapter whether or not loading succeeded.
        binding.lvFriends.onRefreshComplete();
        mSetFriends = setFriends;
        mAdapter.setSetFriends(setFriends);
        // Clears any focused row, since the old focused id may not exist in the new data.
        mAdapter.setFocusedId(-1L);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChangeFriendSetResult(boolean success) {
        // The outcome is only logged, and the list is not changed here.
        if (success) {
            LogUtils.debug("切换分组成功");
        } else {
            LogUtils.debug("切换分组失败");
        }
    }

    @Override
    public void onChangeRemarkResult(boolean success) {
        if (success) {
            LogUtils.debug("修改备注成功");
        } else {
            LogUtils.debug("修改备注失败");
        }
        // Closes both the button loading dialog and the remark popup whether or not the change
        // succeeded.
        dismissBtnDialog();
        mRemarkPopup.dismiss();
    }

    @Override
    public void showBtnLoading() {

    }

    @Override
    public void showBtnLoading(TextView btnView) {
        // Creates one ButtonLoadingDialog and reuses it on later calls, showing it for the given
        // button.
        if (btnDialog == null) {
            btnDialog = new ButtonLoadingDialog(activity);
        }
        btnDialog.show(btnView);
    }

    @Override
    public void showLoading() {
        LogUtils.debug("showLoading");
        // Creates a single ProgressDialog and shows the same one again on later calls.
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
        }
        dialog.show();
    }

    @Override
    public void hideLoading() {
        LogUtils.debug("hideLoading");
        // The null check covers a call to hideLoading before any showLoading has created the
        // dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 搜索好友
     */
    private void searchFriend() {
        // Opens the search screen with the value 4097 under the key searchFriendType.
        FragmentIntent intent = new FragmentIntent(SearchFriendFragment.class);
        intent.putInt("searchFriendType", 4097);
        startFragment(intent);
    }

}
