/*
 * Glide module that makes Glide's view targets keep their request under a keyed tag with this id,
 * leaving the plain setTag free for app code such as url tags.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * 自定义glide配置文件
 */
public class GlideConfiguration implements GlideModule {
	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		ViewTarget.setTagId(Color.BLACK);
	}

	@Override
	public void registerComponents(Context context, Glide glide) {

	}
}
