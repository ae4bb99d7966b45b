/*
 * Tracks which network type the device is connected to and appends a "Reachability" event to
 * LogManager whenever that type changes. The state is computed once at construction and again on
 * each connectivity broadcast.
 */
package com.navercorp.seshat.androidagent.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.navercorp.seshat.androidagent.internal.logging.CustomLoggingEvent;
import com.navercorp.seshat.androidagent.internal.logging.LogManager;

public class ReachabilityReceiver extends BroadcastReceiver {
	public enum NetworkState {
		NotConnected, Wifi, Wimax, Mobile
	}

	private NetworkState networkState;

	public ReachabilityReceiver(Context context) {
		// Starting from NotConnected means a device that is already online at construction logs a
		// change from NotConnected right away.
		this.networkState = NetworkState.NotConnected;
		updateState(context);
	}

	/**
	 * update networkState and log
	 */
	private synchronized void updateState(Context context) {
		// Synchronization keeps reading the previous state, assigning the new one and checking for
		// a change together as one step.
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo wimaxInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);

		NetworkState previousState = this.networkState;

		// Wi-Fi wins over WiMAX, which wins over mobile, when several report CONNECTED; a null
		// NetworkInfo, as for a type the device lacks, counts as not connected.
		if (wifiInfo != null
				&& wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
			this.networkState = NetworkState.Wifi;
		} else if (wimaxInfo != null
				&& wimaxInfo.getState() == NetworkInfo.State.CONNECTED) {
			this.networkState = NetworkState.Wimax;
		} else if (mobileInfo != null
				&& mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
			this.networkState = NetworkState.Mobile;
		} else {
			this.networkState = NetworkState.NotConnected;
		}

		// Only a real change is logged, carrying both the new and the previous state.
		if (previousState != this.networkState) {
			CustomLoggingEvent event = new CustomLoggingEvent();
			event.setTag("Reachability");
			event.addProperty("CurrentState", this.networkState);
			event.addProperty("PreviousState", previousState);
			LogManager.getInstance().append(event);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			updateState(context);
		}
	}
}
