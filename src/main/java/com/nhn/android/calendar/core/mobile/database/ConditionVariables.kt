/*
 * Builds the separate parts of a SQL query: WHERE with its argument array, GROUP BY, ORDER BY and
 * LIMIT. Builder collects conditions in parallel lists, and build() turns them into strings,
 * throwing NullPointerException for any null column, operator, sort order or IN value. One
 * tableAlias is shared by the whole builder: the last call that sets it wins, and build prefixes
 * every WHERE, IN, GROUP and ORDER column with it. emptyCondition gives an instance with every
 * field null.
 */
package com.nhn.android.calendar.core.mobile.database

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema
import com.nhn.android.calendar.legacy.model.db.SortOrder
import kotlin.jvm.JvmStatic

/**
 * Private, so instances come only from Builder.build or emptyCondition; the fields stay public and
 * mutable for Java callers.
 */
class ConditionVariables private constructor() {
    @JvmField
    var where: String? = null
    @JvmField
    var args: Array<String?>? = null
    @JvmField
    var groupBy: String? = null
    @JvmField
    var orderBy: String? = null
    /**
     * Text in the form "offset, count", set only when count is positive.
     */
    @JvmField
    var limit: String? = null

    class Builder {
        /**
         * Put first in WHERE as given; build adds no arguments for it.
         */
        private var rawWhere: String? = null
        /**
         * One alias for all clauses; addAliasedWhere, groupBy and orderByAliased each overwrite
         * it.
         */
        private var tableAlias: String? = null
        /**
         * Only one IN condition is kept; a second whereIn replaces the first.
         */
        private var inColumn: DatabaseSchema.ColumnDefinition? = null
        private var inValues: ArrayList<*>? = null
        private var offset = 0
        /**
         * Zero, the default, means no LIMIT, and then offset is ignored.
         */
        private var count = 0

        /**
         * whereColumns, whereOperators and whereValues share indexes; every where method adds to
         * all three together.
         */
        private val whereColumns = arrayListOf<DatabaseSchema.ColumnDefinition?>()
        private val whereOperators = arrayListOf<Operator?>()
        private val whereValues = arrayListOf<String?>()
        private val groupColumns = arrayListOf<DatabaseSchema.ColumnDefinition?>()
        private val orderColumns = arrayListOf<DatabaseSchema.ColumnDefinition?>()
        private val orderSortOrders = arrayListOf<SortOrder?>()

        /**
         * A null value is kept and ends up as a null entry in args.
         */
        fun addWhere(
            field: DatabaseSchema.ColumnDefinition?,
            operator: Operator?,
            value: String?,
        ): Builder {
            whereColumns.add(field)
            whereOperators.add(operator)
            whereValues.add(value)
            return this
        }

        fun whereEqual(field: DatabaseSchema.ColumnDefinition?, value: String?): Builder {
            return addWhere(field, Operator.EQUAL, value)
        }

        /**
         * The alias applies to the whole query, not just to this condition.
         */
        fun addAliasedWhere(
            tableAlias: String?,
            field: DatabaseSchema.ColumnDefinition?,
            operator: Operator?,
            value: String?,
        ): Builder {
            this.tableAlias = tableAlias
            whereColumns.add(field)
            whereOperators.add(operator)
            whereValues.add(value)
            return this
        }

        fun setRawWhere(rawWhere: String?): Builder {
            this.rawWhere = rawWhere
            return this
        }

        fun whereIn(field: DatabaseSchema.ColumnDefinition?, values: ArrayList<*>?): Builder {
            inColumn = field
            inValues = values
            return this
        }

        /**
         * Also sets the shared alias, which then prefixes the WHERE and ORDER columns too.
         */
        fun groupBy(tableAlias: String?, field: DatabaseSchema.ColumnDefinition?): Builder {
            this.tableAlias = tableAlias
            groupColumns.add(field)
            return this
        }

        fun orderBy(field: DatabaseSchema.ColumnDefinition?, order: SortOrder?): Builder {
            orderColumns.add(field)
            orderSortOrders.add(order)
            return this
        }

        fun orderByAliased(
            tableAlias: String?, field: DatabaseSchema.ColumnDefinition?, order: SortOrder?,
        ): Builder {
            this.tableAlias = tableAlias
            orderColumns.add(field)
            orderSortOrders.add(order)
            return this
        }

        fun setCount(count: Int): Builder {
            this.count = count
            return this
        }

        fun setOffset(offset: Int): Builder {
            this.offset = offset
            return this
        }

        /**
         * Each clause is built in its own run block so the local StringBuilder names don't clash.
         */
        fun build(): ConditionVariables {
            val conditionVariables = ConditionVariables()
            val alias = this.tableAlias

            run {
                // build WHERE clause
                val builder = StringBuilder()

                rawWhere?.let { builder.append(it) }

                if (this.whereColumns.size > 0) {
                    for (i in this.whereColumns.indices) {
                        // The separator is added only if text already exists, so rawWhere or an
                        // earlier condition is joined with " AND ".
                        if (builder.isNotEmpty()) {
                            builder.append(" AND ")
                        }

                        // Null checks come in list order, so the first bad index is the one
                        // reported.
                        val field = this.whereColumns[i] ?: throw NullPointerException(
                            "where 컬럼이 null입니다. index=$i"
                        )

                        val fieldName = if (!alias.isNullOrEmpty()) {
                            "$alias.${field.columnName}"
                        } else {
                            field.columnName
                        }

                        val operator = this.whereOperators[i] ?: throw NullPointerException(
                            "where 연산자가 null입니다. index=$i"
                        )

                        // Each condition starts with a space, and the operator's op and mark
                        // follow the name with no space between them.
                        builder.append(" $fieldName${operator.op}${operator.mark}")
                    }
                }

                val inField = this.inColumn
                val inValuesList = this.inValues
                // Copies the where values so IN values can be appended after them, keeping args in
                // the same order as the placeholders.
                val args = ArrayList<String?>(this.whereValues)
                if (inField != null) {
                    if (builder.isNotEmpty()) {
                        builder.append(" AND ")
                    }

                    val fieldName = inField.columnName
                    builder.append(
                        if (!alias.isNullOrEmpty()) "$alias.$fieldName IN (" else "$fieldName IN ("
                    )

                    // Only checked when whereIn set a column; an empty list produces "IN ()".
                    if (inValuesList == null) {
                        throw NullPointerException("in 조건 목록이 null입니다.")
                    }
                    for (i in inValuesList.indices) {
                        if (i > 0) {
                            builder.append(", ")
                        }
                        builder.append("?")
                        // Each value is added as its toString text; a null element throws and
                        // aborts the build.
                        inValuesList[i]?.let {
                            args.add(it.toString())
                        } ?: throw NullPointerException(
                            "in 조건 목록에 null 원소가 있습니다. index=$i"
                        )
                    }

                    builder.append(")")
                }

                // An empty builder leaves where null, but args is still set to an empty array.
                if (builder.isNotEmpty()) {
                    conditionVariables.where = builder.toString()
                }
                conditionVariables.args = args.toTypedArray()
            }

            run {
                // build GROUP BY clause
                if (this.groupColumns.size > 0) {
                    val builder = StringBuilder()
                    // Columns are joined with ", " in the order they were added.
                    for (i in this.groupColumns.indices) {
                        if (i > 0) {
                            builder.append(", ")
                        }

                        val field = this.groupColumns[i] ?: throw NullPointerException(
                            "group 컬럼이 null입니다. index=$i"
                        )

                        val fieldName = if (!alias.isNullOrEmpty()) {
                            "$alias.${field.columnName}"
                        } else {
                            field.columnName
                        }

                        builder.append(fieldName)
                    }

                    conditionVariables.groupBy = builder.toString()
                }
            }

            run {
                // build ORDER BY clause
                if (this.orderColumns.size > 0) {
                    val builder = StringBuilder()
                    for (i in this.orderColumns.indices) {
                        if (i > 0) {
                            builder.append(", ")
                        }

                        // Read from the list parallel to orderColumns, so each column pairs with
                        // the order given in the same call.
                        val sortOrder = this.orderSortOrders[i]

                        val field = this.orderColumns[i] ?: throw NullPointerException(
                            "sort 컬럼이 null입니다. index=$i"
                        )
                        val fieldName = if (!alias.isNullOrEmpty()) {
                            "$alias.${field.columnName}"
                        } else {
                            field.columnName
                        }

                        if (sortOrder == null) {
                            throw NullPointerException("SortOrder가 null입니다. index=$i")
                        }

                        when {
                            // A null-special prefix is a format string that gets the column twice,
                            // a collate prefix gets it once, and any other order appends the
                            // SortOrder's name after the column.
                            sortOrder.isNullSpecialOrder -> {
                                val prefix = sortOrder.prefix ?: throw NullPointerException(
                                    "정렬 형식 문자열이 없습니다. sortOrder=$sortOrder"
                                )
                                builder.append(String.format(prefix, fieldName, fieldName))
                            }
                            sortOrder.isCollateOrder -> {
                                val prefix = sortOrder.prefix ?: throw NullPointerException(
                                    "정렬 형식 문자열이 없습니다. sortOrder=$sortOrder"
                                )
                                builder.append(String.format(prefix, fieldName))
                            }
                            else -> builder.append(" $fieldName ${sortOrder.name}")
                        }
                    }

                    conditionVariables.orderBy = builder.toString()
                }
            }

            // Example: setOffset(20) and setCount(10) give "20, 10"; a count of 0 leaves limit
            // null even if an offset was set.
            if (this.count > 0) {
                conditionVariables.limit = "$offset, $count"
            }

            return conditionVariables
        }
    }

    companion object {
        /**
         * All fields, args included, stay null.
         */
        @JvmStatic
        fun emptyCondition(): ConditionVariables {
            return ConditionVariables()
        }
    }
}
