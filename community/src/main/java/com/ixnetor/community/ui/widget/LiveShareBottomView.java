/*
 * Bottom bar for share rebates in the current room. It inflates its layout and sets a tip text
 * with a colored span. setData then fills in the count, the level icon and the avatar from a
 * ShareSpreadDialogBean. showLoadingProgress switches an animated progress image on or off, and
 * showNetworkErrorTip shows an error message in place of the count.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.ShareSpreadDialogBean;
import com.ixnetor.community.util.UiTool;

/**
 * Des:当前房间的分享返利的底部view
 */

public class LiveShareBottomView extends FrameLayout {
	private TextView tv_spread_degree;
	private TextView tv_tips;
	private YzImageView yiv_user;
	private ImageView iv_Progress;
	private RichBgWithIconView richBgWithIconView;
	private String roomId;

	public LiveShareBottomView(Context context) {
		this(context, null);
	}

	public LiveShareBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Inflating with this view as the root attaches the layout, so the findViewById calls
		// below find its children.
		View.inflate(getContext(), R.layout.view_live_share_bottom, this);
		richBgWithIconView = findViewById(R.id.rich_bg_with_icon);
		tv_spread_degree = findViewById(R.id.tv_spread_degree);
		yiv_user = findViewById(R.id.yiv_user);
		tv_tips = findViewById(R.id.tv_tips);
		iv_Progress = findViewById(R.id.iv_Progress);
		// StringUtils.processColor gets the tips string, the black color and the back_yabo string,
		// and the SpannableString it returns becomes the tip text.
		SpannableString spannableStringBuilder = StringUtils
				.processColor(getResources().getString(R.string.share_botgratom_tips), ContextCompat.getColor(getContext(), R.color.black), new
						String[]{ResourceUtils.getString(R.string.back_yabo)});
		tv_tips.setText(spannableStringBuilder);
	}

	public void setData(ShareSpreadDialogBean bean) {

		// A null bean leaves the values shown before.
		if (bean != null) {
			// Adding "" turns the number into text, so setText(CharSequence) is called and not the
			// int overload, which takes a string resource id.
			tv_spread_degree.setText("" + bean.num);
			richBgWithIconView.setLevelIconByLevel(bean.level);
			// The picture from UiTool.getSrcPic(bean.face) is loaded into yiv_user, with the round
			// placeholder shown until it arrives.
			ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(bean.face), yiv_user, R.mipmap
					.default_place_holder_circle);
		}
	}

	public void showLoadingProgress(boolean show) {
		// INVISIBLE keeps the progress image's space; the drawable is cast to AnimationDrawable
		// and started only when shown, and hiding the image only changes its visibility.
		iv_Progress.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		if (show && iv_Progress.getDrawable() != null) {
			((AnimationDrawable) iv_Progress.getDrawable()).start();
		}
	}

	public void showNetworkErrorTip() {
		// If getResources returns null, the count text is set to an empty string.
		tv_spread_degree.setText(getResources() == null ? "" : getResources().getString(R.string
				.share_bottom_network_error));
	}
}
