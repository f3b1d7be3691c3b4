/*
 * Read-only record of one published item: ids, author details, title and content, image and block
 * strings, two timestamps, and two separate sets of counters. Every field is final and is set only
 * by the 26-argument constructor. The mask constructor and the no-argument constructor both funnel
 * into it after swapping chosen arguments for null or zero. Plain getters expose each field
 * unchanged.
 */
package com.telriro.show.data.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PublishEntity {
	/**
	 * There are no setters, so an instance never changes after construction; a changed copy needs
	 * a new constructor call.
	 */
	private final String resId;
	private final String resType;
	/**
	 * The seven 233-suffixed counters are independent of the four unsuffixed counters at 181.
	 * Nothing here links or sums the two sets.
	 */
	private final int likeCount233;
	private final int clickCount233;
	private final int hateCount233;
	private final int dizzyCount233;
	private final int commentCount233;
	private final int shareCount233;
	private final int viewCount233;
	private final String images;
	private final int likeCount;
	private final int commentCount;
	private final int shareCount;
	private final int viewCount;
	private final String source;
	/**
	 * Plain int with no named values in this class. The no-argument constructor leaves it at 0.
	 */
	private final int status;
	private final String uid;
	private final String uname;
	private final String uportrait;
	/**
	 * Both timestamps are stored as raw longs with no unit fixed here. They default to 0.
	 */
	private final long createTime;
	private final long replaceUpdateTime;
	private final String gameCircleId;
	private final String title;
	private final String content;
	private final String blockIds;
	private final String publishIpAddr;
	
	/**
	 * 67108863 is 2^26 − 1, which sets all 26 mask bits, from 1 up to 33554432. Every argument is
	 * therefore replaced: each string becomes null and each number becomes 0.
	 */
	public PublishEntity() {
		this(null, null, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, 0, 0, null, 0, null, null, null, 0, 0, null, null, null, null, null, 67108863, null);
	}
	
	/**
	 * Stores each argument as given, with no checks. Strings may be null, and counts may be zero
	 * or negative.
	 */
	public PublishEntity(String resId, String resType, int likeCount233, int clickCount233, int hateCount233, int dizzyCount233, int commentCount233, int shareCount233, int viewCount233, String images, int likeCount, int commentCount, int shareCount, int viewCount, String source, int status, String uid, String uname, String uportrait, long createTime, long replaceUpdateTime, String gameCircleId, String title, String content, String blockIds, String publishIpAddr) {
		this.resId = resId;
		this.resType = resType;
		this.likeCount233 = likeCount233;
		this.clickCount233 = clickCount233;
		this.hateCount233 = hateCount233;
		this.dizzyCount233 = dizzyCount233;
		this.commentCount233 = commentCount233;
		this.shareCount233 = shareCount233;
		this.viewCount233 = viewCount233;
		this.images = images;
		this.likeCount = likeCount;
		this.commentCount = commentCount;
		this.shareCount = shareCount;
		this.viewCount = viewCount;
		this.source = source;
		this.status = status;
		this.uid = uid;
		this.uname = uname;
		this.uportrait = uportrait;
		this.createTime = createTime;
		this.replaceUpdateTime = replaceUpdateTime;
		this.gameCircleId = gameCircleId;
		this.title = title;
		this.content = content;
		this.blockIds = blockIds;
		this.publishIpAddr = publishIpAddr;
	}
	
	// Each set bit of mask replaces the matching argument with its default value.
	public PublishEntity(String resId, String resType, int likeCount233, int clickCount233, int hateCount233, int dizzyCount233, int commentCount233, int shareCount233, int viewCount233, String images, int likeCount, int commentCount, int shareCount, int viewCount, String source, int status, String uid, String uname, String uportrait, long createTime, long replaceUpdateTime, String gameCircleId, String title, String content, String blockIds, String publishIpAddr, int mask, DefaultConstructorMarker marker) {
		// Bit n (value 2^n) covers the n-th argument, counting from 0. For example, mask 3 nulls
		// resId and resType, and mask 1024 zeroes likeCount while keeping the other arguments.
		this((mask & 1) != 0 ? null : resId, (mask & 2) != 0 ? null : resType, (mask & 4) != 0 ? 0 : likeCount233, (mask & 8) != 0 ? 0 : clickCount233, (mask & 16) != 0 ? 0 : hateCount233, (mask & 32) != 0 ? 0 : dizzyCount233, (mask & 64) != 0 ? 0 : commentCount233, (mask & 128) != 0 ? 0 : shareCount233, (mask & 256) != 0 ? 0 : viewCount233, (mask & 512) != 0 ? null : images, (mask & 1024) != 0 ? 0 : likeCount, (mask & 2048) != 0 ? 0 : commentCount, (mask & 4096) != 0 ? 0 : shareCount, (mask & 8192) != 0 ? 0 : viewCount, (mask & 16384) != 0 ? null : source, (mask & 32768) != 0 ? 0 : status, (mask & 65536) != 0 ? null : uid, (mask & 131072) != 0 ? null : uname,
				(mask & 262144) != 0 ? null : uportrait, (mask & 524288) != 0 ? 0 : createTime, (mask & 1048576) != 0 ? 0 : replaceUpdateTime, (mask & 2097152) != 0 ? null : gameCircleId, (mask & 4194304) != 0 ? null : title, (mask & 8388608) != 0 ? null : content, (mask & 16777216) != 0 ? null : blockIds, (mask & 33554432) != 0 ? null : publishIpAddr);
	}
	
	/**
	 * Getters return fields directly with no fallback. String getters return null for an instance
	 * built by the no-argument constructor.
	 */
	public final String getBlockIds() {
		return this.blockIds;
	}
	
	public final int getClickCount233() {
		return this.clickCount233;
	}
	
	public final int getCommentCount() {
		return this.commentCount;
	}
	
	public final int getCommentCount233() {
		return this.commentCount233;
	}
	
	public final String getContent() {
		return this.content;
	}
	
	public final long getCreateTime() {
		return this.createTime;
	}
	
	public final int getDizzyCount233() {
		return this.dizzyCount233;
	}
	
	public final String getGameCircleId() {
		return this.gameCircleId;
	}
	
	public final int getHateCount233() {
		return this.hateCount233;
	}
	
	public final String getImages() {
		return this.images;
	}
	
	public final int getLikeCount() {
		return this.likeCount;
	}
	
	public final int getLikeCount233() {
		return this.likeCount233;
	}
	
	public final String getPublishIpAddr() {
		return this.publishIpAddr;
	}
	
	public final long getReplaceUpdateTime() {
		return this.replaceUpdateTime;
	}
	
	/**
	 * Null on a default-built entity, so a caller that keys items by this id must check for null
	 * first.
	 */
	public final String getResId() {
		return this.resId;
	}
	
	public final String getResType() {
		return this.resType;
	}
	
	public final int getShareCount() {
		return this.shareCount;
	}
	
	public final int getShareCount233() {
		return this.shareCount233;
	}
	
	public final String getSource() {
		return this.source;
	}
	
	public final int getStatus() {
		return this.status;
	}
	
	public final String getTitle() {
		return this.title;
	}
	
	public final String getUid() {
		return this.uid;
	}
	
	public final String getUname() {
		return this.uname;
	}
	
	public final String getUportrait() {
		return this.uportrait;
	}
	
	public final int getViewCount() {
		return this.viewCount;
	}
	
	/**
	 * Returns the 233-suffixed view counter, which is separate from getViewCount at 333.
	 */
	public final int getViewCount233() {
		return this.viewCount233;
	}
}
