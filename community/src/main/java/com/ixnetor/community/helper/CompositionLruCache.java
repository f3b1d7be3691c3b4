/*
 * Process-wide LRU cache of Lottie compositions keyed by string.
 */
package com.ixnetor.community.helper;

import android.support.v4.util.LruCache;

import com.airbnb.lottie.LottieComposition;

public class CompositionLruCache extends LruCache<String,LottieComposition> {
	private static CompositionLruCache instance;
	private CompositionLruCache() {
		super((int) (Runtime.getRuntime().maxMemory() / 8));
	}
	public static CompositionLruCache getInstance(){
		if(instance == null){
			instance = new CompositionLruCache();
		}
		return instance;
	}

	@Override
	protected int sizeOf(String key, LottieComposition value) {
		// Every entry counts as 10 MB against a limit of one eighth of the maximum heap, so a 256
		// MB heap keeps 3 entries.
		return 10 * 1024 * 1024;
	}
}
