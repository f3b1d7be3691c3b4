/*
 * Declares no fields, so it holds only what BaseBean defines.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;

public class RespSendMessage extends BaseBean
{
}
