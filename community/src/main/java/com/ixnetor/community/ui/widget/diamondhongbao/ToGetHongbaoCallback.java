/*
 * Lets the widgets ask the host page to open the grab view for a given hongbao entry or a dialog
 * leading to another room.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import com.ixnetor.community.entity.net.RespHongbaoList;

/**
 * 通知主页面显示抢红包页面或前往其他房间的对话框
 */
public interface ToGetHongbaoCallback {

	void showGetHongbaoView(RespHongbaoList.ListBean hongbaoEntity);

	void showGoToOtherRoomDialog(int userId);
}
