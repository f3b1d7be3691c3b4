/*
 * Response bean that carries a single diamond count through a plain getter and setter; the count
 * is 0 until it is set.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Desc: 服务器异常使用
 */
public class RespcheckCallBean extends BaseBean {

    private int diamond;

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }
}
