/*
 * Hosts a one-to-one chat screen by placing a SingleChatMainView in the layout container and
 * forwarding lifecycle, hidden-state and result callbacks to it. initView reads mUserID, so
 * initExtra must run before it for the view to get the uid extra. A static reference exposes the
 * live fragment from onCreate until onDestroyInMyTask. While resumed, it listens to the proximity
 * sensor and, during voice playback that the view reports, switches audio between speaker and
 * receiver.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleChatModifyLayoutBinding;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.helper.VoiceMediaPlayer;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;
import com.ixnetor.community.util.SingleChatPhotoUtils;

import java.util.List;

public class SingleChatModifyFragemt extends YzBaseFragment<FragmentSingleChatModifyLayoutBinding, NullModel, NullPresenter>
        implements SensorEventListener {
    /**
     * Created in initView and released in onDestroyInMyTask; the forwarding methods below
     * dereference it, so they assume initView has already run.
     */
    private SingleChatMainView view;
    /**
     * Only one live screen is tracked: a later onCreate overwrites it, and destroy resets it to
     * null, which getInstance then returns.
     */
    private static SingleChatModifyFragemt instance;
    private SensorManager sensorManager;
    private boolean DeletFriend = false;
    /**
     * Empty until initExtra copies the uid extra; initView passes it to the chat view.
     */
    private String mUserID = "";

    public static SingleChatModifyFragemt getInstance() {
        return instance;
    }

    /**
     * Opens the screen for uid with FLAG_SINGLE_TOP; the "deletFriend" extra is absent, so initExtra
     * reads it as false.
     */
    public static void start(BaseView fragment, String uid) {
        FragmentIntent fragmentIntent = new FragmentIntent(SingleChatModifyFragemt.class);
        fragmentIntent.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);
        fragmentIntent.putString("uid", uid);
        fragment.startFragment(fragmentIntent);
    }

    /**
     * Same as the two-argument start, plus the deletFriend extra that initExtra copies into
     * DeletFriend.
     */
    public static void start(BaseView fragment, String uid, boolean isDeFriend) {
        FragmentIntent fragmentIntent = new FragmentIntent(SingleChatModifyFragemt.class);
        fragmentIntent.putString("uid", uid);
        fragmentIntent.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);
        fragmentIntent.putBoolean("deletFriend", isDeFriend);
        fragment.startFragment(fragmentIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_chat_modify_layout;
    }


    /**
     * False whenever the view is absent, so sensor events before initView or after destroy switch
     * nothing.
     */
    public boolean isVoiceClick() {
        return view != null && view.isVoiceClick();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only proximity readings are handled; every other sensor type falls through to default.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_PROXIMITY:
                LogUtils.debug("-------Sensor------" + event.values[0]);
                if (isVoiceClick() && VoiceMediaPlayer.getInstance().getState() == VoiceMediaPlayer.STATE_PLAYING) {
                    // A reading at the sensor's maximum range selects the speaker; every nearer
                    // value, including 0, selects the receiver.
                    if (event.values[0] >= event.sensor.getMaximumRange()) {
                        VoiceMediaPlayer.getInstance().changeToSpeaker();

                    } else {
                        VoiceMediaPlayer.getInstance().changeToReceiver();
                    }
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ButterKnife.bind(getBaseActivity());
        // Obtained once here; onResume and onPause register and unregister against this same
        // manager.
        sensorManager = (SensorManager) getBaseActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        DeletFriend = intent.getBoolean("deletFriend", false);
        mUserID = intent.getString("uid");
    }

    @Override
    public void onDestroyInMyTask() {
        super.onDestroyInMyTask();
        // The view is destroyed before the references are dropped, and instance is cleared so
        // getInstance stops returning this finished fragment.
        view.destroy();
        instance = null;
        view = null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        view = new SingleChatMainView(getContext(), this, mUserID, false);
        binding.singleChatViewContainer.addView(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        view.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 goes to the camera result handler, 18 to the album-choice handler and 19
        // to the card sender; any other code is ignored.
        switch (requestCode) {
            case 10:
                SingleChatPhotoUtils.getInstance().onCameraAlbumResult(resultCode, data);
                break;
            case 18:
                SingleChatPhotoUtils.getInstance().onChooseAlbumResult(resultCode, data);
                break;
            case 19:
                if (data != null) {
                    // Only the first Friend of the returned extra_result list is sent as a card.
                    List<Friend> datas = (List<Friend>) data.getSerializableExtra("extra_result");
                    sendCardMessage(datas.get(0));
                }
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A result for code 20 with data forwards transfer_num to the view only when
        // transfer_result is true.
        if (20 == requestCode && data != null) {
            boolean result = data.getBoolean("transfer_result");
            if (result) {
                view.transferSuc(data.getString("transfer_num"));
            }
        }
    }


    public void sendCardMessage(Friend friend) {
        view.sendCardMessage(friend);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and removed in onPause, so proximity events arrive only while
        // the fragment is resumed.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                SensorManager.SENSOR_DELAY_NORMAL);
        view.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }
}
