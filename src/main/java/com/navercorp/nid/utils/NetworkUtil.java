/*
 * Reports whether the device's active network uses a given transport, such as cellular or Wi-Fi,
 * and names it as "cell", "wifi" or "other". init must first store a Context, because every check
 * reads it to get the ConnectivityManager. All public queries go through checkNetworkTransport,
 * which inspects only the active network's capabilities. The nested enum pairs each network kind
 * with a legacy connectivity type and a NetworkCapabilities transport constant, and only the
 * transport constant is used here.
 */
package com.navercorp.nid.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

public class NetworkUtil {
    /**
     * Set only by init. Until init runs this is null, and any check would throw a
     * NullPointerException when it calls getSystemService.
     */
    private static Context context;

    public static boolean isNetworkConnected(NetworkType type) {
        return checkNetworkTransport(type);
    }

    /**
     * Checks only the cellular and Wi-Fi transports, so an active Ethernet or VPN-only network
     * gives false here.
     */
    public static boolean isNetworkConnected() {
        return checkNetworkTransport(NetworkType.CELLULAR)
                || checkNetworkTransport(NetworkType.WIFI);
    }

    private static boolean checkNetworkTransport(NetworkType type) {
        // WIMAX has no transport constant (-1), so it returns false without querying the system.
        if (type == NetworkType.WIMAX) {
            return false;
        }

        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);

        // A null result means no usable capabilities for the active network, for example when no
        // network is active, and counts as not connected.
        if (networkCapabilities == null) {
            return false;
        }

        // Compares against the transport constant stored on the enum constant, not its legacy
        // connectivity type.
        if (networkCapabilities.hasTransport(type.getNetworkCapability())) {
            return true;
        }
        return false;
    }

    /**
     * Cellular is tested first. If the active network reports cellular transport the result is
     * "cell". If it reports only Wi-Fi the result is "wifi". An active Ethernet network, or no
     * network at all, leaves the default "other".
     */
    public static String getActiveNetworkType() {
        String result = "other";
        if (isNetworkConnected(NetworkType.CELLULAR)) {
            result = "cell";
        } else if (isNetworkConnected(NetworkType.WIFI) || isNetworkConnected(NetworkType.WIMAX)) {
            result = "wifi";
        }
        return result;
    }

    /**
     * Must be called before any other method here, because every check dereferences the stored
     * context.
     */
    public static void init(@NonNull Context appContext) {
        context = appContext;
    }

    public static boolean isCellularNetworkConnected() {
        return isNetworkConnected(NetworkType.CELLULAR);
    }

    public static boolean isWifiNetworkConnected() {
        return isNetworkConnected(NetworkType.WIFI) || isNetworkConnected(NetworkType.WIMAX);
    }

    /**
     * The -1 for WIFI_AWARE and LOWPAN marks a missing legacy type. For DUMMY, DIAL_UP, HIPRI,
     * MMS, SUPL and WIMAX it marks a missing transport constant.
     */
    public enum NetworkType {
        // -1 means there is no matching legacy connectivity type or transport.
        BLUETOOTH("Bluetooth", 7, NetworkCapabilities.TRANSPORT_BLUETOOTH),
        DUMMY("Dummy", 8, -1),
        ETHERNET("Ethernet", ConnectivityManager.TYPE_ETHERNET, NetworkCapabilities.TRANSPORT_ETHERNET),
        CELLULAR("Mobile", ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR),
        DIAL_UP("Dial-Up Hotspot", ConnectivityManager.TYPE_MOBILE_DUN, -1),
        HIPRI("High Priority Network", ConnectivityManager.TYPE_MOBILE_HIPRI, -1),
        MMS("Multimedia Message Service", ConnectivityManager.TYPE_MOBILE_MMS, -1),
        SUPL("Secure User Plane Location", ConnectivityManager.TYPE_MOBILE_SUPL, -1),
        VPN("Virtual Private Network", 17, NetworkCapabilities.TRANSPORT_VPN),
        WIFI("Wi-Fi", ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI),
        WIMAX("WIMAX", ConnectivityManager.TYPE_WIMAX, -1),
        WIFI_AWARE("Neighbor Awareness Network", -1, NetworkCapabilities.TRANSPORT_WIFI_AWARE),
        LOWPAN("Low-Power Personal Area", -1, NetworkCapabilities.TRANSPORT_LOWPAN);

        final String description;
        final int connectivityType;
        /**
         * This value is what checkNetworkTransport passes to hasTransport.
         */
        final int networkCapability;

        NetworkType(String description, int connectivityType, int networkCapability) {
            this.description = description;
            this.connectivityType = connectivityType;
            this.networkCapability = networkCapability;
        }

        public int getConnectivityType() {
            return this.connectivityType;
        }

        public String getDescription() {
            return this.description;
        }

        public int getNetworkCapability() {
            return this.networkCapability;
        }
    }
}
