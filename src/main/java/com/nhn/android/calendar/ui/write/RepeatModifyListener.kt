/*
 * Contract for showing a repeat dialog with a click callback and source view, and for reading the
 * read-only state and edit type.
 */
package com.nhn.android.calendar.ui.write

import android.view.View
import com.nhn.android.calendar.model.type.EditType

interface RepeatModifyListener {

    fun showRepeatDialog(onDialogButtonClickListener: WriteStub.OnDialogButtonClickListener, sourceView: View, repeatDialogType: Int)

    fun isReadOnly(): Boolean

    fun getEditType(): EditType
}
