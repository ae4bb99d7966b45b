/*
 * Each method funnels into showToastWithDuration for string resource ids or
 * showToastTextWithDuration for text. Both call Toast.makeText on the context from
 * ContextLocator.getApplicationContext(). The overloads differ only in how the duration is given:
 * omitted (LENGTH_SHORT), as a Boolean, or as an Int passed through unchanged.
 */
package com.nhn.android.calendar.legacy.ui

import android.widget.Toast
import androidx.annotation.StringRes
import com.nhn.android.calendar.core.mobile.common.ContextLocator

/**
 * Toasts shown on the application context, so they can be raised from any screen or worker.
 */
object AppToast {

    /**
     * An Int argument picks this overload, so show(5) is read as a resource id, not as text.
     */
    @JvmStatic
    fun show(@StringRes resId: Int) {
        showToastWithDuration(resId, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    @JvmOverloads
    fun show(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        showToastTextWithDuration(text, duration)
    }

    @JvmStatic
    fun showRes(@StringRes resId: Int, duration: Int) {
        showToastWithDuration(resId, duration)
    }

    @JvmStatic
    fun showToast(@StringRes resId: Int) {
        showToastWithDuration(resId, Toast.LENGTH_SHORT)
    }

    /**
     * true gives LENGTH_LONG and false gives LENGTH_SHORT.
     */
    @JvmStatic
    fun showToast(@StringRes resId: Int, isLong: Boolean) {
        showToastWithDuration(resId, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToast(@StringRes resId: Int, duration: Int) {
        showToastWithDuration(resId, duration)
    }

    @JvmStatic
    @JvmOverloads
    fun showToastText(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        showToastTextWithDuration(text, duration)
    }

    @JvmStatic
    fun showToastWithDuration(@StringRes resId: Int, duration: Int) {
        Toast.makeText(ContextLocator.getApplicationContext(), resId, duration).show()
    }

    @JvmStatic
    fun showToastTextWithDuration(text: CharSequence?, duration: Int) {
        Toast.makeText(ContextLocator.getApplicationContext(), text, duration).show()
    }
}
