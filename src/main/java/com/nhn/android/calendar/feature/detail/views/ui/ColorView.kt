/*
 * Drives the color row of the schedule detail screen. render switches between two presentations: a
 * swatch with its name when isVisible is true, and a bare title otherwise. One GradientDrawable,
 * loaded at construction, is recolored on each render. Tapping the row opens the color picker; in
 * modify mode it goes through the repeat dialog first, except for the subject write type.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.databinding.LayoutDetailColorBinding
import com.nhn.android.calendar.feature.detail.base.ui.DepthFragmentInfo
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.color.ui.ColorUiState
import com.nhn.android.calendar.support.util.AccessibilityDelegateUtils

class ColorView(
    delegate: ScheduleDetailActivityDelegate,
) : BaseDetailView(delegate) {

    private val colorBinding: LayoutDetailColorBinding = binding.colorLayout
    /**
     * The drawable is loaded and cast once, then reused and recolored on every render instead of
     * being reloaded.
     */
    private val colorDrawable: GradientDrawable = ResourcesCompat.getDrawable(
        /* res = */ colorBinding.root.resources,
        /* id = */ R.drawable.shape_write_color,
        /* theme = */ null
    ) as GradientDrawable

    /**
     * For example, writeType SUBJECT with editType MODIFY gives false, so the picker opens without
     * the repeat dialog.
     */
    override fun isModifyMode(): Boolean = viewModel.writeType != WriteType.SUBJECT &&
            viewModel.editType == EditType.MODIFY

    init {
        colorBinding.root.setOnClickListener {
            if (isModifyMode()) {
                // This uses the default dialog type 0, whereas the calendar row passes 1.
                showRepeatDialog {
                    openColorPicker()
                }
            } else {
                openColorPicker()
            }
        }
        AccessibilityDelegateUtils.setButtonMode(colorBinding.root, Button::class.java.name)
    }

    private fun openColorPicker() {
        pushFragment(DepthFragmentInfo.Color(false))
    }

    fun render(uiState: ColorUiState) {
        colorBinding.colorName.apply {
            visibility = if (uiState.isVisible) View.VISIBLE else View.GONE
            text = uiState.colorName
            contentDescription = uiState.contentDescription
            isEnabled = uiState.isEnabled
        }

        colorBinding.colorGridView.apply {
            visibility = if (uiState.isVisible) View.VISIBLE else View.GONE
            // The same drawable instance is recolored, so the latest colorInt wins before it is
            // set as the background again.
            colorDrawable.also {
                it.setColor(uiState.colorInt)
            }
            setBackground(colorDrawable)
            isEnabled = uiState.isEnabled
        }

        colorBinding.colorTitle.apply {
            // The title is the inverse of the name and swatch, so exactly one presentation is
            // shown.
            visibility = if (!uiState.isVisible) View.VISIBLE else View.GONE
            isEnabled = uiState.isEnabled
        }

        // The enabled flag is applied alike to the name, swatch, title and container.
        colorBinding.containerLayout.isEnabled = uiState.isEnabled
    }
}
