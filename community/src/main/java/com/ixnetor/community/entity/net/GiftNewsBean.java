/*
 * Pages a list of gift records and builds each record's subtitle from string resources and cached
 * gift hot data. getSubTitleText fills a send phrase for sendType 1 to 3, then asks
 * HotDataUpdateHelper for gift data, whose success callback stores it in a static field shared by
 * all records. It finally appends a tail chosen by the gift's givecurrency.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.hotdata.RespGiftHotData;
import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;

import java.util.List;

public class GiftNewsBean extends BaseBean {

    public int page;
    public int totalPage;
    public int pageSize;

    public List<ListEntity> list;

    public static class ListEntity {

        public String giftName;
        public int gid;
        public int sendType;
        public int num;
        public int sex;
        public String sendTime;
        public int logid;
        public String nickname;
        public int uid;
        public String face;
        public String roomName;
        public int lev;
        public int level;
        public int age;
        public String constellation;

        public String getSubTitleText() {


            // Any sendType outside 1 to 3 leaves sendText empty, so the subtitle may hold only the
            // tail or nothing.
            String sendText = "";
            switch (sendType) {
                case 1:
                case 2:
                case 3:
                    sendText = ResourceUtils.getString(R.string.send_you).replace("#GIFT_NAME#", giftName).replace("#NUM#", num + "");
                    break;
            }


            // The tail below reads whatever the static giftHotData holds when execution reaches
            // it, which reflects this request only if the callback has already run.
            HotDataUpdateHelper.getInstance().getHotDataObjByType(RespGiftHotData.class, HotDataUpdateHelper.HotDataType.GIFT_DATA, new HotDataUpdateHelper.HotDataCallback<RespGiftHotData>() {
                @Override
                public void success(RespGiftHotData respGiftHotData) {
                    giftHotData = respGiftHotData;
                }

                @Override
                public void fail() {
                }
            });

            // Example: givecurrency 2, giveprice 5 and num 3 put 15 in place of NUM; givecurrency
            // 0, missing data or an unknown gid give an empty tail, and other currencies keep the
            // unfilled text.
            String tail = "，" + ResourceUtils.getString(R.string.you_got);
            if (giftHotData != null) {
                RespGiftHotData.DataEntity giftData = giftHotData.findGiftDataByGid(gid);
                if (giftData != null) {
                    // 按获得的货币种类拼接收益
                    switch (giftData.givecurrency) {
                        case 0:
                            tail = "";
                            break;
                        case 2:
                            tail = tail.replace("#TYPE#", ResourceUtils.getString(R.string.yin_bi)).replace("NUM", giftData.giveprice * num + "");
                            break;
                        case 4:
                            tail = tail.replace("#TYPE#", ResourceUtils.getString(R.string.xiao_juan)).replace("NUM", giftData.giveprice * num + "");
                            break;
                    }
                } else {
                   tail = "";
                }
            } else {
                tail = "";
            }


            return sendText + tail;
        }
    }

    /**
     * Shared by all instances and calls; it stays null until a success callback runs.
     */
    private static RespGiftHotData giftHotData;

}
