/*
 * Glide target that re-decodes a loaded GIF's bytes into a pl.droidsonroids GifDrawable for a
 * GifImageView. The constructor tags the view with the url, and onResourceReady applies the result
 * only while the tag still matches. A view rebound to another url therefore drops the stale
 * result.
 */
package com.ixnetor.community.helper;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

public class GifTarget extends SimpleTarget<GifDrawable> {
	private GifImageView gifView;
	private String url;
	private boolean autoPlay;

	public GifTarget(GifImageView gifView, String url, boolean autoPlay) {
		this.gifView = gifView;
		this.url = url;
		this.autoPlay = autoPlay;
		gifView.setTag(url);
	}

	@Override
	public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> glideAnimation) {
		if (gifView.getTag() != null && gifView.getTag().equals(url) && resource != null && resource.getData() != null) {
			try {
				pl.droidsonroids.gif.GifDrawable gifDrawable = new pl.droidsonroids.gif.GifDrawable(resource.getData());
				gifView.setImageDrawable(gifDrawable);
				// Without autoPlay the new drawable is halted straight after being set, so it does
				// not animate.
				if (!autoPlay) {
					gifDrawable.stop();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
