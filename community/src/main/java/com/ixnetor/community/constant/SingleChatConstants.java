/*
 * Supplies the data for a chat user's action menu in three sets: a full set, a closed-chat set
 * without the silence item, and a shorter set for a streamer's live room with chat closed.
 */
package com.ixnetor.community.constant;

import com.ixnetor.community.R;

/**
 * Within each set the label, icon and id arrays are index-aligned and must keep equal lengths and
 * the same order. Index i of all three describes one item; for example, index 2 of the full set is
 * the silence item with id 15. An item keeps the same id in every set, e.g. 16 is always the watch
 * item. Removing an entry from one array of a set without removing it from the other two shifts
 * every later item onto the wrong label, icon or id.
 */
public class SingleChatConstants {

    // item名称
    public static final int[] itemStrings = {R.string.report, R.string.setting_blacklist, R.string.slience_him, R.string.watch_him
            , R.string.watch_him_cancel, R.string.ta_is_watching_me};
    // item对应的图标
    public static final int[] itemdrawables = {R.mipmap.information_status_report, R.mipmap.information_status_black, R.mipmap.information_status_slience,
            R.mipmap.information_status_watch, R.mipmap.information_status_cancel_watch, R.mipmap.information_status_who_watch};
    //item对应的id
    public static final int[] itemIds = {12, 11, 15
            , 16, 17, 18};

    //关闭聊天后的item名称
    public static final int[] itemStrings_close = {R.string.report, R.string.setting_blacklist, R.string.watch_him
            , R.string.watch_him_cancel, R.string.ta_is_watching_me};
    //关闭聊天后的item图标
    public static final int[] itemdrawables_close = {R.mipmap.information_status_report, R.mipmap.information_status_black, R.mipmap.information_status_watch,
            R.mipmap.information_status_cancel_watch, R.mipmap.information_status_who_watch};
    //关闭聊天后的item对应的id
    public static final int[] itemIds_close = {12, 11, 16
            , 17, 18};

    //主播直播间关闭聊天后的item
    //主播直播间关闭聊天后的item名称
    public static final int[] itemStrings_liveroom = {R.string.report, R.string.setting_blacklist, R.string.watch_him
            , R.string.ta_is_watching_me};
    //主播直播间关闭聊天后的item图标
    public static final int[] itemdrawables_liveroom = {R.mipmap.information_status_report, R.mipmap.information_status_black, R.mipmap.information_status_watch,

            R.mipmap.information_status_who_watch};
    //主播直播间关闭聊天后的item对应的id
    public static final int[] itemIds_liveroom = {12, 11, 16
            , 18};
}
