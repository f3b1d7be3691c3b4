/*
 * Builds one ViewPager page per album entry. Each page is a FrameLayout inflated from a loading
 * layout whose first child is an animated spinner, with a content view stacked on top. Remote
 * paths are fetched through LoadImageHelper, and the spinner is hidden in either callback; local
 * entries pick a view by media type and hide the spinner as soon as it is built. Video pages go
 * into a bounded list so releaseMediaplayer can stop them. getItemPosition returns POSITION_NONE,
 * so notifyDataSetChanged rebuilds every page.
 */
package com.ixnetor.community.ui.biz.album.Adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.helper.LoadImageHelper;
import com.ixnetor.community.ui.biz.zone.view.LocalVideoPlayView;
import com.ixnetor.community.ui.biz.zone.view.VideoPlayView;
import com.ixnetor.community.util.PictureMimeTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumPreviewAdapter extends PagerAdapter {

    private Context mContext;
    private onPhotoClicklistener mClicklistener;
    /**
     * Replaced by the constructor's list reference, and getCount and every click read it, so what
     * is shown follows that list.
     */
    public List<AlbumPhotoEntity> mShowImages = new ArrayList<>();
    /**
     * Holds the most recently created video page.
     */
    private VideoPlayView videoPlayView;
    /**
     * Keeps at most mCacheSize video pages, oldest first, so they can be stopped together.
     */
    private List<VideoPlayView> videoPlayViews = new ArrayList<>();
    private int mCacheSize = 3;

    public AlbumPreviewAdapter(Context context, List<AlbumPhotoEntity> showImages, onPhotoClicklistener clicklistener) {
        this.mContext = context;
        this.mShowImages = showImages;
        this.mClicklistener = clicklistener;
    }

    @Override
    public int getCount() {
        return mShowImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is identified by the FrameLayout that instantiateItem returns.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate all pages on notifyDataSetChanged, so
        // list changes become visible.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Child 0 of this layout must be an ImageView holding an AnimationDrawable, or the casts
        // below throw; it stays child 0 because content is added after it.
        final FrameLayout frameLayout = (FrameLayout) View.inflate(mContext, R.layout.album_load_dialog, null);
        AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) frameLayout.getChildAt(0)).getDrawable();
        container.addView(frameLayout);
        animationDrawable.start();
        // Clear the album image cache once it holds 40 files
        if (FileUtil.getFileNumber(LoadImageHelper.oldPicPath) == 40)
            LoadImageHelper.clearCacheAlbum();
        // Zooming is allowed up to 7x the base scale.
        final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(mContext);
        imageView.setZoomEnabled(true);
        imageView.setMaxScale(7.0f);
        // Any tap reports the entry at this page's position to the caller's listener.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClicklistener.onClick(mShowImages.get(position));
            }
        });

        if (mShowImages.get(position).getOriginalPath().contains("http")) {
            // The image loads asynchronously; success shows the downloaded file and failure shows
            // a placeholder, and both hide the spinner.
            LoadImageHelper.load(mShowImages.get(position).getOriginalPath(), new LoadImageHelper.OnLoadImageListener() {
                @Override
                public void onSuccess(String picPath) {
                    imageView.setImage(ImageSource.uri(picPath));
                    cansalAnimationDrawable(frameLayout);
                }

                @Override
                public void onFailure() {
                    imageView.setImage(ImageSource.resource(R.mipmap.icon_placeholder_face));
                    cansalAnimationDrawable(frameLayout);
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickResult(mShowImages, position);
                }
            });
            // The view is attached before the image arrives, so the spinner stays visible until a
            // callback runs.
            addViewToFrameLayout(frameLayout, imageView);
        } else {
            // Types 1 to 4 are image, video, audio and GIF; any other value adds no content view,
            // leaving only the hidden spinner.
            switch (PictureMimeTypeUtils.getDetailType(mShowImages.get(position).getPictureType())) {
                case 1:
                    imageView.setImage(ImageSource.uri(mShowImages.get(position).getOriginalPath()));
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickResult(mShowImages, position);
                        }
                    });

                    addViewToFrameLayout(frameLayout, imageView);
                    break;
                case 2:
                    // Each video page is both remembered in the field and added to the bounded
                    // cache.
                    videoPlayView = new LocalVideoPlayView(mShowImages.get(position), mContext);
                    cacheVideoPlayViews(videoPlayView);
                    addViewToFrameLayout(frameLayout, videoPlayView);
                    break;
                case 3:
                    // Audio entries show a fixed layout that only reports taps.
                    RelativeLayout relativeLayoutAudio = (RelativeLayout) View.inflate(mContext, R.layout.picture_album_audio_play, null);
                    relativeLayoutAudio.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickResult(mShowImages, position);
                        }
                    });
                    addViewToFrameLayout(frameLayout, relativeLayoutAudio);
                    break;
                case 4:
                    YzImageView photoViewGif = new YzImageView(mContext);
                    // GIFs are shown through ImageLoaderHelper in a YzImageView, because the scale
                    // view shows only still images.
                    ImageLoaderHelper.getInstance().showGifImage(photoViewGif, mShowImages.get(position).getOriginalPath(), true, 0);
                    photoViewGif.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickResult(mShowImages, position);
                        }
                    });
                    addViewToFrameLayout(frameLayout, photoViewGif);
                    break;
            }
            // Each local view is built synchronously, so the spinner is hidden right away for
            // every local type.
            cansalAnimationDrawable(frameLayout);
        }
        return frameLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the page view is removed; a video view stays in videoPlayViews until it is evicted.
        container.removeView((View) object);
    }

    private void addViewToFrameLayout(FrameLayout frameLayout, View view) {
        frameLayout.addView(view);
    }

    /**
     * Hides the spinner, which is child 0 of the page.
     */
    private void cansalAnimationDrawable(FrameLayout frameLayout) {
        frameLayout.getChildAt(0).setVisibility(View.GONE);
    }

    /**
     * The parameter shadows the field, but callers always pass the field itself.
     */
    private void onClickResult(List<AlbumPhotoEntity> mShowImages, int position) {
        mClicklistener.onClick(mShowImages.get(position));
    }

    public interface onPhotoClicklistener {
        void onClick(AlbumPhotoEntity albumPhoto);
    }

    /**
     * Stops every video page still held in the cache, at most three.
     */
    public void releaseMediaplayer() {
        for (VideoPlayView videoPlayView : videoPlayViews) {
            videoPlayView.stopPlay();
        }
    }

    /**
     * Appends and then evicts the oldest. For example, adding a fourth video gives size 4 > 3, so
     * index 0 is dropped and the latest three remain.
     */
    private void cacheVideoPlayViews(VideoPlayView videoPlayView) {
        videoPlayViews.add(videoPlayViews.size(), videoPlayView);
        if (videoPlayViews.size() > mCacheSize) {
            videoPlayViews.remove(0);
        }
    }
}
