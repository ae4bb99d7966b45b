/*
 * Lists every log kind with the log_name written into its JSON. Each constant also gives a
 * schemaVersion, which LogBase and the heartbeat builder put in schema_ver. Each constant
 * overrides schemaVersion separately, and all of them return 1.
 */
package com.navercorp.ntracker.ntrackersdk.Log

@Suppress("ClassName")
enum class NTrackerLogType(val logName: String) {
    APP_OPEN("app_open") {
        override fun schemaVersion(): Int {
            return 1
        }
    },
    SET_USER_ID("set_user_id") {
        override fun schemaVersion(): Int {
            return 1
        }
    },
    SESSION_START("session_start") {
        override fun schemaVersion(): Int {
            return 1
        }
    },
    SESSION_END("session_end") {
        override fun schemaVersion(): Int {
            return 1
        }
    },
    IN_APP_PURCHASE("in_app_purchase") {
        override fun schemaVersion(): Int {
            return 1
        }
    },
    CUSTOM_EVENT("custom_event") {
        override fun schemaVersion(): Int {
            return 1
        }
    },
    PREDEFINE_EVENT("predefine_event") {
        override fun schemaVersion(): Int {
            return 1
        }
    },
    HEARTBEAT("heartbeat") {
        override fun schemaVersion(): Int {
            return 1
        }
    };

    /**
     * Abstract, so a new constant can't compile without its own version.
     */
    abstract fun schemaVersion(): kotlin.Int
}
