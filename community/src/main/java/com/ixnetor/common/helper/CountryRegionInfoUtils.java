/*
 * Maps the device locale to one of the app's language numbers and finds the user's country in a
 * list built from the country_code string array. The country lookup first reads a cached location
 * JSON from shared preferences under GoogleMapUtils.GOOGLE_MAP_LOCATION_BEAN_KEY and matches its
 * dialing code and acronym against that list. If that gives nothing, it matches the system
 * locale's country acronym instead. Each list lookup rebuilds the list from resources, so callers
 * get new objects every time, and lookups return null when nothing matches.
 */
package com.ixnetor.common.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.R;
import com.ixnetor.common.entity.CountryRegionInfoBean;
import com.ixnetor.common.entity.LocationBean;
import com.ixnetor.common.util.SharedPrefUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CountryRegionInfoUtils {
    /**
     * 英文
     */
    public static final int ENGLISH = 1;
    /**
     * 繁體中文
     */
    public static final int CHINESE_TW = 2;
    /**
     * 泰語
     */
    public static final int THAI = 3;
    /**
     * 日語
     */
    public static final int JAPANESE = 4;
    /**
     * 印度尼西亞
     */
    public static final int INDONESIA = 5;

    /**
     * 根据系统语言信息获取相应的语言类型
     */
    public static int getLanguageInfo(int defualtType, Context context) {
        int type;
        String language;
        String country;
        // On API 24 and up the default Locale is read; below that the locale comes from the
        // context's resource configuration, so context is only used on the older branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = Locale.getDefault();
            language = locale.getLanguage();// 获取语言简写，如中文为：zh
            country = locale.getCountry();// 获取国家简写，如中国为：CN
        } else {
            LogUtils.i("getLanguageInfo:" + context);
            Configuration configuration = context.getResources().getConfiguration();
            language = configuration.locale.getLanguage();// 获取语言简写
            country = configuration.locale.getCountry();// 获取国家简写
        }
        // Joins the parts as language-country: a zh_HK locale gives "zh-HK", which
        // getLaunguageType maps to CHINESE_TW, while a locale with no country gives "zh-" and
        // falls back to defualtType.
        String languageInfo = language + "-" + country;
        LogUtils.i("讀取到的語言：" + languageInfo);
        type = getLaunguageType(languageInfo, defualtType);
        return type;
    }

    /**
     * Only exact strings match. All four Chinese variants, zh-CN included, map to CHINESE_TW,
     * while other English regions such as "en-GB" keep defualtType. Indonesian is matched under
     * the "in" language code, so an "id-ID" string would also fall back to the default.
     */
    private static int getLaunguageType(String languageInfo, int defualtType) {
        int type = defualtType;
        switch (languageInfo) {
            case "zh-CN":
            case "zh-TW":
            case "zh-MO":
            case "zh-HK":
                type = CHINESE_TW;// 中文
                break;
            case "en-US":
                type = ENGLISH;// 英语
                break;
            case "th-TH":
                type = THAI;// 泰語
                break;
            case "ja-JP":
                type = JAPANESE;// 日語
                break;
            case "in-ID":
                type = INDONESIA;// 印度尼西亞
                break;
        }
        return type;
    }

    /**
     * 获取当前客户的国家信息
     * 优先从Google Places API获取国家信息,若获取不到数据。则会根据当前的系统信息来获取
     * 若获取的信息在本应用提供的国家信息列表中存在,则返回列表中的国家信息
     */
    public static CountryRegionInfoBean getCountryRegionInfo(Context context) {
        // The cached location wins whenever it parses and resolves to a list entry. Only a null
        // result from that path triggers the system-locale match, which may itself return null.
        CountryRegionInfoBean countryReginonInfo = getGoogleOrIPPlacesCountryRegionInfo(context);
        if (countryReginonInfo != null) {
            LogUtils.i("根据google定位查询到的当前国家信息：" + countryReginonInfo.toString());
        } else {
            countryReginonInfo = getSystemCountryRegionInfo(context);
        }
        return countryReginonInfo;
    }

    /**
     * 获取当前用户所在的国家或者地区的一些信息
     */
    public static LocationBean getCurrentCountryEntity(Context context) {
        // Reads the same cached JSON as getGoogleOrIPPlacesCountryRegionInfo but returns the
        // parsed bean as it is, without checking it against the country list.
        String googleLocationJson = SharedPrefUtils.readString(GoogleMapUtils.GOOGLE_MAP_LOCATION_BEAN_KEY, "");
        LocationBean locationBean;
        if (StringUtils.isNotEmpty(googleLocationJson)) {
            LogUtils.i("谷歌定位返回的Json数据：" + googleLocationJson);
            locationBean = JsonUtils.getBean(LocationBean.class, googleLocationJson);
            if (locationBean != null) {
                return locationBean;
            }
        }
        // When nothing is cached or the JSON does not parse, this returns a bare LocationBean
        // whose ccode is the system country acronym, so this method never returns null.
        locationBean = new LocationBean();
        String cCode = getSystemApiCountryAcronymName(context);
        locationBean.setCcode(cCode);
        return locationBean;
    }

    /**
     * 获取Google Places API或者IP地址定位的国家信息后在本应用列表里面信息校对后的信息
     */
    private static CountryRegionInfoBean getGoogleOrIPPlacesCountryRegionInfo(Context context) {
        String googleLocationJson = SharedPrefUtils.readString(GoogleMapUtils.GOOGLE_MAP_LOCATION_BEAN_KEY, "");
        CountryRegionInfoBean countryReginonInfo = null;
        if (StringUtils.isNotEmpty(googleLocationJson)) {
            LogUtils.i("谷歌定位返回的Json数据：" + googleLocationJson);
            LocationBean googleLocationBean = JsonUtils.getBean(LocationBean.class, googleLocationJson);
            if (googleLocationBean != null) {
                // The list codes carry a leading plus sign, so one is added to the cached cid; a
                // cid of 66 becomes the lookup key "+66".
                String googlePlacesCountryCode = "+" + googleLocationBean.getCid();
                String countryAcronymName = googleLocationBean.getCcode();
                countryReginonInfo = getMeiLianCountryRegionInfo(context, googlePlacesCountryCode, countryAcronymName);
            }
        }
        return countryReginonInfo;
    }

    /**
     * 从系统中获取当前国家信息
     */
    private static String getSystemApiCountryAcronymName(Context context) {
        String currentSystemCountryRegionName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = Locale.getDefault();
            currentSystemCountryRegionName = locale.getCountry();
        } else {
            Configuration configuration = context.getResources().getConfiguration();
            currentSystemCountryRegionName = configuration.locale.getCountry();
        }
        LogUtils.i("系统返回的当前国家简写：" + currentSystemCountryRegionName);
        return currentSystemCountryRegionName;
    }

    /**
     * 从系统中获取的国家信息在本应用提供的列表中进行的校对
     */
    private static CountryRegionInfoBean getSystemCountryRegionInfo(Context context) {
        // Returns the first entry whose non-empty acronym equals the system country acronym; a
        // system country "TH" matches an entry parsed from "Name+66+TH". Entries built from
        // two-part strings have an empty acronym and never match.
        List<CountryRegionInfoBean> countryReginInfoList = getMeiLianCountryRegionList(context);
        CountryRegionInfoBean countryReginonInfo = null;
        for (int i = 0; i < countryReginInfoList.size(); i++) {
            countryReginonInfo = countryReginInfoList.get(i);
            String nameAcronym = countryReginonInfo.getCountryNameAcronym();// 國家簡稱
            if (StringUtils.isNotEmpty(nameAcronym) && nameAcronym.equals(getSystemApiCountryAcronymName(context))) {
                return countryReginonInfo;
            }
        }
        return null;
    }

    /**
     * 验证传递过来的国家信息在本应用提供的国家信息列表里面是否存在
     * 若存在,则返回该国家信息的对象；若不存在则返回空
     *
     * @param countryCode        国家代码
     * @param countryAcronymName 国家简写
     * @return 验证后的国家信息
     */
    private static CountryRegionInfoBean getMeiLianCountryRegionInfo(Context context, String countryCode, String countryAcronymName) {
        CountryRegionInfoBean countryReginonInfo = null;
        // Needs a code containing "+" and a non-empty acronym; otherwise it returns null without
        // reading resources.
        if (StringUtils.isEmpty(countryCode) || !countryCode.contains("+") || StringUtils.isEmpty(countryAcronymName)) {
            return countryReginonInfo;
        }
        List<CountryRegionInfoBean> countryRegionInfoList = getMeiLianCountryRegionList(context);
        for (int index = 0; index < countryRegionInfoList.size(); index++) {
            CountryRegionInfoBean countryRegionInfoBean = countryRegionInfoList.get(index);
            String code = countryRegionInfoBean.getCountryCode();
            String nameAcronym = countryRegionInfoBean.getCountryNameAcronym();// 國家簡稱
            // A match on the code alone is remembered and replaced by each later code-only match,
            // while a match on both code and acronym returns at once. Example: with entries US and
            // CA both coded "+1", input ("+1","CA") returns CA, and input ("+1","XX") returns
            // whichever "+1" entry comes last in the list.
            if (StringUtils.isNotEmpty(code) && code.equals(countryCode)) {
                countryReginonInfo = countryRegionInfoBean;
                if (StringUtils.isNotEmpty(nameAcronym) && nameAcronym.equals(countryAcronymName)) {
                    countryReginonInfo = countryRegionInfoBean;
                    return countryReginonInfo;
                }
            }
        }
        return countryReginonInfo;
    }

    /**
     * 读取在string.xml文件中提供的国家编码信息
     */
    public static List<CountryRegionInfoBean> getMeiLianCountryRegionList(Context context) {
        List<CountryRegionInfoBean> countryRegionInfoList = new ArrayList<>();
        String[] countrys = context.getResources().getStringArray(R.array.country_code);
        if (countrys.length > 0) {
            for (int i = 0; i < countrys.length; i++) {
                String countryAndCode = countrys[i];
                if (countryAndCode == null) {
                    continue;
                }
                // Each array entry is expected as name+code+acronym, and splitting on "+" drops
                // the plus, so it is added back to the code. "Name+66+TH" gives country "Name",
                // code "+66" and acronym "TH"; "Name+66" gives an empty acronym. Any other shape,
                // such as no plus or four parts, still adds a bean, with every field empty.
                String[] split = countryAndCode.split("\\+");
                CountryRegionInfoBean countryAndCodeBean = new CountryRegionInfoBean();
                if (split.length == 3) {
                    countryAndCodeBean.setCountry(split[0]);
                    countryAndCodeBean.setCountryCode("+" + split[1]);
                    countryAndCodeBean.setCountryNameAcronym(split[2]);// 國家之簡稱
                } else if (split.length == 2) {
                    countryAndCodeBean.setCountry(split[0]);
                    countryAndCodeBean.setCountryCode("+" + split[1]);
                    countryAndCodeBean.setCountryNameAcronym("");// 國家之簡稱
                } else {
                    countryAndCodeBean.setCountry("");
                    countryAndCodeBean.setCountryCode("");
                    countryAndCodeBean.setCountryNameAcronym("");// 國家之簡稱
                }
                countryRegionInfoList.add(countryAndCodeBean);
            }
        }
        return countryRegionInfoList;
    }

    /**
     * 根据国家简称获取国家信息
     *
     * @param string 国家简称
     * @return 找不到时返回空
     */
    public static CountryRegionInfoBean getRegionInfoByCountryNameAcronym(String string, Context context) {
        List<CountryRegionInfoBean> countryRegionList = getMeiLianCountryRegionList(context);
        CountryRegionInfoBean countryRegionInfoBean;
        for (Iterator<CountryRegionInfoBean> iterator = countryRegionList.iterator(); iterator.hasNext(); ) {
            countryRegionInfoBean = iterator.next();
            // Compares acronyms without regard to case. Every list bean has a non-null acronym
            // (empty when absent), and a null argument never matches, so the method returns null.
            if (countryRegionInfoBean.getCountryNameAcronym().equalsIgnoreCase(string)) {
                return countryRegionInfoBean;
            }
        }
        return null;
    }

}
