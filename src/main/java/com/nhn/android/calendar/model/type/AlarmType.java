/*
 * The common view of every alarm choice: its display text, stored code and list position.
 */
package com.nhn.android.calendar.model.type;

public interface AlarmType {

    public String getText();

    public String getDbCode();

    public int getPosition();
}
