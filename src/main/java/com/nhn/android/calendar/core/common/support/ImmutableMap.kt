/*
 * A read-only map that delegates every Map call, with values wrapped in ImmutableData.
 */
package com.nhn.android.calendar.core.common.support

import androidx.compose.runtime.Immutable

@Immutable
class ImmutableMap<K, V>(private val map: Map<K, ImmutableData<V>>) : Map<K, ImmutableData<V>> by map
