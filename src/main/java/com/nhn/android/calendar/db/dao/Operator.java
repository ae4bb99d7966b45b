/*
 * Maps SQL comparison operators to their symbols and renders both the operator and the "?"
 * placeholder padded with spaces, so callers can concatenate them straight into a WHERE clause.
 */
package com.nhn.android.calendar.db.dao;

public enum Operator {
    EQUAL("="),
    LIKE("LIKE"),
    NOT_EQUAL("!="),
    GREATER_THAN_OR_EQUAL(">="),
    GREATER_THAN(">"),
    LESS_THAN_OR_EQUAL("<="),
    LESS_THAN("<");

    private static final String MARK = "?";
    private static final String BLANK = " ";
    private final String op;

    Operator(String operator) {
        this.op = operator;
    }

    /**
     * Matches the bare symbol, so "!=" gives NOT_EQUAL, while padded text such as " != " or an
     * unknown symbol throws IllegalArgumentException.
     */
    public static Operator of(String op) {
        for (Operator operator : Operator.values()) {
            if (op.equals(operator.op)) {
                return operator;
            }
        }
        throw new IllegalArgumentException("not defined operation");
    }

    public String getMark() {
        if (this == LIKE) {
            // For LIKE the placeholder is wrapped as '%' || ? || '%', so a bound "abc" matches any
            // value that contains abc.
            return " '%'|| " + MARK + "||'%' ";
        } else {
            return BLANK + MARK + BLANK;
        }
    }

    public String getOp() {
        return BLANK + op + BLANK;
    }
}
