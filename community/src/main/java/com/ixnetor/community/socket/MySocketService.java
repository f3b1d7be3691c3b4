/*
 * Keeps one socket connection to the chat server alive, signs the user in over it, and routes
 * incoming packets to the room, friend and system push helpers. Callers never touch the running
 * instance: each static helper puts an action and extras on an Intent, calls startService, and
 * onStartCommand dispatches on that action. Connecting starts a host lookup thread that fetches an
 * IP and port over HTTP, opens the socket, and also starts the SingleChatUtils login when a
 * password is returned. Once connected, a CID 1000 auth packet goes out, and a good reply starts
 * room registration and message sending. Shared state is the current roomId, the 1002 flag, and
 * two Handler retry loops.
 */
package com.ixnetor.community.socket;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.entity.RoomPacket;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.entity.base.BaseImBean;
import com.ixnetor.community.entity.im.SocketPacketBean;
import com.ixnetor.community.entity.net.ImIpAndPort;
import com.ixnetor.community.helper.HandlerRoomBusiness;
import com.ixnetor.community.helper.ImLoginState;
import com.ixnetor.community.helper.PushHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.WordReplaceHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 说明：
 * 1.Service get Start --全局管理
 * 2.BaseSocketService 分装SocketClient的回调
 */

public class MySocketService extends BaseSocketService {

    // ---------------Action----------------------
    // 启动IM建立socket conect 处理不同参数
    private static final String ACTION_START_IM_SOCKET_CONNECT = "com.ixnetor.start_im_socket_connect";
    // Service退出
    private static final String ACTION_STOP_SERVICE = "com.ixnetor.stop_service";
    // 开始注册房间
    private static final String ACTION_ENTER_ROOM = "com.ixnetor.enter_room";
    // 退出房间
    private static final String ACTION_EXIT_ROOM = "com.ixnetor.exit_room";
    // 发送消息
    private static final String ACTION_SEND_MESSAGE = "com.ixnetor.send_msg";
    // 登录后发送CID=1002通知后台
    private static final String ACTION_AFTER_LOGIN = "com.ixnetor.after_login";
    // ---------------Action-----------------------

    // --------------Run CID=1002 flag--------------
    private boolean businessLoginFlag = true;
    // -------------Queue Key----------------------
    private static final String QUEUE_KEY_ROOM_MSG = "ROOM_MESSAGES";
    /**
     * Room sends go to the room queue and private chat sends to the chat queue; only the room
     * queue is cleared when the user leaves a room.
     */
    private static final String QUEUE_KEY_CHAT_MSG = "CHAT_MESSAGES";
    // -------------Action Extra Keys--------------
    private static final String EXTRA_ROOM_KEY = "EXTRA_ROOM_kEY";
    /**
     * Extras are read back in onStartCommand, which falls back to -1 for a missing room id or live
     * type.
     */
    private static final String EXTRA_LIVE_TYPE = "EXTRA_LIVE_TYPE";
    private static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    private static final String EXTRA_SOCKET_BEAN = "EXTRA_SOCKET_BEAN";
    private static final String EXTRA_QUEUE_KEY = "EXTRA_QUEUE_KEY";

    private String roomKey;
    private int livingType;
    /**
     * Starts at 0 and is set to -1 on leaving a room; only a value above 0 counts as being in a
     * room, and incoming room packets are matched against it.
     */
    private int roomId;
    //登陆的密码
    private String pwd_huanxin;
    private String uid_huanxin;
    /**
     * start service
     */
    public static void startImSocket() {
        // The connect request is sent only for a logged-in account; otherwise it is just logged
        // and no connection starts.
        LogUtils.i("启动连接startImSocket------");
        if (AccountInfoUtils.isHasLoginAccount()) {
            try {

                Intent i = new Intent(ACTION_START_IM_SOCKET_CONNECT);
                i.setClass(YzApplication.context, MySocketService.class);
                YzApplication.context.startService(i);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            LogUtils.logIm("Start ImSocket must to login");
        }
    }

    /**
     * stop socket service
     */
    public static void stopMySocketService() {
        // Goes through startService like every other command, so the stop is handled in
        // onStartCommand rather than by stopping the service directly.
        Intent intent = new Intent(ACTION_STOP_SERVICE);
        intent.setClass(YzApplication.context, MySocketService.class);
        YzApplication.context.startService(intent);
    }

    /**
     * registerRoom to server
     */
    public static void registerRoom(int roomId, int livingType, String roomKey) {
        // The room id, live type and key ride as extras; onStartCommand stores them and then
        // starts the 5555 register loop.
        Intent intent = new Intent(ACTION_ENTER_ROOM);
        intent.putExtra(EXTRA_ROOM_KEY, roomKey);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_LIVE_TYPE, livingType);

        intent.setClass(YzApplication.context, MySocketService.class);
        YzApplication.context.startService(intent);
    }

    /**
     * unregisterRoom to server
     */
    public static void unregisterRoom() {
        Intent intent = new Intent(ACTION_EXIT_ROOM);
        intent.setClass(YzApplication.context, MySocketService.class);
        YzApplication.context.startService(intent);
    }

    /**
     * send SingleChat Message
     */
    public static void sendSingleChatMessage(SocketPacketBean socketPacketBean) {
        // Private chat packets are not stamped with a room id, unlike room packets.
        sendMessage(socketPacketBean, QUEUE_KEY_CHAT_MSG);
    }

    /**
     * send RoomMsg  Message
     */
    public static void sendRoomMessage(SocketPacketBean socketPacketBean, int roomId) {
        // The room id is written into extend1 before queuing, so the server can tell which room
        // the packet belongs to.
        socketPacketBean.yzMessage.setExtend1(roomId);
        sendMessage(socketPacketBean, QUEUE_KEY_ROOM_MSG);
    }

    /**
     * send CID=1002
     */
    public static void afterLogin() {
        // Only clears businessLoginFlag; the 1002 packet itself goes out on the next non-auth
        // packet that arrives.
        Intent intent = new Intent(ACTION_AFTER_LOGIN);
        intent.setClass(YzApplication.context, MySocketService.class);
        YzApplication.context.startService(intent);
    }

    /**
     * 发送消息
     *
     * @param socketPacketBean
     * @param queueKey         // 是否是房间消息  房间消息发到房间队列，否则发到普通好友队列
     */
    private static void sendMessage(SocketPacketBean socketPacketBean, String queueKey) {
        // Without a logged-in account the packet is dropped silently and nothing is queued.
        if (AccountInfoUtils.isHasLoginAccount()) {
            Intent intent;
            intent = new Intent(ACTION_SEND_MESSAGE);
            intent.putExtra(EXTRA_SOCKET_BEAN, socketPacketBean);
            intent.putExtra(EXTRA_QUEUE_KEY, queueKey);
            intent.setClass(YzApplication.context, MySocketService.class);
            YzApplication.context.startService(intent);
        }
    }

    // 获取IP和端口的线程，可延迟启动
    private GettingHostThread gettingHostThread;
    // Set in onDestroy so that lookup callbacks arriving later do not start new lookups
    private volatile boolean serviceDestroyed;

    //=============Service 生命周期====================
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            // Each case matches one static helper above; an action matching no case falls through
            // to the superclass call unchanged.
            switch (action) {
                case ACTION_START_IM_SOCKET_CONNECT:
                    if (!isConnected()) {
                        // -1 means no delay, so the lookup starts at once, and only when the
                        // socket is not already connected.
                        getHostDelay(-1);
                    }
                    break;
                case ACTION_ENTER_ROOM:
                    int roomId = intent.getIntExtra(EXTRA_ROOM_ID, -1);
                    String roomKey = intent.getStringExtra(EXTRA_ROOM_KEY);
                    int livingType = intent.getIntExtra(EXTRA_LIVE_TYPE, -1);
                    registerRoomId(roomId, livingType, roomKey);
                    // false here means the 5555 success reply will not refresh room info; only the
                    // post-auth registration passes true.
                    sendRegisterToServerTask(false);
                    break;
                case ACTION_SEND_MESSAGE:
                    SocketPacketBean socketPacketBean = intent.getParcelableExtra(EXTRA_SOCKET_BEAN);
                    String queueKey = intent.getStringExtra(EXTRA_QUEUE_KEY);
                    // The queue key picks the room or chat queue chosen by the static helper that
                    // sent this Intent.
                    enqueue(socketPacketBean, queueKey);
                    break;
                case ACTION_EXIT_ROOM:
                    unregisterRoomId();
                    break;
                case ACTION_AFTER_LOGIN:
                    // false makes notifyServerAfterLogin send CID 1002 once; it flips back to true
                    // after a successful send.
                    businessLoginFlag = false;
                    break;
                case ACTION_STOP_SERVICE:
                    stopSocketService();
                    break;
            }
        }

        // The restart mode comes from the superclass for every action.
        return super.onStartCommand(intent, flags, startId);
    }
    //=============Service 生命周期====================

    // 监听socket 状态
    @Override
    public void stateChange(SocketClient.SocketState state) {
        // 连接成功状态下 verifyIdentity
        if (state == SocketClient.SocketState.SOCKET_STATE_CONNECTED) {
            // Authentication is sent on every transition into the connected state, so a reconnect
            // signs in again.
            sendAuthMessage();
        }
    }

    /**
     * CID=1000
     */
    private void sendAuthMessage() {
        // The auth payload carries the device id, the current token and the app version, with the
        // integer uid on the packet.
        YzMessage message = new YzMessage.Builder()
                .setCid(1000)// 认证
                .setJson(new JsonUtils.JsonBuilder()
                        .addKV("driverid", SystemTool.getDeviceId())
                        .addKV("token", AccountInfoUtils.getCurrentToken())
                        .addKV("appversion", AccountInfoUtils.getAppversion())
                        .buildJson().toString())
                .setUid(AccountInfoUtils.getIntUid()).build();
        // Sent immediately rather than queued, since the reply to this packet is what starts the
        // queued sending.
        sendMessageImmediately(message);
    }

    /**
     * 监听socket 收到的消息
     *
     * @param message
     */
    @Override
    public void receiveMessage(YzMessage message) {
        int cid = message.getCid();
        try {
            LogUtils.logIm("收到一条消息：" + message.toString());
            // Auth replies are handled on the socket callback thread; every other CID is moved to
            // the main thread first.
            switch (cid) {//cid 为1000， 1001时候的处理
                case 1000:// 验证成功
                case 1001:// token已经被别人占用 或 非法连接被强制剔除
                    verifyUserAuth(message);
                    break;
                default:// 聊天 or 房间
                    // Runs on each non-auth packet, but sends nothing unless afterLogin has
                    // cleared the flag.
                    notifyServerAfterLogin();
                    // Routing runs on the main thread so the push helpers and room handlers are
                    // called from there.
                    Observable.just(message).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<YzMessage>() {
                        @Override
                        public void accept(YzMessage message) throws Exception {
                            // Non-room CIDs are tried first; only when processOtherMessage returns
                            // false is the packet treated as a room packet. Errors are caught here
                            // so none reach the subscribe call, which has no error handler.
                            try {
                                boolean flag = processOtherMessage(message);
                                if (!flag) {
                                    processRoomMessage(message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("检查代码异常");
                            }
                        }
                    });

                    break;
            }
        } catch (Exception e) {
            LogUtils.e("接受消息发生异常:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * IM 连接上以后  CID=1002 通知服务器业务已经ready...
     */
    private void notifyServerAfterLogin() {
        // The flag stays false until a send succeeds, so a failed 1002 is retried on the next
        // incoming packet.
        if (!businessLoginFlag) {
            YzMessage message = new YzMessage.Builder()
                    .setCid(1002)// 连接上socket后发送消息给服务器
                    .setJson(new JsonUtils.JsonBuilder()
                            .addKV("driverid", SystemTool.getDeviceId())
                            .addKV("token", AccountInfoUtils.getCurrentToken())
                            .addKV("appversion", AccountInfoUtils.getAppversion())
                            .buildJson().toString())
                    .setUid(AccountInfoUtils.getIntUid()).build();
            if (socketClient.sendMessage(message)) {
                businessLoginFlag = true;
            }
        }
    }


    /**
     * 处理接收到的房间消息
     *
     * @param message
     */
    private void processRoomMessage(YzMessage message) {
        LogUtils.logIm("收到包房服务的返回：" + message.toString());
        // A packet is accepted when extend1 equals the current room or the room-full marker. For
        // example, in room 42 a packet with extend1 42 is handled, while one with extend1 7 is
        // logged and dropped.
        if (message.getExtend1() == roomId || message.getExtend1() == YzMessage.EXTEND1_ROOM_FULL) {
            // replace bad words
            message.setJson(WordReplaceHelper.replaceAll(message.getJson()));
            switch (message.getCid()) {
                case 5555:// 重新进入房间
                    RoomPacket roomPacket = JsonUtils.getBean(RoomPacket.class, message.getJson());
                    // Code 1 is the server's confirmation of the 5555 register packet.
                    if (roomPacket.code == 1) {//注册成功
                        // Cancels the 2-second register retry loop started by
                        // sendRegisterToServerTask, which would otherwise keep resending 5555.
                        handler.removeMessages(WHAT_REGISTER_TO_SERVER);
                        LogUtils.debug("orlan, afresh -> REENTER_ROOM");
                        // true only when registration was started after a successful auth, such as
                        // after a reconnect while still in a room.
                        if (needRefreshRoomInfo) {
                            HandlerRoomBusiness.refreshRoomInfo(message.getExtend1());
                        }
                    }



                    break;
                case 10024:// 进入房间 广播
                    HandlerRoomBusiness.pushSomeoneEnterRoom(message);
                    break;
                case 10001:// 退出房间 广播
                    HandlerRoomBusiness.someOneExitRoom(message);
                    break;
                case 10019:// 被踢出房间
                    HandlerRoomBusiness.pushKickYouOut(message);
                    break;
                case 9999:// 正常聊天消息
                    HandlerRoomBusiness.pushMsg(message);
                    break;
                case 10023:// 财富发生变化
                    HandlerRoomBusiness.pushGiftChange(message);
                    break;
                case 10017:// 某某 被禁言
                    HandlerRoomBusiness.pushSomeoneBeGag(message);
                    break;
                case 10036:
                    HandlerRoomBusiness.pushSendGift(message);
                    break;
                case 10045:// 分享成功
                    HandlerRoomBusiness.pushShareSuccess(message);
                    break;
                case 11001:// 直播结束
                    HandlerRoomBusiness.pushEndLive(message);
                    break;
                case 10044:// 坐驾 进房间
                    HandlerRoomBusiness.pushZuojiaEnterMsg(message);
                    break;
                case 10041:// 你成了管理员
                    HandlerRoomBusiness.pushBeManager(message);
                    break;
                case 10043:// 你被取消了管理员
                    HandlerRoomBusiness.pushCancelBeManager(message);
                    break;
                case 4002:// 系统消息
                    HandlerRoomBusiness.pushSystemDanmaku(message);
                    break;
                case 10050:// 红包准备就绪
                    HandlerRoomBusiness.pushHongbaoAvailable(message);
                    break;
                case 11004:// 在线状态改变（离线、炮弹等）
                    HandlerRoomBusiness.liveStateChange(message);
                    break;
                case 11003:
                    HandlerRoomBusiness.like(message);
                    break;
                case 11005:// 直播状态改变（有回放；直播）
                    HandlerRoomBusiness.RecommendLiveStateChange(message);
                    break;
                case 11002:
                    HandlerRoomBusiness.warningAnchor(message);
                    break;
            }
        } else {
            // Packets for another room are dropped without any handler being called.
            LogUtils.e("返回的RoomId不是我进入的包房，抛弃==>" + message.getExtend1() + " 我进入的包房是：" + roomId);
            return;
        }

    }

    /**
     * 处理非room的消息
     *
     * @param message
     */
    private boolean processOtherMessage(YzMessage message) {
        // replace bad words
        message.setJson(WordReplaceHelper.replaceAll(message.getJson()));
        // Each CID listed below sets the flag; any other CID returns false so the caller tries
        // room handling instead.
        int cid = message.getCid();
        boolean flag = true;
        switch (cid) {
            case 2006:// 私信 发送礼物
            case 2005:// 私信 带回包房信息
            case 2017:// 跟随我
            case 2023:// 祖家
            case 2020: // 申请上直播列表成功
            case 2019: // 主播邀请上台的消息
            case 2036: // 群改变名字和头像
                // Private-message style CIDs, such as gifts, follows and group name changes, go to
                // the single-message push.
                PushHelper.getInstance().pushSingleMsg(message);
                break;

            case 2010: // 被加好友
            case 2016:// 我已接受加好友
            case 2014:// 好友同意
            case 2011:// 好友拒绝
            case 2015:// 好友删除通知
            case 2022:// 关注我
                // Friend request and follow events go to the friend push.
                PushHelper.getInstance().pushFriend(message);
                break;

            case 3000:// 更新用户认证数据
            case 4000:// 三级公告
            case 4001:// 二级公告
            case 5000:

            case 2033:// 消息中心内的系统消息
            case 2031:// 好友私信 图片
            case 2032:// 好友私信 语音
            case 2026:// 群聊
            case 12000:
            case 2043:// 刷新群组数据
            case 2025:// 新群聊消息
            case 2041:// 从群组中删除
            case 2039:// 移除管理员
            case 2035:// 群公告
            case 2042:// 有新成员加入 群组
                // Notices, system-center items, group chat and group changes all go to the system
                // push.
                PushHelper.getInstance().pushSystemMsg(message);
                break;
            default:

                // false tells receiveMessage to pass this packet to processRoomMessage.
                flag = false;
                break;
        }
        if (flag) {
            try {
                String json = message.getJson();
                JSONObject jsonObject = new JSONObject(new JSONTokener(json));
                String msgId = jsonObject.optString("msgid");
                // A 1003 receipt is sent only when the JSON has a non-empty msgid, and never for
                // the 4000 and 4001 notices.
                if (StringUtils.isNotEmpty(msgId) && message.getCid() != 4000 && message.getCid() != 4001) {
                    YzMessage yzMessage = new YzMessage.Builder()
                            .setCid(1003)// 消息回执
                            .addKV("msgid", msgId)
                            .setUid(AccountInfoUtils.getIntUid()).build();
                    // 到这里来表示接收到了消息，没有逻辑
                    if (socketClient != null) {
                        // Written straight to the socket client, bypassing both send queues.
                        socketClient.sendMessage(yzMessage);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i("发型消息回执失败");
            }
        }
        return flag;
    }

    private void registerRoomId(int roomId, int livingType, String roomKey) {
        LogUtils.logIm("registerRoomId");
        // Cleared so a register started from ENTER_ROOM does not refresh room info when its 5555
        // reply arrives.
        needRefreshRoomInfo = false;
        this.roomId = roomId;
        this.livingType = livingType;
        this.roomKey = roomKey;
    }

    /**
     * 注册到服务器，告诉服务执行进入房间的操作
     */
    private void registerToServer() {
        LogUtils.logIm("registerToServer");
        if (isUserInRoom()) {
            // The room id goes both in the body and in extend1, so the 5555 reply passes the room
            // filter in processRoomMessage.
            YzMessage register = new YzMessage.Builder().addKV("token", AccountInfoUtils.getCurrentToken())
                    .addKV("uid", AccountInfoUtils.getCurrentUid()).addKV("roomId", roomId)
                    .setCid(5555)
                    .setUid(AccountInfoUtils.getIntUid()).setCid(5555).setExtend1(roomId)
                    .build();
            sendMessageImmediately(register);
        }

    }

    private boolean needRefreshRoomInfo;
    private final int WHAT_HUANXIN_FAIL = 0x02;
    private final int WHAT_REGISTER_TO_SERVER = 0x01;
    private final int WHAT_SHOW_DIALOG = 0x03;
    private final int WHAT_REGISTER_TO_SERVER_AND_REFRESH_ROOM = 0x03;

    private void sendRegisterToServerTask(boolean needRefreshRoomInfo) {
        if (isUserInRoom()) {
            // Stored for processRoomMessage to read when the 5555 success reply arrives; nothing
            // is queued when the user is not in a room.
            this.needRefreshRoomInfo = needRefreshRoomInfo;
            handler.sendEmptyMessage(WHAT_REGISTER_TO_SERVER);
        }

    }

    private boolean isUserInRoom() {
        // Both 0 (never entered) and -1 (left) count as not in a room.
        return roomId > 0;
    }

    /**
     * 延后启动连接, 传参数小于等于0代表立马启动
     *
     * @param delayTime
     */
    private void getHostDelay(int delayTime) {
        // After onDestroy no new lookup starts, so retry callbacks cannot restart the connection.
        if (serviceDestroyed) {
            return;
        }
        // Only one lookup runs at a time: a pending one is interrupted before its replacement
        // starts, which cuts short a sleeping retry.
        if (gettingHostThread != null) {
            gettingHostThread.interrupt();
            gettingHostThread = null;
        }
        gettingHostThread = new GettingHostThread();
        gettingHostThread.setDelayTime(delayTime);
        gettingHostThread.start();
        LogUtils.logIm("getHostDelay");
    }

    private void unregisterRoomId() {
        roomId = -1;
        clearQueue(QUEUE_KEY_ROOM_MSG);
    }

    /**
     * Thread
     */
    private class GettingHostThread extends Thread {
        /**
         * Milliseconds; 0 or less runs the lookup without sleeping, and failed lookups come back
         * through getHostDelay(5000).
         */
        private int delayTime; // 启动的延迟时间

        void setDelayTime(int delayTime) {
            this.delayTime = delayTime;
        }

        @Override
        public void run() {
            Disposable s = null;
            boolean isDispose = false;
            try {
                // An interrupt during this sleep ends the thread before any HTTP request is made.
                if (delayTime > 0) {
                    Thread.sleep(delayTime);
                }
                // The callbacks may run after this thread has ended, so retries go through
                // getHostDelay and start a fresh thread.
                HttpUtils.getImIpAndAddress().subscribeHttpRequest(new HttpRxCallbackSubscriber<ImIpAndPort>() {
                    @Override
                    public void onSuccess(ImIpAndPort resp) {
                        if (resp.httpRequestSuccess()) {// 服务器返回IP and port
                            // The socket is opened first; the SingleChatUtils login only starts
                            // when a password is present.
                            startConnection(resp.ip, resp.port);
                            LogUtils.i("获取ip地址和port成功，开始连接");

                            LogUtils.debug("mavis---->--------账号------" + AccountInfoUtils.getCurrentUid());
                            // The password is kept so the Handler retry can log in again with it.
                            if (resp.impwd != null) {
                                pwd_huanxin = resp.impwd;
                                loginByHuanXin(AccountInfoUtils.getCurrentUid(), resp.impwd);
                            }
                        } else if (resp.code == NetRespConstants.IM.CODE_AUTH_FAIL) {
                            // An auth failure shows the dialog and does not retry, unlike the
                            // other failure paths.
                            LogUtils.i("获取ip地址和port失败，鉴权失败");
                            BusinessHelper.getInstance().showAuthFailDialog();
                        } else {
                            LogUtils.i("获取ip地址和port失败， 重试");
                            // Any other response code retries after 5000 ms.
                            getHostDelay(5000);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        LogUtils.i("获取ip地址和port失败， 重试");
                        // Network errors retry after 5000 ms, until onDestroy sets
                        // serviceDestroyed.
                        getHostDelay(5000);
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
                if (isDispose) {
                    s.dispose();
                }
            }
        }
    }

    /**
     * 登录环信，失败后延迟重试
     *
     * @param account
     * @param password
     */

    public void loginByHuanXin(final String account, final String password) {
        // The password is stored in the login state before the login call is made.
        ImLoginState.getInstance().setLoginData(password);
        SingleChatUtils.instance().loginByHuanXin(account, password, new SingleChatUtils.LoginStateCallback() {
            @Override
            public void onSuccess() {
                AccountInfoUtils.setIsLoginbyHuanxin(true);
                LogUtils.debug("mavis---->-------登录成功---------");
                // 1: 登录成功
                ImLoginState.getInstance().setType(1);
                // Integer 1 is posted on the event bus to announce the successful login, matching
                // the type set just above.
                EventBus.get().post(Integer.valueOf(1));
            }

            @Override
            public void onError(int code, String message) {
                // Code 200 first forces a logout before the retry is scheduled.
                if (code == 200) {//环信 跟服务器的uid与token校验不一致环信那边登录失败  code=200
                    SingleChatUtils.instance().logout(true);
                }
                // Every error schedules another attempt, so the login keeps retrying every 2
                // seconds until it succeeds or the service is destroyed.
                sendRegisterToHuanxinTask();
                LogUtils.debug("mavis---->-----登录失败---------" + code + ":" + message);

            }

            @Override
            public void onProgress(int i, String s) {

            }

        });

    }


    private void sendRegisterToHuanxinTask() {
        // 2000 ms later the Handler calls loginByHuanXin again with the stored password.
        handler.sendEmptyMessageDelayed(WHAT_HUANXIN_FAIL, 2 * 1000);
    }

    /**
     * 处理身份校验结果
     *
     * @param message
     */
    private void verifyUserAuth(YzMessage message) {
        // Only the 1000 and 1001 replies reach this method.
        if (message.getCid() == 1000) {
            BaseImBean baseImBean = JsonUtils.getBean(BaseImBean.class, message.getJson());
            // Both 1 and -5 count as success; any other code shows the auth-fail dialog and stops
            // the service.
            if (baseImBean.getCode() == 1 || baseImBean.getCode() == -5) {// 身份校验 成功
                LogUtils.logIm("身份校验成功，发送消息");
                // true makes the 5555 success reply refresh room info; nothing is sent when the
                // user is not in a room.
                sendRegisterToServerTask(true);
                // 直接启动发送消息线程开始发消息
                startSendingMsgRunnable();
            } else {// 身份校验 失败
                BusinessHelper.getInstance().showAuthFailDialog();
                stopSelf();
            }
        } else if (message.getCid() == 1001) {
            // A 1001 means the token was taken or the connection was rejected, so the room is told
            // to go offline before the service stops.
            BusinessHelper.getInstance().showAuthFailDialog();
            HandlerRoomBusiness.forceToOffLine();// 尝试让直播间的用户主动离线
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after the superclass teardown; getHostDelay checks it before starting any new
        // lookup.
        serviceDestroyed = true;
        // The WHAT_REGISTER_TO_SERVER loop is removed here as well as when the user leaves a room.
        handler.removeMessages(WHAT_REGISTER_TO_SERVER);
        handler.removeMessages(WHAT_HUANXIN_FAIL);
        if (gettingHostThread != null) {
            gettingHostThread.interrupt();
            gettingHostThread = null;
        }

    }


    long lastSid = -1;

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that constructs the
     * service. Both retry loops run through it, which keeps them on one thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The room check ends the loop after unregisterRoomId: a pending message then does
            // nothing and schedules no follow-up.
            if (msg.what == WHAT_REGISTER_TO_SERVER && isUserInRoom()) {
                // Removing pending copies first keeps only one register message queued, even when
                // sendRegisterToServerTask is called again.
                handler.removeMessages(WHAT_REGISTER_TO_SERVER);
                registerToServer();
                // 每2秒重试，直到收到注册成功
                sendEmptyMessageDelayed(WHAT_REGISTER_TO_SERVER, 2000);
            }
            if (msg.what == WHAT_HUANXIN_FAIL) {
                handler.removeMessages(WHAT_HUANXIN_FAIL);
                // No retry happens unless a password has already been received from the host
                // lookup.
                if (pwd_huanxin != null) {
                    loginByHuanXin(AccountInfoUtils.getCurrentUid(), pwd_huanxin);
                }
            }
        }
    };
}
