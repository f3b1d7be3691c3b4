/*
 * Result wrapper that pairs a status (success, error or loading) with optional data and a message.
 * Only the cache flag can change after construction, through setCache.
 */
package com.telriro.show.data.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DataResult<T> {
	/**
	 * The Companion has no members, and its constructor ignores the marker.
	 */
	public static final Companion Companion = new Companion(null);
	private final Status status;
	private final T data;
	private final String message;
	private boolean isCache;
	
	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}
	
	public enum Status {
		SUCCESS,
		ERROR,
		LOADING
	}
	
	public DataResult(Status status, T data, String message, boolean isCache) {
		this.status = status;
		this.data = data;
		this.message = message;
		this.isCache = isCache;
	}
	
	// Bit 8 of mask replaces isCache with its default value (false).
	public DataResult(Status status, Object data, String message, boolean isCache, int mask, DefaultConstructorMarker marker) {
		// Only bit 8 is read. For example, mask 9 still forces isCache to false, while mask 7
		// keeps the passed value.
		this(status, (T) data, message, (mask & 8) != 0 ? false : isCache);
	}
	
	public final T getData() {
		return this.data;
	}
	
	public final String getMessage() {
		return this.message;
	}
	
	public final Status getStatus() {
		return this.status;
	}
	
	public final boolean isCache() {
		return this.isCache;
	}
	
	/**
	 * Only SUCCESS gives true; ERROR and LOADING both give false.
	 */
	public final boolean isSuccess() {
		return this.status == Status.SUCCESS;
	}
	
	public final void setCache(boolean isCache) {
		this.isCache = isCache;
	}
}
