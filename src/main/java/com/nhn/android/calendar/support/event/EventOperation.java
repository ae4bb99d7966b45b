/*
 * A single-method contract: execute() runs some work and reports a boolean result.
 */
package com.nhn.android.calendar.support.event;

public interface EventOperation {
	public boolean execute();
}
