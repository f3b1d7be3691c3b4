package com.ixnetor.common.util;

/**
 * The login form's remembered values: the country picked, the last phone number and user ID.
 */
public class DefaultAccountUtils {

    private static final String KEY_COUNTRY_CODE = "default_country_code";
    private static final String KEY_COUNTRY_NAME = "default_country_name";
    private static final String KEY_PHONE = "default_phone";
    private static final String KEY_ID = "default_id";
    /** Taiwan, the country the app starts with. */
    private static final String DEFAULT_COUNTRY_CODE = "+886";
    private static final String DEFAULT_COUNTRY_NAME = "台湾";

    /** The country code with its plus, e.g. "+886". */
    public static String getDefaultCountryCode() {
        return SharedPrefUtils.readString(KEY_COUNTRY_CODE, DEFAULT_COUNTRY_CODE);
    }

    public static int getDefaultCountryCodeInt() {
        try {
            return Integer.parseInt(getDefaultCountryCode().replace("+", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void setDefaultCountryCode(String countryCode) {
        SharedPrefUtils.write(KEY_COUNTRY_CODE, countryCode);
    }

    public static String getDefaultCountryName() {
        return SharedPrefUtils.readString(KEY_COUNTRY_NAME, DEFAULT_COUNTRY_NAME);
    }

    public static void setDefaultCountryName(String countryName) {
        SharedPrefUtils.write(KEY_COUNTRY_NAME, countryName);
    }

    public static String getDefaultPhone() {
        return SharedPrefUtils.readString(KEY_PHONE, "");
    }

    public static void setDefaultPhone(String phone) {
        SharedPrefUtils.write(KEY_PHONE, phone);
    }

    public static String getDefaultID() {
        return SharedPrefUtils.readString(KEY_ID, "");
    }

    public static void setDefaultID(String id) {
        SharedPrefUtils.write(KEY_ID, id);
    }
}
