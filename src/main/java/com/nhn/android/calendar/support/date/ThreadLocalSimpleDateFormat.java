/*
 * Caches SimpleDateFormat instances per thread, so each thread reuses its own formatters instead
 * of sharing one, since SimpleDateFormat keeps mutable state while formatting and parsing.
 * getFormat is the single path for every lookup. The other two static getters only fill in the app
 * locale and either CalendarTime's zone or a given one. Calling reset swaps the singleton for a
 * fresh one, so every thread's next lookup starts with an empty cache.
 */
package com.nhn.android.calendar.support.date;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.LocaleInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class ThreadLocalSimpleDateFormat {

	// per-thread cache keyed by pattern + time zone id + language
	private ThreadLocal<Map<String, SimpleDateFormat>> formatCache = new ThreadLocal<Map<String, SimpleDateFormat>>() {
		@Override
		protected Map<String, SimpleDateFormat> initialValue() {
			return new ConcurrentHashMap<>();
		}
	};

	private static ThreadLocalSimpleDateFormat instance = new ThreadLocalSimpleDateFormat();

	private ThreadLocalSimpleDateFormat() {
		// prevent initialize
	}

	public static SimpleDateFormat getDefaultFormat(final String pattern) {
		return getFormat(pattern, LocaleInfo.getAppLocale(), CalendarTime.getInstance().getTimeZone());
	}

	/**
	 * timeZone must be non-null, because its ID is read for the key. A null locale falls back to
	 * the app locale.
	 */
	public static SimpleDateFormat getFormat(final String pattern, final Locale locale, final TimeZone timeZone) {
		final Map<String, SimpleDateFormat> formatCache = instance.formatCache.get();
		Locale currLocale = locale;
		if (currLocale == null) {
			currLocale = LocaleInfo.getAppLocale();
		}
		String currLanguage = currLocale.getLanguage();
		// Only the language enters the key, so two locales with the same language but different
		// countries share one formatter, built with whichever locale came first. The parts are
		// joined with no separator, e.g. "HH:mm" + "UTC" + "en" gives "HH:mmUTCen".
		final String cacheKey = pattern + timeZone.getID() + currLanguage;
		SimpleDateFormat format = formatCache.get(cacheKey);
		if (format == null) {
			format = new SimpleDateFormat(pattern, currLocale);
			format.setTimeZone(timeZone);
			formatCache.put(cacheKey, format);
			instance.formatCache.set(formatCache);
		}
		return format;
	}

	public static SimpleDateFormat getFormatForZone(final String pattern, final TimeZone timeZone) {
		return getFormat(pattern, LocaleInfo.getAppLocale(), timeZone);
	}

	public static ThreadLocalSimpleDateFormat getInstance() {
		return instance;
	}

	public void reset() {
		instance = new ThreadLocalSimpleDateFormat();
	}
}
