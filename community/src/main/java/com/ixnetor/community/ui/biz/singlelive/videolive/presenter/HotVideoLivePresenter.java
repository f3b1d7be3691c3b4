/*
 * Presenter for the hot video-live list. It forwards clicks and reports type 2, and it turns an
 * item's status code into a label, an animation drawable and a text color. As the popup's choose
 * listener, it starts a video call request when the video option is picked.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.presenter;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.widget.popupwindow.OtherZoneSingleLivePopupWindow;

public class HotVideoLivePresenter extends VideoLiveBasePresenter implements OtherZoneSingleLivePopupWindow.SingleLiveChooseLisenter {
    /**
     * Callee id, sent to the call request as a decimal string.
     */
    private long userId;
    /**
     * Its result supplies the video price for the call request.
     */
    private RespSingleLiveSettingBean settingBean;

    @Override
    public void itemClick(int position) {
        view.itemClick(position);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void chooseVoiceLive() {

    }

    @Override
    public void chooseVideoLive() {
        CallUtils.requsetCallVideo(settingBean.getResult().getVideoPrice(), userId + "", view);
    }

    @Override
    public String getStateText(int status) {
        // Status 0, 1 and 2 each get a string resource; any other value yields an empty string.
        String strHuang = "";
        if (status == 0) {
            strHuang = ResourceUtils.getString(R.string.single_live_live_str);
        } else if (status == 2) {
            strHuang = ResourceUtils.getString(R.string.calling_text);
        } else if (status == 1) {
            strHuang = ResourceUtils.getString(R.string.single_live_online);
        }
        return strHuang;
    }

    @Override
    public int getStateAnim(int status) {
        // Any status other than 0, 1 or 2 returns 0, which is not a valid resource id.
        int resId = 0;
        if (status == 0) {
            resId = R.drawable.anim_live_status;
        } else if (status == 2) {
            resId = R.drawable.anim_calling_status;
        } else if (status == 1) {
            resId = R.drawable.anim_waiting_status;
        }
        return resId;
    }

    @Override
    public int getStateColor(int status) {
        // Only status 2 gets the calling color; every other value, unknown ones included, uses the
        // white text color.
        return ResourceUtils.getColor(status == 2 ? R.color.calling_color : R.color.white_text_color);
    }

}
