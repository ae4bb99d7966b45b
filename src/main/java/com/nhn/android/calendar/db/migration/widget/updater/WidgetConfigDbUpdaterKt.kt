/*
 * Holds a top-level constant that Java code reaches through the WidgetConfigDbUpdaterKt class.
 */
@file:JvmName("WidgetConfigDbUpdaterKt")

package com.nhn.android.calendar.db.migration.widget.updater

const val INVALID_WIDGET_ID = -1
