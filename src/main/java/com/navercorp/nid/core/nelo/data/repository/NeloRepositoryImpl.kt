/*
 * Turns a log call into a JSON record and sends it. Each level method writes a text body and adds
 * the level, project token and version to a fresh set of default fields. The JSON is then passed
 * as a request body to the remote source. Because the default fields are rebuilt on every call,
 * device state is read at send time. Each method suspends until the remote send returns, and
 * exceptions from it reach the caller.
 */
package com.navercorp.nid.core.nelo.data.repository

import android.os.Build
import com.navercorp.nid.core.ext.refine
import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.core.nelo.data.local.NeloLocalDataSourceImpl
import com.navercorp.nid.core.nelo.data.remote.NeloRemoteDataSourceImpl
import com.navercorp.nid.core.nelo.domain.repository.NeloRepository
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.utils.NidAceClient
import com.navercorp.nid.utils.NidNetworkUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.NidTimestamp
import org.json.JSONObject

class NeloRepositoryImpl(
    private val local: NeloLocalDataSourceImpl,
    private val remote: NeloRemoteDataSourceImpl,
) : NeloRepository {
    /**
     * The body joins the timestamp, message, exception text and full stack trace. With a null
     * exception, both exception parts are written as the text "null" by the string templates.
     */
    override suspend fun error(msg: String, e: Exception?) {
        val body = buildString {
            append("timestamp: ${NidTimestamp.current()}, ")
            append("msg: $msg, ")
            append("exception: ${e?.toString()}, ")
            append("stackTrace: ${e?.stackTraceToString()}")
        }
        // These keys are put after the defaults, and none of them share a name with the default
        // keys.
        val json = defaultField().apply {
            put("logLevel", "ERROR")
            put("txtToken", local.getProjectToken())
            put("projectVersion", local.getProjectVersion())
            put("body", body)
        }
        remote.send(json.toRequestBody())
    }

    override suspend fun warn(msg: String) {
        // Warn, info and debug bodies carry only the timestamp and message, as "timestamp: <t>,
        // msg: <msg>".
        val body = "timestamp: ${NidTimestamp.current()}, msg: $msg"
        val json = defaultField().apply {
            put("logLevel", "WARN")
            put("txtToken", local.getProjectToken())
            put("projectVersion", local.getProjectVersion())
            put("body", body)
        }
        remote.send(json.toRequestBody())
    }

    override suspend fun info(msg: String) {
        val body = "timestamp: ${NidTimestamp.current()}, msg: $msg"
        val json = defaultField().apply {
            put("logLevel", "INFO")
            put("txtToken", local.getProjectToken())
            put("projectVersion", local.getProjectVersion())
            put("body", body)
        }
        remote.send(json.toRequestBody())
    }

    override suspend fun debug(msg: String) {
        // Returns before any JSON is built, so in release mode a debug call makes no network
        // request.
        if (local.isReleaseMode()) return
        val body = "timestamp: ${NidTimestamp.current()}, msg: $msg"
        val json = defaultField().apply {
            put("logLevel", "DEBUG")
            put("txtToken", local.getProjectToken())
            put("projectVersion", local.getProjectVersion())
            put("body", body)
        }
        remote.send(json.toRequestBody())
    }

    /**
     * Some values come through the local source. Others read the same utilities directly, such as
     * the device model, network state and device id, so they match what the local getters would
     * return.
     */
    override fun defaultField(): JSONObject {
        return JSONObject().apply {
            put("Platform", local.getPlatformInfo())
            put("DeviceModel", Build.MODEL.refine())
            put("NetworkType", NidNetworkUtil.state())
            put("DeviceLocked", NidSystemInfo.isDeviceLocked())
            put("BiometricEnrolled", NidSystemInfo.isBiometricEnrolled())
            put("PowerSaveMode", NidSystemInfo.isPowerSaveMode())
            put("DozeMode", NidSystemInfo.isDozeMode())
            put("FontScale", NidSystemInfo.getFontScale())
            put("SystemNightMode", NidSystemInfo.isSystemDarkMode())
            put("AppNightMode", local.isAppNightMode())
            put("idNo", local.getIdNo())
            put("DeviceId", NidAceClient.create())
            put("ServiceCode", NaverLoginSdk.getServiceCode())
            put("ApplicationId", local.getApplicationId())
            put("ApplicationVersion", local.getApplicationVersion())
        }
    }
}
