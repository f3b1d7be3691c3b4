/*
 * Carries the URL of one photo, set once by the constructor.
 */
package com.ixnetor.community.entity.eventbus;

public class PhotoDeleteEvent {
    public String photoUrl;

    public PhotoDeleteEvent(String photoUrl) {
        this.photoUrl = photoUrl;
    }


}
