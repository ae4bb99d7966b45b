/*
 * Flattens calendar and banner drawer items into one positional list, grouping them in a fixed
 * order. The group list is kept alongside so the first group's size can be read. Reads and
 * removals work only on the flat list.
 */
package com.nhn.android.calendar.ui.main.drawer.model

class DrawerItemList(
    myCalendarItems: List<DrawerItem.CalendarItem>,
    externalCalendarItems: List<DrawerItem.CalendarItem>,
    subscribeCalendarItems: List<DrawerItem.CalendarItem>,
    bannerItems: List<DrawerItem.BannerItem>
) {

    private val items = mutableListOf<DrawerItem>()
    private val groups = mutableListOf<DrawerItemGroup<*, *>>()

    /**
     * The my-calendar group is always added first, even when empty. The other groups follow in
     * external, banner, subscribe order, and each is added only when non-empty.
     */
    init {
        add(DrawerItemGroup.MyCalendarGroup(myCalendarItems))
        if (externalCalendarItems.isNotEmpty()) {
            add(DrawerItemGroup.ExternalCalendarGroup(externalCalendarItems))
        }
        if (bannerItems.isNotEmpty()) {
            add(DrawerItemGroup.BannerGroup(bannerItems))
        }
        if (subscribeCalendarItems.isNotEmpty()) {
            add(DrawerItemGroup.SubscribeCalendarGroup(subscribeCalendarItems))
        }
    }

    private fun add(drawerItemGroup: DrawerItemGroup<*, *>) {
        groups += drawerItemGroup
        items.addAll(drawerItemGroup.allItems)
    }

    operator fun get(position: Int) = items[position]

    val size: Int
        get() = items.size

    fun getItems(): List<DrawerItem> =
        items

    /**
     * After init this is the my-calendar group. It counts that group's items, not its allItems.
     */
    val firstGroupSize: Int
        get() = groups.firstOrNull()?.items?.size ?: 0

    /**
     * Removes only from the flat list, so groups and firstGroupSize stay as built.
     */
    fun remove(position: Int) =
        items.removeAt(position)

    companion object {
        val empty =
            DrawerItemList(
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList()
            )
    }
}
