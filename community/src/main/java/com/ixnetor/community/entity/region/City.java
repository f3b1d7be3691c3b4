package com.ixnetor.community.entity.region;

/**
 * A city of the region list read from the bundled region XML.
 */
public class City {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
