/*
 * Response holding a num count, a face string and a level.
 */
package com.ixnetor.community.biz_rank_list.entity;

import com.ixnetor.common.base.BaseBean;

public class ShareSpreadDialogBean extends BaseBean {
    public int num;
    public String face;
    public int level;
}
