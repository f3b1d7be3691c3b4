/*
 * Routes live-room IM messages to per-room observers held in a static synchronized map keyed by
 * room id, and each message supplies that id in its extend1 field. Each push method parses the
 * message JSON into an entity with JsonUtils, looks up the observer for that room and calls the
 * matching callback. When no observer is registered for the room the message is dropped, except
 * for the broadcast and fallback cases in pushSystemDanmaku, pushHongbaoAvailable and
 * forceToOffLine. Screens call registerObserver on entering a room and unregisterObserver on
 * leaving, so a room gets messages only between those two calls.
 */
package com.ixnetor.community.helper;

import android.annotation.SuppressLint;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.URLEncodeUtils;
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
import com.ixnetor.community.socket.YzMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HandlerRoomBusiness {

    /**
     * Entry point for envelope-style room messages. A JSON parse failure in dispatchMessage is
     * caught here and only printed, so a malformed message is dropped without reaching any
     * observer.
     */
    public static void pushMsg(YzMessage im) {
        try {
            dispatchMessage(im);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwraps a root JSON object that may carry a "hotResult" object and a "msg" object, parsing
     * the root string once for each key. The heat result is delivered first and on its own, so a
     * message with hotResult but no msg still updates heat and then returns at the msg check.
     */
    private static void dispatchMessage(YzMessage im) throws JSONException {
        //处理热度分值变更
        JSONObject jsonobj = new JSONObject(im.getJson()).optJSONObject("hotResult");
        // hotResult is optional; when it is absent, optJSONObject returns null and the heat step
        // is skipped.
        if (jsonobj != null) {
            HeatRank result = JsonUtils.getBean(HeatRank.class, jsonobj.toString());
            pushHeatChange(result, im.getExtend1());
        }
        jsonobj = new JSONObject(im.getJson()).optJSONObject("msg");
        if (jsonobj == null) {
            return;
        }
        // optInt yields 0 when "type" is missing or not numeric, which falls to the default branch
        // and is ignored.
        int type = jsonobj.optInt("type");
        LogUtils.debug("zhangsan, dispatchMessage -> " + jsonobj.toString());
        // Replaces the message's JSON with the inner msg object, so the caller's message is
        // changed as well and the getBean calls below parse only the inner object; e.g.
        // {"msg":{"type":1,...}} becomes {"type":1,...}.
        im.setJson(jsonobj.toString());
        // Only type 1 (text) and type 12 (tips) are handled; any other type is ignored.
        switch (type) {
            case 1: {//文本消息

                TextRoomMessage msg = JsonUtils.getBean(TextRoomMessage.class, im.getJson());
                RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
                if (roomImObserver != null) {
                    roomImObserver.roomMessage(msg);
                }
            }
            break;
            case 12://提示文字
                TipsMsg tips = JsonUtils.getBean(TipsMsg.class, im.getJson());
                RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
                if (roomImObserver != null) {
                    // roomTips receives the observer itself as its first argument, as zuojiaEnter,
                    // someOneEnterRoom and shareSuccess also do.
                    roomImObserver.roomTips(roomImObserver, tips);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 推送HeatRank
     * @param result
     * @param roomId
     */
    public static void pushHeatChange(HeatRank result, int roomId) {
        // Plain lookup by room id. dispatchMessage passes extend1 here, and other code can pass an
        // explicit id.
        RoomImObserver roomImObserver = imObservers.get(roomId);
        if (roomImObserver != null) {
            roomImObserver.heatChange(result);
        }
    }

    /**
     * 推送SendGift
     * @param im
     */
    public static void pushSendGift(final YzMessage im) {
        // Unlike the other push methods, the gift payload is URL-decoded before JSON parsing.
        String jsonData = URLEncodeUtils.decodeURL(im.getJson());
        PushSendGift msg = JsonUtils.getBean(PushSendGift.class, jsonData);
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        if (roomImObserver != null) {
            roomImObserver.viewerSendGift(msg);
        }
    }

    /**
     * 推送SystemMessage
     * @param im
     */
    public static void pushSystemDanmaku(final YzMessage im) {
        final TextRoomMessage result = JsonUtils.getBean(TextRoomMessage.class, im.getJson());
        // EXTEND1_ROOM_FULL is a sentinel extend1 value: instead of naming one room, it sends the
        // same parsed object to every registered observer. Any other value is treated as a room
        // id.
        if (im.getExtend1() == YzMessage.EXTEND1_ROOM_FULL) {
            Set<Map.Entry<Integer, RoomImObserver>> e = imObservers.entrySet();
            for (Map.Entry<Integer, RoomImObserver> item : e) {
                item.getValue().systemDanmuku(result);
            }
        } else {
            RoomImObserver imObserver = imObservers.get(im.getExtend1());
            if (imObserver != null) {
                imObserver.systemDanmuku(result);
            }
        }
    }

    /**
     * 推送BeManager
     * @param im
     */
    public static void pushBeManager(final YzMessage im) {
        BaseRoomResponse response = JsonUtils.getBean(BaseRoomResponse.class, im.getJson());
        // The room id from extend1 is copied into the response before delivery;
        // pushCancelBeManager does not set it.
        response.setFromRoomId(im.getExtend1());
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        if (roomImObserver != null) {
            roomImObserver.youBeAManager(response);
        }
    }

    /**
     * 推送CancelBeManager
     * @param im
     */
    public static void pushCancelBeManager(final YzMessage im) {
        BaseRoomResponse response = JsonUtils.getBean(BaseRoomResponse.class, im.getJson());
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        if (roomImObserver != null) {
            roomImObserver.youCanceledBeManager(response);
        }
    }

    /**
     * 推送LiveState
     * @param im
     */
    public static void liveStateChange(final YzMessage im) {
        LiveStateChange stateChange = JsonUtils.getBean(LiveStateChange.class, im.getJson());
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        if (roomImObserver != null) {
            roomImObserver.liveStateChange(stateChange);

        }
    }

    /**
     * 推送SomeBeGag
     * @param im
     */
    public static void pushSomeoneBeGag(final YzMessage im) {
        PushSomeoneBeGag msg = JsonUtils.getBean(PushSomeoneBeGag.class, im.getJson());
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        if (roomImObserver != null) {
            roomImObserver.YouBeGag(msg);
        }
    }

    /**
     * 推送Warning
     * @param im
     */
    public static void warningAnchor(final YzMessage im) {
        BaseRoomResponse msg = JsonUtils.getBean(BaseRoomResponse.class, im.getJson());
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        if (roomImObserver != null) {
            roomImObserver.warningAnchor(msg);
        }
    }

    /**
     * 推送RecommendLiveState
     * @param im
     */
    public static void RecommendLiveStateChange(final YzMessage im) {
        PushRecommendStateChange msg = JsonUtils.getBean(PushRecommendStateChange.class, im.getJson());
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        if (roomImObserver != null) {
            roomImObserver.recommendLiveStateChange(msg);
        }
    }

    /**
     * 推送EndLive
     * @param im
     */
    public static void pushEndLive(final YzMessage im) {
        EndLive msg = JsonUtils.getBean(EndLive.class, im.getJson());
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        if (roomImObserver != null) {
            roomImObserver.endLive(msg);
        }
    }

    /**
     * 推送Kick
     * @param im
     */
    public static void pushKickYouOut(final YzMessage im) {
        BaseRoomResponse msg = JsonUtils.getBean(BaseRoomResponse.class, im.getJson());
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        if (roomImObserver != null) {
            roomImObserver.kickYouOut(msg);
        }
    }

	/**
	 * 推送坐驾进入消息
	 * @param im	IM的消息数据对象
	 */
	public static void pushZuojiaEnterMsg(final YzMessage im)
	{
		PushZuojiaEnter		mPushZuojiaEnter	= JsonUtils.getBean(PushZuojiaEnter.class, im.getJson());
		RoomImObserver		roomImObserver		= imObservers.get(im.getExtend1());
		if (roomImObserver != null)
		{
			roomImObserver.zuojiaEnter(roomImObserver, mPushZuojiaEnter);
		}
	}

    /**
     * 推送Like
     * @param im
     */
    public static void like(final YzMessage im) {
        LogUtils.debug("liked-->>" + im.getJson());
        PushLike msg = JsonUtils.getBean(PushLike.class, im.getJson());
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        if (roomImObserver != null) {
            roomImObserver.like(msg);
        }
    }

    /**
     * 推送有人退出房间
     * @param im
     */
    public static void someOneExitRoom(final YzMessage im) {
        PushSomeOneExitRoom msg = JsonUtils.getBean(PushSomeOneExitRoom.class, im.getJson());
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        if (roomImObserver != null) {
            roomImObserver.someoneExitRoom(msg);
        }
    }

    /**
     * 推送有人进入房间
     * @param im
     */
    public static void pushSomeoneEnterRoom(final YzMessage im) {
        PushSomeoneEnterRoom msg = JsonUtils.getBean(PushSomeoneEnterRoom.class, im.getJson());
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        if (roomImObserver != null) {
            roomImObserver.someOneEnterRoom(roomImObserver, msg);
        }
    }

    /**
     * 推送礼物变化消息
     * @param im
     */
    public static void pushGiftChange(final YzMessage im) {
        PushGiftChange result = JsonUtils.getBean(PushGiftChange.class, im.getJson());
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        if (roomImObserver != null) {
            // When the gift change carries a heat result, heatChange is called before giftChange,
            // so the observer receives the new heat first.
            if (result.hotResult != null) {
                roomImObserver.heatChange(result.hotResult);
            }
            roomImObserver.giftChange(result);
        }
    }

    /**
     * 通知对应房间重新进入房间
     *
     * @param roomId
     */
    public static void refreshRoomInfo(int roomId) {
        if (imObservers == null) {
            return;
        } else {
            // Asks the room's observer to re-enter with a null resume argument; a room with no
            // registered observer is skipped.
            if (imObservers.get(roomId) != null) {
                imObservers.get(roomId).reEnterRoom(null);
            }
        }
    }

    // 红包可用推送，找不到对应房间时交给任意一个观察者
    public static void pushHongbaoAvailable(final YzMessage im) {
        PushHongbaoAvailable msg = JsonUtils.getBean(PushHongbaoAvailable.class, im.getJson());
        RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
        // The fallback takes the first entry in the map's iteration order, which for a HashMap is
        // not tied to registration order; with no observers at all the message is dropped.
        if (roomImObserver == null) {
            Set<Map.Entry<Integer, RoomImObserver>> set = imObservers.entrySet();
            for (Map.Entry<Integer, RoomImObserver> entry : set) {
                roomImObserver = entry.getValue();
                break;

            }
        }
        if (roomImObserver != null) {
            roomImObserver.hongbaoAvailable(msg);
        }
    }


    /**
     * 推送分享成功
     * @param im
     */
    public static void pushShareSuccess(final YzMessage im) {
        try {
            // Reads the inner "msg" object the way dispatchMessage does, but this method is called
            // directly rather than through it; a JSON parse failure is caught and printed below.
            TipsMsg tips = JsonUtils.getBean(TipsMsg.class, new JSONObject(im.getJson()).optJSONObject("msg").toString());
            RoomImObserver roomImObserver = imObservers.get(im.getExtend1());
            if (roomImObserver != null) {
                roomImObserver.shareSuccess(roomImObserver, tips);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback contract a room screen implements to receive parsed pushes for the room id it
     * registered under. Each method is called synchronously from the push method that handled the
     * message.
     */
    public interface RoomImObserver {
        /**
         * 收到新消息。
         *
         * @param msg
         */
        void roomMessage(TextRoomMessage msg);

        void roomTips(RoomImObserver observer, TipsMsg result);


        /**
         * 推送坐驾进入房间
         * @param observer	观察者
         * @param msg	坐驾进入数据对象
         */
        void zuojiaEnter(RoomImObserver observer, PushZuojiaEnter msg);


        /**
         * 热度变更 或者全量推送,PushGiftChange
         *
         * @param result
         */
        void heatChange(HeatRank result);//PushHeat

        /**
         * 有人进入房间
         *
         * @param msg
         */
        void someOneEnterRoom(RoomImObserver observer, PushSomeoneEnterRoom msg);

        /**
         * 有人退出房间
         *
         * @param msg
         */
        void someoneExitRoom(PushSomeOneExitRoom msg);

        /**
         * 点赞
         *
         * @param msg
         */
        void like(final PushLike msg);

        /**
         * 房间礼物变化
         */
        void giftChange(PushGiftChange result);


        /**
         * 被踢出房间
         */
        void kickYouOut(BaseRoomResponse msg);


        /**
         * 系统公告
         */
        void systemDanmuku(TextRoomMessage result);

        /**
         * 观众收到礼物
         */
        void viewerSendGift(final PushSendGift msg);

        /**
         * 设置管理员
         */
        void youBeAManager(BaseRoomResponse msg);

        /**
         * 取消设置管理员
         */
        void youCanceledBeManager(BaseRoomResponse msg);

        /**
         * 被禁言
         */
        void YouBeGag(PushSomeoneBeGag msg);

        /**
         * 警告主播
         */
        void warningAnchor(BaseRoomResponse msg);


        /**
         * 切换直播状态
         *
         * @param stateChange
         */
        void liveStateChange(LiveStateChange stateChange);

        /**
         * 推荐直播间状态改变
         *
         * @param msg
         */
        void recommendLiveStateChange(PushRecommendStateChange msg);

        /**
         * 结束直播
         *
         * @param msg
         */
        void endLive(EndLive msg);

        /**
         * 在后台运行重新登陆入直播间
         *
         * @param resume
         */
        void reEnterRoom(String resume);

        //红包可用
        void hongbaoAvailable(final PushHongbaoAvailable msg);
        //分享成功
        void shareSuccess(RoomImObserver observer, TipsMsg msg);
        //被强制下线
        void forceToOffline();




    }
    /**
     * Holds one observer per room id, and registering a key that is already present replaces the
     * earlier observer. The synchronized wrapper makes single get, put and remove calls atomic
     * across threads.
     */
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, RoomImObserver> imObservers = Collections.synchronizedMap(new HashMap<Integer, RoomImObserver>());
    /**
     * True while at least one observer is registered; set on each register and cleared when the
     * last one is removed.
     */
    private static boolean hasObserver = false;

    /**
     * Both registration methods are synchronized on the class, so a flag update and its map change
     * never interleave with another registration call.
     */
    public synchronized static void registerObserver(int key, RoomImObserver observer) {
        LogUtils.debug("zhangsan, afresh -> registerObserver " + key);
        hasObserver = true;
        imObservers.put(key, observer);
    }

    public synchronized static void unregisterObserver(int key) {
        LogUtils.debug("zhangsan, afresh -> unregisterObserver " + key);
        // Removing an unknown key leaves the map unchanged; hasObserver drops to false only once
        // the map is empty.
        imObservers.remove(key);
        if (imObservers.isEmpty()) {
            hasObserver = false;
        }
    }

    /**
     * Notifies only the first observer in the map's iteration order, not every room; with no
     * observers registered nothing happens.
     */
    public static void forceToOffLine() {
        RoomImObserver roomImObserver = null;
        Set<Map.Entry<Integer, RoomImObserver>> set = imObservers.entrySet();
        for (Map.Entry<Integer, RoomImObserver> entry : set) {
            roomImObserver = entry.getValue();
            break;

        }
        if (roomImObserver != null) {
            roomImObserver.forceToOffline();
        }
    }
}
