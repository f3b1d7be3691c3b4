/*
 * Generic wrapper pairing a payload with a success flag; the one-argument constructor leaves
 * success false.
 */
package com.ixnetor.community.entity.eventbus;

public class Event<T> {
    public T data;
    public boolean success;

    public Event(T data) {
        this.data = data;
    }
    public Event(T data,boolean success){
        this.data = data;
        this.success = success;
    }
}
