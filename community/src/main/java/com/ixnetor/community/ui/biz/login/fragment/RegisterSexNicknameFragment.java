/*
 * Finishes an account registration by collecting a nickname, a gender and an optional avatar. It
 * serves both phone registration (a RegisterBean under "extra_register") and third-party sign-in
 * (a ThirdUserInfoBean under "extra_third_user_info"). initView reads those extras, prefills data
 * for third-party users and hands both beans to presenter.init. The finish button is enabled only
 * while the trimmed nickname is non-empty and a gender is set, and it sends nickname, gender and
 * uploadedImagePath to presenter.register. A successful register starts presenter.login, whose
 * result sends third-party users to the binding page and everyone else to MainFragment.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.common.helper.UriSupportHelper;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.CommonConstants;
import com.ixnetor.community.databinding.FragmentRegisterNicknameBinding;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.contract.RegisterSexNicknameContract;
import com.ixnetor.community.ui.biz.login.model.RegisterSexNicknameModel;
import com.ixnetor.community.ui.biz.login.presenter.RegisterSexNicknamePresenter;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.StorageUtils;
import com.ixnetor.community.util.YzToastUtils;

public class RegisterSexNicknameFragment
		extends YzBaseFragment<FragmentRegisterNicknameBinding, RegisterSexNicknameModel, RegisterSexNicknamePresenter>
		implements View.OnClickListener, RegisterSexNicknameContract.View {


	private YzImageView ivUserHead;
	private EditText etNickname;
	private RegisterBean registerBean;
	private YZTitleBar yzTitleBar;
	/**
	 * Null means no gender has been chosen yet; setFinishRegisterButtonState keeps the finish
	 * button disabled while it stays null.
	 */
	private Integer currentGender = null;
	private Dialog pickPhotoDialog;
	private boolean fromThirdPlatform;
	private ThirdUserInfoBean thirdUserInfoBean;
	/**
	 * Camera output file path, set just before the camera is launched and reused later as the crop
	 * target for request code 10.
	 */
	private String mSavedBigImg = "";
	/**
	 * Holds the URI given to the camera, or the parsed gallery path; the code 10 handler rebuilds
	 * it from its path before cropping.
	 */
	private Uri mImageUri;
	/**
	 * Avatar path sent to presenter.register; it is set from the saved third-party avatar or from
	 * the crop result, and stays null if neither happens.
	 */
	private String uploadedImagePath;

	/**
	 * Supplies only the third-party bean, so a fragment opened this way takes the third-party
	 * branch in initView.
	 */
	public static void start(BaseView biz, ThirdUserInfoBean thirdUserInfoBean) {
		FragmentIntent intent = new FragmentIntent(RegisterSexNicknameFragment.class);
		intent.putSerializable("extra_third_user_info", thirdUserInfoBean);
		biz.startFragment(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_register_nickname;
	}

	/** fragment的初始化 */
	@Override
	protected void initView(Bundle savedInstance) {
		FragmentIntent intent = getIntent();
		if (intent != null) {
			registerBean = (RegisterBean) intent.getSerializable("extra_register");
			thirdUserInfoBean = (ThirdUserInfoBean) intent.getSerializable("extra_third_user_info");
			// 若不为空则是从其他第三方查询回来, 否则是从手机注册来的
			fromThirdPlatform = thirdUserInfoBean != null;
		}

		// With neither bean the method returns before any listener is wired or presenter.init
		// runs, so the screen stays inert.
		if (registerBean == null && thirdUserInfoBean == null) {
			return;
		}

		binding.tvFinishRegister.setOnClickListener(this);
		ivUserHead = binding.yzivAvatar;
		ivUserHead.setOnClickListener(this);
		binding.yztvGenderBoy.setOnClickListener(this);
		binding.yztvGenderGirl.setOnClickListener(this);
		yzTitleBar = binding.yzTitleBar;
		etNickname = binding.etNickname;
		binding.yztvNickname.setText(ResourceUtils.getString(R.string.nick_name) + ":");

		if (fromThirdPlatform) {
			setGenderTo(thirdUserInfoBean.userSex);
			String nickName = thirdUserInfoBean.getNickName();

			// The third-party nickname is cut to the length_name resource, the same limit the text
			// watcher below enforces on typed input.
			if (StringUtils.getStringLength(nickName) > ResourceUtils.getInteger(R.integer.length_name)) {
				nickName = StringUtils.getLimitSubString(nickName, ResourceUtils.getInteger(R.integer.length_name));
			}
			etNickname.setText(nickName);

			// 获取第三方头像
			String netUrlFace = presenter.getThirdUrlFace(thirdUserInfoBean.getNetUrlFace());

			if (StringUtils.isNotEmpty(netUrlFace)) {
				// The downloaded bitmap is saved as a PNG at quality 100, named after the openId,
				// so a repeat sign-in by the same account overwrites the same file.
				ImageLoaderHelper.getInstance().getBitmapWithoutImageView(getContext(), netUrlFace, 500, 500, false, -1, -1,
						new ImageLoaderHelper.SimpleBitmapListener() {
							@Override
							public void getOriginalBitmap(Bitmap bitmap) {
								super.getOriginalBitmap(bitmap);
								// 将第三方用户头像保存到本地并显示
								String path = StorageUtils.getCommonDir(StorageUtils.CommonDirType.COMMON_UNI_IMAGE_LOADER).getPath();
								String name = thirdUserInfoBean.getOpenId() + "_avatar.png";
								boolean result = ImageUtil.saveBitmap(path, name, bitmap, 100);

								if (result) {
									// The path becomes the upload avatar only after a successful
									// save; the file is then decoded and rounded with radius
									// width/2 so it displays as a circle.
									uploadedImagePath = path + "/" + name;
									Bitmap bmpHead = ImageUtil.decodeBitmapFromFile(uploadedImagePath);
									bmpHead = ImageUtil.getRoundedCornerBitmap(bmpHead, bmpHead.getWidth() / 2);
									ivUserHead.setImageBitmap(bmpHead);
								}
							}
						});
			}
		}

		// Runs for both flows after any prefill, so the presenter receives whichever bean is
		// present and null for the other.
		presenter.init(registerBean, thirdUserInfoBean);
		etNickname.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				// Over-limit text is replaced by its truncation; setText fires this callback
				// again, but the new text is within the limit, so the second pass only updates the
				// button. The cursor is moved to the end.
				if (StringUtils.getStringLength(s.toString()) > ResourceUtils.getInteger(R.integer.length_name)) {
					String limitString = StringUtils.getLimitSubString(s.toString(),
							ResourceUtils.getInteger(R.integer.length_name));
					etNickname.setText(limitString);
					etNickname.setSelection(limitString.length());
				}
				setFinishRegisterButtonState();
			}
		});
		// Sets the starting state: a phone registration has no prefilled gender, so the button
		// starts disabled.
		setFinishRegisterButtonState();
	}

	/** 设置完成注册按钮状态 */
	private void setFinishRegisterButtonState() {
		// The button is disabled when the trimmed nickname is empty or no gender has been chosen.
		if (StringUtils.isEmpty(etNickname.getText().toString().trim()) || currentGender == null) {
			binding.tvFinishRegister.setEnabled(false);
		} else {
			binding.tvFinishRegister.setEnabled(true);
		}
	}

	/** 点击监听 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.yziv_avatar:
				showPickFaceDialog();
				break;
			case R.id.yztv_gender_boy:
				setGenderTo(CommonConstants.Sex.toInt(CommonConstants.Sex.boy));
				break;
			case R.id.yztv_gender_girl:
				setGenderTo(CommonConstants.Sex.toInt(CommonConstants.Sex.girl));
				break;
			case R.id.tv_finish_register:
				// Gender is non-null here because the button is enabled only once a gender is set;
				// uploadedImagePath may still be null.
				presenter.register(etNickname.getText().toString().trim(), currentGender, uploadedImagePath);
				break;
		}
	}

	/** 点击注册后的回调 */
	@Override
	public void onRegisterResult(boolean success, String msg) {
		if (success) {
			// The login outcome arrives in onLoginResult; a failed register just shows the server
			// message.
			presenter.login(this);
		} else {
			YzToastUtils.show(msg);
		}
	}

	/** 登录结果回调 */
	@Override
	public void onLoginResult(boolean success, String msg) {
		if (success) {
			if (fromThirdPlatform) {
				// 跳转到绑定第三方页面
				BindingAccountFragment.start(this, thirdUserInfoBean);
			} else {
				startFragment(new FragmentIntent(MainFragment.class, 40));
			}
		} else {
			YzToastUtils.show(msg);
		}
	}

	/** 显示加载框 */
	@Override
	public void showLoading(String title) {
		// An existing dialog is dismissed before a new one replaces the dialog field, so repeated
		// calls do not leave an earlier dialog showing.
		hideLoading();
		dialog = CustomDialogUtils.showCommonLoadingDialog(activity, title);
		dialog.show();
	}

	/** 隐藏加载框 */
	@Override
	public void hideLoading() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	// 显示用户修改头像对话框
	private void showPickFaceDialog() {
		String[] items = new String[] { ResourceUtils.getString(R.string.take_photo), ResourceUtils.getString(R.string.choose_pic) };
		pickPhotoDialog = CustomDialogUtils.showAlertDialog(getActivity(), ResourceUtils.getString(R.string.setting_header), items,
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						dismissCustomDialog();

						// Position 0 is the take-photo item. The photo goes to a timestamp-named
						// jpeg, and its path is kept in fields because the code 10 handler reads
						// them instead of the returned intent.
						if (position == 0) {
							mSavedBigImg = StorageUtils.getExternalFile(StorageUtils.DirType.PUB_DIR_MSG_PIC_TEMP,
									System.currentTimeMillis() + ".jpeg").getAbsolutePath();

							mImageUri = UriSupportHelper.getUriForFile(getContext(), mSavedBigImg);

							Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
							getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
							startActivityForResult(getImageByCamera, 10);
						} else {
							Intent getImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(getImage, 11);
						}
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes: 10 is the camera, 11 the gallery and 12 the crop; both capture routes
		// hand their image to CropActivity under code 12.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 10) {
				if (mImageUri != null && mImageUri.getPath() != null) {
					mImageUri = Uri.parse(mImageUri.getPath().replace("file://", ""));
					CropActivity.goToCropAct(mImageUri, mSavedBigImg, this, 12);
				}
			} else if (requestCode == 11) {
				if (data != null) {
					// The gallery URI is resolved to a file path; a null path shows the
					// invalid-picture toast and stops before cropping.
					String selectedImagePath = ImageUtil.getImagePathFromSystemPhotoUri(YzApplication.context, data.getData());
					if (selectedImagePath == null) {
						YzToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
						return;
					}
					mImageUri = Uri.parse(selectedImagePath);
					CropActivity.goToCropAct(mImageUri, selectedImagePath, this, 12);
				}
			} else if (requestCode == 12) {
				if (data != null) {
					// The cropped path replaces any earlier avatar path, including a saved
					// third-party one, and is shown as a thumbnail.
					String imagePath = data.getStringExtra("crop_image_path");
					LogUtils.debug("*****************-------imagePath = file://" + imagePath);
					ImageLoaderHelper.getInstance().showSmallImage(this, imagePath, ivUserHead);
					uploadedImagePath = imagePath;
				}
			}
		}
	}

	public void dismissCustomDialog() {
		// Dismissal is skipped when the fragment is detached or no picker dialog has been created.
		if (!this.isDetached() && pickPhotoDialog != null) {
			pickPhotoDialog.dismiss();
		}
	}

	/** 设置用户性别 */
	private void setGenderTo(Integer sex) {
		// A null value, for example a missing third-party sex, leaves both options unselected and
		// the button state unchanged.
		if (sex != null) {
			binding.yztvGenderBoy.setSelected(false);
			binding.yztvGenderGirl.setSelected(false);
			currentGender = sex;
			// Any value other than the boy constant selects the girl option.
			if (currentGender == CommonConstants.Sex.toInt(CommonConstants.Sex.boy)) {
				binding.yztvGenderBoy.setSelected(true);
			} else {
				binding.yztvGenderGirl.setSelected(true);
			}
			setFinishRegisterButtonState();
		}
	}

}
