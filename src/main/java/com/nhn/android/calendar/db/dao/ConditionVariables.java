/*
 * Holds the WHERE, GROUP BY, ORDER BY and LIMIT strings, plus the bound WHERE arguments, that the
 * DAOs pass to BaseDAO queries. A Builder collects columns, operators, arguments and sort orders.
 * build() hands the Builder to the private constructor, which renders every string once, and the
 * package-private fields are then read directly. create() instead returns an instance whose fields
 * are all null.
 */
package com.nhn.android.calendar.db.dao;

import android.text.TextUtils;

import com.nhn.android.calendar.db.schema.DatabaseSchema;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * dao에서 검색조건을 생성할때 사용하는 경량화 DTO
 */
public class ConditionVariables {
    /**
     * where 조건절
     */
    String whereClause;

    /**
     * {{@link #whereClause}}에 넣기 위한 파라미터들이다.
     */
    String[] whereArgs;

    /**
     * group by에 사용된다.
     */
    String groupBy;

    /**
     * sort에 사용된다.
     */
    String orderBy;

    /**
     * limit에 사용된다.
     */
    String limit;

    private ConditionVariables() {
    }

    /**
     * Renders WHERE in a fixed order: raw condition, then each where column, then the IN clause,
     * joined by " AND ". Arguments follow the same order, so they line up with their placeholders.
     * For example, whereEqual(A, "1") plus whereIn(B, [5, 6]) yields args ["1", "5", "6"], with
     * the clause ending in "B IN (?, ?)".
     */
    private ConditionVariables (Builder builder) {
        StringBuilder whereSb = new StringBuilder();

        if (builder.rawCondition != null) {
            whereSb.append(builder.rawCondition);
        }

        // whereColumns, whereOperators and whereArgs are parallel lists read at the same index.
        // Each column is written with a leading space and then the operator's text and mark.
        if (builder.whereColumns.size() > 0) {
            int len = builder.whereColumns.size();
            for (int idx = 0; idx < len; ++idx) {
                if (whereSb.length() > 0) {
                    whereSb.append(" AND ");
                }

                String columnName = builder.whereColumns.get(idx).getColumnName();
                // The alias is one shared field. Once any *WithAlias call sets it, every column in
                // WHERE, IN, GROUP BY and ORDER BY gets the prefix, including columns added
                // without an alias.
                if (!StringUtils.isEmpty(builder.tableAlias)) {
                    columnName = builder.tableAlias + "." + columnName;
                }

                whereSb.append(" " + columnName + builder.whereOperators.get(idx).getOp()
                        + builder.whereOperators.get(idx).getMark());
            }
        }

        // Copies the builder's args, so appending IN values here leaves the builder's own list
        // unchanged.
        ArrayList<String> args = new ArrayList<>(builder.whereArgs);
        if (builder.inColumn != null) {
            if (whereSb.length() > 0) {
                whereSb.append(" AND ");
            }
            String columnName = builder.inColumn.getColumnName();
            if (!TextUtils.isEmpty(builder.tableAlias)) {
                columnName = builder.tableAlias + "." + columnName;
            }
            // Writes one comma-separated placeholder per value; three values give "IN (?, ?, ?)".
            whereSb.append(columnName + " IN (");
            int len = builder.inValues.size();
            for (int valueIdx = 0; valueIdx < len; ++valueIdx) {
                if (valueIdx > 0) {
                    whereSb.append(", ");
                }
                whereSb.append("?");
                // Values are bound as their toString() text.
                args.add(builder.inValues.get(valueIdx).toString());
            }
            whereSb.append(")");
        }

        // An empty WHERE leaves whereClause null rather than "". whereArgs is still always set, as
        // an empty array when nothing was bound.
        if (whereSb.length() > 0) {
            this.whereClause = whereSb.toString();
        }
        this.whereArgs = args.toArray(new String[args.size()]);

        if (builder.groupColumns.size() > 0) {
            StringBuilder groupSb = new StringBuilder();
            int len = builder.groupColumns.size();
            for (int i = 0; i < len; ++i) {
                if (i > 0) {
                    groupSb.append(", ");
                }

                String columnName = builder.groupColumns.get(i).getColumnName();
                if (!TextUtils.isEmpty(builder.tableAlias)) {
                    columnName = builder.tableAlias + "." + columnName;
                }

                groupSb.append(columnName);
            }
            this.groupBy = groupSb.toString();
        }

        if (builder.orderColumns.size() > 0) {
            StringBuilder orderSb = new StringBuilder();
            int len = builder.orderColumns.size();
            for (int idx = 0; idx < len; ++idx) {
                if (idx > 0) {
                    orderSb.append(", ");
                }

                SortOrder sortOrder = builder.orderSortOrders.get(idx);
                String columnName = builder.orderColumns.get(idx).getColumnName();
                if (!TextUtils.isEmpty(builder.tableAlias)) {
                    columnName = builder.tableAlias + "." + columnName;
                }

                // Null-special prefixes are format strings that take the column twice, and collate
                // prefixes take it once. Any other order renders as " column NAME" using the enum
                // constant's name.
                if (sortOrder.isNullSpecialOrder()) {
                    orderSb.append(String.format(sortOrder.prefix, columnName, columnName));
                } else if (sortOrder.isCollateOrder()) {
                    orderSb.append(String.format(sortOrder.prefix, columnName));
                } else {
                    orderSb.append(" " + columnName + " " + sortOrder.name());
                }
            }

            this.orderBy = orderSb.toString();
        }

        // LIMIT is emitted only for a positive limit, in the form "offset, count"; offset 20 and
        // limit 10 give "20, 10". An offset without a limit is ignored, and offset defaults to 0.
        if (builder.limit > 0) {
            this.limit = builder.offset + ", " + builder.limit;
        }
    }

    /**
     * Returns an instance with every field null, including whereArgs. By contrast, build() always
     * produces an args array.
     */
    public static ConditionVariables create() {
        return new ConditionVariables();
    }

    /**
     * {@link ConditionVariables}을 생성하는 builder
     */
    public static class Builder {
        private String rawCondition;
        private String tableAlias;
        /**
         * Parallel lists: index i of whereColumns, whereOperators and whereArgs together describe
         * one condition.
         */
        private ArrayList<DatabaseSchema.ColumnDefinition> whereColumns = new ArrayList<>();
        private ArrayList<Operator> whereOperators = new ArrayList<>();
        private ArrayList<String> whereArgs = new ArrayList<>();
        /**
         * Holds a single IN condition; a later whereIn call replaces it.
         */
        private DatabaseSchema.ColumnDefinition inColumn;
        private ArrayList<?> inValues;

        private ArrayList<DatabaseSchema.ColumnDefinition> groupColumns = new ArrayList<>();

        private ArrayList<DatabaseSchema.ColumnDefinition> orderColumns = new ArrayList<>();
        private ArrayList<SortOrder> orderSortOrders = new ArrayList<>();
        /**
         * limit and offset both default to 0, which means no LIMIT clause is produced.
         */
        private int limit;
        private int offset;

        /**
         * where 조건을 하나 추가한다. where 조건이 2개 이상일 경우는 and로 연결된다.
         *
         * @param column   where에 사용할 column
         * @param operator where에 사용할 Operator
         * @param arg      column와 비교할 arg 값
         */
        public Builder addWhere(DatabaseSchema.ColumnDefinition column, Operator operator, String arg) {
            whereColumns.add(column);
            whereOperators.add(operator);
            whereArgs.add(arg);
            return this;
        }

        /**
         * where 에 대해 equal 비교를 한다.
         */
        public Builder whereEqual(DatabaseSchema.ColumnDefinition column, String arg) {
            return addWhere(column, Operator.EQUAL, arg);
        }

        /**
         * 컬럼 이름 앞에 alias를 붙여 where 조건을 추가한다.
         * alias.column_name 형식으로 사용된다.
         */
        public Builder addWhereWithAlias(String alias, DatabaseSchema.ColumnDefinition column,
                                         Operator operator, String arg) {
            // Overwrites the shared alias, which then applies to every column build() renders.
            this.tableAlias = alias;
            whereColumns.add(column);
            whereOperators.add(operator);
            whereArgs.add(arg);
            return this;
        }

        public Builder whereEqualWithAlias(String alias, DatabaseSchema.ColumnDefinition column, String arg) {
            return addWhereWithAlias(alias, column, Operator.EQUAL, arg);
        }

        /**
         * Keeps a reference to the list. Its values are turned into strings only when build()
         * runs.
         */
        public Builder whereIn(DatabaseSchema.ColumnDefinition column, ArrayList<?> values) {
            this.inColumn = column;
            this.inValues = values;
            return this;
        }

        public Builder addGroupBy(DatabaseSchema.ColumnDefinition column) {
            groupColumns.add(column);
            return this;
        }

        public Builder addGroupByWithAlias(String alias, DatabaseSchema.ColumnDefinition column) {
            this.tableAlias = alias;
            groupColumns.add(column);
            return this;
        }

        /**
         * sort 시 사용할 컬럼 대해 조건을 설정한다.
         */
        public Builder addOrderBy(DatabaseSchema.ColumnDefinition column, SortOrder sortOrder) {
            orderColumns.add(column);
            orderSortOrders.add(sortOrder);
            return this;
        }

        public Builder addOrderByWithAlias(String alias, DatabaseSchema.ColumnDefinition column, SortOrder sortOrder) {
            this.tableAlias = alias;
            orderColumns.add(column);
            orderSortOrders.add(sortOrder);
            return this;
        }

        /**
         * 실제 db에 전달할 ConditionVariables을 생성한다.
         */
        public ConditionVariables build() {
            return new ConditionVariables(this);
        }

        /**
         * where 절 맨 앞에 그대로 붙는 조건 문자열을 지정한다.
         */
        public Builder setRawCondition(String conditionString) {
            // Replaces any earlier raw condition. The text goes in verbatim and unbound, and later
            // where conditions are joined to it with AND.
            this.rawCondition = conditionString;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }
    }
}
