/*
 * runIfNotEmpty passes the data to the action for both SaveSuccess and SaveFailed, skipping only
 * Empty.
 */
package com.navercorp.liveops.core.model

internal inline fun <T> DataSaveResult<T>.runIfNotEmpty(action: (data: T) -> Unit): Unit =
    when (this) {
        is DataSaveResult.SaveSuccess -> action(data)
        is DataSaveResult.SaveFailed -> action(data)
        else -> Unit
    }
