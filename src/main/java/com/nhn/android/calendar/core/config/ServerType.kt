/*
 * Maps flavor names to server types; AppBuildConfig also uses the flavor name as an application id
 * suffix.
 */
package com.nhn.android.calendar.core.config

enum class ServerType(val flavorName: String) {

    ALPHA(flavorName = "alpha"),

    STAGE(flavorName = "stage"),

    REAL(flavorName = "real");

    val isReal: Boolean
        get() = this == REAL

    val isStage: Boolean
        get() = this == STAGE

    val isAlpha: Boolean
        get() = this == ALPHA

    companion object {

        @JvmStatic
        fun get(flavorName: String?): ServerType =
            entries.find { it.flavorName == flavorName } ?: REAL
    }
}
