/*
 * Plain holder for a city's name, pinyin and numeric code, with a constructor for each combination
 * and getter and setter pairs. AccountInfoUtils stores it as JSON in shared preferences.
 */
package com.ixnetor.common.entity;

public class CityEntity {
    /**
     * These statics are not final, so any code can reassign them. A city built with the two-String
     * constructor keeps cityCode at 0, the same as CITY_CODE_UNKNOWN.
     */
    public static int CITY_CODE_UNKNOWN = 0;
    public static int CITY_CODE_NATIONAL = 10000000;

    private String cityName;
    private int cityCode;
    private String pinyin;

    public CityEntity() {

    }

    public CityEntity(String cityName, int cityCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    public CityEntity(String cityName, String pinyin, int cityCode) {
        this.cityName = cityName;
        this.pinyin = pinyin;
        this.cityCode = cityCode;
    }

    public CityEntity(String cityName, String pinyin) {
        this.cityName = cityName;
        this.pinyin = pinyin;
    }
    /**
     * The accessor is named getName while the field is cityName.
     */
    public String getName() {
        return cityName;
    }

    public void setName(String name) {
        this.cityName = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

}
