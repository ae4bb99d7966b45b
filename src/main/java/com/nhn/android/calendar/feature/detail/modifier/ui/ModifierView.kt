/*
 * Renders the last-modifier line of the schedule detail screen. setUiState sets visibility and
 * builds the text from a localized template plus a formatted time in parentheses. After the next
 * layout it moves the time onto a new line if the text wrapped. formatDateTime converts a stored
 * "yyyy-MM-dd HH:mm:ss" string into the app's 12-hour full date-time pattern in the context's
 * locale.
 */
package com.nhn.android.calendar.feature.detail.modifier.ui

import android.annotation.SuppressLint
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.datetime.extension.formatTemporal
import com.nhn.android.calendar.databinding.LayoutDetailModifierBinding
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.views.ui.BaseDetailView
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class ModifierView(delegate: ScheduleDetailActivityDelegate) :
    BaseDetailView(delegate) {

    private val modifierBinding: LayoutDetailModifierBinding = binding.modifierLayout

    /**
     * Returns an empty string for null, empty or unparseable input, so the view shows "()" instead
     * of failing.
     */
    private fun formatDateTime(input: String?): String {
        return if (input.isNullOrEmpty()) {
            ""
        } else {
            try {
                val context = modifierBinding.root.context
                val dateTime = LocalDateTime.parse(input, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                val pattern = context.getString(R.string.dateformat_full_time_12)
                dateTime.formatTemporal(DateTimeFormatter.ofPattern(pattern), context.getLocale())
            } catch (e: Exception) {
                ""
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setUiState(uiState: ModifierUiState) {
        modifierBinding.root.isVisible = uiState.isVisible
        val modifier = modifierBinding.root.context.getString(R.string.schedule_change_member_info, uiState.lastModifier)
        val modifiedTime = "(${formatDateTime(uiState.lastModifiedTime)})"
        modifierBinding.modifierText.text = "$modifier $modifiedTime"

        // Puts the time on its own line once the text wraps.
        modifierBinding.modifierText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (modifierBinding.modifierText.lineCount >= 2) {
                    modifierBinding.modifierText.text = "$modifier\n$modifiedTime"
                }
                // The listener removes itself after its first layout pass, so later layouts never
                // rewrite the text. Each setUiState call registers a fresh listener.
                modifierBinding.modifierText.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
