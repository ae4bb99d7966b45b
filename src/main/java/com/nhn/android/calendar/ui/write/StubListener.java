/*
 * Argument-less callback signalling that editing starts, returning nothing.
 */
package com.nhn.android.calendar.ui.write;

public interface StubListener {

    void editStart();
}
