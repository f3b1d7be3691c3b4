/*
 * Five public boolean flags, all false by default, one for each hot data kind: level, expression,
 * motoring, banner and gift count.
 */
package com.ixnetor.community.lib_level_util.entity;

import com.ixnetor.common.base.BaseBean;

public class HotDataChecking extends BaseBean {
    //是否更新以下数据

    public boolean level;
    public boolean expression;
    public boolean motoring;
    public boolean banner;
    public boolean giftcount;
}
