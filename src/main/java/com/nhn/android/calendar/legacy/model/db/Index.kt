/*
 * Builds a named index fluently: addColumn appends a column and its sort order together, keeping
 * both lists parallel by position, and unique() flags it.
 */
package com.nhn.android.calendar.legacy.model.db

class Index<T : Enum<T>>(@JvmField val indexName: String) {
    @JvmField
    val columns: ArrayList<T> = ArrayList()
    @JvmField
    val sortOrders: ArrayList<SortOrder> = arrayListOf()
    @JvmField
    var isUnique: Boolean = false

    fun addColumn(column: T, order: SortOrder): Index<T> {
        this.columns.add(column)
        this.sortOrders.add(order)
        return this
    }

    fun unique(): Index<T> {
        this.isUnique = true
        return this
    }
}
