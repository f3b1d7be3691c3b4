/*
 * Runs the viewer side of a live room on top of the base live screen. It builds a vertical room
 * pager with a close button, wires lazily created view, presenter and model objects into it, then
 * joins the room. Dialogs requested while the fragment is hidden are parked and shown again when
 * it becomes visible. Each new intent compares the previous and incoming room and room list to
 * pick one outcome: do nothing, rebuild and rejoin, or append the incoming room to the current
 * slide list. On destroy it exits the room unless the presenter reports it has already exited.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.helper.live.room.RoomSlideHelper;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;
import com.ixnetor.community.ui.biz.live.model.ViewerModelImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.presenter.ViewerPresentImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.biz.live.view.ViewerViewImpl;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;
import com.ixnetor.community.ui.widget.RoomVerticalPagerAdapter;
import com.ixnetor.community.ui.widget.RoomVerticalViewPager;

import java.util.ArrayList;

public class ViewerFragment extends BaseLiveFragment {


    /**
     * Id of the parked dialog; -1 means no dialog is parked. It is set and cleared together with
     * mHiddenDialog.
     */
    private int mHiddenDialogId = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.debug("ViewerFragment -> onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showDialog(Dialog dialog , int what) {
        super.showDialog(dialog, what);
        // The base class shows the dialog first; if the fragment is hidden but still in the room,
        // the dialog is dismissed and parked instead. Only one dialog is kept, so a second one
        // requested while hidden replaces the first.
        if(isHidden() && !presenter.hasExitedRoom()){//已经隐藏，但并未退出直播间，才需要延迟加载Dialog
            mHiddenDialog = dialog;
            mHiddenDialogId = what;
            dialog.dismiss();
        }
    }

    private Dialog mHiddenDialog;
    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.debug("ViewerFragment -> onHiddenChanged -> " + hidden);
        super.onHiddenChanged(hidden);
        // Runs on becoming visible, so the showDialog call below is no longer hidden and will not
        // park the dialog again. The slot is cleared even if the room was exited, so a parked
        // dialog is replayed at most once.
        if(!hidden && mHiddenDialog != null){
            //因为延迟加载了需要在隐藏状况下弹出的Dialog，所以在显示Fragment时在执行展示。
            if(!presenter.hasExitedRoom()){
                showDialog(mHiddenDialog, mHiddenDialogId);
            }
            mHiddenDialog = null;
            mHiddenDialogId = -1;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.debug("ViewerFragment -> onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogUtils.debug("ViewerFragment -> onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        LogUtils.debug("ViewerFragment -> onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);

        LivePanelView livePanelView = new LivePanelView(getContext());
        livePanelView.ready(view, (BaseLiveContract.BaseLivePresent) presenter, model);
        RoomVerticalViewPager verticalViewPager = new RoomVerticalViewPager(getContext());
        RoomVerticalPagerAdapter roomVerticalPagerAdapter = new RoomVerticalPagerAdapter(getContext(), mCopyList, verticalViewPager);
        // The cast holds because instanceModel always returns mViewerViewModelImpl.
        roomVerticalPagerAdapter.ready(mViewerViewImpl, mViewerPresentImpl, (ViewerModelImpl) this.model);
        // The same start index goes to RoomSlideHelper, to the adapter's live panel and to
        // setCurrentItem, so all three agree on which page holds the live panel. Changing one
        // without the others would misplace the panel.
        int pagerPos = 20000;
        RoomSlideHelper.getInstance().init(mViewerViewModelImpl, pagerPos);
        roomVerticalPagerAdapter.setCurrentLivePanelView(pagerPos, livePanelView);
        roomVerticalPagerAdapter.setVerticalPageSelectedListener(mViewerPresentImpl);
        mViewerViewImpl.initVerticalPagerAdapter(roomVerticalPagerAdapter);

        verticalViewPager.setAdapter(roomVerticalPagerAdapter);
        verticalViewPager.setOnPageChangeListener(roomVerticalPagerAdapter);
        // Selects the start page only after the adapter and page listener are attached.
        verticalViewPager.setCurrentItem(pagerPos);
        ViewGroup.LayoutParams viewPagerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        verticalViewPager.setLayoutParams(viewPagerParams);

        ImageView closeView = new ImageView(getContext());
        closeView.setImageResource(R.mipmap.viewer_list_close);
        // The 8dp padding and 10dp margins are converted to pixels for the current screen density.
        int padding = DensityUtil.dip2px(getContext(), 8);
        closeView.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(getContext(), 10);
        closeParams.gravity = Gravity.RIGHT;
        closeParams.rightMargin = margin;
        closeParams.topMargin = margin;
        closeView.setLayoutParams(closeParams);
        closeView.setOnClickListener(v -> view.close());


        // Only the pager is added to liveRoot here; the close button is handed to ViewerViewImpl,
        // which decides where it is placed.
        binding.liveRoot.addView(verticalViewPager);
        mViewerViewImpl.setCloseView(closeView);


        // Swiping is enabled only when the model says the list can scroll. In that case the
        // previous and next anchors' avatars are preloaded for the offscreen pages.
        if (mViewerViewModelImpl.canListScroll()) {
            roomVerticalPagerAdapter.setScrollable(true);
            roomVerticalPagerAdapter.preloadOffscreenAnchorAvatar(mViewerViewModelImpl.getPreAnchorFaceUrl(), mViewerViewModelImpl.getNextAnchorFaceUrl());
        } else {
            roomVerticalPagerAdapter.setScrollable(false);
        }

        // Called last, after the pager, panel and listeners are wired.
        presenter.JoinRoom();
    }

    private ViewerModelImpl mViewerViewModelImpl;

    @Override
    protected BaseLiveModelImpl instanceModel(int roomId, int type) {
        // The first call creates the model; later calls reset it with the current fields. This
        // keeps the same instance that the adapter and RoomSlideHelper already hold.
        if (mViewerViewModelImpl == null) {
            mViewerViewModelImpl = new ViewerModelImpl(type, mRoomEntity, loadingBitmap, roomKey, mCopyList, mListPosition);
        } else {
            mViewerViewModelImpl.reset(type, mRoomEntity, loadingBitmap, roomKey, mCopyList, mListPosition);
        }
        return mViewerViewModelImpl;
    }

    private ViewerViewImpl mViewerViewImpl;

    @Override
    protected BaseLiveViewImpl instanceView(BaseView fragment) {
        // Created once and reused; the presenter below follows the same pattern.
        if (mViewerViewImpl == null) {
            mViewerViewImpl = new ViewerViewImpl(fragment, this);
        }
        return mViewerViewImpl;
    }

    private ViewerPresentImpl mViewerPresentImpl;

    @Override
    public BaseLivePresentImpl instancePresent() {
        if (mViewerPresentImpl == null) {
            mViewerPresentImpl = new ViewerPresentImpl();
        }
        return mViewerPresentImpl;
    }


    @Override
    public void onNewIntent(Bundle intent) {
        super.onNewIntent(intent);

        handleNewIntent(intent);
    }


    private void handleNewIntent(Bundle bundle) {

        // Takes the current room from the model, which may differ from the room the fragment
        // opened with, then compares it with the intent's ROOM_ENTITY and ROOM_LIST_CURRENT.
        mRoomEntity = mViewerViewModelImpl.getRoomEntity();
        ArrayList<RoomLiveEntity> preList = mRoomList;
        ArrayList<RoomLiveEntity> curList = bundle.getParcelableArrayList("ROOM_LIST_CURRENT");


        RoomLiveEntity preRoom = mRoomEntity;
        RoomLiveEntity curRoom = bundle.getParcelable("ROOM_ENTITY");

        // An intent without ROOM_ENTITY is ignored entirely.
        if(curRoom != null) {

            boolean hasExitRoom = mViewerPresentImpl.hasExitedRoom();

            if (preList == null) {

                // With no previous list, nothing happens only when the room id matches, the room
                // is still joined and no new list arrives. Any other case rebuilds fully from the
                // bundle.
                if (preRoom.getRoomId() == curRoom.getRoomId() && !hasExitRoom && curList == null) {
                    LogUtils.debug("devuser, onNewIntent -> 前列表为空，roomID还相同，什么都不做");
                } else {
                    LogUtils.debug("devuser, onNewIntent -> 前列表为空，roomID不相同或已退出或后列表不为空");

                    newIntentBefore();
                    newIntentAction(bundle);
                    mViewerViewImpl.roomListChange();
                    newIntentAfter(hasExitRoom);
                }
            } else {

                if (curList == null) {

                    // Previous list present, no new list, room already exited: rebuild fully and
                    // rejoin with the leave flag true.
                    if (hasExitRoom) {
                        LogUtils.debug("devuser, onNewIntent -> 前列表不为空，后列表为空，已经退出包房");

                        newIntentBefore();
                        newIntentAction(bundle);
                        mViewerViewImpl.roomListChange();
                        newIntentAfter(true);

                    } else {
                        // Still in the room and the room id differs: keep the existing list and
                        // append the new room to it. Only room, position and loading bitmap are
                        // read from the bundle, without calling initExtra.
                        if (preRoom.getRoomId() != curRoom.getRoomId()) {
                            LogUtils.debug("devuser, onNewIntent -> 前列表不为空，后列表为空，RoomId不同，动态增加原来的列表");

                            newIntentBefore();

                            mRoomEntity = curRoom;
                            mListPosition = bundle.getInt("ROOM_LIST_POSITION");
                            loadingBitmap = bundle.getParcelable("LOADING_BITMAP");
                            mViewerViewImpl.setOnLoadingBitmap(loadingBitmap);

                            RoomSlideHelper.getInstance().addRoom(curRoom);

                            // A list position of -1 sets the new-user hongbao flag; any other
                            // position clears it.
                            mViewerViewModelImpl.setNewUserHongbao(mListPosition == -1);

                            mViewerViewImpl.roomListChange();

                            newIntentAfter(false);

                        } else {
                            LogUtils.debug("devuser, onNewIntent -> 前列表不为空，后列表为空，未退出包房，RoomId相同，什么都不做");
                        }
                    }
                } else {
                    // Both lists present: always rebuild from the bundle, passing along whether
                    // the room was exited.
                    LogUtils.debug("devuser, onNewIntent -> 前后列表均不为空");
                    newIntentBefore();

                    newIntentAction(bundle);
                    mViewerViewImpl.roomListChange();
                    newIntentAfter(hasExitRoom);
                }
            }
        }
    }

    private void newIntentBefore(){

        // If the room is still joined, exit it with false and reset the view. The presenter's
        // per-intent state is reset in both cases.
        boolean leaveFragment = mViewerPresentImpl.hasExitedRoom();

        if(!leaveFragment) {
            mViewerPresentImpl.exitRoom(false);
            mViewerViewImpl.reset();
        }
        mViewerPresentImpl.resetOnNewIntent();
    }


    private void newIntentAction(Bundle bundle){
        FragmentIntent newIntent = getIntent();

        // Merges the new extras into the fragment's existing intent so that initExtra re-reads
        // every field from one source. setViewModePresent then applies the bundle.
        newIntent.putExtras(bundle);

        initExtra(newIntent);
        setViewModePresent(bundle);
    }


    private void newIntentAfter(boolean leaveFragment){


        LogUtils.debug("devuser, onNewIntent -> roomId -> " + roomId);


        ViewGroup container = mViewerViewImpl.getShowingContainer();
        // When the showing container has exactly three children, the one at index 2 is removed
        // before rejoining.
        if(container != null && container.getChildCount() == 3) {

            container.removeViewAt(2);
        }

        // The slide helper is told the list changed before joinRoom runs; leaveFragment reports
        // whether the room had been exited before this intent.
        RoomSlideHelper.getInstance().listChange();

        mViewerPresentImpl.joinRoom(leaveFragment);

        if (mViewerViewModelImpl.canListScroll()) {
            mViewerViewImpl.preloadOffscreenAnchorAvatar(mViewerViewModelImpl.getPreAnchorFaceUrl(), mViewerViewModelImpl.getNextAnchorFaceUrl());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exit and finish run only if the room is still joined, so a room already exited is not
        // exited again.
        if(!mViewerPresentImpl.hasExitedRoom()) {
            mViewerPresentImpl.exitRoom();
            mViewerPresentImpl.withFinish();
        }
    }
}
