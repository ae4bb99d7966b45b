/*
 * Reports the active network type on API 23 and above by reading the NetworkCapabilities of the
 * active network. Wi-Fi transport gives "wifi" and every other case defers to the inherited
 * getCellularType. A null context, a missing service or any thrown exception leaves "none".
 */
package com.navercorp.performance.monitor.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class MarshmallowNetworkImpl extends BaseNetworkImpl {

    public MarshmallowNetworkImpl() {}

    @Override
    @RequiresApi(Build.VERSION_CODES.M)
    @NotNull
    public String getNetworkType(@Nullable Context context) {
        String result = "none";
        if (context == null) {
            return result;
        }
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            try {
                NetworkCapabilities capabilities
                        = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // Null capabilities, as when there is no active network, also fall through to
                // getCellularType rather than returning "none".
                result = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        ? "wifi"
                        : getCellularType(context);
            } catch (Exception e) {
                /* ignored: keep "none" */
            }
        }
        return result;
    }
}
