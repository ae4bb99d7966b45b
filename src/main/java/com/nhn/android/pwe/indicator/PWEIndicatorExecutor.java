/*
 * Starts one background indicator check and returns 1 if it was launched, or 0 if one is already
 * running or the launch threw.
 */
package com.nhn.android.pwe.indicator;

import android.content.Context;
import android.util.Log;

public class PWEIndicatorExecutor {
	public static int execute(Context context, String serviceCode, PWEConst.Phase phase) {
		int isOk = 0;
		
		try {
			if (PWEIndicatorSemaphore.tryAcquire()) {
				new PWEIndicatorTask(context, serviceCode, phase).execute();
				isOk = 1;
			}
		} catch(Exception ex) {
			Log.e("PWEIndicator", ex.toString());
		}
		
		
		return isOk;
	}
}
