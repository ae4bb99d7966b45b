/*
 * Gives a key for each index: it reads items[index], which throws if out of range, and then
 * returns null.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData

internal class ListAreaItemKey(
    val items: List<AIEventData>,
) : (Int) -> Any? by ({ index: Int ->
    items[index]
    null
})
