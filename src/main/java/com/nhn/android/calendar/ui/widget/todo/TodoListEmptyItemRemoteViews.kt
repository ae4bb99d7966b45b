package com.nhn.android.calendar.ui.widget.todo

import android.content.Context

import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViews

/**
 * Row shown for any position the loaded list does not hold; it binds no data.
 */
internal class TodoListEmptyItemRemoteViews(context: Context) :
    SupportRemoteViews(context, R.layout.item_widget_empty)
