/*
 * Holds one index definition for TableHelper: a name, parallel lists of columns and sort orders,
 * and a unique flag. It is built by chaining addColumn and setUnique on a new instance.
 */
package com.nhn.android.calendar.db.schema;

import com.nhn.android.calendar.db.dao.SortOrder;

import java.util.ArrayList;

class Index<T extends Enum<T>> {
    String name;
    ArrayList<T> columns;
    ArrayList<SortOrder> sortOrders;
    boolean unique = false;

    Index(final String name) {
        this.name = name;
        this.columns = new ArrayList<T>();
        this.sortOrders = new ArrayList<SortOrder>();
    }

    /**
     * Adds to both lists together, so position i of columns always pairs with position i of
     * sortOrders, which TableHelper reads by the same position.
     */
    Index<T> addColumn(final T column, final SortOrder sortOrder) {
        columns.add(column);
        sortOrders.add(sortOrder);
        return this;
    }

    Index<T> setUnique() {
        this.unique = true;
        return this;
    }
}
