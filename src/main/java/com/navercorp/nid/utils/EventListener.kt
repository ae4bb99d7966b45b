package com.navercorp.nid.utils

/**
 * An action run when an event is let through.
 */
fun interface EventListener {
    fun invoke()
}
