/*
 * Gives each dialog a distinct int id from a private counter that each static initializer
 * pre-increments. Static fields initialize in textual order, so values follow declaration order:
 * the first constant is 1 and each later one is one higher. Blank lines and comments between
 * declarations consume no ids.
 */
package com.ixnetor.common.constant;

public class DialogID {
    /**
     * The counter starts at 0 and is left at the last id once the class is initialized. Because
     * the constants are computed from it, they are not constant expressions. They are therefore
     * not inlined into other classes and cannot serve as switch case labels.
     */
    private static int id = 0;
    /**
     * The first pre-increment turns 0 into 1, so no id is 0: this is 1, EXIT_ROOM is 2 and
     * VERIFY_USER_DIALOG is 3.
     */
    public static final int REMOVE_USER_FORM_ROOM = ++id;
    public static final int EXIT_ROOM = ++id;
    public static final int VERIFY_USER_DIALOG = ++id;
    /**
     * Its value is 4. YzBaseFragment shows and cancels its loading dialog under this id, so both
     * sides must refer to this constant rather than to a literal.
     */
    public static final int LOADING = ++id;
    public static final int WARN_ANCHOR = ++id;
    public static final int ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG = ++id;
    public static final int REGISTE_DIALOG = ++id;
    public static final int ZONE_MODIFY_HEADER_DIALOG = ++id;
    public static final int REQUEST_HTTP_DIALOG = ++id;
    public static final int SELECT_PICTURE_DIALOG = ++id;
    public static final int ZHAIBI_NOT_ENOUGH_DIALOG = ++id;
    public static final int DIAMOND_NOT_ENOUGH_DIALOG = ++id;
    public static final int EXIT_APP = ++id;
    public static final int GO_GF_RZ = ++id;
    public static final int LIVE_FAMILY_ANCHOR_START_LIVE = ++id;
    public static final int VERIFY_INDENTITY = ++id;
    public static final int VERIFY_WECHAT = ++id;
    public static final int VERIFY_WEIBO = ++id;
    public static final int VERIFY_CREDIT = ++id;
    public static final int VERIFY_EXAMPLE = ++id;
    public static final int ZHAI_QUAN_EXCHANGE = ++id;
    public static final int LIVE_NETWORD_ERROR_EXIT = ++id;
    public static final int ALBUM_PHOTO = ++id;
    public static final int ZONE_VIDEO_RECORDER = ++id;
    public static final int DELETE_FRIEND_AFFIRM_DIALOG = ++id;
    public static final int ZONE_VIDEO_UPLOADING = ++id;
    public static final int ZONE_AUDIO_UPLOADING = ++id;
    public static final int ZONE_VIDEO_IS_IN_CHECKING = ++id;
    public static final int ZONE_VIDEO_DELETE_OPERATE = ++id;
    public static final int ZONE_VIDEO_COMPRESS = ++id;
    public static final int RECHARGE_REFERRER_CONFIRM_DIALOG = ++id;
    /**
     * Its value is 32, distinct from LOADING's 4.
     */
    public static final int LOADING_VIDEO_DIALOG = ++id;
    public static final int ZONE_AUDIO_OPTION_DIALOG = ++id;
    public static final int WHILE_CALLING_DIALOG = ++id;
    public static final int RESEND_MESSAGE_DIALOG = ++id;
    public static final int EXIT_APP_PROGRESS = ++id;
    public static final int ZHAIQUAN_EXCHAN_DIAM_DIALOG = ++id;          //斋券兑换宝石填写弹窗
    public static final int ZHAIQUAN_EXCHAN_DIAM_SUCCEED_DIALOG = ++id;    //斋券兑换宝石成功提现
    public static final int LIVE_CANNOT_KICK_OUT = ++id;
    public static final int ORANGE_DIAMOND_NOT_ENOUGH_TO_CALL_DIALOG = ++id;
    public static final int CALL_NOT_OPEN_DIALOG = ++id;
    public static final int YB_HONGBAO_NOTICE_NO_DISTURBING_TIPS_DIALOG = ++id;
    public static final int GO_TO_SETTING_OPEN_NOTIFY_PERMISSION = ++id;
    public static final int EDIT_USER_INFO = ++id;
    public static final int ROOM_HONGBAO_CANNOT_SEND = ++id;
    public static final int ROOM_HONGBAO_NOT_BIND_PHONE = ++id;
    public static final int ROOM_HONGBAO_COUNT_SMALLER_THAN_NUMBER = ++id;
    public static final int ROOM_HONGBAO_TO_GET = ++id;
    public static final int ROOM_HONGBAO_GO_TO_OTHER_ROOM = ++id;
    public static final int ROOM_HONGBAO_SINGLE_BUTTON_DIALOG = ++id;
    public static final int ZHAIXIN_HONGBAO_LIST_ITEM_TIPS = ++id;
    public static final int SINGLE_LIVE_VERIFY_APPLY = ++id;
    public static final int SINGLE_LIVE_SET_DIALOG = ++id;
    public static final int CHOOSE_STREAMING_QUALITY = ++id;
    public static final int RICH_LEVEL_NO_CREATE_ROOM = ++id;
    public static final int SCREEN_SHOT_SHARED = ++id;
    public static final int CALL_DIAMOND_NOT_ENOUGH = ++id;
    public static final int REGISTER_PHONE_HAS_BEEN_USED = ++id;
    public static final int GOOGLE_PAY_LOADING_DIALOG = ++id;
    public static final int FREE_VIDEO_END_TIPS_DIALOG = ++id;
    public static final int GOOGLE_PAY_ORDER_DEAL = ++id;
    public static final int CALL_DISCONNECT_HANGUP = ++id;
    public static final int ZHAI_YOU_CHANGE_GROUP_ERROR_TIPS = ++id;
    public static final int END_CALL = ++id;
    public static final int SINGLECALL_SETTING = ++id;
    public static final int ADD_PHOTO = ++id;
    public static final int ADD_VIDEO = ++id;
    public static final int ROOM_MY_MESSAGE = ++id;
    /**
     * Its value is 69, the last of the unbroken first run. The blank line below takes no id, so
     * BUY_VIP is 70.
     */
    public static final int FRAGMENT_LOADING_DATA = ++id;

    public static final int BUY_VIP = ++id;
    public static final int BUY_VIP_SUCCEED_TIPS = ++id;
    public static final int BUY_VIP_NOT_ENOUGH_BAOSHI_TIPS = ++id;
    public static final int VIP_CANCEL_MONTH_TIPS = ++id;
    public static final int VIP_CANCEL_MONTH_succeed_TIPS = ++id;
    public static final int ROOM_CARE_ANCHOR_HINT = ++id;
    public static final int INSUFFICIENT_BALANCE = ++id;

    public static final int BLACK_FRIEND = ++id;
    public static final int BAG_GIFT_NOT_ENOUGH = ++id;
    public static final int TRANSFER_COMFIRM = ++id;
    public static final int SINGLE_LIVE_COMMENT_DIALOG = ++id;
    public static final int CHIP_NOT_ENOUGH_TO_SEND = ++id;

    public static final int TRANSFER_SUC = ++id;
    public static final int APP_APPRAISE_DIALOG = ++id;
    public static final int SELECT_CURRENCY_TYPE_DIALOG = ++id;

    public static final int MODIFY_NICKNAME_DIALOG = ++id;
    public static final int REPORT_LOADING_DIALOG = ++id;

    public static final int UPLOAD_PHOTTO_WAITING = ++id;

    /**
     * Its value is 88. Inserting a constant anywhere above shifts this and every later value up by
     * one, so new ids belong at the end if existing values must stay fixed.
     */
    public static final int PAGE_LOADING = ++id;
    public static final int AGAIN_LIVE = ++id;
    public static final int FIRST_CHARGE = ++id;
    public static final int DEW_EXCHANGE = ++id;
    public static final int DEW_EXCHANGE_NOT_ENOUGH = ++id;
    public static final int DEW_EXCHANGE_SUCCESS = ++id;
    public static final int MAKE_PHOTO = ++id;

    public static final int PERMISSION_DIALOG = ++id;
    public static final int THIRD_REGISTER_INVITE_DIALOG = ++id;

    public static final int THIRD_REGISTER_INVITE_SUC_DIALOG = ++id;
    public static final int TASK_SUC_DIALOG = ++id;

    public static final int AGENT_SHARE_INVITE = ++id;
    public static final int OPEN_LOCATION_SETTING = ++id;
    public static final int OBS_LIVE_GUIDANCE = ++id;
    public static final int IM_LIMIT_DIALOG = ++id;
    public static final int VIDEO_SWITCH_DIALOG = ++id;
    public static final int VIDEO_PRICE_DIALOG = ++id;
    public static final int OBS_GUIDANCE_DIALOG = ++id;
    public static final int CANCEL_LIVE_DIALOG = ++id;

    /**
     * Its value is 107: CANCEL_LIVE_DIALOG above is 106, and the blank line takes no id.
     */
    public static final int COMMON_CONFIRM = ++id;

    public static final int BUILD_INFO_DIALOG = ++id;
    public static final int SAVE_QRCODE = ++id;
    /**
     * As the last constant it is 110, the counter's final value, so the ids run from 1 to 110 with
     * no gaps or repeats.
     */
    public static final int REMOVE_MANAGER = ++id;

}
