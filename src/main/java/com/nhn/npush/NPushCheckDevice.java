/*
 * Verifies that the device and the app's manifest can receive GCM or NNI push, returning an int
 * code (0 on success, 1 to 5 for the failure kind). `gcmCheckDevice` tests the platform level and
 * whether Google Services Framework is installed. `gcmCheckManifest` requires the C2D_MESSAGE
 * permission, receivers guarded by the c2dm SEND permission, and the two GCM service classes, each
 * resolved against specific actions. `nniCheckManifest` requires the NNI_MESSAGE permission,
 * receivers for two NNI actions under the package category, and the `.NPushIntentService` class.
 * Each check returns at the first failure, so a result reports only the earliest problem found.
 */
package com.nhn.npush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import com.nhn.nni.Logger;
import com.nhn.nni.NNIIntent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NPushCheckDevice {
  /**
   * Returned only by `gcmCheckDevice`, for an old platform or a missing GSF package.
   */
  private static final int UNSUPPORTED_OPERATION_EXCEPTION = 5;
  private static final String GSF_PACKAGE = "com.google.android.gsf";
  private static final int CHECK_SUCCESS = 0;
  private static final int MANIFEST_EXCEPTION_PERMISSION = 1;
  private static final int MANIFEST_EXCEPTION_RECEIVER = 2;
  private static final int MANIFEST_EXCEPTION_INTENTSERVICE = 3;
  private static final int MANIFEST_EXCEPTION_SERVICE = 4;


  /**
   * Checks the receivers declared in the application's manifest.
   *
   * @return CHECK_SUCCESS, or MANIFEST_EXCEPTION_RECEIVER if receivers are not properly defined.
   */
  private static int checkReceiver(Context context, Set<String> expectedReceivers,
          String action) {
    PackageManager pm = context.getPackageManager();
    String packageName = context.getPackageName();
    Intent intent = new Intent(action);
    // Limits resolution to this app's own components, so other installed apps' receivers never
    // affect the result.
    intent.setPackage(packageName);
    List<ResolveInfo> receivers =
            pm.queryBroadcastReceivers(intent, PackageManager.GET_INTENT_FILTERS);
    if (receivers.isEmpty()) {
      return MANIFEST_EXCEPTION_RECEIVER;
    }

    Logger.verbose("[GCMRegistrar] Found " + receivers.size() + " receivers for action " + action);

    // make sure receivers match
    for (ResolveInfo receiver : receivers) {
      String name = receiver.activityInfo.name;
      // Every receiver resolving the action must be in the allowed set. Example: two receivers
      // handle RECEIVE but only one is guarded by the SEND permission; the other one makes this
      // return 2 even though a valid receiver exists.
      if (!expectedReceivers.contains(name)) {
        return MANIFEST_EXCEPTION_RECEIVER;
      }
    }

    return CHECK_SUCCESS;
  }

  /**
   * Checks the services declared in the application's manifest.
   *
   * @return CHECK_SUCCESS, or MANIFEST_EXCEPTION_SERVICE if services are not properly defined.
   */
  private static int checkService(Context context,
          Set<String> expectedServices, String action) {
    PackageManager pm = context.getPackageManager();
    String packageName = context.getPackageName();
    Intent intent = new Intent(action);
    intent.setPackage(packageName);
    List<ResolveInfo> services = pm.queryIntentServices(intent,
            PackageManager.GET_INTENT_FILTERS);
    if (services.isEmpty()) {
      return MANIFEST_EXCEPTION_SERVICE;
    }

    Logger.verbose("[GCMRegistrar] Found " + services.size() + " services for action " + action);

    // make sure services match
    for (ResolveInfo service : services) {
      String name = service.serviceInfo.name;
      // Same all-must-match rule as for receivers: any resolved service outside the allowed set
      // fails the check.
      if (!expectedServices.contains(name)) {
        return MANIFEST_EXCEPTION_SERVICE;
      }

    }
    return CHECK_SUCCESS;
  }

  public static int gcmCheckDevice(Context context) {

    // FROYO is API level 8; anything older yields 5.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
      return UNSUPPORTED_OPERATION_EXCEPTION;
    }
    // check that the Google Services Framework is installed
    PackageManager pm = context.getPackageManager();
    try {
      // Called only to detect the package; a missing package throws and yields 5.
      pm.getPackageInfo(GSF_PACKAGE, 0);
    } catch (PackageManager.NameNotFoundException e) {
      return UNSUPPORTED_OPERATION_EXCEPTION;
    }
    return CHECK_SUCCESS;
  }
  /**
   * Checks that the AndroidManifest.xml has everything properly set.
   *
   * @param context application context.
   *
   * @return CHECK_SUCCESS, or the code of the first problem found.
   */
  public static int gcmCheckManifest(Context context) {
    PackageManager packageManager = context.getPackageManager();
    String packageName = context.getPackageName();
    // For package com.example.app this is com.example.app.permission.C2D_MESSAGE; if the package
    // manager cannot find it, the method returns 1.
    String permissionName = packageName + ".permission.C2D_MESSAGE";
    // check permission

    try {
      packageManager.getPermissionInfo(permissionName,
              PackageManager.GET_PERMISSIONS);
    } catch (PackageManager.NameNotFoundException e) {
      return MANIFEST_EXCEPTION_PERMISSION;
    }

    int result = CHECK_SUCCESS;
    PackageInfo receiversInfo;
    try {
      receiversInfo = packageManager.getPackageInfo(
              packageName, PackageManager.GET_RECEIVERS);
    } catch (PackageManager.NameNotFoundException e) {
      return MANIFEST_EXCEPTION_RECEIVER;
    }
    ActivityInfo[] receivers = receiversInfo.receivers;
    if (receivers == null || receivers.length == 0) {
      return MANIFEST_EXCEPTION_RECEIVER;
    }

    Logger.verbose("[GCMRegistrar] number of receivers for " + packageName + ": " + receivers.length);
    Set<String> allowedReceivers = new HashSet<String>();
    for (ActivityInfo receiver : receivers) {
      // Only receivers declared with this exact permission become allowed; receivers with no
      // permission or another permission are excluded.
      if ("com.google.android.c2dm.permission.SEND".equals(receiver.permission)) {
        allowedReceivers.add(receiver.name);
      }
    }
    if (allowedReceivers.isEmpty()) {
      return MANIFEST_EXCEPTION_RECEIVER;
    }

    // check each receiver
    result = checkReceiver(
            context,
            allowedReceivers,
            "com.google.android.c2dm.intent.REGISTRATION");
    // checkReceiver can only return 0 or 2, so this mapping keeps its code.
    if(result != CHECK_SUCCESS)
      return MANIFEST_EXCEPTION_RECEIVER;

    result = checkReceiver(
            context,
            allowedReceivers,
            "com.google.android.c2dm.intent.RECEIVE");
    if(result != CHECK_SUCCESS)
      return MANIFEST_EXCEPTION_RECEIVER;


    PackageInfo serviceInfo;
    try {
      serviceInfo = packageManager.getPackageInfo(
              packageName, PackageManager.GET_SERVICES);
    } catch (PackageManager.NameNotFoundException e) {
      return MANIFEST_EXCEPTION_SERVICE;
    }
    ServiceInfo[] services = serviceInfo.services;
    if (services == null || services.length == 0) {
      return MANIFEST_EXCEPTION_SERVICE;
    }

    Logger.verbose("[GCMRegistrar] number of services for " + packageName + ": " + services.length);
    Set<String> allowedServices = new HashSet<String>();
    for (ServiceInfo service : services) {
      // Only these two fully qualified class names qualify, so the services must be used as
      // shipped rather than renamed or subclassed.
      if (("com.nhn.npush.gcm.GcmService").equals(service.name)  || ("com.nhn.npush.gcm.GcmInstanceIDService").equals(service.name)) {
        allowedServices.add(service.name);
      }
    }
    if (allowedServices.isEmpty()) {
      return MANIFEST_EXCEPTION_SERVICE;
    }

    // The RECEIVE action is resolved here as a service intent, separately from the receiver check
    // above.
    result = checkService(
            context,
            allowedServices,
            "com.google.android.c2dm.intent.RECEIVE");
    if(result != CHECK_SUCCESS)
      return MANIFEST_EXCEPTION_SERVICE;

    result = checkService(
            context,
            allowedServices,
            "com.google.android.gms.iid.InstanceID");
    if(result != CHECK_SUCCESS)
      return MANIFEST_EXCEPTION_SERVICE;

    return CHECK_SUCCESS;
  }

  /**
   * Unlike the GCM check, the receiver array is used only for logging, and every failure maps to a
   * fixed code.
   */
  static int nniCheckManifest(Context context) {

    PackageManager packageManager = context.getPackageManager();
    String packageName = context.getPackageName();
    String permissionName = packageName + ".permission.NNI_MESSAGE";
    // check permission

    try {
      packageManager.getPermissionInfo(permissionName,
              PackageManager.GET_PERMISSIONS);
    } catch (PackageManager.NameNotFoundException e) {
      return MANIFEST_EXCEPTION_PERMISSION;
    }
    int result = CHECK_SUCCESS;
    PackageInfo receiversInfo;
    try {
      receiversInfo = packageManager.getPackageInfo(
              packageName, PackageManager.GET_RECEIVERS);
    } catch (PackageManager.NameNotFoundException e) {
      return MANIFEST_EXCEPTION_RECEIVER;
    }
    ActivityInfo[] receivers = receiversInfo.receivers;
    if (receivers == null || receivers.length == 0) {
      return MANIFEST_EXCEPTION_RECEIVER;
    }
    Logger.debug("number of receivers for " + packageName + ": " + receivers.length);

    for(int i=0; i < receivers.length; i++){
      Logger.debug("receivers name : " + receivers[i].name);
    }

    // Succeeds if at least one receiver resolves; extra receivers for the action are not rejected
    // as they are in checkReceiver.
    result = nniCheckReceiver(context, receivers, NNIIntent.ACTION_FROM_NNI_REGISTRATION);

    if (result != CHECK_SUCCESS) {
      return MANIFEST_EXCEPTION_RECEIVER;
    }

      result = nniCheckReceiver(context, receivers, NNIIntent.ACTION_FROM_NNI_MESSAGE);
      if (result != CHECK_SUCCESS) {
          return MANIFEST_EXCEPTION_RECEIVER;
      }

      // The service check's code is mapped to 3 here.
      result = nniCheckService(context);
      if (result != CHECK_SUCCESS) {
          return MANIFEST_EXCEPTION_INTENTSERVICE;
      }

    // Every earlier failure has already returned, so this is always 0.
    return result;
  }
  private static int nniCheckReceiver(Context context, ActivityInfo[] receivers, String action) {

    PackageManager pm = context.getPackageManager();
    String packageName = context.getPackageName();
    // The package name is added as a category, so the intent filter must list the app's package as
    // a category to match.
    Intent intent = new Intent(action).addCategory(packageName);
    intent.setPackage(packageName);
    List<ResolveInfo> resolveInfoList =
            pm.queryBroadcastReceivers(intent, PackageManager.GET_INTENT_FILTERS);
    if (resolveInfoList.isEmpty()) {
      String receiverString = "";
      for(ActivityInfo receiver : receivers){
        receiverString += " [Name : " + receiver.name +"]\n";
      }
      Logger.debug("Receiver List \n" + receiverString);
      return MANIFEST_EXCEPTION_RECEIVER;
    }

    Logger.debug("Found " + resolveInfoList.size() + " receivers for action " + action);
    return CHECK_SUCCESS;
  }

  private static int nniCheckService(Context context) {
    Intent intent = new Intent();
    intent.setPackage(context.getPackageName());
    // Builds the same class name as `BaseIntentService.getIntentServiceClassName`: com.example.app
    // gives com.example.app.NPushIntentService.
    intent.setClassName(context.getPackageName(), context.getPackageName() + BaseIntentService.DEFAULT_INTENT_SERVICE_CLASS_NAME);
    PackageManager pm = context.getPackageManager();

    // With an explicit component, an empty list means no service of that class is declared in the
    // manifest.
    List<ResolveInfo> services = pm.queryIntentServices(intent, PackageManager.GET_INTENT_FILTERS);
    if (services.isEmpty()) {
      return MANIFEST_EXCEPTION_INTENTSERVICE;
    }
    return CHECK_SUCCESS;
  }
}
