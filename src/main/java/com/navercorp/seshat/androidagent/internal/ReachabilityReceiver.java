/*
 * Tracks which network type the device is using and logs each change. The constructor reads the
 * current state once, and onReceive reads it again on each connectivity-change broadcast. Both go
 * through updateState, which picks one state from the connectivity service. It appends a
 * "Reachability" event with the new and previous state to the LogManager singleton only when the
 * state differs from the last one seen.
 */
package com.navercorp.seshat.androidagent.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.navercorp.seshat.androidagent.internal.logging.CustomLoggingEvent;
import com.navercorp.seshat.androidagent.internal.logging.LogManager;

public class ReachabilityReceiver extends BroadcastReceiver {
    /**
     * Starts as NotConnected, so the first read in the constructor already logs an event if the
     * device is online.
     */
    private NetworkState networkState = NetworkState.NotConnected;

    public ReachabilityReceiver(Context context) {
        super();
        updateState(context);
    }

    /**
     * Synchronized so that two calls cannot interleave the read of prev with the write of
     * networkState.
     */
    private synchronized void updateState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wimaxInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);

        // prev keeps the old value for the change check below. The branches test Wifi, then Wimax,
        // then Mobile, so with Wifi and Mobile both CONNECTED the state becomes Wifi.
        NetworkState prev = networkState;

        // Devices lacking a network type report no info for it
        if (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
            networkState = NetworkState.Wifi;
        } else if (wimaxInfo != null && wimaxInfo.getState() == NetworkInfo.State.CONNECTED) {
            networkState = NetworkState.Wimax;
        } else if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
            networkState = NetworkState.Mobile;
        } else {
            networkState = NetworkState.NotConnected;
        }

        if (prev != networkState) {
            CustomLoggingEvent ev = new CustomLoggingEvent();
            ev.setTag("Reachability");
            ev.addProperty("CurrentState", networkState);
            ev.addProperty("PreviousState", prev);
            LogManager.getInstance().append(ev);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the connectivity-change action triggers a new read; any other action delivered here
        // is ignored.
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            updateState(context);
        }
    }

    public enum NetworkState {
        NotConnected, Wifi, Wimax, Mobile
    }
}
