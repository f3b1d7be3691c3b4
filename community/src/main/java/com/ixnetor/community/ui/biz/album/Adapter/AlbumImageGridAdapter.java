/*
 * Shows local media in a multi-select grid and reports each selection change to a listener.
 * bindImagesData loads the items, adding the camera entry at the front when allowed, and
 * onBindViewHolder draws each cell with two tap targets. Tapping the select area toggles the item
 * through selectImage. Tapping the photo opens AlbumPreviewActivity for result, or starts
 * recording when the cell is the camera entry. Selection is held twice: each item's checked flag
 * in images and the selectImages list, matched by original path, and upDateSelect rebuilds the
 * flags from an outside list.
 */
package com.ixnetor.community.ui.biz.album.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.biz.AlbumPreviewEntity;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.PictureMimeTypeUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of local photos and videos with multi-select; when the camera entry is on, index 0 is a
 * fake "localCameraImage" item and every real position is shifted by one.
 */
public class AlbumImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity used to start the preview for result and to host the calling dialog before
     * recording.
     */
    public BaseActivity mFragment;
    /**
     * Items in grid order, one per adapter position, including the camera entry at index 0 when
     * mIsOpenCamera is true.
     */
    public List<AlbumPhotoEntity> images;
    /**
     * Selected items in the order they were tapped; membership is decided by equal original paths,
     * not by object identity.
     */
    public List<AlbumPhotoEntity> selectImages;
    public OnPhotoSelectChangedListener mListener;
    /**
     * Upper bound on selectImages; once the size reaches it, further unchecked cells are refused
     * and maxTips is shown.
     */
    public int maxCount;
    public String maxTips;
    private Context mContext;
    /**
     * True only after bindImagesData has actually inserted the camera entry; it makes position 0
     * special and shifts preview positions by one.
     */
    private boolean mIsOpenCamera = false;
    private AddRcorderVideoClick addRcorderVideoClick;

    /**
     * Both lists start empty, so the grid shows nothing until bindImagesData is called.
     */
    public AlbumImageGridAdapter(Context context, int maxCount, String maxTips, BaseActivity fragment, OnPhotoSelectChangedListener mListener) {
        this.mContext = context;
        this.maxCount = maxCount;
        this.maxTips = maxTips;
        this.images = new ArrayList<>();
        this.selectImages = new ArrayList<>();
        this.mFragment = fragment;
        this.mListener = mListener;
    }

    public void setAddRcorderVideoClick(AddRcorderVideoClick addRcorderVideoClick) {
        this.addRcorderVideoClick = addRcorderVideoClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder is this adapter's ViewHolder, which onBindViewHolder relies on when it
        // casts; viewType is not used.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_select_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listeners are set again on every bind and capture this bind's position for the taps
        // that follow.
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit only blocks cells that are not yet checked, so a checked cell can
                // still be unchecked at the limit.
                if (isOverMaxAccount(viewHolder)) {
                    ToastUtils.show(maxTips);
                } else {
                    // Videos (mime type 2) longer than 15 seconds cannot be selected; 15999 ms
                    // gives 15 and passes, 16000 ms gives 16 and is refused.
                    if (images.get(position).getMimeType() == 2 &&
                            images.get(position).getDuration() / 1000 > 15) {
                        YzToastUtils.show(mContext.getString(R.string.select_length_less_video));
                    } else {
                        // The new state is the inverse of the view's selected flag, which the bind
                        // code keeps in step with the item's checked flag.
                        selectImage(viewHolder, !viewHolder.iv_select.isSelected(), position);
                    }
                }
            }
        });
        viewHolder.iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Working copy of the position, adjusted below for the camera entry and for
                // trimming.
                int p = position;
                // Position 0 is the camera entry only when mIsOpenCamera is set; tapping it starts
                // recording, asking first through a dialog when the call service state is 1.
                if (mIsOpenCamera && position == 0) {
                    // With no recorder callback set, tapping the camera entry does nothing.
                    if (null != addRcorderVideoClick) {
                        if (CallService.getServiceState() == 1) {
                            BusinessHelper.getInstance().showCallingDialog(mFragment, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    addRcorderVideoClick.recorderVideo();
                                }
                            });
                        } else {
                            addRcorderVideoClick.recorderVideo();
                        }
                    }
                } else {
                    List<AlbumPhotoEntity> newImages = new ArrayList<>();
                    if (mIsOpenCamera) {
                        // The camera entry is dropped from the preview list, so the index is
                        // shifted down one to match.
                        p--;
                        newImages.addAll(new ArrayList<>(images.subList(1, images.size())));
                    } else {
                        newImages.addAll(new ArrayList<>(images));
                    }
                    // The preview gets at most 500 items, taken around the tapped one, and the
                    // position is shifted to match.
                    if (newImages.size() > 500) {
                        // Example with 1000 items: p 900 gives min(650, 500) = 500, so items 500
                        // to 999 are kept and p becomes 400. With p 100, min(-150, 500) is -150,
                        // max gives 0, and p is unchanged.
                        int start = Math.max(0, Math.min(p - 250, newImages.size() - 500));
                        newImages = newImages.subList(start, start + 500);
                        p -= start;
                    }
                    // New lists are handed to the preview while the entities in them stay shared
                    // with this adapter.
                    AlbumPreviewEntity dataEntity = new AlbumPreviewEntity(new ArrayList<>(newImages), new ArrayList<>(selectImages), maxCount, maxTips);
                    Intent intent = new Intent(mFragment, AlbumPreviewActivity.class);
                    intent.putExtra("preview_image", dataEntity);
                    intent.putExtra("preview_position", p);
                    // The result comes back to the activity under request code 1.
                    mFragment.startActivityForResult(intent, 1);
                }
            }
        });
        AlbumPhotoEntity image = images.get(position);
        // Both selection views follow the item's stored flag, which selectImage and updateIsCheck
        // keep current.
        viewHolder.iv_select.setSelected(image.isChecked());
        viewHolder.iv_filter.setSelected(image.isChecked());
        String path = image.getOriginalPath();
        // chooseType picks the label: 1 hides the duration, 2 shows a video duration, and 3 shows
        // an audio duration formatted by TimeUtils.
        int chooseType = PictureMimeTypeUtils.isPictureType(image.getPictureType());
        viewHolder.rl_select.setVisibility(View.VISIBLE);
        if (chooseType == 1) {
            viewHolder.tv_duration.setVisibility(View.INVISIBLE);
        } else if (chooseType == 2) {
            // The camera entry is a video-type item, so it reaches this branch, where its selector
            // and duration are hidden.
            if (mIsOpenCamera && (position == 0)) {
                viewHolder.tv_duration.setVisibility(View.INVISIBLE);
                viewHolder.rl_select.setVisibility(View.GONE);
            } else {
                viewHolder.tv_duration.setVisibility(View.VISIBLE);
                UiTool.modifyTextViewDrawable(viewHolder.tv_duration, R.mipmap.icon_album_video, 3);
                String time = "";
                // Clips over 15 s use TimeUtils formatting; shorter ones are built by hand as
                // 00:SS, e.g. 7400 ms shows "00:07" and 14200 ms is rounded up to "00:15".
                if (image.getDuration() > 15000) {
                    time = TimeUtils.timeParse(image.getDuration());
                } else {
                    long durantion = image.getDuration() / 1000;
                    if (durantion == 14 && image.getDuration() % 1000 > 0) {
                        durantion = 15;
                    }
                    if (durantion < 10) {
                        time = "00:0" + durantion;
                    } else {
                        time = "00:" + durantion;
                    }
                }
                viewHolder.tv_duration.setText(time);
            }
        } else if (chooseType == 3) {
            viewHolder.tv_duration.setVisibility(View.VISIBLE);
            UiTool.modifyTextViewDrawable(viewHolder.tv_duration, R.mipmap.icon_album_audio, 3);
            viewHolder.tv_duration.setText(TimeUtils.timeParse(image.getDuration()));
        }
        // The GIF tag is set from the picture type alone, whatever chooseType is.
        viewHolder.tv_is_gif.setVisibility(PictureMimeTypeUtils.isGif(image.getPictureType()) ? View.VISIBLE : View.INVISIBLE);
        if (chooseType == 3) {
            viewHolder.iv_photo.setImageResource(R.mipmap.icon_album_audio_bg);
        } else if ("localCameraImage".contains(path)) {
            Glide.with(mContext)
                    .load(R.mipmap.icon_video_recorder)
                    .asBitmap()
                    .placeholder(R.mipmap.icon_picture_no)
                    .error(R.mipmap.icon_picture_no)
                    .fitCenter()
                    .centerCrop()
                    .into(viewHolder.iv_photo);
        } else {
            // Every other item is loaded from its original path, with the same fallback image
            // while loading and on error.
            Glide.with(mContext)
                    .load(path)
                    .asBitmap()
                    .placeholder(R.mipmap.icon_picture_no)
                    .error(R.mipmap.icon_picture_no)
                    .fitCenter()
                    .centerCrop()
                    .into(viewHolder.iv_photo);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the camera entry when it is present.
        return images.size();
    }

    /**
     * 更新图片列表
     */
    public void bindImagesData(List<AlbumPhotoEntity> images, boolean isOpenCamera) {
        // The camera entry is inserted into the caller's list itself, and only when that list is
        // empty or starts with a video; otherwise mIsOpenCamera is cleared.
        this.mIsOpenCamera = false;
        // For example, isOpenCamera true with a first item of another mime type adds no entry and
        // leaves mIsOpenCamera false.
        if (isOpenCamera && (images.size() == 0 || images.get(0).getMimeType() == 2)) {
            setOpenCamera(images, isOpenCamera);
        }
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the grid until the next bind.
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }


    /**
     * 根据已选的图片更新list
     */
    public void upDateSelect(List<AlbumPhotoEntity> upSelectImage) {
        selectImages.clear();
        selectImages.addAll(upSelectImage);
        // Check flags are rebuilt from scratch, matching by original path, so items no longer
        // selected are cleared.
        updateIsCheck(images, selectImages);
        // The listener is called even when the new list matches the old one.
        mListener.onPictureSelect(new ArrayList<>(selectImages));
        notifyDataSetChanged();
    }

    /**
     * 选择图片
     */
    public void selectImage(ViewHolder viewHolder, boolean isChecked, int position) {
        // The cell's views change at once, with no notify call, so the tapped cell updates without
        // a rebind.
        viewHolder.iv_select.setSelected(isChecked);
        viewHolder.iv_filter.setSelected(isChecked);
        // Adding and removing are guarded by a path match, so repeated taps never duplicate or
        // double-remove an entry; the listener always gets a copy of the selection.
        if (isChecked && !isAlreadyAdd(position)) {
            images.get(position).setChecked(true);
            // Appending keeps selectImages in tap order.
            selectImages.add(selectImages.size(), images.get(position));
        }
        if (!isChecked && isAlreadyAdd(position)) {
            images.get(position).setChecked(false);
            removeImage(position);
        }
        mListener.onPictureSelect(new ArrayList<>(selectImages));
    }

    /**
     * 判读该图片是否被添加
     */
    private boolean isAlreadyAdd(int position) {
        if (selectImages.size() == 0) {
            return false;
        }
        for (AlbumPhotoEntity image : selectImages) {
            if (image.getOriginalPath().equals(images.get(position).getOriginalPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否已超出最大限制数
     */
    private boolean isOverMaxAccount(ViewHolder viewHolder) {
        // 如果选中的数量等于最大数量，并且当前是未选中状态，则不再添加
        return selectImages.size() >= maxCount && !viewHolder.iv_select.isSelected();
    }

    /**
     * The argument is an index into images, and the entry with the same path is found in
     * selectImages.
     */
    private void removeImage(int niputPisition) {
        if (selectImages.size() == 0) {
            return;
        }
        for (int i = 0; i < selectImages.size(); i++) {
            if (selectImages.get(i).getOriginalPath().equals(
                    images.get(niputPisition).getOriginalPath())) {
                // Only the first entry with a matching path is removed.
                selectImages.remove(i);
                return;
            }
        }
    }

    private void updateIsCheck(List<AlbumPhotoEntity> images, List<AlbumPhotoEntity> selectImages) {
        for (int i = 0; i < images.size(); i++) {
            images.get(i).setChecked(false);
        }
        if (selectImages.size() == 0) {
            return;
        }
        // Each selected entry flags only the first item with its path, because of the break below.
        for (int i = 0; i < selectImages.size(); i++) {
            for (int j = 0; j < images.size(); j++) {
                if (selectImages.get(i).getOriginalPath().equals(
                        images.get(j).getOriginalPath())) {
                    images.get(j).setChecked(true);
                    break;
                }
            }
        }
    }

    /**
     * The camera entry gets mime type 2 and a "video/mp4" picture type so the video checks treat
     * it as a video, and a duration of 0.
     */
    private void setOpenCamera(List<AlbumPhotoEntity> images, boolean isOpenCamera) {
        this.mIsOpenCamera = isOpenCamera;
        AlbumPhotoEntity image = new AlbumPhotoEntity();
        image.setMimeType(2);
        image.setChecked(false);
        image.setDuration(0);
        image.setOriginalPath("localCameraImage");
        image.setPictureType("video/mp4");
        images.add(0, image);
    }

    /**
     * Receives a new list on each change, so holding or changing it does not change selectImages.
     */
    public interface OnPhotoSelectChangedListener {
        void onPictureSelect(List<AlbumPhotoEntity> selectImages);
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View contentView;
        ImageView iv_select;
        ImageView iv_filter;
        YzImageView iv_photo;
        TextView tv_is_gif, tv_duration;
        RelativeLayout rl_select;

        public ViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;
            iv_photo = itemView.findViewById(R.id.iv_photo);
            iv_filter = itemView.findViewById(R.id.iv_filter);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_is_gif = itemView.findViewById(R.id.tv_is_gif);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            rl_select = itemView.findViewById(R.id.rl_select);
        }
    }

    /**
     * Called when the camera entry is tapped, directly or from the calling dialog.
     */
    public interface AddRcorderVideoClick {
        void recorderVideo();
    }
}
