/*
 * Shows the schedule's sticker on the detail screen and opens the sticker detail screen when it is
 * tapped. The owner calls bindUiState, which sets the enabled state and opacity and then hands the
 * id to bindSticker; bindSticker shows either a tinted empty placeholder or the loaded sticker
 * image. A tap reads writeType and editType from viewModel: when the dialog is needed it goes
 * through showRepeatDialog, whose callback pushes the Sticker depth fragment; otherwise the
 * fragment is pushed directly, using viewModel.eventKindOrDefault as the id.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.core.mobile.uilogic.AccessibilityBinder
import com.nhn.android.calendar.feature.detail.base.ui.DepthFragmentInfo
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.sticker.ui.StickerUiState

internal class StickerImageView(
    delegate: ScheduleDetailActivityDelegate,
) : BaseDetailView(delegate) {
    private val imageView: ImageView = binding.stickerImage

    init {
        setupClickListener()
    }

    private fun bindSticker(stickerId: Int) {
        val findSticker = StickerManager.getInstance().findSticker(stickerId)
        // An id that StickerManager cannot find and a default sticker both show the placeholder.
        // The early return skips loading and the accessibility description.
        if (findSticker == null || StickerUtils.isDefaultSticker(findSticker.stickerId.orEmpty())) {
            imageView.setImageResource(R.drawable.ic_sticker_empty)
            imageView.setColorFilter(activity.getColor(R.color.greenNeutralForegroundDecorative2))
            return
        }

        // The placeholder's tint would otherwise stay on the ImageView and colour the real
        // sticker, so it is cleared before loading.
        imageView.clearColorFilter()
        StickerImageLoader.loadSticker(Glide.with(activity), imageView, stickerId)
        AccessibilityBinder.applyStickerDescription(imageView, stickerId)
    }

    private fun setupClickListener() {
        imageView.setOnClickListener {
            handleClick()
        }
    }

    private fun handleClick() {
        val writeType = viewModel.writeType
        val editType = viewModel.editType
        // For example, MODIFY with a write type other than SUBJECT or TIMETABLE goes through the
        // dialog. SUBJECT, TIMETABLE or any edit type other than MODIFY opens directly.
        val needConfirmRepeat = writeType != WriteType.SUBJECT &&
            writeType != WriteType.TIMETABLE &&
            editType == EditType.MODIFY

        if (needConfirmRepeat) {
            showRepeatDialog { openStickerDetail() }
        } else {
            openStickerDetail()
        }
    }

    private fun openStickerDetail() {
        pushFragment(
            DepthFragmentInfo.Sticker(
                stickerId = viewModel.eventKindOrDefault,
            ),
        )
    }

    fun bindUiState(uiState: StickerUiState) {
        imageView.isEnabled = uiState.isEnabled
        // Dimmed to 0.4 only when the view is disabled and the sticker is the default one. A
        // disabled view showing a real sticker keeps full opacity.
        imageView.alpha = if (!uiState.isEnabled && StickerUtils.isDefaultSticker(uiState.stickerId)) {
            0.4f
        } else {
            1f
        }

        bindSticker(uiState.stickerId)
    }
}
