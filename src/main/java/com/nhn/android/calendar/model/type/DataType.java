/*
 * Base for value types made of a fixed integer code and optional display text, readable as an int
 * or a decimal string. LunarType builds on it.
 */
package com.nhn.android.calendar.model.type;

public abstract class DataType {
    protected final int code;
    protected String text;

    /**
     * With this constructor, text stays null, so getText returns null.
     */
    public DataType(int code) {
        this.code = code;
    }

    public DataType(int code, String text) {
        this(code);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getCodeString() {
        return String.valueOf(code);
    }

    public int getCode() {
        return code;
    }
}
