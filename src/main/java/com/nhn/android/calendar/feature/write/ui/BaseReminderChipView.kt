/*
 * Subclass views are read through abstract properties: initView sets shapeResId as containerView's
 * background and routes removeButton clicks to whatever listener is stored when the click happens.
 * setChipBackground reduces a UiColor to its category color and passes it to setChipColor, which
 * tints containerView's background. setReminderChipData writes only the alarm type's label into
 * textView, so no other field of ReminderData reaches the chip.
 */
package com.nhn.android.calendar.feature.write.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmTypeUtils

/**
 * A reminder chip: the reminder's text and a remove button on a tinted shape. Subclasses give the
 * views of their own chip layout and call [initView] once those exist.
 */
abstract class BaseReminderChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin callers can pass a lambda here, as this is a fun interface.
     */
    fun interface OnRemoveButtonClickListener {
        fun onRemoveButtonClick(v: View)
    }

    @get:DrawableRes
    protected abstract val shapeResId: Int
    abstract val textView: TextView
    abstract val removeButton: ImageButton
    abstract val containerView: LinearLayout

    /**
     * While null, remove clicks do nothing; a listener set after initView still applies.
     */
    private var onRemoveButtonClickListener: OnRemoveButtonClickListener? = null

    protected fun initView() {
        containerView.setBackgroundResource(shapeResId)
        removeButton.setOnClickListener { v -> onRemoveButtonClickListener?.onRemoveButtonClick(v) }
    }

    fun setReminderChipData(data: ReminderData) {
        textView.text = AlarmTypeUtils.getText(data.alarmType)
    }

    fun setChipColor(@ColorInt color: Int) {
        containerView.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setChipBackground(uiColor: UiColor) {
        setChipColor(uiColor.categoryColor)
    }

    fun setOnRemoveButtonClickListener(listener: OnRemoveButtonClickListener?) {
        onRemoveButtonClickListener = listener
    }
}
