package com.ixnetor.common.entity;

import java.util.Locale;

/**
 * One language the app can switch to: its locale, the name shown in the language list (in that
 * language) and its language id (CountryRegionInfoUtils.ENGLISH, CHINESE_TW, ...).
 */
public class LanguageBean {

    private Locale locale;
    private String displayName;
    private int language;

    public LanguageBean(Locale locale, String displayName, int language) {
        this.locale = locale;
        this.displayName = displayName;
        this.language = language;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getLanguage() {
        return language;
    }
}
