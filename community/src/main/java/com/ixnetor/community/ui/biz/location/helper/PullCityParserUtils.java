/*
 * Parses city lists from bundled XML resources with a pull parser, one resource for all cities and
 * one for hot cities. Each city element becomes a CityEntity filled from its cityCode, name and
 * pinyin child elements. The entity is added to the result when its closing tag is reached.
 */
package com.ixnetor.community.ui.biz.location.helper;

import android.content.Context;

import com.ixnetor.common.entity.CityEntity;
import com.ixnetor.community.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PullCityParserUtils {

    public static List<CityEntity> getAllCities(Context context) {
        return getCities(context, R.xml.allcity);
    }

    public static List<CityEntity> getHotCities(Context context) {
        return getCities(context, R.xml.hotcity);
    }

    /**
     * Walks parser events until END_DOCUMENT. city holds the entity under construction and is
     * cleared after each closing city tag, so fields never leak into the next city.
     */
    private static List<CityEntity> getCities(Context context, int cityXmlId) {
        List<CityEntity> cityList = null;
        CityEntity city = null;
        try {
            // XML资源文件--》XmlPullParser
            XmlPullParser xmlPullParser = context.getResources().getXml(cityXmlId);
            // 取得事件类型
            int eventType = xmlPullParser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        cityList = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = xmlPullParser.getName();
                        if ("city".equals(name)) {
                            city = new CityEntity();
                        } else if ("cityCode".equals(name)) {
                            // A field tag seen outside a city element still creates an entity, but
                            // that entity is only kept if a closing city tag follows.
                            if (city == null)
                                city = new CityEntity();
                            // nextText reads the element's text and moves to its end tag. A
                            // non-numeric code throws NumberFormatException, which the catch below
                            // does not handle.
                            city.setCityCode(Integer.parseInt(xmlPullParser.nextText()));
                        } else if ("name".equals(name)) {
                            if (city == null)
                                city = new CityEntity();
                            city.setName(xmlPullParser.nextText());
                        } else if ("pinyin".equals(name)) {
                            if (city == null)
                                city = new CityEntity();
                            city.setPinyin(xmlPullParser.nextText());

                        }

                        break;
                    case XmlPullParser.END_TAG:
                        if ("city".equals(xmlPullParser.getName()) && city != null) {
                            if (cityList == null)
                                cityList = new ArrayList<>();
                            cityList.add(city);
                            city = null;
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        // On a parse or IO error, the cities collected so far are returned. The result is null if
        // neither START_DOCUMENT nor any closing city tag was seen.
        return cityList;
    }

}
