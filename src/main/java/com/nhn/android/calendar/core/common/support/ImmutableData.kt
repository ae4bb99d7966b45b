/*
 * Wraps one value in an @Immutable data class for Compose; value simply returns data.
 */
package com.nhn.android.calendar.core.common.support

import androidx.compose.runtime.Immutable

@Immutable
data class ImmutableData<T>(val data: T) {
    inline val value
        get() = data
}
