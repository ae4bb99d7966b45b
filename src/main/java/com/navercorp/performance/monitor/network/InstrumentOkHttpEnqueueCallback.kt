package com.navercorp.performance.monitor.network

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Wraps the caller's callback of an enqueued call: reports the network metric with the state
 * captured when the call was sent, then hands the result on.
 */
internal class InstrumentOkHttpEnqueueCallback(
    private val callback: Callback,
    private val startTime: Long,
    private val networkType: String,
    private val isAppInBackground: Boolean,
    private val meteredNetwork: String?,
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        NetworkMetricUtils.sendNetworkMetric(call, response, startTime, networkType, isAppInBackground, meteredNetwork)
        callback.onResponse(call, response)
    }

    override fun onFailure(call: Call, e: IOException) {
        NetworkMetricUtils.sendError(call, e, startTime, networkType, isAppInBackground, meteredNetwork)
        callback.onFailure(call, e)
    }
}
