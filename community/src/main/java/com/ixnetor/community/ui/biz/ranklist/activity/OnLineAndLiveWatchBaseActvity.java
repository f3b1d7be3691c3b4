/*
 * Empty abstract base extended by the online and live-watching rank activities.
 */
package com.ixnetor.community.ui.biz.ranklist.activity;

import com.ixnetor.common.base.BaseActivity;

public abstract class OnLineAndLiveWatchBaseActvity extends BaseActivity {

}
