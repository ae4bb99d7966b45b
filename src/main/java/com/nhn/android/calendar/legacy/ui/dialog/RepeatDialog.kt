/*
 * Offers the edit scopes for a recurring event in a ListDialogFragment and returns the chosen
 * EditType. The labels come from a string array and are filtered by the occurrence's position and
 * the mode. The label-to-type map is built alongside the filtered list, so a tapped row maps back
 * to its EditType. Nothing is shown if a dialog with the same tag already exists.
 */
package com.nhn.android.calendar.legacy.ui.dialog

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.FragmentManager
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.mobile.resource.R
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

object RepeatDialog {

    interface ItemClickListener {
        fun onEditTypeSelected(editType: EditType)
    }

    const val MODE_DEFAULT = 0

    const val MODE_SINGLE_OCCURRENCE = 1

    fun showEditOptionDialog(
        fragmentManager: FragmentManager,
        isFirstOccurrence: Boolean,
        isLastOccurrence: Boolean,
        mode: Int,
        itemClickListener: ItemClickListener
    ) {
        val scheduleOptions = ResourceUtils.getStringArray(R.array.schedule_edit_option)
        val availableOptions = arrayListOf<String>()
        val titleTypeMap = hashMapOf<String, EditType>()

        // Options are matched by their localized text; any entry that equals none of the three
        // strings is dropped. For example, a first occurrence gets only "all". A middle occurrence
        // in MODE_SINGLE_OCCURRENCE gets "after" and "all". A last, non-first occurrence in
        // MODE_DEFAULT gets "this" and "all".
        for (option in scheduleOptions) {
            when (option) {
                ResourceUtils.getString(com.nhn.android.calendar.core.resource.R.string.schedule_repeat_edit_this) -> {
                    if (mode != MODE_SINGLE_OCCURRENCE && !isFirstOccurrence) {
                        titleTypeMap[option] = EditType.THIS
                        availableOptions.add(option)
                    }
                }
                ResourceUtils.getString(com.nhn.android.calendar.core.resource.R.string.schedule_repeat_edit_after_all) -> {
                    if (!isLastOccurrence && !isFirstOccurrence) {
                        titleTypeMap[option] = EditType.AFTER
                        availableOptions.add(option)
                    }
                }
                ResourceUtils.getString(com.nhn.android.calendar.core.resource.R.string.schedule_repeat_edit_all) -> {
                    titleTypeMap[option] = EditType.ALL
                    availableOptions.add(option)
                }
            }
        }

        val availableItems: Array<String> = availableOptions.toTypedArray()
        // A dialog with this tag is already attached, so it returns without adding a duplicate.
        fragmentManager.findFragmentByTag(ListDialogFragment.TAG)?.let {
            return
        }

        val eventListDialogFragment: ListDialogFragment = ListDialogFragment.newInstance(
            WriteType.EVENT,
            com.nhn.android.calendar.core.resource.R.string.edit_schedule, availableItems
        )
        // The position indexes the filtered array, so the lookup yields the EditType of the row
        // that was actually shown.
        eventListDialogFragment.setItemClickListener(AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            titleTypeMap[availableItems[position]]?.
            let {
                itemClickListener.onEditTypeSelected(it)
            }
        })
        eventListDialogFragment.show(fragmentManager, ListDialogFragment.TAG)
    }
}
