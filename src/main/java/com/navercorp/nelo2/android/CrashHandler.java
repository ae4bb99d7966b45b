/*
 * Installs itself as the process-wide default uncaught-exception handler and then acts according
 * to CrashReportMode. In NONE and unknown modes it only chains to the previous handler. In SLIENT
 * mode it sends crash logs on a background task for up to two seconds and then chains. In DIALOG
 * mode it launches CrashReportDialog and then kills the process. The constructor captures the
 * previous default handler first, and stopCrashHandler puts it back; on API 14 and later the last
 * created activity is tracked so endApplication can finish it. An optional NeloCrashCallback can
 * veto sending, both as a whole and per NeloLogInstance, and is told when each approved send
 * finishes.
 */
package com.navercorp.nelo2.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.navercorp.nelo2.android.errorreport.ActivityLifecycleCallbacksCompat;
import com.navercorp.nelo2.android.errorreport.ApplicationHelper;
import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.errorreport.Compatibility;
import com.navercorp.nelo2.android.util.LogUtil;
import com.navercorp.nelo2.android.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Background task for SLIENT mode that holds the handler only weakly; if the handler has
     * already been collected, doInBackground returns without sending anything.
     */
    private static class CrashSilentTransport extends AsyncTask<Void, Void, Void> {
        private final WeakReference<CrashHandler> ref;
        private final Thread thread;
        private final Throwable ex;

        CrashSilentTransport(CrashHandler handler, Thread thread, Throwable ex) {
            this.ref = new WeakReference<CrashHandler>(handler);
            this.thread = thread;
            this.ex = ex;
        }

        @Override
        protected Void doInBackground(Void ... nothing) {
            CrashHandler handler = this.ref.get();

            if (handler == null) {
                return null;
            }

            // With a callback set, beforeSendNeloCrash decides whether anything is sent at all,
            // and finishSendNeloCrash is called only after an approved send returns. Without a
            // callback, logs are always sent.
            if (handler.neloCrashCallback != null) {
                boolean beforeSendNeloCrash = handler.neloCrashCallback.beforeSendNeloCrash(this.ex);
                if (beforeSendNeloCrash) {
                    handler.sendCrashLogSlient(this.thread, this.ex);
                    handler.neloCrashCallback.finishSendNeloCrash();
                }
            } else {
                handler.sendCrashLogSlient(this.thread, this.ex);
            }

            return null;
        }
    }

    private static String TAG = "[NELO2] CrashHandler";

    private final Application application;
    /**
     * The handler that was the default before this one was installed, or null if none was set;
     * used both for chaining and by stopCrashHandler.
     */
    private final Thread.UncaughtExceptionHandler defaultCrashHandler;
    /**
     * Starts as an empty reference rather than null, so get() is always callable; it returns null
     * before any activity is recorded and after the recorded one is collected.
     */
    WeakReference<Activity> lastActivityCreated = new WeakReference<Activity>(null);
    private final String instanceName;
    private final boolean debug;
    private final CrashReportMode crashReportMode;
    /**
     * Optional; null means sending proceeds without asking. It is set through setNeloCrashCallback
     * and read on the background task's thread.
     */
    private NeloCrashCallback neloCrashCallback;

    public CrashHandler(Application application, CrashReportMode crashReportMode, String instanceName, boolean debug) {
        this.application = application;
        this.instanceName = instanceName;
        this.debug = debug;
        this.crashReportMode = crashReportMode;
        LogUtil.printDebugLog(debug, TAG, "[CrashHandler] crashReportMode : " + crashReportMode);

        // Lifecycle callbacks are registered only from API level 14 on; below that,
        // lastActivityCreated stays empty and endApplication finishes no activity.
        if (Compatibility.getAPILevel() >= 14) {
            LogUtil.printDebugLog(debug, TAG, "Compatibility.getAPILevel() ?= 14");
            ApplicationHelper.registerActivityLifecycleCallbacks(this.application, new ActivityLifecycleCallbacksCompat() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // The crash dialog itself is never recorded, so the reference keeps pointing
                    // at the last other activity that was created.
                    if (!(activity instanceof CrashReportDialog)) {
                        lastActivityCreated = new WeakReference<Activity>(activity);
                    }
                }
                @Override
                public void onActivityStarted(Activity activity) {
                }
                @Override
                public void onActivityResumed(Activity activity) {
                }
                @Override
                public void onActivityPaused(Activity activity) {
                }
                @Override
                public void onActivityStopped(Activity activity) {
                }
                @Override
                public void onActivityDestroyed(Activity activity) {
                }
                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }
            });
        } else {
            LogUtil.printDebugLog(debug, TAG, "CrashReportDialog.getAPILevel() < 14");
        }

        // The previous handler must be read before this one is set; in the reverse order
        // defaultCrashHandler would be this object, and chaining would call back into itself.
        defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Formats an activity as its package name, a slash and its local class name, or returns a
     * fixed placeholder for null.
     */
    private String activityPrintName(Activity activity) {
        if (activity == null) {
            return "[Activity is null]";
        } else {
            return activity.getPackageName() + "/" +  activity.getLocalClassName();
        }
    }

    /**
     * Inner task used in DIALOG mode: it starts the dialog through notifyDialog and then always
     * calls endApplication.
     */
    public class CrashReportDialogAsyncTask extends AsyncTask<Throwable, Void, Void> {
        @Override
        protected Void doInBackground(Throwable... errors) {
            // The varargs must hold exactly one Throwable. Anything else is logged and the dialog
            // is skipped, but endApplication still runs.
            if (errors != null && errors.length == 1) {
                notifyDialog(errors[0]);
            } else {
                Log.e(TAG, "[CrashReportDialogAsyncTask] doInBackground : errors is null or length is not 1");
            }

            endApplication();
            return null;
        }
    }

    /**
     * Finishes the last recorded activity if it is still reachable, then kills this process, with
     * System.exit(10) called afterwards; nothing after this call is expected to run.
     */
    private void endApplication() {
        Activity activity = lastActivityCreated.get();
        if (activity != null) {
            activity.finish();
            lastActivityCreated.clear();
        }

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    /**
     * Walks every NeloLog instance, skipping null and uninitialized ones, and flushes each
     * SESSION_BASE instance, subject to the callback's per-instance answer. Only the instance
     * whose name matches NeloLog.getCrashInstanceName(), ignoring case, then records the crash,
     * and that step runs whatever the callback answered.
     */
    private void sendCrashLogSlient(Thread thread, Throwable ex) {
        for (Map.Entry<String, NeloLogInstance> map : NeloLog.getInstanceList().entrySet()) {
            // This local shadows the instanceName field; the map key is what is used from here on.
            String instanceName = map.getKey();
            NeloLogInstance instance = map.getValue();
            if (instance == null || !instance.isInit()) {
                continue;
            }

            if (this.neloCrashCallback != null) {
                // finishInstanceSendNeloCrash is called for every approved instance, including one
                // that is not SESSION_BASE and so had nothing flushed.
                boolean beforeInstanceSendNeloCrash = this.neloCrashCallback.beforeInstanceSendNeloCrash(instanceName);
                if (beforeInstanceSendNeloCrash) {
                    if (instance.getNeloSendMode() == NeloSendMode.SESSION_BASE) {
                        instance.flush();
                    }
                    this.neloCrashCallback.finishInstanceSendNeloCrash(instanceName);
                }
            } else {
                if (instance.getNeloSendMode() == NeloSendMode.SESSION_BASE) {
                    instance.flush();
                }
            }

            // Example: if the crash instance name is "main", an entry keyed "MAIN" records the
            // crash, while one keyed "extra" was only flushed above.
            if (!instanceName.equalsIgnoreCase(NeloLog.getCrashInstanceName())){
                continue;
            }

            // In both branches the transport is switched to NeloSendMode.ALL before crash is
            // called. A non-null throwable is passed along with StringUtils.defaultIsNull applied
            // to its cause and message, plus its toString(). A null one gets a fixed text for both
            // message arguments.
            if (ex != null) {
                instance.getTransport().setNeloSendMode(NeloSendMode.ALL);
                instance.crash(ex, StringUtils.defaultIsNull(ex.getCause(), ex.getMessage()), ex.toString(), null, true);
            } else {
                instance.getTransport().setNeloSendMode(NeloSendMode.ALL);
                instance.crash(null, "Nelo2 Crash Log", "Nelo2 Crash Log");
            }
        }
    }

    public NeloCrashCallback getNeloCrashCallback() {
        return neloCrashCallback;
    }

    /**
     * Copies the current NeloLog dialog resources and settings into a BrokenInfo and starts
     * CrashReportDialog with it under "BROKEN_INFO", plus the session id under "SessionID";
     * CrashReportDialog reads exactly these keys. Does nothing when application is null.
     */
    public void notifyDialog(Throwable throwable) {
        if (this.application != null) {
            final Intent intent = new Intent(this.application, CrashReportDialog.class);

            try {
                BrokenInfo brokenInfo = new BrokenInfo();
                brokenInfo.setThrowable(throwable);
                brokenInfo.setResDialogIcon(NeloLog.getConfig().resDialogIcon());
                brokenInfo.setResDialogTitle(NeloLog.getConfig().resDialogTitle());
                brokenInfo.setResDialogText(NeloLog.getConfig().resDialogText());
                brokenInfo.setCrashReportMode(NeloLog.getCrashMode());
                brokenInfo.setNeloSendMode(NeloLog.getNeloSendMode());
                brokenInfo.setNeloEnable(NeloLog.getNeloEnable());
                brokenInfo.setNeloDebug(NeloLog.getDebug());
                brokenInfo.setMaxFileSize(NeloLog.getMaxFileSize());
                brokenInfo.setSendInitLog(NeloLog.getSendInitLog());

                intent.putExtra("BROKEN_INFO", brokenInfo);
                intent.putExtra("SessionID", NeloLog.getSessionID());

                // Starting an activity from an Application context rather than an Activity context
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.application.startActivity(intent);
            } catch (Exception e) {
                // Any failure while building the intent or starting the activity is logged and
                // swallowed, so the calling task still goes on to endApplication.
                Log.e(TAG, "[notifyDialog] notifyDialog : " + e.toString() + " / message : " + e.getMessage());
            }
        }
    }

    public void setNeloCrashCallback(NeloCrashCallback neloCrashCallback) {
        this.neloCrashCallback = neloCrashCallback;
    }

    /**
     * Returns false and leaves this handler installed when there was no previous handler;
     * otherwise reinstates the previous one and returns true. The lifecycle callbacks stay
     * registered either way.
     */
    public boolean stopCrashHandler() {
        if (this.defaultCrashHandler == null) {
            return false;
        } else {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultCrashHandler);
            return true;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // Every branch except DIALOG ends by passing the exception to the previous handler, if
            // any. DIALOG relies instead on CrashReportDialogAsyncTask calling endApplication.
            if (crashReportMode == CrashReportMode.NONE) {
                LogUtil.printDebugLog(debug, TAG, "[uncaughtException] CrashReportMode is None. Don't send any infomation");
                LogUtil.printDebugLog(debug, TAG, "[uncaughtException] error occur : " + ex.toString() + " / message : " + ex.getMessage());
                if (defaultCrashHandler != null) {
                    defaultCrashHandler.uncaughtException(thread, ex);
                }
            } else if (crashReportMode == CrashReportMode.SLIENT) {
                LogUtil.printDebugLog(debug, TAG, "[uncaughtException] CrashReportMode is SLIENT. Don't ask for user");
                LogUtil.printDebugLog(debug, TAG, "[uncaughtException] error occur : " + ex.toString() + " / message : " + ex.getMessage());

                // Blocks the crashing thread for at most two seconds. A timeout only logs and does
                // not cancel the task. The previous handler is called next after success and after
                // each of the four caught exceptions.
                try {
                    new CrashSilentTransport(this, thread, ex)
                        .execute()
                        .get(2, TimeUnit.SECONDS);
                } catch (CancellationException e) {
                    LogUtil.printDebugLog(debug, TAG, "CancellationException ex: " + e.toString());
                } catch (ExecutionException e) {
                    LogUtil.printDebugLog(debug, TAG, "ExecutionException ex: " +  e.toString());
                } catch (InterruptedException e) {
                    LogUtil.printDebugLog(debug, TAG, "InterruptedException ex: " +  e.toString());
                } catch (TimeoutException e) {
                    LogUtil.printDebugLog(debug, TAG, "TimeoutException ex: " +  e.toString());
                }

                if (defaultCrashHandler != null) {
                    defaultCrashHandler.uncaughtException(thread, ex);
                }
            } else if (crashReportMode == CrashReportMode.DIALOG) {
                LogUtil.printDebugLog(debug, TAG, "[uncaughtException] CrashReportMode is DIALOG.");
                LogUtil.printDebugLog(debug, TAG, "[uncaughtException] error occur : " + ex.toString() + " / message : " + ex.getMessage());
                // execute returns right away; the crashing thread does not wait for the task.
                new CrashReportDialogAsyncTask().execute(ex);
            } else {
                Log.e(TAG, "[uncaughtException] CrashReportMode is unknown");
                Log.e(TAG, "[uncaughtException] error occur : " + ex.toString() + " / message : " + ex.getMessage());
                if (defaultCrashHandler != null) {
                    defaultCrashHandler.uncaughtException(thread, ex);
                }
            }
        } catch (Exception e) {
            // Any exception thrown while handling the crash falls back to chaining to the previous
            // handler, if one exists.
            Log.e(TAG, "[uncaughtException] error occur : " + ex.toString() + " / message : " + ex.getMessage());
            if (defaultCrashHandler != null) {
                defaultCrashHandler.uncaughtException(thread, ex);
            }
        }
    }
}
