/*
 * Holds bouns, one packet record, and turns it into a HongbaoDetail.HongbaoInfo with a single
 * member entry. toRoomRedPacketDetailInfo resolves the other party's name through FriendManager,
 * fills header and member from the current user or from the passed face, name and uid depending on
 * myGetHongbao, then copies amount, id and message out of bouns.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.im.room.HongbaoDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class RespGetHongbaoDetail extends BaseBean {

    public BounsEntity bouns;

    public static class BounsEntity {
        public float num;
        public String content;
        public String bid;
        public int state;
        public int fid;
        public long overtime;
        public long uid;
        public int type;
        public String password;
    }

    /**
     *
     * @param myGetHongbao true:xx领了你的红包; false:你领了xx的红包
     */
    public HongbaoDetail.HongbaoInfo toRoomRedPacketDetailInfo(boolean myGetHongbao, String nickname, String fUid,String face, int redPacketsType,int sex,long grabTime) {
        //find from friendlist, then set nickname
        Friend f = FriendManager.getInstance().getFriendByUid(fUid);
        // A friend found by fUid wins with its display name; otherwise the nickname argument is
        // used as given.
        String friendNickName = f == null ? nickname:f.getDisplayName();

        HongbaoDetail.HongbaoInfo redPacketsDetailInfo = new HongbaoDetail.HongbaoInfo();
        HongbaoDetail.HongbaoInfo.MemberEntity redpacketsDetail = new HongbaoDetail.HongbaoInfo.MemberEntity();
        // true puts the current user in the header and the other party in the member entry; false
        // swaps the two.
        if (myGetHongbao) {
            //xx领了你的红包
            redPacketsDetailInfo.face = AccountInfoUtils.getCurrentUser().face;
            redPacketsDetailInfo.nickname = AccountInfoUtils.getCurrentUser().nickname;
            redpacketsDetail.face = face;
            redpacketsDetail.nickname = friendNickName;
            redpacketsDetail.guid = fUid;
            redpacketsDetail.sex = sex;
        } else {
            //你领了xx的红包
            redPacketsDetailInfo.face = face;
            redPacketsDetailInfo.nickname = friendNickName;
            redpacketsDetail.face = AccountInfoUtils.getCurrentUser().face;
            redpacketsDetail.nickname = AccountInfoUtils.getCurrentUser().nickname;
            redpacketsDetail.guid = AccountInfoUtils.getCurrentUid();
            redpacketsDetail.sex = AccountInfoUtils.getCurrentUser().sex;
        }
        // grabTime is taken as epoch milliseconds and formatted with a two-digit year in the
        // default time zone.
        redpacketsDetail.grabtime = new SimpleDateFormat("yy-MM-dd HH:mm:ss").format(grabTime);
        // bouns must be set before this call; a null bouns throws NullPointerException here.
        redpacketsDetail.num = this.bouns.num;
        redPacketsDetailInfo.from = 1;
        redPacketsDetailInfo.grabnum = 1;
        redPacketsDetailInfo.num = 1;
        redPacketsDetailInfo.id = this.bouns.bid;
        redPacketsDetailInfo.list = new ArrayList<>();
        redPacketsDetailInfo.list.add(redpacketsDetail);
        // Only type 2 maps to 1; any other value, such as 1 or 3, gives 0.
        if (redPacketsType == 2) {
            redPacketsDetailInfo.type = 1;
        } else {
            redPacketsDetailInfo.type = 0;
        }
        redPacketsDetailInfo.msg = this.bouns.content;
        return redPacketsDetailInfo;

    }
}
