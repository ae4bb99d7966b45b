/*
 * Collects device facts that go into events: whether an su file exists in a fixed list of
 * directories, the default locale as text, and the network country code.
 */
package com.navercorp.nelo2.android.util;

import android.telephony.TelephonyManager;

import java.io.File;
import java.util.Locale;

public final class AndroidUtil {
    private static final String[] SU_PATHS = {
            "/sbin", "/system/bin", "/system/xbin", "/system/sd/xbin", "/data/local/xbin", "/data/local/bin", "/su/bin",
    };

    private AndroidUtil() {
    }

    /**
     * Whether an su binary lies in one of the usual places.
     */
    public static boolean isRooted() {
        // Stops at the first directory that holds su. A SecurityException during the checks ends
        // the search and reports false, even if some paths were not yet checked.
        try {
            for (String path : SU_PATHS) {
                if (new File(path, "su").exists()) {
                    return true;
                }
            }
        } catch (SecurityException ignored) {
        }
        return false;
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getCountry(TelephonyManager telephonyManager) {
        String country = telephonyManager == null ? null : telephonyManager.getNetworkCountryIso();
        // A null manager, or a code that StringUtils.isEmpty accepts, gives "Unknown". Otherwise
        // "kr" becomes "KR", upper-cased with Locale.US so the device locale cannot change the
        // letters.
        return StringUtils.isEmpty(country) ? "Unknown" : country.toUpperCase(Locale.US);
    }
}
