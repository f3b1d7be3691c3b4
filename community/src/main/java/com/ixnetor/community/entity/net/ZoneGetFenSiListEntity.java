package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * One page of a zone's fans.
 */
public class ZoneGetFenSiListEntity extends BaseBean {

    private List<UserEntity> data;

    public List<UserEntity> getData() {
        return data;
    }
}
