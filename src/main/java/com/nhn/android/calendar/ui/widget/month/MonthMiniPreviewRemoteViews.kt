/*
 * Preview variant of the mini month widget: taps go to openAppIntent instead of the day view, and
 * the synchronous bind also shows the top empty view after the normal bind.
 */
package com.nhn.android.calendar.ui.widget.month

import android.app.PendingIntent
import android.content.Context

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget

class MonthMiniPreviewRemoteViews(context: Context) : MonthMiniRemoteViews(context) {

    private val topEmptyView = createView(R.id.top_empty)

    override fun createPendingIntent(requestCode: Int): PendingIntent {
        return openAppIntent
    }

    override suspend fun bindWidget(widget: Widget) {
        super.bindWidget(widget)
        topEmptyView.show()
    }
}
