/*
 * Holds a fixed list of five locales and maps between list positions, locales and their display
 * names, using the app's current locale to find the preselected position.
 */
package com.nhn.android.calendar.ui.setting.developeroptions;

import com.nhn.android.calendar.common.LocaleInfo;

import java.util.Locale;

class SettingDeveloperOptionsPresenter {

    private Locale[] locales = {Locale.JAPAN, Locale.CHINA, Locale.TAIWAN, Locale.KOREA, Locale.US};

    Locale getLocale(int position) {
        // Positions outside 0 to 4 throw ArrayIndexOutOfBoundsException.
        return locales[position];
    }

    // Returns locales.length when the current locale is not in the list
    int indexOfCurrentLocale() {
        Locale myLocale = LocaleInfo.getLocale();
        for (int i = 0; i < locales.length; i++) {
            if (myLocale.equals(locales[i])) {
                return i;
            }
        }
        return locales.length;
    }

    CharSequence[] getLocaleDisplayNames() {
        CharSequence[] displayNames = new CharSequence[locales.length];
        int i = 0;
        for (Locale locale : locales) {
            // Names follow the array order, so entry i describes getLocale(i); each name is
            // rendered in the default display locale.
            displayNames[i++] = locale.getDisplayName();
        }

        return displayNames;
    }

}
