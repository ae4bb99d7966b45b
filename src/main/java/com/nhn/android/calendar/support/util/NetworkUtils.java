/*
 * Reads connectivity from ConnectivityManager's active network. Each public query builds a fresh
 * snapshot of wifi, mobile and connected flags. A missing service, no active network, or an active
 * network that is not connected gives all-false.
 */
package com.nhn.android.calendar.support.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.common.AppToast;

public class NetworkUtils {

    /**
     * Immutable snapshot. wifi and mobile can be true only when connected is true.
     */
    private static class NetworkConnectInfo {

        private final boolean wifi;

        private final boolean mobile;

        private final boolean connected;

        public boolean isMobile() {
            return mobile;
        }

        public boolean isConnected() {
            return connected;
        }

        public boolean isWifi() {
            return wifi;
        }

        private NetworkConnectInfo(final boolean wifi, final boolean mobile, final boolean isConnected) {
            this.wifi = wifi;
            this.mobile = mobile;
            this.connected = isConnected;
        }
    }

    private static NetworkConnectInfo getConnectInfo(final Context context) {
        final ConnectivityManager connManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getSystemService may return null, and that case is treated as offline.
        if (connManager == null) {
            return new NetworkConnectInfo(false, false, false);
        }
        final NetworkInfo activeInfo = connManager.getActiveNetworkInfo();
        if (activeInfo == null || !activeInfo.isConnected()) {
            return new NetworkConnectInfo(false, false, false);
        }

        // A connected network of some other type, such as ethernet, gives connected true with both
        // wifi and mobile false.
        return new NetworkConnectInfo(
                activeInfo.getType() == ConnectivityManager.TYPE_WIFI,
                activeInfo.getType() == ConnectivityManager.TYPE_MOBILE,
                true);
    }

    public static boolean isNetworkAvailable(final Context context) {
        // A null context counts as offline, so isNetworkUnavailable(null) returns true.
        if (context == null) {
            return false;
        }
        return getConnectInfo(context).isConnected();
    }

    public static boolean isNetworkUnavailable(final Context context) {
        return !isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(final Context context) {
        // Needs a non-null context, because this path has no null guard.
        return getConnectInfo(context).isWifi();
    }

    public static void showNetworkUnavailableToast(Context context) {
        // Also needs a non-null context to resolve the string.
        AppToast.showText(context.getString(R.string.sync_network_unavailable), 0);
    }

}
