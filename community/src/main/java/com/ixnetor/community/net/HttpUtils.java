/*
 * Builds the app's HTTP API requests as static helpers, one method per server endpoint, each
 * returning an ObservableWrapper typed by the response class it names. Every method starts from a
 * parameter set made by the NetParamHelper singleton: getBasicNetParam with an endpoint path, or
 * getDownloadNetParam for the one raw download. It then adds the request's own fields and hands
 * the set to YzNetUtils, through submitRequest for plain calls, uploadFile for multipart uploads
 * wrapped in RxProgressSubscriber.Progress, or downLoadFile. Some methods take values from shared
 * app state instead of arguments: the current uid, city code, app version, network type, the
 * application context, or CallHelper's preId.
 */
package com.ixnetor.community.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.NetParamHelper;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.biz_rank_list.entity.FamilyRankListBean;
import com.ixnetor.community.biz_rank_list.entity.HeatRankListBean;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.biz_rank_list.entity.RankListRegionEntity;
import com.ixnetor.community.biz_rank_list.entity.RankListShareBean;
import com.ixnetor.community.entity.biz.ExchangeGemstonePriceEntity;
import com.ixnetor.community.entity.biz.ForgetPwdRequest;
import com.ixnetor.community.entity.biz.HotSearchListBean;
import com.ixnetor.community.entity.biz.InfoChangedBean;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.entity.biz.RespSendText;
import com.ixnetor.community.entity.biz.RespStreamingStarted;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.biz.WithdrawFireflyEntity;
import com.ixnetor.community.entity.dew.DewEntity;
import com.ixnetor.community.entity.dew.DewExchangeEntity;
import com.ixnetor.community.entity.hotdata.RespGiftList;
import com.ixnetor.community.entity.hotdata.RespGiftResourceList;
import com.ixnetor.community.entity.hotdata.RespWinningConfResourceList;
import com.ixnetor.community.entity.im.TransferBean;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;
import com.ixnetor.community.entity.im.msgpush.SingleLiveCallRecordBean;
import com.ixnetor.community.entity.net.AdvertisePicEntity;
import com.ixnetor.community.entity.net.AgentInfoBean;
import com.ixnetor.community.entity.net.AnchorRecommendBean;
import com.ixnetor.community.entity.net.AvailableServerBean;
import com.ixnetor.community.entity.net.CheckPreOrderBean;
import com.ixnetor.community.entity.net.DriverRegisterBean;
import com.ixnetor.community.entity.net.DynamicChangeIconBean;
import com.ixnetor.community.entity.net.EditInfoBean;
import com.ixnetor.community.entity.net.ExchangeGemstoneEntity;
import com.ixnetor.community.entity.net.FamilyDetailEntity;
import com.ixnetor.community.entity.net.GuardDataListEntity;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.entity.net.HotFixBean;
import com.ixnetor.community.entity.net.ImIpAndPort;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.entity.net.OtherZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.RespAnchorSingleLiveCommentDetails;
import com.ixnetor.community.entity.net.RespAnswerCallBean;
import com.ixnetor.community.entity.net.RespCallConsumeBean;
import com.ixnetor.community.entity.net.RespCancelDefriend;
import com.ixnetor.community.entity.net.RespChangeSet;
import com.ixnetor.community.entity.net.RespEndCallBean;
import com.ixnetor.community.entity.net.RespFriend;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.entity.net.RespGetActiveHongbao;
import com.ixnetor.community.entity.net.RespGetHongbaoDetail;
import com.ixnetor.community.entity.net.RespGettingRedPacket;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.RespMotoringList;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.RespPreOrderBean;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.RespRegister;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.entity.net.RespRoomActivities;
import com.ixnetor.community.entity.net.RespRoomHongbaoDetail;
import com.ixnetor.community.entity.net.RespSet;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.entity.net.RespSingleLiveCommentRecordBean;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.entity.net.RespSwitchZuojia;
import com.ixnetor.community.entity.net.RespSyncContact;
import com.ixnetor.community.entity.net.RespSyncOthers;
import com.ixnetor.community.entity.net.RespThirdLoginV2;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.entity.net.RoomFamilyMemberEntity;
import com.ixnetor.community.entity.net.SyncCommonInfoEntity;
import com.ixnetor.community.entity.net.TaskAwardBean;
import com.ixnetor.community.entity.net.TaskListBean;
import com.ixnetor.community.entity.net.ThirdAccountBindBean;
import com.ixnetor.community.entity.net.TopOneBean;
import com.ixnetor.community.entity.net.UploadImgEntity;
import com.ixnetor.community.entity.net.UserLocationBean;
import com.ixnetor.community.entity.net.VerifyBean;
import com.ixnetor.community.entity.net.VerifyMobileBindBean;
import com.ixnetor.community.entity.net.VerifyMobileCodeBean;
import com.ixnetor.community.entity.net.VersionUpdateRequest;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;
import com.ixnetor.community.entity.net.ZoneGiftListEntity;
import com.ixnetor.community.entity.net.ZoneHonorNameEntity;
import com.ixnetor.community.entity.net.ZoneUpLoadPicEntity;
import com.ixnetor.community.entity.net.pay.FirstChargeBean;
import com.ixnetor.community.entity.net.pay.FirstChargeOrder;
import com.ixnetor.community.entity.net.pay.RechargeOrderQueryRequest;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.entity.net.room.RespHongbaoConfig;
import com.ixnetor.community.entity.net.room.RespHongbaoDetailList;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespLeaveRoom;
import com.ixnetor.community.entity.net.room.RespLiveManager;
import com.ixnetor.community.entity.net.room.RespRedPacket;
import com.ixnetor.community.entity.net.room.RespRoomAllViewer;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.entity.net.room.RespSendDiamondHongbao;
import com.ixnetor.community.entity.net.room.RespSendGift;
import com.ixnetor.community.entity.net.room.RespSendLike;
import com.ixnetor.community.entity.net.startlive_userverify.RespAliLogin;
import com.ixnetor.community.entity.net.startlive_userverify.RespApproveTypeBean;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.entity.net.startlive_userverify.RespLiveConfig;
import com.ixnetor.community.entity.net.startlive_userverify.RespZhimaVerify;
import com.ixnetor.community.entity.net.startlive_userverify.RespZhimaVerifyResult;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.entity.vip.CancelMonthBean;
import com.ixnetor.community.entity.vip.VipInfoEntity;
import com.ixnetor.community.entity.vip.VipPriceEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 网络请求工具类
 */
public class HttpUtils {

    /**
     * Builds the /stat/log device record. The uid comes from the current account and is put only
     * when non-empty, so a session without a uid still sends the record, just without that key.
     * Version, network name, OS version and resolution are always put. The context is used only
     * for the network and screen lookups. This method uses put rather than the add that most
     * methods here use.
     */
    public static ObservableWrapper<BaseBean> requestNormalLog(Context mContext) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/stat/log");
        String uid = AccountInfoUtils.getCurrentUid();
        // StringUtils.isNotEmpty covers the empty case here. A blank uid leaves the key out
        // entirely rather than sending an empty value.
        if (StringUtils.isNotEmpty(uid)) {
            params.put("uid", uid);
        }
        params.put("version", AccountInfoUtils.getAppversion());
        // The network type is turned into text with transNetWorkToString. requestCreateLive sends
        // the raw value from getNetWorkType with no conversion.
        params.put("net", SystemTool.transNetWorkToString(SystemTool.getNetWorkType(mContext)));
        params.put("osversion", SystemTool.getSystemVersion());
        // The resolution is the screen width, an asterisk, then the height, all joined as one
        // string. A 1080 by 1920 screen is sent as "1080*1920".
        params.put("resolution", ScreenUtils.getScreenWidth(mContext) + "*" + ScreenUtils.getScreenHeight(mContext));
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * Sends the caller's md5 value under the key md5 to /setting/updatespecialresource.html. The
     * reply is mapped into RespGiftResourceList; no other field is added.
     */
    public static ObservableWrapper<RespGiftResourceList> requestResource(String md5) {

        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/updatespecialresource.html");
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params, RespGiftResourceList.class);
    }

    /**
     * Same shape as requestResource, but the path is the HttpUrls.URL_THEME_RESOURCE_LIST constant
     * rather than a literal. Editing that constant moves this request, and any other code that
     * uses it.
     */
    public static ObservableWrapper<RespWinningConfResourceList> requestThemeResourceList(String md5) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, HttpUrls.URL_THEME_RESOURCE_LIST);
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params, RespWinningConfResourceList.class);
    }

    /**
     * The sdk argument is sent under the key sdktype, not sdk. The bitrate settings come back as
     * RespLiveConfig.
     */
    public static ObservableWrapper<RespLiveConfig> requestGetLiveConfig(String sdk) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/getbitrateconfig.html");
        params.add("sdktype", sdk);
        return YzNetUtils.submitRequest(params, RespLiveConfig.class);
    }

    /**
     * 获取直播礼物列表
     */
    public static ObservableWrapper<RespGiftList> requestLiveGiftList(String md5, String categorymd5) {
        // Both md5 and categorymd5 are sent. requestSendGift later sends the same two keys with
        // each gift, so the values a caller holds for this list also appear there.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/updatelivegift.html");
        params.add("md5", md5);
        params.add("categorymd5", categorymd5);
        return YzNetUtils.submitRequest(params, RespGiftList.class);
    }

    /**
     * 获取单聊礼物列表
     * @param md5
     * @return
     */
    public static ObservableWrapper<RespGiftList> requestSingleChatGiftList(String md5){
        // Differs from requestLiveGiftList only in its path and in sending no categorymd5. All of
        // these gift-list calls parse into the same RespGiftList class.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/updatechatgift.html");
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params, RespGiftList.class);
    }

    /**
     * 获取单聊播放接口的礼物数据
     * @return
     */
    public static ObservableWrapper<RespGiftList> requestSingleLiveGiftList(String md5){
        // Third gift-list path with the same single md5 field. The response type is shared with
        // the two list methods above.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/updatechatwithgift.html");
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params, RespGiftList.class);
    }

    /**
     * Sends the PayPal payment id under payid and the cid value beside it. Only the base BaseBean
     * result is parsed.
     */
    public static ObservableWrapper<BaseBean> verifyPayPalPayment(String payId, String cid) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/payorder/paypal/verify.html");
        params.add("payid", payId);
        params.add("cid", cid);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * Sends nothing beyond the base parameters for /setting/button.html and parses the reply as
     * DynamicChangeIconBean.
     */
    public static ObservableWrapper<DynamicChangeIconBean> getChangeIcon() {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/button.html");
        return YzNetUtils.submitRequest(params, DynamicChangeIconBean.class);
    }

    /**
     * The int room id is turned into text by concatenating with an empty string before add, so
     * room 42 goes out as "42".
     */
    public static ObservableWrapper<BaseBean> statRoomShareData(int roomid) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/data/share.html");
        params.add("roomid", roomid + "");
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * Forwards the purchase record: orderID as orderid, signature as signature, and the whole
     * purchase JSON text under purchase. The caller must pass that JSON already serialized as a
     * String.
     */
    public static ObservableWrapper<BaseBean> googlePayAuthen(String orderID, String signature, String purchaseJson) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/payorder/google/notify.html");
        params.add("orderid", orderID);
        params.add("signature", signature);
        params.add("purchase", purchaseJson);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * The mid argument goes out unchanged. RespSwitchZuojia carries the server's answer to the
     * switch.
     */
    public static ObservableWrapper<RespSwitchZuojia> requestSwitchZuojia(String mid) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/changevehicle.html");
        params.add("mid", mid);
        return YzNetUtils.submitRequest(params, RespSwitchZuojia.class);
    }

    /**
     * 推送到达、点击统计
     */
    public static ObservableWrapper<BaseBean> getPushReachClickStatics(String pushid, int type) {
        // The int type is passed straight to add; the push id is the string pushid.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/data/push.html");
        params.add("pushid", pushid);
        params.add("type", type);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 第三方验证查询
     */
    public static ObservableWrapper<RespZhimaVerifyResult> requestZhimaVerifyStateCheck(String buzzId, String idNumber, String name, String phoneNumber) {
        // Argument names and keys differ: idNumber goes out as id and phoneNumber as phone, while
        // buzzId and name keep their own names. Callers comparing with requestZhimaVerifyUrl will
        // find the same id, name and phone keys there.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/third/ali/auth/checkAuth.html");
        params.add("buzzId", buzzId);
        params.add("id", idNumber);
        params.add("name", name);
        params.add("phone", phoneNumber);
        return YzNetUtils.submitRequest(params, RespZhimaVerifyResult.class);
    }


    /**
     * 创建房间
     *
     * @param introduce 直播间简介
     * @param liveWay   直播方式
     * @return
     */
    public static ObservableWrapper<RespCreateRoom> requestCreateLive(String introduce, int liveWay) {

        // City code and network type are not arguments. They are read from AccountInfoUtils and
        // from the application-wide YzApplication.context when the request is built, so they
        // reflect whatever state those hold at that moment.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/createnew.html");
        //添加城市代码
        params.add("cityCode", AccountInfoUtils.getCurrentCityCode());
        //添加网络类型
        params.add("network", SystemTool.getNetWorkType(YzApplication.context));
        //添加直播间简介
        params.add("introduce", introduce);
        //添加直播方式
        params.add("liveWay", liveWay);
        return YzNetUtils.submitRequest(params, RespCreateRoom.class);
    }

    /**
     * 直播认证获取手机验证码
     */
    public static ObservableWrapper<BaseBean> requestLiveApprovePhoneVerificationCode(String phoneNumber) {
        // Only the phone number is added, under the key phone.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/obtainauthcode.html");
        params.add("phone", phoneNumber);

        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 红包详情
     */
    public static ObservableWrapper<RespRoomHongbaoDetail> requestActiveHongbaoDetail(int roomId, int bagid) {
        // The key here is roomId with a capital I, while requestHongbaoList and most room calls
        // use roomid. The server path decides which spelling is read, so keep each one as it is.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/gift/redbagdetail.html");
        params.add("roomId", roomId);
        params.add("bagid", bagid);
        return YzNetUtils.submitRequest(params, RespRoomHongbaoDetail.class);
    }

    /**
     * 红包列表
     */
    public static ObservableWrapper<RespHongbaoList> requestHongbaoList(int roomId) {
        // Sends the int room id under the lowercase key roomid. The reply is parsed into
        // RespHongbaoList.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/redPacket/getList.html");
        params.add("roomid", roomId);
        return YzNetUtils.submitRequest(params, RespHongbaoList.class);
    }

    /**
     * 单聊通话记录;
     */
    public static ObservableWrapper<SingleLiveCallRecordBean> requestSingleLiveCallRecord(int page) {
        // The page number is passed as an int. The parameter variable is named netParams here, but
        // it is built the same way as params everywhere else.
        YzNetParams netParams = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/getcallrecord.html");
        netParams.add("page", page);
        return YzNetUtils.submitRequest(netParams, SingleLiveCallRecordBean.class);
    }

    /**
     * 直播认证提交 绑定信息
     */
    public static ObservableWrapper<BaseBean> requestSubmitLiveApproveVerifyInfo(String realname, String idcard, String phoneNumber, String yzauthcode) {
        // Sends four fields. phoneNumber goes out under phone; realname, idcard and yzauthcode
        // keep their own names.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/checksubinfo.html");
        params.add("realname", realname);
        params.add("idcard", idcard);
        params.add("phone", phoneNumber);
        params.add("yzauthcode", yzauthcode);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 支付宝登录签名参数获取
     */
    public static ObservableWrapper<RespAliLogin> requestAliLoginSign() {
        // Adds no fields of its own. The reply is parsed as RespAliLogin.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/third/ali/bind/param.html");

        // Uses the five-argument submitRequest overload with 1, true, false, false, unlike the
        // two-argument form most methods use. requestPay and firstRechargeOrderApply pass the same
        // values.
        return YzNetUtils.submitRequest(1, true, false, false, params, RespAliLogin.class);
    }

    /**
     * 支付宝登录状态提交
     */
    public static ObservableWrapper<BaseBean> requestAliLoginState(String authcode, String name, String phone, String id) {
        // authcode, name, phone and id are added in that order. A blank line before the submit
        // adds nothing.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/third/ali/bind/result.html");
        params.add("authcode", authcode);
        params.add("name", name);
        params.add("phone", phone);
        params.add("id", id);


        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 真人认证照片上传
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestUpLoadRealNameApprovePhoto(String[] filePaths, String phone, String realName, String idnumber) {
        // The three text fields go out beside the files, with realName under realname and idnumber
        // under idnumber.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/rnanew.html");
        params.add("phone", phone);
        params.add("realname", realName);
        params.add("idnumber", idnumber);

        // filePaths is passed with the fixed field-name array idone, idtwo, idthree. The two
        // arrays are passed side by side, so callers should supply the photo paths in that order.
        return YzNetUtils.uploadFile(params, filePaths, new String[]{"idone", "idtwo", "idthree"}, BaseBean.class);
    }

    /**
     * 芝麻认证链接
     */
    public static ObservableWrapper<RespZhimaVerify> requestZhimaVerifyUrl(String returnUrl, String name, String phone, String id) {
        // The fields are added as id, name, phone, returnUrl, which is not the argument order. The
        // reply is RespZhimaVerify.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/third/ali/auth/getAuthUrl.html");
        params.add("id", id);
        params.add("name", name);
        params.add("phone", phone);
        params.add("returnUrl", returnUrl);
        return YzNetUtils.submitRequest(params, RespZhimaVerify.class);
    }

    public static ObservableWrapper<RankListShareBean> getShareRankList(String roomId, int page) {
        // The room id is taken as a String here, while most room calls take an int. The page
        // number follows under page.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/share.html");
        params.add("roomid", roomId);
        params.add("page", page);
        return YzNetUtils.submitRequest(params, RankListShareBean.class);
    }

    public static ObservableWrapper<RespApproveTypeBean> requestThirdApproveType() {
        // The city code is read from AccountInfoUtils and sent under the lowercase key citycode.
        // requestCreateLive sends the same value as cityCode.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/checkthirdauth.html");
        params.add("citycode", AccountInfoUtils.getCurrentCityCode());
        return YzNetUtils.submitRequest(params, RespApproveTypeBean.class);
    }

    /**
     * 断网重连加入房间
     *
     * @params roomid 房间号，livingType 直播主题类型
     */
    public static ObservableWrapper<RespJoinRoom> requestReconnectRoom(int roomid, int livingType, String vdoid) {
        // Same three fields as requestExitRoom, but on /live/reconnect.html. The reply uses the
        // RespJoinRoom class that requestJoinRoom also returns, so callers can handle both paths
        // the same way.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/live/reconnect.html");
        params.add("roomid", roomid);
        params.add("livingType", livingType);
        params.add("vdoid", vdoid);
        return YzNetUtils.submitRequest(params, RespJoinRoom.class);
    }

    /**
     * 加入房间请求
     *
     * @params roomid 房间号，vdoid 视频id
     */
    public static ObservableWrapper<RespJoinRoom> requestJoinRoom(int roomid, String vdoid) {
        // Unlike reconnect and exit, no livingType is sent; only the room and the vdoid string go
        // out.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/live/enterRoom.html");
        params.add("roomid", roomid);
        params.add("vdoid", vdoid);
        return YzNetUtils.submitRequest(params, RespJoinRoom.class);
    }

    /**
     * 退出房间请求
     *
     * @params roomid 房间号，livingType 直播主题类型 vdoid 视频id
     */
    public static ObservableWrapper<RespLeaveRoom> requestExitRoom(int roomid, int livingType, String vdoid) {
        // Sends roomid, livingType and vdoid to /live/exitRoom.html. The reply is RespLeaveRoom
        // rather than the join response.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/live/exitRoom.html");
        params.add("roomid", roomid);
        params.add("livingType", livingType);
        params.add("vdoid", vdoid);
        return YzNetUtils.submitRequest(params, RespLeaveRoom.class);
    }

    /**
     * 房间在线用户拉取
     *
     * @params roomid 房间号，count 拉取数量
     */
    public static ObservableWrapper<RespRoomAllViewer> requestRoomOnlineMember(int roomid, int count) {
        // count is passed as an int and limits how many online users the server is asked for.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/live/getRoomOnlineUser.html");
        params.add("roomid", roomid);
        params.add("count", count);
        return YzNetUtils.submitRequest(params, RespRoomAllViewer.class);
    }

    /**
     * 房间用户杂项信息拉取
     *
     * @params fid 用户id，roomID房间号
     */
    public static ObservableWrapper<RespRoomUserInfo> getRoomUserInfo(long roomID, long fid) {
        // The parameters are declared as roomID then fid, both long, but fid is added first.
        // Callers must keep the argument order (room, user) despite the order of the keys.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/user.html");
        params.add("fid", fid);
        params.add("roomid", roomID);
        return YzNetUtils.submitRequest(params, RespRoomUserInfo.class);
    }

    /**
     * 取消房管
     */
    public static ObservableWrapper<BaseBean> requestCancalManager(int roomid, List<Integer> toUid) {
        // Joins the uid list into one comma-separated string with no trailing comma. The separator
        // is added only when i is below size - 1. For [5, 9] the result is "5,9"; for [5] it is
        // "5"; an empty list gives "". A null list throws NullPointerException at size().
        StringBuilder uids = new StringBuilder();
        for (int i = 0; i < toUid.size(); i++) {
            uids.append(toUid.get(i));
            if (i < toUid.size() - 1) {
                uids.append(",");
            }
        }
        // toType marks how many users are in the request: it is 1 when the list holds two or more
        // uids and 0 otherwise. So [5, 9] gives 1, while [5] or an empty list gives 0.
        int toType = 0;
        if (toUid.size() > 1) {
            toType = 1;
        }
        // The parameter set is created only after the join. roomid, toType and the joined string
        // are then added.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/live/cancelControl.html");
        params.add("roomid", roomid);
        params.add("toType", toType);
        params.add("toUid", uids.toString());
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 房管列表
     *
     * @params roomId 房间号
     */
    public static ObservableWrapper<RespLiveManager> requestRoomManagerList(int roomId) {
        // Sends the room id under roomId with a capital I. The reply is RespLiveManager.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/getLiveControl.html");
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(params, RespLiveManager.class);
    }

    /**
     * 设置房管
     *
     * @params roomid 房间ID，toUid成为房管用户id
     */
    public static ObservableWrapper<BaseBean> requestSetRoomManager(int roomid, int toUid) {
        // A single target uid goes out as toUid, in contrast to the comma list built by
        // requestCancalManager.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/live/inviteControl.html");
        params.add("roomid", roomid);
        params.add("toUid", toUid);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * Same roomid and toUid pair as requestSetRoomManager and requestGag, sent to
     * /live/kickUser.html. Only the base result is parsed.
     */
    public static ObservableWrapper<BaseBean> requestKitUser(int roomid, int toUid) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/live/kickUser.html");
        params.add("roomid", roomid);
        params.add("toUid", toUid);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 弹幕，小喇叭发送
     */
    public static ObservableWrapper<RespSendText> requestSendMsg(int roomid, int danmu, String message, long id) {
        // danmu and message are always sent. chatid is added only when id is not -1.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/live/sendSpeak.html");
        params.add("roomid", roomid);
        params.add("danmu", danmu);
        params.add("message", message);
        // -1 is the value callers pass to leave chatid out. Any other value, including 0, is sent
        // as is.
        if (id != -1) {
            params.add("chatid", id);
        }
        return YzNetUtils.submitRequest(params, RespSendText.class);
    }

    /**
     * 禁言
     */
    public static ObservableWrapper<BaseBean> requestGag(int roomid, int toUid) {
        // roomid and toUid go to /live/forbidSpeak.html. The reply is the base BaseBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/live/forbidSpeak.html");
        params.add("roomid", roomid);
        params.add("toUid", toUid);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 切换直播间暂停状态
     */
    public static ObservableWrapper<BaseBean> requestChangLiveState(int roomid, int state) {
        // The int state is passed as given. The caller decides which state value to send.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/live/changeLiveState.html");
        params.add("roomid", roomid);
        params.add("state", state);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 单聊拨打电话
     *
     * @param category 连线类型
     */
    public static ObservableWrapper<RespCallConsumeBean> requestCallConsume(long uid, long toUid, int category) {
        // uid is sent as fromUid. The third value is the call category.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/callConsume.html");
        params.add("fromUid", uid);
        params.add("toUid", toUid);
        params.add("category", category);
        // preId is not an argument. It is read from the CallHelper singleton at build time, so it
        // carries whatever pre-order id that helper holds. endCall, answerCall and query_ordrder
        // instead take the id from their caller.
        params.add("preId", CallHelper.getInstance().getPreId());
        return YzNetUtils.submitRequest(params, RespCallConsumeBean.class);
    }

    /**
     * 主动发起抢红包请求
     */
    public static ObservableWrapper<RespGetActiveHongbao> requestActiveHongbao(int roomId, int bagid) {
        // Uses the same roomId and bagid keys as requestActiveHongbaoDetail. Only the path and the
        // RespGetActiveHongbao reply differ.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/gift/redbag.html");
        params.add("roomId", roomId);
        params.add("bagid", bagid);
        return YzNetUtils.submitRequest(params, RespGetActiveHongbao.class);
    }

    /**
     * 直播推流成功通知接口
     */
    public static ObservableWrapper<RespStreamingStarted> requestLiveSuccess(int roomId, int livingType, String roomKey, int liveWay) {
        // The roomKey argument is sent under vdoid, the key the join and exit calls use for the
        // video id. liveWay follows.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/live/liveStarted.html");
        params.add("roomid", roomId);
        params.add("livingType", livingType);
        params.add("vdoid", roomKey);
        params.add("liveWay", liveWay);
        return YzNetUtils.submitRequest(params, RespStreamingStarted.class);
    }

    /**
     * 家族列表
     */
    public static ObservableWrapper<RoomFamilyMemberEntity> getFamilyList(int roomid) {
        // Lowercase roomid, sent to /family/list.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/family/list.html");
        params.add("roomid", roomid);
        return YzNetUtils.submitRequest(params, RoomFamilyMemberEntity.class);
    }

    /**
     * 送礼接口
     */
    public static ObservableWrapper<RespSendGift> requestSendGift(long fid, int gift, int num, String msg, int atBar, int exchange, int livingType, String md5, String categorymd5) {
        // Every value is turned into a String before put, by concatenating with "". The atBar
        // argument is sent under the key atRoom. md5 and categorymd5 are the same two keys
        // requestLiveGiftList sends.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/gift/send.html");
        params.put("fid", fid + "");
        params.put("num", num + "");
        params.put("gift", gift + "");
        params.put("msg", msg);
        // The argument name and the key differ here: atBar becomes atRoom in the request.
        params.put("atRoom", atBar + "");
        params.put("exchange", exchange + "");
        params.put("livingType", livingType + "");
        params.put("md5", md5);
        params.put("categorymd5", categorymd5);
        return YzNetUtils.submitRequest(params, RespSendGift.class);
    }

    /**
     * 发送私信礼物接口
     * /gift/sendIm.html
     *
     * @param toUid 目标用户uid，
     * @param md5   礼物资源文件md5
     * @param gid   礼物id
     * @return
     */
    public static ObservableWrapper<RespSendGift> requestSendGift_IM(long toUid, int gid, String md5) {
        // Sends only target, gift id and md5. The reply is RespSendGift, the same class the room,
        // bag and call gift methods return.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/gift/sendIm.html");
        params.add("toUid", toUid);
        params.add("gid", gid);
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params, RespSendGift.class);
    }

    /**
     * 处理申请成为好友接口
     */
    public static ObservableWrapper<BaseBean> handleRequestOfAddFriend(String fid, String result, String remark, String groupId) {
        // groupId is sent under group. fid, result and remark keep their names.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/add.html");
        params.add("fid", fid);
        params.add("result", result);
        params.add("remark", remark);
        params.add("group", groupId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * Sends the share-event fields. stype is put as an int and the rest as strings.
     */
    public static ObservableWrapper<BaseBean> requestShareLog(String modetype, String mode, String roomid, int stype) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/stat/share");
        params.put("modetype", modetype);
        params.put("mode", mode);
        params.put("roomid", roomid);
        params.put("stype", stype);
        params.put("mode", mode);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 发送申请成为好友接口
     */
    public static ObservableWrapper<BaseBean> sendRequestOfAddFriend(String fid, String from, String reason) {
        // fid, from and reason are added as given and sent to /friend/apply.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/apply.html");
        params.add("fid", fid);
        params.add("from", from);
        params.add("reason", reason);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * state is turned into text with String.valueOf before add, so 1 goes out as "1".
     */
    public static ObservableWrapper<BaseBean> requestFriendUpSms(String phone, int state) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/upsms.html");
        params.add("phone", phone);
        params.add("state", String.valueOf(state));
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<VersionUpdateRequest> versionUpdate() {
        // Sends no fields beyond the base set for /update/yz. The reply is VersionUpdateRequest.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/update/yz");
        return YzNetUtils.submitRequest(params, VersionUpdateRequest.class);
    }

    /**
     * 设置界面数据获取接口
     */
    public static ObservableWrapper<RespSet> getSetFriends() {
        // Sends no extra fields. The reply is mapped into RespSet.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/set.html");
        return YzNetUtils.submitRequest(params, RespSet.class);
    }

    /**
     * 修改好友备注接口
     */
    public static ObservableWrapper<BaseBean> modifyRemarkName(String fid, String remarkName) {
        // remarkName is sent under the key markname.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/upmarkname.html");
        params.add("fid", fid);
        params.add("markname", remarkName);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<RespFriend> getFriends() {

        // Sends no fields. It uses the three-argument submitRequest overload with 1, as the login
        // calls do.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/sync/friend.html");
        return YzNetUtils.submitRequest(1, params, RespFriend.class);
    }

    /**
     * 收藏房间
     */
    public static ObservableWrapper<BaseBean> followRoom(int roomId) {
        // Same path as likeRoom but takes an int room id. Both send the key roomId.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/like.html");
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 取消收藏房间
     */
    public static ObservableWrapper<BaseBean> cancelFollow(int roomId) {
        // Int counterpart of unlikeRoom on the same /room/unlike.html path.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/unlike.html");
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 同步他人资料信息
     */
    public static ObservableWrapper<RespSyncOthers> syncOtherUserInfo(String fid) {
        // The fid string is put as given, and the reply is RespSyncOthers.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/sync/userinfo.html");
        params.put("fid", fid);
        return YzNetUtils.submitRequest(params, RespSyncOthers.class);
    }

    /**
     * 获取自己资料信息 /sync/me.html
     */
    public static ObservableWrapper<RespSyncMe> syncMyInfo(String uid, String token) {
        // uid and token come from the caller rather than AccountInfoUtils. This lets the call run
        // with credentials before they are stored.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/sync/me.html");
        params.put("uid", uid);
        params.put("token", token);
        return YzNetUtils.submitRequest(params, RespSyncMe.class);

    }

    /**
     * 获取座驾资源 /setting/updateMotoring.html
     */
    public static ObservableWrapper<RespMotoringList> requestMotoringResource(String md5) {
        // The md5 is put under md5, and vehicle resources come back as RespMotoringList.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/updateMotoring.html");
        params.put("md5", md5);
        return YzNetUtils.submitRequest(params, RespMotoringList.class);
    }

    /**
     * 抢红包接口: /gift/getbonus.html
     */
    public static ObservableWrapper<RespGettingRedPacket> requestGetHongBao(String bonusid, String pwd) {
        // bonusid and pwd go to /gift/getbonus.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/gift/getbonus.html");
        params.add("bonusid", bonusid);
        params.add("pwd", pwd);
        return YzNetUtils.submitRequest(params, RespGettingRedPacket.class);
    }

    /**
     * 红包详情
     */
    public static ObservableWrapper<RespGetHongbaoDetail> requestHongbaoDetail(String bonusid) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/gift/getbonusinfo.html");
        // Prefixing with "" is applied to a String that is already a String. A null bonusid would
        // go out as the text "null".
        params.put("bonusid", "" + bonusid);
        return YzNetUtils.submitRequest(params, RespGetHongbaoDetail.class);
    }

    /**
     * 手机号登录接口
     */
    public static ObservableWrapper<RespLogin> login(String countrycode, String phone, String pwd) {
        // Logs in by phone and password, using the three-argument submitRequest overload with 1.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/login.html");
        // Removes every "+" from the country code, so "+44" becomes "44". A null country code
        // throws NullPointerException here, before any request is built.
        params.add("countrycode", countrycode.replace("+", ""));
        params.add("pwd", pwd);
        params.add("phone", phone);
        return YzNetUtils.submitRequest(1, params, RespLogin.class);
    }

    /**
     * ID登录接口
     */
    public static ObservableWrapper<RespLogin> loginWithID(String yaboid, String pwd) {
        // Logs in by the yaboid string and password. It uses the same submit overload as the phone
        // login.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/yaboidLogin.html");
        params.add("yaboid", yaboid);
        params.add("pwd", pwd);
        return YzNetUtils.submitRequest(1, params, RespLogin.class);
    }

    public static ObservableWrapper<ThirdAccountBindBean> getBindThirdAccountInfo() {
        // Sends no fields and parses the linked third-party accounts into ThirdAccountBindBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/third/getaccount.html");
        return YzNetUtils.submitRequest(params, ThirdAccountBindBean.class);
    }

    /**
     * 获取注册验证码
     */
    public static ObservableWrapper<BaseBean> requestSmsCode(String countrycode, String phone) {
        // Sends the phone first, then the country code with its "+" removed. The stripping matches
        // login.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/getRegcap.html");
        params.add("phone", phone);
        params.add("countrycode", countrycode.replace("+", ""));
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestBindSmsCode(String countrycode, String phone) {
        // Same two fields and stripping as requestSmsCode, but on the account phone-binding path.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/account/getbindphonecap.html");
        params.add("phone", phone);
        params.add("countrycode", countrycode.replace("+", ""));
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestBindPhone(String countrycode, String phone, String authcode, long uid, String pwd) {

        // Sends the stripped country code, phone, authcode, the long uid and the password to
        // /account/bindphone.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/account/bindphone.html");

        params.add("countrycode", countrycode.replace("+", ""));
        params.add("phone", phone);
        params.add("authcode", authcode);
        params.add("uid", uid);
        params.add("pwd", pwd);

        return YzNetUtils.submitRequest(params, BaseBean.class);

    }

    /**
     * 电话注册
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<RespRegister>> requestRegister(RegisterBean registerBean, String[]
            faceImgPath) {
        // Copies the RegisterBean fields, turning each into text by concatenating with "". A null
        // nickName, phone, pwd or smsCode is therefore sent as the text "null", while a null
        // countryCode throws at replace.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/reg.html");
        params.add("sex", registerBean.sex + "");
        params.add("countrycode", registerBean.countryCode.replace("+", ""));
        params.add("nickname", registerBean.nickName + "");
        params.add("phone", registerBean.phone + "");
        params.add("pwd", registerBean.pwd + "");
        params.add("smsCode", registerBean.smsCode + "");

        // faceImgPath is uploaded under the single field name face. Progress and the final
        // RespRegister arrive through the same wrapper.
        return YzNetUtils.uploadFile(params, faceImgPath, new String[]{"face"}, RespRegister.class);
    }

    /**
     * 第三方注册接口
     *
     * @param nickname
     * @param faceImgPath
     * @return
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<RespRegister>> requestThirdPlatformRegister(String nickname, String[]
            faceImgPath, ThirdUserInfoBean thirdUserInfoBean) {
        // Builds a third-party registration from the caller's nickname plus the ThirdUserInfoBean
        // fields.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/third/reg.html");
        // The uid is added only when the bean's uid is non-empty. Other bean fields are added even
        // when empty.
        if (StringUtils.isNotEmpty(thirdUserInfoBean.uid)) {
            params.add("uid", thirdUserInfoBean.uid);
        }
        params.add("nickname", nickname);
        params.add("phone", thirdUserInfoBean.phoneNumber);
        params.add("openid", thirdUserInfoBean.openId);
        // The bean's netUrlFace is sent as facepath, while a local face file can also be uploaded
        // through faceImgPath.
        params.add("facepath", thirdUserInfoBean.netUrlFace);
        // userSex and openType are turned into text by concatenating with "".
        params.add("sex", thirdUserInfoBean.userSex + "");
        params.add("opentype", thirdUserInfoBean.openType + "");
        params.add("name", thirdUserInfoBean.nickName);//用户名

        return YzNetUtils.uploadFile(params, faceImgPath, new String[]{"face"}, RespRegister.class);
    }

    /**
     * 下载文件
     *
     * @param url
     * @param localFilePath
     * @return
     */
    public static ObservableWrapper<File> downLoadFile(String url, String localFilePath) {
        // Uses getDownloadNetParam with the full url instead of a path, the only method here that
        // does. YzNetUtils.downLoadFile returns the saved File for localFilePath.
        YzNetParams params = NetParamHelper.getInstance().getDownloadNetParam(url);
        return YzNetUtils.downLoadFile(params, localFilePath);
    }


    public static ObservableWrapper<BaseBean> bindThirdAccount(ThirdUserInfoBean thirdUserInfoBean) {
        // Links a third-party account to the signed-in user. openType becomes text, netUrlFace is
        // sent as face, and the auth token and secret come from the bean's getters.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/third/bindaccount.html");

        params.add("openid", thirdUserInfoBean.openId);
        params.add("opentype", thirdUserInfoBean.openType + "");
        params.add("face", thirdUserInfoBean.netUrlFace);
        params.add("nickname", thirdUserInfoBean.nickName);
        params.add("authToken", thirdUserInfoBean.getAuthToken());
        params.add("authSecret", thirdUserInfoBean.getAuthSecret());

        params.add("authToken", thirdUserInfoBean.getAuthToken());
        params.add("authSecret", thirdUserInfoBean.getAuthSecret());
        // Uses the three-argument submitRequest overload with 1, like the login calls.
        return YzNetUtils.submitRequest(1, params, BaseBean.class);
    }

    public static ObservableWrapper<ForgetPwdRequest> requestGetPwdSmsCode(String countryCode, String phone) {
        // Passes 3 as the first getBasicNetParam argument, where almost every other method here
        // passes 0. requestResetPwd uses 3 as well. Keep the value when changing these two.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(3, "/user/getResetcap.html");
        params.add("countrycode", countryCode.replace("+", ""));
        params.add("phone", phone);
        return YzNetUtils.submitRequest(params, ForgetPwdRequest.class);
    }

    public static ObservableWrapper<BaseBean> requestResetPwd(String countryCode, String phone, String pwd, String smsCode) {
        // Sends the new password, the stripped country code, the phone, and the SMS code under the
        // key authcode.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(3, "/user/resetPwd.html");
        params.add("pwd", pwd);
        params.add("countrycode", countryCode.replace("+", ""));
        params.add("phone", phone);
        params.add("authcode", smsCode);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 更新密码
     */
    public static ObservableWrapper<BaseBean> requestModifyPwd(String newPwd, String oldPwd) {
        // Takes newPwd first and oldPwd second, but sends the old password under pwd and the new
        // one under newpwd. Callers must pass the new password first.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/updatecode.html");
        params.put("pwd", oldPwd);
        params.put("newpwd", newPwd);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 同步通讯录接口
     */
    public static ObservableWrapper<RespSyncContact> requestSyncContacts(String number) {
        // The number argument is sent as a single string under number. The matches come back as
        // RespSyncContact.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/contacts.html");
        params.add("number", number);
        return YzNetUtils.submitRequest(params, RespSyncContact.class);
    }

    /**
     * 搜索-添加更多
     */
    public static ObservableWrapper<SearchFriendListBean> requestHomeSearchAddFriend(String keyword, int cityCode, int page) {

        // Adds keyword, page and the int cityCode. The reply is SearchFriendListBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/searchmore.html");
        params.add("keyword", keyword);
        params.add("page", page);
        params.add("cityCode", cityCode);
        return YzNetUtils.submitRequest(params, SearchFriendListBean.class);
    }

    /**
     * 热门搜索列表
     */
    public static ObservableWrapper<HotSearchListBean> requestHotSearchList() {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/live/getThemeTags.html");

        // The uid comes from the current account and is added only when non-empty. The language is
        // always added.
        String uid = AccountInfoUtils.getCurrentUid();
        // getCurrentLanguage returns an int, and that is what gets sent under lang.
        int lang = AccountInfoUtils.getCurrentLanguage();
        if (StringUtils.isNotEmpty(uid)) {
            params.add("uid", uid);
        }
        params.add("lang", lang);
        // Writes the uid, language and path to the log on every call, before the request is handed
        // off.
        LogUtils.i("热门搜索：uid: " + uid + " lang: " + lang + ",  /live/getThemeTags.html");

        return YzNetUtils.submitRequest(params, HotSearchListBean.class);
    }

    public static ObservableWrapper<RespChangeSet> changeFriendSet(String fid, String gid) {
        // fid and gid go to /friend/upgroup.html, and the reply is RespChangeSet.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/upgroup.html");
        params.add("fid", fid);
        params.add("gid", gid);
        return YzNetUtils.submitRequest(params, RespChangeSet.class);
    }

    /**
     * 富豪日榜
     */
    public static ObservableWrapper<OnLineRankListBean> getRichDayList(int day, boolean cache, int rankLang) {

        // Sends the day and the rankLang region id to /rank/dayrich.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/dayrich.html");
        params.add("day", day);
        params.add("rankLang", rankLang);
        // The caller's cache flag is forwarded as the second boolean of the submitRequest
        // overload, with true before it. All ranking calls that take cache use this same form.
        return YzNetUtils.submitRequest(true, cache, params, OnLineRankListBean.class);
    }

    /**
     * 富豪月榜
     */
    public static ObservableWrapper<OnLineRankListBean> getRichMonthList(boolean cache, String datakey, int page, int rankLang) {

        // Monthly rich list: page, datakey and rankLang. The caller's cache flag is forwarded as
        // in getRichDayList.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/richMonth.html");
        params.add("page", page);
        params.add("datakey", datakey);
        params.add("rankLang", rankLang);
        return YzNetUtils.submitRequest(true, cache, params, OnLineRankListBean.class);
    }

    /**
     * 富豪周榜
     */
    public static ObservableWrapper<OnLineRankListBean> getRichWeekList(boolean cache, int lastweek, int page, int rankLang) {

        // lastweek is an int passed straight through with page and rankLang. getCharmWeekList
        // takes the same lastweek argument.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/richweek.html");
        params.add("lastweek", lastweek);
        params.add("page", page);
        params.add("rankLang", rankLang);
        return YzNetUtils.submitRequest(true, cache, params, OnLineRankListBean.class);
    }

    /**
     * 魅力月榜
     */
    public static ObservableWrapper<OnLineRankListBean> getCharmMonthList(boolean cache, String datakey, int page, int rankLang) {

        // Same fields as getRichMonthList, on the charm path. The reply class is also
        // OnLineRankListBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/charmMonth.html");
        params.add("datakey", datakey);
        params.add("page", page);
        params.add("rankLang", rankLang);
        return YzNetUtils.submitRequest(true, cache, params, OnLineRankListBean.class);
    }

    /**
     * 魅力日榜
     */
    public static ObservableWrapper<OnLineRankListBean> getCharmDayRankList(int day, boolean cache, int rankLang) {
        // Charm counterpart of getRichDayList. The cache argument sits second here, the same as in
        // the rich day list.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/daycharm.html");
        params.add("day", day);
        params.add("rankLang", rankLang);
        return YzNetUtils.submitRequest(true, cache, params, OnLineRankListBean.class);
    }

    /**
     * 萤火小时榜接口
     */
    public static ObservableWrapper<OnLineRankListBean> getYinghuoHourList(boolean cache, int page, int rankLang) {

        // Hourly list keyed by page and rankLang, sent to /rank/charmhour.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/charmhour.html");
        params.add("page", page);
        params.add("rankLang", rankLang);
        return YzNetUtils.submitRequest(true, cache, params, OnLineRankListBean.class);
    }

    /**
     * 宝石小时榜接口
     */
    public static ObservableWrapper<OnLineRankListBean> getBaoshiHourList(boolean cache, int page, int rankLang) {
        // Identical fields to getYinghuoHourList, sent to /rank/richhour.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/richhour.html");
        params.add("page", page);
        params.add("rankLang", rankLang);
        return YzNetUtils.submitRequest(true, cache, params, OnLineRankListBean.class);
    }

    public static ObservableWrapper<OnLineRankListBean> getVideoMonthList(boolean cache, int page, int rankLang) {
        // Monthly video list with page and rankLang. The cache flag is forwarded.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/videomonth.html");
        params.add("page", page);
        params.add("rankLang", rankLang);
        return YzNetUtils.submitRequest(true, cache, params, OnLineRankListBean.class);
    }

    public static ObservableWrapper<OnLineRankListBean> getVideoWeekList(boolean cache, int page, int rankLang) {
        // Weekly counterpart of getVideoMonthList, with the same fields.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/videoweek.html");
        params.add("page", page);
        params.add("rankLang", rankLang);
        return YzNetUtils.submitRequest(true, cache, params, OnLineRankListBean.class);
    }

    /**
     * 魅力周榜
     */
    public static ObservableWrapper<OnLineRankListBean> getCharmWeekList(int lastweek, int page, boolean cache, int rankLang) {
        // The cache flag is the third argument here, not the first as in getRichWeekList. Check
        // positional calls when switching between the two.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/charmweek.html");
        params.add("lastweek", lastweek);
        params.add("page", page);
        params.add("rankLang", rankLang);
        return YzNetUtils.submitRequest(true, cache, params, OnLineRankListBean.class);
    }

    /**
     * 家族周榜
     */
    public static ObservableWrapper<FamilyRankListBean> getFamilyWeekList(String week, boolean cache, int rankLang) {
        // The week is a String, unlike the int lastweek of the user lists. The reply is
        // FamilyRankListBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/family/familyrank.html");
        params.add("week", week);
        params.add("rankLang", rankLang);
        return YzNetUtils.submitRequest(true, cache, params, FamilyRankListBean.class);
    }


    /**
     * 观众榜
     */
    public static ObservableWrapper<OnLineRankListBean> getLiveWatchRankList(String datakey, int page) {
        // Sends datakey and page with no cache flag, using the two-argument submitRequest.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/see.html");

        params.add("datakey", datakey);
        params.add("page", page);
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    /**
     * 订单生成接口
     */
    public static ObservableWrapper<YzPayOrderBean> requestPay(String info) {
        // The uid is read from the current account instead of being passed in. The order details
        // travel as the single info string.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/payorder/neworder.html");
        params.add("uid", AccountInfoUtils.getCurrentUid());
        params.add("info", info);
        // Uses the 1, true, false, false overload, the same as requestAliLoginSign and
        // firstRechargeOrderApply.
        return YzNetUtils.submitRequest(1, true, false, false, params, YzPayOrderBean.class);
    }

    /**
     * 订单查询接口
     */
    public static ObservableWrapper<RechargeOrderQueryRequest> requestRechargeOrderQuery(String orderid) {
        // The path ends in .do rather than .html. Only the orderid is sent.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/order/query.do");
        params.add("orderid", orderid);
        return YzNetUtils.submitRequest(params, RechargeOrderQueryRequest.class);
    }

    /**
     * 关注主播接口
     */
    public static ObservableWrapper<BaseBean> likeRoom(String roomId) {
        // String form of followRoom on the same /room/like.html path and roomId key.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/like.html");
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 取消关注主播接口
     */
    public static ObservableWrapper<BaseBean> unlikeRoom(String roomId) {
        // String form of cancelFollow on /room/unlike.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/unlike.html");
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 上传图片接口    /upload/img.html
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<UploadImgEntity>> uploadPicture(String
                                                                                                           filepath, int rotation) {
        // rotation is sent as text, and the single path is wrapped in a one-element array under
        // the field name img.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/upload/img.html");
        params.add("rotation", String.valueOf(rotation));
        return YzNetUtils.uploadFile(params, new String[]{filepath}, new String[]{"img"}, UploadImgEntity.class);
    }

    /**
     * 座驾仓库接口
     */
    public static ObservableWrapper<RespZuojiaWarehouse> requestZuojiaWareHouseList() {
        // Sends no fields and lists the user's vehicles as RespZuojiaWarehouse.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/vehicle.html");
        return YzNetUtils.submitRequest(params, RespZuojiaWarehouse.class);
    }

    /**
     * 吧（im聊天）举报接口
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> barReport(String suspectid, String reason, String[]
            filePath) {
        // Builds a report that uploads evidence files beside the suspect id and reason.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/userexpose.html");
        // Concatenating the String with "" turns a null suspectid into the text "null".
        params.add("suspectid", suspectid + "");
        params.add("reason", reason);//举报原因；
        // Every path in filePath is passed with the one-element name array file.
        return YzNetUtils.uploadFile(params, filePath, new String[]{"file"}, BaseBean.class);
    }

    public static ObservableWrapper<RespUserConfig> requestUserConfig() {
        // Sends no fields and parses the config into RespUserConfig.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/config.html");
        return YzNetUtils.submitRequest(params, RespUserConfig.class);
    }

    /**
     * 获取IM连接的IP地址和端口
     */
    public static ObservableWrapper<ImIpAndPort> getImIpAndAddress() {
        // Sends no fields; the IM host and port come back as ImIpAndPort.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/sync/scoket.html");
        return YzNetUtils.submitRequest(params, ImIpAndPort.class);
    }

    /**
     * 修改个人信息接口
     */
    public static ObservableWrapper<EditInfoBean> updateUserInfo(String addr, String birth, String nickname, String school) {
        // All four profile fields are added whether or not they are empty. The result is
        // EditInfoBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/upuserinfo.html");
        params.add("addr", addr);
        params.add("birth", birth);
        params.add("nickname", nickname);
        params.add("school", school);
        return YzNetUtils.submitRequest(params, EditInfoBean.class);
    }

    /**
     * 修改个人信息接口
     */
    public static ObservableWrapper<BaseBean> updatedUserInfo(int uid, Map<String, String> parm) {
        // uid is added first, then every entry of parm is merged in with putAlls.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/updateuser.html");
        params.add("uid", uid);
        // Lets callers send any extra profile keys without a dedicated argument for each.
        params.putAlls(parm);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 上传头像图片
     *
     * @param faceImgPath
     * @return
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<UploadPhotoBean>> requestEditUploadPhoto(String[]
                                                                                                                   faceImgPath) {
        // Uploads the face images under the field name face, with no extra text fields.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/upload/face.html");
        return YzNetUtils.uploadFile(params, faceImgPath, new String[]{"face"}, UploadPhotoBean.class);
    }

    /**
     * 上传家族logo
     *
     * @param faceImgPath
     * @return
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestEditUploadPhoto_family_zone_logo
    (String[] faceImgPath, int familyId, String week) {
        // The int family id goes out as fid and the week string as week. Files use the field name
        // file.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam
                (0, "/family/uploadProfile.html");
        params.add("fid", familyId);
        params.add("week", week);
        return YzNetUtils.uploadFile(params, faceImgPath, new String[]{"file"}, BaseBean.class);
    }

    /**
     * 我的个人中心信息拉取
     */
    public static ObservableWrapper<MyZoneHomePageDataEntity> requestMyZoneHomePageData() {
        // Sends no fields.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam
                (0, "/zone/my/v1.html");
        // Passes true, false to the two-boolean overload, while the other-user page call below
        // passes true, true.
        return YzNetUtils.submitRequest(true, false, params, MyZoneHomePageDataEntity.class);
    }

    /**
     * 个人中心图片上传
     *
     * @param faceImgPath
     * @return
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<ZoneUpLoadPicEntity>> zoneUploadImag(String[] faceImgPath) {
        // Uploads the given paths under the field name file and returns progress with
        // ZoneUpLoadPicEntity.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam
                (0, "/zone/upload/img.html");
        return YzNetUtils.uploadFile(params, faceImgPath, new String[]{"file"}, ZoneUpLoadPicEntity.class);
    }


    /**
     * 注销登录
     *
     * @return
     */
    public static ObservableWrapper<BaseBean> exitYz() {
        // Sends no fields beyond the base set for /user/loginout.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/loginout.html");
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 获取个人中心主页礼物列表
     *
     * @param userid
     * @return
     */
    public static ObservableWrapper<ZoneGiftListEntity> getZoneGiftList(String userid) {
        // The userid string is added, and the request always goes through submitRequest(true,
        // true, …) with no cache choice left to the caller.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/gift/usergift.html");
        params.add("userid", userid);
        return YzNetUtils.submitRequest(true, true, params, ZoneGiftListEntity.class);
    }

    public static ObservableWrapper<BaseBean> zoneSettingHeader(String resourseKey) {
        // The resourseKey argument is sent under the key resource.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/setting/img/face.html");
        params.add("resource", resourseKey);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> zoneDeletePhoto(String resource) {
        // Sends resource and uses the three-argument submitRequest overload with 1.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/delete/img.html");
        params.add("resource", resource);
        return YzNetUtils.submitRequest(1, params, BaseBean.class);
    }

    /**
     * Chooses the path from enable. True keeps /friend/black.html and false rebuilds the set for
     * /friend/cancel/black.html. fid is added only after that choice, so it lands in whichever set
     * is used.
     */
    public static ObservableWrapper<RespCancelDefriend> blackOperation(String fid, boolean enable) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/black.html");
        // For false, the first set is discarded and a fresh one built. Nothing had been added to
        // it yet, so no field is lost.
        if (!enable) {
            params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/cancel/black.html");
        }
        params.add("fid", fid);
        return YzNetUtils.submitRequest(params, RespCancelDefriend.class);
    }

    /**
     * 删除好友接口
     */
    public static ObservableWrapper<BaseBean> deleteFriend(String uid, String fid) {
        // uid and fid are put to /friend/delete_v2.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/delete_v2.html");
        params.put("uid", uid);
        params.put("fid", fid);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }


    /**
     * 主播列表分类查询接口
     */
    public static ObservableWrapper requestHomepageHouseByType(boolean cache, String cityCode, int page, int pageSize, int
            type, String dataKey) {
        // Each int is turned into text with + "" before put. The return type is the raw
        // ObservableWrapper, so callers cast to HomePageRoomDataBean themselves.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/type.html");
        params.put("cityCode", cityCode);
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("type", type + "");
        params.put("dataKey", dataKey);
        // When cache is true, the 1, true, true overload is used; otherwise it falls back to the
        // plain two-argument form. Both parse HomePageRoomDataBean.
        return cache ? YzNetUtils.submitRequest(1, true, true, params, HomePageRoomDataBean.class) : YzNetUtils
                .submitRequest(params, HomePageRoomDataBean.class);
    }

    /**
     * 附近的人
     */
    public static ObservableWrapper requestNearByUserList(boolean cache, int sex, int pageSize, String uid, String
            cityCode, int page, String location, String dataKey) {
        // Adds seven fields with add, including the location string and the int sex filter.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/nearby.html");
        params.add("uid", uid);
        params.add("cityCode", cityCode);
        params.add("page", page);
        params.add("location", location);
        params.add("dataKey", dataKey);
        params.add("pageSize", pageSize);
        params.add("sex", sex);
        // Uses the same cache branch as requestHomepageHouseByType.
        return cache ? YzNetUtils.submitRequest(1, true, true, params, HomePageRoomDataBean.class) :
                YzNetUtils.submitRequest(params, HomePageRoomDataBean.class);
    }

    /**
     * 主题房间列表接口
     */
    public static ObservableWrapper<HomePageRoomDataBean> requestThemeRoomList(boolean cache, String uid, int
            themeId, int pageSize, int page) {
        // Sends uid, themeId, pageSize and page. The return type here is the typed
        // HomePageRoomDataBean wrapper.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/getThemeLives.html");
        params.add("uid", uid);
        params.add("themeId", themeId);
        params.add("pageSize", pageSize);
        params.add("page", page);
        // Uses the same cache branch as the other room lists.
        return cache ? YzNetUtils.submitRequest(1, true, true, params, HomePageRoomDataBean.class) :
                YzNetUtils.submitRequest(params, HomePageRoomDataBean.class);
    }

    /**
     * 好友请求列表接口
     */
    public static ObservableWrapper<RespFriendApplyList> getFriendApplyList(int page) {
        // The page is turned into text before add.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/applylist.html");
        params.add("page", page + "");
        // The only method here that sends through submitRequestWithoutUrlDecode rather than
        // submitRequest.
        return YzNetUtils.submitRequestWithoutUrlDecode(params, RespFriendApplyList.class);
    }

    /**
     * 好友申请列表删除某个
     */
    public static ObservableWrapper<BaseBean> requestFriendApplyListDeleteItem(String fid) {
        // The fid of the entry to remove goes to /friend/delapply.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/friend/delapply.html");
        params.add("fid", fid);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 守护榜
     */
    public static ObservableWrapper<OnLineRankListBean> getProtectedRankList(String user, int page, int type) {
        // Sends user, page and type to /rank/guard.html. The reply reuses OnLineRankListBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/guard.html");
        params.add("user", user);
        params.add("page", page);
        params.add("type", type);
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    /**
     * 直播热力图
     */
    public static ObservableWrapper<HeatRankListBean> getHeatRankList(String roomid) {

        // The room id is a String and is sent under roomid.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/hot.html");
        params.add("roomid", roomid);
        return YzNetUtils.submitRequest(params, HeatRankListBean.class);
    }

    /**
     * 获取关注房间列表
     *
     * @param isCache  是否使用缓存
     * @param fid      查询用户ID
     * @param page     查询页数
     * @param pageSize 需要查询的条数
     * @return
     */
    public static ObservableWrapper<HomePageRoomDataBean> getCareRoomList(boolean isCache, String fid, int page, int
            pageSize) {
        // fid, page and pageSize are sent to /room/my.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/my.html");
        params.add("fid", fid);
        params.add("page", page);
        // The page size key is the upper-case PAGE_SIZE here, not the pageSize used by the other
        // room lists.
        params.add("PAGE_SIZE", pageSize);
        // Uses the same cache branch as requestHomepageHouseByType, driven by isCache.
        return isCache ? YzNetUtils.submitRequest(1, true, true, params, HomePageRoomDataBean.class) :
                YzNetUtils.submitRequest(params, HomePageRoomDataBean.class);
    }

    /**
     * 系统播报接口
     */
    public static ObservableWrapper<LoopBroadcastBean> getSyncLoopBroadCast() {
        // Sends no fields. requestGiftRadio returns the same LoopBroadcastBean class from another
        // path.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/sync/radio.html");
        return YzNetUtils.submitRequest(params, LoopBroadcastBean.class);
    }

    /**
     * 魅力昨日榜接口
     */
    public static ObservableWrapper<OnLineRankListBean> getCharmYesterdayRankList() {
        // Sends no fields for yesterday's charm list.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/ytdcharm.html");
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    /**
     * 获取在线时长等级及排行
     */
    public static ObservableWrapper<OnLineLevelRankEntity> getOnLineTimeLevelAndRankList(String uid, int page) {
        // uid and page go to /rank/exp.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/exp.html");
        params.add("uid", uid);
        params.add("page", page);
        return YzNetUtils.submitRequest(params, OnLineLevelRankEntity.class);
    }

    /**
     * 获取自己的在线时长排行
     */
    public static ObservableWrapper<MyOnLineRankEntity> getOnLineTimeMyRankList(String uid) {
        // Only uid is sent.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/expnear.html");
        params.add("uid", uid);
        return YzNetUtils.submitRequest(params, MyOnLineRankEntity.class);
    }

    /**
     * 批量关注主播接口
     */
    public static ObservableWrapper<BaseBean> mutileCareAboutAnchor(String uid,String uids){
        // Sends the caller's uid and a uids string in one request. Any joining of several ids into
        // that string is left to the caller.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0,
                "/room/likes.html");
        params.add("uid",uid);
        params.add("uids",uids);
        return YzNetUtils.submitRequest(params,BaseBean.class);
    }

    /**
     * 启动页广告
     */
    public static ObservableWrapper<AdvertisePicEntity> getAdvertisePic(String splashMd5) {
        // Sends the md5 of the splash image under splashMd5.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/splash.html");
        params.add("splashMd5", splashMd5);
        return YzNetUtils.submitRequest(params, AdvertisePicEntity.class);
    }

    /**
     * 家族详情
     */
    public static ObservableWrapper<FamilyDetailEntity> getFamilyDetail(String familyID, String week, boolean cache) {
        // familyID is sent as fid with the week string. The cache flag is forwarded through the
        // two-boolean overload.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/family/familydetail.html");
        params.add("fid", familyID);
        params.add("week", week);
        return YzNetUtils.submitRequest(true, cache, params, FamilyDetailEntity.class);
    }

    /**
     * 获取守护列表
     */
    public static ObservableWrapper<GuardDataListEntity> getGuardList(int page, String uid) {
        // The uid argument is sent under the key fid.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/showGuards.html");
        params.add("fid", uid);
        params.add("page", page);
        return YzNetUtils.submitRequest(params, GuardDataListEntity.class);
    }

    /**
     * 统计接口
     */
    public static ObservableWrapper<BaseBean> sendStatistics(int optype, int network, int servercode, int ret, long
            costtime, int signtype, String log) {
        // Fills the statistics record. Version and time are always taken from app state and the
        // clock.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/data/statistics.html");
        params.add("version", AccountInfoUtils.getAppversion());
        // The time field is the current wall-clock millis formatted by
        // DateUtils.simpleFormatDateTime, taken when the request is built rather than when the
        // event happened.
        params.add("time", DateUtils.simpleFormatDateTime(System.currentTimeMillis()));
        params.add("optype", optype);
        params.add("network", network);
        // A servercode of 0 is treated as none and left out, so a genuine server code of 0 cannot
        // be sent.
        if (servercode != 0) {
            params.add("servercode", servercode);
        }
        params.add("ret", ret);
        params.add("costtime", costtime);

        // A signtype of -1 leaves the key out, while 0 and every other value are sent.
        if (signtype != -1) {
            params.add("signtype", signtype);
        }

        // TextUtils.isEmpty is true for both null and "", so either one leaves out the log key.
        if (!TextUtils.isEmpty(log)) {
            params.add("log", log);
        }
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 个人中心粉丝列表
     */
    public static ObservableWrapper<ZoneGetFenSiListEntity> getZoneFenSiList(String userID, int pageIndex) {
        // pageIndex is sent under page and userID under userid.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/follow.html");
        params.add("userid", userID);
        params.add("page", pageIndex);
        return YzNetUtils.submitRequest(params, ZoneGetFenSiListEntity.class);
    }

    /**
     * 别人的的个人中心信息拉取
     */
    public static ObservableWrapper<OtherZoneHamePageDataEntity> requestOtherZoneHomePageData(String fid) {
        // The fid of the viewed user is sent, and the request always uses the true, true overload.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam
                (0, "/zone/other/v1.html");
        params.add("fid", fid);
        return YzNetUtils.submitRequest(true, true, params, OtherZoneHamePageDataEntity.class);
    }

    /**
     * 热修复
     *
     * @return
     */
    public static ObservableWrapper<HotFixBean> checkHotFixPatch() {
        // Sends no fields. The patch info comes back as HotFixBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/share/hotupdate.html");
        return YzNetUtils.submitRequest(params, HotFixBean.class);
    }

    /**
     * 域名更新接口
     *
     * @return
     */
    public static ObservableWrapper<AvailableServerBean> getAvailableServer() {
        // Sends no fields and parses the reply into AvailableServerBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/update/server.html");
        return YzNetUtils.submitRequest(params, AvailableServerBean.class);
    }

    /**
     * 点赞接口
     */
    public static ObservableWrapper<RespSendLike> sendLike(int roomId) {
        // Only the room id is sent, under roomid.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/live/sendPraise.html");
        params.add("roomid", roomId);
        return YzNetUtils.submitRequest(params, RespSendLike.class);
    }

    /**
     * 荣誉勋章名字，图片，接口
     */
    public static ObservableWrapper<ZoneHonorNameEntity> getZoneHonorNameList() {
        // Sends no fields to /zone/titles.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam
                (0, "/zone/titles.html");
        return YzNetUtils.submitRequest(params, ZoneHonorNameEntity.class);
    }

    /**
     * Sends no fields. The user's auth states come back as VerifyBean.
     */
    public static ObservableWrapper<VerifyBean> requestGetUserAuths() {
        YzNetParams params = NetParamHelper.getInstance
                ().getBasicNetParam(0, "/user/getUserAuths.html");
        return YzNetUtils.submitRequest(params, VerifyBean.class);
    }

    /**
     * phone goes to /user/getBindCap.html, with no country code, unlike requestBindSmsCode.
     */
    public static ObservableWrapper<VerifyMobileCodeBean> requestGetBindMobileSms(String phone) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam
                (0, "/user/getBindCap.html");
        params.add("phone", phone);
        return YzNetUtils.submitRequest(params, VerifyMobileCodeBean.class);
    }

    /**
     * phone, pwd and captcha go to /user/bindPhone.html.
     */
    public static ObservableWrapper<VerifyMobileBindBean> requestGetBindMobileFinish(String phone, String pwd,
                                                                                     String captcha) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam
                (0, "/user/bindPhone.html");
        params.add("phone", phone);
        params.add("pwd", pwd);
        params.add("captcha", captcha);
        return YzNetUtils.submitRequest(params, VerifyMobileBindBean.class);
    }

    /**
     * 上传视频
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<RespVideoUpLoadEntity>>
    upLoadZoneVideo(String mediaImgPath, String mediaPath, long videLength) {
        // videLength is sent as mediaSize.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/upload/video.html");
        params.add("mediaSize", videLength);//视频大小
        // The paths are sent as mediaPath first and mediaImgPath second, matching the names media
        // and mediaImg. This is the reverse of the argument order, where mediaImgPath comes first.
        return YzNetUtils.uploadFile(params, new String[]{mediaPath, mediaImgPath}, new String[]{"media", "mediaImg"},
                RespVideoUpLoadEntity.class);
    }

    /**
     * 删除媒体数据接口
     *
     * @param mediaID 媒体ID
     */
    public static ObservableWrapper<BaseBean> deleteMediaData(String mediaID) {
        // mediaID is sent under the key mid.
        YzNetParams params = NetParamHelper.getInstance()
                .getBasicNetParam(0, "/zone/delMedia.html");
        params.add("mid", mediaID);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 上传音频
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestUpLoadZoneAudio(String
                                                                                                            mediaPath, long videLength) {
        // videLength is sent as mediaSize, and the single audio path under the field name media.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/upload/voice.html");
        params.add("mediaSize", videLength);
        return YzNetUtils.uploadFile(params, new String[]{mediaPath}, new String[]{"media"}, BaseBean.class);
    }

    /**
     * 获取个人中心额外信息
     */
    public static ObservableWrapper<RespZonePersonalInfoEntityV1>
    getZoneExtraPersonalData(String fid) {
        // The fid is sent and the request always goes through the true, true overload.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/zonedata.html");
        params.add("fid", fid);
        return YzNetUtils.submitRequest(true, true, params, RespZonePersonalInfoEntityV1.class);
    }

    /**
     * 个人中心信息编辑提交接口
     */
    public static ObservableWrapper<BaseBean> updateZoneUserInfo(String uid, String sign, int height, int
            weight, String school, String salary, ZoneInfoEditFragment.EditType type) {
        // Sends uid plus exactly one profile field chosen by type. The values for the other fields
        // are ignored.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/updateinfo.html");
        params.add("uid", uid);
        // Each case adds only its own key. TypeHeight with height 170 sends uid and height=170 and
        // nothing else. An enum value with no case adds nothing but uid, and a null type throws
        // NullPointerException at the switch.
        switch (type) {
            case TypeSign:
                params.add("sign", sign);
                break;
            case TypeHeight:
                params.add("height", height);
                break;
            case TypeWeight:
                params.add("weight", weight);
                break;
            case TypeSchool:
                params.add("school", school);
                break;
            case TypeSalary:
                params.add("salary", salary);
                break;
        }
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 获取私密直播评论记录列表
     */
    public static ObservableWrapper<RespSingleLiveCommentRecordBean> getAnchorSingleLiveCommentRecordList(int page, int pageSize, String userUid) {
        // userUid is sent under ruid, with page and pageSize.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/getUsersComment.html");
        params.add("page", page);
        params.add("pageSize", pageSize);
        params.add("ruid", userUid);
        return YzNetUtils.submitRequest(params, RespSingleLiveCommentRecordBean.class);
    }

    /**
     * 获取私密直播评论详情
     */
    public static ObservableWrapper<RespAnchorSingleLiveCommentDetails> getAnchorSingleLiveCommentDetails(String userUid) {
        // Only ruid is sent.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/commentLevel.html");
        params.add("ruid", userUid);
        return YzNetUtils.submitRequest(params, RespAnchorSingleLiveCommentDetails.class);
    }

    /**
     * 钻石红包，发红包。
     *
     * @param roomid
     * @param title
     * @param num
     * @param diamond
     * @param type
     * @return
     */
    public static ObservableWrapper<RespSendDiamondHongbao>
    requestSendRedPacket(long roomid, String title, int num, int diamond, int type) {
        // Sends roomid, title, num, diamond and type for /redPacket/send.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/redPacket/send.html");
        params.add("roomid", roomid);
        params.add("title", title);
        params.add("num", num);
        params.add("diamond", diamond);
        params.add("type", type);
        return YzNetUtils.submitRequest(params, RespSendDiamondHongbao.class);
    }

    /**
     * 钻石抢红包。
     *
     * @param roomid
     * @param key
     * @return
     */
    public static ObservableWrapper<RespRedPacket>
    requestGetRedPacket(long roomid, String key) {
        // roomid and the packet key go out. The key is the same value requestRedPacketDetailList
        // takes.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/redPacket/receive.html");
        params.add("roomid", roomid);
        params.add("key", key);
        return YzNetUtils.submitRequest(params, RespRedPacket.class);
    }

    /**
     * Sends no fields. The reply is RespHongbaoConfig.
     */
    public static ObservableWrapper<RespHongbaoConfig> requestRedPacketConfig() {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0,
                "/redPacket/getConfig.html");
        return YzNetUtils.submitRequest(params, RespHongbaoConfig.class);
    }

    /**
     * 红包详情列表
     *
     * @param key
     * @return
     */
    public static ObservableWrapper<RespHongbaoDetailList> requestRedPacketDetailList(String key) {
        // Only the packet key is sent.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0,
                "/redPacket/getReceiveList.html");
        params.add("key", key);
        return YzNetUtils.submitRequest(params, RespHongbaoDetailList.class);
    }

    /**
     * 根据分类获取主播列表
     */
    public static ObservableWrapper<RespSingleLiveBean> getSingleLiveDataByType(int pageIndex, int pageSize, int singleLiveType, int type, int sexFilter) {
        // singleLiveType is sent as category and sexFilter as filterSex. The request always uses
        // the true, true overload.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/getList.html");
        params.add("page", pageIndex);
        params.add("pageSize", pageSize);
        params.add("category", singleLiveType);
        params.add("type", type);
        params.add("filterSex", sexFilter);
        return YzNetUtils.submitRequest(true, true, params, RespSingleLiveBean.class);
    }

    /**
     * 获取热播主播列表
     */
    public static ObservableWrapper<RespSingleLiveBean> getHotSingleLiveList(int pageIndex, int pageSize, int filterSex) {
        // Same page, pageSize and filterSex keys as getSingleLiveDataByType, without category or
        // type.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/getVideos.html");
        params.add("page", pageIndex);
        params.add("pageSize", pageSize);
        params.add("filterSex", filterSex);
        return YzNetUtils.submitRequest(true, true, params, RespSingleLiveBean.class);
    }

    /**
     * 获取单聊相关配置
     */
    public static ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSettingData(long userid) {
        // The long userid is sent. Settings come back as RespSingleLiveSettingBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/getConfig.html");
        params.add("userid", userid);
        return YzNetUtils.submitRequest(params, RespSingleLiveSettingBean.class);
    }

    /**
     * 单聊配置设置
     *
     * @param audioSwitch
     * @param videoSwitch
     * @param audioPrice
     * @param videoPrice
     * @param defaultType
     * @return
     */
    public static ObservableWrapper<BaseBean> setSingleLiveConfig(int audioSwitch, int videoSwitch, int audioPrice, int videoPrice, int defaultType) {
        // Sends the five switch, price and default values as ints in one request.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0,
                "/chatWith/setting.html");
        params.add("audioSwitch", audioSwitch);
        params.add("videoSwitch", videoSwitch);
        params.add("audioPrice", audioPrice);
        params.add("videoPrice", videoPrice);
        params.add("defaultType", defaultType);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 设置单聊开关
     */
    public static ObservableWrapper<BaseBean> setSingleLiveSwitch(int switchState) {
        // Only switchState is sent. The local variable is named param here.
        YzNetParams param = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/setswitch.html");
        param.add("switchState", switchState);
        return YzNetUtils.submitRequest(param, BaseBean.class);
    }

    /**
     * 设置私密直播价格
     */
    public static ObservableWrapper<BaseBean> setSingleLivePrice(int priceid) {
        // Only the price id is sent, under priceid.
        YzNetParams param = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/setprice.html");
        param.add("priceid", priceid);
        return YzNetUtils.submitRequest(param, BaseBean.class);
    }

    /**
     * 申请官方认证
     */
    public static ObservableWrapper<RespOfficialVerifyBean> checkOfficialCheck(int singlLiveType) {
        // singlLiveType is sent under category.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/applyOfficialAuth.html");
        params.add("category", singlLiveType);
        return YzNetUtils.submitRequest(params, RespOfficialVerifyBean.class);
    }

    /**
     * 通话结束接口
     *
     * @param fromUid
     * @param toUid
     * @param category
     * @param endtype
     * @return
     */
    public static ObservableWrapper<RespEndCallBean> endCall(long fromUid, long toUid, int category, int endtype, String preid) {
        // Sends both uids, the category, the preid argument under preId, and endtype.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/endCall.html");
        params.add("fromUid", fromUid);
        params.add("toUid", toUid);
        params.add("category", category);
        params.add("preId", preid);
        params.add("endtype", endtype);
        return YzNetUtils.submitRequest(params, RespEndCallBean.class);
    }

    /**
     * 主播接听电话联网校验
     */
    public static ObservableWrapper<RespAnswerCallBean> answerCall(String preId) {
        // The caller supplies the preId, unlike requestCallConsume, which reads it from
        // CallHelper.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/answerCall.html");
        params.add("preId", preId);
        return YzNetUtils.submitRequest(params, RespAnswerCallBean.class);
    }

    /**
     * 创建通话订单
     */
    public static ObservableWrapper<RespPreOrderBean> pre_ordrder(long fromUid, long toUid, int category) {
        // fromUid, toUid and category go to /chatWith/createCallOrder.html. The reply is
        // RespPreOrderBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/createCallOrder.html");
        params.add("fromUid", fromUid);
        params.add("toUid", toUid);
        params.add("category", category);
        return YzNetUtils.submitRequest(params, RespPreOrderBean.class);
    }

    /**
     * 查询通话订单状态
     */
    public static ObservableWrapper<CheckPreOrderBean> query_ordrder(String preid) {
        // preid is sent under preId to /chatWith/checkIsCall.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/checkIsCall.html");
        params.add("preId", preid);
        return YzNetUtils.submitRequest(params, CheckPreOrderBean.class);
    }

    /**
     * 发送私信接口
     *
     * @param toUid    目标用户ID
     * @param chatText 聊天内容
     * @return
     */
    public static ObservableWrapper<BaseBean> single_chat_notify(long toUid, String chatText) {
        // chatText is sent under content.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/imchat/sendchat.html");
        params.add("toUid", toUid);
        params.add("content", chatText);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 绑定压宝号
     *
     * @param pwd
     * @return
     */
    public static ObservableWrapper<BaseBean> requestBindAccount(String pwd) {
        // Only pwd is sent.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/third/bindYabo.html");
        params.add("pwd", pwd);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * roomId is sent as a long under roomId.
     */
    public static ObservableWrapper<RespRoomActivities> requestRoomActivities(long roomId) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/sync/getActives.html");
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(params, RespRoomActivities.class);
    }

    /**
     * 发送日志
     *
     * @param type 日志类型
     * @param desc 操作描述
     */
    public static ObservableWrapper<BaseBean> requestThirdNormalLog(Context context, int type, String desc) {

        // Builds the same device fields as requestNormalLog, plus Build.MODEL and the caller's
        // type and desc, sent to /stat/operateLog.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/stat/operateLog.html");
        String uid = AccountInfoUtils.getCurrentUid();
        // A uid is put only when non-empty, as in requestNormalLog.
        if (StringUtils.isNotEmpty(uid)) {
            params.put("uid", uid);
        }
        params.put("model", Build.MODEL);
        params.put("version", AccountInfoUtils.getAppversion());
        params.put("net", SystemTool.transNetWorkToString(SystemTool.getNetWorkType(context)));
        params.put("osversion", SystemTool.getSystemVersion());
        // The same width*height text as requestNormalLog.
        params.put("resolution", ScreenUtils.getScreenWidth(context) + "*" + ScreenUtils.getScreenHeight(context));
        params.put("type", type);
        params.put("desc", desc);

        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /***
     * 上传FCM推送token
     *
     * @param fcmtoken
     * @return
     */
    public static ObservableWrapper<BaseBean> requestSendFCMToken(String fcmtoken) {
        // The token is put under fcmtoken.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/addUpdateFcmToken.html");
        params.put("fcmtoken", fcmtoken);
        return YzNetUtils.submitRequest(params, BaseBean.class);

    }

    /**
     * 注册接口---手机号注册
     * /account/phoneRegister.html
     *
     * @param smscode     短信验证码
     * @param countrycode 国家区号，不含+
     * @param phone       手机号码
     * @param pwd         密码
     * @param invcode     邀请码
     * @param bindType    是否强制绑定邀请码
     * @return
     */
    public static ObservableWrapper<RespRegisterV2> requestRegisterPwdSmsCodeV2(String smscode, String countrycode,
                                                                                String phone, String pwd, String invcode, String bindType) {
        // The SMS code is the first argument and the country code the second. Most phone methods
        // here take the country code first.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/account/phoneRegister.html");
        // The "+" is stripped here too, so "+44" becomes "44".
        params.add("countrycode", countrycode.replace("+", ""));
        params.add("smscode", smscode);
        params.add("phone", phone);
        params.add("pwd", pwd);
        params.add("invcode", invcode);
        params.add("bindType", bindType);

        return YzNetUtils.submitRequest(params, RespRegisterV2.class);
    }

    /**
     * 登录接口---第三方登录
     * /account/thirdLogin.html
     *
     * @param authToken   authToken
     * @param authSecret  authSecret
     * @param openId      第三方对应openid
     * @param openType    第三方平台类型
     * @param nickname    用户昵称
     * @param facepath    头像链接
     * @param sex         性别
     * @param agentCode   邀请码
     * @param isForceBind 是否强制绑定邀请码
     * @return
     */
    public static ObservableWrapper<RespThirdLoginV2> requestThirdPlatLoginV2(String authToken, String authSecret, String openId,
                                                                              int openType, String nickname, String facepath, int sex, String agentCode, String isForceBind) {

        // Sends the third-party login fields. openType and sex are turned into text with
        // String.valueOf.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/account/thirdLogin.html");

        params.add("openid", openId);
        params.add("opentype", String.valueOf(openType));
        params.add("authToken", authToken);
        params.add("authSecret", authSecret);
        params.add("agentCode", agentCode);

        params.add("nickname", nickname);
        params.add("facepath", facepath);
        params.add("sex", String.valueOf(sex));
        // isForceBind is sent under bindType, the same key requestRegisterPwdSmsCodeV2 uses.
        params.add("bindType", isForceBind);

        return YzNetUtils.submitRequest(params, RespThirdLoginV2.class);
    }

    /**
     * Sends no fields. The reply is RespPrivateLivePricesEntity.
     */
    public static ObservableWrapper<RespPrivateLivePricesEntity> getPrivateLivePriceList() {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/pricelist.html");
        return YzNetUtils.submitRequest(params, RespPrivateLivePricesEntity.class);
    }

    /**
     * 私聊送礼接口
     * touid 目标用户id
     * preid 通话id
     */
    public static ObservableWrapper<RespSendGift> requestSendGift_SingleCall(long touid, int preid, int gid, String md5) {
        // The keys are lowercase touid and preid here, while the call requests use preId. preid is
        // an int in this method.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/sendgift.html");
        params.add("touid", touid);
        params.add("preid", preid);
        params.add("gid", gid);
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params, RespSendGift.class);
    }

    /**
     * 单聊通话评论接口
     * callid 通话id
     * level 评论等级
     */
    public static ObservableWrapper<BaseBean> requestSendSingleLiveComment(long callId, int starNum) {
        // callId is sent as callid and starNum as level.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/sendcomment.html");
        params.add("callid", callId);
        params.add("level", starNum);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * VIP信息接口---获取VIP信息
     */
    public static ObservableWrapper<VipInfoEntity> requestVipInfo() {
        // Sends no fields.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/vip/getvipinfo.html");
        return YzNetUtils.submitRequest(params, VipInfoEntity.class);
    }

    /**
     * Sends no fields to /vip/updateviporder.html. The reply class is VipPriceEntity, the same one
     * requestBuyVip returns.
     */
    public static ObservableWrapper<VipPriceEntity> requestVipPrice() {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/vip/updateviporder.html");
        return YzNetUtils.submitRequest(params, VipPriceEntity.class);
    }

    /**
     * VIP购买接口
     * orderId会员价格ID
     * md5校验值
     */
    public static ObservableWrapper<VipPriceEntity> requestBuyVip(int vipId, String md5) {
        // vipId is sent under the key orderId.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/vip/buyvip.html");
        params.add("orderId", vipId);
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params, VipPriceEntity.class);
    }

    /**
     * Sends no fields. The reply is CancelMonthBean.
     */
    public static ObservableWrapper<CancelMonthBean> requestVipCancleMonth() {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam
                (0, "/vip/cancelrenewal.html");

        return YzNetUtils.submitRequest(params, CancelMonthBean.class);
    }

    /**
     * 获取提现账户信息
     *
     * @return
     */
    public static ObservableWrapper<WithdrawFireflyEntity> requestWithDraw() {
        // Sends no fields. The account info comes back as WithdrawFireflyEntity.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam
                (0, "/user/getuseraccount.html");
        return YzNetUtils.submitRequest(params, WithdrawFireflyEntity.class);
    }

    /**
     * 兑换宝石价格列表接口
     */
    public static ObservableWrapper<ExchangeGemstonePriceEntity> requestExchangeGemstonePrice(String md5) {
        // Only the md5 is sent.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam
                (0, "/setting/updateexchangepoints.html");
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params, ExchangeGemstonePriceEntity.class);
    }

    /**
     * 兑换宝石接口
     */
    public static ObservableWrapper<ExchangeGemstoneEntity> requestExchangeGemstone(int orderId, String md5) {
        // The orderId argument is sent under the key pointid.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam
                (0, "/user/exchange.html");
        params.add("pointid", orderId);
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params, ExchangeGemstoneEntity.class);
    }

    /**
     * 位置提交
     */
    public static ObservableWrapper<BaseBean> requestSubmitLocationInfo(String lat, String lng) {
        // Latitude and longitude are passed as strings, exactly as given.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam
                (0, "/account/updateUserPlace.html");
        params.add("lat", lat);
        params.add("lng", lng);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }
    
    /**
     * Sends no fields to /sync/getalldata.html.
     */
    public static ObservableWrapper<SyncCommonInfoEntity> requestSyncCommonInfo() {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/sync/getalldata.html");
        return YzNetUtils.submitRequest(params, SyncCommonInfoEntity.class);
    }

    /**
     * 获取包裹礼物列表接口
     */
    public static ObservableWrapper<RespGiftList> requestBagGiftList() {
        // The path comes from the HttpUrls.URL_GRT_GIFT_BAG_LIST constant. The reply reuses
        // RespGiftList.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, HttpUrls
                .URL_GRT_GIFT_BAG_LIST);
        return YzNetUtils.submitRequest(params, RespGiftList.class);
    }

    /**
     * 背包送礼接口
     */
    public static ObservableWrapper<RespSendGift> requestSendBagGift(long uid, long fid, int gid, int num) {
        // Sends the long uid and fid and the int gid and num to /inventory/sendgift.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/inventory/sendgift.html");
        params.add("uid", uid);
        params.add("gid", gid);
        params.add("fid", fid);
        params.add("num", num);
        return YzNetUtils.submitRequest(params, RespSendGift.class);
    }

    /**
     * 单聊通话结束确认
     */
    public static ObservableWrapper<BaseBean> checkIsCallEnd(String preid){
        // The key is the lowercase preid.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/checkcallisend.html");
        params.add("preid", preid);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 获取首充配置
     * /firstcharge/info.html
     * @param countryCode  国家的区号
     */
    public static ObservableWrapper<FirstChargeBean> requestFirstCharge(String countryCode){
        // payType is fixed to the literal "GOOGLEPAY"; only countryCode comes from the caller.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/firstcharge/info.html");
        params.add("payType", "GOOGLEPAY");
        params.add("countryCode", countryCode);
        return YzNetUtils.submitRequest(params,FirstChargeBean.class);
    }

    /**
     * 生成首充订单
     * /firstcharge/recharge.html
     */
    public static ObservableWrapper<FirstChargeOrder> firstRechargeOrderApply(String info,String fromid ){
        // info and fromid are sent through the 1, true, false, false overload that requestPay
        // uses.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/firstcharge/recharge.html");
        params.add("info", info);
        params.add("fromid",fromid);
        return YzNetUtils.submitRequest(1,true,false,false, params, FirstChargeOrder.class);
    }

    /**
     * 露水兑换列表
     * @param md5
     * @return
     */
    public static ObservableWrapper<DewEntity> dewAccount(String md5){
        // Only the md5 is sent, to /setting/updateexchangechip.html.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/updateexchangechip.html");
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params,DewEntity.class);
    }

    /**
     * 转账萤火接口
     * @param touid 目标用户
     * @param amt 转账数量
     */
    public static ObservableWrapper<TransferBean> requesetTransferFirefly(long touid,long amt){
        // amt is sent under num and touid as given, both long.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/transfirefly.html");
        params.add("touid", touid);
        params.add("num",amt);
        return YzNetUtils.submitRequest(params, TransferBean.class);
    }

    /**
     * 兑换露水接口
     * @param pointid
     * @param md5
     * @return
     */
    public static ObservableWrapper<DewExchangeEntity> exchangeDew(long pointid,String md5){
        // The long pointid and the md5 are sent.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/exchangechip.html");
        params.add("pointid", pointid);
        params.add("md5",md5);
        return YzNetUtils.submitRequest(params, DewExchangeEntity.class);
    }

    /**
     * 礼物广播消息
     */
    public static ObservableWrapper<LoopBroadcastBean> requestGiftRadio(){
        // Sends no fields. The reply is the same LoopBroadcastBean class that getSyncLoopBroadCast
        // returns.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/sync/giftradiopanel.html");
        return YzNetUtils.submitRequest(params, LoopBroadcastBean.class);
    }

    /**
     * 获取邀请码信息
     * /user/getagentinfo.html
     */
    public static ObservableWrapper<AgentInfoBean> requestAgentIfnfo(String agentcode){
        // agentcode is sent under agentCode.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/getagentinfo.html");
        params.add("agentCode", agentcode);
        return YzNetUtils.submitRequest(params, AgentInfoBean.class);

    }

    /**
     * 绑定邀请码
     * @param agentcode
     * @return
     */
    public static ObservableWrapper<BaseBean> bindAgent(String agentcode){
        // Sends the code with bindType fixed to the string "0".
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/bindagent.html");
        params.add("agentCode", agentcode);
        params.add("bindType","0");
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * 注册状态检查
     * @return
     */
    public static ObservableWrapper<DriverRegisterBean> requestDriverRegister(){
        // Sends no fields. The reply is DriverRegisterBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam
                (0, "/sync/driverisreg.html");
        return YzNetUtils.submitRequest(params, DriverRegisterBean.class);
    }


    /**
     * 任务列表
     */
    public static ObservableWrapper<TaskListBean> requestTaskList(){
        // Sends no fields. The task center comes back as TaskListBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/task/getcenter.html");
        return YzNetUtils.submitRequest(params, TaskListBean.class);

    }

    /**
     * 领取任务奖励
     * @param tid
     * @return
     */
    public static ObservableWrapper<TaskAwardBean> receiveTask(long tid){
        // The long tid is sent.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/task/receive.html");
        params.add("tid", tid);
        return YzNetUtils.submitRequest(params, TaskAwardBean.class);

    }

    /**
     * 获取排名第一的直播间id
     * @param tid
     * @return
     */
    public static ObservableWrapper<TopOneBean> requestTopOneRoom(long tid){
        // Sends the same tid key as receiveTask but to /task/getdata.html. The reply is
        // TopOneBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/task/getdata.html");
        params.add("tid", tid);
        return YzNetUtils.submitRequest(params, TopOneBean.class);

    }

    /**
     * 更新用户地理位置开关状态
     * @param locatstate
     * @return
     */
    public static ObservableWrapper<UserLocationBean> requestUserLocationState(long locatstate){
        // The switch state is passed as a long under locatstate.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/controllocation.html");
        params.add("locatstate", locatstate);
        return YzNetUtils.submitRequest(params, UserLocationBean.class);

    }

    /**
     * 注册推荐列表
     */
    public static ObservableWrapper<AnchorRecommendBean> requestRegisterRecommend(){
        // Sends no fields.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/getRecommend.html");
        return YzNetUtils.submitRequest(params, AnchorRecommendBean.class);

    }

    /**
     * 注册第二阶段信息提交
     */
    public static ObservableWrapper<BaseBean> requestRegisterModifyInfo(String nickName,String url){
        // nickName is sent as nickname and url as faceimg.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/modifyInfo.html");
        params.add("nickname", nickName);
        params.add("faceimg", url);
        return YzNetUtils.submitRequest(params, BaseBean.class);

    }

    /**
     * 榜单地区
     */
    public static ObservableWrapper<RankListRegionEntity> requestRanListRegion(){
        // Sends no fields. The reply lists the regions whose ids the ranking calls send as
        // rankLang.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/rank/getRankLang.html");
        return YzNetUtils.submitRequest(params, RankListRegionEntity.class);

    }

    /**
     * The caller's preId is sent under preId.
     */
    public static ObservableWrapper<BaseBean> requestReportCallNotice(String preId) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/reportCallNotice.html");
        params.add("preId", preId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * Sends no fields. The reply is InfoChangedBean.
     */
    public static ObservableWrapper<InfoChangedBean> requestInfoChanged(){

        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/user/getInfoChanged.html");
        return YzNetUtils.submitRequest(params, InfoChangedBean.class);

    }

}
