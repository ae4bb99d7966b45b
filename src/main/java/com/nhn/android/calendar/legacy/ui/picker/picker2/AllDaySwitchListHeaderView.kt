/*
 * Shows a horizontal header row with a title and an all-day switch. A tap on the switch is
 * reported through a listener, while the state shown on screen is changed through setChecked. The
 * title color follows the checked state, and disabling the row dims the switch.
 */
package com.nhn.android.calendar.legacy.ui.picker.picker2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.nhn.android.calendar.core.mobile.ui.extension.dpToPx
import com.nhn.android.calendar.legacy.ui.picker.R
import com.nhn.android.calendar.legacy.ui.picker.databinding.ViewAllDaySwitchHeaderBinding

class AllDaySwitchListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewAllDaySwitchHeaderBinding.inflate(LayoutInflater.from(context), this)

    private val subTextColor: Int = context.getColor(R.color.theme_text_sub2)
    private val bodyTextColor: Int = context.getColor(R.color.theme_text_body)

    init {
        initLayout()
    }

    /**
     * The switch is enabled or disabled along with the row itself, and it is drawn at 40% opacity
     * while disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.allDaySwitch.isEnabled = enabled
        binding.allDaySwitch.alpha = if (enabled) 1.0f else 0.4f
    }

    fun setChecked(checked: Boolean) {
        // Because of this early return, the title color is only updated when the checked state
        // actually changes.
        if (checked == binding.allDaySwitch.isChecked) return
        binding.allDaySwitch.isChecked = checked
        binding.titleText.setTextColor(if (checked) bodyTextColor else subTextColor)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        // The switch is set to the opposite of the state read at click time, and that read state
        // is what the listener receives. The flip happens before the enabled check, so it still
        // runs while the row is disabled, but then the listener is skipped.
        binding.allDaySwitch.setOnClickListener {
            val isChecked = binding.allDaySwitch.isChecked
            binding.allDaySwitch.isChecked = !isChecked
            if (!isEnabled) {
                return@setOnClickListener
            }
            listener.onCheckedChanged(binding.allDaySwitch, isChecked)
        }
    }

    fun setSwitchColor(@ColorInt color: Int) {
        binding.allDaySwitch.setTintColor(color)
    }

    private fun initLayout() {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        // Left padding comes from common_margin and right padding is a fixed 13dp, while the
        // existing top and bottom padding are kept.
        val sidePadding = context.resources.getDimensionPixelSize(R.dimen.common_margin)
        val topBottomPadding = paddingTop
        val rightPadding = context.dpToPx(13)
        setPadding(sidePadding, topBottomPadding, rightPadding, paddingBottom)
    }
}
