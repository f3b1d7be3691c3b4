package com.ixnetor.community.entity.hotdata;

import com.ixnetor.community.entity.base.BaseResourceList;

import java.util.List;

/**
 * The theme (winning animation) resource list, resource list type 7: the same shape as
 * {@link RespGiftResourceList}, its items being {@link RespWinningconfBean}s.
 */
public class RespWinningConfResourceList extends BaseResourceList<RespWinningconfBean> {

    public List<RespWinningconfBean> data;

    public String md5;

    @Override
    public String resourceListKey() {
        return md5;
    }

    @Override
    public List<RespWinningconfBean> getResourceList() {
        return data;
    }
}
