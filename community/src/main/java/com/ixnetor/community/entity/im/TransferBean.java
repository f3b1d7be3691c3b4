/*
 * Response bean adding a single integer firefly value to the shared BaseBean fields.
 */
package com.ixnetor.community.entity.im;

import com.ixnetor.common.base.BaseBean;

public class TransferBean extends BaseBean {
    public int firefly;
}
