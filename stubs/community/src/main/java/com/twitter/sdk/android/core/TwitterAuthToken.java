package com.twitter.sdk.android.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Twitter OAuth 1 token: token and secret; passed between screens as a Parcelable.
 */
public class TwitterAuthToken implements Parcelable {

    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    protected TwitterAuthToken(Parcel in) {
        token = in.readString();
        secret = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(secret);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TwitterAuthToken> CREATOR = new Creator<TwitterAuthToken>() {
        @Override
        public TwitterAuthToken createFromParcel(Parcel in) {
            return new TwitterAuthToken(in);
        }

        @Override
        public TwitterAuthToken[] newArray(int size) {
            return new TwitterAuthToken[size];
        }
    };
}
