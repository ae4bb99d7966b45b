/*
 * Pairs a drawer section's optional header with its items and maps positions within the section to
 * rows. When a header exists, itemCount, allItems and getItem all treat it as position 0 and shift
 * the items by one. The calendar subclasses take fixed headers from DrawerHeaders, while
 * BannerGroup has no header and exposes only its first banner.
 */
package com.nhn.android.calendar.ui.main.drawer.model

sealed class DrawerItemGroup<H : DrawerItem, I : DrawerItem>(
    val header: H?,
    val items: List<I>,
) {
    open val itemCount: Int
        get() = items.size + (header?.let { 1 } ?: 0)

    open val allItems: List<DrawerItem>
        get() = ArrayList<DrawerItem>().apply {
            if (header != null) add(header)
            addAll(items)
        }

    /**
     * With a header, position 0 returns the header and position 2 returns items[1]. A position
     * past the end throws from the list lookup.
     */
    open fun getItem(position: Int): DrawerItem {
        val hasHeader = header != null
        val itemPosition = if (hasHeader) {
            position - 1
        } else {
            position
        }

        return if (hasHeader && position == 0) {
            header!!
        } else {
            items[itemPosition]
        }
    }

    class MyCalendarGroup(items: List<DrawerItem.CalendarItem>) :
        DrawerItemGroup<DrawerItem.CalendarHeader, DrawerItem.CalendarItem>(DrawerHeaders.myCalendarHeader, items)

    class ExternalCalendarGroup(items: List<DrawerItem.CalendarItem>) :
        DrawerItemGroup<DrawerItem.CalendarHeader, DrawerItem.CalendarItem>(DrawerHeaders.googleCalendarHeader, items)

    /**
     * This group always reports one row and returns the first banner for any position. With an
     * empty list, allItems and getItem throw.
     */
    class BannerGroup(items: List<DrawerItem.BannerItem>) :
        DrawerItemGroup<DrawerItem, DrawerItem.BannerItem>(null, items) {

        override val itemCount: Int
            get() = 1

        override val allItems: List<DrawerItem>
            get() = listOf(items.first())

        override fun getItem(position: Int): DrawerItem {
            return items[0]
        }
    }

    class SubscribeCalendarGroup(items: List<DrawerItem.CalendarItem>) :
        DrawerItemGroup<DrawerItem.CalendarHeader, DrawerItem.CalendarItem>(DrawerHeaders.subscribeCalendarHeader, items)
}
