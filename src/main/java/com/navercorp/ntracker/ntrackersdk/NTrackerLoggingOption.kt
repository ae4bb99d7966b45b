package com.navercorp.ntracker.ntrackersdk

/**
 * Options given to NTracker.configure: what is collected beyond the default logs.
 */
enum class NTrackerLoggingOption {
    DISABLE_APP_LIFECYCLE,
    DISABLE_ADID,
    COLLECT_ADID,
    COLLECT_ANDROIDID,
    COLLECT_SCREEN_LIFECYCLE,
    COLLECT_IAB,
    COLLECT_NETWORK_URL_QUERY_STRING,
}
