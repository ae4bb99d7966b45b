/*
 * Reports the device's network type, whether it is connected, and a local IPv4 address, using
 * ConnectivityManager. Type and connectivity each have two forms: one reads NetworkCapabilities of
 * the active network, which getCurrentNetwork and isNetworkConnected use, and one reads legacy
 * NetworkInfo type constants. A null context or manager gives a fixed fallback: "No Connection",
 * "localhost" or false. Failures are logged through innerLogger.
 */
package com.naver.nelo.sdk.android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections

internal object NetworkUtil {
    const val VALUE_WIFI = "Wi-Fi"
    const val VALUE_CELLULAR = "Cellular"
    const val VALUE_BLUETOOTH = "Bluetooth"
    const val VALUE_WIMAX = "WIMAX"
    const val VALUE_ETHERNET = "Ethernet"

    /**
     * Interface display names are matched by substring, so "rmnet" already covers "rmnet_sdio",
     * and "eth" appears in both lists.
     */
    private val CELL_INTERFACES = arrayOf("rmnet", "ppp", "pdp", "pnp", "rmnet_sdio", "uwbr", "wimax", "vsnet", "usb", "ccmni", "eth")
    private val WIFI_INTERFACES = arrayOf("wlan", "eth", "tiwlan", "athwlan", "ra")
    
    /**
     * Any throwable, such as a failed cast to ConnectivityManager inside
     * getNetworkTypeByCapabilities, gives "No connection" (lower-case c), unlike the "No
     * Connection" returned from that method.
     */
    fun getCurrentNetwork(context: Context?): String =
        try {
            getNetworkTypeByCapabilities(context)
        } catch (t: Throwable) {
            innerLogger.w("NetworkUtil, getCurrentNetwork error", t)
            "No connection"
        }

    fun getCurrentNetworkIPAddress(context: Context?): String {
        // This is the fallback on every path that finds no usable address or host name.
        val result = "localhost"

        if (context == null) {
            innerLogger.w("NetworkUtil, getCurrentNetworkIPAddress  context is null: $result")
            return result
        }

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        if (connectivityManager == null) {
            innerLogger.w(
                "NetworkUtil, getCurrentNetworkIPAddress  connectivityManager is null: $result"
            )
            return result
        }

        try {
            // If there is no active network, neither branch below matches and the loop returns
            // nothing.
            val activeNetwork = connectivityManager.activeNetworkInfo

            // Returns the first non-loopback IPv4 address on an interface whose name contains a
            // prefix from the list for the active type (WIFI or MOBILE). Other types skip ahead to
            // the host-name fallback.
            for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (address in Collections.list(networkInterface.inetAddresses)) {
                    // IPv6 addresses are skipped, so only IPv4 can be returned.
                    if (address is Inet6Address) continue

                    if (!address.isLoopbackAddress) {
                        if (activeNetwork?.typeName?.equals("WIFI", true) == true) {
                            for (i in WIFI_INTERFACES) {
                                if (networkInterface.displayName.contains(i))
                                    return address.hostAddress ?: result
                            }
                        } else if (activeNetwork?.typeName?.equals("MOBILE", true) == true) {
                            for (i in CELL_INTERFACES) {
                                if (networkInterface.displayName.contains(i))
                                    return address.hostAddress ?: result
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            innerLogger.w(
                "NetworkUtil, [getCurrentNetworkIPAddress] Exception",
                t
            )
        }

        // When no interface matches, the local host name is used instead. An empty name becomes
        // "localhost" through ifEmpty.
        return try {
            InetAddress.getLocalHost().hostName ?: result
        } catch (t: Throwable) {
            innerLogger.w(
                "NetworkUtil, [getCurrentNetworkIPAddress] error occur when get HostName",
                t
            )
            result
        }.let {
            it.ifEmpty { result }
        }


    }

    /**
     * Unlike the other lookups, this one uses a hard cast, so a service of another type throws;
     * getCurrentNetwork catches that.
     */
    internal fun getNetworkTypeByCapabilities(context: Context?): String {
        val defaultCurrentNetwork = "No Connection"

        if (context == null) {
            innerLogger.w(
                "NetworkUtil, getNetworkTypeByCapabilities context is null : $defaultCurrentNetwork"
            )
            return defaultCurrentNetwork
        }

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A null active network or null capabilities falls through to the default below.
        connectivityManager.activeNetwork
            ?.let { activeNetwork ->
                connectivityManager.getNetworkCapabilities(activeNetwork)
                    ?.let { capabilities ->
                        return when {
                            // Bluetooth is tested first, so a network reporting both Bluetooth and
                            // Wi-Fi transports is labelled Bluetooth.
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> VALUE_BLUETOOTH
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> VALUE_WIFI
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> VALUE_CELLULAR
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> VALUE_ETHERNET
                            else -> defaultCurrentNetwork
                        }
                    }
            }

        return defaultCurrentNetwork
    }

    /**
     * Each nested let returns as soon as NetworkInfo is found. Each ?: run branch logs which
     * lookup was null before the function returns the default.
     */
    internal fun getNetworkTypeByNetworkInfo(context: Context?): String {
        val defaultCurrentNetwork = "No Connection"

        context?.let {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            connectivityManager?.let {
                val networkList = it.activeNetworkInfo

                networkList?.let {
                    // Legacy type IDs are mapped to labels. Any type not listed, such as the dummy
                    // type, gives "No Connection".
                    return when (networkList.type) {
                        ConnectivityManager.TYPE_ETHERNET -> VALUE_ETHERNET
                        ConnectivityManager.TYPE_WIMAX -> VALUE_WIMAX
                        ConnectivityManager.TYPE_BLUETOOTH -> VALUE_BLUETOOTH
                        ConnectivityManager.TYPE_WIFI -> VALUE_WIFI

                        // All five mobile subtypes collapse to "Cellular".
                        ConnectivityManager.TYPE_MOBILE,
                        ConnectivityManager.TYPE_MOBILE_DUN,
                        ConnectivityManager.TYPE_MOBILE_HIPRI,
                        ConnectivityManager.TYPE_MOBILE_MMS,
                        ConnectivityManager.TYPE_MOBILE_SUPL -> VALUE_CELLULAR
                        else -> defaultCurrentNetwork
                    }
                } ?: run {
                    innerLogger.w(
                        "NetworkUtil, getNetworkTypeByNetworkInfo  networlList is null : $defaultCurrentNetwork"
                    )
                }
            } ?: run {
                innerLogger.w(
                    "NetworkUtil, getNetworkTypeByNetworkInfo  connectivityManager is null : $defaultCurrentNetwork"
                )
            }
        } ?: run {
            innerLogger.w(
                "NetworkUtil, getNetworkTypeByNetworkInfo  context is null : $defaultCurrentNetwork"
            )
        }

        return defaultCurrentNetwork
    }


    /**
     * True only when the active network has the INTERNET capability; no other capability is
     * checked.
     */
    internal fun isConnectedByNetworkCapabilities(context: Context?): Boolean {

        if (context == null) {
            innerLogger.w(
                "NetworkUtil,isConnectedByNetworkCapabilities :  context is null "
            )
            return false
        }

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A missing active network or missing capabilities ends at the false below.
        connectivityManager.activeNetwork?.let { activeNetwork ->
            connectivityManager.getNetworkCapabilities(activeNetwork)
                ?.let { capabilities ->
                    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
        }

        return false
    }

    /**
     * True if any of ten legacy network types reports isConnected, whether or not it is the active
     * network.
     */
    internal fun isConnectedByNetworkInfo(context: Context?): Boolean {

        context?.let {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            // getNetworkInfo can give null for a type the device lacks, and any() treats null as
            // not connected.
            connectivityManager?.let { cm ->
                val result = listOf(
                    cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE),
                    cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI),
                    cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_MMS),
                    cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_SUPL),
                    cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_DUN),
                    cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI),
                    cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX),
                    cm.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH),
                    cm.getNetworkInfo(ConnectivityManager.TYPE_DUMMY),
                    cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)
                ).any { it?.isConnected == true }

                return result

            } ?: run {
                innerLogger.w(
                    "NetworkUtil,isConnectedByNetworkInfo :  connectivityManager is null "
                )
            }
        } ?: run {
            innerLogger.w(
                "NetworkUtil,isConnectedByNetworkInfo :  context is null "
            )
        }

        return false
    }


    /**
     * Uses only the capabilities-based check; the NetworkInfo variant is not consulted.
     */
    fun isNetworkConnected(context: Context?): Boolean {
        return isConnectedByNetworkCapabilities(context)
    }

    /**
     * These carry the same numbers as the legacy ConnectivityManager TYPE_ constants, from 0 for
     * mobile to 9 for Ethernet.
     */
    const val TYPE_MOBILE = 0
    const val TYPE_WIFI = 1
    const val TYPE_MOBILE_MMS = 2
    const val TYPE_MOBILE_SUPL = 3
    const val TYPE_MOBILE_DUN = 4
    const val TYPE_MOBILE_HIPRI = 5
    const val TYPE_WIMAX = 6
    const val TYPE_BLUETOOTH = 7
    const val TYPE_DUMMY = 8
    const val TYPE_ETHERNET = 9

}
