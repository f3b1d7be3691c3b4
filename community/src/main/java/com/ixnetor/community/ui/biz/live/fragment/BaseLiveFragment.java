/*
 * Base for the live-room screens: static helpers build FragmentIntents that open ViewerFragment,
 * AnchorFragment or AnchorOBSFragment with their extras, and initExtra reads the viewer extras
 * back into the protected fields. setViewModePresent creates the view, then the model from roomId
 * and liveType, then the presenter, and links them with setMV, so roomId and liveType hold their
 * defaults if initExtra has not run before it. Subclasses supply the three instances, and the
 * lifecycle, back, key and result callbacks are passed on to the presenter or view. addDisplayView
 * and removeDisplayView share the isRemoveSurFaceView flag, so the display view is removed from
 * its container at most once per add.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentLiveBaseBinding;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.SyncCommonInfoEntity;
import com.ixnetor.community.entity.net.startlive_userverify.RespLiveConfig;
import com.ixnetor.community.helper.facebook.FaceBookShareHelper;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLiveFragment extends YzBaseFragment<FragmentLiveBaseBinding, BaseLiveContract.BaseLiveModel, BaseLivePresentImpl> {
    //加载时显示的bitmap
    protected Bitmap loadingBitmap;
    protected int roomId;
    protected String roomKey;
    //列表位置 可有可无
    protected int mListPosition;
    //当前的列表数据
    protected ArrayList<RoomLiveEntity> mRoomList;
    //当前房间实体对象
    protected RoomLiveEntity mRoomEntity;
    //副本数据，可有可无
    protected List<RoomLiveEntity> mCopyList;
    /**
     * Read from "LIVE_TYPE", but forced to 0 when no room entity was passed; it is then handed to
     * instanceModel.
     */
    private int liveType;
    /**
     * Read from "room_task". It is -1 when the screen is opened through the six-argument intent
     * builder, and it is pushed to the presenter in initView and onNewIntent.
     */
    private int task;

    /**
     * Created by instanceView in setViewModePresent and null before that, which is why onResume
     * checks it.
     */
    protected BaseLiveContract.BaseLiveView view;
    /**
     * True after removeDisplayView has run and reset to false by addDisplayView, so a second
     * remove without an add does not call removeView again.
     */
    private boolean isRemoveSurFaceView  = false;

    public static void startFragment(BaseView view, RoomLiveEntity entity, String roomKey, int liveType, Bitmap loadingBitmap, ArrayList<RoomLiveEntity> roomList, int tempPosition) {
        // Uses request code 9001 and no task, so the intent builder fills in -1.
        view.startFragmentForResult(getWatchLiveFragmentIntent(entity, roomKey, liveType, loadingBitmap, roomList, tempPosition), 9001);
    }

    public static void startFragment(BaseView view, RoomLiveEntity entity, String roomKey, int liveType, Bitmap loadingBitmap, ArrayList<RoomLiveEntity> roomList, int tempPosition, int task) {
        view.startFragmentForResult(getWatchLiveFragmentIntent(entity, roomKey, liveType, loadingBitmap, roomList, tempPosition, task), 9001);
    }

    /**
     * The extra keys written here are the same ones initExtra reads. FLAG_NEW_TASK is set only on
     * viewer intents, not on the anchor intents below.
     */
    public static FragmentIntent getWatchLiveFragmentIntent(RoomLiveEntity roomLiveP, String roomKey, int liveType, Bitmap loadingBitmap, ArrayList<RoomLiveEntity> roomList, int tempPosition, int task) {
        FragmentIntent intent = new FragmentIntent(ViewerFragment.class);
        intent.setLaunchFlag(FragmentIntent.FLAG_NEW_TASK);
        intent.putString("ROOM_KEY", roomKey);
        intent.putParcelable("ROOM_ENTITY", roomLiveP);
        intent.putInt("LIVE_TYPE", liveType);
        intent.putParcelable("LOADING_BITMAP", loadingBitmap);
        intent.putParcelableArrayList("ROOM_LIST_CURRENT", roomList);
        intent.putInt("ROOM_LIST_POSITION", tempPosition);
        intent.putInt("room_task", task);
        return intent;
    }

    public static FragmentIntent getWatchLiveFragmentIntent(RoomLiveEntity roomLiveP, String roomKey, int liveType, Bitmap loadingBitmap, ArrayList<RoomLiveEntity> roomList, int tempPosition) {
        // -1 is the "no task" value stored under "room_task".
        return getWatchLiveFragmentIntent(roomLiveP, roomKey, liveType, loadingBitmap, roomList, tempPosition, -1);
    }

    public static void startLive(BaseView view, RespLiveConfig.ConfigBean config) {
        FragmentIntent intent = new FragmentIntent(AnchorFragment.class);
        intent.putSerializable("EXTRA_LIVE_CONFIG", config);
        view.startFragment(intent);
    }

    public static void startLive(BaseView view, SyncCommonInfoEntity.LiveData data) {
        FragmentIntent intent = new FragmentIntent(AnchorFragment.class);
        intent.putSerializable("EXTRA_LIVE_DATA", data);
        view.startFragment(intent);
    }

    public static void startLiveWithOBS(BaseView view) {
        // Defaults: share type -1, an empty title and OBS live type 2.
        startLiveWithOBS(view, -1, "", 2);
    }

    public static void startLiveWithOBS(BaseView view, int shareType, String title, int liveType) {
        FragmentIntent intent = new FragmentIntent(AnchorOBSFragment.class);
        intent.putInt("live_share_type", shareType);
        intent.putString("live_title", title);
        intent.putInt("obs_live_type", liveType);
        view.startFragment(intent);
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        mRoomEntity = (RoomLiveEntity) intent.getParcelable("ROOM_ENTITY");
        roomKey = intent.getString("ROOM_KEY");
        liveType = intent.getInt("LIVE_TYPE");
        loadingBitmap = (Bitmap) intent.getParcelable("LOADING_BITMAP");
        task = intent.getInt("room_task");

        // Without a room entity, the logged-in user's uid is used as the room id, the live type is
        // reset to 0, and the list position, list and copy are never read, so they keep their
        // defaults.
        if (mRoomEntity == null) {
            //做频道号处理
            roomId = AccountInfoUtils.getIntUid();
            liveType = 0;
        } else {
            roomId = mRoomEntity.getRoomId();
            mListPosition = intent.getInt("ROOM_LIST_POSITION");
            mRoomList = intent.getParcelableArrayList("ROOM_LIST_CURRENT");
            // The copy is a separate list, so changes to mRoomList do not change mCopyList; the
            // entities inside are the same objects.
            mCopyList = getCopyList(mRoomList);
        }
    }

    /**
     * Returns null instead of an empty list when CollectionsUtils.isEmpty reports the input empty.
     * Otherwise it returns a new ArrayList that holds the same element references.
     */
    protected List<RoomLiveEntity> getCopyList(List<RoomLiveEntity> list) {
        List<RoomLiveEntity> mCopyList = null;
        if (!CollectionsUtils.isEmpty(list)) {
            mCopyList = new ArrayList<>(list);
        }
        return mCopyList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_base;
    }


    @Override
    protected void initView(Bundle savedInstance) {
        LogUtils.debug("chenhj, intent -> initView ");
        // Hands the task read in initExtra to the presenter, so the presenter must already be set
        // up by setViewModePresent.
        presenter.setTask(this.task);
    }

    /**
     * Clears the container, then adds the view's display view at full width and height, gives the
     * view the live root, and marks the display view as present again.
     */
    public void addDisplayView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        binding.rlDisplayViewContainer.removeAllViews();
        binding.rlDisplayViewContainer.addView(view.getDisplayView(), params);
        view.setLiveRootView(binding.liveRoot);
        isRemoveSurFaceView = false; //已重新添加
        view.setNonChangeRootViewVisibility(View.VISIBLE);
    }

    public void removeDisplayView() {
        if(!isRemoveSurFaceView){ //还没有被移动
            binding.rlDisplayViewContainer.removeView(view.getDisplayView());
        }
        isRemoveSurFaceView = true;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void setViewModePresent(Bundle savedInstanceState) {
        // The order matters: the model needs roomId and liveType from initExtra, and setMV needs
        // the view and model that are built first.
        this.view = instanceView(this);
        LogUtils.i("初始化View");
        this.model = instanceModel(this.roomId, liveType);
        LogUtils.i("初始化Model");
        this.presenter = instancePresent();
        LogUtils.i("根据ViewModel初始化Presenter");
        this.presenter.setMV(model, view);
    }

    protected abstract BaseLiveModelImpl instanceModel(int roomId, int liveType);

    protected abstract BaseLiveViewImpl instanceView(BaseView view);

    public abstract BaseLivePresentImpl instancePresent();

    @Override
    public boolean onBackPressed() {
        // Back is always consumed by returning true; closing is left to presenter.close(true).
        presenter.close(true);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Bundle args) {
        super.onNewIntent(args);
        // Takes the task again from the fragment's intent field and passes it to the presenter,
        // just as initView does.
        task = intent.getInt("room_task");
        presenter.setTask(this.task);
    }

    @Override
    public void onPause() {
        super.onPause();
        view.hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (view != null) {
            view.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Activity results also go to the Facebook share callback manager, so share results reach
        // FaceBookShareHelper.
        FaceBookShareHelper.INSTANCES.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent intent) {
        super.onFragmentResult(requestCode, resultCode, intent);
        // Request 20 opens the chat dialog with the returned data when "transfer_result" is true,
        // and by "user_id" otherwise. Requests 21 and 22 always use "user_id", and any other code
        // is ignored.
        switch (requestCode) {
            case 20:
                if (null != intent) {
                    boolean result = intent.getBoolean("transfer_result");
                    if (result) {
                        presenter.showSingleChatDialogWithData(intent);
                    } else {
                        String user_id = intent.getString("user_id");
                        presenter.showSingleChatDialog(user_id);
                    }
                }
                break;
            case 21:
            case 22:
                String user_id = intent.getString("user_id");
                presenter.showSingleChatDialog(user_id);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The live view gets the key first. If it returns true the key is consumed, otherwise the
        // base fragment handles it.
        return !view.onKeyDown(keyCode, event) ? super.onKeyDown(keyCode, event) : true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.debug("yaoshi ----->BaseLiveFragment,onHiddenChanged:" + hidden);
    }
}
