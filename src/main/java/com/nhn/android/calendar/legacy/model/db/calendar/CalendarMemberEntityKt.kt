/*
 * Converts removed-member lists to and from JSON text with the default Json settings. When
 * serialization fails, it logs the error and falls back to an empty list instead of throwing. The
 * JvmName keeps Java callers on CalendarMemberEntityKt.
 */
@file:JvmName("CalendarMemberEntityKt")

package com.nhn.android.calendar.legacy.model.db.calendar

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import timber.log.Timber

/**
 * Malformed JSON, unknown keys, or a missing email or aclRole raise SerializationException, which
 * yields an empty list. Callers therefore cannot tell bad input from no members.
 */
fun parseRemovedMemberList(removedMemberList: String): List<CalendarMemberEntity> {
    return try {
        Json.decodeFromString(
            ListSerializer(CalendarMemberEntity.serializer()),
            removedMemberList,
        )
    } catch (e: SerializationException) {
        Timber.i(e, "삭제된 멤버리스트 역직렬화 실패 removedMemberList: $removedMemberList")
        emptyList()
    }
}

fun toRemovedMemberJson(removedMemberList: List<CalendarMemberEntity>): String {
    return try {
        Json.encodeToString(
            ListSerializer(CalendarMemberEntity.serializer()),
            removedMemberList,
        )
    } catch (e: SerializationException) {
        // Falls back to the JSON text of an empty list, which parseRemovedMemberList reads back as
        // no members.
        Timber.i(e, "삭제된 멤버리스트 직렬화 실패 removedMemberList: $removedMemberList")
        "[]"
    }
}
