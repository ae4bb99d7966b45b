/*
 * Single-method contract for a parameterless initialization step that returns nothing.
 */
package com.nhn.android.calendar;

public interface ApplicationInitialize {
    void initialize();
}
