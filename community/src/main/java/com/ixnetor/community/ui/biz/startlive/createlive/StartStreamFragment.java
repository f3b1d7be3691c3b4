/*
 * Reads a live type, a private target and a room key from the launch intent into fields, and shows
 * the fragment_start_living layout. Its static helper is the path into a live stream. It first
 * requests camera and audio-record permission. On grant it starts the live through LiveManager,
 * putting the calling dialog in front of that step when CallService reports state 1. On denial it
 * only shows a toast.
 */
package com.ixnetor.community.ui.biz.startlive.createlive;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentStartLivingBinding;
import com.ixnetor.community.helper.live.LiveManager;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Uses the null model and presenter types, so the fragment holds only its launch extras and
 * layout.
 */
public class StartStreamFragment extends YzBaseFragment<FragmentStartLivingBinding
        , NullModel, NullPresenter> {

    private int livingType;
    private int privateTargetId;
    private String privateTargetName;
    private String roomkey;

    /**
     * Copies the four launch extras into fields; the keys must match the ones the caller put into
     * the FragmentIntent.
     */
    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        livingType = intent.getInt("EXTRA_LIVING_TYPE");
        privateTargetId = intent.getInt("EXTRA_PRIVATE_TARGET_ID");
        privateTargetName = intent.getString("EXTRA_PRIVATE_TARGET_NAME");
        roomkey = intent.getString("EXTRA_ROOM_KEY");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_living;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
    }


    /**
     * Static, so any BaseView can start a stream without creating this fragment; the permission
     * result arrives later through the callback, so nothing after the request call may assume the
     * stream has started.
     */
    public static void startNormalStreaming(BaseView baseView) {
        PermissionMananger.getInstances()
                .requestCameraAndRecordAudio(granted -> {
                            if (granted) {
                                // After the grant callback, logs the real self-permission results
                                // for both permissions, so the callback's flag can be checked
                                // against the system state.
                                LogUtils.debug("PermissionChecker.checkSelfPermission-CAMERA = "+PermissionChecker.checkSelfPermission(baseView.getBaseActivity(), Manifest.permission.CAMERA));
                                LogUtils.debug("PermissionChecker.checkSelfPermission-Audio_Record = "+PermissionChecker.checkSelfPermission(baseView.getBaseActivity(), Manifest.permission.RECORD_AUDIO));
                                // When CallService reports state 1, startLive runs only from the
                                // calling dialog's click listener; otherwise it runs at once. Both
                                // paths pass the same BaseView.
                                if (CallService.getServiceState() == 1) {
                                    BusinessHelper.getInstance().showCallingDialog(baseView, v -> {
                                        LiveManager.getInstance().startLive(baseView);
                                    });
                                } else {
                                    LiveManager.getInstance().startLive(baseView);
                                }
                            } else {
                                // Denial starts nothing and does not ask again; the user only sees
                                // this toast.
                                YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                            }
                        }
                        , baseView.getBaseActivity());
    }
}
