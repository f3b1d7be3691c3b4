/*
 * Extends the shared room model with the stream key and the swipeable list of rooms the viewer
 * came from. It resolves the face pictures of the neighbouring rooms, wrapping around at both
 * ends. reset rebinds the same instance to another room and clears the previous join result.
 */
package com.ixnetor.community.ui.biz.live.model;

import android.graphics.Bitmap;

import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class ViewerModelImpl extends ViewerContract.ViewerModel {
    private String roomKey; // vdoid 串流 id

    private List<RoomLiveEntity> mRoomList; // 整个直播间列表，用户滚动列表查询和数据填充
    private int mListPosition; // 起始直播的item 在列表中的位置，该位置是当次新建到当前销毁周期内不变，滚动列表会根据逻辑更新，

    private boolean mIsNewUserHongbao;

    public ViewerModelImpl(int mLiveType, RoomLiveEntity mRoomEntity, Bitmap loadingBitmap, String roomKey, List<RoomLiveEntity> mRoomList, int mListPosition) {
        super(mLiveType, mRoomEntity, loadingBitmap);
        this.roomKey = roomKey;
        this.mRoomList = mRoomList;
        this.mListPosition = mListPosition;
        // The new-user hongbao flag starts true only when the list position is -1; reset applies
        // the same rule.
        mIsNewUserHongbao = this.mListPosition == -1;
    }

    @Override
    public String getRoomKey() {
        return roomKey;
    }

    @Override
    public List<RoomLiveEntity> getRoomList() {
        return mRoomList;
    }

    /**
     * Wraps past the end: with three rooms and position 2, next becomes 0. Returns null when the
     * list cannot scroll.
     */
    @Override
    public String getNextAnchorFaceUrl() {
        if (!canListScroll()) {
            return null;
        }
        int next = mListPosition + 1;
        if (next == mRoomList.size()) {
            next = 0;
        }
        return UiTool.getSrcPic(mRoomList.get(next).getFace());
    }

    /**
     * Wraps before the start: with three rooms and position 0, pre becomes 2.
     */
    @Override
    public String getPreAnchorFaceUrl() {
        if (!canListScroll()) {
            return null;
        }
        int pre = mListPosition - 1;
        if (pre == -1) {
            pre = mRoomList.size() - 1;
        }
        return UiTool.getSrcPic(mRoomList.get(pre).getFace());
    }

    /**
     * Scrolling needs at least two rooms; a null, empty or single-room list returns false.
     */
    @Override
    public boolean canListScroll() {
        return null != mRoomList && !mRoomList.isEmpty() && mRoomList.size() != 1;
    }

    @Override
    public int getLivePositionInList() {
        return mListPosition;
    }

    /**
     * Also recomputes mRoomId from the new entity, which must be non-null, and nulls mRespJoinRoom
     * so the previous room's join result is not reused.
     */
    @Override
    public void reset(int mLiveType, RoomLiveEntity mRoomEntity, Bitmap loadingBitmap, String roomKey, List<RoomLiveEntity> mRoomList, int mListPosition) {
        this.mLiveType = mLiveType;
        this.mRoomEntity = mRoomEntity;
        this.loadingBitmap = loadingBitmap;
        this.roomKey = roomKey;
        this.mRoomList = mRoomList;
        this.mListPosition = mListPosition;
        this.mRoomId = mRoomEntity.getRoomId();
        mRespJoinRoom = null;
        mIsNewUserHongbao = this.mListPosition == -1;
    }

    public void setNewUserHongbao(boolean newUserHongbao) {
        mIsNewUserHongbao = newUserHongbao;
    }

    @Override
    public boolean isNewUserHongbao() {
        return mIsNewUserHongbao;
    }
}
