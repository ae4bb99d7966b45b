/*
 * Static helpers that report device facts: carrier name, country code, language and root status.
 * They return NeloConstants.UNKNOWN when the telephony service is absent and otherwise pass values
 * through StringUtils.defaultIsNull with a fallback.
 */
package com.naver.nelo.sdk.android.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.naver.nelo.sdk.android.constant.NeloConstants;

import java.util.Locale;

public class AndroidUtil {
    /**
     * One RootChecker is created at class load and shared by every isRooted call.
     */
    private static RootChecker rootChecker = new RootChecker();

    public static String getCarrier(Context context) {
        // "phone" is the telephony service name; getSystemService can return null, hence the
        // check.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (telephonyManager == null) {
            return NeloConstants.UNKNOWN;
        }
        return StringUtils.defaultIsNull(telephonyManager.getNetworkOperatorName(), NeloConstants.UNKNOWN);
    }

    public static String getCountry(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (telephonyManager == null) {
            return NeloConstants.UNKNOWN;
        }
        // Tries the network ISO code, then the default Locale's country, then "Unknown"; with no
        // telephony service it returns "Unknown" without trying the Locale.
        return StringUtils.defaultIsNull(telephonyManager.getNetworkCountryIso(), StringUtils.defaultIsNull(Locale.getDefault().getCountry(), NeloConstants.UNKNOWN));
    }

    public static String getLocale() {
        return StringUtils.defaultIsNull(Locale.getDefault().getLanguage(), NeloConstants.UNKNOWN);
    }

    public static boolean isRooted() {
        return rootChecker.isRootAvailable();
    }
}
