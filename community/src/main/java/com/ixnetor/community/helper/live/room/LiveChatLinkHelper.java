/*
 * A process-wide singleton that hands out canned chat entries from hot data, drawn at random
 * without repeats until the pool runs out. It counts how many entries were shown and writes that
 * count to shared preferences under live_chat_link_data. initData restores the count if it was
 * stored for the same user today, and requests the hot data, whose success callback replaces the
 * list and sets the interval. getMsg draws an entry and bumps the count, and isTimeOut reports
 * whether the count has reached 3. stopGetMsg forces the limit, and reset clears in-memory state.
 */
package com.ixnetor.community.helper.live.room;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.im.room.msg.LiveChatLinkData;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;
import com.ixnetor.community.lib_level_util.entity.LiveChatHotData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class LiveChatLinkHelper {

    private static LiveChatLinkHelper instance;
    private List<LiveChatHotData.DataEntity> liveChatLinkDataList=new ArrayList<>();
    private List<LiveChatHotData.DataEntity> noUseDataList =new ArrayList<>();
    /**
     * Milliseconds, from the server's seconds × 1000. It stays 0 until the callback succeeds, and
     * getMsg returns null while it is 0.
     */
    private long interval = 0;
    /**
     * The number of entries shown; isTimeOut becomes true at 3.
     */
    private int time = 0;
    HotDataUpdateHelper.HotDataCallback callback=new HotDataUpdateHelper.HotDataCallback<LiveChatHotData>() {
        @Override
        public void fail() {

        }

        @Override
        public void success(LiveChatHotData result) {
            liveChatLinkDataList.clear();
            liveChatLinkDataList.addAll(result.data);
            interval = result.interval * 1000;
        }
    };
    /**
     * The record written to preferences through its toString, holding times, useId and firstTime.
     */
    private LiveChatLinkData liveChatLinkData=new LiveChatLinkData();

    private LiveChatLinkHelper() {
    }

    public synchronized static LiveChatLinkHelper instance() {
        if (instance == null) {
            instance = new LiveChatLinkHelper();
        }
        return instance;
    }

    public void initData(){
        //每次开播初始化从缓存获取显示次数
        LiveChatLinkData data=JsonUtils.getBean(LiveChatLinkData.class,
                YzSharedPreferenceHelper.buildCommonDefault(YzApplication.context).getString("live_chat_link_data"));
        if(data!=null) {
            // A stored count is kept only if it belongs to the current uid and its firstTime is
            // today. Otherwise the stored record is removed and time keeps its current value.
            if(!StringUtils.isEmpty(data.useId)&&data.useId.equals(AccountInfoUtils.getCurrentUid())) {
                if(DateUtils.isToday(data.firstTime)){
                    time = data.times;
                }else{
                    YzSharedPreferenceHelper.buildCommonDefault(YzApplication.context).remove("live_chat_link_data");
                }
            }else {
                YzSharedPreferenceHelper.buildCommonDefault(YzApplication.context).remove("live_chat_link_data");
            }
        }
        HotDataUpdateHelper.getInstance().getHotDataObjByType(LiveChatHotData.class, HotDataUpdateHelper.HotDataType.LIVE_CHAT_DATA,callback);
        if(liveChatLinkData==null){
            liveChatLinkData=new LiveChatLinkData();
        }else{
            // Stamps the record with the current time and uid, so later writes are judged against
            // this start by the next initData.
            liveChatLinkData.firstTime=System.currentTimeMillis();
            liveChatLinkData.useId=AccountInfoUtils.getCurrentUid();
        }
    }

    public List<LiveChatHotData.DataEntity> getData(){
        return liveChatLinkDataList;
    }


    public LiveChatHotData.DataEntity getMsg(){
        // Returns null while there is no data or no interval yet.
        if(liveChatLinkDataList.size()==0||interval==0){
            return null;
        }
        // Refills the pool once it is empty. With 3 entries, all three come out in random order
        // before any repeats.
        if(noUseDataList.size()==0){
            noUseDataList.addAll(liveChatLinkDataList);
        }
        Random rand = new Random();
        int position = rand.nextInt(noUseDataList.size());
        LiveChatHotData.DataEntity data= noUseDataList.get(position);
        noUseDataList.remove(position);
        // Each draw raises the count, writes it to preferences and reports it as an analytics
        // event.
        time++;
        liveChatLinkData.times=time;
        YzSharedPreferenceHelper.buildCommonDefault(YzApplication.context)
                .write("live_chat_link_data",liveChatLinkData.toString());
        Map<String, String> map=new HashMap<String, String>();//图表统计
        map.put("times", time +"");
        TalkingDataHelper.getINSTANCE().onEvent(YzApplication.context, "room_autocomment_show", map);
        return data;
    }

    public long getInterval(){
        return interval;
    }

    public boolean isTimeOut(){
        // For example, after the third getMsg the count is 3, so this returns true.
        return time>=3;
    }

    public void reset(){
        // Clears only memory; the stored record in preferences is left as it is.
        time=0;
        interval=0;
        liveChatLinkDataList.clear();
        noUseDataList.clear();
    }

    public void stopGetMsg(){
        // Sets the count to the limit and writes it, so initData restores a timed-out state for
        // the same user on the same day.
        time=3;
        liveChatLinkData.times=time;
        YzSharedPreferenceHelper.buildCommonDefault(YzApplication.context)
                .write("live_chat_link_data",liveChatLinkData.toString());
    }

}
