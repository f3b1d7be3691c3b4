/*
 * Keeps the list of languages the app offers and applies a chosen one to an Android Context.
 * Languages are identified by the number constants of CountryRegionInfoUtils. init fills the list
 * and must run before getSupportLocals, getLanguageBean or loadLanguage, which all read it.
 * loadLanguage rewrites the given context's resource configuration and records the number in
 * AccountInfoUtils.language, while attachBaseContext returns a new configured context on API 24
 * and up.
 */
package com.ixnetor.common.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.ixnetor.common.R;
import com.ixnetor.common.entity.LanguageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageHelper {

    private static LanguageHelper instance;
    private List<LanguageBean> languageBeans;

    public static LanguageHelper getInstance() {
        if (instance == null) {
            instance = new LanguageHelper();
        }
        return instance;
    }
    public void init(Context context) {
        languageBeans = new ArrayList<>();
        languageBeans.add(new LanguageBean(Locale.TRADITIONAL_CHINESE, "繁體中文", CountryRegionInfoUtils.CHINESE_TW));
        languageBeans.add(new LanguageBean(Locale.ENGLISH, "English", CountryRegionInfoUtils.ENGLISH));
        languageBeans.add(new LanguageBean(Locale.JAPANESE, "日本語", CountryRegionInfoUtils.JAPANESE));
        languageBeans.add(new LanguageBean(new Locale("th"), "ไทย", CountryRegionInfoUtils.THAI));
        languageBeans.add(new LanguageBean(new Locale("in"), "Indonesia", CountryRegionInfoUtils.INDONESIA));
        // The last entry uses the system locale, with a number from getLanguageInfo that is always
        // one of the five constants above, ENGLISH when the locale is not recognised.
        languageBeans.add(createDefaultBean(context));
    }

    private LanguageHelper() {
    }

    public void loadLanguage(int language, Context context) {
        LanguageBean languageBean = getLanguageBean(language,context);
        changeAppLanguage(context, languageBean);
        AccountInfoUtils.language = languageBean.getLanguage();
        log("loadLanguage："+languageBean.getDisplayName());
    }

    public static void  log(String msg){

    }

    public List<LanguageBean> getSupportLocals() {

        return languageBeans;
    }

    /**
     * @return 如果不在localsList内，调用系统语言
     */
    public LanguageBean getLanguageBean(int language,Context context) {
        // Scans in list order, so a number shared with the system entry returns the earlier fixed
        // entry. An unknown number, such as 0, builds a new system-locale bean.
        for (LanguageBean languageBean : getSupportLocals()) {
            if (language == languageBean.getLanguage()) return languageBean;
        }
        return createDefaultBean(context);
    }

    private static LanguageBean createDefaultBean(Context context) {
        Locale locale = Locale.getDefault();
        // The display name comes from the for_system string resource.
        return new LanguageBean(locale, context.getResources().getString(R.string.for_system),CountryRegionInfoUtils.getLanguageInfo(CountryRegionInfoUtils.ENGLISH, context));
    }
    /**
     * 更新资源
     *
     * @desc 用于 Android 7.0 以上设置语言
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, LanguageBean localBean) {
        Resources resources = context.getResources();
        Locale locale = localBean.getLocale();

        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        // The new locale takes effect only through the returned context, which attachBaseContext
        // hands back to its caller.
        return context.createConfigurationContext(configuration);
    }
    /**
     *
     * @desc 用于 Android 7.0 以上设置语言
     */
    public Context attachBaseContext(Context context,int language) {
        log("attachBaseContext："+language);
        // Below API 24 the context comes back unchanged, and locale changes there go through
        // changeAppLanguage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, getLanguageBean(language,context));
        }
        return context;
    }

    public void changeAppLanguage(Context context, LanguageBean newLanguage) {
        log("changeAppLanguage："+newLanguage.getDisplayName());

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        changeConfig(configuration,context,newLanguage.getLocale());

    }
    @TargetApi(Build.VERSION_CODES.N)
    public void changeConfig(Configuration configuration,Context context, Locale locale){
        // app locale
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        }

        //updateConfiguration
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pushes the edited configuration into the context's resources, so resources loaded
        // afterwards use the new locale.
        context.getResources().updateConfiguration(configuration, dm);
    }
}
