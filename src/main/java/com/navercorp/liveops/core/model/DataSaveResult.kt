/*
 * Save outcome that carries data whether the save succeeded or failed, or nothing when Empty.
 */
package com.navercorp.liveops.core.model

internal sealed class DataSaveResult<out T> {
    data class SaveSuccess<out T>(val data: T) : DataSaveResult<T>()
    data class SaveFailed<out T>(val data: T) : DataSaveResult<T>()
    class Empty<out T> : DataSaveResult<T>()
}
