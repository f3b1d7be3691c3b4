package com.ixnetor.community.helper;

/**
 * 任务中心 功能帮助类
 */
public class TaskHelper {


    /**
     * 任务跳转地址
     */
    public static String[] TaskJump = {
            "ixnetor://_bind_phone",//1
            "ixnetor://_live_started",//2
            "ixnetor://_h5_share",//3
            "ixnetor://_room_share",//4
            "ixnetor://_room_chat",//5
            "ixnetor://_room_chip",//6
            "ixnetor://_bind_invitecode",//7
            "ixnetor://_invite_h5_share"//8
    };



}
