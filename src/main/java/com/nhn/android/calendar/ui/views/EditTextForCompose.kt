/*
 * Edit text that acts as a WriteEditor listener and reports selection changes to one optional
 * callback. Editor change and cancel signals both refresh the view. On cancel it also goes back to
 * arrow-key movement and reapplies the link color. isRestoringViewState is true only while
 * super.onRestoreInstanceState runs, which lets other code check whether a change comes from
 * restored state.
 */
package com.nhn.android.calendar.ui.views

import android.content.Context
import android.os.Parcelable
import android.text.method.ArrowKeyMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.resolveColor
import com.nhn.android.calendar.support.util.ViewUtils
import com.nhn.android.calendar.ui.write.URLSpanNoUnderline
import com.nhn.android.calendar.ui.write.WriteEditor

@StabilityInferred(parameters = 0)
class EditTextForCompose @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs), WriteEditor.Listener {

    var isRestoringViewState: Boolean = false

    private var selectionChangedListener: ((Int, Int) -> Unit)? = null

    override fun onTextChanged(text: String?) {
        ViewUtils.refreshView(this)
    }

    override fun onCancel() {
        movementMethod = ArrowKeyMovementMethod.getInstance()
        val color = resolveColor(R.color.theme_schedule_name)
        URLSpanNoUnderline.applyLinkColor(this, color)
        ViewUtils.refreshView(this)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        isRestoringViewState = true
        super.onRestoreInstanceState(state)
        isRestoringViewState = false
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Runs after super, and does nothing until a listener is set; each call to
        // setOnSelectionChangedListener replaces the previous listener.
        selectionChangedListener?.invoke(selStart, selEnd)
    }

    fun setOnSelectionChangedListener(listener: (Int, Int) -> Unit) {
        this.selectionChangedListener = listener
    }
}
