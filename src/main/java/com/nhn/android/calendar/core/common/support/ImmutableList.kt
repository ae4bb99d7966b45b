package com.nhn.android.calendar.core.common.support

import androidx.compose.runtime.Immutable

/**
 * The list counterpart of ImmutableMap: reads go straight to the wrapped list, and each element
 * is an ImmutableData so Compose sees stable items.
 */
@Immutable
class ImmutableList<T>(private val list: List<ImmutableData<T>>) : List<ImmutableData<T>> by list
