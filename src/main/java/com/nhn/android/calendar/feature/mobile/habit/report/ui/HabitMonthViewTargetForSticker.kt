/*
 * Glide view target that routes an image load's outcome into the habit month view's sticker
 * drawable: the error drawable on failure, the placeholder when cleared, and the loaded drawable
 * when ready. The transition argument is ignored, so the drawable is set directly.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.nhn.android.calendar.feature.mobile.habit.report.ui.views.HabitMonthView

internal class HabitMonthViewTargetForSticker(habitMonthView: HabitMonthView) : CustomViewTarget<HabitMonthView, Drawable?>(habitMonthView) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.stickerImageDrawable = errorDrawable
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.stickerImageDrawable = placeholder
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        view.stickerImageDrawable = resource
    }

}
