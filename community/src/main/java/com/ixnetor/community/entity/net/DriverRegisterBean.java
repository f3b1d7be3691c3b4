/*
 * Holds a single Integer isreg, which stays null when not set.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class DriverRegisterBean extends BaseBean{

    public Integer isreg;

}
