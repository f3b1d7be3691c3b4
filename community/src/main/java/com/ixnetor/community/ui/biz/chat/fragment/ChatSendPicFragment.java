/*
 * Shows a horizontal strip of recent album photos sized to the keyboard panel height, lets the
 * user tick up to six of them, and posts the chosen photos as an Event on the "chat_send_picture"
 * EventBus channel. Photos can also come from the camera (request 10), the album picker (request
 * 18) or the preview screen opened by tapping a thumbnail (request 11), and onActivityResult
 * routes each result by its request code. A media store observer, registered in onAttach and
 * removed in onDetach, waits until changes have stopped and then reloads the recent list and
 * rebuilds the adapter. The checkboxes, preview results and send button all share selectedPhotos,
 * and the methods that change it also call updateSendButton to keep the label and enabled state in
 * step.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentChatSendPicBinding;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.entity.biz.PreviewPhotoBean;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.helper.AlbumController;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity;
import com.ixnetor.community.ui.biz.photo.activity.PreviewPhotoActivity;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotoActivity;
import com.ixnetor.community.ui.widget.ViewChatRecentPic;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the null model and presenter types, so all behaviour lives in this fragment and its inner
 * adapter.
 */
public class ChatSendPicFragment extends YzBaseFragment<FragmentChatSendPicBinding, NullModel, NullPresenter> {

    RecyclerView recyclerView;
    TextView tv_album;
    TextView tv_send;
    private RecyclerViewAdapter adapter;
    private ArrayList<PhotoEntity> photoEntities;


    /**
     * Item sizes in pixels, computed once in onAttach; every thumbnail has height photoViewHeight
     * and a width clamped between photoViewWidth and photoViewMaxWidth.
     */
    private int photoViewWidth;
    private int photoViewHeight;
    private int photoViewMaxWidth;


    private static final int MSG_INIT_PHOTO = 1;
    /**
     * Debounce delay in milliseconds before the recent photos are reloaded after a media store
     * change.
     */
    private static final int MSG_INIT_PHOTO_DELAY = 2000;
    /**
     * Built with the no-argument Handler constructor inside onAttach, so it runs on the main
     * looper. handleMessage ignores msg.what and reloads the list, then rebuilds the adapter,
     * because the adapter keeps the old list reference.
     */
    private static class ObserverHandler extends Handler {

        private ChatSendPicFragment sendPicFragment;
        public ObserverHandler(ChatSendPicFragment chatSendPicFragment) {
            super();
            sendPicFragment = chatSendPicFragment;
        }

        @Override
        public void handleMessage(Message msg) {
            sendPicFragment.initSendRecentPicData();
            sendPicFragment.setData();
        }
    }
    private ObserverHandler observerHandler;

    private ArrayList<PhotoEntity> selectedPhotos = new ArrayList<PhotoEntity>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_send_pic;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        registerReceiver();
        // For example, if the panel height minus 45dp is 540 px, the minimum width is (int) 303.75
        // = 303 and the maximum width is (int) 960.0 = 960, which keeps item aspect ratios between
        // 9:16 and 16:9.
        photoViewHeight = KeyboardUtil.getValidPanelHeight(context) - DensityUtil.dip2px(context, 45);
        photoViewWidth = (int) (photoViewHeight * 0.5625);
        photoViewMaxWidth = (int) (photoViewHeight * 1.7777777777777777);
        // The observer registered above reads this field, but its onChange is posted through a
        // main-thread Handler, so it cannot run before onAttach returns.
        observerHandler = new ObserverHandler(this);
    }

    @Override
    protected void initView(Bundle savedInstance) {
        recyclerView = binding.recyclerView;
        tv_album = binding.tvAlbum;
        tv_send = binding.tvSend;
        binding.setViewModel( this );
        // setData does nothing while recyclerView is null, so the assignments above must come
        // first.
        initSendRecentPicData();//第一次初始化的
        setData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unregisterReceiver();

    }

    public void takePhoto() {
        // Request code 10 sends the result to onTakePhotoResult.
        TakePhotoActivity.startForResult(this, 10,false,ScreenUtils.getScreenWidth(getContext()));
    }

    private void registerReceiver(){
        observer = new ContentObserver(new Handler()){
            @Override
            public void onChange( boolean selfChange ) {
                // reload the recent photos once the media store has been quiet for a while
                observerHandler.removeMessages(MSG_INIT_PHOTO);
                // Removing the pending message before sending a new one collapses a burst into one
                // reload: changes at 0 ms and 1500 ms give a single reload at 3500 ms.
                observerHandler.sendEmptyMessageDelayed(MSG_INIT_PHOTO,MSG_INIT_PHOTO_DELAY);
                LogUtils.i("媒体库发生变化");

            }
        };
        // With notifyForDescendants set to true, changes to individual image rows under this URI
        // also trigger onChange.
        getActivity().getContentResolver().registerContentObserver( MediaStore.Images.Media.EXTERNAL_CONTENT_URI,true, observer );
    }


    private void unregisterReceiver () {
        if (null != observer)
            getActivity().getContentResolver().unregisterContentObserver( observer );
    }
    private ContentObserver observer;
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 10 is the camera, 18 the album picker, 11 the preview screen; any other
        // code is ignored.
        if (requestCode == 10) {
            onTakePhotoResult(resultCode, data);
        } else if (requestCode == 18) {
            onChoosePhotosResult(resultCode, data);
        } else if (requestCode == 11) {
            onPreviewReturn(resultCode,data);
        }
    }

    /**
     * 拍照结束
     *
     * @param resultCode
     * @param data
     */
    void onTakePhotoResult (int resultCode, Intent data) {
        PhotoEntity photoEntity = null;
        // Only result code 100 is handled; any other camera result leaves the selection untouched.
        if (resultCode == 100) {
            try {
                String path = data.getStringExtra("RESULT");
                photoEntity = new PhotoEntity( path );
                // A new photo replaces whatever was ticked in the strip, so it is sent on its own.
                selectedPhotos.clear();//拍照结束后清空已选的图片
                selectedPhotos.add(photoEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
            if (photoEntity == null) {
                YzToastUtils.show(R.string.take_photo_fail);
            }
            // Posts a copy, because the shared list is cleared on the next line and subscribers
            // must still receive the photo.
            postPhotos( new ArrayList<PhotoEntity>(selectedPhotos)  );
            selectedPhotos.clear();
            updateSendButton();
        }
    }

    /**
     * The selection is always cleared first. Result 152 sends the preview's selection after 500
     * ms, result 153 restores it as the ticked set, and any other result leaves nothing selected.
     */
    void onPreviewReturn(int resultCode,Intent data){
        selectedPhotos.clear();
        updateSendButton();
        if (data == null || data.getExtras() == null) {
            return;
        }
        Bundle args = data.getExtras();
        if (resultCode == 152) {
            // This local variable hides the field, so the delayed Runnable posts the list returned
            // by the preview and not the shared selection.
            final List<PhotoEntity> selectedPhotos = args.getParcelableArrayList("SELECTED_PHOTOS");
            binding.recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postPhotos( selectedPhotos );
                }
            },500);
        } else if (resultCode == 153) {
            List<PhotoEntity> photos = args.getParcelableArrayList("SELECTED_PHOTOS");
                // If the preview returns no list, the selection stays empty after the earlier
                // clear.
                if (photos != null ) {
                    selectedPhotos.addAll(photos);
                }
        }
        // Runs again so the label shows the restored count. notifyDataSetChanged then redraws
        // every checkbox from the new selection.
        updateSendButton();
        adapter.notifyDataSetChanged();
    }

    /**
     * 拍照或相册返回图片的选择
     *
     * @param selectedPhotos
     */
    private void postPhotos (List<PhotoEntity> selectedPhotos) {
        // send() posts on the same channel, so subscribers get one event shape whatever the source
        // of the photos.
        EventBus.get().post( "chat_send_picture", new Event<List<PhotoEntity>>( selectedPhotos ));
    }

    /**
     * 从相册选择
     */
    public void clickSelectPhotoFromAlbum () {
        selectedPhotos.clear();
        updateSendButton();
        // Setting the same adapter again makes the list rebind its rows, so no checkbox stays
        // ticked after the clear above.
        recyclerView.setAdapter( adapter );
        // Allows at most 6 photos, with request code 18.
        ChoosePhotosActivity.startForResult(this,6,ResourceUtils.getString(R.string.you_can_choose_less_than_6_photo)
                ,18);
    }


    /**
     * The resultCode is not checked: any returned intent posts its extra_result list as is, and
     * selectedPhotos is not changed.
     */
    protected void onChoosePhotosResult (int resultCode, Intent intent) {
        if (intent != null) {
            ArrayList<PhotoEntity> photoEntities = intent.getParcelableArrayListExtra("extra_result");
            postPhotos( photoEntities );
        }
    }


    void initSendRecentPicData () {
        // The cast assumes the helper returns an ArrayList. Only the field is replaced, so setData
        // must run afterwards for the strip to show the new list.
        photoEntities = (ArrayList<PhotoEntity>) AlbumController.getRecentAlbumPhotos();
    }

    void setData () {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager( getActivity(), LinearLayoutManager.HORIZONTAL, false );
            recyclerView.setLayoutManager( layoutManager );
            // Creates a new adapter on each call. The selection lives in the fragment, so it
            // survives a rebuild.
            adapter = new RecyclerViewAdapter( photoEntities );
            recyclerView.setAdapter( adapter );

        }
    }

    /**
     * A non-static inner class, so it reads the fragment's selectedPhotos and size fields
     * directly.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ChatRecentPicHolder> {

        private ArrayList<PhotoEntity> photoEntities;

        public RecyclerViewAdapter (ArrayList<PhotoEntity> photoEntities) {
            this.photoEntities = photoEntities;
        }

        @Override
        public ChatRecentPicHolder onCreateViewHolder (ViewGroup parent, int viewType) {
            ViewChatRecentPic viewChatRecentPic = new ViewChatRecentPic( getActivity() );
            return new ChatRecentPicHolder( viewChatRecentPic );
        }

        @Override
        public void onBindViewHolder (ChatRecentPicHolder holder, final int position) {
            YzImageView yzImageView = holder.itemView.findViewById( R.id.iv_recent );
            final ImageView iv_checkbox = holder.itemView.findViewById( R.id.iv_checkbox );
            // Uses contains, so a row shows as ticked only when PhotoEntity's equality matches an
            // entry in the selection.
            iv_checkbox.setSelected( selectedPhotos.contains( photoEntities.get(position) ) );//设置选中状态
            iv_checkbox.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    LogUtils.i("点击事件");
                    boolean isSelected = v.isSelected();
                    if (isSelected) {
                        removePhoto( photoEntities.get(position) );
                        v.setSelected( false );
                    } else {
                        // The row is ticked only when addPhoto accepts the photo. A seventh tap
                        // shows a toast and leaves the box unticked.
                        if (addPhoto( photoEntities.get(position) )) {
                            v.setSelected( true );
                        }
                    }
                    LogUtils.i( "view is selected:" + v.isSelected());
                }
            } );
            yzImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the shared selection, the full recent list, the tapped position and
                    // the limit of 6. The preview result comes back through request code 11.
                    PreviewPhotoBean previewBean = new PreviewPhotoBean(selectedPhotos,photoEntities,
                                    2, position, ResourceUtils.getString(R.string.you_can_choose_less_than_6_photo),6);
                    Intent intent = new Intent(activity, PreviewPhotoActivity.class);
                    intent.putExtra("extra_preview_photo_bean", previewBean);
                    startActivityForResult(intent,11);
                }
            });
            showPic( yzImageView, "file://" + photoEntities.get(position).getOriginalPath() );
        }

        private void showPic (final YzImageView imageView, final String path) {
            // The white placeholder hides the previous image while a recycled row waits for its
            // new load.
            imageView.setImageDrawable( new ColorDrawable( Color.WHITE ) );
            // Tagging the view with its path lets the check at the top of onResourceReady drop a
            // late result meant for an earlier binding.
            imageView.setTag( R.id.iv_recent, path );
            DrawableTypeRequest<String> glideRequest = Glide.with( ChatSendPicFragment.this ).load( path );
            // The 300 by 300 target asks Glide to decode at about that size instead of the view's
            // own size.
            glideRequest.into( new SimpleTarget<GlideDrawable>( 300, 300 ) {
                @Override
                public void onResourceReady (GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (!path.equals( imageView.getTag( R.id.iv_recent ) )) {
                        return;
                    }
                    LogUtils.i( "图片的真是长宽 ： " + resource.getIntrinsicHeight() + "  " + resource.getIntrinsicWidth() );
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = photoViewHeight;
                    // Keeps the image aspect ratio at a fixed height, then clamps the width. With
                    // a height of 540 and bounds 303 and 960: a 4000x3000 photo gives 720, a
                    // 1000x3000 photo gives 180 and is raised to 303, and a 6000x1000 photo gives
                    // 3240 and is cut to 960.
                    int width = photoViewHeight * resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
                    if (width < photoViewWidth) {
                        width = photoViewWidth;
                    } else if (width > photoViewMaxWidth) {
                        width = photoViewMaxWidth;
                    }
                    layoutParams.width = width;
                    LogUtils.i("width:" + width);
                    LogUtils.i("height:" + photoViewHeight);
                    imageView.setLayoutParams( layoutParams );
                    // Switches the view to a software layer on API 11 and above.
                    if (Build.VERSION.SDK_INT >= 11) {
                        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
                    }
                    Bitmap bitmap = ImageUtil.drawableToBitmap( resource );
                    LogUtils.i("转成bitmap的宽高：" + bitmap.getWidth() + "  " + bitmap.getHeight());
                    imageView.setImageBitmap( bitmap );
                }
            } );

        }

        @Override
        public int getItemCount () {
            return photoEntities.size();
        }

        /**
         * Adds nothing to the base holder. onBindViewHolder looks up child views by id on each
         * bind.
         */
        protected class ChatRecentPicHolder extends RecyclerView.ViewHolder {
            public ChatRecentPicHolder (View itemView) {
                super( itemView );

            }
        }
    }

    private boolean addPhoto (PhotoEntity photo) {
        // The cap of 6 matches the limit passed to the picker and the preview screen.
        if (selectedPhotos.size() >= 6) {
            YzToastUtils.show( R.string.you_can_send_less_than_6_one_time );
            return false;
        } else {
            selectedPhotos.add( photo );
            updateSendButton();
            return true;
        }
    }

    // invoked from the layout through data binding (see binding.setViewModel(this))
    public void send(){
        EventBus.get().post( "chat_send_picture",new Event( new ArrayList<PhotoEntity>( selectedPhotos ) ) );
        selectedPhotos.clear();
        adapter.notifyDataSetChanged();
        updateSendButton();
    }

    private void removePhoto (PhotoEntity photo) {
        // Removing a photo that is not in the list leaves the selection unchanged.
        selectedPhotos.remove( photo );
        updateSendButton();
    }

    private void updateSendButton () {
        // For example, with three photos selected the label is the send string followed by "(3)".
        // With none selected it shows only the send string and the button is disabled.
        tv_send.setEnabled( !selectedPhotos.isEmpty() );
        tv_send.setText(ResourceUtils.getString(R.string.send) + (selectedPhotos.isEmpty() ? "" : "(" + selectedPhotos.size() + ")"));
    }
}
