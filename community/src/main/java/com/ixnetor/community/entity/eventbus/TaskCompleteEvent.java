/*
 * Wraps the TaskCompleteBean reference passed to the constructor; the field is public and can be
 * reassigned later.
 */
package com.ixnetor.community.entity.eventbus;

import com.ixnetor.community.entity.im.msgpush.TaskCompleteBean;

public class TaskCompleteEvent {
	public TaskCompleteEvent(TaskCompleteBean taskCompleteBean) {
		this.taskCompleteBean = taskCompleteBean;
	}
	
	public TaskCompleteBean taskCompleteBean;


}
