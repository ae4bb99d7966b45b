/*
 * Gives icons additional names as extension properties and functions on CalendarVectorIcons. Each
 * one only forwards to a vector defined beside it, so several names can lead to one ImageVector.
 * Extension properties have no backing field, so the target expression runs on every read, whether
 * it is a property access or a function call.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.vector.ImageVector

// Icons under the names their callers use; each points at the icon defined beside it.

val CalendarVectorIcons.PweIconArrowUp24RegularOutlined: ImageVector
    get() = ArrowUp24RegularIcon

val CalendarVectorIcons.PweIconBack24RegularOutlined: ImageVector
    get() = Back24RegularIcon

/**
 * getBack24SemiboldIcon() returns the same target, so both names give the same vector.
 */
val CalendarVectorIcons.PweIconBack24SemiboldOutlined: ImageVector
    get() = Back24SemiboldIcon

/**
 * The alias name carries size 24 and weight regular, but its target is BlockIcon, whose name has
 * neither.
 */
val CalendarVectorIcons.PweIconBlock24RegularOutlined: ImageVector
    get() = BlockIcon

val CalendarVectorIcons.PweIconCalendarAll20MediumOutlined: ImageVector
    get() = CalendarAll20MediumIcon

/**
 * getCalendarAll20SemiboldIcon() returns the same target.
 */
val CalendarVectorIcons.PweIconCalendarAll20SemiboldOutlined: ImageVector
    get() = CalendarAll20SemiboldIcon

/**
 * This getter and the next three call their targets as functions on each read.
 */
val CalendarVectorIcons.PweIconEdit16RegularOutlined: ImageVector
    get() = getPweIconEdit16RegularOutlined()

val CalendarVectorIcons.PweIconEdit24RegularOutlined: ImageVector
    get() = getPweIconEdit24RegularOutlined()

val CalendarVectorIcons.PweIconExternal24RegularOutlined: ImageVector
    get() = getPweIconExternal24RegularOutlined()

val CalendarVectorIcons.PweIconForward12BoldOutlined: ImageVector
    get() = getPweIconForward12BoldOutlined()

/**
 * From here through PweIconSettingCalendar24SemiboldOutlined and on to
 * PweIconTime24SemiboldOutlined, the get-prefixed targets are properties read without parentheses.
 * Each call site must match how its target is declared.
 */
val CalendarVectorIcons.PweIconForward12MediumOutlined: ImageVector
    get() = getPweIconForward12MediumOutlined

val CalendarVectorIcons.PweIconForward12RegularOutlined: ImageVector
    get() = getPweIconForward12RegularOutlined

val CalendarVectorIcons.PweIconForward24RegularOutlined: ImageVector
    get() = getPweIconForward24RegularOutlined

val CalendarVectorIcons.PweIconForward24SemiboldOutlined: ImageVector
    get() = getPweIconForward24SemiboldOutlined

val CalendarVectorIcons.PweIconHabit12RegularFilled: ImageVector
    get() = getPweIconHabit12RegularFilled

val CalendarVectorIcons.PweIconHabit24RegularOutlined: ImageVector
    get() = getPweIconHabit24RegularOutlined

val CalendarVectorIcons.PweIconHabit24SemiboldOutlined: ImageVector
    get() = getPweIconHabit24SemiboldOutlined

val CalendarVectorIcons.PweIconHelp20RegularOutlined: ImageVector
    get() = getPweIconHelp20RegularOutlined

val CalendarVectorIcons.PweIconHelp24RegularOutlined: ImageVector
    get() = getPweIconHelp24RegularOutlined

val CalendarVectorIcons.PweIconInvite16RegularOutlined: ImageVector
    get() = getPweIconInvite16RegularOutlined

val CalendarVectorIcons.PweIconListView224RegularOutlined: ImageVector
    get() = getPweIconListView224RegularOutlined

val CalendarVectorIcons.PweIconListView224SemiboldOutlined: ImageVector
    get() = getPweIconListView224SemiboldOutlined

val CalendarVectorIcons.PweIconListView24RegularOutlined: ImageVector
    get() = getPweIconListView24RegularOutlined

val CalendarVectorIcons.PweIconListView24SemiboldOutlined: ImageVector
    get() = getPweIconListView24SemiboldOutlined

val CalendarVectorIcons.PweIconSettingCalendar24SemiboldOutlined: ImageVector
    get() = getPweIconSettingCalendar24SemiboldOutlined

val CalendarVectorIcons.PweIconSideMenu24RegularOutlined: ImageVector
    get() = getPweIconSideMenu24RegularOutlined

val CalendarVectorIcons.PweIconSideMenu24SemiboldOutlined: ImageVector
    get() = getPweIconSideMenu24SemiboldOutlined

val CalendarVectorIcons.PweIconTime24RegularOutlined: ImageVector
    get() = getPweIconTime24RegularOutlined

val CalendarVectorIcons.PweIconTime24SemiboldOutlined: ImageVector
    get() = getPweIconTime24SemiboldOutlined

/**
 * The last four aliases read properties with lowercase pweIcon names.
 */
val CalendarVectorIcons.PweIconTimetable24SemiboldOutlined: ImageVector
    get() = pweIconTimetable24SemiboldOutlined

val CalendarVectorIcons.PweIconTodo24RegularOutlined: ImageVector
    get() = pweIconTodo24RegularOutlined

val CalendarVectorIcons.PweIconTodo24SemiboldOutlined: ImageVector
    get() = pweIconTodo24SemiboldOutlined

val CalendarVectorIcons.PweIconTrash24RegularOutlined: ImageVector
    get() = pweIconTrash24RegularOutlined

/**
 * The function forms give call syntax for the same vectors that the aliases or their targets
 * return.
 */
fun CalendarVectorIcons.getBack24SemiboldIcon(): ImageVector = Back24SemiboldIcon

fun CalendarVectorIcons.getCalendarAll20SemiboldIcon(): ImageVector = CalendarAll20SemiboldIcon

fun CalendarVectorIcons.getPweIconAdd16SemiboldOutlined(): ImageVector = PweIconAdd16SemiboldOutlined

fun CalendarVectorIcons.getPweIconClose16RegularOutlined(): ImageVector = PweIconClose16RegularOutlined

fun CalendarVectorIcons.getPweIconClose24SemiboldOutlined(): ImageVector = PweIconClose24SemiboldOutlined

fun CalendarVectorIcons.getPweIconSetting24SemiboldOutlined(): ImageVector = PweIconSetting24SemiboldOutlined

fun CalendarVectorIcons.getPweIconVoice24BoldOutlined(): ImageVector = PweIconVoice24BoldOutlined
