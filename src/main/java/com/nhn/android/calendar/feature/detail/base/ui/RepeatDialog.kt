/*
 * Shows a list dialog where the user picks which occurrences of a repeating schedule an edit
 * applies to, and reports the pick as an EditType. showEditOptionDialog filters the option strings
 * from resources by the event's state and builds a text-to-EditType map. It then wires item clicks
 * to onOptionClicked, which looks the clicked text up in that map.
 */
package com.nhn.android.calendar.feature.detail.base.ui

import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.FragmentManager

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.legacy.ui.dialog.ListDialogFragment
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

object RepeatDialog {

    interface ItemClickListener {
        fun onEditTypeSelected(editType: EditType)
    }

    private fun onOptionClicked(
        editTypeMap: HashMap<String, EditType>,
        items: Array<String>,
        editOptionClickListener: ItemClickListener,
        parent: AdapterView<*>?,
        view: View?,
        which: Int,
        id: Long,
    ) {
        // which indexes the filtered itemArray, not the full resource array, so it matches the
        // rows shown; text with no map entry is ignored.
        editTypeMap[items[which]]?.let {
            editOptionClickListener.onEditTypeSelected(it)
        }
    }

    // 반복 일정의 수정 범위 목록 다이얼로그를 띄운다. 이미 떠 있으면 다시 띄우지 않는다.
    @SuppressWarnings("LongParameterList")
    fun showEditOptionDialog(
        fragmentManager: FragmentManager,
        isNewEvent: Boolean,
        isLastRepeat: Boolean,
        repeatType: Int,
        itemClickListener: ItemClickListener,
    ) {
        val repeatOptions = ResourceUtils.getStringArray(R.array.schedule_edit_option)
        val items = mutableListOf<String>()
        val editTypeMap = hashMapOf<String, EditType>()

        // Options are matched by comparing their text with string resources. An entry matching
        // none of the three is dropped, and kept entries stay in resource order.
        for (repeatOption in repeatOptions) {
            when {
                repeatOption == ResourceUtils.getString(R.string.schedule_repeat_edit_this) -> {
                    // The this-occurrence choice is hidden for new events and when repeatType
                    // equals SINGLE_EDIT_OPTION.
                    if (repeatType == SINGLE_EDIT_OPTION || isNewEvent) {
                        continue
                    }
                    editTypeMap[repeatOption] = EditType.THIS
                    items.add(repeatOption)
                }

                repeatOption == ResourceUtils.getString(R.string.schedule_repeat_edit_after_all) -> {
                    // Hidden on the last repeat or for a new event, so a new event is offered only
                    // the all choice.
                    if (isLastRepeat || isNewEvent) {
                        continue
                    }
                    editTypeMap[repeatOption] = EditType.AFTER
                    items.add(repeatOption)
                }

                repeatOption == ResourceUtils.getString(R.string.schedule_repeat_edit_all) -> {
                    editTypeMap[repeatOption] = EditType.ALL
                    items.add(repeatOption)
                }
            }
        }

        val itemArray = items.toTypedArray()
        // The tag looked up here must equal the one passed to show below, or the duplicate check
        // never matches.
        if (fragmentManager.findFragmentByTag("ListDialogFragment") != null) {
            return
        }

        ListDialogFragment
            .newInstance(
                WriteType.EVENT,
                R.string.edit_schedule,
                itemArray,
            )
            .apply {
                setItemClickListener { parent, view, which, id ->
                    onOptionClicked(editTypeMap, itemArray, itemClickListener, parent, view, which, id)
                }
            }.show(fragmentManager, "ListDialogFragment")
    }

    const val SINGLE_EDIT_OPTION = 1
    const val DEFAULT_OPTION = 0
}
