/*
 * Array adapter that shows each char sequence in the text view of the alert dialog item layout,
 * and is declared Serializable.
 */
package com.nhn.android.calendar.legacy.ui.dialog

import android.content.Context
import android.widget.ArrayAdapter
import com.nhn.android.calendar.legacy.ui.R
import java.io.Serializable

open class ItemPickerAdapter(
    context: Context,
    items: Array<CharSequence>
) : ArrayAdapter<CharSequence>(context, R.layout.alert_dialog_item, R.id.text, items),
    Serializable
