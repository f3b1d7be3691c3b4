package com.ixnetor.community.entity.region;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the region list read from the bundled region XML, with its cities.
 */
public class Province {

    private String name;
    private List<City> cities = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCities() {
        return cities;
    }
}
