/*
 * Declares the callbacks used to report a call's events: channel join and leave, remote users
 * joining or going offline, video decoding and toggling, the ways a call can be refused or ended,
 * and balance or charge events.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.ixnetor.community.entity.net.RespCallConsumeBean;

public interface CallConnectListener {
	
	void onJoinChannelSuccess(String channel, int uid, int elapsed);
	
	void onUserJoined(int uid, int elapsed);
	
	void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);
	
	void onUserOffline(int uid, int reason);
	
	void onLeaveChannel();
	
	void joinChannelFail();
	
	void toBeCancle(int uid);
	
	void toBeReject(int uid);
	
	void overTimeToPay(int uid);
	
	void targetHangUpCallByInnormal(int uid);
	
	void targetHangUPCall(int uid);
	
	void toBeCalling(int uid);
	
	void toCameraUsing(int uid);
	
	void toCameraUsing_otherCall(int uid);
	
	void livingToCancleCall(int uid);
	
	void onUserEnableVideo(int uid,boolean isEnable);
	
	void videoChangeToVoice();
	
	void voiceChangeToVideo();
	
    void CountDownDiamondNotEnough();
	
	/**
	 * Passes the charge response together with the call's video type.
	 */
	void requestCallConsume(RespCallConsumeBean bean,int videoType);
}
