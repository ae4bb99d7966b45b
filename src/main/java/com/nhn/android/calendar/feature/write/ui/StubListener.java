/*
 * Single-method callback with no arguments, invoked as onStubEvent.
 */
package com.nhn.android.calendar.feature.write.ui;

public interface StubListener {
    public void onStubEvent();
}
