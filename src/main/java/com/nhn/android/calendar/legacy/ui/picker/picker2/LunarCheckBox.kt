/*
 * Draws a tappable check mark with a text label that reports toggle requests instead of toggling
 * itself. A click hands the opposite of the current state to the listener; the view only changes
 * when someone calls setChecked. Every setter stores its value and calls updateView, which redraws
 * the icon, its rounded background and the label color from the stored fields.
 */
package com.nhn.android.calendar.legacy.ui.picker.picker2

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.ui.extension.dpToPx
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorSupport
import com.nhn.android.calendar.legacy.ui.picker.R
import com.nhn.android.calendar.legacy.ui.picker.databinding.ViewLunarCheckBoxBinding

/**
 * The init block calls updateView, which reads every field below, so all fields must stay declared
 * above it.
 */
class LunarCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private var checked: Boolean = false

    private val binding: ViewLunarCheckBoxBinding =
        ViewLunarCheckBoxBinding.inflate(LayoutInflater.from(context), this)

    private val uncheckTintColor: Int = context.getColor(R.color.theme_icon_sub4)
    private val textColor: Int = context.getColor(R.color.theme_text_body)
    private val checkDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.check)
    /**
     * The unchecked icon is tinted once here; only the checked icon is retinted on each redraw.
     */
    private val uncheckDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.un_check)?.apply {
            setTint(uncheckTintColor)
        }
    private val background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = context.dpToPx(8).toFloat()
    }
    private var checkedTextColor: Int = context.getColor(R.color.theme_calendar_purple)
    private var tintColor: Int = context.getColor(R.color.theme_calendar_purple)
    private var backgroundColor: Int = context.getColor(R.color.transparent)

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }

    init {
        setupClickListener()
        configureLayout()
        updateView()
    }

    private fun configureLayout() {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        binding.root.minimumHeight = context.dpToPx(36)
    }

    private fun setupClickListener() {
        // Clicking while disabled or with no listener set changes nothing.
        binding.root.setOnClickListener {
            if (!isEnabled) return@setOnClickListener
            onCheckedChangeListener?.onCheckedChanged(!checked)
        }
    }

    private fun updateView() {
        checkDrawable?.setTint(tintColor)
        binding.checkBox.setImageDrawable(if (checked) checkDrawable else uncheckDrawable)
        // The rounded 8dp background is shown and colored only while checked.
        binding.checkBox.background = if (checked) background.also { it.setColor(backgroundColor) } else null
        binding.lunarText.setTextColor(if (checked) checkedTextColor else textColor)
    }

    fun setCheckBoxBackgroundColor(color: Int) {
        // The given color is turned into a category index, which picks an entry from a themed
        // color array, so the stored color is the array value and not the argument.
        backgroundColor = ThemeResourceUtils.getIntArray(context, R.array.check_box_background_color)[CategoryColorSupport.toCategoryIndex(color)]
        updateView()
    }

    fun setChecked(checked: Boolean) {
        // Repeating the current value skips the redraw; the color setters below always redraw.
        if (this.checked == checked) return
        this.checked = checked
        updateView()
    }

    fun setColor(@ColorInt color: Int) {
        tintColor = color
        updateView()
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        onCheckedChangeListener = listener
    }

    fun setSelectedTextColor(@ColorInt color: Int) {
        checkedTextColor = color
        updateView()
    }
}
