/*
 * A DObject whose image is the entry of a list of file paths at the inherited frames index, so
 * changing frames switches the picture. Each path is decoded once into the shared BitmapCache, and
 * later draws read it from there.
 */
package com.ixnetor.community.surface_animation.base;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ixnetor.community.surface_animation.utils.BitmapCache;
import com.ixnetor.community.surface_animation.utils.BitmapDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class BitmapSprite extends DObject{
	protected List<String> bitmapPaths = new ArrayList<String>();

	public BitmapSprite() {
		super();
	}

	public BitmapSprite(float x, float y) {
		super(x, y);
	}

	/**
	 * Replaces the sprite's own list contents with the given entries, so later changes to the
	 * caller's list do not affect the sprite.
	 */
	public void setBitmapPaths(List<String> bitmapPaths) {
		this.bitmapPaths.clear();
		this.bitmapPaths.addAll(bitmapPaths);
	}
	public void addBitmapPath(String bitmapPath){
		bitmapPaths.add(bitmapPath);
	}
	@Override
	public Bitmap getBitmap() {
		// frames must be a valid index into bitmapPaths, otherwise get throws
		// IndexOutOfBoundsException. An empty or null path yields null, which DObject.draw treats
		// as nothing to draw.
		return TextUtils.isEmpty(bitmapPaths.get(frames))?null:decodeBitmap(bitmapPaths.get(frames));
	}
	
	// Looks the path up in the cache first and caches freshly decoded bitmaps
	private Bitmap decodeBitmap(String path){
		Bitmap bitmap=null;
		
		// A failed decode returns null and is not cached, so the decode is tried again on the next
		// draw.
		if ((bitmap=BitmapCache.getInstance().get(path))==null) {
			bitmap=BitmapDecodeUtils.decodeBitmap(path);
			if (bitmap!=null) {
				BitmapCache.getInstance().put(path, bitmap);
			}
		}
		return bitmap;
	}
}
