/*
 * Prompts the wearable to refresh by writing urgent data items through the Wearable DataClient,
 * one on the REFRESH_SYNC path and one on REFRESH_LOGIN. Each item carries only the current time.
 * Because that time changes on every put, the Data Layer sees new data even though nothing else
 * varies.
 */
package com.nhn.android.calendar.core.mobile.transfer.sender

import android.annotation.SuppressLint

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.PutDataMapRequest
import com.nhn.android.calendar.core.transfer.model.MobileToWearPath

import javax.inject.Inject

@SuppressLint("VisibleForTests")
class DefaultRefreshEventSender @Inject constructor(
    private val dataClient: DataClient,
) : RefreshEventSender {

    override fun sendRefreshEvent() {
        // setUrgent asks for prompt delivery instead of the default batched sync.
        val request = PutDataMapRequest.create(MobileToWearPath.REFRESH_SYNC.path)
            .apply {
                dataMap.putLong("timestamp", System.currentTimeMillis())
            }.asPutDataRequest()
            .setUrgent()

        dataClient.putDataItem(request)
    }

    override fun sendRefreshSignal() {
        val request = PutDataMapRequest.create(MobileToWearPath.REFRESH_LOGIN.path)
            .apply {
                dataMap.putLong("timestamp", System.currentTimeMillis())
            }.asPutDataRequest()
            .setUrgent()

        dataClient.putDataItem(request)
    }
}
