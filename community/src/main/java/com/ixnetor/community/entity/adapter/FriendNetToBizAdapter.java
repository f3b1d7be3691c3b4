/*
 * Copies server friend records into database FriendBean objects field by field. Each friend gets
 * the id of the first group whose member list holds that friend's uid. The list form applies the
 * single form to each entry in order.
 */
package com.ixnetor.community.entity.adapter;

import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.net.RespFriend;
import com.ixnetor.community.entity.net.RespSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器返回对象转为DB对象
 */
public class FriendNetToBizAdapter {
    public static Table.FriendBean convert(RespFriend.FriendsInfo friendInfo, List<RespSet.SetInfo> setInfos) {
        Table.FriendBean friendBean = new Table.FriendBean();
        friendBean.uid = friendInfo.uid;
        friendBean.nickname = friendInfo.nickname;
        friendBean.remarkName = friendInfo.markname;
        friendBean.face = friendInfo.face;
        friendBean.sex = friendInfo.sex;
        friendBean.age = friendInfo.age;
        friendBean.level = friendInfo.level;
        friendBean.lev = friendInfo.lev;
        friendBean.constellation = friendInfo.constellation;
        // The first matching set wins. If no set lists the uid, setId keeps its default. setInfos
        // and each set's friends list must be non-null or this loop throws.
        for (RespSet.SetInfo setInfo : setInfos) {
            if (setInfo.friends.contains(friendInfo.uid)) {
                friendBean.setId = setInfo.setId;
                break;
            }
        }
        return friendBean;
    }

    public static List<Table.FriendBean> convert(List<RespFriend.FriendsInfo> friendsInfos, List<RespSet.SetInfo> setInfos) {
        List<Table.FriendBean> friendBeans = new ArrayList<>();
        for (RespFriend.FriendsInfo friendsInfo : friendsInfos) {
            friendBeans.add(convert(friendsInfo, setInfos));
        }
        return friendBeans;
    }
}
