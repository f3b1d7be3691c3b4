/*
 * Lets the user pick one local video to upload. The presenter loads local video folders, and
 * loadLocalVideoSuc fills a four-column grid with the first folder's entries, newest first, and
 * embeds a player for the top video. Tapping an item moves the selection and switches playback.
 * The title bar's right button returns the selected entry as the result. mCurrentIndex is the
 * selection shared by the tap handler and the confirm button; it starts at 0, which matches the
 * video the player opens with, and the player exists only after a non-empty load.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentChooseVideoFromLocalLayoutBinding;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.zone.adapter.ChooseLocalVideoAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ChooseLocalVideoContract;
import com.ixnetor.community.ui.biz.zone.model.ChooseLocalVideoModel;
import com.ixnetor.community.ui.biz.zone.presenter.ChooseVideoFromLocalPresenter;
import com.ixnetor.community.ui.biz.zone.view.LocalVideoPlayView;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChooseVideoFromLocalFragment extends YzBaseFragment<FragmentChooseVideoFromLocalLayoutBinding,
        ChooseLocalVideoModel,
        ChooseVideoFromLocalPresenter>
        implements BaseRecyclerAdapter.OnItemClickListener, ChooseLocalVideoContract.View {
    /**
     * Created in loadLocalVideoSuc only when the list is non-empty; onItemClick switches its
     * source to the tapped video's original path.
     */
    private LocalVideoPlayView mLocalVideoPlayView;
    private ChooseLocalVideoAdapter mAdapter;
    /**
     * Upper bound on getDuration() for a selectable video: a duration of 15000 passes, while 15001
     * is refused with a toast.
     */
    private final long MAX_TIME_DURATION = 15000;

    private final int COLUMN_NUM = 4;
    /**
     * Backing list handed to the adapter at construction; loadLocalVideoSuc refills it in place
     * and then passes it to refreshData.
     */
    private List<AlbumPhotoEntity> mVideos = new ArrayList<>();
    private GridLayoutManager mGridLayoutManager;
    private RecyclerView.ItemDecoration mItemDecoration;

    /**
     * Index into mVideos of the selected video, updated by taps and read by the confirm button; it
     * stays 0 until the user taps.
     */
    private int mCurrentIndex = 0;

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        mItemDecoration = new GridDecoration(COLUMN_NUM, getContext(), R.drawable
                .item_recyclerview_divider_zone_photo_album,
                false);
        mGridLayoutManager = new GridLayoutManager(getContext(), COLUMN_NUM, GridLayoutManager.VERTICAL, false);

        mAdapter = new ChooseLocalVideoAdapter(getContext(), mVideos);

        binding.videoRecyclerview.setLayoutManager(mGridLayoutManager);
        binding.videoRecyclerview.addItemDecoration(mItemDecoration);
        binding.videoRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Confirm does nothing on an empty list. Otherwise it either rejects an over-long
        // selection or sends the chosen entity back under the key select_video_data with RESULT_OK
        // and closes.
        binding.yzTitleBar.getRightView().setOnClickListener(v->{
            if(mVideos!=null&&!mVideos.isEmpty()){
                if(mVideos.get(mCurrentIndex).getDuration()>MAX_TIME_DURATION){
                    YzToastUtils.show(ResourceUtils.getString(R.string.video_max_time_duration));
                }
                else{
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(),"me_video_upload_album_select_confirm");
                    FragmentIntent intent=new FragmentIntent(ZoneVideoFragment.class);
                    intent.putParcelable("select_video_data",mVideos.get(mCurrentIndex));
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });

        // Loading starts only after the adapter is attached, so the result callback can refresh
        // the grid.
        presenter.loadLocalVideo(getActivity());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_video_from_local_layout;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Records the selection before highlighting it, so a later confirm sends this same entry.
        mCurrentIndex=position;
        mAdapter.refreshSelect(position);
        mLocalVideoPlayView.switchVideoPlay(mVideos.get(position).getOriginalPath());
        TalkingDataHelper.getINSTANCE().onEvent(getContext(),"me_video_upload_album_select");
    }

    @Override
    public void loadLocalVideoSuc(List<LocalAlbumFolderEntity> videoFolder) {
        // An empty folder list leaves mVideos as it was; otherwise only the first folder's entries
        // are used.
        if(videoFolder.size()!=0){
            mVideos.clear();
            mVideos.addAll(videoFolder.get(0).getImages());
        }
        // newest first
        Collections.sort(mVideos, new Comparator<AlbumPhotoEntity>() {
            @Override
            public int compare(AlbumPhotoEntity o1, AlbumPhotoEntity o2) {
                // Sorts descending by add time: for times 100 and 200 the pair (100, 200) returns
                // 1, which puts 200 first.
                return o1.getAddTime()<o2.getAddTime()?1:o1.getAddTime()==o2.getAddTime()?0:-1;
            }
        });
        mAdapter.refreshData(mVideos);
        // Without videos no player is created, so the video container stays empty.
        if(mVideos.isEmpty()){
            return;
        }
        mLocalVideoPlayView=new LocalVideoPlayView(mVideos.get(0),getContext(),true);
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        binding.videoContainer.addView(mLocalVideoPlayView,lp);
    }
}
