/*
 * Carries the URL of an added photo, set once through the constructor.
 */
package com.ixnetor.community.entity.eventbus;

public class AddPhotoEvent {
    public String url;

    public AddPhotoEvent(String url) {
        this.url = url;
    }
}
