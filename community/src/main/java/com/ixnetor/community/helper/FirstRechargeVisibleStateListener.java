/*
 * Callback that receives a new visibility state for the first-charge control.
 */
package com.ixnetor.community.helper;

public interface FirstRechargeVisibleStateListener {

		/**
		 * 改变首充控件显示状态
		 */
		void setVisibleState(int visibleState);

}
