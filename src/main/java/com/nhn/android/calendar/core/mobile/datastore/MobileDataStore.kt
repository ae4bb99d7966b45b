package com.nhn.android.calendar.core.mobile.datastore

/**
 * Values measured while the app runs and shared between screens; nothing here is persisted.
 */
class MobileDataStore private constructor() {

    /** Measured height of the week view's day pager, in px. */
    @Volatile
    var weekViewHeight: Int = 0

    companion object {
        private val instance = MobileDataStore()

        @JvmStatic
        fun getInstance(): MobileDataStore = instance
    }
}
