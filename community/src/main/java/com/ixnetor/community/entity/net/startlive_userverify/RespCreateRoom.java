/*
 * Response to a room-creation request. On success it carries url, vdoid and livingtype, and the
 * negative constants are failure codes a caller can compare against.
 */
package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole response travel through Java serialization.
 */
public class RespCreateRoom extends BaseBean implements Serializable{
    //用户vdoid权限验证——VDOLIVE
    public static final int CODE_VERIFY_NEED_BIND_PHONE = -60;       // 未绑定手机
    public static final int CODE_VERIFY_NEED_VERIFY_USER_VIP = -61;  //  vip，非会员
    public static final int CODE_VERIFY_NEED_VERIFYING = -62;        //  提交认证，认证中
    /**
     * This code lies outside the -60 to -65 range used by the other verification codes.
     */
    public static final int CODE_VERIFY_NEED_PICTURE_TOO_SMALL = -11013;        //  小于最大临时图片截图时间，审核失败
    public static final int CODE_VERIFY_NEED_VERIFY_USER = -65;      //  非会员，非认证用户，主播权限验证失败
    public static final int CODE_RICH_LEVEL_NO_CREATE_ROOM = -20074; //  带径等级太低，无法建立直播房间

    public String url;

    public String vdoid;

    public int livingtype;


    @Override
    public String toString() {
        // Only the three payload fields are printed, and nothing inherited from BaseBean appears.
        return "RespCreateRoom{" +
                "url='" + url + '\'' +
                ", vdoid='" + vdoid + '\'' +
                ", livingtype=" + livingtype +
                '}';
    }
}
