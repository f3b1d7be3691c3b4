/*
 * Shows the voice and video live verification state and lets the user apply for each. Settings are
 * fetched on every resume and each time the fragment is shown again; a success stores the result
 * bean and styles each button from its auth state. A click checks the stored switch and state,
 * then asks the presenter to apply with type 1 for voice or 2 for video. A detailed failure with
 * code -3002 opens the user's zone.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentOfficialVerifyLayoutBinding;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.ui.biz.myinfo.contract.OfficialVerifyContract;
import com.ixnetor.community.ui.biz.myinfo.model.OfficialVerifyModel;
import com.ixnetor.community.ui.biz.myinfo.presenter.OfficialVerifyPresenter;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

public class OfficialVerifyFragment
        extends YzBaseFragment<FragmentOfficialVerifyLayoutBinding, OfficialVerifyModel, OfficialVerifyPresenter>
        implements View.OnClickListener, OfficialVerifyContract.View {
    private YzTextView mVideoLiveBtn;
    private YzTextView mVoiceLiveBtn;
    /**
     * Last loaded settings; null until a load returns a non-null result, and updated locally by
     * applyCheckSuc so repeated taps see the new state without a reload.
     */
    private RespSingleLiveSettingBean.ResultBean resultBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_official_verify_layout;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        mVoiceLiveBtn = binding.voiceLiveBtn;
        mVideoLiveBtn = binding.videoLiveBtn;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug("---------onResume------------");
        // Reloading on every resume restyles both buttons from fresh settings whenever the user
        // returns here.
        presenter.getSetData(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume is not called when a hidden fragment is shown again, so this path reloads as
        // well.
        if (!hidden) {
            presenter.getSetData(getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        // Because this check runs before the id switch, either button shows the voice-live message
        // while no settings are stored.
        if (resultBean == null) {
            YzToastUtils.show(getString(R.string.have_not_turnon_voicelive));
            return;
        }
        switch (v.getId()) {
            case R.id.voice_live_btn:
                // Example: audioSwitch 0 stops here with a toast; audioSwitch 1 with
                // audioAuthState 1 gets the verifying toast; audioSwitch 1 with state 0 applies
                // with type 1.
                if (resultBean.getAudioSwitch() == 0) {
                    YzToastUtils.show(getString(R.string.have_not_turnon_voicelive));
                    break;
                }
                if (1 == resultBean.getAudioAuthState()) {
                    YzToastUtils.show(getString(R.string.is_verifing));
                    break;
                }
                presenter.applyCheck(1);
                break;
            case R.id.video_live_btn:
                if (resultBean.getVideoSwitch() == 0) {
                    YzToastUtils.show(getString(R.string.have_not_turnon_videolive));
                    break;
                }
                if (1 == resultBean.getVideoAuthState()) {
                    YzToastUtils.show(getString(R.string.is_verifing));
                    break;
                }
                presenter.applyCheck(2);
                break;
        }
    }

    @Override
    public void getSetDataSuc(RespSingleLiveSettingBean result) {
        // Listeners are attached before the state switch because setOnClickListener makes a view
        // clickable; the later setClickable(false) for state 2 then takes effect.
        mVideoLiveBtn.setOnClickListener(this);
        mVoiceLiveBtn.setOnClickListener(this);
        if (result.getResult() != null) {
            resultBean = result.getResult();
            // Auth states other than 0, 1 and 2 leave the button as it was.
            switch (result.getResult().getAudioAuthState()) {
                case 0:
                    notVerifyStatus(mVoiceLiveBtn, getString(R.string.go_verify), getResColor(R.color.white), true,
                            R.mipmap.icon_singlelive_indicator);
                    break;
                case 1:
                    notVerifyStatus(mVoiceLiveBtn, getString(R.string.is_verifing), getResColor(R.color.gray), true, 0);
                    break;
                case 2:
                    mVoiceLiveBtn.setClickable(false);
                    notVerifyStatus(mVoiceLiveBtn, getString(R.string.is_verified), getResColor(R.color.gray), false, 0);
                    break;
            }
            switch (result.getResult().getVideoAuthState()) {
                case 0:
                    notVerifyStatus(mVideoLiveBtn, getString(R.string.go_verify), getResColor(R.color.white), true,
                            R.mipmap.icon_singlelive_indicator);
                    break;
                case 1:
                    notVerifyStatus(mVideoLiveBtn, getString(R.string.is_verifing), getResColor(R.color.gray), true, 0);
                    break;
                case 2:
                    mVideoLiveBtn.setClickable(false);
                    notVerifyStatus(mVideoLiveBtn, getString(R.string.is_verified), getResColor(R.color.gray), false, 0);
                    break;
            }
        }
    }

    /**
     * Passing 0 as the resource clears the background, so among the states handled in
     * getSetDataSuc only state 0 shows the indicator image.
     */
    private void notVerifyStatus(YzTextView view, String string, int resColor, boolean clickable,
            int icon_singlelive_indicator) {
        view.setText(string);
        view.setTextColor(resColor);
        view.setClickable(clickable);
        view.setBackgroundResource(icon_singlelive_indicator);
    }

    @Override
    public void getSetDataFail(String msg) {
        YzToastUtils.show(msg);
    }

    @Override
    public void applyCheckSuc(RespOfficialVerifyBean result, int liveType) {
        YzToastUtils.show(getString(R.string.apply_suc));
        // Any liveType other than 1 is treated as video, matching the 1 and 2 sent from onClick.
        if (liveType == 1) {
            // Setting the state to 1 locally means the next tap on this button shows the verifying
            // toast instead of applying again.
            resultBean.setAudioAuthState(1);
            notVerifyStatus(mVoiceLiveBtn, getString(R.string.is_verifing), getResColor(R.color.black3), true, 0);
        } else {
            resultBean.setVideoAuthState(1);
            notVerifyStatus(mVideoLiveBtn, getString(R.string.is_verifing), getResColor(R.color.black3), true, 0);
        }
    }

    @Override
    public void applyCheckFail(String msg) {
        YzToastUtils.show(msg);
    }

    @Override
    public void applyCheckFail(RespOfficialVerifyBean result, int liveType) {
        // Neither branch changes resultBean or the button styles; the live type is only passed on
        // to goMyZone.
        if (result.getCode() == -3002) {
            BusinessHelper.getInstance().goMyZone(this, liveType);
        } else {
            result.toastDetail();
        }
    }
}
