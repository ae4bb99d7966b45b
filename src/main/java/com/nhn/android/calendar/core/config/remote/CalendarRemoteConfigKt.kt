/*
 * Maps the app's server flag to a LiveOps mode: 0 gives Real and any other value gives Dev.
 */
package com.nhn.android.calendar.core.config.remote

import com.navercorp.liveops.core.Mode
import com.nhn.android.calendar.core.config.AppConfig

internal fun AppConfig.toLiveOpsMode(): Mode {
    return when (serverFlag == 0) {
        true -> Mode.Real
        false -> Mode.Dev
    }
}
