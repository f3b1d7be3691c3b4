/*
 * Task completion push carrying boxed tid and pid values, which stay null when absent, plus a
 * message id.
 */
package com.ixnetor.community.entity.im.msgpush;

public class TaskCompleteBean {
    public Integer tid;
    public Integer pid;
    public String msgid;
}
