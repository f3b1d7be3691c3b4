/*
 * Message content with no payload: encode returns null, writeToParcel writes nothing, and CREATOR
 * ignores the parcel and returns a fresh instance. The annotation registers it under the
 * RC:MetaDefaultMessage tag, and obtain is the factory for it.
 */
package com.meta.box.ui.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@DestructionTag
@MessageTag(flag = 3, value = "RC:MetaDefaultMessage")
public class MetaDefaultMessage extends MessageContent {
    public static final Parcelable.Creator<MetaDefaultMessage> CREATOR = new Parcelable.Creator<MetaDefaultMessage>() {
           public MetaDefaultMessage createFromParcel(Parcel parcel) {
               // Nothing is read, which matches writeToParcel writing nothing.
               return new MetaDefaultMessage();
           }

           public MetaDefaultMessage[] newArray(int i) {
               return new MetaDefaultMessage[i];
           }
       };

    public int describeContents() {
        return 0;
    }

    public byte[] encode() {
        return null;
    }

    public static MetaDefaultMessage obtain() {
        return new MetaDefaultMessage();
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}
