/*
 * Privacy settings screen with toggles for launch sound, homepage menu press sound and a location
 * state, plus a link to the blacklist page. The two sound toggles write straight to SettingManager
 * and then rerun initUI, which reads every stored value again, so the icons are drawn from storage
 * rather than flipped locally. The location toggle goes through the presenter, and its icon
 * changes only when setLocationStateSuccess reports the returned state. A reported state of 0 also
 * opens a dialog leading to system settings.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.SettingManager;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.CheckPhoneWindowAuthorityUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.FragmentPrivacySettingLayoutBinding;
import com.ixnetor.community.entity.net.UserLocationBean;
import com.ixnetor.community.ui.biz.defriend.DefriendFragment;
import com.ixnetor.community.ui.biz.settings.contract.PrivacySettingContract;
import com.ixnetor.community.ui.biz.settings.model.PrivacySettingModel;
import com.ixnetor.community.ui.biz.settings.presenter.PrivacySettingPresenter;
import com.ixnetor.community.util.CustomDialogUtils;

/**
 * 隐私设置
 */
public class PrivacySettingFragment extends YzBaseFragment<FragmentPrivacySettingLayoutBinding, PrivacySettingModel,
        PrivacySettingPresenter> implements View.OnClickListener, PrivacySettingContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privacy_setting_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(getActivity());
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        initUI();
    }

    private boolean launchSound;
    private boolean homepageMenuPressSound;
    private boolean nearbyConfig;
    protected ImageView iv_launch_sound;
    protected ImageView iv_homepage_menu_sound;
    protected ImageView iv_location;

    /**
     * Safe to call again: it reloads the stored sound flags and the saved location state and
     * reapplies them to the icons.
     */
    private void initUI() {

        iv_launch_sound = binding.ivLaunchSound;
        iv_homepage_menu_sound = binding.ivHomepageMenuSound;

        launchSound = SettingManager.getInstance().isLaunchSoundNotify();
        homepageMenuPressSound = SettingManager.getInstance().isHomePageMenuPressSound();
        nearbyConfig = getNearbyConfig();

        iv_launch_sound.setSelected(launchSound);
        iv_homepage_menu_sound.setSelected(homepageMenuPressSound);

        iv_launch_sound.setOnClickListener(this);
        binding.blackList.setOnClickListener(this);
        iv_homepage_menu_sound.setOnClickListener(this);

        binding.title.setTitleText(ResourceUtils.getString(R.string.privacy_setting));

        iv_location = binding.ivLocation;

        iv_location.setOnClickListener(this);
        // This default is overwritten at once by the setLocationState call below, which uses the
        // saved preference.
        iv_location.setSelected(true);
        // The stored int defaults to 0 when absent; 0 maps to state 0 (selected icon) and any
        // other value to state 1.
        setLocationState(YzSharedPreferenceHelper.buildCommonDefault(YzApplication.context).getInt
                ("my_location_state",0) == 0L?0:1);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.black_list:
                startFragment(DefriendFragment.class);
                break;
            case R.id.iv_launch_sound:// 开机
                // Stores the inverse of the current icon state, then initUI redraws the icon from
                // the stored value.
                SettingManager.getInstance().setLaunchSoundNotify(!iv_launch_sound.isSelected());
                initUI();
                break;
            case R.id.iv_homepage_menu_sound:// 首页菜单
                SettingManager.getInstance().setHomePageMenuPressSound(!iv_homepage_menu_sound.isSelected());
                initUI();
                break;
            case R.id.iv_location:
                // A selected icon (state 0) requests state 1 and an unselected one requests 0; the
                // icon waits for setLocationStateSuccess.
                presenter.setLocationState(!iv_location.isSelected() ? 0 : 1);
                break;
            default:
                break;
        }
    }
    /**
     * 获取是否开启了附近的人
     */
    private boolean getNearbyConfig() {
        return AccountInfoUtils.getCurrentUser().showNearby == 0;
    }

    @Override
    public void setLocationStateSuccess(UserLocationBean entity) {
        // Any nonzero returned state is reduced to 1 before the icon is updated.
        setLocationState(entity.getLocatstate() == 0? 0:1);
        if (entity.getLocatstate()==0){
            oPenLocationDialog();
        }
    }

    /**
     * State 0 shows the icon selected and any other value shows it unselected.
     */
    private void setLocationState(int locatstate) {
        if(locatstate == 0){
            iv_location.setSelected(true);
        }else{
            iv_location.setSelected(false);
        }
    }

    public CustomDialog mOpenLocationDialog;

    private void oPenLocationDialog() {
        // The cancel button gets no handler here. The settings button closes the dialog under the
        // same DialogID used to show it, then opens the system settings.
        mOpenLocationDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(), ResourceUtils.getString(R.string
                .open_location_tips), ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.go_to_setting), v -> {
                    cancelDialog(DialogID.OPEN_LOCATION_SETTING);
                    CheckPhoneWindowAuthorityUtils.openSetting(PrivacySettingFragment.this);
                }, -1);
        showDialog(mOpenLocationDialog, DialogID.OPEN_LOCATION_SETTING);
    }


}
