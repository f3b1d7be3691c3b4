/*
 * Full-screen pager that previews a parcelled AlbumPreviewEntity from the "preview_image" extra,
 * opens at "preview_position", and lets the user check or uncheck the page shown against the
 * entity's max count. Each page change runs turnToPager, which refreshes the "n/total" title, the
 * right title-bar check mark and the send label from the entity's shared image and selection
 * lists. Tapping an item slides the title and bottom bars in or out through setMode. Leaving
 * returns the entity's selection under "select_result" in the launching intent, with code 153 on
 * back or title index 0 and 152 on send.
 */
package com.ixnetor.community.ui.biz.album.fragment;

import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.AnimationUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.FragmentAlbumPreviewBinding;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.biz.AlbumPreviewEntity;
import com.ixnetor.community.ui.biz.album.Adapter.AlbumPreviewAdapter;
import com.ixnetor.community.ui.widget.ViewPagerFixedView;
import com.ixnetor.community.util.PictureMimeTypeUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumPreviewActivity extends BaseActivity<FragmentAlbumPreviewBinding, NullModel, NullPresenter> {

    /**
     * Index of the page now shown; turnToPager writes it, and the index 3 title-bar handler reads
     * it to know which image to check or uncheck.
     */
    public int currentPosition;
    public ViewPagerFixedView mViewPager;
    public AlbumPreviewAdapter mAdapter;
    public AlbumPreviewEntity mAlbumPreviewEntity;
    public List<AlbumPhotoEntity> mSelectImages = new ArrayList<>();
    /**
     * Replaced in initView by the entity's image list; only its first item is read, to choose the
     * video styling and to skip the send-label updates.
     */
    public List<AlbumPhotoEntity> mShowImages = new ArrayList<>();
    public ObservableField<String> mTitle = new ObservableField<>();

    private ImageView mIvRight;
    /**
     * Starts null, so the first tap on an item whose type check returns 1 compares unequal to
     * MODE_FULL_SCREEN and hides the bars; showTitle does nothing until some mode has been set.
     */
    private ViewMode viewMode;

    public enum ViewMode {
        MODE_FULL_SCREEN,
        MODE_HAS_TITLE,
        ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album_preview;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        Intent intent = getIntent();
        // The entity must be present, because every later step reads its image and selection
        // lists.
        mAlbumPreviewEntity = (AlbumPreviewEntity) intent.getParcelableExtra("preview_image");
        currentPosition = intent.getIntExtra("preview_position", 0);
        mShowImages = mAlbumPreviewEntity.getImages();
        binding.setFragment(this);
        mIvRight = (ImageView) binding.yzTitleBar.getRightView();
        setCurrenPositiontState(mAlbumPreviewEntity.getImages().size(), currentPosition);
        mViewPager = binding.viewPager;
        mAdapter = new AlbumPreviewAdapter(getContext(), mAlbumPreviewEntity.getImages(), new AlbumPreviewAdapter.onPhotoClicklistener() {
            @Override
            public void onClick(AlbumPhotoEntity image) {
                // Case 1 toggles between full screen and showing the bars; cases 2 and 3 only
                // bring the bars back, so a tap never hides them for those types.
                switch (PictureMimeTypeUtils.isPictureType(image.getPictureType())) {
                    case 1:
                        setMode(getViewMode() == ViewMode.MODE_FULL_SCREEN ? ViewMode.MODE_HAS_TITLE : ViewMode.MODE_FULL_SCREEN);
                        break;
                    case 2:
                        showTitle();
                        break;
                    case 3:
                        showTitle();
                        break;
                }
            }
        });
        mViewPager.setAdapter(mAdapter);
        // turnToPager then fills in the title, the check mark and the send label for the starting
        // page.
        mViewPager.setCurrentItem(currentPosition);
        updateView();
        turnToPager(currentPosition);

        // video previews use a transparent title bar and a confirm button
        if (mShowImages.get(0).getMimeType() == 2) {
            binding.yzTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.tvSending.setText(getString(R.string.confirm));
            binding.yzTitleBar.getTitleView().setVisibility(View.GONE);
            binding.yzTitleBar.setLineViewVisibility(View.GONE);
            binding.bottomView.setBackgroundColor(getResColor(R.color.transparent_45));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For request 18, result 19 is passed on with the same code and data and this screen
            // closes too; any other result is ignored.
            case 18:
                if (resultCode == 19) {
                    setResult(19, data);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a one-based counter, e.g. position 0 of 5 images gives "1/5".
     */
    void setCurrenPositiontState(int total, int position) {
        mTitle.set((position + 1) + "/" + total);
    }


    private void setMode(ViewMode viewMode) {
        this.viewMode = viewMode;
        switch (this.viewMode) {
            case MODE_FULL_SCREEN:
                // Both bars slide out and end GONE; fill-after keeps them at the end offset until
                // the next animation runs.
                startTranslateAnimation(binding.yzTitleBar, R.anim.translate_up, View.GONE);
                startTranslateAnimation(binding.bottomView, R.anim.translate_down, View.GONE);
                break;
            case MODE_HAS_TITLE:
                startTranslateAnimation(binding.yzTitleBar, R.anim.translate_down_current, View.VISIBLE);
                startTranslateAnimation(binding.bottomView, R.anim.translate_up_current, View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private ViewMode getViewMode() {
        return viewMode;
    }

    /**
     * Plays animationRes on v through the application context and sets finishState only when the
     * animation ends, so a view being hidden stays visible while it slides away.
     */
    private void startTranslateAnimation(View v, int animationRes, int finishState) {
        new AnimationUtil(YzApplication.context, animationRes).setOnAnimationEndLinstener(new AnimationUtil.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(finishState);
            }
        }).setInterpolator(new LinearInterpolator()).setFillAfter(true).startAnimation(v);
    }

    private void showTitle() {
        if (getViewMode() == ViewMode.MODE_FULL_SCREEN) {
            setMode(ViewMode.MODE_HAS_TITLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns the current selection with code 153, the same as index 0 of the title bar,
        // so the caller can sync its selection without sending.
        returnPhotos(153);
    }

    private void returnPhotos(int resultCode) {
        Intent intent = getIntent();
        // A fresh ArrayList copy of the entity's selection is written into the launching intent,
        // which is handed back as the result.
        intent.putParcelableArrayListExtra("select_result", (ArrayList) new ArrayList<>(mAlbumPreviewEntity.getSelectImages()));
        setResult(resultCode, intent);
        finish();
    }

    public void onTitleBarClick(View view, int index) {
        switch (index) {
            case 0:
                returnPhotos(153);
                break;
            // Index 3 checks or unchecks the current page, after two guards that return early
            // without changing anything.
            case 3:
                AlbumPhotoEntity image = mAlbumPreviewEntity.getImages().get(currentPosition);
                // An item of mime type 2 whose duration divided by 1000 exceeds 15 is refused:
                // 16000 gives 16 and is rejected, 15000 gives 15 and passes.
                if (image.getMimeType() == 2 && image.getDuration() / 1000 > 15) {
                    YzToastUtils.show(getContext().getString(R.string.select_length_less_video));
                    return;
                }
                // The limit applies only when adding: with maxCount 9 and 9 selected, an unchecked
                // page is refused, but a checked one can still be unchecked.
                if (!mIvRight.isSelected() && mAlbumPreviewEntity.getSelectImages().size() >= mAlbumPreviewEntity.getMaxCount()) {
                    YzToastUtils.show(mAlbumPreviewEntity.getMaxTips());
                    return;
                }
                mIvRight.setSelected(!mIvRight.isSelected());
                if (mIvRight.isSelected()) {
                    mAlbumPreviewEntity.getImages().get(currentPosition).setChecked(true);
                    // Inserting at size() appends, so the selection keeps the order in which items
                    // were checked.
                    mAlbumPreviewEntity.getSelectImages().add(mAlbumPreviewEntity.getSelectImages().size(), mAlbumPreviewEntity.getImages().get(currentPosition));
                } else {
                    mAlbumPreviewEntity.getImages().get(currentPosition).setChecked(false);
                    // Removal compares original paths of selection entries with the current image,
                    // not object identity, and drops only the first match.
                    removeImage(currentPosition);
                }
                updateView();
                break;
        }
    }


    private void turnToPager(int current) {
        currentPosition = current;
        setCurrenPositiontState(mAlbumPreviewEntity.getImages().size(), currentPosition);
        // The check mark mirrors the image's own checked flag, which the index 3 handler keeps in
        // step with the selection list.
        mIvRight.setSelected(mAlbumPreviewEntity.getImages().get(currentPosition).isChecked());
        updateView();
    }

    public void onPageSelected(int position) {
        turnToPager(position);
    }


    private void updateView() {
        // Video previews keep the confirm text set in initView. For other items the button is
        // enabled only while something is selected, and two selected items give "(2)" followed by
        // the send string.
        if (mShowImages.get(0).getMimeType() != 2) {
            boolean isEmpty = mAlbumPreviewEntity.getSelectImages().isEmpty();
            binding.tvSending.setEnabled(!isEmpty);
            if (isEmpty) {
                binding.tvSending.setText(getResources().getString(R.string.send));
                binding.tvSending.setSelected(false);
            } else {
                binding.tvSending.setText("(" + mAlbumPreviewEntity.getSelectImages().size() + ")" + getResources().getString(R.string.send));
                binding.tvSending.setSelected(true);
            }
        }

    }


    /**
     * Does nothing while the selection is empty; otherwise returns it with code 152, which
     * AlbumSelectActivity treats as send.
     */
    public void send() {
        if (mAlbumPreviewEntity.getSelectImages().size() > 0)
            returnPhotos(152);
    }


    private void removeImage(int position) {
        if (mAlbumPreviewEntity.getSelectImages().size() == 0) {
            return;
        }

        for (int i = 0; i < mAlbumPreviewEntity.getSelectImages().size(); i++) {
            if (mAlbumPreviewEntity.getSelectImages().get(i).getOriginalPath().equals(mAlbumPreviewEntity.getImages().get(position).getOriginalPath())) {
                mAlbumPreviewEntity.getSelectImages().remove(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.debug("-------AlbumPreviewActivity--onDestroy-------");
        // The adapter exists only once initView has built it; its media player is released when
        // the screen is destroyed.
        if (mAdapter != null) {
            mAdapter.releaseMediaplayer();
        }
    }
}
