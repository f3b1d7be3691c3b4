/*
 * Holds a list of ListBean packet entries and converts any entry into a PushHongbaoAvailable
 * through transToPushHongbao. The list is reached either through the public field or through
 * getList and setList, which read and write the same reference.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;

import java.util.List;

/**
 * 用于获取可领的红包
 */
public class RespHongbaoList extends BaseBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field except nickname has a getter and setter; nickname is reached only through the
     * public field.
     */
    public static class ListBean {
        public int diamond;
        public int exptime;
        public String face;
        public int getnum;
        public String nickname;
        public int num;
        public String rkey;
        /**
         * roomid
         */
        public int room;
        public int rtype;
        public long sendtime;
        public int status;
        public String title;
        public int uid;

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public int getExptime() {
            return exptime;
        }

        public void setExptime(int exptime) {
            this.exptime = exptime;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public int getGetnum() {
            return getnum;
        }

        public void setGetnum(int getnum) {
            this.getnum = getnum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getRkey() {
            return rkey;
        }

        public void setRkey(String rkey) {
            this.rkey = rkey;
        }

        public int getRoom() {
            return room;
        }

        public void setRoom(int room) {
            this.room = room;
        }

        public int getRtype() {
            return rtype;
        }

        public void setRtype(int rtype) {
            this.rtype = rtype;
        }

        /**
         * sendtime is the only long in this entry; exptime is an int.
         */
        public long getSendtime() {
            return sendtime;
        }

        public void setSendtime(long sendtime) {
            this.sendtime = sendtime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * 转换到推送红包信息
         */
        public PushHongbaoAvailable transToPushHongbao(){
            // Copies just five fields, room to roomid, rkey to key, nickname, face and num;
            // diamond, exptime, getnum, rtype, sendtime, status, title and uid are not carried
            // over.
            PushHongbaoAvailable push=new PushHongbaoAvailable();
            push.roomid = this.room;
            push.key = this.rkey;
            push.nickname=this.nickname;
            push.face=this.face;
            push.num=this.num;
            // A new object is built on each call, so changing the returned push does not alter
            // this entry's fields.
            return push;
        }
    }
}
