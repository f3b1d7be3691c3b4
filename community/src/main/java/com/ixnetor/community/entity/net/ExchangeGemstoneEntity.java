package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * The answer to a gem exchange: the user's diamond and activity-coin balances after it.
 */
public class ExchangeGemstoneEntity extends BaseBean {

    private int diamond;
    private long activebonds;

    public int getDiamond() {
        return diamond;
    }

    public long getActivebonds() {
        return activebonds;
    }
}
