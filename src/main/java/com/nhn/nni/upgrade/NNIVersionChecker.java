/*
 * Compares the intent-filter priority of this app's own service for the register action with the
 * service the system would resolve for that action across all packages. Both lookups build the
 * same service Intent; one of them is restricted to this package.
 */
package com.nhn.nni.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.nhn.nni.Logger;
import com.nhn.nni.NNIIntent;

public class NNIVersionChecker {

	private static ResolveInfo getNPushServiceInfo(PackageManager pm) {
		return getNPushServiceInfo(pm, null);
	}
	
	private static ResolveInfo getNPushServiceInfo(PackageManager pm, String packageName) {
        Intent queryIntent = new Intent(NNIIntent.ACTION_REGISTER);
        // A null package leaves the query open to every installed package.
        queryIntent.setPackage(packageName);

        // Returns null when no service matches, with no flags set.
        return pm.resolveService(queryIntent, 0);
	}

	public static int getNPushServicePriority(Context context) {
    	PackageManager pm = context.getPackageManager();
		ResolveInfo selfResolveInfo =  getNPushServiceInfo(pm, context.getPackageName());

		return selfResolveInfo.priority;
	}
	
	/**
	 * Returns false only when the system-wide pick has a strictly higher priority. For example,
	 * preferred 10 against self 5 gives false, and 5 against 5 gives true. If either lookup is
	 * null, it also returns true.
	 */
	public static boolean isLatestService(Context context) {
        PackageManager pm = context.getPackageManager();
        ResolveInfo preferredResolveInfo = getNPushServiceInfo(pm); 
        ResolveInfo selfResolveInfo =  getNPushServiceInfo(pm, context.getPackageName());
        
        if (preferredResolveInfo != null && selfResolveInfo != null) {
        	if (preferredResolveInfo.priority > selfResolveInfo.priority) {
        		Logger.d("NPushVersionChecker isLatest : preferred=" + preferredResolveInfo.serviceInfo.name + ", priority=" + preferredResolveInfo.priority);
        		Logger.d("NPushVersionChecker isLatest : self=" + selfResolveInfo.serviceInfo.name + ", priority=" + selfResolveInfo.priority);
        		return false;
        	}
        }
        
        return true;
	}

}
