/*
 * Carries one photo URL, stored as photoUrl.
 */
package com.ixnetor.community.entity.eventbus;

public class UpdateZoneAlbumEvent {
    public String photoUrl;

    public UpdateZoneAlbumEvent(String url) {
        photoUrl = url;
    }

}
