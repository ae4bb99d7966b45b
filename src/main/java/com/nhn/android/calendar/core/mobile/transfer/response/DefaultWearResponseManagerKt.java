/*
 * Holds retry settings: a 500 ms interval and a count of three.
 */
package com.nhn.android.calendar.core.mobile.transfer.response;

public final class DefaultWearResponseManagerKt {

	private static final long retryIntervalMillis = 500L;
	private static final int maxRetryCount = 3;

}
