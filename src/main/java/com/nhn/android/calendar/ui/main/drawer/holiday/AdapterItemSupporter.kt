/*
 * Maps RecyclerView adapter positions to indexes in a list of OpenCalendar items laid out as a
 * header row, the items, an optional divider row before the legal anniversaries, and a footer row.
 * updateItems stores the list and turns the divider's list index into an adapter position.
 * itemCount, getDataIndex and getLegalSectionIndex all read that shifted value. logSubscribeEvent
 * uses the same mapping to pick a category and a numbered event name for Nds.
 */
package com.nhn.android.calendar.ui.main.drawer.holiday

import androidx.annotation.VisibleForTesting

import com.nhn.android.calendar.api.caldav.model.OpenCalendar
import com.nhn.android.calendar.common.nds.Nds
import com.nhn.android.calendar.common.nds.NdsEvents.Action
import com.nhn.android.calendar.common.nds.NdsEvents.Category
import com.nhn.android.calendar.common.nds.NdsEvents.Screen

internal class AdapterItemSupporter(
    private val headerCount: Int,
    private val footerCount: Int
) {

    /**
     * Adapter position of the divider row once updateItems has run; any negative value means there
     * is no legal anniversary section.
     */
    var legalAnniversaryPosition = -1

    var items: List<OpenCalendar> = ArrayList()

    // the divider line before the legal anniversaries takes one extra row
    val itemCount: Int
        get() = items.size + headerCount + footerCount + if (hasLegalAnniversary()) 1 else 0

    @VisibleForTesting
    fun getCategory(item: OpenCalendar) =
        if (item.isLegalAnniversary) {
            Category.LIST_LEGAL_ANNIVERSARY
        } else {
            Category.LIST_HOLIDAY
        }

    @VisibleForTesting
    fun getSubscribeEventName(isSubscription: Boolean, index: Int): String =
        if (isSubscription) {
            Action.HOLIDAY_CALENDAR_ON_N.getEventName(index)
        } else {
            Action.HOLIDAY_CALENDAR_OFF_N.getEventName(index)
        }

    private fun resolveItemIndex(item: OpenCalendar, adapterPosition: Int) =
        if (item.isLegalAnniversary) {
            getLegalSectionIndex(adapterPosition)
        } else {
            getDataIndex(adapterPosition)
        }

    @VisibleForTesting
    fun hasLegalAnniversary(): Boolean = legalAnniversaryPosition > -1

    fun getItem(position: Int) = items[getDataIndex(position)]

    fun isHeader(position: Int): Boolean {
        return position == 0
    }

    fun isFooter(position: Int): Boolean {
        return position == itemCount - 1
    }

    fun isLegalAnniversaryPosition(position: Int): Boolean {
        return position == legalAnniversaryPosition
    }

    // maps an adapter position to an index in items, skipping the headers and the divider line
    fun getDataIndex(position: Int): Int {
        val index = position - headerCount
        // Example with one header, five items and the divider at list index 3 (stored as 4):
        // position 5 gives 5 - 1 - 1 = 3, while position 3 gives 3 - 1 = 2.
        return if (hasLegalAnniversary() && legalAnniversaryPosition <= position) {
            index - 1
        } else {
            index
        }
    }

    // index of the item within the legal anniversary section
    fun getLegalSectionIndex(position: Int): Int =
        if (hasLegalAnniversary()) {
            // Subtracts the data index of the section's first item. With one header and the
            // divider stored at 4, position 5 gives 3 - 3 = 0 and position 6 gives 4 - 3 = 1.
            getDataIndex(position) - (legalAnniversaryPosition - headerCount)
        } else {
            0
        }

    fun logSubscribeEvent(adapterPosition: Int, item: OpenCalendar) {
        // The event reports the opposite of the item's current isSubscribing value, so an item not
        // yet flagged as subscribing logs the ON event.
        val isSubscription = !item.isSubscribing
        val index = resolveItemIndex(item, adapterPosition)
        val category = getCategory(item)
        val eventName = getSubscribeEventName(isSubscription, index)
        Nds.sendEvent(Screen.MENU_SUBSCRIBE, category, eventName)
    }

    fun updateItems(items: List<OpenCalendar>, legalAnniversaryPosition: Int) {
        this.items = items
        this.legalAnniversaryPosition = legalAnniversaryPosition
        if (hasLegalAnniversary()) {
            // shift from a list index to an adapter position
            this.legalAnniversaryPosition += headerCount
        }
    }
}
