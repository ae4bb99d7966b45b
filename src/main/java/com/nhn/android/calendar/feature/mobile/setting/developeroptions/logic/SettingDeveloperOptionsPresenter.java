/*
 * Backs a developer options screen with two lists. One is a fixed list of selectable locales: the
 * position of each locale is its index, and display names are produced in the same order. The
 * other is the dummy weather briefing setting, which is read from and written to
 * DeveloperOptionPreferences as an enum name and exchanged with callers as an index.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic;

import android.content.Context;

import com.nhn.android.calendar.core.common.locale.LocaleInfo;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences;
import com.nhn.android.calendar.core.mobile.model.developeroptions.DummyWeatherBriefing;

import java.util.Locale;

public class SettingDeveloperOptionsPresenter {

    private DeveloperOptionPreferences preferences;
    /**
     * The array order is the index contract shared by getLocale, findLocaleIndex and
     * getLocaleDisplayNames, so reordering it changes which locale each index means.
     */
    private Locale[] supportedLocales = {Locale.JAPAN, Locale.CHINA, Locale.TAIWAN, Locale.KOREA, Locale.US};

    public Locale getLocale(int index) {
        // Passing the length that findLocaleIndex returns for an unsupported locale throws
        // ArrayIndexOutOfBoundsException.
        return supportedLocales[index];
    }

    // Returns the length of the list when the current locale is not supported
    public int findLocaleIndex(Context context) {
        Locale currentLocale = LocaleInfo.getLocale(context);

        for (int i = 0; i < supportedLocales.length; i++) {
            // Locale.equals compares language, country and variant, so a plain Korean locale
            // without a country does not match Locale.KOREA.
            if (currentLocale.equals(supportedLocales[i])) {
                return i;
            }
        }

        return supportedLocales.length;
    }

    public CharSequence[] getLocaleDisplayNames() {
        CharSequence[] localeDisplayNames = new CharSequence[supportedLocales.length];

        int i = 0;
        for (Locale locale : supportedLocales) {
            // getDisplayName() names each locale in the JVM default locale, so the labels follow
            // the device language.
            localeDisplayNames[i++] = locale.getDisplayName();
        }

        return localeDisplayNames;
    }

    DeveloperOptionPreferences getPreferences() {
        // The preferences are created lazily on first use from the application context, without
        // synchronization.
        if (preferences == null) {
            preferences = new DeveloperOptionPreferences(ContextLocator.getApplicationContext());
        }
        return preferences;
    }

    public int getWeatherBriefingIndex() {
        // When nothing is stored, OFF's name is the default. valueOf throws
        // IllegalArgumentException if the stored string is not a constant name.
        return DummyWeatherBriefing.valueOf(getPreferences().getWeatherBriefing(DummyWeatherBriefing.OFF.name())).ordinal();
    }

    public String[] getWeatherBriefingNames() {
        return DummyWeatherBriefing.toArrays();
    }

    public void setWeatherBriefing(int which) {
        // The enum name is stored rather than the index, and getWeatherBriefingIndex converts it
        // back with valueOf.
        getPreferences().setWeatherBriefing(DummyWeatherBriefing.get(which).name());
    }
}
