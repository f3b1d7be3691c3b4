/*
 * Carries push-notification settings for a message: a title-disable flag, title, content, extra
 * data, template id and a detail-display flag. Values arrive through setters, the nested Builder
 * or a Parcel, and leave through getters, toString and writeToParcel. The Parcel constructor reads
 * fields in the same order that writeToParcel writes them, so the two must change together.
 * channelToJson returns the text of a new, empty JSON array.
 */
package com.ly123.tes.mgs.metacloud.model;

import android.os.Parcel;

import org.json.JSONArray;

public class MessagePushConfig {

    public static final String TAG = "MessagePushConfig";

    private boolean disablePushTitle;
    private String pushTitle;
    private String pushContent;
    private String pushData;

    private boolean forceShowDetailContent;

    private String templateId;


    public MessagePushConfig() {
    }

    public String channelToJson() {
        return new JSONArray().toString();
    }

    public void setChannelFromJson(String channelJson) {
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getPushTitle() {
        // The stored title is kept as given and trimmed only here, so a title set as "  Hi " is
        // returned as "Hi". A null title is returned as null rather than trimmed.
        return pushTitle == null ? null : pushTitle.trim();
    }

    public String getTemplateId() {
        return templateId;
    }

    public boolean isDisablePushTitle() {
        return disablePushTitle;
    }

    public boolean isForceShowDetailContent() {
        return forceShowDetailContent;
    }

    public void setDisablePushTitle(boolean disablePushTitle) {
        this.disablePushTitle = disablePushTitle;
    }

    public void setForceShowDetailContent(boolean forceShowDetailContent) {
        this.forceShowDetailContent = forceShowDetailContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Override
    public String toString() {
        // ((char) 39) is a single quote that closes each quoted string field. Null fields print as
        // the text null.
        return "MessagePushConfig{" +
                " disablePushTitle=" + disablePushTitle +
                ", pushTitle='" + pushTitle + ((char) 39) +
                ", pushContent='" + pushContent + ((char) 39) +
                ", pushData='" + pushData + ((char) 39) +
                ", templateId='" + templateId + ((char) 39) +
                ", forceShowDetailContent=" + forceShowDetailContent;
    }

    /**
     * Collects field values and copies them into a fresh MessagePushConfig on each build call, so
     * one builder can produce several separate configs.
     */
    public static class Builder {
        private boolean disablePushTitle = false;
        private String pushTitle;
        private String pushContent;
        private String pushData;

        private String templateId;

        /**
         * Goes through the config's public setters, so the title is stored untrimmed, just as a
         * direct setPushTitle call would store it.
         */
        public MessagePushConfig build() {
            MessagePushConfig config = new MessagePushConfig();
            config.setPushTitle(pushTitle);
            config.setPushContent(pushContent);
            config.setPushData(pushData);
            config.setDisablePushTitle(disablePushTitle);
            config.setTemplateId(templateId);
            return config;
        }

        public Builder setDisablePushTitle(boolean disablePushTitle) {
            this.disablePushTitle = disablePushTitle;
            return this;
        }

        public Builder setPushContent(String pushContent) {
            this.pushContent = pushContent;
            return this;
        }

        public Builder setPushData(String pushData) {
            this.pushData = pushData;
            return this;
        }

        public Builder setPushTitle(String pushTitle) {
            this.pushTitle = pushTitle;
            return this;
        }

        public Builder setTemplateId(String templateId) {
            this.templateId = templateId;
            return this;
        }

        public Builder setForceShowDetailContent(boolean forceShowDetailContent) {
            return this;
        }
    }


    /**
     * Zero follows Android's Parcelable convention for content that holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each boolean as one byte, 1 for true and 0 for false, followed by the four strings
     * and then the second flag. Reordering or adding a field here must be mirrored in the Parcel
     * constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (this.disablePushTitle ? 1 : 0));
        parcel.writeString(this.pushTitle);
        parcel.writeString(this.pushContent);
        parcel.writeString(this.pushData);
        parcel.writeString(this.templateId);
        parcel.writeByte((byte) (this.forceShowDetailContent ? 1 : 0));
    }

    public MessagePushConfig(Parcel parcel) {
        // Any nonzero byte counts as true, matching the 1 that writeToParcel writes for true.
        this.disablePushTitle = parcel.readByte() != 0;
        this.pushTitle = parcel.readString();
        this.pushContent = parcel.readString();
        this.pushData = parcel.readString();
        this.templateId = parcel.readString();
        this.forceShowDetailContent = parcel.readByte() != 0;
    }


}
