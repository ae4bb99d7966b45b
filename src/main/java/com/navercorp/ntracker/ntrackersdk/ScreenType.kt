package com.navercorp.ntracker.ntrackersdk

enum class ScreenType(val value: String) {
    ACTIVITY("activity"),
    FRAGMENT("fragment"),
}

/**
 * The screen name logged for an activity or fragment is its class name; the instance id tells two
 * instances of one screen apart.
 */
internal fun Any.getNLogName(): String = javaClass.simpleName

internal fun Any.getNLogInstanceId(): Int = System.identityHashCode(this)
