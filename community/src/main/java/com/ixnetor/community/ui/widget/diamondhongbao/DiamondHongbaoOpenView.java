/*
 * Shows the result of one red-packet grab: the sender's avatar and nickname, plus either the
 * number of diamonds won or the reason the grab failed. A caller sets the sender info first, then
 * calls openSuccess or showCannotGetReson. Those two methods turn the count block and the reason
 * text on and off opposite each other. The details link gets its listener separately, and only
 * showCannotGetReson changes whether that link is visible.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

/**
 * 抢红包结果，显示发送者头像与昵称
 */

public class DiamondHongbaoOpenView extends FrameLayout {

  private YzImageView yiv_hongbao_sender_avatar;
  private YzTextView ytv_hongbao_sender_nickname;
  private YzTextView ytv_hongbao_get_num;
  /**
   * This holds the block with the won count. After either display method runs, this block and the
   * reason text are never both visible.
   */
  private LinearLayout ll_open_diamond_open;
  private YzTextView ytv_cannot_open_reason;
  /**
   * This details link is only shown for some failure statuses.
   */
  private YzTextView ytv_to_open_detail;

  public DiamondHongbaoOpenView(@NonNull Context context) {
    super(context);
    init();
  }

  public DiamondHongbaoOpenView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_diamond_hongbao_open, this);
    yiv_hongbao_sender_avatar = findViewById(R.id.yiv_hongbao_sender_avatar);
    ytv_hongbao_sender_nickname = findViewById(R.id.ytv_hongbao_sender_nickname);
    ytv_hongbao_get_num = findViewById(R.id.ytv_hongbao_get_num);
    ll_open_diamond_open = findViewById(R.id.ll_open_diamond_open);
    ytv_cannot_open_reason = findViewById(R.id.ytv_cannot_open_reason);
    ytv_to_open_detail = findViewById(R.id.ytv_to_open_detail);
  }

  public void setSenderInfo(String nickname, String faceUrl) {
    ytv_hongbao_sender_nickname.setText(nickname);
    // The face URL is passed through UiTool.getSrcPic before loading, and
    // default_place_holder_circle is given as the placeholder.
    ImageLoaderHelper.getInstance()
        .showSmallImage(UiTool.getSrcPic(faceUrl), yiv_hongbao_sender_avatar,
            R.mipmap.default_place_holder_circle);
  }

  /**
   * -10 and unknown codes show "too slow" with no details link; 2 and 3 both mean expired, 4 means
   * too slow, and only 3 and 4 offer the details link.
   */
  public void showCannotGetReson(int status) {
    LogUtils.debug("dev, hongbao -> showCannotGetReson : " + status);
    // Both visibilities are set here, so a view that showed a success before switches fully to the
    // failure layout.
    ll_open_diamond_open.setVisibility(GONE);
    ytv_cannot_open_reason.setVisibility(VISIBLE);
    switch (status) {
      case -10:
        ytv_cannot_open_reason.setText(R.string.room_hongbao_too_slow_to_get);
        ytv_to_open_detail.setVisibility(GONE);
        break;
      case 2:
        ytv_cannot_open_reason.setText(R.string.hongbao_expire);
        ytv_to_open_detail.setVisibility(GONE);
        break;
      case 3:
        ytv_cannot_open_reason.setText(R.string.hongbao_expire);
        ytv_to_open_detail.setVisibility(VISIBLE);
        break;
      case 4:
        ytv_cannot_open_reason.setText(R.string.room_hongbao_too_slow_to_get);
        ytv_to_open_detail.setVisibility(VISIBLE);
        break;
      default:
        // Any status not listed, such as 0 or 1, ends up here: it shows the "too slow" text and
        // hides the link.
        ytv_cannot_open_reason.setText(R.string.room_hongbao_too_slow_to_get);
        ytv_to_open_detail.setVisibility(GONE);
        break;
    }
  }

  /**
   * Hides the failure text so only the diamond count shows, even if the view showed a failure
   * before.
   */
  public void openSuccess(int diamondNum) {
    // The details link is not touched here, so it keeps whatever visibility the layout or an
    // earlier failure call gave it.
    ll_open_diamond_open.setVisibility(VISIBLE);
    ytv_cannot_open_reason.setVisibility(GONE);
    // String.valueOf is needed because setText with a plain int would be read as a string resource
    // id, not as the number to show.
    ytv_hongbao_get_num.setText(String.valueOf(diamondNum));
  }

  /**
   * The listener runs only while the details link is visible, that is for status 3 or 4.
   */
  public void setToHongbaoGetDetailListener(OnClickListener listener) {
    // Setting a click listener also makes the text view clickable.
    ytv_to_open_detail.setOnClickListener(listener);
  }
}
