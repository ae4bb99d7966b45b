/*
 * Error for lack of space, recording the volume, required bytes and available bytes, all echoed in
 * its message.
 */
package com.nhn.android.calendar.core.mobile.theme.exception

data class InsufficientStorageException(
    val volume: Volume,
    val requiredBytes: Long,
    val availableBytes: Long,
) : Exception(
    "테마 저장 공간이 부족합니다. volume=${volume.description}, required=$requiredBytes, available=$availableBytes",
) {
    enum class Volume(
        val description: String,
    ) {
        EXTERNAL("외부 저장소"),
        INTERNAL("내부 저장소"),
    }
}
