package com.ixnetor.community.entity.biz;

/**
 * An album of the phone, known by its name.
 */
public class AlbumEntity {

    private String name;

    public AlbumEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
