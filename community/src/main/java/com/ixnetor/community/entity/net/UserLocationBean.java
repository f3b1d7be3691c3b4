/*
 * Response bean with one int location state; its field comment gives 1 for success and 0 for
 * failure, and it defaults to 0.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 描述：保存用户的位置信息
 */
public class UserLocationBean extends BaseBean{

   //locatstate	   1成功 0失败
    private int locatstate;

    public int getLocatstate() {
        return locatstate;
    }

    public void setLocatstate(int locatstate) {
        this.locatstate = locatstate;
    }
}
