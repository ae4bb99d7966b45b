/*
 * Holds a process-wide Context set through setContext, and a NetworkType enum that pairs each
 * network kind with a display name and two integer codes.
 */
package com.naver.login.core.util;

import android.content.Context;

import androidx.annotation.NonNull;

public class NetworkUtil {

    private static Context context;

    /**
     * Overwrites the single static field, so the last call wins for the whole class.
     */
    public static void setContext(@NonNull Context context) {
        NetworkUtil.context = context;
    }

    public enum NetworkType {
        BLUETOOTH("Bluetooth", 7, 2),
        /**
         * -1 marks a kind with no code in that scheme, as in DUMMY's transport index or LOWPAN's
         * legacy type.
         */
        DUMMY("Dummy", 8, -1),
        ETHERNET("Ethernet", 9, 3),
        CELLULAR("Mobile", 0, 0),
        DIAL_UP("Dial-Up Hotspot", 4, -1),
        HIPRI("High Priority Network", 5, -1),
        MMS("Multimedia Message Service", 2, -1),
        SUPL("Secure User Plane Location", 3, -1),
        VPN("Virtual Private Network", 17, 4),
        WIFI("Wi-Fi", 1, 1),
        WIMAX("WIMAX", 6, -1),
        WIFI_AWARE("Neighbor Awareness Network", -1, 5),
        LOWPAN("Low-Power Personal Area", -1, 6);

        String displayName;
        int legacyType;
        int transportIndex;

        NetworkType(String displayName, int legacyType, int transportIndex){
            this.displayName = displayName;
            this.legacyType = legacyType;
            this.transportIndex = transportIndex;

        }
    }
}
