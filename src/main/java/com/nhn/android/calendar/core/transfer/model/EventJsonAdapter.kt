/*
 * Reads and writes an Event as one flat JSON object with 26 named properties, using Moshi. The
 * constructor gets one delegate adapter per value type from the given Moshi, once. fromJson and
 * toJson then share those delegates and the options table. Reading matches each key against the
 * table by position and skips unknown keys. It builds the Event only after the whole object is
 * consumed, and fails if any property is null or absent. Writing emits the same keys in the same
 * order as the table.
 */
package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Event>() {
    /**
     * A name's position in this table is the branch number in fromJson's when, so "eventId" is 0
     * and "teacher" is 25. Inserting, removing or reordering a name here shifts every later
     * branch, and the when must be changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventId", "calendarId", "serverId", "scheduleType", "start", "end", "dateType",
        "content", "isComplete", "createDateTime", "repeatComposition", "repeatEnd",
        "lastVisibleDateTime", "appointmentType", "place", "colorGroupId", "timezone",
        "subjectId", "eTag", "memoContent", "masterNickname", "rrule", "invitees",
        "repeatException", "habitExDates", "teacher",
    )

    /**
     * Shared by eventId, calendarId and subjectId. The third argument only names the property in
     * Moshi's error messages if the lookup fails.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "eventId")
    /**
     * Used for every String property, not just serverId: 14 of the 26 properties, from serverId
     * through teacher.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serverId")
    /**
     * Shared by the six Int properties: scheduleType, dateType, isComplete, repeatComposition,
     * appointmentType and colorGroupId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "scheduleType")
    /**
     * Resolved from a parameterized List type, so Moshi supplies the element adapter for Invitee
     * as well as the list handling.
     */
    private val inviteesAdapter: JsonAdapter<List<Invitee>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Invitee::class.java),
        emptySet(),
        "invitees",
    )
    /**
     * Handles the list the same way as inviteesAdapter, but with RepeatException elements.
     */
    private val repeatExceptionAdapter: JsonAdapter<List<RepeatException>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RepeatException::class.java),
        emptySet(),
        "repeatException",
    )
    /**
     * Kept separate from stringAdapter because the JSON value here is an array of strings, not a
     * single string.
     */
    private val habitExDatesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "habitExDates",
    )

    /**
     * Collects each property into a nullable local while scanning, then builds the Event in one
     * constructor call at the end. Keys may come in any order. If a key appears twice, the later
     * value overwrites the earlier one.
     */
    @Suppress("NestedBlockDepth", "CognitiveComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): Event {
        // The input must be a JSON object. Any other token makes the reader throw before any
        // property is read.
        reader.beginObject()
        // Null here means "not seen yet". The end of the method uses this to tell a missing key
        // apart from a present one.
        var eventId: Long? = null
        var calendarId: Long? = null
        var serverId: String? = null
        var scheduleType: Int? = null
        var start: String? = null
        var end: String? = null
        var dateType: Int? = null
        var content: String? = null
        var isComplete: Int? = null
        var createDateTime: String? = null
        var repeatComposition: Int? = null
        var repeatEnd: String? = null
        var lastVisibleDateTime: String? = null
        var appointmentType: Int? = null
        var place: String? = null
        var colorGroupId: Int? = null
        var timezone: String? = null
        var subjectId: Long? = null
        var eTag: String? = null
        var memoContent: String? = null
        var masterNickname: String? = null
        var rrule: String? = null
        var invitees: List<Invitee>? = null
        var repeatException: List<RepeatException>? = null
        var habitExDates: List<String>? = null
        var teacher: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected right away with unexpectedNull, so it is
                // reported as a null value rather than later as a missing property. Every branch
                // below follows the same pattern.
                0 -> eventId = longAdapter.fromJson(reader) ?: throw unexpectedNull("eventId", "eventId", reader)
                1 -> calendarId = longAdapter.fromJson(reader) ?: throw unexpectedNull("calendarId", "calendarId", reader)
                2 -> serverId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("serverId", "serverId", reader)
                3 -> scheduleType = intAdapter.fromJson(reader) ?: throw unexpectedNull("scheduleType", "scheduleType", reader)
                4 -> start = stringAdapter.fromJson(reader) ?: throw unexpectedNull("start", "start", reader)
                5 -> end = stringAdapter.fromJson(reader) ?: throw unexpectedNull("end", "end", reader)
                6 -> dateType = intAdapter.fromJson(reader) ?: throw unexpectedNull("dateType", "dateType", reader)
                7 -> content = stringAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content", reader)
                8 -> isComplete = intAdapter.fromJson(reader) ?: throw unexpectedNull("isComplete", "isComplete", reader)
                9 -> createDateTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createDateTime", "createDateTime", reader)
                10 -> repeatComposition = intAdapter.fromJson(reader) ?: throw unexpectedNull("repeatComposition", "repeatComposition", reader)
                11 -> repeatEnd = stringAdapter.fromJson(reader) ?: throw unexpectedNull("repeatEnd", "repeatEnd", reader)
                12 -> lastVisibleDateTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastVisibleDateTime", "lastVisibleDateTime", reader)
                13 -> appointmentType = intAdapter.fromJson(reader) ?: throw unexpectedNull("appointmentType", "appointmentType", reader)
                14 -> place = stringAdapter.fromJson(reader) ?: throw unexpectedNull("place", "place", reader)
                15 -> colorGroupId = intAdapter.fromJson(reader) ?: throw unexpectedNull("colorGroupId", "colorGroupId", reader)
                16 -> timezone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("timezone", "timezone", reader)
                17 -> subjectId = longAdapter.fromJson(reader) ?: throw unexpectedNull("subjectId", "subjectId", reader)
                18 -> eTag = stringAdapter.fromJson(reader) ?: throw unexpectedNull("eTag", "eTag", reader)
                19 -> memoContent = stringAdapter.fromJson(reader) ?: throw unexpectedNull("memoContent", "memoContent", reader)
                20 -> masterNickname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("masterNickname", "masterNickname", reader)
                21 -> rrule = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rrule", "rrule", reader)
                // Element parsing is left to the list delegates. An empty array is accepted and
                // gives an empty list, which counts as present.
                22 -> invitees = inviteesAdapter.fromJson(reader) ?: throw unexpectedNull("invitees", "invitees", reader)
                23 -> repeatException = repeatExceptionAdapter.fromJson(reader) ?: throw unexpectedNull("repeatException", "repeatException", reader)
                24 -> habitExDates = habitExDatesAdapter.fromJson(reader) ?: throw unexpectedNull("habitExDates", "habitExDates", reader)
                25 -> teacher = stringAdapter.fromJson(reader) ?: throw unexpectedNull("teacher", "teacher", reader)
                -1 -> {
                    // On -1, selectName has not consumed the name, so the name and then its value
                    // must both be skipped. Without both calls the reader would be left
                    // mid-property. This lets extra keys pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object when the
        // method returns or throws below.
        reader.endObject()
        // All 26 properties are required. The first absent one, in argument order, throws
        // missingProperty. For example, an object that is complete except for "teacher" is fully
        // read and then fails naming teacher.
        return Event(
            eventId = eventId ?: throw missingProperty("eventId", "eventId", reader),
            calendarId = calendarId ?: throw missingProperty("calendarId", "calendarId", reader),
            serverId = serverId ?: throw missingProperty("serverId", "serverId", reader),
            scheduleType = scheduleType ?: throw missingProperty("scheduleType", "scheduleType", reader),
            start = start ?: throw missingProperty("start", "start", reader),
            end = end ?: throw missingProperty("end", "end", reader),
            dateType = dateType ?: throw missingProperty("dateType", "dateType", reader),
            content = content ?: throw missingProperty("content", "content", reader),
            isComplete = isComplete ?: throw missingProperty("isComplete", "isComplete", reader),
            createDateTime = createDateTime ?: throw missingProperty("createDateTime", "createDateTime", reader),
            repeatComposition = repeatComposition ?: throw missingProperty("repeatComposition", "repeatComposition", reader),
            repeatEnd = repeatEnd ?: throw missingProperty("repeatEnd", "repeatEnd", reader),
            lastVisibleDateTime = lastVisibleDateTime ?: throw missingProperty("lastVisibleDateTime", "lastVisibleDateTime", reader),
            appointmentType = appointmentType ?: throw missingProperty("appointmentType", "appointmentType", reader),
            place = place ?: throw missingProperty("place", "place", reader),
            colorGroupId = colorGroupId ?: throw missingProperty("colorGroupId", "colorGroupId", reader),
            timezone = timezone ?: throw missingProperty("timezone", "timezone", reader),
            subjectId = subjectId ?: throw missingProperty("subjectId", "subjectId", reader),
            eTag = eTag ?: throw missingProperty("eTag", "eTag", reader),
            memoContent = memoContent ?: throw missingProperty("memoContent", "memoContent", reader),
            masterNickname = masterNickname ?: throw missingProperty("masterNickname", "masterNickname", reader),
            rrule = rrule ?: throw missingProperty("rrule", "rrule", reader),
            invitees = invitees ?: throw missingProperty("invitees", "invitees", reader),
            repeatException = repeatException ?: throw missingProperty("repeatException", "repeatException", reader),
            habitExDates = habitExDates ?: throw missingProperty("habitExDates", "habitExDates", reader),
            teacher = teacher ?: throw missingProperty("teacher", "teacher", reader),
        )
    }

    /**
     * Writes every property on each call. Nothing is omitted, and the key order follows the
     * options table.
     */
    override fun toJson(writer: JsonWriter, value: Event?) {
        // A null Event is refused rather than written as JSON null. Callers that need nulls must
        // use the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId"); longAdapter.toJson(writer, value.eventId)
        writer.name("calendarId"); longAdapter.toJson(writer, value.calendarId)
        writer.name("serverId"); stringAdapter.toJson(writer, value.serverId)
        writer.name("scheduleType"); intAdapter.toJson(writer, value.scheduleType)
        writer.name("start"); stringAdapter.toJson(writer, value.start)
        writer.name("end"); stringAdapter.toJson(writer, value.end)
        writer.name("dateType"); intAdapter.toJson(writer, value.dateType)
        writer.name("content"); stringAdapter.toJson(writer, value.content)
        writer.name("isComplete"); intAdapter.toJson(writer, value.isComplete)
        writer.name("createDateTime"); stringAdapter.toJson(writer, value.createDateTime)
        writer.name("repeatComposition"); intAdapter.toJson(writer, value.repeatComposition)
        writer.name("repeatEnd"); stringAdapter.toJson(writer, value.repeatEnd)
        writer.name("lastVisibleDateTime"); stringAdapter.toJson(writer, value.lastVisibleDateTime)
        writer.name("appointmentType"); intAdapter.toJson(writer, value.appointmentType)
        writer.name("place"); stringAdapter.toJson(writer, value.place)
        writer.name("colorGroupId"); intAdapter.toJson(writer, value.colorGroupId)
        writer.name("timezone"); stringAdapter.toJson(writer, value.timezone)
        writer.name("subjectId"); longAdapter.toJson(writer, value.subjectId)
        writer.name("eTag"); stringAdapter.toJson(writer, value.eTag)
        writer.name("memoContent"); stringAdapter.toJson(writer, value.memoContent)
        writer.name("masterNickname"); stringAdapter.toJson(writer, value.masterNickname)
        writer.name("rrule"); stringAdapter.toJson(writer, value.rrule)
        // The three list properties are written as JSON arrays through their delegates. An empty
        // list gives an empty array.
        writer.name("invitees"); inviteesAdapter.toJson(writer, value.invitees)
        writer.name("repeatException"); repeatExceptionAdapter.toJson(writer, value.repeatException)
        writer.name("habitExDates"); habitExDatesAdapter.toJson(writer, value.habitExDates)
        writer.name("teacher"); stringAdapter.toJson(writer, value.teacher)
        writer.endObject()
    }

    /**
     * The label only appears when the adapter is printed, for example in logs or debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Event)"
}
