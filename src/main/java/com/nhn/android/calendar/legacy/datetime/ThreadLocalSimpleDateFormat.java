package com.nhn.android.calendar.legacy.datetime;

import android.content.Context;

import com.nhn.android.calendar.core.common.locale.LocaleInfo;
import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.mobile.common.locale.LegacyLocaleInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SimpleDateFormat instances are cached per thread, so a returned instance should only be used on
 * the thread that got it.
 */
public class ThreadLocalSimpleDateFormat {
    private static ThreadLocalSimpleDateFormat instance = new ThreadLocalSimpleDateFormat();

    private ThreadLocal<Map<String, SimpleDateFormat>> cache = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new ConcurrentHashMap<>();
        }
    };

    private ThreadLocalSimpleDateFormat() {
    }

    /**
     * Get cached format with the app locale and the app time zone.
     *
     * @param format
     *            pattern
     * @return SimpleDateFormat
     */
    public static SimpleDateFormat getDefaultFormat(String format) {
        return getCachedFormat(format,
                LegacyLocaleInfo.getLocale(),
                AppClock.getTimeZone());
    }

    /**
     * Get format instance cached internally per thread.
     *
     * @param format
     *            pattern
     * @param locale
     *            locale, the app locale if null
     * @param zone
     *            time zone
     * @return SimpleDateFormat
     */
    public static SimpleDateFormat getCachedFormat(String format, Locale locale, TimeZone zone) {
        final Map<String, SimpleDateFormat> formatCache = instance.cache.get();
        // A null locale falls back to the app locale. zone has no fallback and must not be null.
        locale = (locale == null) ? LegacyLocaleInfo.getLocale() : locale;

        // The key uses only the language of the locale, so locales that share a language share one
        // formatter.
        final String key = format + zone.getID() + locale.getLanguage();
        SimpleDateFormat sdf = formatCache.get(key);
        if (sdf == null) {
            sdf = new SimpleDateFormat(format, locale);
            sdf.setTimeZone(zone);

            formatCache.put(key, sdf);
            instance.cache.set(formatCache);
        }

        return sdf;
    }

    /**
     * Get cached format with the app locale and the given time zone.
     *
     * @param format
     *            pattern
     * @param zone
     *            time zone
     * @return SimpleDateFormat
     */
    public static SimpleDateFormat getFormatWithZone(String format, TimeZone zone) {
        final Locale locale = LegacyLocaleInfo.getLocale();
        return ThreadLocalSimpleDateFormat.getCachedFormat(format, locale, zone);
    }

    /**
     * Get cached format with the locale of the given context and the given time zone.
     *
     * @param format
     *            pattern
     * @param timeZone
     *            time zone
     * @param context
     *            context for the locale
     * @return SimpleDateFormat
     */
    public static SimpleDateFormat getFormatForContext(String format, TimeZone timeZone, Context context) {
        return getCachedFormat(format, LocaleInfo.getLocale(context), timeZone);
    }

    public static ThreadLocalSimpleDateFormat getInstance() {
        return instance;
    }

    public void resetInstance() {
        // Later lookups on every thread start from empty caches. Formatters returned earlier stay
        // usable.
        instance = new ThreadLocalSimpleDateFormat();
    }

}
