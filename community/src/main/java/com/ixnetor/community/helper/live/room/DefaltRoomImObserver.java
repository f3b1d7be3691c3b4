/*
 * Provides an empty body for every RoomImObserver callback, so an observer can extend it and
 * override only the room events it cares about. Nothing happens for any event it does not
 * override.
 */
package com.ixnetor.community.helper.live.room;

import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.LiveStateChange;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushLike;
import com.ixnetor.community.entity.im.room.PushRecommendStateChange;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGag;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.helper.HandlerRoomBusiness;

/**
 * Every method here is left empty and returns nothing, so passing a plain instance to the room
 * business handler makes all room push events silently go nowhere.
 */
public class DefaltRoomImObserver implements HandlerRoomBusiness.RoomImObserver {
    @Override
    public void like(PushLike pushLike) {

    }

    /**
     * Like someOneEnterRoom, roomTips and shareSuccess, this callback also receives an observer
     * argument, which the empty body ignores.
     */
    @Override
    public void zuojiaEnter(HandlerRoomBusiness.RoomImObserver imObserver, PushZuojiaEnter pushZuojiaEnter) {

    }

    @Override
    public void kickYouOut(BaseRoomResponse pushSomeoneBeKickedOut) {

    }

    @Override
    public void endLive(EndLive mEndBoradCast) {

    }

    @Override
    public void someoneExitRoom(PushSomeOneExitRoom mAccounts) {

    }

    @Override
    public void recommendLiveStateChange(PushRecommendStateChange mEndBoradCast) {

    }

    @Override
    public void warningAnchor(BaseRoomResponse baseRoomResponse) {

    }

    @Override
    public void YouBeGag(PushSomeoneBeGag mPushSomeoneBeGag) {

    }

    @Override
    public void liveStateChange(LiveStateChange liveStateChange) {

    }

    @Override
    public void youCanceledBeManager(BaseRoomResponse pushSomeoneBeCanceledBeManager) {

    }

    @Override
    public void youBeAManager(BaseRoomResponse pushSomeoneBeAManager) {

    }

    @Override
    public void viewerSendGift(PushSendGift mData) {

    }

    @Override
    public void giftChange(PushGiftChange pushGiftChange) {

    }

    @Override
    public void someOneEnterRoom(HandlerRoomBusiness.RoomImObserver imObserver, PushSomeoneEnterRoom mPushSomeoneEnterRoom) {

    }

    @Override
    public void roomMessage(TextRoomMessage msg) {

    }

    @Override
    public void systemDanmuku(TextRoomMessage msg) {

    }

    @Override
    public void roomTips(HandlerRoomBusiness.RoomImObserver imObserver, TipsMsg mTipsMessageBean) {

    }

    @Override
    public void shareSuccess(HandlerRoomBusiness.RoomImObserver imObserver, TipsMsg mTipsMessageBean) {

    }

    @Override
    public void heatChange(HeatRank heatRank) {

    }

    /**
     * The room key passed on re-entry is not used here.
     */
    @Override
    public void reEnterRoom(String roomKey) {

    }

    @Override
    public void hongbaoAvailable(PushHongbaoAvailable pushHongBaoGetOneBean) {

    }

    /**
     * No parameters; an override must do all of the offline handling itself.
     */
    @Override
    public void forceToOffline() {

    }
}
