/*
 * Shows a row of overlapping circular avatars and a live count text for a theme card. The
 * constructor reads the slot count, border width and avatar diameter from XML attributes, inflates
 * the layout into this view and creates one image per slot up front. setThemeInfo later fills
 * those fixed slots and hides any slot without a face, so the number of slots cannot change after
 * construction.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.ThemeInfo;
import com.ixnetor.community.util.UiTool;

public class ThemeCoverBottomView extends LinearLayout {

  /**
   * Defaults used when the XML attributes are absent: a 20dp avatar, a 1dp border drawn through
   * padding, and three avatar slots.
   */
  private static final int       HEAD_DIAMETER   = DensityUtil.dip2px(20);
  private static final int       BORDER_WIDTH    = DensityUtil.dip2px(1);
  private static final int       MAX_FACE_NUM    = 3;
  private YzTextView             mRoomCountTv;
  private Context                mContext;
  private int                    mMaxFaceNum;
  private YzImageView[]          mRoomFaces;
  private RelativeLayout         faceContainerRl;
  private int                    mHeadDiameter;
  private int                    mBorderWidth;

  public ThemeCoverBottomView(Context context) {
    this(context, null);
  }

  public ThemeCoverBottomView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ThemeCoverBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.mContext = context;
    initView(attrs);
  }

  private void initView(AttributeSet attrs) {

    // The styleable entries are read by index, so 0, 1 and 2 must stay the face count, border
    // width and head diameter in the declared attribute order.
    TypedArray typeArray = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.ThemeCoverBottomView, 0, 0);
    mMaxFaceNum = typeArray.getInt(0, MAX_FACE_NUM);
    mBorderWidth =
        (int) typeArray.getDimension(1, BORDER_WIDTH);
    mHeadDiameter =
        (int) typeArray.getDimension(2, HEAD_DIAMETER);

    // Sized once here; setThemeInfo loops over the same mMaxFaceNum, so the array and the loop
    // bounds always agree.
    mRoomFaces = new YzImageView[mMaxFaceNum];
    View view =
        LayoutInflater.from(getContext()).inflate(R.layout.view_theme_live_bottom_layout, this);
    mRoomCountTv = view.findViewById(R.id.yztv_room_count);
    faceContainerRl = view.findViewById(R.id.rl_face_container);
    // 头像依次错开排列，左margin是 8dp *(2i+1)
    for (int i = 0; i < mMaxFaceNum; i++) {
      YzImageView roomFace = new YzImageView(mContext);
      roomFace.setAsCircle(true);
      // Padding equal to the border width leaves a ring of the round background showing around the
      // circular image.
      roomFace.setPadding(mBorderWidth, mBorderWidth, mBorderWidth, mBorderWidth);
      roomFace.setBackgroundResource(R.drawable.shape_hot_theme_cover_face_round_bg);
      RelativeLayout.LayoutParams faceLayoutParams =
          new RelativeLayout.LayoutParams(mHeadDiameter, mHeadDiameter);
      // With the default 20dp diameter the slots start at 8, 24 and 40dp, so each avatar overlaps
      // the previous one by 4dp.
      int marginLeft = DensityUtil.dip2px(8) * ((2 * i) + 1);
      faceLayoutParams.setMargins(marginLeft, 0, 0, 0);
      roomFace.setLayoutParams(faceLayoutParams);
      mRoomFaces[i] = roomFace;
      faceContainerRl.addView(roomFace);
    }
  }

  public void setThemeInfo(ThemeInfo themeInfo) {
    if (themeInfo == null) return;
    for (int i = 0; i < mMaxFaceNum; i++) {
      // Faces beyond the slot count are ignored and empty slots are GONE: with two URLs and three
      // slots, slots 0 and 1 load and slot 2 hides. getLiveFaces() must not return null here.
      if (i < themeInfo.getLiveFaces().size()) {
        String url = themeInfo.getLiveFaces().get(i);
        mRoomFaces[i].setVisibility(View.VISIBLE);
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(url), mRoomFaces[i], mHeadDiameter,
            mHeadDiameter,R.mipmap.square_header_avatar_placeholder_small);
      } else {
        mRoomFaces[i].setVisibility(View.GONE);
      }
    }
    // The hot_theme_count string is used as a format pattern, with the live count as its only
    // argument.
    mRoomCountTv.setText(String.format(ResourceUtils.getString(R.string.hot_theme_count), themeInfo.getLiveCount()));
  }


}
