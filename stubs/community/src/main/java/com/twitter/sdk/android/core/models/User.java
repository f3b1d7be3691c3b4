package com.twitter.sdk.android.core.models;

/**
 * Stand-in for a Twitter user: id, name and picture.
 */
public class User {

    public final String idStr;
    public final String name;
    public final String profileImageUrl;

    public User(String idStr, String name, String profileImageUrl) {
        this.idStr = idStr;
        this.name = name;
        this.profileImageUrl = profileImageUrl;
    }
}
