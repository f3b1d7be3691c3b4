package com.meta.android.bobtail.download.info;

/** An ad's app rating and its number of comments, shown on the ending page. */
public class CommentInfo {
    private final float rating;
    private final int commentCount;

    public CommentInfo(float rating, int commentCount) {
        this.rating = rating;
        this.commentCount = commentCount;
    }

    public float getRating() {
        return rating;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
