/*
 * Gives an app one entry point to register, unregister, check the manifest and read the device ID
 * for push delivery over either NNI or GCM, chosen by the pushType value. GCM calls go to
 * GcmInstanceHelper, which works in the background and keeps its data in the com.nhn.android.gcm
 * preferences. NNI calls go through the nested NNIMessaging, which sends intents to an NNI message
 * service, keeps an hourly repeating alarm and sets the registered flag in NNIPreferences. The NNI
 * service name is saved in the com.nhn.android.nni preferences on register and read back on
 * unregister, so unregister uses whatever name the last register stored.
 */
package com.nhn.npush;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.nhn.nni.Logger;
import com.nhn.nni.NNIConstant;
import com.nhn.nni.NNIIntent;
import com.nhn.nni.NNIPreferences;
import com.nhn.npush.gcm.GcmInstanceHelper;

import java.util.List;

/**
 * This class provides methods for Android application to register or unregister
 * for push messages through NNI or GCM.
 */
public class NPushMessaging {
    /**
     * Keys in the PREF_NAME_NPUSH preferences, read and written through getData and setData. The
     * service name is saved by registerNNI and read by unregisterNNI, and the target ID is what
     * getDeviceId returns for NNI.
     */
    static final String PREF_NNI_SERVICE_NAME = "NNI Service Name";
    static final String PREF_NNI_TARGET_ID = "NNI Target ID";
    static final String PREF_NNI_SUBSCRIBE_LIST = "NNI Subscribe List";

    /**
     * GCM(Google Cloud Messaging).
     * <p>
     * See <a href="http://developer.android.com/google/gcm/index.html">GCM
     * </a> for more information.
     */
    public static final int PUSH_TYPE_GCM = 0x11; // for valid, 17

    /**
     * NNI(NHN Notification Interface).
     */
    public static final int PUSH_TYPE_NNI = 0x10; // for valid, 16

    /**
     * PREF_NAME_GCM names the same preferences file that GcmInstanceHelper uses, so getGCMData
     * sees the token and sender ID stored there.
     */
    protected static final String PREF_NAME_GCM = "com.nhn.android.gcm";
    protected static final String PREF_NAME_NPUSH = "com.nhn.android.nni";

    /**
     * Returned by the public checkManifest alongside the MANIFEST_* codes; they sit outside 0 to
     * 3, so callers can tell them apart from those codes.
     */
    private static final int PUSH_TYPE_NOT_VALID = 4;
    private static final int UNSUPPORTED_OPERATION_EXCEPTION = 5;

    /**
     * Results of NNIMessaging.checkManifest: zero means every check passed, and each other value
     * names the first check that failed.
     */
    private static final int MANIFEST_CHECK_SUCCESS = 0x00;
    private static final int MANIFEST_EXCEPTION_PERMISSION = 0x01;
    private static final int MANIFEST_EXCEPTION_RECEIVER = 0x02;
    private static final int MANIFEST_EXCEPTION_INTENTSERVICE = 0x03;

    static class NNIMessaging {
        /**
         * 3,600,000 ms, used both as the delay before the first alarm and as the repeat period.
         */
        private static final long REQUEST_INTERVAL = 60 * 60 * 1000; // 1 hour

        /**
         * Checks, in order, the package's NNI_MESSAGE permission, that it declares any receivers,
         * that receivers match both the registration and message actions, and that
         * NPushIntentService exists. It returns at the first failure, so a missing permission is
         * reported even when receivers are also missing.
         */
        static int checkManifest(Context context) {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            // The permission name is derived from the package, e.g. com.example.app gives
            // com.example.app.permission.NNI_MESSAGE; getPermissionInfo throws if no such
            // permission is defined.
            String packageNNIPermission = packageName + ".permission.NNI_MESSAGE";
            int resultNNIPermission = 0;
            try {
                pm.getPermissionInfo(packageNNIPermission, PackageManager.GET_PERMISSIONS);
            } catch (PackageManager.NameNotFoundException e) {
                return MANIFEST_EXCEPTION_PERMISSION;
            }

            PackageInfo packageInfo;
            try {
                // Check NNI BroadcastReceivers
                packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
            } catch (PackageManager.NameNotFoundException e) {
                return MANIFEST_EXCEPTION_RECEIVER;
            }

            ActivityInfo[] receivers = packageInfo.receivers;
            // A package with no declared receivers fails here, before any action lookup.
            if (receivers == null || receivers.length == 0) {
                return MANIFEST_EXCEPTION_RECEIVER;
            } else {
                Logger.debug("number of receivers for " + packageName + ": " + receivers.length);
            }
            for (int i = 0; i < receivers.length; i++) {
                Logger.debug("receivers name : " + receivers[i].name);
            }

            // Both actions must resolve. The receivers array is passed only so that a failure can
            // log the declared names.
            resultNNIPermission = checkReceiver(context, receivers, NNIIntent.ACTION_FROM_NNI_REGISTRATION);
            if(resultNNIPermission != MANIFEST_CHECK_SUCCESS) {
                return MANIFEST_EXCEPTION_RECEIVER;
            }
            resultNNIPermission = checkReceiver(context, receivers, NNIIntent.ACTION_FROM_NNI_MESSAGE);
            if(resultNNIPermission != MANIFEST_CHECK_SUCCESS) {
                return MANIFEST_EXCEPTION_RECEIVER;
            }

            if(checkService(context) != MANIFEST_CHECK_SUCCESS) {
                return MANIFEST_EXCEPTION_INTENTSERVICE;
            }

            return MANIFEST_CHECK_SUCCESS;
        }

        static int checkReceiver(Context context, ActivityInfo[] receivers, String action) {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            // The category is the package name and the intent is limited to this package, so only
            // this app's receivers whose filter has both that action and that category count.
            Intent intent = new Intent(action).addCategory(packageName);
            intent.setPackage(packageName);

            List<ResolveInfo> receivedList = pm.queryBroadcastReceivers(intent, PackageManager.GET_INTENT_FILTERS);

            // An empty result means no receiver matches; the loop only builds a debug listing of
            // all declared receivers before failing.
            if(receivedList.isEmpty()) {
                String receiverList = "";
                for (int j = 0, size = receivers.length; j < size; j++) {
                    receiverList += " [Name : " + receivers[j].name + "]\n";
                }
                Logger.debug("Receiver List \n" + receiverList);

                return MANIFEST_EXCEPTION_RECEIVER;
            }

            Logger.debug("Found " + receivedList.size() + " receivers for action " + action);

            return MANIFEST_CHECK_SUCCESS;
        }

        static int checkService(Context context) {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent();
            intent.setPackage(context.getPackageName());
            // Resolves an explicit class named packageName + ".NPushIntentService", e.g.
            // com.example.app.NPushIntentService; any declared service of that name passes,
            // whatever its filters.
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".NPushIntentService");
            List<ResolveInfo> receivedList = pm.queryIntentServices(intent, PackageManager.GET_INTENT_FILTERS);

            if(receivedList.isEmpty()) {
                return MANIFEST_EXCEPTION_INTENTSERVICE;
            }

            return MANIFEST_CHECK_SUCCESS;
        }

        /**
         * Non-sticky variant: the keepalive extra is false.
         */
        private static Intent generateIntent(Context context, String serviceName, String action, boolean isNni) {
            return generateIntent(context, serviceName, action, false, isNni);
        }

        /**
         * Builds the request intent with extras that identify the caller: an immutable broadcast
         * PendingIntent created by this app, the service ID, the package name and the keepalive
         * flag.
         */
        private static Intent generateIntent(Context context, String serviceName, String action, boolean sticky, boolean isNni) {
            Intent intent = new Intent(action);
            intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            intent.putExtra("serviceid", serviceName);
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("keepalive", sticky);

            // setFlags replaces all flags, so the only flag left makes stopped packages eligible
            // when the intent is resolved.
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

            int targetSdkVersion = NNIConstant.getTargetSdkVersion(context);
            // From target SDK 21 on, an NNI intent is made explicit: the package that resolves the
            // service is found, NNI services running in other packages are stopped, and the intent
            // is pointed at com.nhn.nni.NNIMessageService in that package. If nothing resolves,
            // null is returned and every caller treats that as failure or skips the call. Non-NNI
            // intents, and all intents below SDK 21, come back unchanged.
            if(targetSdkVersion >= 21) { /* Android Version(5.0) Check */
                if(!isNni) {
                    return intent;
                }

                // Copies the action, extras and flags, so the explicit target is set on a separate
                // intent.
                Intent service = new Intent(intent);
                String servicePackage = getServicePackageName(context, intent);
                if(servicePackage != null) {
                    runningNNIServiceStop(context, servicePackage, action);
                    service.setPackage(servicePackage);
                    service.setClassName(servicePackage, "com.nhn.nni.NNIMessageService");
                } else {
                    service = null;
                }

                return service;
            } else { /* less than Android Version(5.0) */
                return intent;
            }

        }

        /**
         * Returns null when no service matches; otherwise it returns the package of the service
         * the system picks as the best match and logs it with its priority.
         */
        private static String getServicePackageName(Context context, Intent intent) {
            PackageManager pm = context.getPackageManager();

            List<ResolveInfo> reList = pm.queryIntentServices(intent, 0);

            if (reList == null || reList.size() == 0) {
                return null;
            }

            ResolveInfo resolveInfo = pm.resolveService(intent, 0);
            String pkgName = resolveInfo.serviceInfo.packageName;
            Logger.debug("pkg : " + pkgName + " / priority : " + resolveInfo.priority);

            return pkgName;
        }


        /**
         * Uses the four-argument overload, so isNni is true and keepalive is false; the call is
         * dropped silently if no NNI service resolves.
         */
        static void getState(Context context, String serviceName) {
            Intent intent = generateIntent(context, serviceName, NNIIntent.ACTION_GET_STATE, true);
            if(intent == null) {
                return;
            }

            context.startService(intent);
        }

        /**
         * Re-sends a sticky register request, but only after requestSubscribe has marked the app
         * registered. It returns false for a null context or service name, an unregistered app, no
         * resolvable service, or a SecurityException from startService. Unlike requestSubscribe,
         * it leaves the alarm and the flag alone.
         */
        static boolean requestCheckKeepAlive(Context context, String serviceName, String targetId) {
            if (context == null) {
                return false;
            }

            if (serviceName == null) {
                return false;
            }

            if (!NNIPreferences.isRegistered(context)) {
                return false;
            }


            // isNni, flag to check whether NNI service is killed in Lollipop,
            // and have to call startService() in package runner
            Intent intent = generateIntent(context, serviceName, NNIIntent.ACTION_REGISTER, true, true);

            if(intent == null) {
                return false;
            }

            // The targetId extra is added only when one is given.
            if(targetId != null) {
                intent.putExtra("targetId", targetId);
            }

            try {
                context.startService(intent);
            } catch (SecurityException e) {
                return false;
            }

            return true;
        }


        /**
         * Sends a non-sticky register request, then replaces the repeating alarm and sets the
         * registered flag.
         */
        static boolean requestSubscribe(Context context, String serviceName) {
            if (context == null) {
                return false;
            }

            if (serviceName == null) {
                return false;
            }

            // isNni, flag to check whether NNI service is killed in Lollipop,
            // and have to call startService() in package runner
            Intent intent = generateIntent(context, serviceName, NNIIntent.ACTION_REGISTER, false, true);
            if(intent == null) {
                return false;
            }

            // A SecurityException returns false before the alarm and flag are touched, so a failed
            // start leaves the previous state in place.
            try {
                context.startService(intent);
            } catch (SecurityException e) {
                return false;
            }

            // The old alarm is cancelled before the new one is set. The alarm's intent is built
            // with keepalive true and isNni false, so on SDK 21 and above it carries no explicit
            // target and skips stopping other NNI services.
            stopRepeatRequest(context);
            startRepeatRequest(context, generateIntent(context, serviceName, NNIIntent.ACTION_REGISTER, true, false));

            NNIPreferences.setRegistered(context, true);

            return true;
        }

        /**
         * Sends an unregister request and, only if startService did not throw, cancels the alarms
         * and clears the registered flag. A null service name, as when registerNNI never ran,
         * returns false with no changes.
         */
        static boolean requestUnsubscribe(Context context, String serviceName) {
            if (context == null) {
                return false;
            }

            if (serviceName == null) {
                return false;
            }

            // isNni, flag to check whether NNI service is killed in Lollipop,
            // and have to call startService() in package runner
            Intent intent = generateIntent(context, serviceName, NNIIntent.ACTION_UNREGISTER, true);
            if(intent == null) {
                return false;
            }

            try {
                context.startService(intent);
            } catch (SecurityException e) {
                return false;
            }

            stopRepeatRequest(context);
            NNIPreferences.setRegistered(context, false);

            return true;
        }

        /**
         * Scans up to 200 running services and stops each NNIMessageService whose package differs
         * from the given one, leaving only the instance in the chosen package; the stop intent
         * reuses the request's action.
         */
        private static void runningNNIServiceStop(Context context, String myPackageName, String action) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(200)) {
                if (service.service.getClassName().equals("com.nhn.nni.NNIMessageService")) {
                    Logger.debug("NNI Service info : " + service.service.getPackageName());

                    if(myPackageName.equals(service.service.getPackageName())) {
                        Logger.debug("NNI PackageName == service PackageName");
                    } else {
                        Logger.debug("NNI PackageName != service PackageName, thus call stopService()");
                        Intent stopIntent = new Intent(action);
                        stopIntent.setPackage(service.service.getPackageName());
                        stopIntent.setClassName(service.service.getPackageName(), "com.nhn.nni.NNIMessageService");
                        context.stopService(stopIntent);
                    }
                }
            }
        }

        /**
         * Wakes the device every REQUEST_INTERVAL, starting one interval from now, e.g. a call at
         * time T fires at T+1h, T+2h and so on. Request code 0 with FLAG_UPDATE_CURRENT means a
         * matching pending intent has its extras replaced instead of a second one being created.
         */
        private static void startRepeatRequest(Context context, Intent intent) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent sender = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + REQUEST_INTERVAL, REQUEST_INTERVAL,
                    sender);
            Logger.debug("NPushMessaging requestSubscribe : startRepeatRequest");
        }

        /**
         * Builds pending intents for the register and unregister actions with request code 0, and
         * cancels any alarm that matches either of them.
         */
        private static void stopRepeatRequest(Context context) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent repeatIntent = new Intent(NNIIntent.ACTION_REGISTER);
            Intent repeatIntent2 = new Intent(NNIIntent.ACTION_UNREGISTER);
            PendingIntent repeatSender = PendingIntent.getService(context, 0, repeatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent repeatSender2 = PendingIntent.getService(context, 0, repeatIntent2, PendingIntent.FLAG_UPDATE_CURRENT);

            am.cancel(repeatSender);
            am.cancel(repeatSender2);
        }
    }

    /**
     * Returns null when the tag was never stored.
     */
    protected static String getGCMData(Context context, String tag) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME_GCM, Context.MODE_PRIVATE);
        String value = pref.getString(tag, null);
        return value;
    }

    /**
     * A null msg removes the tag. commit writes synchronously and returns whether the write
     * succeeded; setData below behaves the same way on the NNI preferences.
     */
    protected static boolean setGCMData(Context context, String tag, String msg) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME_GCM, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit;
        if (msg == null) {
            edit = pref.edit().remove(tag);
        } else {
            edit = pref.edit().putString(tag, msg);
        }
        return edit.commit();
    }

    protected static String getData(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME_NPUSH, Context.MODE_PRIVATE);
        return pref.getString(key, null);
    }

    protected static boolean setData(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME_NPUSH, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit;
        if (value == null) {
            edit = pref.edit().remove(key);
        } else {
            edit = pref.edit().putString(key, value);
        }
        return edit.commit();
    }

    /**
     * Checks that proper <code>AndroidManifest.xml</code> file was created.
     */
    public static int checkManifest(Context context, int pushType) {
        // GCM first needs the device check to return 0, otherwise it returns
        // UNSUPPORTED_OPERATION_EXCEPTION. An unknown push type returns PUSH_TYPE_NOT_VALID rather
        // than throwing, unlike the other public methods.
        switch (pushType) {
            case PUSH_TYPE_GCM:
                if(NPushCheckDevice.gcmCheckDevice(context) != 0) {
                    return UNSUPPORTED_OPERATION_EXCEPTION;
                }

                return NPushCheckDevice.gcmCheckManifest(context);
            case PUSH_TYPE_NNI:
                return NPushCheckDevice.nniCheckManifest(context);
            default:
                return PUSH_TYPE_NOT_VALID;
        }
    }

    /**
     * Returns the ID for making push messages from the remote application
     * server.
     *
     * If result is null, cannot receive and send push messages from the remote
     * application server.
     *
     * @param pushType
     *            GCM or NNI.
     */
    public static String getDeviceId(Context context, int pushType) {
        // The GCM case reads the token that RegisterTokenTask stored; either case gives null if
        // nothing has been stored yet.
        switch (pushType) {
            case PUSH_TYPE_GCM:
                return GcmInstanceHelper.getGcmRegistrationId(context);
            case PUSH_TYPE_NNI:
                return getData(context, PREF_NNI_TARGET_ID);
            default:
                throw new UnsupportedOperationException("The Push type is not valid");
        }
    }

    /**
     * Register for receiving push messages from the remote application server.
     *
     * @param senderIdOrAppName
     *            Sender ID for GCM or Application Name for NNI
     * @param pushType
     *            GCM or NNI.
     */
    public static boolean register(Context context, String senderIdOrAppName, int pushType) {
        // For GCM, true only means the background task was started; the outcome reaches the app
        // later as a REGISTRATION intent sent to its intent service.
        switch (pushType) {
            case PUSH_TYPE_GCM:
                GcmInstanceHelper.getGcmTokenInBackground(context, senderIdOrAppName);
                return true;
            case PUSH_TYPE_NNI:
                return registerNNI(context, senderIdOrAppName);
            default:
                throw new UnsupportedOperationException("The Push type is not valid. Only GCM are valid.");
        }
    }

    /**
     * Unregister from receiving push messages from the remote application
     * server.
     *
     * @param pushType
     *            GCM or NNI.
     */
    public static void unregister(Context context, int pushType) {
        switch (pushType) {
            case PUSH_TYPE_GCM:
                GcmInstanceHelper.deleteGcmTokeInBackground(context);
                break;
            case PUSH_TYPE_NNI:
                unregisterNNI(context);
                break;
            default:
                throw new UnsupportedOperationException("The Push type is not valid");
        }
    }

    /**
     * Sets the time to restart the service after it is destroyed.
     *
     * @param restartTimeAfterDestroy
     *            restart time stored in NNI preferences
     */
    public static void setRestartTimeAfterDestroy(Context context, long restartTimeAfterDestroy) {
        NNIPreferences.setRestartTimeAfterDestory(context, restartTimeAfterDestroy);
    }

    /**
     * The service name is saved before subscribing and stays saved even when requestSubscribe
     * returns false.
     */
    static boolean registerNNI(Context context, String serviceName) {
        setData(context, PREF_NNI_SERVICE_NAME, serviceName);
        return NNIMessaging.requestSubscribe(context, serviceName);
    }

    /**
     * The result of requestUnsubscribe is discarded, so callers cannot tell whether anything was
     * sent.
     */
    static void unregisterNNI(Context context) {
        String serviceName = NPushMessaging.getData(context, PREF_NNI_SERVICE_NAME);
        NNIMessaging.requestUnsubscribe(context, serviceName);
    }
}
