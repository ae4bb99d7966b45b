/*
 * Decides, from the active network's capabilities, whether NELO2 may send a log now.
 */
package com.navercorp.nelo2.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.navercorp.nelo2.android.NeloSendMode;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    /**
     * Whether a log may go out now: there is a network, and in ONLY_WIFI_WITH_FILE_SAVE mode it is
     * Wi-Fi.
     */
    public static boolean checkNeloCanSendLog(Context context, NeloSendMode mode) {
        // A null context, a missing connectivity service, or no capabilities for the active
        // network all answer false, so Transport keeps the event instead of sending it.
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return false;
        }
        // Only ONLY_WIFI_WITH_FILE_SAVE narrows the answer; ALL and SESSION_BASE accept any
        // network, mobile included.
        if (mode == NeloSendMode.ONLY_WIFI_WITH_FILE_SAVE) {
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        }
        return true;
    }
}
