package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.util.UiTool;

/**
 * 搜索数据实体
 */

public class SearchBean extends BaseBean {
    public ResultBean user;
    public String downurl;

    public static class ResultBean {
        /**
         * constellation : 星座
         * face : 头像路径
         * lev : 等级
         * level : 级别
         * nickname : 昵称
         * phone : 手机号
         * sex : 性别
         * uid : 用户id
         */

        public String constellation;
        public String face;
        public int lev;
        public int level;
        public String nickname;
        public String phone;
        public int sex;
        public String uid;

    }

    /**
     * The user field must be non-null here, because its face field is dereferenced directly.
     */
    public String getFullPath() {
        return UiTool.getMiddleSizePic(user.face);
    }
}
