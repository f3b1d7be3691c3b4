/*
 * A photo-picker cell that shows a local image as a square thumbnail, with an overlay that dims it
 * and a select mark. Tapping the mark adds the photo to a selection list supplied from outside, or
 * removes it, up to a maximum count, and then tells the listener. Tapping the photo reports the
 * photo and the index set by setCurrentIndex. setSelectStateWhenScroll redraws the overlay and
 * mark from the list alone.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

public class PhotoItemView extends LinearLayout implements View.OnClickListener{

    private YzImageView mIvPhoto;

    private ImageView mIvFilter;//滤镜

    private ImageView mIvSelect;//选择框

    private PhotoEntity mPhotoEntity;

    private OnSelectResultListener mListener;

    private int mCurrentIndex;

    /**
     * Only the reference is stored, so adds and removes made here show up for the caller and for
     * every other cell given the same list.
     */
    private List<PhotoEntity> selectedPhotoEntities;//已经被选中的图片,由外部传入并共享

    private int mMaxSeleImgNum;

    private String mMaxLimitTips;

    public PhotoItemView(Context context, OnSelectResultListener listener, List<PhotoEntity> selectedPhotoEntities) {
        super(context);
        initView();
        this.selectedPhotoEntities = selectedPhotoEntities;
        this.mListener = listener;
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_photo_item,this,true);
        mIvPhoto = findViewById(R.id.iv_photo);
        mIvFilter = findViewById(R.id.iv_filter);
        mIvSelect = findViewById(R.id.iv_select);

        mIvPhoto.setOnClickListener(this);
        mIvSelect.setOnClickListener(this);
        // A fully transparent overlay, which matches the unselected state.
        mIvFilter.setBackgroundColor(Color.parseColor("#00000000"));
    }

    public void setImageDrawable(PhotoEntity photo){
        mPhotoEntity = photo;
        int width = ScreenUtils.getScreenWidth(getContext()) / 3;
        ImageLoaderHelper.getInstance().showFixImage("file://" + photo.getOriginalPath(), mIvPhoto,width,width,-1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_photo://点击相片了
                if (mListener != null) {
                    mListener.onItemClick(mPhotoEntity,mCurrentIndex);
                }
                break;
            case R.id.iv_select://点击相片选择区域了
                 togglePhotoSelState();
                break;
        }
    }

    public void setMaxCountAndTips(int maxCount,String maxTips){
        mMaxSeleImgNum = maxCount;
        mMaxLimitTips = maxTips;
        // With a maximum of 1 the select box is hidden, so this cell has no toggle and only a
        // photo tap reaches the listener.
        if (mMaxSeleImgNum==1){
            mIvSelect.setVisibility(GONE);
        }else {
            mIvSelect.setVisibility(VISIBLE);
        }
    }

    public void setCurrentIndex(int position){
        mCurrentIndex = position;
    }

    /**
     * 改变图片的选择状态
     */
    private void togglePhotoSelState(){
        // Membership and removal use PhotoEntity equality, so the bound entity must match the one
        // stored in the shared list.
        if (selectedPhotoEntities.contains(mPhotoEntity)){
            selectedPhotoEntities.remove(mPhotoEntity);
            mIvFilter.setBackgroundColor(Color.parseColor("#00000000"));
            mIvSelect.setImageResource(R.mipmap.icon_photo_unselected);
        }else {
            // The cap is an exact size match: with a maximum of 9 and 9 selected, the tip is shown
            // and the method returns before any listener call. Call setMaxCountAndTips first,
            // because while the maximum is still 0 an empty list already counts as full.
            if (selectedPhotoEntities.size()==mMaxSeleImgNum){
                YzToastUtils.show(StringUtils.getNotNullString(mMaxLimitTips));
                return;
            }
            selectedPhotoEntities.add(mPhotoEntity);
            // Black at alpha 0x77 dims the selected photo.
            mIvFilter.setBackgroundColor(Color.parseColor("#77000000"));
            mIvSelect.setImageResource(R.mipmap.icon_photo_select);
        }
        // Reached only after the list has actually changed.
        if (mListener != null) {
            mListener.onSelectResult(mPhotoEntity);
        }
    }

    /**
     * Restores the overlay and mark from the shared list without changing the list or notifying
     * the listener.
     */
    public void setSelectStateWhenScroll(){
        if (selectedPhotoEntities.contains(mPhotoEntity)){
            mIvFilter.setBackgroundColor(Color.parseColor("#77000000"));
            mIvSelect.setImageResource(R.mipmap.icon_photo_select);
        }else {
            mIvFilter.setBackgroundColor(Color.parseColor("#00000000"));
            mIvSelect.setImageResource(R.mipmap.icon_photo_unselected);
        }
    }

    /**
     * 点击和选中的回调
     */
    public interface OnSelectResultListener{
        void onSelectResult(PhotoEntity photo);

        void onItemClick(PhotoEntity photo,int position);
    }
}
