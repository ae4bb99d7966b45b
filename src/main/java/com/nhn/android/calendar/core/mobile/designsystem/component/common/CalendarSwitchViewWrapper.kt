/*
 * Lets XML layouts and classic view code host the Compose CalendarSwitch inside a FrameLayout. The
 * checked and enabled flags live in Compose mutable states that are read inside setContent, so
 * changing them through the view methods recomposes the switch. Taps on the switch and toggle()
 * update the checked state and then notify the listener, while setChecked changes the state
 * without notifying.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import com.nhn.android.calendar.core.mobile.designsystem.databinding.ViewWrapperCalendarSwitchBinding
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

class CalendarSwitchViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWrapperCalendarSwitchBinding
    private val checkedState = mutableStateOf(false)
    private val enabledState = mutableStateOf(true)
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        binding = ViewWrapperCalendarSwitchBinding.inflate(LayoutInflater.from(context), this)
        // Copies the view's current enabled flag into the state, because a setEnabled call made by
        // the super constructor ran before this state existed.
        enabledState.value = isEnabled
        binding.calendarSwitchComposeView.setContent {
            CalendarThemeContent {
                CalendarSwitch(
                    checked = checkedState.value,
                    onCheckedChange = {
                        checkedState.value = it
                        onCheckedChangeListener?.invoke(it)
                    },
                    enabled = enabledState.value,
                )
            }
        }
    }

    fun isChecked(): Boolean = checkedState.value

    /**
     * Unlike setChecked, this also passes the new value to the listener.
     */
    fun toggle() {
        checkedState.value = !checkedState.value
        onCheckedChangeListener?.invoke(checkedState.value)
    }

    fun setChecked(checked: Boolean) {
        checkedState.value = checked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The super constructor may call this before the state is initialized.
        enabledState?.value = enabled
    }

    /**
     * Only the latest listener is kept, and null stops notifications.
     */
    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        onCheckedChangeListener = listener
    }
}
