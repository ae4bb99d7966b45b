/*
 * Reports whether a Context currently has a usable network by querying the system
 * ConnectivityManager. isNetworkNotConnected only negates isNetworkConnected, so both follow the
 * same rules. A null context or a missing service counts as not connected. Any exception thrown
 * during the query is logged through Timber and also counts as not connected.
 */
package com.nhn.android.calendar.core.common.support.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

/**
 * NetWork 상태 관련 유틸
 */
public final class NetworkUtils {

    @NotNull
    public static final NetworkUtils INSTANCE = new NetworkUtils();

    private NetworkUtils() {
    }

    @JvmStatic
    public static final boolean isNetworkConnected(@Nullable Context context) {
        ConnectivityManager connectivityManager = context != null
                ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)
                : null;

        // ConnectivityManager가 없을 경우 네트워크 연결되지 않은 상태로 리턴
        if (connectivityManager == null) {
            return false;
        }

        boolean isNetworkConnected = false;

        try {
            // On Android Q (API 29) and later, the capabilities of the active network are checked.
            // Older releases use NetworkInfo.isConnected instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities == null) {
                    isNetworkConnected = false;
                } else {
                    // Only Wi-Fi or cellular transport counts as connected. A network that reports
                    // any other transport, such as Ethernet, gives false.
                    isNetworkConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    isNetworkConnected = false;
                } else {
                    isNetworkConnected = true;
                }
            }
        } catch (Exception exception) {
            Timber.w(exception, "네트워크 연결 상태 에러");
            isNetworkConnected = false;
        }

        return isNetworkConnected;
    }

    @JvmStatic
    public static final boolean isNetworkNotConnected(@Nullable Context context){
        return !isNetworkConnected(context);
    }
}
