/*
 * Lets the signed-in user edit their profile: avatar, nickname, sex, birthday, signature and
 * vehicle, with the district shown as text. initView binds the views, resets the shared
 * EditUserInfoBean, asks the presenter for the edit-count flags (delivered to showInfoChanged) and
 * fills the form from the current account. Each edit (text watchers, sex and birthday picker
 * callbacks, a new cropped avatar) asks presenter.isChange() and enables the title-bar save button
 * to match. getCurrentData copies the form into the bean for the contract. The avatar flow is
 * popup, then camera (10) or album (11), then CropActivity (257), which sets facePath.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.UriSupportHelper;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneInfoEditBinding;
import com.ixnetor.community.entity.biz.InfoChangedBean;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.entity.zone.EditUserInfoBean;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.live.widget.BottomPopWindow;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditContract;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditModel;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneInfoEditPresenter;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment;
import com.ixnetor.community.ui.widget.CommonListItemView;
import com.ixnetor.community.ui.widget.SimpleItemView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzLengthLimitEditText;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.DeleteFileUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.WordReplaceHelper;
import com.ixnetor.community.util.YzToastUtils;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.util.ArrayList;

public class ZoneInfoEditFragment extends YzBaseFragment<FragmentZoneInfoEditBinding, ZoneInfoEditModel, ZoneInfoEditPresenter> implements View.OnClickListener,
		AdapterView.OnItemClickListener, ZoneInfoEditContract.View, YZTitleBar.OnBackPressListener {

	/**
	 * Keys for the FragmentIntent extras that initExtra reads.
	 */
	public static String IS_FROM_ZONE = "is_from_zone";
	public static String EXTRA_DATA = "extra_data";
	public static String EXTRA_INFO = "extra_info";

	/**
	 * Sex codes. getSex turns a code into its label and getSexInt turns a label back into a code.
	 */
	private final int SEX_FEMALE = 0;
	private final int SEX_MALE = 1;
	private final int SEX_PRIVATE = -1;
	private BottomPopWindow bottomPopWindow;
	private boolean isFromZone = false;
	/**
	 * Popup entries, built once in setHeaderPhoto. onItemClick finds the tapped action by
	 * comparing the entry at the clicked position with the resource strings.
	 */
	private ArrayList<String> titls = null;
	/**
	 * Avatar path sent as faceimg. It starts as the account's face, and each accepted crop
	 * replaces it. On a new crop or a discarded edit it is passed to
	 * DeleteFileUtils.deleteTempFile.
	 */
	private String facePath;
	/**
	 * Output file for the camera, set just before the camera starts. fromCamera later hands it to
	 * the crop screen.
	 */
	private String mSaveBitmapPath = "";
	/**
	 * Path of the latest crop result. upLoadPhotoSuccess shows it as the new avatar.
	 */
	private String filePath;
	private Uri mImageUri;

	private ZoneDataEntityV1 userdata;
	private ZoneInfoEntityV1 userinfo;
	private RespSyncMe.UserEntity user;
	/**
	 * Singleton from EditUserInfoBean.getInstance(), reset with init() on every initView and
	 * filled by getCurrentData.
	 */
	private EditUserInfoBean mEditUserInfoBean;
	/**
	 * Stays null until showInfoChanged runs. While it is null, setSex and setBirthDay never block
	 * the edit.
	 */
	private InfoChangedBean.InfoChanged infoChanged;

	private YzImageView yivUserHead;
	private SimpleItemView item_nickName;
	private SimpleItemView item_sex;
	private SimpleItemView item_birthday;
	private SimpleItemView item_district;
	private CommonListItemView item_family;
	private YzLengthLimitEditText editName;
	private EmojiconEditText personalTv;
	private YzImageView mZuojiaIv;
	private YzTextView mRightView;

	@Override
	protected void initExtra(FragmentIntent fragmentIntent) {
		super.initExtra(fragmentIntent);
		isFromZone = fragmentIntent.getBoolean(IS_FROM_ZONE);
		userdata = (ZoneDataEntityV1) fragmentIntent.getParcelable(EXTRA_DATA);
		userinfo = (ZoneInfoEntityV1) fragmentIntent.getParcelable(EXTRA_INFO);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_zone_info_edit;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		// The RxBus-style register lets the @Subscribe onEvent receive EditInfoEvent updates.
		EventBus.get().register(this);

		binding.setVariable(BR.fragment, this);
		user = AccountInfoUtils.getCurrentUser();

		// The bean is reset before initEvent and initData. Text set by initData fires the
		// watchers, which call presenter.isChange() during setup.
		mEditUserInfoBean = EditUserInfoBean.getInstance();
		mEditUserInfoBean.init();

		yivUserHead = binding.topLayout.yivHead;
		item_nickName = binding.midLayout.itemNickName;
		item_sex = binding.midLayout.itemSex;
		item_birthday = binding.midLayout.itemBirthday;
		item_district = binding.midLayout.itemDistrict;
		item_district.setOnClickListener(this);
		item_family = binding.midLayout.itemFamily;
		mZuojiaIv = binding.bottomLayout.zuojiaIv;
		// mRightView must be assigned before setRightViewState, which starts the save button
		// disabled.
		mRightView = (YzTextView) binding.titleBar.getRightView();
		editName = binding.midLayout.etEditName;
		personalTv = binding.midLayout.personalDesTv;
		setRightViewState(false);
		presenter.getInfoChanged();
		initEvent();
		initData();
	}

	@Override
	public void onPauseInMyTask() {
		super.onPauseInMyTask();
		if (presenter != null) {
			presenter.dimissDialog();
		}
	}

	/**
	 * Greys out and disables the save button when enable is false, and colours and enables it when
	 * true. Every edit path calls this with presenter.isChange().
	 */
	public void setRightViewState(boolean enable) {
		if (enable) {
			mRightView.setTextColor(ResourceUtils.getColor(R.color.gray5_color));
		} else {
			mRightView.setTextColor(ResourceUtils.getColor(R.color.home_page_tab_view_text_color_unselected));
		}
		mRightView.setEnabled(enable);
	}

	private void initEvent() {
		binding.titleBar.getRightView().setOnClickListener(v -> {
			// The check uses the raw field text, while getCurrentData sends the trimmed nickname.
			if (StringUtils.isNotEmpty(binding.midLayout.etEditName.getText().toString())) {
				presenter.pushUserInfo();
			} else {
				YzToastUtils.show(ResourceUtils.getString(R.string.nickname_cannot_empty));
			}
		});
		binding.titleBar.setOnBackClickListener(this);
		editName.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every change, including the one from initData's setText, logs an analytics event
				// and rechecks the changed state.
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_userhomepage_edit_name");
				setRightViewState(presenter.isChange());
			}
		});
		personalTv.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_userhomepage_edit_signature");
				setRightViewState(presenter.isChange());
			}
		});
		// Caps signature length at the length_signature integer resource.
		personalTv.setFilters(new InputFilter[] { new InputFilter.LengthFilter(ResourceUtils.getInteger(R.integer.length_signature)) });

	}

	/**
	 * Fills the form from the cached account and then starts a server sync that updates only the
	 * vehicle image.
	 */
	private void initData() {
		if (user != null) {
			facePath = user.face;
			ImageLoaderHelper.getInstance()
					.showFixImage(UiTool.getSrcPic(user.face), yivUserHead, DensityUtil.dip2px(getContext(), 54),
							DensityUtil.dip2px(getContext(), 54), R.mipmap.default_place_holder_circle);
			editName.setText(user.nickname);
			item_sex.setChildTitle(getSex(user.sex));
			if (StringUtils.isEmpty(user.birth)) {
				item_birthday.setChildTitle(ResourceUtils.getString(R.string.birthday_not_set));
			} else {
				item_birthday.setChildTitle(user.birth);
			}
			if (StringUtils.isEmpty(user.addr)) {
				item_district.setChildTitle("-");
			} else {
				// Each occurrence of the city and province resource strings is removed, and the
				// trimmed address is saved back into the account. Opening this screen therefore
				// rewrites the stored addr.
				String formatAddr = user.addr;
				if (formatAddr.contains(ResourceUtils.getString(R.string.city))) {
					formatAddr = formatAddr.replace(ResourceUtils.getString(R.string.city), "");
				}
				if (formatAddr.contains(ResourceUtils.getString(R.string.province))) {
					formatAddr = formatAddr.replace(ResourceUtils.getString(R.string.province), "");
				}
				user.addr = formatAddr;
				AccountInfoUtils.saveChange();
				item_district.setChildTitle(user.addr);
			}

		}

		if (user != null) {
			if (StringUtils.isEmpty(user.sign)) {
				// The placeholder is real text in the editable field, so getCurrentData returns it
				// as newSign unless the user changes it.
				personalTv.setText(getString(R.string.personal_des_is_not_set));
			} else {
				personalTv.setText(WordReplaceHelper.replaceFirefly(user.sign));
			}
		}
		syncUserZuoJia();
	}

	/**
	 * Maps a sex code to its label. For example, 1 gives the man label, 0 the woman label, and -1
	 * or any other value such as 5 the sex_xx label.
	 */
	private String getSex(int sex) {
		String sexStr;
		switch (sex) {
		case SEX_PRIVATE:
			sexStr = ResourceUtils.getString(R.string.sex_xx);
			break;
		case SEX_FEMALE:
			sexStr = ResourceUtils.getString(R.string.woman);
			break;
		case SEX_MALE:
			sexStr = ResourceUtils.getString(R.string.man);
			break;
		default:
			sexStr = ResourceUtils.getString(R.string.sex_xx);
			break;
		}
		return sexStr;
	}

	/**
	 * Fetches the account again. If it has a vehicle, its picture replaces the vehicle image. If
	 * not, the current image stays.
	 */
	private void syncUserZuoJia() {
		SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new RxCallbackSubscriber<RespSyncMe>() {
			@Override
			public void onSuccess(RespSyncMe resp) {
				RespSyncMe.Vehicle currVehicle = resp.user.vehicle;
				if (currVehicle != null) {
					ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(currVehicle.resource), mZuojiaIv,
							DensityUtil.dip2px(getContext(), 54), DensityUtil.dip2px(getContext(), 54), R.mipmap.icon_no_zuojia_select);
				}
			}
		});
	}

	/**
	 * The popup is built lazily the first time. Its three entries, take photo, choose from album
	 * and cancel, line up with the positions onItemClick receives.
	 */
	public void setHeaderPhoto() {
		if (bottomPopWindow == null) {
			titls = new ArrayList<>(3);
			titls.add(ResourceUtils.getString(R.string.take_photo));
			titls.add(ResourceUtils.getString(R.string.choose_photo_from_album));
			titls.add(ResourceUtils.getString(R.string.cancel));
			bottomPopWindow = new BottomPopWindow(getContext(), titls, this);
		}
		bottomPopWindow.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String title = titls.get(position);
		if (title.equals(ResourceUtils.getString(R.string.take_photo))) {
			// The camera needs camera and storage permission. If granted, a timestamped .jpeg path
			// in the public temp pic directory becomes the capture target through a content Uri,
			// and the result returns as request 10.
			PermissionMananger.getInstances().requestCameraAndExternalStorage(new PermissionMananger.PermissionGrantedListener() {
				@Override
				public void granted(boolean grant) {
					if (grant) {
						String cacheFilePath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
						String cacheFileName = System.currentTimeMillis() + ".jpeg";
						mSaveBitmapPath = cacheFilePath + File.separator + cacheFileName;
						mImageUri = UriSupportHelper.getUriForFile(getContext(), mSaveBitmapPath);
						Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
						startActivityForResult(getImageByCamera, 10);
					} else {
						YzToastUtils.show(getString(R.string.accept_permission_before_use_function));
					}
				}
			}, getBaseActivity());
			// The dialog is cancelled right away, not after the permission answer. The cancel
			// entry matches neither branch and only dismisses the popup.
			cancelDialog(DialogID.ZONE_MODIFY_HEADER_DIALOG);
		} else if (title.equals(ResourceUtils.getString(R.string.choose_photo_from_album))) {
			PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
				@Override
				public void granted(boolean grant) {
					if (grant) {
						// Album pick is limited to images and returns as request 11.
						Intent getImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						getImage.setType("image/*");
						startActivityForResult(getImage, 11);

					} else {
						YzToastUtils.show(getString(R.string.accept_permission_before_use_function));
					}
				}
			}, getBaseActivity());

			cancelDialog(DialogID.ZONE_MODIFY_HEADER_DIALOG);
		}
		bottomPopWindow.dismiss();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored. Camera and album results both go to the crop
		// screen, which returns as 257.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case 10:
				fromCamera();
				break;
			case 11:
				fromPhotoAlbum(data);
				break;
			case 257:// 如果裁剪的是头像
				// The previous avatar path is passed for deletion before facePath takes the crop
				// result.
				DeleteFileUtils.deleteTempFile(facePath);
				facePath = onClippingFace(data);
				setRightViewState(presenter.isChange());
				break;
			default:
				break;
			}
		}
	}

	private String onClippingFace(Intent data) {
		String imagePath;
		if (data == null) {
			imagePath = user.face;
		} else {
			imagePath = data.getStringExtra("crop_image_path");
			filePath = imagePath;
			if (presenter.isPicSizeOk(filePath)) {
				setRightViewState(presenter.isChange());
				ImageLoaderHelper.getInstance().showFixImage("file://" + filePath, yivUserHead, DensityUtil.dip2px(getContext(), 54),
						DensityUtil.dip2px(getContext(), 54), -1);
			} else {
				YzToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
				imagePath = user.face;
			}
		}
		return imagePath;
	}

	/**
	 * 从相机获得图片。
	 */
	private void fromCamera() {
		CropActivity.goToCropAct(mImageUri, mSaveBitmapPath, this, 257);
	}

	/**
	 * 从相册获取图片。
	 */
	private void fromPhotoAlbum(Intent data) {
		if (data != null) {
			// Turns the picked content Uri into a file path. A null path means the picture cannot
			// be used, and the crop screen is not opened.
			String selectedImgPath = ImageUtil.getImagePathFromSystemPhotoUri(getContext(), data.getData());
			if (selectedImgPath == null) {
				YzToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
				return;
			}
			mImageUri = Uri.parse(selectedImgPath);
			CropActivity.goToCropAct(mImageUri, mImageUri.getPath(), this, 257);
		}
	}

	/**
	 * A changed-sex flag of 1 blocks the edit with a toast. Otherwise the keyboard is hidden and
	 * the presenter's picker opens. The result comes back through setSexSuc.
	 */
	public void setSex() {
		if (infoChanged != null && infoChanged.getChangedSex() == 1) {
			ToastUtils.show(R.string.tv_toast_edit_sex_onece);
		} else {
			TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_userhomepage_edit_sex");
			KeyboardUtil.hideKeyboard(item_sex);
			presenter.setUserSex(this);
		}
	}

	public void setBirthDay() {
		// Same rule as setSex for the birthday flag. The displayed birthday text is passed as the
		// picker's starting value.
		if (infoChanged != null && infoChanged.getChangedBirth() == 1) {
			ToastUtils.show(R.string.tv_toast_edit_birthday_onece);
		} else {
			TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_userhomepage_edit_birthday");
			presenter.setBirthDay(ZoneInfoEditFragment.this, item_birthday.getChildTitle());
		}
	}

	public void setZuojia() {
		TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_userhomepage_edit_car");
		startFragment(ZuojiaWarehouseFragment.class);
	}

	@Override
	public void upLoadPhotoSuccess(UploadPhotoBean result) {
		// Code 1 means the upload succeeded. The local crop is shown and the server path is stored
		// on the account.
		if (result.getCode() == 1) {
			ImageLoaderHelper.getInstance().showFixImage("file://" + filePath, yivUserHead, DensityUtil.dip2px(getContext(), 54),
					DensityUtil.dip2px(getContext(), 54), -1);
			String photoPath = result.path;
			// String.replace changes every "comm/", not only the leading one. For example,
			// "comm/a.jpg" becomes "/a.jpg".
			if (photoPath.startsWith("comm/")) {
				photoPath = photoPath.replace("comm/", "/");
			}
			AccountInfoUtils.getCurrentUser().face = photoPath;
			AccountInfoUtils.saveChange();
		} else {
			// Code -11 has its own message. Any other failure code uses the result's own
			// toastDetail.
			if (result.getCode() == -11) {
				YzToastUtils.show(ResourceUtils.getString(R.string.no_this_user));
			} else {
				result.toastDetail();
			}
		}

	}

	@Override
	public void upLoadPhotoFail(String msg) {
		YzToastUtils.show(msg);
	}

	@Override
	public void onEditUserInfoFailed(int code, String msg) {

		// Code -100 opens the insufficient-diamonds dialog. Its first button closes it and leaves
		// the screen, and the second opens the gem store. Every other code is shown as a toast.
		if (code == -100) {
			showDialog(CustomDialogUtils.showTextTwoButtonDialog(getActivity(), null, getString(R.string.diamond_insufficient_cannot_change_sex), getString(R
					.string.not_money), getString(R.string
					.recharge), view -> {
						cancelDialog(DialogID.INSUFFICIENT_BALANCE);
						finish();
					}, view -> {
						BuyGemStoneFragment.start(this);
						cancelDialog(DialogID.INSUFFICIENT_BALANCE);
					}, getResources().getColor(R.color.dialog_back_ok), getResources().getColor(R.color.dialog_back_ok), -1), DialogID.INSUFFICIENT_BALANCE);
		} else {
			YzToastUtils.show(msg);// 修改失败
		}
	}

	@Override
	public void setBirthDaySuc(String time) {
		// Picker callbacks update the displayed value and recompute whether saving is allowed.
		item_birthday.setChildTitle(time);
		setRightViewState(presenter.isChange());
	}

	@Override
	public void setSexSuc(int sex) {
		item_sex.setChildTitle(getSex(sex));
		setRightViewState(presenter.isChange());
	}

	@Override
	public EditUserInfoBean getCurrentData() {
		mEditUserInfoBean.nickname = editName.getText().toString().trim();
		mEditUserInfoBean.sex = getSexInt(item_sex.getChildTitle());
		mEditUserInfoBean.birth = item_birthday.getChildTitle();
		mEditUserInfoBean.newSign = personalTv.getText().toString().trim();
		if (user != null) {
			mEditUserInfoBean.oldSign = user.sign;
		}
		mEditUserInfoBean.faceimg = facePath;
		return mEditUserInfoBean;
	}

	/**
	 * Reverse of getSex. The sex_xx label and any unmatched text both give SEX_PRIVATE (-1).
	 */
	private int getSexInt(String sex) {
		int sexInt;
		if (ResourceUtils.getString(R.string.woman).equals(sex)) {
			sexInt = SEX_FEMALE;
		} else if (ResourceUtils.getString(R.string.man).equals(sex)) {
			sexInt = SEX_MALE;
		} else if (ResourceUtils.getString(R.string.sex_xx).equals(sex)) {
			sexInt = SEX_PRIVATE;
		} else {
			sexInt = SEX_PRIVATE;
		}
		return sexInt;
	}

	@Override
	public void showInfoChanged(InfoChangedBean.InfoChanged infoChanged) {
		this.infoChanged = infoChanged;
		// A flag of 0 means the field has not been changed yet. The hint is shown and the value
		// gets the gray19 colour. Any other value clears the hint and uses gray_4c. The nickname
		// hint text changes the same way.
		if (infoChanged.getChangedSex() == 0) {
			item_sex.setTips(ResourceUtils.getString(R.string.tv_tips_edit_sex));
			item_sex.setChildTitleColor(ResourceUtils.getColor(R.color.gray19_color));
		} else {
			item_sex.setTips("");
			item_sex.setChildTitleColor(ResourceUtils.getColor(R.color.gray_4c));
		}
		if (infoChanged.getChangedBirth() == 0) {
			item_birthday.setTips(ResourceUtils.getString(R.string.tv_tips_edit_birthday));
			item_birthday.setChildTitleColor(ResourceUtils.getColor(R.color.gray19_color));
		} else {
			item_birthday.setTips("");
			item_birthday.setChildTitleColor(ResourceUtils.getColor(R.color.gray_4c));
		}
		if (infoChanged.getChangedNickName() == 0) {
			item_nickName.setTips(ResourceUtils.getString(R.string.update_name_hint));
		} else {
			item_nickName.setTips(ResourceUtils.getString(R.string.update_name_hint_changed));
		}
	}

	public enum EditType {
		TypeSign, TypeHeight, TypeWeight, TypeSchool, TypeSalary
	}

	@Subscribe
	public void onEvent(EditInfoEvent eventBeen) {
		// Reloads the cached account first, so the branches below read the updated sex and
		// birthday. The signature instead comes from the event's value.
		user = AccountInfoUtils.getCurrentUser();
		switch (eventBeen.type) {
		case 3: // nickname changed
			RespSyncMe.UserEntity userChange = AccountInfoUtils.getCurrentUser();
			// This updates the nickname row's title, not the editable nickname field.
			item_nickName.setChildTitle(userChange.nickname);
			break;
		case 19: // avatar changed
			RespSyncMe.UserEntity userChange1 = AccountInfoUtils.getCurrentUser();
			ImageLoaderHelper.getInstance()
					.showFixImage(UiTool.getSrcPic(userChange1.face), yivUserHead, DensityUtil.dip2px(getContext(), 54),
							DensityUtil.dip2px(getContext(), 54), R.mipmap.default_place_holder_circle);
			break;
		case 4: // sex changed
			item_sex.setChildTitle(getSex(user.sex));
			break;
		case 2: // birthday changed
			item_birthday.setChildTitle(user.birth);
			break;
		case 7: // signature changed
			if (StringUtils.isNotEmpty(eventBeen.value)) {
				personalTv.setText(eventBeen.value);
			} else {
				personalTv.setText(getString(R.string.personal_des_is_not_set));
			}

			break;
		case 18: // vehicle changed
			syncUserZuoJia();
			break;
		default:
			break;
		}
	}

	/**
	 * Clicks on the district row only log an analytics event. No editor opens.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_district:
			TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_userhomepage_edit_location");
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onBackClick() {
		return onBack();
	}

	/**
	 * Returns true and shows a prompt when presenter.isChange() reports unsaved edits. Otherwise
	 * it returns false so the normal back action runs.
	 */
	private boolean onBack() {
		if (presenter.isChange()) {
			dialog = CustomDialogUtils.showTextBoldDialog(getContext(), getString(R.string.whether_save_content), new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The first button discards the edits: the fragment finishes and the cropped
					// avatar file is deleted. The second button saves through the presenter.
					ZoneInfoEditFragment.this.finish();
					DeleteFileUtils.deleteTempFile(facePath);
					dismissDialog();
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					presenter.pushUserInfo();
					dismissDialog();
				}
			});
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key goes through the same unsaved-changes check as the title-bar back
		// button.
		if (keyCode == KeyEvent.KEYCODE_BACK && onBack()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
