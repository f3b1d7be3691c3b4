package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.net.startlive_userverify.RespLiveConfig;

import java.io.Serializable;

/**
 * 同步服务器数据实体类
 *
  */

public class SyncCommonInfoEntity extends BaseBean {
    /**
     * Value of LiveData.livestate that means currently live.
     */
    public static final int LIVING = 1;//在播

    public LiveData livedata;
    /**
     * These fields are boxed, so a field absent from the response stays null. Check for null
     * before unboxing.
     */
    public Integer isagent; //isagent=1 主播为签约，不能视频，检查到0要刷新ui
    public Integer bindagent;//是否绑定接待人员 0：没有 1：绑定
    public Integer bindagenttime;//剩余绑定接待人员天数
    public Integer taskprize;//是否有奖品
    public Integer locatstate;  //1 成功 0 失败


    /**
     * Serializable so it can be passed in an Intent or a Bundle.
     */
    public static class LiveData implements Serializable {
        /**
         * livestate : 0 待播 1直播  2视频  3手游 4私播
         */
        public int livestate;
        public int liveWay;   //直播方式  0-流推流(默认) 1-EZlive推流 3观点推流
        public String url;
        public String vdoid;
        public RespLiveConfig.ConfigBean bitrate;
    }

}
