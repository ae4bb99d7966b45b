package com.nhn.android.calendar.common.config

import org.apache.commons.lang3.StringUtils

/**
 * Maps a flavor name to a server environment with one flag per environment.
 */
enum class ServerType(val flavorName: String) {
    ALPHA("alpha"),
    STAGE("stage"),
    REAL("real");

    val isAlpha
        get() = this == ALPHA

    val isStage
        get() = this == STAGE

    val isReal
        get() = this == REAL

    companion object {
        /**
         * Null or unmatched names, including case differences such as "Alpha", resolve to REAL,
         * since StringUtils.equals compares exactly and treats null as unequal.
         */
        @JvmStatic
        fun get(flavorName: String?): ServerType {
            for (value in values()) {
                if (StringUtils.equals(value.flavorName, flavorName)) {
                    return value
                }
            }
            return REAL
        }
    }
}
