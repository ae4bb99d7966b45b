/*
 * Wraps a local caching failure; themeId survives only in the message, not as a property.
 */
package com.nhn.android.calendar.core.mobile.theme.exception

class ThemeCacheException(
    themeId: String,
    cause: Throwable,
) : Exception("테마 로컬 캐싱에 실패했습니다. themeId=$themeId", cause)
