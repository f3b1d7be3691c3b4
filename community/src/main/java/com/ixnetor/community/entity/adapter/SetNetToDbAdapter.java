/*
 * Copies server group records into database SetBean objects, taking only the id and name; the list
 * form converts each entry in order into a new list.
 */
package com.ixnetor.community.entity.adapter;

import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.net.RespSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务网络返回对象转换为DB需要操作对象
 */
public class SetNetToDbAdapter {

    public static Table.SetBean convert(RespSet.SetInfo setInfo) {
        Table.SetBean setBean = new Table.SetBean();
        setBean.setId = setInfo.setId;
        setBean.setName = setInfo.setName;
        return setBean;
    }

    /**
     * A null list throws; an empty one gives an empty list.
     */
    public static List<Table.SetBean> convert(List<RespSet.SetInfo> setInfos) {
        List<Table.SetBean> setBeans = new ArrayList<>();
        for (RespSet.SetInfo setInfo : setInfos) {
            setBeans.add(convert(setInfo));
        }
        return setBeans;
    }
}
