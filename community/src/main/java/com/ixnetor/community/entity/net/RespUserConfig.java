package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 用户配置信息
 */

public class RespUserConfig extends BaseBean {
    /**
     * The three value constants below share the value 1, each meaning "on" for its own switch
     * field.
     */
    public static final int SHOW_SINGLE_LIVE_COMMENT =1;
    public static final int SHOW_REFERRER_RECHARGE =1;
    public static final int LIVE_WAY_SWITCH_OPEN =1;
    public int showMedia;//视频聊天开关 根据value判断 0关闭 1开通
    public int showrecharge;//邀请好友点开是否显示充值钻石页面（带邀请码） 1：显示 0：不显示
    public int showMediaHome;//视频聊天开关 根据value判断 0关闭 1开通 3:刷新（刷新Map）
    public int statswitch;//直播在线人数开关 根据value判断 0关闭 1开通2：内网显示
    public int livechatswitch;//弹幕是否显示 根据value判断 0关闭 1开通
    public int sendgiftwitch;//赠送礼物动画 根据value判断 0关闭 1开通
    public int isBeautyFilter;
    public String beautyFilterKey;
    public List<String> imwhitelist;
    public List<LiveshareEntity> liveshare;//分享直播
    public Integer liveRichSwitch;
    public int imswitch;//禁言功能 0关闭 1开通
    public Imconfig imconfig;
    /**
     * This switch uses 1 for open and 2 for closed, unlike the 0/1 switches above.
     */
    public int videoCommentSwitch;// 别墅视频评论的开关 : 1，打开 2，关闭
    public String tips;
    public int videoRate;//视频录制码率
    /**
     * Compare with LIVE_WAY_SWITCH_OPEN to see whether the live-mode chooser is enabled.
     */
    public int liveWaySwitch;//选择直播方式开关
    //主播点会话页面显示不同的文案
    public CueEntity cue;
    /**
     * Values of LiveshareEntity.stype: 1 for the anchor share entry and 2 for the viewer share
     * entry.
     */
    public static final int ANCHOR_SHARE=1;
    public static final int VIEW_SHARE=2;

    public static class LiveshareEntity {

        public String title;//分享标题
        public String content;//分享内容
        public String img;//分享图片
        public String href;//访问地址
        public int stype;//分享类型，1：主播，2：观众
    }

    public static class Imconfig {

        public int lev;
    }

    public static class CueEntity {
        public String content;
        public TipsEntity tips;

        public static class TipsEntity {
            /**
             * The mark and color lists are separate lists, presumably read in step by index.
             */
            public List<String> mark;
            public List<String> color;
        }
    }
}
