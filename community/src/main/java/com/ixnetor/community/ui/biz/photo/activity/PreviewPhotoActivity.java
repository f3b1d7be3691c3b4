/*
 * Shows the photos from a parcelable bean in a pager, where the user can mark or unmark the
 * current photo and send the marked set back to the caller. The bean is shared state: turnToPager
 * keeps its currentSelected in step with the pager, and the title-bar toggle adds to or removes
 * from its selectedPhotos up to maxCount. Tapping a photo switches between full screen and a mode
 * with title and bottom bars, animating both bars. Leaving by back, title index 0 or send returns
 * a copy of the selection.
 */
package com.ixnetor.community.ui.biz.photo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.AnimationUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ActivityPhotoPreviewBinding;
import com.ixnetor.community.entity.biz.PreviewPhotoBean;
import com.ixnetor.community.ui.biz.photo.adapter.PreviewPhotoPagerAdapter;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;

public class PreviewPhotoActivity extends BaseActivity<ActivityPhotoPreviewBinding, NullModel, NullPresenter> {

    /**
     * Its currentSelected and selectedPhotos are changed in place as the user pages and toggles,
     * and selectedPhotos is what gets returned.
     */
    private PreviewPhotoBean previewPhotoBean;
    private PreviewPhotoPagerAdapter mAdapter;
    private ImageView mIvRight;
    /**
     * Starts as MODE_HAS_TITLE in initView and is flipped by each tap on a photo.
     */
    private ViewMode viewMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        binding.setViewModel(this);
        // The title bar's right view acts as the selection toggle, and its selected flag mirrors
        // whether the current photo is in selectedPhotos.
        mIvRight = (ImageView) binding.yzTitleBar.getRightView();
        // There is no null check, so the caller must put the bean under this key.
        previewPhotoBean = getIntent().getParcelableExtra("extra_preview_photo_bean");
        mAdapter = new PreviewPhotoPagerAdapter(previewPhotoBean.previewPhotos);
        mAdapter.setOnPhotoItemClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                setMode(getViewMode() == ViewMode.MODE_FULL_SCREEN ? ViewMode.MODE_HAS_TITLE
                        : ViewMode.MODE_FULL_SCREEN);
            }
        });
        binding.viewPager.setAdapter(mAdapter);
        // The adapter is set before turnToPager so that setCurrentItem has pages to move to, e.g.
        // currentSelected 2 of 5 photos shows page 3 titled "3/5".
        setMode(ViewMode.MODE_HAS_TITLE);
        updateView();
        turnToPager(previewPhotoBean.currentSelected);
    }

    private void turnToPager(int current) {
        // The index must be within previewPhotos, or get throws.
        previewPhotoBean.currentSelected = current;
        mIvRight.setSelected(previewPhotoBean.selectedPhotos.contains(previewPhotoBean.previewPhotos.get(current)));
        binding.yzTitleBar.setTitleText((current + 1) + "/" + previewPhotoBean.previewPhotos.size());
        binding.viewPager.setCurrentItem(current);
        // Refreshes the send button.
        updateView();
    }

    public void onPageSelected(int position) {
        turnToPager(position);
    }

    public void onTitleBarClick(View view, int index) {
        switch (index) {
            case 0:
                returnPhotos(153);
                break;
            case 3:
                // Adding is refused with the maxTips toast once the count reaches maxCount, e.g. 9
                // of 9 selected, but removing is always allowed.
                if (!mIvRight.isSelected() && previewPhotoBean.selectedPhotos.size() >= previewPhotoBean.maxCount) {
                    YzToastUtils.show(previewPhotoBean.maxTips);
                }else{
                    // The flag is flipped first, and its new state decides whether to add or
                    // remove the current photo.
                    mIvRight.setSelected(!mIvRight.isSelected());
                    if (mIvRight.isSelected()) {
                        previewPhotoBean.selectedPhotos.add(previewPhotoBean.previewPhotos
                                .get(previewPhotoBean.currentSelected));
                    } else {
                        previewPhotoBean.selectedPhotos.remove(previewPhotoBean.previewPhotos
                                .get(previewPhotoBean.currentSelected));
                    }
                    updateView();
                }
                break;

            default:
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back returns the selection with the same code as title index 0.
        returnPhotos(153);
    }
    public void send() {
        returnPhotos(152);
    }

    private void returnPhotos(int resultCode) {
        // Reuses the launching intent, so the caller gets its own extras back along with
        // SELECTED_PHOTOS, a new ArrayList built from the selection.
        Intent intent = getIntent();
        intent.putExtra("SELECTED_PHOTOS", new ArrayList(previewPhotoBean.selectedPhotos));
        setResult(resultCode, intent);
        finish();
    }

    private void updateView() {
        // Send is disabled with nothing selected, and otherwise shows a count, e.g. 3 selected
        // gives the send text followed by "(3)".
        boolean selectedEmpty = previewPhotoBean.selectedPhotos.isEmpty();
        binding.tvSending.setEnabled(!selectedEmpty);
        if (selectedEmpty) {
            binding.tvSending.setText(ResourceUtils.getString(R.string.send));
        } else {
            binding.tvSending.setText(ResourceUtils.getString(R.string.send) + "(" + previewPhotoBean.selectedPhotos.size() + ")");
        }
    }

    private void setMode(ViewMode viewMode) {
        this.viewMode = viewMode;
        // Visibility changes only when each animation ends, so the bars stay on screen while they
        // slide.
        switch (this.viewMode) {
            case MODE_HAS_TITLE:
                startTranslateAnimation(binding.yzTitleBar, R.anim.translate_down_current, View.VISIBLE);
                startTranslateAnimation(binding.bottomView, R.anim.translate_up_current, View.VISIBLE);
                break;
            case MODE_FULL_SCREEN:
                startTranslateAnimation(binding.yzTitleBar, R.anim.translate_up, View.GONE);
                startTranslateAnimation(binding.bottomView, R.anim.translate_down, View.GONE);
                break;
            default:
                break;
        }
    }

    private ViewMode getViewMode() {
        return viewMode;
    }

    /**
     * 开始平移动画
     */
    private void startTranslateAnimation(final View v, int animationRes, final int finishState) {
        // fillAfter keeps the final translation after the animation ends, and the end callback
        // then sets v to finishState.
        new AnimationUtil(YzApplication.context, animationRes).setOnAnimationEndLinstener(new AnimationUtil.OnAnimationEndListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(finishState);
            }
        }).setInterpolator(new LinearInterpolator()).setFillAfter(true).startAnimation(v);
    }

    public static enum ViewMode {
        MODE_FULL_SCREEN, MODE_HAS_TITLE
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }
}
