package com.nhn.android.calendar.legacy.model.db.event

// Events without a druid are kept as they are; events with one are de-duplicated by druid and recurring begin date.
fun List<SimpleEvent>.mergeUniqueEvents(): List<SimpleEvent> {
    val (withDruid, withoutDruid) = partition { it.druid.isNotEmpty() }

    // Events without a druid come first and keep their order; among druid events the first one per
    // druid and recurring begin date wins.
    return withoutDruid + withDruid.distinctBy { event ->
        listOf(event.druid, event.recurringBeginDate)
    }
}
