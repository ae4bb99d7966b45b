package com.nhn.android.calendar.core.mobile.transfer.sender;

/**
 * Implemented by DefaultRefreshEventSender, which is built from a Wearable DataClient.
 */
public interface RefreshEventSender {

	/**
	 * Sends a refresh event to the Wear device.
	 */
	void sendRefreshEvent();

	void sendRefreshSignal();
}
