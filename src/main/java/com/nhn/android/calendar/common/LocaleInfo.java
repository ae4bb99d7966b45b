/*
 * Reports which language the app resources are configured for and maps it to one of five app
 * locales. Every check reads the first locale of the current resource configuration; nothing is
 * cached, so each call reads the configuration again.
 */
package com.nhn.android.calendar.common;

import androidx.annotation.NonNull;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.nhn.android.calendar.AppComponents;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class LocaleInfo {

    @NonNull
    private static Locale getCurrentLocale() {
        LocaleListCompat localeListCompat = ConfigurationCompat
                .getLocales(AppComponents.getResources()
                        .getConfiguration());
        // An empty locale list falls back to the JVM default, so callers still get a locale.
        if (localeListCompat.size() == 0) {
            return Locale.getDefault();
        }
        return localeListCompat.get(0);
    }

    public static Locale getAppLocale() {
        // Order matters: Taiwan is tested before China because both share the language "zh"; zh-TW
        // maps to TAIWAN, other zh locales to CHINA, and any language not listed, such as "vi", to
        // US.
        if (isJapanese()) {
            return Locale.JAPAN;
        } else if (isTaiwanese()) {
            return Locale.TAIWAN;
        } else if (isChinese()) {
            return Locale.CHINA;
        } else if (isKorean()) {
            return Locale.KOREA;
        }
        return Locale.US;
    }

    public static boolean isChinese() {
        return StringUtils.equals(getCurrentLocale().getLanguage(), Locale.CHINA.getLanguage());
    }

    public static boolean isEnglish() {
        return StringUtils.equals(getCurrentLocale().getLanguage(), Locale.US.getLanguage());
    }

    public static boolean isJapanese() {
        return StringUtils.equals(getCurrentLocale().getLanguage(), Locale.JAPAN.getLanguage());
    }

    public static boolean isKorean() {
        return StringUtils.equals(getCurrentLocale().getLanguage(), Locale.KOREA.getLanguage());
    }

    /**
     * Needs both language and country to match, so zh-HK is not Taiwanese.
     */
    public static boolean isTaiwanese() {
        Locale currentLocale = getCurrentLocale();
        return StringUtils.equals(currentLocale.getLanguage(), Locale.TAIWAN.getLanguage())
                && StringUtils.equals(currentLocale.getCountry(), Locale.TAIWAN.getCountry());
    }

    public static boolean isVietnamese() {
        return StringUtils.equals(getCurrentLocale().getLanguage(), "vi");
    }

}
