/*
 * Builds the key-value payloads sent for lifecycle log events: app open, session start and end,
 * heartbeat, and screen start and stop. Each subclass overrides getData from NLogEventBase and
 * returns a map with a "type" taken from NTrackerLogType, "nlog_send_type" fixed at 1, and fields
 * from its own constructor values. Optional values become nullable pairs inside listOfNotNull, so
 * absent values are left out of the map instead of being stored as null. AppOpen also reads device
 * details from the shared NTrackerContext instance each time getData runs.
 */
package com.navercorp.ntracker.ntrackersdk.log

import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.ScreenInfo
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo

/**
 * Being sealed, its direct subclasses can only be declared in the same package and module.
 */
sealed class NLogLifecycle : NLogEventBase() {

    /**
     * 앱 오픈 이벤트
     */
    data class AppOpen(
        val installReferrerUrl: String?,
        val clickTs: Long,
        val installTs: Long
    ) : NLogLifecycle() {
        override fun getData(): Map<String, Any> {
            // Device values are read when getData is called, not when AppOpen is created, so they
            // reflect the context's state at serialization time.
            val deviceInfo = NTrackerContext.instance.deviceInfo
            // The install_ref entry is a nested map that is added only when installReferrerUrl is
            // non-null. For example, a null URL with clickTs 500 adds no install_ref key, and
            // clickTs is dropped.
            return listOfNotNull(
                "type" to NTrackerLogType.APP_OPEN.type,
                "nlog_send_type" to 1,

                "storage_size" to deviceInfo.storageSize,
                "last_boot_ts" to deviceInfo.bootTime,
                "build" to deviceInfo.appVersionCode,
                "os_build" to deviceInfo.platformBuildID,
                "bundle_id" to deviceInfo.packageName,

                deviceInfo.previousEnvInfo.appVersion?.let {
                    "prev_app_ver" to it
                },
                deviceInfo.previousEnvInfo.osVersion?.let {
                    "prev_os_ver" to it
                },
                installReferrerUrl?.let {
                    "install_ref" to mapOf(
                        "url" to it,
                        "click_ts" to clickTs,
                        "install_ts" to installTs
                    )
                }
            ).toMap()
        }
    }

    /**
     * 세션 시작 이벤트
     */
    data class SessionStart(
        val screenName: String,
        val prevSessionInfo: PreviousSessionInfo?
    ) : NLogLifecycle() {

        override fun getData(): Map<String, Any> {
            // When prevSessionInfo is null, all four prev_ keys are left out. When it is present,
            // all four are added, and its endTime is sent as prev_evt_ts.
            return listOfNotNull(
                "type" to NTrackerLogType.SESSION_START.type,
                "nlog_send_type" to 1,

                // screen
                "screen_name" to screenName,

                // prev event
                prevSessionInfo?.let { "prev_session_id" to it.sessionID },
                prevSessionInfo?.let { "prev_evt_ts" to it.endTime },
                prevSessionInfo?.let { "prev_duration" to it.duration },
                prevSessionInfo?.let { "prev_evt_type" to it.type.info },
            ).toMap()
        }
    }

    /**
     * 세션 종료 이벤트
     */
    data class SessionEnd(
        val duration: Long,
        val heartbeatCount: Int,
        val screenName: String
    ) : NLogLifecycle() {

        override fun getData(): Map<String, Any> {
            // Every value here is non-null, so a plain mapOf is used and the map always has
            // exactly five keys.
            return mapOf(
                "type" to NTrackerLogType.SESSION_END.type,
                "nlog_send_type" to 1,

                "heartbeat_cnt" to heartbeatCount,
                "session_duration" to duration,
                "screen_name" to screenName
            )
        }
    }

    /**
     * Heartbeat 이벤트
     */
    data class Heartbeat(val previousAppVersion: String?) : NLogLifecycle() {

        override fun getData(): Map<String, Any> {
            // When previousAppVersion is null, the map holds only the two fixed keys.
            return listOfNotNull(
                "type" to NTrackerLogType.HEARTBEAT.type,
                "nlog_send_type" to 1,

                previousAppVersion?.let { "prev_app_ver" to it },
            ).toMap()
        }
    }

    /**
     * 스크린 시작 이벤트
     */
    data class ScreenStart(val screenInfo: ScreenInfo) : NLogLifecycle() {
        override fun getData(): Map<String, Any> {
            // parent_name and parent_id are checked separately, so one can be present without the
            // other. parent_id goes through toInt, while screen_id is passed as instanceId as it
            // is.
            return listOfNotNull(
                "type" to NTrackerLogType.SCREEN_START.type,
                "nlog_send_type" to 1,

                "screen_name" to screenInfo.screenName,
                "screen_id" to screenInfo.instanceId,
                "screen_type" to screenInfo.type.value,

                screenInfo.parentScreenName?.let { "parent_name" to it },
                screenInfo.parentInstanceId?.let { "parent_id" to it.toInt() }
            ).toMap()
        }
    }

    /**
     * 스크린 종료 이벤트
     */
    data class ScreenStop(val screenInfo: ScreenInfo, val duration: Long) : NLogLifecycle() {
        override fun getData(): Map<String, Any> {
            // Uses the same keys as ScreenStart plus screen_duration, but its type value is
            // SCREEN_END.
            return listOfNotNull(
                "type" to NTrackerLogType.SCREEN_END.type,
                "nlog_send_type" to 1,

                "screen_name" to screenInfo.screenName,
                "screen_id" to screenInfo.instanceId,
                "screen_type" to screenInfo.type.value,
                "screen_duration" to duration,

                screenInfo.parentScreenName?.let { "parent_name" to it },
                screenInfo.parentInstanceId?.let { "parent_id" to it.toInt() }
            ).toMap()
        }
    }
}
