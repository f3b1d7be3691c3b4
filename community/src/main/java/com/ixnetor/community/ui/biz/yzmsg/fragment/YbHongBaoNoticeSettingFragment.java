/*
 * Lets the user turn do-not-disturb for hongbao notices on or off, with the switch's selected
 * state mirroring SettingManager's flag. Turning it off takes effect at once. Turning it on first
 * shows a two-button confirm dialog that is built once in initView, and the dialog's confirm
 * listener saves the flag and selects the switch. The cancel button is given no listener here.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.SettingManager;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentYbHongbaoNoticeSettingBinding;
import com.ixnetor.community.util.CustomDialogUtils;

public class YbHongBaoNoticeSettingFragment extends BaseFragment<FragmentYbHongbaoNoticeSettingBinding, NullModel, NullPresenter> implements View.OnClickListener {

	/**
	 * Set from the switch's selected state on each click, before choosing which way to toggle.
	 */
	private boolean isOpenNoDisturbing = false;
	private CustomDialog customDialog;
	private YzImageView yzIvMsgNoDisturbing;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_yb_hongbao_notice_setting;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		// initView then selects the switch from the saved flag, so the screen starts out matching
		// the stored setting.
		yzIvMsgNoDisturbing = binding.yzivMsgNoDisturbing;
		yzIvMsgNoDisturbing.setOnClickListener(this);
		// 获取 是否开启免打扰 状态
		yzIvMsgNoDisturbing.setSelected(SettingManager.getInstance().isYbHongbaoNoDisturb());

		// 开启免打扰 对话框提示
		customDialog = CustomDialogUtils.showMoreRowTextTwoButtonDialog(getActivity(), null, getResString(R.string.open_hongbao_notice_no_disturbing_tips), getResString(R.string.open_hongbao_notice_no_disturbing), getResString(R.string.cancel),
				openNoDisturbingListener, null, getResColor(R.color.gray19_color), getResColor(R.color.blue_text_color), -1);
	}

	/**
	 * 红包通知 开启免打扰模式
	 */
	View.OnClickListener openNoDisturbingListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Closes the dialog by the id it was shown under in onClick, then saves true and
			// selects the switch to match.
			cancelDialog(DialogID.YB_HONGBAO_NOTICE_NO_DISTURBING_TIPS_DIALOG);
			SettingManager.getInstance().setYbHongbaoNoDisturb(true);
			yzIvMsgNoDisturbing.setSelected(true);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.yziv_msg_no_disturbing:
				//免打扰
				isOpenNoDisturbing = yzIvMsgNoDisturbing.isSelected();
				// Selected means do-not-disturb is on. Turning it off skips confirmation and saves
				// false at once, while turning it on waits for the dialog's confirm button.
				if (isOpenNoDisturbing) {
					yzIvMsgNoDisturbing.setSelected(false);
					SettingManager.getInstance().setYbHongbaoNoDisturb(false);
				} else {
					// customDialog was created in initView, so a click before initView has run
					// would have no dialog to show.
					showDialog(customDialog, DialogID.YB_HONGBAO_NOTICE_NO_DISTURBING_TIPS_DIALOG);
				}
				break;
		}
	}
}
