/*
 * Voice message that also tracks upload and download status bit flags, a countdown of remaining
 * seconds and the current frame of a playback animation. fromJson calls resetToDefault after
 * parsing, which clears the countdown and the playing flag. getResidualDuration and getCurrentFame
 * then read and change that state on every call.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.R;

public class SingleVoiceMessage extends BaseSingleContentMessage {
    /**
     * Upload status flags use bits 0 to 4, and UP_LOAD_PICTURE ORs them into the mask 31.
     */
    public static final int UP_NONE = 1;
    public static final int UP_LOADING = 1 << 1;
    public static final int UP_LOAD_SUC = 1 << 2;
    public static final int UP_LOAD_FAIL = 1 << 3;
    public static final int UP_LOAD_DELETED = 1 << 4;
    public static final int UP_LOAD_PICTURE = UP_NONE | UP_LOADING | UP_LOAD_SUC | UP_LOAD_FAIL | UP_LOAD_DELETED;

    // 上传图片是否已经下载完成，是否失败
    public static final int DOWN_NONE = 1 << 8;
    public static final int DOWN_LOADED = 1 << 9;
    public static final int DOWN_LOADED_SUC = 1 << 10;
    public static final int DOWN_LOADED_FAIL = 1 << 11;
    public static final int DOWN_LOADED_DELETED = 1 << 12;
    /**
     * Mask of the download flags, bits 8 to 12 (256+512+1024+2048+4096 = 7936). It does not
     * overlap the upload bits, so both groups can share one int.
     */
    public static final int DOWN_LOAD_PICTURE = DOWN_NONE | DOWN_LOADED | DOWN_LOADED_SUC | DOWN_LOADED_FAIL
            | DOWN_LOADED_DELETED;

    /**
     * Frames cycled by getCurrentFame; the wrap check there uses this array's length, 23.
     */
    public static int[] anim = { R.mipmap.voice_1, R.mipmap.voice_2, R.mipmap.voice_3, R.mipmap.voice_4,
            R.mipmap.voice_5, R.mipmap.voice_6, R.mipmap.voice_7, R.mipmap.voice_8, R.mipmap.voice_9,
            R.mipmap.voice_10, R.mipmap.voice_11, R.mipmap.voice_12, R.mipmap.voice_13, R.mipmap.voice_14,
            R.mipmap.voice_15, R.mipmap.voice_16, R.mipmap.voice_17, R.mipmap.voice_18, R.mipmap.voice_19,
            R.mipmap.voice_20, R.mipmap.voice_21, R.mipmap.voice_22, R.mipmap.voice_23 };

    public static int[] anim_send = { R.mipmap.voice_org_1, R.mipmap.voice_org_2, R.mipmap.voice_org_3,
            R.mipmap.voice_org_4, R.mipmap.voice_org_5, R.mipmap.voice_org_6, R.mipmap.voice_org_7,
            R.mipmap.voice_org_8, R.mipmap.voice_org_9, R.mipmap.voice_org_10, R.mipmap.voice_org_11,
            R.mipmap.voice_org_12, R.mipmap.voice_org_13, R.mipmap.voice_org_14, R.mipmap.voice_org_15,
            R.mipmap.voice_org_16, R.mipmap.voice_org_17, R.mipmap.voice_org_18, R.mipmap.voice_org_19,
            R.mipmap.voice_org_20, R.mipmap.voice_org_21, R.mipmap.voice_org_22 };
    // 额外
    public static final int EXTRA_CLICK = 1;
    public static final int EXTRA_NOT_CLICK = 0;
    public static final String EXTRA_IS_CLICK = "isClick";

    /**
     * 剩余时间(秒)
     */
    public int residualDuration;

    /**
     * 只有在播放语音消息时有效
     */
    public int isHearing = 0;

    public String voicePath;
    public String length;// 接收消息的时候用

    // 用户头像
    public String face;
    public int voice_length;// 发送消息的时候用

    public String localvoice;

    public String msgid_;
    public int isClick;
    public boolean isReal; // 是否重录
    public int animCurrentFrame = 0; // 当前播放到第几帧，动画播放帧参考
    // anim数组
    public int state; // 状态
    /**
     * Non-final statics with the same values, 0 and 1, as EXTRA_NOT_CLICK and EXTRA_CLICK.
     */
    public static int UNCLICK = 0;
    public static int ISCLICK = 1;
    public String msgid_1;

    public SingleVoiceMessage() {
        super();
        msgType = BaseSingleMessage.MSG_TYPE_VOICE;
    }

    /**
     * Example: an empty voicePath with length "0''" gives true, while length "3''" gives false
     * even when there is no path.
     */
    public boolean isPreDisplayMessage() {
        // 没有voicePath且length为0''
        // 说明是录制后,预显示消息
        return StringUtils.isEmpty(voicePath) && "0''".equals(length);
    }

    // 获取语音剩余时间

    public String getResidualDuration() {
        // When isHearing is 0 the countdown restarts from voice_length, not from the length
        // string, and a negative value is clamped to 0. Example: voice_length 7 while not playing
        // returns "7''"; playing with residualDuration -1 returns "0''".
        if (isHearing == 0) {
            residualDuration = voice_length;
        }
        if (residualDuration <= 0) {
            residualDuration = 0;
        }
        return residualDuration + "''";
    }

    @Override
    public void resetToDefault() {
        // fromJson calls this after parsing, so a decoded message starts with no countdown and not
        // playing, whatever the JSON held.
        residualDuration = 0;
        isHearing = 0;
    }

    // 当前帧

    public int getCurrentFame() {
        // While not playing this returns 0 without advancing. Otherwise it returns the current
        // index and post-increments it, wrapping to 0 once it reaches anim.length. Example: at 22
        // it returns 22 and stores 23, and the next call resets to 0 and returns 0.
        int position = 0;
        if (isHearing != 0) {
            if (animCurrentFrame >= anim.length) {
                animCurrentFrame = 0;
            }
            position = animCurrentFrame++;
        }
        return position;
    }

}
