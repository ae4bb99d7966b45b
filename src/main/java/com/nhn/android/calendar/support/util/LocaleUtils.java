/*
 * Compares the language of the JVM default Locale, and for Chinese also its country, with Locale
 * constants. The public methods read Locale.getDefault() on each call, so they see a locale change
 * made at runtime. The private variants accept any Locale.
 */
package com.nhn.android.calendar.support.util;

import androidx.annotation.NonNull;

import org.apache.commons.lang3.StringUtils;

import java.util.Locale;

public class LocaleUtils {

    public static boolean isChinese() {
        return isChineseLocale(Locale.getDefault());
    }

    private static boolean isChineseLocale(@NonNull Locale locale) {
        // Only the language codes are compared, so zh_TW and zh_CN both count as Chinese.
        // StringUtils.equals returns false rather than throwing when either side is null.
        return StringUtils.equals(locale.getLanguage(), Locale.CHINA.getLanguage());
    }

    public static boolean isEnglish() {
        return isEnglishLocale(Locale.getDefault());
    }

    private static boolean isEnglishLocale(@NonNull Locale locale) {
        // Because only the language is compared, en_GB matches as well as en_US.
        return StringUtils.equals(locale.getLanguage(), Locale.US.getLanguage());
    }

    public static boolean isJapanese() {
        return isJapaneseLocale(Locale.getDefault());
    }

    private static boolean isJapaneseLocale(@NonNull Locale locale) {
        return StringUtils.equals(locale.getLanguage(), Locale.JAPAN.getLanguage());
    }

    public static boolean isKorean() {
        return isKoreanLocale(Locale.getDefault());
    }

    private static boolean isKoreanLocale(@NonNull Locale locale) {
        return StringUtils.equals(locale.getLanguage(), Locale.KOREA.getLanguage());
    }

    private static boolean isSimplifiedChineseLocale(@NonNull Locale locale) {
        // Requires the Chinese language and the CN country of Locale.SIMPLIFIED_CHINESE. There is
        // no public wrapper for this check.
        return isChineseLocale(locale) &&
                StringUtils.equals(locale.getCountry(), Locale.SIMPLIFIED_CHINESE.getCountry());
    }

    public static boolean isTraditionalChinese() {
        return isTraditionalChineseLocale(Locale.getDefault());
    }

    private static boolean isTraditionalChineseLocale(@NonNull Locale locale) {
        // The country must equal TW, the country of Locale.TRADITIONAL_CHINESE, so zh_HK does not
        // match.
        return isChineseLocale(locale) &&
                StringUtils.equals(locale.getCountry(), Locale.TRADITIONAL_CHINESE.getCountry());
    }
}
