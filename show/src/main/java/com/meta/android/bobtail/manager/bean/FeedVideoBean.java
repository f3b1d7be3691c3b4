package com.meta.android.bobtail.manager.bean;

/** A full-screen (feed) video ad; the full-screen page plays it. */
public final class FeedVideoBean extends BaseAdBean {
}
