/*
 * Recycles instances: alloc returns the oldest released object, or builds one with create() when
 * none is free, and release hands an object back. Both calls lock the same monitor, so one thread
 * can allocate while another releases.
 */
package com.ixnetor.community.surface_animation.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ObjectPool<T> {

	private Object lock=new Object();
	private List<T> objects=Collections.synchronizedList(new ArrayList<T>());
	
	public T alloc(){
		synchronized (lock) {
			T t=null;
			if (objects.isEmpty()) {
				t=create();
			}else{
				t=objects.get(0);
				objects.remove(0);
			}
			return t;
		}
	}
	
	protected abstract T create();
	
	public void release(T t){
		synchronized (lock) {
			// Duplicates are not checked, so an object released twice can be handed out to two
			// callers.
			objects.add(t);
		}
	}
}
