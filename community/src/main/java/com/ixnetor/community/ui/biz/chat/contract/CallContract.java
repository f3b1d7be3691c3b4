/*
 * Declares the contract for calls. The View takes callbacks for channel events, hang-up, cancel
 * and reject states, gift and profile cards, diamond payment outcomes, and voice/video switches.
 * The Model sends four requests, and each result comes back as an ObservableWrapper of a response
 * bean. The abstract Presenter binds the two through BasePresenter's type parameters, so a
 * concrete presenter must use this Model and this View together.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.Privilege;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.entity.net.RespAnswerCallBean;
import com.ixnetor.community.entity.net.RespEndCallBean;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;

public interface CallContract {

    interface View extends BaseView {

        void onJoinChannelSuccess(String channel, int uid, int elapsed);

        void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

        void onUserJoined(int uid, int elapsed);

        void onUserOffline(int uid, int reason);

        void onLeaveChannel();

        void onUserEnableVideo(int uid, boolean enabled);

        void onReceiveNotifyMsg(String msg);

        String getPreid();

        void targetHangUPCall(int param);

        void showGiftBar(GiftBean giftInfo, boolean isC2c, int giftCount, Privilege privilege);

        void targetHangUpCallByInnormal(int param);

        void joinChannelFail();

        void enoughDiamondToPay();

        void notEnoughDiamondToPay();

        void toCameraUsing(int callType);

        void CountDownDiamondNotEnough();

        void overTimeToPay(int costDiamondCount);

        void toCameraUsing_otherCall(int callType);

        void showRoomUserInformationCard(RespRoomUserInfo userInfo, boolean isSelfRoom, int screenX, int screenY,
                boolean isFocused, boolean show);

        void toBeCalling(int callType);

        void toBeCancle(int callType);

        void livingToCancleCall(int callType);

        void toBeReject(int callType);

        void allowAnswerCall();

        void voiceChangeToVideo();

        void videoChangeToVoice();

        void careSuc();

        void showDiamondNotEnough();
    }

    interface Model extends BaseModel {

        ObservableWrapper<BaseBean> careAbout(int receiverId);

        /**
         * reportCallNotice and answerCall both take the same callJoinCode string, so code that
         * holds that code can send either request.
         */
        ObservableWrapper<BaseBean> reportCallNotice(String callJoinCode);

        ObservableWrapper<RespAnswerCallBean> answerCall(String callJoinCode);

        /**
         * This is the only model request with several arguments: two longs, the reason and
         * callType ints, and a String time. It returns a RespEndCallBean rather than a plain
         * BaseBean.
         */
        ObservableWrapper<RespEndCallBean> endCall(long callId, long incomePer, int reason, int callType, String time);
    }

    /**
     * This class is empty and only fixes BasePresenter's type parameters to this Model and View.
     * All presenter behavior belongs in a concrete subclass.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
