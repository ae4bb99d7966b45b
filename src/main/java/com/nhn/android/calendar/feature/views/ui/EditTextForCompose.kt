/*
 * An edit text that passes selection changes to one Kotlin callback and hides the keyboard on
 * edit-listener events. It sets restoringViewState only while the superclass restores saved state,
 * so code reading that flag can tell restored content from user input.
 */
package com.nhn.android.calendar.feature.views.ui

import android.content.Context
import android.os.Parcelable
import android.text.method.ArrowKeyMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ContextUtils
import com.nhn.android.calendar.feature.write.ui.EditTextListeners
import com.nhn.android.calendar.feature.write.ui.URLSpanNoUnderline
import com.nhn.android.calendar.support.util.ViewUtils

class EditTextForCompose @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs), EditTextListeners.TextEditListener {

    // True while the saved view state is being restored.
    var restoringViewState = false
    /**
     * Only one listener is held, and setting another replaces it.
     */
    private var selectionChangedListener: ((Int, Int) -> Unit)? = null

    override fun onTextChanged(text: String?) {
        ViewUtils.hideKeyboard(this)
    }

    override fun onCancel() {
        // On cancel, movement reverts to arrow-key navigation and link spans are recolored with
        // the schedule-name theme color before the keyboard is hidden.
        setMovementMethod(ArrowKeyMovementMethod.getInstance())
        URLSpanNoUnderline.setLinkColor(
            this,
            ContextUtils.getColor(this, R.color.theme_schedule_name)
        )
        ViewUtils.hideKeyboard(this)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        restoringViewState = true
        // Text or selection callbacks fired inside this call see the flag as true.
        super.onRestoreInstanceState(state)
        restoringViewState = false
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionChangedListener?.invoke(selStart, selEnd)
    }

    fun setOnSelectionChangedListener(listener: (Int, Int) -> Unit) {
        selectionChangedListener = listener
    }

}
