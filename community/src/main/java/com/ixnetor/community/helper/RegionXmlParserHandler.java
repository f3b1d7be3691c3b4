package com.ixnetor.community.helper;

import com.ixnetor.community.entity.region.City;
import com.ixnetor.community.entity.region.Province;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for the bundled region file (assets/province_data.xml):
 * {@code <root><province name="..."><city name="...">...</city></province></root>}; it collects the
 * provinces with their cities, in file order. Deeper levels (districts) are skipped.
 */
public class RegionXmlParserHandler extends DefaultHandler {

    private final List<Province> provinces = new ArrayList<>();
    private Province currentProvince;

    public List<Province> getProvinces() {
        return provinces;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        if ("province".equals(name)) {
            currentProvince = new Province();
            currentProvince.setName(attributes.getValue("name"));
        } else if ("city".equals(name) && currentProvince != null) {
            City city = new City();
            city.setName(attributes.getValue("name"));
            currentProvince.getCities().add(city);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        if ("province".equals(name) && currentProvince != null) {
            provinces.add(currentProvince);
            currentProvince = null;
        }
    }
}
