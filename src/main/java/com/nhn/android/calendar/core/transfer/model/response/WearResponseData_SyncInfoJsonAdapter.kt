/*
 * Moshi adapter for WearResponseData.SyncInfo, an object with one Setting and seven typed lists,
 * all required. The constructor resolves a nested adapter per property from the given Moshi, so
 * every model type must be adaptable when this adapter is built. fromJson fills locals by key
 * index and then calls the constructor, throwing for any key that is null or absent. No property
 * has a default, so unlike the login adapter it needs no mask or reflective constructor. toJson
 * writes the same eight keys in options order.
 */
package com.nhn.android.calendar.core.transfer.model.response

import com.nhn.android.calendar.core.transfer.model.AnnualEvent
import com.nhn.android.calendar.core.transfer.model.Calendar
import com.nhn.android.calendar.core.transfer.model.Event
import com.nhn.android.calendar.core.transfer.model.LocalAlarmHistory
import com.nhn.android.calendar.core.transfer.model.Setting
import com.nhn.android.calendar.core.transfer.model.Todo
import com.nhn.android.calendar.core.transfer.model.TodoCalendar
import com.nhn.android.calendar.core.transfer.model.TodoGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WearResponseData_SyncInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<WearResponseData.SyncInfo>() {
  /**
   * Indexes returned by selectName follow this order and must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("setting", "annualEventList",
      "calendarList", "todoCalendarList", "todoGroupList", "todoList", "eventList",
      "localAlarmHistoryList")

  /**
   * Each nested adapter is resolved once here and reused for every read and write.
   */
  private val settingAdapter: JsonAdapter<Setting> =
      moshi.adapter(Setting::class.java, emptySet(), "setting")

  /**
   * A parameterized List type is built so Moshi picks an adapter that decodes every array element
   * as AnnualEvent; the other list adapters follow the same pattern.
   */
  private val annualEventListAdapter: JsonAdapter<List<AnnualEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnnualEvent::class.java), emptySet(), "annualEventList")

  private val calendarListAdapter: JsonAdapter<List<Calendar>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Calendar::class.java), emptySet(), "calendarList")

  private val todoCalendarListAdapter: JsonAdapter<List<TodoCalendar>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TodoCalendar::class.java), emptySet(), "todoCalendarList")

  private val todoGroupListAdapter: JsonAdapter<List<TodoGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TodoGroup::class.java), emptySet(), "todoGroupList")

  private val todoListAdapter: JsonAdapter<List<Todo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Todo::class.java), emptySet(), "todoList")

  private val eventListAdapter: JsonAdapter<List<Event>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(), "eventList")

  private val localAlarmHistoryListAdapter: JsonAdapter<List<LocalAlarmHistory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalAlarmHistory::class.java), emptySet(), "localAlarmHistoryList")

  override fun fromJson(reader: JsonReader): WearResponseData.SyncInfo {
    var setting: Setting? = null
    var annualEventList: List<AnnualEvent>? = null
    var calendarList: List<Calendar>? = null
    var todoCalendarList: List<TodoCalendar>? = null
    var todoGroupList: List<TodoGroup>? = null
    var todoList: List<Todo>? = null
    var eventList: List<Event>? = null
    var localAlarmHistoryList: List<LocalAlarmHistory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any key throws unexpectedNull at once. An empty array is accepted and
        // gives an empty list. A repeated key keeps its last value.
        0 -> setting = settingAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("setting", "setting", reader)
        1 -> annualEventList = annualEventListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("annualEventList", "annualEventList", reader)
        2 -> calendarList = calendarListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("calendarList", "calendarList", reader)
        3 -> todoCalendarList = todoCalendarListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("todoCalendarList", "todoCalendarList", reader)
        4 -> todoGroupList = todoGroupListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("todoGroupList", "todoGroupList", reader)
        5 -> todoList = todoListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("todoList", "todoList", reader)
        6 -> eventList = eventListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("eventList", "eventList", reader)
        7 -> localAlarmHistoryList = localAlarmHistoryListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("localAlarmHistoryList", "localAlarmHistoryList",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their whole value, so JSON with extra properties still
          // parses.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared is still null here and throws missingProperty, so a payload must
    // carry all eight keys to parse.
    return WearResponseData.SyncInfo(
        setting = setting ?: throw Util.missingProperty("setting", "setting", reader),
        annualEventList = annualEventList ?: throw Util.missingProperty("annualEventList",
            "annualEventList", reader),
        calendarList = calendarList ?: throw Util.missingProperty("calendarList", "calendarList",
            reader),
        todoCalendarList = todoCalendarList ?:
        throw Util.missingProperty("todoCalendarList", "todoCalendarList", reader),
        todoGroupList = todoGroupList ?:
        throw Util.missingProperty("todoGroupList", "todoGroupList", reader),
        todoList = todoList ?: throw Util.missingProperty("todoList", "todoList", reader),
        eventList = eventList ?: throw Util.missingProperty("eventList", "eventList", reader),
        localAlarmHistoryList = localAlarmHistoryList ?: throw Util.missingProperty("localAlarmHistoryList", "localAlarmHistoryList", reader))
  }

  override fun toJson(writer: JsonWriter, value: WearResponseData.SyncInfo?) {
    // Null input throws rather than writing JSON null; wrap with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight properties are always written, none being nullable, so fromJson accepts its own
    // output.
    writer.beginObject()
    writer.name("setting")
    settingAdapter.toJson(writer, value.setting)
    writer.name("annualEventList")
    annualEventListAdapter.toJson(writer, value.annualEventList)
    writer.name("calendarList")
    calendarListAdapter.toJson(writer, value.calendarList)
    writer.name("todoCalendarList")
    todoCalendarListAdapter.toJson(writer, value.todoCalendarList)
    writer.name("todoGroupList")
    todoGroupListAdapter.toJson(writer, value.todoGroupList)
    writer.name("todoList")
    todoListAdapter.toJson(writer, value.todoList)
    writer.name("eventList")
    eventListAdapter.toJson(writer, value.eventList)
    writer.name("localAlarmHistoryList")
    localAlarmHistoryListAdapter.toJson(writer, value.localAlarmHistoryList)
    writer.endObject()
  }

  /**
   * The capacity 47 only pre-sizes the builder for the fixed label.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("WearResponseData.SyncInfo").append(')')
  }
}
