package com.navercorp.ntracker.ntrackersdk.log

/**
 * The type of each SDK log, as sent in its "type" field and used as its sampling key.
 */
enum class NTrackerLogType(val type: String) {
    APP_OPEN("app_open"),
    SET_USER_ID("set_user_id"),
    SESSION_START("session_start"),
    SESSION_END("session_end"),
    SCREEN_START("screen_start"),
    SCREEN_END("screen_end"),
    IN_APP_PURCHASE("in_app_purchase"),
    CUSTOM_EVENT("custom_event"),
    PREDEFINE_EVENT("predefine_event"),
    HEARTBEAT("heartbeat"),
}
