package com.nhn.android.calendar.common.config

import com.nhn.android.calendar.support.util.BuildConfigUtils

/**
 * Picks the config singleton by build flavor, checking alpha before stage and falling back to the
 * real config otherwise.
 */
object AppConfig {
    @JvmStatic
    fun getConfig(): Config {
        return when {
            BuildConfigUtils.isAlpha() -> ConfigNaverAlpha.getInstance()
            BuildConfigUtils.isStage() -> ConfigNaverStage.getInstance()
            else -> ConfigNaverReal.getInstance()
        }
    }
}
