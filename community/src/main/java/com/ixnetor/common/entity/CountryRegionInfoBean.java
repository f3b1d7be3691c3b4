package com.ixnetor.common.entity;

/**
 * One country of the country-code list: its name, dialling code ("+886"), name acronym ("TW")
 * and the letter the list is sorted and indexed under.
 */
public class CountryRegionInfoBean {

    private String country;
    private String countryCode;
    private String countryNameAcronym;
    private String sortLetters;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryNameAcronym() {
        return countryNameAcronym;
    }

    public void setCountryNameAcronym(String countryNameAcronym) {
        this.countryNameAcronym = countryNameAcronym;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
