/*
 * A static single-permit semaphore that lets at most one indicator task run at a time; tryAcquire
 * never blocks.
 */
package com.nhn.android.pwe.indicator;

import java.util.concurrent.Semaphore;

public class PWEIndicatorSemaphore {
	final static Semaphore singleRunSemaphore = new Semaphore(1);
	
	public static void release() {
		singleRunSemaphore.release();
	}
	
	public static boolean tryAcquire() {
		return singleRunSemaphore.tryAcquire();
	}	

}
