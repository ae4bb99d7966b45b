/*
 * Base class for records that pass through sync. Each record is tagged with a SyncModelType, which
 * the is* properties test and toString prints, and carries a mutable dirty flag.
 */
package com.nhn.android.calendar.core.model.sync

// 동기화 과정에서 사용되는 모델.
open class SyncModel(val type: SyncModelType) {
    val isCalendar: Boolean get() = SyncModelType.CALENDAR.isEquals(type)
    val isEvent: Boolean get() = SyncModelType.EVENT.isEquals(type)
    val isCategoryColor: Boolean get() = SyncModelType.CATEGORY_COLOR.isEquals(type)
    val isTodo: Boolean get() = SyncModelType.TODO.isEquals(type)
    val isTodoGroup: Boolean get() = SyncModelType.TODO_GROUP.isEquals(type)

    /**
     * Plain public field so Java callers can reach it directly; it starts false and nothing here
     * changes it.
     */
    @JvmField
    var dirty = false

    override fun toString(): String {
        return type.toString()
    }

}
