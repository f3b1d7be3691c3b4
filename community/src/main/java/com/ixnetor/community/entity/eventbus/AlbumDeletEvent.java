/*
 * Carries a deletion kind code and a URL; this class names no values for the kind.
 */
package com.ixnetor.community.entity.eventbus;

public class AlbumDeletEvent {
    public int deletType;
    public String url;

    public AlbumDeletEvent(int deletType, String url) {
        this.deletType = deletType;
        this.url = url;
    }
}
