/*
 * Runs the account settings screen: it wires every settings row to navigation, cache clearing,
 * logout, version checks and third-party account binding, and keeps three notification toggles in
 * SettingManager. initView assigns the views, then asks the presenter for one-to-one video
 * settings and bound accounts. The presenter answers through the SettingContract.View callbacks,
 * which update the rows and the cached fields. The stored result bean decides the certification
 * state, and that state controls whether the price can be edited and how certification taps are
 * handled. The user's profile is synced once on first setup and again on each later resume, and
 * every sync ends by refreshing the phone row.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.BuildConfigUtil;
import com.ixnetor.common.helper.SettingManager;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.CleanCacheUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.FragmentSettingBinding;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.UpdateHelper;
import com.ixnetor.community.helper.facebook.FaceBookLoginHelper;
import com.ixnetor.community.helper.google.GoogleSignInHelper;
import com.ixnetor.community.helper.line.LineLoginHelper;
import com.ixnetor.community.net.WebUrl;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.settings.contract.SettingContract;
import com.ixnetor.community.ui.biz.settings.model.SettingModel;
import com.ixnetor.community.ui.biz.settings.presenter.SettingPresenter;
import com.ixnetor.community.ui.widget.SettingItem;
import com.ixnetor.community.ui.widget.SingleLiveSettingItem;
import com.ixnetor.community.util.CheckExistUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.IntentUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.YzToastUtils;
import com.ixnetor.community.util.YzUtils;
import com.ixnetor.open.install.OpenInstallUtils;

/**
 * Acts as the presenter's view for settings data, switch, price, certification and upload results.
 * It also handles the one-to-one video switch through SingleLiveSettingItem.SwitchOperator.
 */
public class SettingFragment extends YzBaseFragment<FragmentSettingBinding, SettingModel, SettingPresenter>
		implements View.OnClickListener, SettingContract.View, SingleLiveSettingItem.SwitchOperator {
	
	/**
	 * Right-hand toggle views of the launch-sound, vibrate and sound rows; CofigOnClickListener
	 * handles them, not onClick.
	 */
	private View view_launch_sound;
	private View view_shake_tips;
	private View view_sound_tips;
	/**
	 * Written only in initConfig to seed the toggles' selected state; later toggles read the
	 * view's own selected flag instead.
	 */
	private boolean isSoundNotify;
	private boolean isShakeNotify;
	private boolean launchSound;
	private SingleLiveSettingItem mVideoLiveItemSwitch;
	private SettingItem gfCertification;
	/**
	 * Values sent to the presenter and compared with the server's videoSwitch; setSingleLiveSwitch
	 * treats anything other than 1 as closed.
	 */
	private final int SWITCH_STATE_OPEN = 1;
	private final int SWITCH_STATE_CLOSE = 0;
	private SettingItem mVideoLivePrice;
	/**
	 * Seeds VIDEO_PRICE until the server settings or a successful price change replace it.
	 */
	private final int DEFAULT_VIDEO_PRICE = 5;
	/**
	 * Assigned only when both the bean and its inner result are non-null; while it is unset,
	 * getVideoAuthState reports 0.
	 */
	private RespSingleLiveSettingBean result;
	/**
	 * Cleared after the first initView so that onResumeInMyTask takes over later profile syncs.
	 */
	private boolean isFirst = true;
	
	public static void launch(BaseView view) {
		FragmentIntent fragmentIntent = new FragmentIntent(SettingFragment.class);
		view.startFragment(fragmentIntent);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_setting;
	}
	
	@Override
	protected void initPresenter() {
		
	}
	
	/**
	 * initConfig must run before the presenter requests, because the callbacks they report to use
	 * gfCertification, mVideoLiveItemSwitch and mVideoLivePrice.
	 */
	@Override
	protected void initView(Bundle savedInstance) {
		initEvent();
		showCacheSize();
		initConfig();
		presenter.getSetData(getActivity());
		presenter.getBindThirdAccountInfo();
		if (isFirst) {
			syncMyInfo();
			isFirst = false;
		}
		LogUtils.debug("--------SettingFragment.getActivity()-------- = " + getActivity());
	}
	
	/**
	 * Re-syncs the profile on resumes after the first setup, so the phone row picks up a number
	 * bound on another screen.
	 */
	@Override
	public void onResumeInMyTask() {
		if (!isFirst) {
			syncMyInfo();
		}
		super.onResumeInMyTask();
	}
	
	/**
	 * All these rows share this fragment's onClick, which dispatches on view id; the version row
	 * also shows the installed version name.
	 */
	private void initEvent() {
		binding.viewPhoneItem.setOnClickListener(this);
		binding.viewModifyPwd.setOnClickListener(this);
		binding.viewClearCache.setOnClickListener(this);
		binding.viewToScore.setOnClickListener(this);
		binding.viewLanguage.setOnClickListener(this);
		binding.viewToHelp.setOnClickListener(this);
		binding.llIdHead.setOnClickListener(this);
		binding.llWeixinHead.setOnClickListener(this);
		binding.llTwitterHead.setOnClickListener(this);
		binding.llFacebookHead.setOnClickListener(this);
		binding.viewExitLogin.setOnClickListener(this);
		binding.viewCheckVersionUpdate.setOnClickListener(this);
		binding.privacySetting.setOnClickListener(this);
		binding.liveSettings.setOnClickListener(this);
		binding.videoLivePrice.setOnClickListener(this);
		binding.gfCertification.setOnClickListener(this);
		binding.viewCheckVersionUpdate.setItemRightText(SystemTool.getAppVersionName(YzApplication.context));
	}
	
	private void showCacheSize() {
		String cacheSize = CleanCacheUtil.getAllCashSize();
		binding.viewClearCache.setItemRightText(cacheSize);
	}
	
	// 配置消息
	private void initConfig() {
		// The toggles get their own listener, so taps on the right-hand views are handled apart
		// from the row clicks.
		view_launch_sound = binding.viewLaunchSound.getItemRightView();
		view_shake_tips = binding.viewShakeTips.getItemRightView();
		view_sound_tips = binding.viewSoundTips.getItemRightView();
		gfCertification = binding.gfCertification;
		mVideoLiveItemSwitch = binding.videoLiveItemSwitch;
		mVideoLivePrice = binding.videoLivePrice;
		CofigOnClickListener listener = new CofigOnClickListener();
		view_launch_sound.setOnClickListener(listener);
		view_shake_tips.setOnClickListener(listener);
		view_sound_tips.setOnClickListener(listener);
		
		isSoundNotify = SettingManager.getInstance().isSoundNotify();
		isShakeNotify = SettingManager.getInstance().isShakeNotify();
		launchSound = SettingManager.getInstance().isLaunchSoundNotify();
		
		view_launch_sound.setSelected(launchSound);
		view_shake_tips.setSelected(isShakeNotify);
		view_sound_tips.setSelected(isSoundNotify);
		
		mVideoLiveItemSwitch.setSwitchOperator(this);
	}
	
	/**
	 * Flips the tapped view's selected state and persists the new value. For example, a selected
	 * vibrate toggle becomes unselected and setShakeNotify(false) is stored. Only the vibrate and
	 * sound branches log an analytics event.
	 */
	class CofigOnClickListener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			boolean isSelected;
			if (v.equals(view_launch_sound)) {
				isSelected = !view_launch_sound.isSelected();
				
				view_launch_sound.setSelected(isSelected);
				SettingManager.getInstance().setLaunchSoundNotify(isSelected);
			} else if (v.equals(view_shake_tips)) {
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_newsslert_vibratealert");
				isSelected = !view_shake_tips.isSelected();
				
				view_shake_tips.setSelected(isSelected);
				SettingManager.getInstance().setShakeNotify(isSelected);
			} else if (v.equals(view_sound_tips)) {
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_newsslert_soundalert");
				isSelected = !view_sound_tips.isSelected();
				
				view_sound_tips.setSelected(isSelected);
				SettingManager.getInstance().setSoundNotify(isSelected);
			}
		}
	}
	
	/**
	 * Success and failure both call setBindedPhone, so the phone row is refreshed from whatever
	 * AccountInfoUtils holds either way. The subscription is added to manage.
	 */
	private void syncMyInfo() {
		manage.add(SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
			@Override
			public void onSuccess(RespSyncMe bean) {
				setBindedPhone();
			}
			
			@Override
			public void onFailed(Throwable e) {
				setBindedPhone();
			}
		}));
	}
	
	/**
	 * The login type codes match the ones onClick passes to bindThirdInfo (2, 5, 6), plus 7 for
	 * the ID row. A bound account gets the bound icon and its row stops taking clicks, so it
	 * cannot be bound again. Other types change nothing.
	 */
	@Override
	public void showBindingThird(int loginType, String thirdUrl, String bindThirdName) {
		switch (loginType) {
			case 7:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_bindacount_phone");
				binding.yzivIdIcon.setImageResource(R.mipmap.icon_id_bindings);
				binding.llIdHead.setClickable(false);
				break;
			case 2:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_bindacount_wechat");
				binding.yzivWeixinIcon.setImageResource(R.mipmap.icon_weixin_bindings);
				binding.llWeixinHead.setClickable(false);
				break;
			case 5:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_bindacount_twitter");
				binding.yzivTwitterIcon.setImageResource(R.mipmap.icon_twitter_bindings);
				binding.llTwitterHead.setClickable(false);
				break;
			case 6:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_bindacount_facebook");
				binding.yzivFacebookIcon.setImageResource(R.mipmap.icon_facebook_bindings);
				binding.llFacebookHead.setClickable(false);
				break;
		}
	}
	
	/**
	 * No phone bound shows a clickable prompt with an arrow, leading to PhoneNumberBindFragment. A
	 * bound phone shows the number on a row that cannot be clicked.
	 */
	public void setBindedPhone() {
		
		if (TextUtils.isEmpty(AccountInfoUtils.getCurrentUserPhone())) {
			binding.viewPhoneItem.setItemRightText(getString(R.string.binding_phone_number));
			binding.viewPhoneItem.setRightArrowShow(true);
			binding.viewPhoneItem.setClickable(true);
		} else {
			binding.viewPhoneItem.setItemRightText(AccountInfoUtils.getCurrentUserPhone());
			binding.viewPhoneItem.setClickable(false);
			binding.viewPhoneItem.setRightArrowShow(false);
		}
	}
	
	@Override
	public void showClearCacheProgress() {
		binding.viewClearCache.setItemRightText("");
		binding.progressClearCache.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void hideClearCacheProgress() {
		// Shows a fixed "0 M" when clearing ends instead of measuring the cache again.
		binding.viewClearCache.setItemRightText("0 M");
		binding.progressClearCache.setVisibility(View.GONE);
	}
	
	/**
	 * These fields are filled from the server result in getSetDataSuc; switchChange also updates
	 * videoSwitch.
	 */
	private int videoSwitch;// 视频开关
	/**
	 * Price shown on the price row and sent by videoLivePriceSet; setSingleLivePriceSuccess
	 * updates it.
	 */
	private int VIDEO_PRICE = DEFAULT_VIDEO_PRICE;// 视频通话单价
	private int audioPrice;// 数组语音通话单价
	private int audioSwitch;// 数字语音通话开关
	private int defaultType;// 默认与谁视频语音类型
	
	/**
	 * A null bean only disables the price row. A null inner result also disables it and refreshes
	 * certification from the earlier stored bean, or 0 if there is none. Otherwise the bean is
	 * stored first, because initGFItemState and setPriceItem both read the auth state through it.
	 * The switch is then applied without a toast or dialog.
	 */
	@Override
	public void getSetDataSuc(RespSingleLiveSettingBean result) {
		if (result == null) {
			mVideoLivePrice.setClickable(false);
		} else {
			RespSingleLiveSettingBean.ResultBean result1 = result.getResult();
			if (result1 == null) {
				mVideoLivePrice.setClickable(false);
				initGFItemState(getVideoAuthState());
			} else {
				this.result = result;
				audioSwitch = result1.getAudioSwitch();
				audioPrice = result1.getAudioPrice();
				defaultType = result1.getDefaultType();
				initGFItemState(getVideoAuthState());
				videoSwitch = result1.getVideoSwitch();
				VIDEO_PRICE = result1.getVideoPrice();
				setSingleLiveSwitch(videoSwitch, false);
			}
		}
	}
	
	/**
	 * 0 shows not verified, the tips line and an arrow; 1 shows in progress; 2 shows verified. Any
	 * other value leaves the row unchanged.
	 */
	private void initGFItemState(int state) {
		if (state == 0) {
			gfCertification.setItemRightText(getResString(R.string.verify_no_verify));
			gfCertification.setMiddleText(ResourceUtils.getString(R.string.no_certification_tips));
			gfCertification.setRightArrowShow(true);
		} else if (state == 1) {
			gfCertification.setItemRightText(getResString(R.string.ren_zheng_in));
			gfCertification.setRightArrowShow(false);
		} else if (state == 2) {
			gfCertification.setItemRightText(getResString(R.string.is_verified));
			gfCertification.setRightArrowShow(false);
		}
	}
	
	/**
	 * Treats a missing bean or inner result as state 0, meaning not certified.
	 */
	private int getVideoAuthState() {
		return result == null ? 0 : (result.getResult() == null ? 0 : result.getResult().getVideoAuthState());
	}
	
	/**
	 * isShowDialog is true only for a user-triggered change confirmed by the presenter: opening
	 * shows a toast, closing shows a one-button notice. Both branches make the price row clickable
	 * with the current VIDEO_PRICE.
	 */
	private void setSingleLiveSwitch(int state, boolean isShowDialog) {
		if (state == SWITCH_STATE_OPEN) {
			if (isShowDialog) {
				YzToastUtils.show(ResourceUtils.getString(R.string.open_video_suc));
			}
			mVideoLiveItemSwitch.setSelected(true);
			setPriceItem(true, VIDEO_PRICE, mVideoLivePrice);
		} else {
			if (isShowDialog) {
				showDialog(CustomDialogUtils.showTextSingleButtonDialog(getContext(), null, ResourceUtils.getString(R.string
						.close_video_switch_tips), 1, ResourceUtils.getString(R.string.i_know), getResColor(R.color
						.dialog_back_ok), view -> cancelDialog(DialogID.VIDEO_SWITCH_DIALOG)), DialogID.VIDEO_SWITCH_DIALOG);
			}
			mVideoLiveItemSwitch.setSelected(false);
			setPriceItem(true, VIDEO_PRICE, mVideoLivePrice);
		}
	}
	
	/**
	 * Builds the label from the number and the currency string, e.g. 5 becomes 5 followed by that
	 * string. Uncertified accounts (state 0) get the no-certification colour.
	 */
	private void setPriceItem(boolean clickable, int price, SettingItem priceItem) {
		priceItem.setClickable(clickable);
		String priceStr = price + getString(R.string.yz_orange_diamond);
		priceItem.setItemRightText(priceStr);
		if (getVideoAuthState() == 0) {
			priceItem.setItemRightTextColor(ResourceUtils.getColor(R.color.no_certification_price_color));
		} else {
			priceItem.setItemRightTextColor(ResourceUtils.getColor(R.color.setting_title_text));
		}
	}
	
	@Override
	public void getSetDataFail(String msg) {
		YzToastUtils.show(msg);
	}
	
	@Override
	public void setSingleLiveSwitchSuccess(int state) {
		setSingleLiveSwitch(state, true);
	}
	
	@Override
	public void setSingleLiveSwitchFailed(String msg) {
		ToastUtils.show(msg);
	}
	
	/**
	 * Storing the price makes the next tap on the price row send the new value.
	 */
	@Override
	public void setSingleLivePriceSuccess(int price) {
		mVideoLivePrice.setItemRightText(String.valueOf(price).concat(getString(R.string.yz_orange_diamond)));
		VIDEO_PRICE = price;
	}
	
	@Override
	public void setSingleLivePriceFailed(String msg) {
		// The presenter's message is not shown; a generic network error toast is used instead.
		YzToastUtils.showNetWorkError();
	}
	
	@Override
	public void onRequestCertificationSuccess() {
		YzToastUtils.show(R.string.certification_in);
		gfCertification.setItemRightText(getResString(R.string.ren_zheng_in));
	}
	
	/**
	 * Offers a video upload for certification. Confirming calls presenter.selectVideo before
	 * dismissing; cancelling only dismisses.
	 */
	@Override
	public void onRequestCertificationFailed() {
		showDialog(CustomDialogUtils.showTextTwoButtonDialog(getActivity(), null, getString(R.string.gf_rz_title), getString
						(R.string.up_load), getString(R.string.cancel), view -> {
					presenter.selectVideo(this);
					cancelDialog(DialogID.GO_GF_RZ);
				}, view -> cancelDialog(DialogID.GO_GF_RZ), getResources().getColor(R.color.dialog_back_ok), getResources().getColor(R.color
						.dialog_back_ok),
				-1),
				DialogID.GO_GF_RZ);
	}
	
	/**
	 * After a successful upload, certification is requested with false as the second argument,
	 * unlike the true used in onClickCertification, and the row is marked as in progress.
	 */
	@Override
	public void videoUpLoadSuc(RespVideoUpLoadEntity result) {
		YzToastUtils.show(R.string.video_upload_suc);
		presenter.onRequestCertification(2, false);
		gfCertification.setItemRightText(getResString(R.string.ren_zheng_in));
	}
	
	@Override
	public void videoUpLoadFail(String msg) {
		YzToastUtils.show(msg);
	}
	
	/**
	 * The view and videoSwitch change before the server answers. If the request fails,
	 * setSingleLiveSwitchFailed only shows the message, so the toggle stays as the user set it.
	 * Only the video switch id sends a request.
	 */
	@Override
	public void switchChange(View view, boolean flag, int id) {
		view.setSelected(flag);
		videoSwitch = flag ? SWITCH_STATE_OPEN : SWITCH_STATE_CLOSE;
		switch (id) {
			case R.id.video_live_item_switch:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_1v1setting_switch");
				presenter.setSingleLiveSwitch(videoSwitch);
				break;
		}
	}
	
	
	/**
	 * Every result goes to the Facebook helper first. Request codes 9001 (Google) and 9002 (Line)
	 * are checked before the video branch. Exceptions from Google's handler are printed rather
	 * than rethrown.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		FaceBookLoginHelper.getInstances().onActivityResult(requestCode, resultCode, data);
		if (requestCode == 9001) {
			try {
				GoogleSignInHelper.INSTANCE.handleAuthResult(getBaseActivity(), data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 9002) {//line登录的封装 及请求码
			LineLoginHelper lineLoginHelper = LineLoginHelper.getInstance();
			lineLoginHelper.handleActivityResult(requestCode, resultCode, data);
		} else if (resultCode == 1 && data != null && 20 == requestCode) {
			String videoPath = data.getStringExtra("video_path");
			presenter.upLoadVideo(this, videoPath, true, true);
			presenter.updataMedia(getContext(), videoPath);
		}
	}
	
	@Override
	public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
		super.onFragmentResult(requestCode, resultCode, data);
		// Only RESULT_OK for request 20 is handled. It returns a picked album video, which is
		// compressed from its original path.
		switch (resultCode) {
			case Activity.RESULT_OK:
				switch (requestCode) {
					case 20:
						if (data != null) {
							// The picked video comes under the "select_video_data" key; a missing
							// extra or a null entity is ignored.
							AlbumPhotoEntity video = (AlbumPhotoEntity) data.getParcelable("select_video_data");
							if (video != null) {
								LogUtils.debug("----videoList.size()---- = " + video);
								presenter.compressVideo(this, video.getOriginalPath());
							}
						}
						break;
				}
				break;
		}
	}
	/**
	 * Dispatches row clicks by view id; ids without a case do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_phone_item:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_acountsecurity_phone");
				startFragment(PhoneNumberBindFragment.class);
				break;
			case R.id.view_modify_pwd:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_acountsecurity_password");
				// Changing the password needs a bound phone; without one, only a tip is shown.
				if (TextUtils.isEmpty(AccountInfoUtils.getCurrentUserPhone())) {
					YzToastUtils.show(ResourceUtils.getString(R.string.no_bind_phone_tips));
				} else {
					startFragment(new FragmentIntent(ModifyPasswordFragment.class, 1));
				}
				break;
			case R.id.view_language:
				startFragment(LanguageFragment.class);
				break;
			case R.id.view_clear_cache:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_acountsecurity_clearcache");
				presenter.startClearCache();
				break;
			case R.id.view_to_help:
				GoWebHelper.getInstance().goWebShare(this, WebUrlHelper.getInstance().getUrl(WebUrl.URL_HELP), true, false);
				break;
			case R.id.view_to_score:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_acountsecurity_ratings");
				IntentUtils.gotoMark(getContext());
				break;
			case R.id.view_exit_login:
				// The left button cancels; the right button logs out through YzUtils.exitLogin and
				// then dismisses the dialog.
				showDialog(CustomDialogUtils.showTextTwoButtonDialog(getActivity(), null, getString(R.string.exit_tips), getString(R
						.string.cancel), getString(R.string.quit), view -> cancelDialog(DialogID.EXIT_APP), view -> {
					YzUtils.exitLogin(this, true);
					cancelDialog(DialogID.EXIT_APP);
				}, getResources().getColor(R.color.dialog_back_ok), getResources().getColor(R.color.dialog_back_ok),
						-1), DialogID.EXIT_APP);
				break;
			case R.id.view_check_version_update:
				// In debug mode a build-info dialog appears as well; the update check below runs
				// in every mode.
				if (CommonConfig.DEBUG_MODE) {
					CustomDialog customDialog = CustomDialogUtils.showLongTextSingleButtonDialog(getActivity(), "编译信息", "编译时间：" + BuildConfigUtil.getBuildTime() + "\n是否是googleplay的包:" +
							BuildConfigUtil.isGooglePlay() + "\nopeninstall 邀请码:" + OpenInstallUtils.getOpeninstallInviteCode(), new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							cancelDialog(DialogID.BUILD_INFO_DIALOG);
						}
					});
					customDialog.setCancelable(true);
					showDialog(customDialog, DialogID.BUILD_INFO_DIALOG);
				}
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_acountsecurity_version");
				new UpdateHelper().startCheckVersionUpdate(getBaseActivity(), new UpdateHelper.CheckVersionListener() {
					@Override
					public void userContinue() {
						
					}
				}, true);
				break;
			case R.id.privacy_setting:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_acountsecurity_settings");
				startFragment(PrivacySettingFragment.class);
				break;
			case R.id.ll_id_head:
				//绑定手机号
				startFragment(PhoneNumberBindFragment.class);
				break;
			case R.id.ll_weixin_head:
				// WeChat binding needs the WeChat package installed; Twitter and Facebook go
				// straight to the presenter.
				if (!CheckExistUtils.isAvilible(BaseApplication.context, "com.tencent.mm")) {
					YzToastUtils.show(ResourceUtils.getString(R.string.please_install_weichat_client));
				} else {
					presenter.bindThirdInfo(2, this);
				}
				break;
			case R.id.ll_twitter_head:
				presenter.bindThirdInfo(5, this);
				break;
			case R.id.ll_facebook_head:
				presenter.bindThirdInfo(6, this);
				break;
			case R.id.live_settings:
				startFragment(StreamSettingsFragment.getFragmentIntent());
				break;
			case R.id.video_live_price:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_1v1setting_price");
				// The price cannot change during a call. Otherwise state 0 offers to start
				// certification, state 2 sends the current VIDEO_PRICE, and state 1 or any other
				// value shows the in-progress message.
				if (MessageRecevieUtil.getInstance().isCalling()) {
					YzToastUtils.show(ResourceUtils.getString(R.string.reject_no_change_price));
				} else {
					if (getVideoAuthState() == 0) {
						showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(getBaseActivity(), view -> cancelDialog
								(DialogID.VIDEO_PRICE_DIALOG), view -> {
							cancelDialog(DialogID.VIDEO_PRICE_DIALOG);
							onClickCertification();
						}, ResourceUtils.getString(R.string.click_video_price_tips), ResourceUtils.getString(R.string
								.cancel), ResourceUtils.getString(R.string.go_verify)), DialogID.VIDEO_PRICE_DIALOG);
					} else if (getVideoAuthState() == 2) {
						presenter.videoLivePriceSet(this, VIDEO_PRICE);
					} else {
						YzToastUtils.show(ResourceUtils.getString(R.string.video_authstate_ing));
					}
				}
				break;
			case R.id.gf_certification:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_1v1setting_officialcertification");
				onClickCertification();
				break;
		}
	}
	
	/**
	 * Only an uncertified account (state 0) requests certification; states 1 and 2 make the tap do
	 * nothing.
	 */
	private void onClickCertification() {
		int state = getVideoAuthState();
		switch (state) {
			case 0:
				presenter.onRequestCertification(2, true);
				break;
		}
	}
}
