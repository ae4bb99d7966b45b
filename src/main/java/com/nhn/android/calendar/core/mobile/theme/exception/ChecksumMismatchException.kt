/*
 * Error that keeps the expected checksum and repeats it in its message.
 */
package com.nhn.android.calendar.core.mobile.theme.exception

data class ChecksumMismatchException(
    val expectedChecksum: String,
) : Exception("테마 에셋 팩의 체크섬이 일치하지 않습니다. expected=$expectedChecksum")
