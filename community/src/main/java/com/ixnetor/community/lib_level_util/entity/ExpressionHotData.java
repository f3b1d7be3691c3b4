/*
 * Expression hot data, carrying only the inherited version and an md5 string.
 */
package com.ixnetor.community.lib_level_util.entity;

import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;

public class ExpressionHotData extends BaseHotDataBean implements HotDataUpdateHelper.HotDataInterface<Object>{
    /** hot data md5 */
    public String expressionMd5;
}
