/*
 * Models where a widget image comes from: a bundled drawable resource, a remote URL, or a file
 * already saved on disk.
 */
package com.nhn.android.calendar.core.mobile.model.widget

import androidx.annotation.DrawableRes

sealed interface WidgetImage {
    data class Bundle(
        @DrawableRes val imageResId: Int,
    ) : WidgetImage

    data class Server(
        val imageUrl: String,
    ) : WidgetImage

    data class Downloaded(
        val filePath: String,
    ) : WidgetImage
}
