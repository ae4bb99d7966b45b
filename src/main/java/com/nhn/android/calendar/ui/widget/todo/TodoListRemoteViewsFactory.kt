package com.nhn.android.calendar.ui.widget.todo

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetDAO
import com.nhn.android.calendar.feature.widget.logic.todo.TodoListItemLoader

import timber.log.Timber

internal class TodoListRemoteViewsFactory(
    val context: Context,
    val intent: Intent,
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Falls back to INVALID_APPWIDGET_ID when the intent lacks the extra; preview intents carry
     * -10.
     */
    private val appWidgetId = intent.getIntExtra(
        AppWidgetManager.EXTRA_APPWIDGET_ID,
        AppWidgetManager.INVALID_APPWIDGET_ID
    )

    /**
     * Replaced, never mutated, on each reload, so getCount always matches the list getViewAt
     * indexes.
     */
    private var todoWidgetItems: List<TodoWidgetUiModel> = ArrayList()
    private val widgetDao: WidgetDAO = DatabaseFactory.widgetDAO()
    private val itemLoader: TodoListItemLoader = TodoListItemLoader(context)

    override fun onCreate() {}

    private fun createEmptyView(): TodoListEmptyItemRemoteViews {
        return TodoListEmptyItemRemoteViews(context)
    }

    private fun createItemView(position: Int): TodoListItemRemoteViews {
        return TodoListItemRemoteViews(context, appWidgetId).apply {
            // Example: with 3 items, position 0 is first and position 2 is last.
            bind(todoWidgetItems[position], isFirstItem(position), isLastItem(position))
        }
    }

    private fun isFirstItem(position: Int): Boolean {
        return position == 0
    }

    private fun isEmptyPosition(position: Int): Boolean {
        // Lets a position past the end of a list that shrank produce the empty row instead of an
        // index error.
        return CollectionUtils.isInvalidCollectionPosition(todoWidgetItems, position)
    }

    private fun isLastItem(position: Int): Boolean {
        return todoWidgetItems.size == position + 1
    }

    // 변경된 내용을 해당 함수를 통해 View 적용
    override fun onDataSetChanged() {
        // Clears the binder caller's identity so the database and loader run with the app's own
        // identity. The finally block restores it even if loading throws.
        val identity = Binder.clearCallingIdentity()

        try {
            val widget = widgetDao.findWidget(appWidgetId = appWidgetId)
            if (widget != null) {
                // An empty result is stored as is, so the widget shows zero rows and only a
                // warning is logged.
                todoWidgetItems = itemLoader.load(widget = widget)
                if (todoWidgetItems.isEmpty()) {
                    Timber.tag("NRC_TODO_WIDGET").w("todoWidgetItems is empty")
                }
            } else {
                Timber.tag("NRC_TODO_WIDGET").w("widget is null, appWidgetId: $appWidgetId")
            }
        } finally {
            Binder.restoreCallingIdentity(identity)
        }
    }

    override fun onDestroy() {}

    override fun getCount(): Int {
        return todoWidgetItems.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        return if (isEmptyPosition(position)) {
            createEmptyView()
        } else {
            createItemView(position)
        }
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        // Reports one view type even though the empty row uses a different layout.
        return 1
    }

    /**
     * Position-based ids are not stable across reloads, which matches hasStableIds returning
     * false.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }
}
