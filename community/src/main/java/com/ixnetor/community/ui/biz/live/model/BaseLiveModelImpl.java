/*
 * Keeps the room state shared by the anchor and viewer sides: the live type, room id, optional
 * room entity, loading bitmap, first-recharge flag and the last join-room response. The join,
 * rejoin and online-viewer requests are built from the stored room id through HttpUtils and
 * returned unsubscribed as ObservableWrapper. The caller subscribes and, on success, passes the
 * response back through joinRoomSuccess, after which getJoinRoomResult returns it.
 */
package com.ixnetor.community.ui.biz.live.model;

import android.graphics.Bitmap;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespRoomAllViewer;
import com.ixnetor.community.helper.FirstRechargeVisibleStateListener;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;

/**
 * 主播和观众的基础设置 分开
 */
public abstract class BaseLiveModelImpl implements BaseLiveContract.BaseLiveModel {

    protected RespJoinRoom mRespJoinRoom;
    protected int mLiveType;
    protected int mRoomId;
    protected RoomLiveEntity mRoomEntity;

    public BaseLiveModelImpl(int mLiveType, int mRoomId, Bitmap loadingBitmap) {
        this.mLiveType = mLiveType;
        this.mRoomId = mRoomId;
        this.loadingBitmap = loadingBitmap;
    }

    /**
     * The room id is read from the entity, so mRoomEntity must not be null here.
     */
    public BaseLiveModelImpl(int mLiveType, RoomLiveEntity mRoomEntity, Bitmap loadingBitmap) {
        this.mLiveType = mLiveType;
        this.mRoomEntity = mRoomEntity;
        this.loadingBitmap = loadingBitmap;
        mRoomId = mRoomEntity.getRoomId();
    }

    private boolean hasFirstCharge = false; // 是否进入过首充页面 true 是，false 否
    private FirstRechargeVisibleStateListener listener = null;
    protected Bitmap loadingBitmap;

    @Override
    public void setFirstCharge(boolean firstCharge) {
        hasFirstCharge = firstCharge;
    }

    @Override
    public boolean getFirstCharge() {
        return hasFirstCharge;
    }

    @Override
    public RespJoinRoom getJoinRoomResult() {
        return mRespJoinRoom;
    }

    /**
     * Compares the current account's integer uid with the room id; the user is the anchor only
     * when they are equal.
     */
    @Override
    public boolean isAnchor() {
        return AccountInfoUtils.getIntUid() == mRoomId;
    }

    @Override
    public int getmLiveType() {
        return mLiveType;
    }

    @Override
    public int getRoomId() {
        return mRoomId;
    }

    public RoomLiveEntity getRoomEntity() {
        return mRoomEntity;
    }

    @Override
    public Bitmap getLoadingBitmap() {
        return loadingBitmap;
    }

    @Override
    public ObservableWrapper<RespJoinRoom> JoinRoom(String roomKey) {
        return HttpUtils.requestJoinRoom(mRoomId, roomKey);
    }

    /**
     * Stores the response for later getJoinRoomResult calls; until this runs, that getter returns
     * null.
     */
    @Override
    public void joinRoomSuccess(RespJoinRoom joinRoom) {
        mRespJoinRoom = joinRoom;
    }

    @Override
    public ObservableWrapper<RespRoomAllViewer> getAllOnlineViewer(int page) {
        return HttpUtils.requestRoomOnlineMember(mRoomId, page);
    }

    /**
     * Unlike JoinRoom, the reconnect request also sends the live type along with the room id and
     * key.
     */
    @Override
    public ObservableWrapper<RespJoinRoom> reJoinRoom(String roomKey) {
        return HttpUtils.requestReconnectRoom(mRoomId, mLiveType, roomKey);
    }

}
