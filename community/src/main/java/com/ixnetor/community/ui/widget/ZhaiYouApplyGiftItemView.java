/*
 * A selectable gift tile showing a gift's image, loaded with Glide, and its formatted price; the
 * background and the animation both follow a focus flag. setData tags the image with the resource
 * and loads it with a listener that applies the result only if the tag still matches, so a reused
 * view drops stale loads. setFocus shows or hides the background through alpha and starts or stops
 * the current drawable's animation. The listener does the same for a GIF that arrives later,
 * reading focus at that moment.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.util.UiTool;

public class ZhaiYouApplyGiftItemView extends FrameLayout {
	private LinearLayout llGiftItme;
	private YzImageView yzIvGift;
	private YzImageView yzivCurrencyType;
	private YzTextView yztvPrice;
	private GiftBean data;
	private boolean focused;
	private Context context;

	public ZhaiYouApplyGiftItemView(@NonNull Context context) {
		this(context, null);
	}

	public ZhaiYouApplyGiftItemView(@NonNull Context context,
			@Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(context).inflate(
				R.layout.view_zhaiyou_apply_gift_item, this, true);
		llGiftItme = findViewById(R.id.ll_gift_item);
		yzIvGift = findViewById(R.id.yziv_gift);
		yzivCurrencyType = findViewById(R.id.yziv_currency_type);
		yztvPrice = findViewById(R.id.yztv_price);
		// The tile starts unfocused, with background alpha 0 and no animation.
		setFocus(false);
	}

	public void setData(GiftBean data) {
		this.data = data;
		// This tag is the key MyRequest compares; a later setData with another resource makes
		// earlier loads be ignored.
		yzIvGift.setTag(data.getResource());
		ImageLoaderHelper.getInstance().loadGifImage(yzIvGift,
				UiTool.getSrcPic(data.getResource()),
				R.mipmap.icon_gift_placehold, new MyRequest(data.getResource(), yzIvGift));
		yztvPrice.setText(UnitUtils.formatFloat(data.getPrice()));
	}

	public void setFocus(boolean focused) {
		if (this.focused != focused) {
			this.focused = focused;
		}
		if (this.focused) {
			if (llGiftItme.getBackground() != null) {
				// mutate() gives this view its own drawable state, so the alpha change does not
				// affect other views sharing the same drawable.
				llGiftItme.getBackground().mutate().setAlpha(255);
			}
		} else if (llGiftItme.getBackground() != null) {
			llGiftItme.getBackground().mutate().setAlpha(0);
		}
		playOrStopAnimation();
	}

	private void playOrStopAnimation() {
		// Only a GlideDrawable on the image is started or stopped; a placeholder of another type is
		// skipped.
		GlideDrawable animationDrawable = yzIvGift.getDrawable() instanceof GlideDrawable
				? (GlideDrawable) yzIvGift.getDrawable() : null;
		if (focused) {
			if (animationDrawable != null && !animationDrawable.isRunning()) {
				animationDrawable.start();
			}
		} else {
			if (animationDrawable != null && animationDrawable.isRunning()) {
				animationDrawable.stop();
			}
		}
	}

	public GiftBean getData() {
		return data;
	}
	
	private class MyRequest implements RequestListener<String, GlideDrawable> {
		
		private String url;
		private ImageView imageView;

		public MyRequest(String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}

		@Override
		public boolean onException(Exception e, String model,
				Target<GlideDrawable> target, boolean isFirstResource) {
			// Returning false leaves failure handling to Glide's default behavior.
			return false;
		}

		@Override
		public boolean onResourceReady(GlideDrawable glideDrawable, String model,
				Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
			// A mismatch means the view now shows another gift, so the result is discarded.
			if (imageView.getTag().equals(url)) {
				if (glideDrawable instanceof GifDrawable) {
					try {
						GifDrawable gifDrawable = (GifDrawable) glideDrawable;
						// -1 is Glide's loop-forever value, so the GIF repeats while it runs.
						gifDrawable.setLoopCount(-1);
						imageView.setImageDrawable(gifDrawable);
						if (focused) {
							if (!gifDrawable.isRunning())
								gifDrawable.start();
						} else {
							if (gifDrawable.isRunning())
								gifDrawable.stop();
						}
					} catch (Exception e) {
						e.printStackTrace();
						LogUtils.e("ChatGiftAdapter " + e);
					}
				} else {
					imageView.setImageDrawable(glideDrawable);
				}
			}
			// Returning true tells Glide the listener has handled the resource, so Glide does not
			// set it on the target itself; a stale result is never shown.
			return true;
		}
	}
}
