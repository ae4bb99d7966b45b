/*
 * Copies a WearAnnualEvent field by field into the transferable AnnualEvent model.
 */
package com.nhn.android.calendar.core.transfer.model

import com.nhn.android.calendar.core.model.wear.WearAnnualEvent

fun WearAnnualEvent.toAnnualEvent() = AnnualEvent(
    id = id,
    type = type,
    name = name,
    date = date,
)
