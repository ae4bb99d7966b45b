/*
 * Wraps the running of an OkHttp Call so that each call reports a network metric through
 * NetworkMetricUtils. Both entry points capture the start time, network type, background flag and
 * metered state before the call runs. execute sends a success or error metric on the calling
 * thread. enqueue passes the captured values to an InstrumentOkHttpEnqueueCallback that wraps the
 * caller's callback.
 */
package com.navercorp.performance.monitor.network

import com.navercorp.performance.monitor.AppStateMonitor

import java.io.IOException

import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// Call 실행 시 요청 시점의 상태를 기록하고 네트워크 지표를 전송합니다.
class PerformanceOkHttpClient {
    companion object {

        @JvmStatic
        fun enqueue(call: Call, callback: Callback) {
            // The state is captured at enqueue time, before OkHttp runs the call asynchronously,
            // so it reflects the moment of scheduling rather than of completion.
            val startTime = NetworkMetricUtils.currentTimeMillis()
            val networkType = AppStateMonitor.networkType
            val isAppInBackground = AppStateMonitor.isAppInBackground
            val meteredNetwork = AppStateMonitor.meteredNetwork()

            call.enqueue(
                InstrumentOkHttpEnqueueCallback(
                    callback,
                    startTime,
                    networkType,
                    isAppInBackground,
                    meteredNetwork
                )
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun execute(call: Call): Response {
            val startTime = NetworkMetricUtils.currentTimeMillis()
            val networkType = AppStateMonitor.networkType
            val isAppInBackground = AppStateMonitor.isAppInBackground
            val meteredNetwork = AppStateMonitor.meteredNetwork()

            return try {
                val response = call.execute()
                NetworkMetricUtils.sendNetworkMetric(
                    call,
                    response,
                    startTime,
                    networkType,
                    isAppInBackground,
                    meteredNetwork
                )

                // The response is returned unchanged after its metric is sent; measuring its size
                // only peeks at the body.
                response
            } catch (e: IOException) {
                // Only an IOException is reported here, and it is rethrown so the caller sees the
                // same failure. Other exceptions propagate without a metric.
                NetworkMetricUtils.sendError(
                    call,
                    e,
                    startTime,
                    networkType,
                    isAppInBackground,
                    meteredNetwork
                )
                throw e
            }
        }
    }
}
