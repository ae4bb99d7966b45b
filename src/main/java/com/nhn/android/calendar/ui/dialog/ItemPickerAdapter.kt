/*
 * Array adapter that shows each char sequence in the text view of alert_dialog_item. It is also
 * declared Serializable.
 */
package com.nhn.android.calendar.ui.dialog

import android.content.Context
import android.widget.ArrayAdapter

import com.nhn.android.calendar.R

import java.io.Serializable

open class ItemPickerAdapter(context: Context, items: Array<out CharSequence>) :
    ArrayAdapter<CharSequence>(context, R.layout.alert_dialog_item, R.id.text, items), Serializable
