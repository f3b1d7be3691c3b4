package com.meta.box.ui.community;

/** The arguments CommentEditFragment reads: the resource commented on, its type and whether it is official. */
public final class CommentArguments {
    public final String resId;
    public final String resType;
    public final boolean isOfficial;

    public CommentArguments(String resId, String resType, boolean isOfficial) {
        this.resId = resId;
        this.resType = resType;
        this.isOfficial = isOfficial;
    }
}
