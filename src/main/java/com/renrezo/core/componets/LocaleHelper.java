/*
 * Picks the app's display language from a language type saved in shared preferences under "locale"
 * and applies it by changing the locale in a Context's resource Configuration. Callers save a type
 * with putLanguageType; setLocale(Context) later reads it back, maps it to a Locale through
 * getLocaleByType and updates the resources. isSameLanguage and isEn use the same mapping to
 * compare or test the result.
 */
package com.renrezo.core.componets;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.utils.LogUtils;
import com.utils.SPUtils;

import java.util.Locale;

public class LocaleHelper {
    private static final String TAG = "LocaleHelper";
    public static final int ENGLISH = 1;
    public static final int CHINESE = 2;
    public static final int DEFAULT = 0;

    private static Locale zhLocale = Locale.CHINESE;

    public static void setLocale(Context context, int type) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // The shared Configuration object is changed in place, and updateConfiguration then
        // applies it with the current display metrics.
        config.locale = getLocaleByType(type);
        LogUtils.dTag(TAG, "setLocale ,getLocaleByType >>> " + getLocaleByType(type));
        resources.updateConfiguration(config, dm);
    }

    private static Locale getLocaleByType(int type) {
        Locale destLocale = Locale.CHINESE;
        switch (type) {
            case DEFAULT:
                Locale systemLocale;
                // LocaleList exists only from API 24, so older versions fall back to the single
                // default locale.
                if (Build.VERSION.SDK_INT >= 24) {
                    LocaleList localeList = LocaleList.getDefault();
                    // 已保存的语言类型非默认且系统有多个语言时取系统第二语言，否则取系统首选语言
                    systemLocale = (getLanguageType() == DEFAULT || localeList.size() <= 1) ? localeList.get(0) : localeList.get(1);
                } else {
                    systemLocale = Locale.getDefault();
                }
                // The result is only ever Chinese or English, for example "zh" gives
                // Locale.CHINESE and "fr" gives Locale.ENGLISH.
                destLocale = systemLocale.getLanguage().contains("zh") ? Locale.CHINESE : Locale.ENGLISH;
                break;
            case ENGLISH:
                destLocale = Locale.ENGLISH;
                break;
            case CHINESE:
                destLocale = Locale.CHINESE;
                break;
            default:
                // Any unknown type number falls back to zhLocale, which is Locale.CHINESE.
                destLocale = zhLocale;
                break;
        }
        return destLocale;
    }

    public static void setLocale(Context context) {
        int languageType = getLanguageType();
        LogUtils.dTag(TAG, "setLocale ,getLanguageType >>> " + languageType);
        setLocale(context, languageType);
    }

    public static boolean isSameLanguage(Context context) {
        return isSameLanguage(context, getLanguageType());
    }

    public static boolean isSameLanguage(Context context, int type) {
        Locale locale = getLocaleByType(type);
        Locale contextLocale = context.getResources().getConfiguration().locale;
        // Locale.equals also compares country and variant, so a context locale of zh_CN does not
        // equal Locale.CHINESE ("zh").
        return contextLocale.equals(locale);
    }

    public static void putLanguageType(int type) {
        SPUtils.getInstance().put("locale", type);
    }

    /**
     * 获取多语言类型
     */
    private static int getLanguageType() {
        // With nothing saved this returns DEFAULT, so the system language decides.
        return SPUtils.getInstance().getInt("locale", DEFAULT);
    }

    public static boolean isEn() {
        // Type ENGLISH gives "en" and so true, while an unknown type maps to Chinese and gives
        // false.
        return !getLocaleByType(getLanguageType()).getLanguage().contains("zh");
    }

}
