/*
 * Keeps released objects for reuse; alloc hands out the oldest released object or, when none is
 * held, a new one from the subclass's create.
 */
package com.ixnetor.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ObjectPool<T> {
    private List<T> objects;
    private Object lock = new Object();

    public ObjectPool() {
        this.objects = Collections.synchronizedList(new ArrayList<T>());
    }

    protected abstract T create();

    /**
     * The lock makes the empty check, get and remove one step, so two threads cannot take the same
     * object.
     */
    public T alloc() {
        synchronized (lock) {
            T obj;
            if (this.objects.isEmpty()) {
                obj = create();
            } else {
                obj = this.objects.get(0);
                this.objects.remove(0);
            }
            return obj;
        }
    }

    /**
     * Release does not check for null or duplicates; releasing an object twice lets alloc return
     * it twice.
     */
    public void release(T obj) {
        synchronized (lock) {
            this.objects.add(obj);
        }
    }

    public void clear() {
        synchronized (lock) {
            this.objects.clear();
        }

    }

}
