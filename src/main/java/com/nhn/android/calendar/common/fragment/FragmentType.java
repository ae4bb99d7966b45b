/*
 * Maps each screen kind to a stored integer id and an adjustable sort order, and converts between
 * ids, enum values and comma-joined id lists. Id lookups skip NONE.
 */
package com.nhn.android.calendar.common.fragment;

import java.util.EnumSet;
import java.util.List;

public enum FragmentType {

    NONE(0, 0),
    TODO(0, 1),
    DAY(1, 2),
    MONTH(2, 3),
    LIST(3, 4),
    SETTING(4, 100),
    ANNIVERSARY(5, 5),
    WEEK(7, 7),
    ANNIVERSARY_DETAIL(8, 8),
    TIMETABLE(10, 0),
    NAVIGATION(11, 11),
    PICKER(12, 12),
    WRITE(13, 13),
    SEARCH(14, 14);

    private int id;

    private int sortOrder;

    FragmentType(int id, int sortOrder) {
        this.id = id;
        this.sortOrder = sortOrder;
    }

    /**
     * Joins the ids in list order, e.g. [DAY, MONTH] gives "1,2". The trailing comma is then
     * removed, so an empty list makes deleteCharAt(-1) throw.
     */
    public static String convertVisibleList(List<FragmentType> visibleFragmentList) {
        StringBuilder builder = new StringBuilder();
        for (FragmentType fragmentType : visibleFragmentList) {
            builder.append(fragmentType.getId()).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public static boolean isMainFragment(FragmentType fragmentType) {
        return EnumSet.of(DAY, WEEK, MONTH, LIST).contains(fragmentType);
    }

    /**
     * Returns false when the id belongs to DAY, WEEK, MONTH or LIST. It returns true for every
     * other id, including unknown ones such as 6.
     */
    public static boolean isMainFragmentFromId(int id) {
        for (FragmentType type : FragmentType.values()) {
            if (type.id != id || type == NONE) {
                continue;
            }

            return !isMainFragment(type);
        }

        return true;
    }

    public static FragmentType of(int id) {
        for (FragmentType type : FragmentType.values()) {
            if (type.id == id && type != NONE) {
                return type;
            }
        }

        return MONTH;
    }

    public int getId() {
        return id;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
