package com.navercorp.nelo2.android;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.util.StringUtils;
import com.navercorp.nelo2.annotation.NeloConf;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * NELO 2 Public API<br>
 * Settings are kept per instance name; the default instance is named "NELO_Default".<br>
 * <br>
 * <b>Initialize NELO 2 API</b><br> - using @{@link NeloConf} on the Application class<br>
 * <pre>
 * {@code
 * public class GlobalApplication extends Application {
 * 
 * &#64;Override
 * public void onCreate() {
 * super.onCreate();
 * 
 * NeloLog.init(this); // read NeloConf and init NELO2.
 * }
 * }
 * }
 * </pre>
 */
public class NeloLog {

    /**
     * Shared by every instance name and created once by the first init. cleanNeloLogOptionInternal
     * empties the queue but never drops either object.
     */
    private static LogQueue logQueue;
    private static LogSendThread logSendThread;
    private static final String TAG = "[NELO2] NeloLog";

    /*
     * nelo 2 single instance
     */
    private static final NeloLog defaultInstance = new NeloLog();

    /**
     * One handler per process. It is set only by startCrashHandler and cleared only by a
     * successful stopCrashHandler.
     */
    private static CrashHandler crashHandler = null;

    private static final String DEFAULT_NELO_INSTANCE_NAME = "NELO_Default";

    private static Nelo2Configuration nelo2Configuration = null;

    private static Application androidApplication = null;

    static Context androidContext = null;

    /**
     * The instance name reported by getCrashInstanceName. It is reset to the default name by
     * cleanNeloLogOptionInternal.
     */
    private static String crashNeloName = NeloLog.DEFAULT_NELO_INSTANCE_NAME;

    // instances by name
    private static HashMap<String, NeloLogInstance> neloLoginstanceList = null;

    /**
     * Stays empty until assigned; getNeloInstallId reports empty until then.
     */
    protected static String neloInstallId = "";
    /**
     * All static entry points route through the single defaultInstance. This lock therefore
     * serializes every init in the process, whatever the instance name. Only the init paths take
     * it.
     */
    private final Lock initLock = new ReentrantLock();

    /**
     * Per-name settings stored by the setters. They are consulted when that name is initialized
     * and again by the getters whenever no instance is registered. The maps below follow the same
     * rule.
     */
    private HashMap<String, Boolean> nelo2Enable = new HashMap<String, Boolean>();

    private HashMap<String, Boolean> debug = new HashMap<String, Boolean>();

    private HashMap<String, Boolean> enableLogcatMain = new HashMap<String, Boolean>();

    private HashMap<String, Boolean> enableLogcatRadio = new HashMap<String, Boolean>();

    private HashMap<String, Boolean> enableLogcatEvents = new HashMap<String, Boolean>();

    private HashMap<String, NeloSessionMode> sendInitLog = new HashMap<String, NeloSessionMode>();

    private HashMap<String, Nelo2LogLevel> logLevelFilter = new HashMap<String, Nelo2LogLevel>();

    private HashMap<String, NeloSendMode> neloSendMode = new HashMap<String, NeloSendMode>();

    /**
     * A single mode for the whole process, not per name. Null means not set.
     */
    private CrashReportMode crashReportMode = null;

    private HashMap<String, Integer> neloMaxFileSizeList = new HashMap<String, Integer>();

    /**
     * This clears the main, radio and events logcat buffers in that order. The first command that
     * throws ends the run with false, and later buffers are not attempted.
     */
    public class LogCatClearAsyncTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                runAndRelease("logcat -b main -c");
                runAndRelease("logcat -b radio -c");
                runAndRelease("logcat -b events -c");
            } catch (IOException e) {
                Log.e(NeloLog.TAG, "[NeloLog] LogCatClearAsyncTask : logcat clear failed IOException> " + e.getMessage());
                return false;
            } catch (Exception e) {
                Log.e(NeloLog.TAG, "[NeloLog] LogCatClearAsyncTask : logcat clear failed Exception> " + e.getMessage());
                return false;
            }
            return true;
        }

        private void runAndRelease(String command) throws IOException, InterruptedException {
            Process process = Runtime.getRuntime().exec(command);
            try {
                process.waitFor();
            } finally {
                process.destroy();
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Nothing is done with the result here; clearLogcatInternal reads it through get().
            super.onPostExecute(result);
        }
    }

    /**
     * True whenever an instance is registered under the name, initialized or not. Every public
     * call is gated on this, so calls made before init are dropped with a log line instead of
     * getInstance throwing.
     */
    private static boolean checkNeloLogInstance(String instanceName) {
        try {
            NeloLogInstance instance = getInstance(instanceName);
            if (instance != null) {
                return true;
            }
            Log.e(TAG, "[Nelo2] Nelo need initialized. ");
            return false;
        } catch (Exception e) {
            Log.e(TAG, "[Nelo2] Nelo need initialized. : " + e.getMessage());
            return false;
        }
    }

    /**
     * Clear user custom message<br>
     * <pre>
     * {@code
     * NeloLog.clearCustomMessage();
     * }
     * </pre>
     */
    public static void clearCustomMessage() {
        if (!checkNeloLogInstance())
            return;
        getInstance().clearCustomMessage();
    }

    /**
     * Clear old previous log cached file<br>
     * 
     * @return cleaned success state
     */
    public static boolean clearSavedNeloLogFile() {
        return clearSavedNeloLogFile(true);
    }

    /**
     * Crash report for exception & custom message.<br>
     * <pre>
     * {@code
     * try {
     *     int [] iArr = new int[3];
     *     int i = iArr[3];
     * } catch (ArrayIndexOutOfBoundsException e) {
     *     NeloLog.crash(e, null, null, null);
     * }
     * }
     * </pre>
     * 
     * @param exception any Java throwable
     * @param projectName breaked project name
     * @param projectVersion breaked project version
     * @param customMessage optional log message
     */
    public static void crash(Throwable exception, String projectName, final String projectVersion, String customMessage) {
        if (!checkNeloLogInstance())
            return;
        getInstance().crash(exception, projectName, projectVersion, customMessage);
    }

    /**
     * Crash report for exception & custom message.<br>
     * <pre>
     * {@code
     * try {
     *     int [] iArr = new int[3];
     *     int i = iArr[3];
     * } catch (ArrayIndexOutOfBoundsException e) {
     *     NeloLog.crashWithInstanceName("NELO_Default", e, null, null, null);
     * }
     * }
     * </pre>
     * 
     * @param instanceName register instance name
     * @param exception any Java throwable
     * @param projectName breaked project name
     * @param projectVersion breaked project version
     * @param customMessage optional log message
     */
    public static void crashWithInstanceName(String instanceName,
                                             Throwable exception,
                                             String projectName,
                                             final String projectVersion,
                                             String customMessage) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).crash(exception, projectName, projectVersion, customMessage);
    }

    /**
     * Debug Level Log API<br>
     * <pre>
     * {@code
     * NeloLog.debug(log1, log2, log3);
     * }
     * </pre>
     * 
     * @param log1 NELO2 title
     * @param log2 NELO2 message
     * @param log3 NELO2 stack trace
     */
    public static void debug(String log1, String log2, String log3) {
        if (!checkNeloLogInstance())
            return;
        getInstance().debug(log1, log2, log3);
    }

    /**
     * Debug Level Log API<br>
     * <pre>
     * {@code
     * NeloLog.debugWithInstanceName("NELO_Default", log1, log2, log3);
     * }
     * </pre>
     * 
     * @param instanceName register instance name
     * @param log1 NELO2 title
     * @param log2 NELO2 message
     * @param log3 NELO2 stack trace
     */
    public static void debugWithInstanceName(String instanceName, String log1, String log2, String log3) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).debug(log1, log2, log3);
    }

    /**
     * Debug Level for exception & custom message.<br>
     * <pre>
     * {@code
     *  try {
     *      int [] iArr = new int[3];
     *      int i = iArr[3];
     *  } catch (ArrayIndexOutOfBoundsException e) {
     *      NeloLog.debug(e, null, null, null);
     *  }
     * }
     * </pre>
     * 
     * @param exception any Java throwable
     * @param projectName breaked project name
     * @param projectVersion breaked project version
     * @param customMessage optional log message
     */
    public static void debug(Throwable exception, String projectName, final String projectVersion, String customMessage) {
        if (!checkNeloLogInstance())
            return;
        getInstance().debug(exception, projectName, projectVersion, customMessage);
    }

    /**
     * Debug Level for exception & custom message.<br>
     * <pre>
     * {@code
     *  try {
     *      int [] iArr = new int[3];
     *      int i = iArr[3];
     *  } catch (ArrayIndexOutOfBoundsException e) {
     *      NeloLog.debugWithInstanceName("NELO_Default", e, null, null, null);
     *  }
     * }
     * </pre>
     * 
     * @param instanceName register instance name
     * @param exception any Java throwable
     * @param projectName breaked project name
     * @param projectVersion breaked project version
     * @param customMessage optional log message
     */
    public static void debugWithInstanceName(String instanceName,
                                             Throwable exception,
                                             String projectName,
                                             final String projectVersion,
                                             String customMessage) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).debug(exception, projectName, projectVersion, customMessage);
    }

    /**
     * Error Level Log API<br>
     * <pre>
     * {@code
     * NeloLog.error("Log1", "Log2", "Log3");
     * }
     * </pre>
     * 
     * @param log1 NELO2 title
     * @param log2 NELO2 message
     * @param log3 NELO2 stack trace
     */
    public static void error(String log1, String log2, String log3) {
        if (!checkNeloLogInstance())
            return;
        getInstance().error(log1, log2, log3);
    }

    /**
     * Error Level Log API<br>
     * <pre>
     * {@code
     * NeloLog.errorWithInstanceName("NELO_Default", "Log1", "Log2", "Log3");
     * }
     * </pre>
     * 
     * @param instanceName register instance name
     * @param log1 NELO2 title
     * @param log2 NELO2 message
     * @param log3 NELO2 stack trace
     */
    public static void errorWithInstanceName(String instanceName, String log1, String log2, String log3) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).error(log1, log2, log3);
    }

    /**
     * Error Level for exception & custom message.<br>
     * <pre>
     * {@code
     *  try {
     *      int [] iArr = new int[3];
     *      int i = iArr[3];
     *  } catch (ArrayIndexOutOfBoundsException e) {
     *      NeloLog.error(e, null, null, null);
     *  }
     * }
     * </pre>
     * 
     * @param exception any Java throwable
     * @param projectName breaked project name
     * @param projectVersion breaked project version
     * @param customMessage optional log message
     */
    public static void error(Throwable exception, String projectName, final String projectVersion, String customMessage) {
        if (!checkNeloLogInstance())
            return;
        getInstance().error(exception, projectName, projectVersion, customMessage);
    }

    /**
     * Error Level for exception & custom message.<br>
     * <pre>
     * {@code
     *  try {
     *      int [] iArr = new int[3];
     *      int i = iArr[3];
     *  } catch (ArrayIndexOutOfBoundsException e) {
     *      NeloLog.errorWithInstanceName("NELO_Default", e, null, null, null);
     *  }
     * }
     * </pre>
     * 
     * @param instanceName register instance name
     * @param exception any Java throwable
     * @param projectName breaked project name
     * @param projectVersion breaked project version
     * @param customMessage optional log message
     */
    public static void errorWithInstanceName(String instanceName,
                                             Throwable exception,
                                             String projectName,
                                             final String projectVersion,
                                             String customMessage) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).error(exception, projectName, projectVersion, customMessage);
    }

    /**
     * Fatal Level Log API<br>
     * <pre>
     * {@code
     * NeloLog.fatal("Log1", "Log2", "Log3");
     * }
     * </pre>
     * 
     * @param log1 NELO2 title
     * @param log2 NELO2 message
     * @param log3 NELO2 stack trace
     */
    public static void fatal(String log1, String log2, String log3) {
        if (!checkNeloLogInstance())
            return;
        getInstance().fatal(log1, log2, log3);
    }

    /**
     * Fatal Level Log API<br>
     * <pre>
     * {@code
     * NeloLog.fatalWithInstanceName("NELO_Default", "Log1", "Log2", "Log3");
     * }
     * </pre>
     * 
     * @param instanceName register instance name
     * @param log1 NELO2 title
     * @param log2 NELO2 message
     * @param log3 NELO2 stack trace
     */
    public static void fatalWithInstanceName(String instanceName, String log1, String log2, String log3) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).fatal(log1, log2, log3);
    }

    /**
     * Fatal Level for exception & custom message.<br>
     * <pre>
     * {@code
     *  try {
     *      int [] iArr = new int[3];
     *      int i = iArr[3];
     *  } catch (ArrayIndexOutOfBoundsException e) {
     *      NeloLog.fatal(e, null, null, null);
     *  }
     * }
     * </pre>
     * 
     * @param exception any Java throwable
     * @param projectName breaked project name
     * @param projectVersion breaked project version
     * @param customMessage optional log message
     */
    public static void fatal(Throwable exception, String projectName, final String projectVersion, String customMessage) {
        if (!checkNeloLogInstance())
            return;
        getInstance().fatal(exception, projectName, projectVersion, customMessage);
    }

    /**
     * Fatal Level for exception & custom message.<br>
     * <pre>
     * {@code
     *  try {
     *      int [] iArr = new int[3];
     *      int i = iArr[3];
     *  } catch (ArrayIndexOutOfBoundsException e) {
     *      NeloLog.fatalWithInstanceName("NELO_Default", e, null, null, null);
     *  }
     * }
     * </pre>
     * 
     * @param instanceName register instance name
     * @param exception any Java throwable
     * @param projectName breaked project name
     * @param projectVersion breaked project version
     * @param customMessage optional log message
     */
    public static void fatalWithInstanceName(String instanceName,
                                             Throwable exception,
                                             String projectName,
                                             final String projectVersion,
                                             String customMessage) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).fatal(exception, projectName, projectVersion, customMessage);
    }

    /**
     * NELO2 log flush function<br>
     */
    public static void flush() {
        flush(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    public static boolean getDebug() {
        return getDebug(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    public static boolean getEnableLogcatEvents() {
        return getEnableLogcatEvents(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    public static boolean getEnableLogcatMain() {
        return getEnableLogcatMain(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    public static boolean getEnableLogcatRadio() {
        return getEnableLogcatRadio(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    @Nullable
    private static String getFilesDir() {
        return getFilesDir(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    protected static NeloLogInstance getInstance() {
        return getInstance(DEFAULT_NELO_INSTANCE_NAME);
    }

    protected static NeloLogInstance getInstanceWithNull() {
        return getInstanceWithNull(DEFAULT_NELO_INSTANCE_NAME);
    }

    public static Nelo2LogLevel getLogLevelFilter() {
        return getLogLevelFilter(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    /**
     * NELO2 Get log source value.<br>
     * <pre>
     * {@code
     * String str = NeloLog.getLogSource();
     * }
     * </pre>
     *
     * @return optional NELO2 log source value.
     */
    @Nullable
    public static String getLogSource() {
        return getLogSource(DEFAULT_NELO_INSTANCE_NAME);
    }

    /**
     * NELO2 Get log type.<br>
     * <pre>
     * {@code
     * String strType = NeloLog.getLogType();
     * }
     * </pre>
     *
     * @return optional NELO2 log type string value.
     */
    @Nullable
    public static String getLogType() {
        return getLogType(DEFAULT_NELO_INSTANCE_NAME);
    }

    public static int getMaxFileSize() {
        return getMaxFileSize(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    public static boolean getNeloEnable() {
        return getNeloEnable(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    public static long getNeloSaveLogFileSize() {
        return getNeloSaveLogFileSize(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    public static NeloSendMode getNeloSendMode() {
        return getNeloSendMode(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    @Nullable
    protected static String getProjectName() {
        return getProjectName(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    @Nullable
    protected static String getProjectVersion() {
        return getProjectVersion(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    public static NeloSessionMode getSendInitLog() {
        return getSendInitLog(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    /**
     * Returns an empty string, never null, when the default instance is not registered.
     */
    protected static String getSessionID() {
        if (!checkNeloLogInstance())
            return "";
        return getInstance().getSessionID();
    }

    @Nullable
    protected static Transport getTransport() {
        return getTransport(NeloLog.DEFAULT_NELO_INSTANCE_NAME);
    }

    /**
     * Info Level Log API<br>
     * <pre>
     * {@code
     * NeloLog.info(log1, log2, log3);
     * }
     * </pre>
     * 
     * @param log1 NELO2 title
     * @param log2 NELO2 message
     * @param log3 NELO2 stack trace
     */
    public static void info(String log1, String log2, String log3) {
        if (!checkNeloLogInstance())
            return;
        getInstance().info(log1, log2, log3);
    }

    /**
     * Info Level Log API<br>
     * <pre>
     * {@code
     * NeloLog.infoWithInstanceName("NELO_Default", log1, log2, log3);
     * }
     * </pre>
     * 
     * @param instanceName register instance name
     * @param log1 NELO2 title
     * @param log2 NELO2 message
     * @param log3 NELO2 stack trace
     */
    public static void infoWithInstanceName(String instanceName, String log1, String log2, String log3) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).info(log1, log2, log3);
    }

    /**
     * Info Level for exception & custom message.<br>
     * <pre>
     * {@code
     *  try {
     *      int [] iArr = new int[3];
     *      int i = iArr[3];
     *  } catch (ArrayIndexOutOfBoundsException e) {
     *      NeloLog.info(e, null, null, null);
     *  }
     * }
     * </pre>
     * 
     * @param exception any Java throwable
     * @param projectName breaked project name
     * @param projectVersion breaked project version
     * @param customMessage optional log message
     */
    public static void info(Throwable exception, String projectName, final String projectVersion, String customMessage) {
        if (!checkNeloLogInstance())
            return;
        getInstance().info(exception, projectName, projectVersion, customMessage);
    }

    /**
     * Info Level for exception & custom message.<br>
     * <pre>
     * {@code
     *  try {
     *      int [] iArr = new int[3];
     *      int i = iArr[3];
     *  } catch (ArrayIndexOutOfBoundsException e) {
     *      NeloLog.infoWithInstanceName("NELO_Default", e, null, null, null);
     *  }
     * }
     * </pre>
     * 
     * @param instanceName register instance name
     * @param exception any Java throwable
     * @param projectName breaked project name
     * @param projectVersion breaked project version
     * @param customMessage optional log message
     */
    public static void infoWithInstanceName(String instanceName,
                                            Throwable exception,
                                            String projectName,
                                            final String projectVersion,
                                            String customMessage) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).info(exception, projectName, projectVersion, customMessage);
    }

    /**
     * NELO param
     * @param application application param
     * @param collectorUrl collectorUrl param
     * @param protocol protocolFactory param
     * @param projectName projectName param
     * @param projectVersion prjectVersion param
     * @param protectedTokenId protectedTokenId param
     * @return nelo initialization result
     */
    public static boolean init(Application application,
                               String collectorUrl,
                               ProtocolFactory protocol,
                               String projectName,
                               String projectVersion,
                               String protectedTokenId) {
        return getNeloInstance().initInternal(DEFAULT_NELO_INSTANCE_NAME,
                                              application,
                                              collectorUrl,
                                              protocol,
                                              projectName,
                                              projectVersion,
                                              protectedTokenId);
    }

    private boolean initInternal(final @NonNull String neloInstanceName,
                                 @NonNull Application application,
                                 String collectorUrl,
                                 ProtocolFactory protocol,
                                 String projectName,
                                 String projectVersion,
                                 String protectedTokenId) {
        initLock.lock();
        try {
            // reuse an initialized instance, else register a new one
            NeloLogInstance neloLogInstance = getInstanceList().get(neloInstanceName);
            if (neloLogInstance != null && neloLogInstance.isInit()) {
                Log.w(NeloLog.TAG, "[NeloLog] Already NeloLog inited");
            } else {
                // A registered but uninitialized instance is thrown away and replaced. An instance
                // that is already initialized is kept as it is, and the settings below are then
                // applied to it again, so calling init twice for one name reconfigures that
                // instance rather than creating a new one.
                getInstanceList().remove(neloInstanceName);

                neloLogInstance = new NeloLogInstance();

                // The debug flag must be read before the new instance is put into the list.
                // getDebugInternal prefers a registered instance over the stored map value, so
                // reading it after the put would return the fresh instance's own flag. Reading it
                // here returns the value stored with setDebug, or the library default.
                boolean debug = getDebug(neloInstanceName);
                getInstanceList().put(neloInstanceName, neloLogInstance);
                // This writes the remembered flag into the new instance and stores it again under
                // the name, so a debug setting made before init survives the swap.
                setDebug(neloInstanceName, debug);
            }

            NeloLog.androidApplication = application;

            NeloLog.androidContext = NeloLog.androidApplication.getApplicationContext();

            // The queue and the send thread are process-wide and shared by every instance name.
            // They are created only on the first successful pass through here. Only that first
            // instance's debug flag is copied into them; later inits for other names leave both
            // untouched.
            if (logQueue == null) {
                logQueue = new LogQueue();
                logQueue.setDebug(NeloLog.getDebug(neloInstanceName));
            }

            if (logSendThread == null) {
                logSendThread = new LogSendThread(logQueue);
                logSendThread.setDebug(NeloLog.getDebug(neloInstanceName));
                logSendThread.start();
            }

            // There is only ever one crash handler. startCrashHandler refuses when one already
            // exists, so the handler stays bound to whichever instance name started it first.
            // Initializing a second name does not move crash reports to it.
            startCrashHandler(NeloLog.androidApplication, getCrashMode(), neloInstanceName);

            // Each setting follows one order of precedence: a value stored for this name through a
            // setter, then the library default. So a setter called before init takes effect, and
            // one called after init updates the live instance directly.
            boolean neloDebug = checkInitValue(debug, neloInstanceName, Nelo2Constants.defaultNelo2Debug);
            boolean neloEnable = checkInitValue(nelo2Enable, neloInstanceName, Nelo2Constants.defaultNelo2Enable);
            NeloSessionMode neloSessionMode = checkInitValue(sendInitLog, neloInstanceName, Nelo2Constants.defaultNelo2SendInitLog);
            NeloSendMode neloSendMode = checkInitValue(this.neloSendMode, neloInstanceName, Nelo2Constants.defaultNelo2SendMode);
            // 1048576 is 1024 × 1024. It is the size used when neither setMaxFileSize nor a stored
            // value exists for the name. getMaxFileSize and getMaxFileSizeInternal use the same
            // number, so all three must change together.
            int neloMaxFileSize = checkInitValue(neloMaxFileSizeList, neloInstanceName, 1048576);
            Nelo2LogLevel neloLogLevelFilter = checkInitValue(logLevelFilter, neloInstanceName, Nelo2Constants.defaultLogLevelFilter);

            neloLogInstance.setDebug(neloDebug);
            neloLogInstance.setNeloEnable(neloEnable);
            neloLogInstance.setSendInitLog(neloSessionMode);
            neloLogInstance.setNeloSendMode(neloSendMode);
            neloLogInstance.setMaxFileSize(neloMaxFileSize);
            neloLogInstance.setLogLevelFilter(neloLogLevelFilter);
            boolean tempBool = checkInitValue(enableLogcatMain, neloInstanceName, Nelo2Constants.defaultNelo2EnableLogcat);
            neloLogInstance.setEnableLogcatMain(tempBool);
            tempBool = checkInitValue(enableLogcatRadio, neloInstanceName, Nelo2Constants.defaultNelo2EnableLogcat);
            neloLogInstance.setEnableLogcatRadio(tempBool);
            tempBool = checkInitValue(enableLogcatEvents, neloInstanceName, Nelo2Constants.defaultNelo2EnableLogcat);
            neloLogInstance.setEnableLogcatEvents(tempBool);

            // All settings are pushed into the instance before init is called, so init runs with
            // them already in place.
            neloLogInstance.init(neloInstanceName,
                                 NeloLog.androidApplication,
                                 collectorUrl,
                                 protocol,
                                 projectName,
                                 projectVersion,
                                 protectedTokenId);
            // The type and source are read back from the registered instance for this name, which
            // is the same object at this point. An instance that was reused keeps the values it
            // already had.
            neloLogInstance.setLogType(NeloLog.getLogType(neloInstanceName));
            neloLogInstance.setLogSource(NeloLog.getLogSource(neloInstanceName));
        } catch (Exception init) {
            Log.e(TAG, "[Init] error occur : " + init.getMessage());
            return false;
        } finally {
            // The lock is released in finally so that a failed init never blocks the next one.
            initLock.unlock();
        }

        return true;
    }

    public static boolean initWithInstanceName(String neloInstanceName,
                                               Application application,
                                               String collectorUrl,
                                               ProtocolFactory protocol,
                                               String projectName,
                                               String projectVersion,
                                               String protectedTokenId) {
        return getNeloInstance().initInternal(neloInstanceName,
                                              application,
                                              collectorUrl,
                                              protocol,
                                              projectName,
                                              projectVersion,
                                              protectedTokenId);
    }

    /**
     * False when nothing is registered under the default name, and also when its instance exists
     * but its init failed.
     */
    public static boolean isInit() {
        return checkNeloLogInstance() && getInstance().isInit();
    }

    /**
     * User Custom Message map<br>
     * if invoke putCustomMessage function, then add key-value in user custom message map.<br>
     * <pre>
     * {@code
     * NeloLog.putCustomMessage("key1", "value1");
     * NeloLog.putCustomMessage("key2", "value2");
     * NeloLog.putCustomMessage("key3", "value3");
     * }
     * </pre>
     * 
     * @param key Key param
     * @param value value of key param
     */
    public static void putCustomMessage(String key, String value) {
        if (!checkNeloLogInstance())
            return;
        getInstance().putCustomMessage(key, value);
    }

    /**
     * Remove some key-value in user custom message map<br>
     * <pre>
     * {@code
     * NeloLog.removeCustomMessage("key1");
     * }
     * </pre>
     * 
     * @param key key param for remove,
     */
    public static void removeCustomMessage(String key) {
        if (!checkNeloLogInstance())
            return;
        getInstance().removeCustomMessage(key);
    }

    public static void sendAndroidNDKDump(String instanceName, String projectName, String filePath, boolean isDebug,
            NeloSendNDKDumpCallback callback) {
        // The given value fills the second argument. The fixed strings "Android NDK Dump" and
        // "Native" fill the third and fourth positions of the path-based overload.
        sendAndroidNDKDump(instanceName,
                           projectName,
                           "Android NDK Dump",
                           "Native",
                           filePath,
                           isDebug,
                           callback);
    }

    /**
     * Does nothing when the default instance is not registered. No error is logged, unlike the
     * instance-name variant below.
     */
    public static void sendLogcat(String log1, String log2, String log3) {
        NeloLogInstance instance = getInstanceWithNull();
        if (instance != null) {
            instance.sendLogcat(log1, log2, log3);
        }
    }

    public static void sendLogcat(String log1, String log2) {
        sendLogcat(log1, log2, null);
    }

    public static void sendLogcatWithInstanceName(String neloInstanceName,
                                                  String log1,
                                                  String log2,
                                                  String log3) {
        if (!checkNeloLogInstance(neloInstanceName)) {
            return;
        }

        getInstance(neloInstanceName).sendLogcat(log1, log2, log3);
    }

    public static void sendLogcatWithInstanceName(String neloInstanceName, String log1, String log2) {
        if (!checkNeloLogInstance(neloInstanceName)) {
            return;
        }

        getInstance(neloInstanceName).sendLogcat(log1, log2, null);
    }

    /**
     * NELO2 Debug setting <br>
     * <pre>
     * {@code
     * NeloLog.setDebug(true);
     * }
     * </pre>
     * 
     * @param debug set debug param
     */
    public static void setDebug(boolean debug) {
        setDebug(NeloLog.DEFAULT_NELO_INSTANCE_NAME, debug);
    }

    public static void setEnableLogcatEvents(boolean enableSendLogCatEvent) {
        setEnableLogcatEvents(DEFAULT_NELO_INSTANCE_NAME, enableSendLogCatEvent);
    }

    public static void setEnableLogcatMain(boolean enableSendLogCatMain) {
        setEnableLogcatMain(DEFAULT_NELO_INSTANCE_NAME, enableSendLogCatMain);
    }

    public static void setEnableLogcatRadio(boolean setEnableLogcatRadio) {
        setEnableLogcatRadio(DEFAULT_NELO_INSTANCE_NAME, setEnableLogcatRadio);
    }

    public static void setLogLevelFilter(Nelo2LogLevel logLevelFilter) {
        setLogLevelFilter(DEFAULT_NELO_INSTANCE_NAME, logLevelFilter);
    }

    /**
     * NELO2 Set log source value.<br>
     * <pre>
     * {@code
     * NeloLog.setLogSource("SourceABC");
     * }
     * </pre>
     *
     * @param source optional NELO2 log source value.
     */
    public static void setLogSource(String source) {
        setLogSource(DEFAULT_NELO_INSTANCE_NAME, source);
    }

    /**
     * NELO2 Set log type.<br>
     * <pre>
     * {@code
     * NeloLog.setLogType("type");
     * }
     * </pre>
     *
     * @param type optional NELO2 log type string value.
     */
    public static void setLogType(String type) {
        setLogType(DEFAULT_NELO_INSTANCE_NAME, type);
    }

    public static void setMaxFileSize(int maxFileSize) {
        setMaxFileSize(NeloLog.DEFAULT_NELO_INSTANCE_NAME, maxFileSize);
    }

    public static void setNeloEnable(boolean neloEnable) {
        setNeloEnable(NeloLog.DEFAULT_NELO_INSTANCE_NAME, neloEnable);
    }

    public static void setNeloSendMode(NeloSendMode neloSendMode) {
        setNeloSendMode(NeloLog.DEFAULT_NELO_INSTANCE_NAME, neloSendMode);
    }

    public static void setSendInitLog(NeloSessionMode sendInitLog) {
        setSendInitLog(NeloLog.DEFAULT_NELO_INSTANCE_NAME, sendInitLog);
    }

    /**
     * 
     * NELO log entity, set custom user ID value <br>
     * <pre>
     * {@code
     * NeloLog.setUserID("userID");
     * }
     * </pre>
     * 
     * @param userID user id param
     */
    public static void setUserID(String userID) {
        if (!checkNeloLogInstance())
            return;
        getInstance().setUserID(userID);
    }

    public static void setUserID(String neloName, String userID) {
        if (!checkNeloLogInstance(neloName))
            return;
        getInstance(neloName).setUserID(userID);
    }

    /**
     * Warning Level Log API<br>
     * <pre>
     * {@code
     * NeloLog.warn(log1, log2, log3);
     * }
     * </pre>
     * 
     * @param log1 NELO2 title
     * @param log2 NELO2 message
     * @param log3 NELO2 stack trace
     */
    public static void warn(String log1, String log2, String log3) {
        if (!checkNeloLogInstance())
            return;
        getInstance().warn(log1, log2, log3);
    }

    /**
     * Warning Level Log API<br>
     * <pre>
     * {@code
     * NeloLog.warnWithInstanceName("NELO_Default", log1, log2, log3);
     * }
     * </pre>
     * 
     * @param instanceName register instance name
     * @param log1 NELO2 title
     * @param log2 NELO2 message
     * @param log3 NELO2 stack trace
     */
    public static void warnWithInstanceName(String instanceName, String log1, String log2, String log3) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).warn(log1, log2, log3);
    }

    /**
     * Warning Level for exception & custom message.<br>
     * <pre>
     * {@code
     *  try {
     *      int [] iArr = new int[3];
     *      int i = iArr[3];
     *  } catch (ArrayIndexOutOfBoundsException e) {
     *      NeloLog.warn(e, null, null, null);
     *  }
     * }
     * </pre>
     * 
     * @param exception any Java throwable
     * @param projectName breaked project name
     * @param projectVersion breaked project version
     * @param customMessage optional log message
     */
    public static void warn(Throwable exception, String projectName, final String projectVersion, String customMessage) {
        if (!checkNeloLogInstance())
            return;
        getInstance().warn(exception, projectName, projectVersion, customMessage);
    }

    /**
     * Warning Level for exception & custom message.<br>
     * <pre>
     * {@code
     *  try {
     *      int [] iArr = new int[3];
     *      int i = iArr[3];
     *  } catch (ArrayIndexOutOfBoundsException e) {
     *      NeloLog.warnWithInstanceName("NELO_Default", e, null, null, null);
     *  }
     * }
     * </pre>
     * 
     * @param instanceName register instance name
     * @param exception any Java throwable
     * @param projectName breaked project name
     * @param projectVersion breaked project version
     * @param customMessage optional log message
     */
    public static void warnWithInstanceName(String instanceName,
                                            Throwable exception,
                                            String projectName,
                                            final String projectVersion,
                                            String customMessage) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).warn(exception, projectName, projectVersion, customMessage);
    }

    /**
     * Clear old previous log cached file<br>
     *
     * @param validateCacheLog check existing logs before deleting
     * @return cleaned success state
     */
    public static boolean clearSavedNeloLogFile(boolean validateCacheLog) {
        // This holds the hashed IDs of every registered instance that has a file handler. Folders
        // whose name maps to one of these IDs belong to a live instance and are skipped.
        Set<String> currentFileHashList = new HashSet<String>();

        boolean isCleanSuccess = false;
        try {
            HashMap<String, NeloLogInstance> instanceList = getInstanceList();
            for (Map.Entry<String, NeloLogInstance> instance : instanceList.entrySet()) {
                NeloLogInstance tempInstance = instance.getValue();
                // Instances without a file handler contribute no ID, so their folders are treated
                // as stale.
                if (tempInstance.getFileHandler() != null) {
                    currentFileHashList.add(tempInstance.getFileHandler().getHashedID());
                }
            }

            // The base path is the default instance's files dir. When no such path can be found,
            // nothing is deleted and the result is false.
            String filesPath = NeloLog.getFilesDir();
            if (filesPath == null) {
                return false;
            }

            // Each instance keeps its files in its own subfolder of "<filesDir>/nelolog", and only
            // subfolders are examined. Loose files in that folder are ignored.
            File externalSaveFolder = new File(filesPath + File.separator + "nelolog");
            File[] logFolderList = externalSaveFolder.listFiles(new FileFilter() {

                @Override
                public boolean accept(File file) {
                    return file.isDirectory();
                }
            });

            // A missing or unreadable nelolog folder counts as nothing to clean and returns true.
            // An exception anywhere outside the per-folder loop returns the current flag, which is
            // false unless the loop had already started.
            if (logFolderList != null) {
                isCleanSuccess = true;
                for (File tempLogFolder : logFolderList) {
                    try {
                        String tempLogFolderPath = tempLogFolder.getAbsolutePath();
                        // The folder's hashed ID is derived from its path. A folder whose ID
                        // matches no live instance is cleaned.
                        if (!currentFileHashList.contains(JSONLogFilesHandler.getHashedIDFromPath(tempLogFolderPath))) {
                            if (validateCacheLog) {
                                // With validation on, the folder's existing log is checked before
                                // anything is removed.
                                new JSONLogFilesHandler(tempLogFolderPath).checkExistingLog(true, null);
                            }

                            File[] logFileList = tempLogFolder.listFiles();
                            if (logFileList != null) {
                                // If more than one file is still present after validation, the
                                // folder is left in place and the overall result becomes false.
                                // With validation off, every file is deleted regardless of count.
                                if (logFileList.length > 1 && validateCacheLog) {
                                    Log.e(TAG, "[NELOLOG] fail to delete log dir, not clean. / dirname : " + tempLogFolderPath);
                                    isCleanSuccess = false;
                                    continue;
                                }

                                for (File logFolder : logFileList) {
                                    // Individual delete results are ignored. A file that stays
                                    // behind makes the folder delete below fail and is reported
                                    // that way.
                                    logFolder.delete();
                                }

                                // A folder that still holds entries cannot be deleted, and that
                                // failure makes the overall result false.
                                if (!tempLogFolder.delete()) {
                                    Log.w(TAG, "[NELOLOG] fail to delete log dir : " + tempLogFolderPath);
                                    isCleanSuccess = false;
                                }
                            }
                        }
                    } catch (Exception error) {
                        Log.w(TAG, "[NELOLOG] clearSavedNeloLogFile error occur delete file : " + error.getMessage());
                        isCleanSuccess = false;
                    } finally {
                        try {
                            // This runs for every subfolder, including live ones. File.delete does
                            // not remove a directory that still has entries, so only empty folders
                            // are affected. A false return is not counted as a failure; only an
                            // exception is.
                            tempLogFolder.delete();
                        } catch (Exception ignoreDelete) {
                            isCleanSuccess = false;
                        }
                    }
                }
            } else {
                isCleanSuccess = true;
            }
        } catch (Exception error) {
            Log.w(TAG, "[NELOLOG] clearSavedNeloLogFile error occur : " + error.getMessage());
        }
        return isCleanSuccess;
    }

    /**
     * NELO2 log flush function<br>
     * 
     * @param neloName nelo instance name
     */
    public static void flush(String neloName) {
        if (!checkNeloLogInstance(neloName))
            return;
        getInstance(neloName).flush();
    }

    /**
     * The caller's fallback applies only when neither a registered instance nor a stored value
     * exists. If the lookup throws, the library default is returned instead of that fallback. The
     * other two-argument getters below behave the same way.
     */
    private static boolean getDebug(String instanceName, boolean value) {
        try {
            return NeloLog.getNeloInstance().getDebugInternal(instanceName, value);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] getDebug > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2Debug;
    }

    public static boolean getEnableLogcatEvents(String instanceName, boolean value) {
        try {
            return NeloLog.getNeloInstance().getEnableLogcatEventsInternal(instanceName, value);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setEnableLogcatEvents > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;

    }

    public static boolean getEnableLogcatMain(String instanceName, boolean value) {
        try {
            return NeloLog.getNeloInstance().getEnableLogcatMainInternal(instanceName, value);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setEnableLogcatMain > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    public static boolean getEnableLogcatRadio(String instanceName, boolean value) {
        try {
            return NeloLog.getNeloInstance().getEnableLogcatRadioInternal(instanceName, value);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setEnableLogcatRadio > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    public static boolean getDebug(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getDebugInternal(instanceName, Nelo2Constants.defaultNelo2Debug);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] getDebug > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2Debug;
    }

    public static boolean getEnableLogcatEvents(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getEnableLogcatEventsInternal(instanceName,
                                                                           Nelo2Constants.defaultNelo2EnableLogcat);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setEnableLogcatEvents > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    public static boolean getEnableLogcatMain(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getEnableLogcatMainInternal(instanceName,
                                                                         Nelo2Constants.defaultNelo2EnableLogcat);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setEnableLogcatMain > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    public static boolean getEnableLogcatRadio(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getEnableLogcatRadioInternal(instanceName,
                                                                          Nelo2Constants.defaultNelo2EnableLogcat);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setEnableLogcatRadio > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    /**
     * A registered instance supplies its own directory. Without one, the device data directory is
     * used. An exception switches to the external files path, which may itself be null.
     */
    @Nullable
    static String getFilesDir(String neloName) {
        try {
            if (checkNeloLogInstance(neloName)) {
                return getInstance(neloName).getFilesDir();
            }
            return Environment.getDataDirectory().getAbsolutePath();
        } catch (Exception error) {
            return getExternalFilePath();
        }
    }

    /**
     * Returns a registered instance even if its init failed. An unknown name always ends in a
     * RuntimeException, including when the lookup itself failed and was logged.
     */
    protected static NeloLogInstance getInstance(String instanceName) {
        try {
            NeloLogInstance neloInstance = getInstanceList().get(instanceName);
            if (neloInstance != null) {
                return neloInstance;
            }
        } catch (Exception e) {
            Log.e(TAG, "[NELO2 > getInstance] Nelo need initialized ", e);
        }
        throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
    }

    /**
     * Unlike getInstance, this returns null for an unknown name and logs nothing.
     */
    protected static NeloLogInstance getInstanceWithNull(String instanceName) {
        return getInstanceList().get(instanceName);
    }

    public static Nelo2LogLevel getLogLevelFilter(String instanceName) {
        try {
            return getNeloInstance().getLogLevelFilterInternal(instanceName, Nelo2Constants.defaultLogLevelFilter);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] getLogLevelFilter > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultLogLevelFilter;
    }

    public static Nelo2LogLevel getLogLevelFilter(String instanceName, Nelo2LogLevel logLevel) {
        try {
            return getNeloInstance().getLogLevelFilterInternal(instanceName, logLevel);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] getLogLevelFilter > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultLogLevelFilter;
    }

    /**
     * NELO2 Get log source value for instance name.<br>
     * <pre>
     * {@code
     * String str = NeloLog.getLogSource("Instance");
     * }
     * </pre>
     *
     * @param instanceName instance name of Nelo instance to get value
     * @return optional NELO2 log source value.
     */
    @Nullable
    public static String getLogSource(String instanceName) {
        // Returns an empty string, not null, for an unregistered name, even though the method is
        // marked @Nullable.
        if (!checkNeloLogInstance(instanceName))
            return "";
        return getInstance(instanceName).getLogSource();
    }

    /**
     * NELO2 Get log type for instance name.<br>
     * <pre>
     * {@code
     * String strType = NeloLog.getLogType("Instance");
     * }
     * </pre>
     *
     * @param instanceName instance name of Nelo instance to get value
     * @return optional NELO2 log type string value.
     */
    @Nullable
    public static String getLogType(String instanceName) {
        if (!checkNeloLogInstance(instanceName))
            return "";
        return getInstance(instanceName).getLogType();
    }

    /**
     * Uses the same 1048576 default as initInternal when the lookup throws.
     */
    public static int getMaxFileSize(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getMaxFileSizeInternal(instanceName);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] getMaxFileSize > error occur : " + error.getMessage());
        }
        // This must match the 1048576 used in initInternal and getMaxFileSizeInternal.
        return 1048576;
    }

    public static boolean getNeloEnable(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getNeloEnableInternal(instanceName, Nelo2Constants.defaultNelo2Enable);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] getNeloEnable > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2Enable;
    }

    private static boolean getNeloEnable(String instanceName, boolean value) {
        try {
            return NeloLog.getNeloInstance().getNeloEnableInternal(instanceName, value);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] getNeloEnable > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2Enable;
    }

    /**
     * Returns 0 for an unregistered name and for a registered instance that is not initialized.
     */
    public static long getNeloSaveLogFileSize(String instanceName) {
        NeloLogInstance instance = NeloLog.getInstanceWithNull(instanceName);
        if (instance != null && instance.isInit()) {
            return instance.getFileSize();
        }

        return 0;
    }

    public static NeloSendMode getNeloSendMode(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getNeloSendModeInternal(instanceName,
                                                                     Nelo2Constants.defaultNelo2SendMode);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] getNeloSendMode > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2SendMode;
    }

    public static NeloSendMode getNeloSendMode(String instanceName, NeloSendMode sendMode) {
        try {
            return NeloLog.getNeloInstance().getNeloSendModeInternal(instanceName, sendMode);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] getNeloSendMode > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2SendMode;
    }

    /**
     * NELO2 Get project name for instance name.<br>
     * <pre>
     * {@code
     * String projectName = NeloLog.getProjectName("NELO_Default");
     * }
     * </pre>
     *
     * @param neloInstanceName instance name of Nelo instance to get value
     * @return project name, or empty if the instance is not registered.
     */
    @Nullable
    protected static String getProjectName(String neloInstanceName) {
        // Returns an empty string for an unregistered name.
        if (!checkNeloLogInstance(neloInstanceName))
            return "";
        return getInstance(neloInstanceName).getProjectName();
    }

    /**
     * NELO2 Get project version for instance name.<br>
     * <pre>
     * {@code
     * String projectVersion = NeloLog.getProjectVersion("NELO_Default");
     * }
     * </pre>
     *
     * @param neloInstanceName instance name of Nelo instance to get value
     * @return project version, or "1.0" if the instance is not registered.
     */
    @Nullable
    protected static String getProjectVersion(String neloInstanceName) {
        // "1.0" is what an unregistered name reports as its version.
        if (!checkNeloLogInstance(neloInstanceName))
            return "1.0";
        return getInstance(neloInstanceName).getProjectVersion();
    }

    public static NeloSessionMode getSendInitLog(String instanceName) {
        try {
            return NeloLog.getNeloInstance().getSendInitLogInternal(instanceName,
                                                                    Nelo2Constants.defaultNelo2SendInitLog);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] getSendInitLog > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2SendInitLog;
    }

    private static NeloSessionMode getSendInitLog(String instanceName, NeloSessionMode sessionMode) {
        try {
            return NeloLog.getNeloInstance().getSendInitLogInternal(instanceName, sessionMode);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] getSendInitLog > error occur : " + error.getMessage());
        }
        return Nelo2Constants.defaultNelo2SendInitLog;
    }

    /**
     * Returns null for an unregistered name or when the lookup throws.
     */
    @Nullable
    protected static Transport getTransport(String neloName) {
        try {
            if (checkNeloLogInstance(neloName)) {
                return getInstance(neloName).getTransport();
            }
        } catch (Exception error) {
            Log.e(TAG, "[Nelo2] Nelo need initialized. : " + error.getMessage());
        }
        return null;
    }

    /**
     * NELO param
     * @param application application param
     * @param collectorUrl collectorUrl param
     * @param protocol protocolFactory param
     * @param projectName projectName param
     * @param projectVersion prjectVersion param
     * @return nelo initialization result
     */
    public static boolean init(Application application,
                               String collectorUrl,
                               ProtocolFactory protocol,
                               String projectName,
                               String projectVersion) {
        return getNeloInstance().initInternal(DEFAULT_NELO_INSTANCE_NAME,
                                              application,
                                              collectorUrl,
                                              protocol,
                                              projectName,
                                              projectVersion,
                                              "");
    }

    /**
     * Initialize the default instance from the application's NeloConf annotation.
     *
     * @param application application param
     * @return nelo initialization result
     */
    public static boolean init(Application application) {
        return getNeloInstance().initInternal(application);
    }

    public static boolean initWithInstanceName(String neloInstanceName,
                                               Application application,
                                               String collectorUrl,
                                               ProtocolFactory protocol,
                                               String projectName,
                                               String projectVersion) {
        return getNeloInstance().initInternal(neloInstanceName,
                                              application,
                                              collectorUrl,
                                              protocol,
                                              projectName,
                                              projectVersion,
                                              "");
    }

    /**
     * Unlike isInit(), an unknown name here returns false without logging an error.
     */
    public static boolean isInit(String neloName) {
        NeloLogInstance instance = getInstanceList().get(neloName);
        return instance != null && instance.isInit();
    }

    public static void sendAndroidNDKDump(String projectVersion, String filePath, boolean isDebug,
            NeloSendNDKDumpCallback callback) {
        // projectVersion lands in the second position of the full overload, with the same two
        // fixed strings after it.
        sendAndroidNDKDump(DEFAULT_NELO_INSTANCE_NAME,
                           projectVersion,
                           "Android NDK Dump",
                           "Native",
                           filePath,
                           isDebug,
                           callback);
    }

    public static void sendAndroidNDKDump(String log1, File dumpFile, boolean isDebug,
            NeloSendNDKDumpCallback callback) {
        sendAndroidNDKDump(DEFAULT_NELO_INSTANCE_NAME,
                           log1,
                           "Android NDK Dump",
                           "Native",
                           dumpFile,
                           isDebug,
                           callback);
    }

    public static void setDebug(String neloName, boolean debug) {
        try {
            NeloLog.getNeloInstance().setDebugInternal(neloName, debug);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setDebug > error occur : " + error.getMessage());
        }
    }

    public static void setEnableLogcatEvents(String instanceName, boolean enable) {
        try {
            NeloLog.getNeloInstance().setEnableLogcatEventsInternal(instanceName, enable);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setEnableLogcatEvents > error occur : " + error.getMessage());
        }

    }

    public static void setEnableLogcatMain(String instanceName, boolean enable) {
        try {
            NeloLog.getNeloInstance().setEnableLogcatMainInternal(instanceName, enable);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setEnableLogcatMain > error occur : " + error.getMessage());
        }

    }

    public static void setEnableLogcatRadio(String instanceName, boolean enable) {
        try {
            NeloLog.getNeloInstance().setEnableLogcatRadioInternal(instanceName, enable);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setEnableLogcatRadio > error occur : " + error.getMessage());
        }
    }

    public static void setLogLevelFilter(String instanceName, Nelo2LogLevel logLevel) {
        try {
            NeloLog.getNeloInstance().setLogLevelFilterInternal(instanceName, logLevel);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setLogLevelFilter > error occur : " + error.getMessage());
        }
    }

    /**
     * NELO2 Set log source value for instance name.<br>
     * <pre>
     * {@code
     * NeloLog.setLogSource("Instance", "SourceABC");
     * }
     * </pre>
     *
     * @param instanceName instance name of Nelo instance to set value
     * @param source optional NELO2 log source value.
     */
    public static void setLogSource(String instanceName, String source) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).setLogSource(source);
    }

    /**
     * NELO2 Set log type for instance name.<br>
     * <pre>
     * {@code
     * NeloLog.setLogType("Instance", "type");
     * }
     * </pre>
     *
     * @param instanceName instance name of Nelo instance to set value
     * @param type optional NELO2 log type string value.
     */
    public static void setLogType(String instanceName, String type) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).setLogType(type);
    }

    public static void setMaxFileSize(String instanceName, int maxFileSize) {
        try {
            NeloLog.getNeloInstance().setMaxFileSizeInternal(instanceName, maxFileSize);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setMaxFileSize > error occur : " + error.getMessage());
        }

    }

    public static void setNeloEnable(String instanceName, boolean enable) {
        try {
            NeloLog.getNeloInstance().setNeloEnableInternal(instanceName, enable);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setNeloEnable > error occur : " + error.getMessage());
        }
    }

    public static void setNeloSendMode(String instanceName, NeloSendMode neloSendMode) {
        try {
            NeloLog.getNeloInstance().setNeloSendModeInternal(instanceName, neloSendMode);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setNeloSendMode > error occur : " + error.getMessage());
        }
    }

    public static void setSendInitLog(String instanceName, NeloSessionMode sessionMode) {
        try {
            NeloLog.getNeloInstance().setSendInitLogInternal(instanceName, sessionMode);
        } catch (Exception error) {
            Log.e(TAG, "[NELO2] setSendInitLog > error occur : " + error.getMessage());
        }
    }

    /**
     * Clear user custom message<br>
     * 
     * @param neloName nelo instance name
     */
    public static void clearCustomMessage(String neloName) {
        if (!checkNeloLogInstance(neloName))
            return;
        getInstance(neloName).clearCustomMessage();
    }

    public static void putCustomMessage(String neloName, String key, String value) {
        if (!checkNeloLogInstance(neloName))
            return;
        getInstance(neloName).putCustomMessage(key, value);
    }

    public static void removeCustomMessage(String neloName, String key) {
        if (!checkNeloLogInstance(neloName))
            return;
        getInstance(neloName).removeCustomMessage(key);
    }

    public static void crash(Throwable tr, String wherePossible, String whichPossible) {
        if (!checkNeloLogInstance())
            return;
        getInstance().crash(tr, wherePossible, whichPossible);
    }

    public static void crashWithInstanceName(String instanceName, Throwable tr, String wherePossible,
            String whichPossible) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).crash(tr, wherePossible, whichPossible);
    }

    protected static void crash(BrokenInfo brokenInfo, String log1, String log2, String log3, String log4) {
        if (!checkNeloLogInstance())
            return;
        getInstance().crash(brokenInfo, log1, log2, log3, log4);
    }

    protected static void crashWithInstanceName(String instanceName, BrokenInfo brokenInfo, String log1, String log2,
            String log3, String log4) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).crash(brokenInfo, log1, log2, log3, log4);
    }

    public static void debug(Throwable tr, String wherePossible, String whichPossible) {
        if (!checkNeloLogInstance())
            return;
        getInstance().debug(tr, wherePossible, whichPossible);
    }

    public static void debugWithInstanceName(String instanceName, Throwable tr, String wherePossible,
            String whichPossible) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).debug(tr, wherePossible, whichPossible);
    }

    public static void error(Throwable tr, String wherePossible, String whichPossible) {
        if (!checkNeloLogInstance())
            return;
        getInstance().error(tr, wherePossible, whichPossible);
    }

    public static void errorWithInstanceName(String instanceName, Throwable tr, String wherePossible,
            String whatPossible) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).error(tr, wherePossible, whatPossible);
    }

    public static void fatal(Throwable tr, String wherePossible, String whichPossible) {
        if (!checkNeloLogInstance())
            return;
        getInstance().fatal(tr, wherePossible, whichPossible);
    }

    public static void fatalWithInstanceName(String instanceName, Throwable tr, String wherePossible,
            String whatPossible) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).fatal(tr, wherePossible, whatPossible);
    }

    public static void info(Throwable tr, String wherePossible, String whichPossible) {
        if (!checkNeloLogInstance())
            return;
        getInstance().info(tr, wherePossible, whichPossible);
    }

    public static void infoWithInstanceName(String instanceName, Throwable tr, String wherePossible,
            String whichPossible) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).info(tr, wherePossible, whichPossible);
    }

    public static void warn(Throwable tr, String wherePossible, String whichPossible) {
        if (!checkNeloLogInstance())
            return;
        getInstance().warn(tr, wherePossible, whichPossible);
    }

    public static void warnWithInstanceName(String instanceName, Throwable tr, String wherePossible,
            String whichPossible) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).warn(tr, wherePossible, whichPossible);
    }

    private static boolean checkNeloLogInstance() {
        return checkNeloLogInstance(DEFAULT_NELO_INSTANCE_NAME);
    }

    protected static String getSessionID(String neloName) {
        if (!checkNeloLogInstance(neloName))
            return "";
        return getInstance(neloName).getSessionID();
    }

    /**
     * Send an NDK dump file, given by path, for an instance.<br>
     * Logs an error and returns if the path does not exist or is not a file.<br>
     *
     * @param instanceName instance name
     * @param projectName projectName param
     * @param projectVersion projectVersion param
     * @param relativePath relativePath param
     * @param filePath path of the dump file to send
     * @param neloSendMode send flag
     * @param callback send result callback
     */
    public static void sendAndroidNDKDump(String instanceName, String projectName, String projectVersion,
            String relativePath, String filePath, boolean neloSendMode, NeloSendNDKDumpCallback callback) {
        // A missing path, or a path that is a directory, is logged and ends the call without
        // invoking the callback.
        File dumpFile = new File(filePath);
        if (!dumpFile.exists()) {
            Log.e(TAG, "[NeloLog] NDK Dump file not exist : " + filePath);
            return;
        }

        if (dumpFile.isFile()) {
            sendAndroidNDKDump(instanceName,
                               projectName,
                               projectVersion,
                               relativePath,
                               dumpFile,
                               neloSendMode,
                               callback);
        } else {
            Log.e(TAG, "[NeloLog] NDK Dump file path exist  but it's not a file : " + filePath);
        }
    }

    public static void debug(String log1, String log2) {
        if (!checkNeloLogInstance())
            return;
        getInstance().debug(log1, log2);
    }

    public static void debugWithInstanceName(String instanceName, String log1, String log2) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).debug(log1, log2);
    }

    public static void error(String log1, String log2) {
        if (!checkNeloLogInstance())
            return;
        getInstance().error(log1, log2);
    }

    public static void errorWithInstanceName(String instanceName, String log1, String log2) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).error(log1, log2);
    }

    public static void fatal(String log1, String log2) {
        if (!checkNeloLogInstance())
            return;
        getInstance().fatal(log1, log2);
    }

    public static void fatalWithInstanceName(String instanceName, String log1, String log2) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).fatal(log1, log2);
    }

    public static void info(String log1, String log2) {
        if (!checkNeloLogInstance())
            return;
        getInstance().info(log1, log2);
    }

    public static void infoWithInstanceName(String instanceName, String log1, String log2) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).info(log1, log2);

    }

    /**
     * Send an NDK dump file, given by path, for the default instance<br>
     *
     * @param log1 NELO2 title.
     * @param log2 NELO2 message.
     * @param relativePath relativePath param
     * @param filesPath path of the dump file to send.
     */
    public static void sendAndroidNDKDump(String log1, String log2, String relativePath, String filesPath,
            boolean isDebug, NeloSendNDKDumpCallback callback) {
        sendAndroidNDKDump(DEFAULT_NELO_INSTANCE_NAME,
                           log1,
                           log2,
                           relativePath,
                           filesPath,
                           isDebug,
                           callback);
    }

    public static void sendAndroidNDKDump(String log1, String log2, String relativePath, File dumpFile,
            boolean isDebug, NeloSendNDKDumpCallback callback) {
        sendAndroidNDKDump(DEFAULT_NELO_INSTANCE_NAME,
                           log1,
                           log2,
                           relativePath,
                           dumpFile,
                           isDebug,
                           callback);
    }

    public static void sendAndroidNDKDump(String instanceName, String log1, File dumpFile, boolean isDebug,
            NeloSendNDKDumpCallback callback) {
        sendAndroidNDKDump(instanceName,
                           log1,
                           "Android NDK Dump",
                           "Native",
                           dumpFile,
                           isDebug,
                           callback);
    }

    public static void warn(String log1, String log2) {
        if (!checkNeloLogInstance())
            return;
        getInstance().warn(log1, log2);
    }

    public static void warnWithInstanceName(String instanceName, String log1, String log2) {
        if (!checkNeloLogInstance(instanceName))
            return;
        getInstance(instanceName).warn(log1, log2);
    }

    /**
     * NeloLog.sendAndroidNDKDump("NELO_Default", "title", "log1", "log2", file, true, callback);
     */
    public static void sendAndroidNDKDump(String instanceName,
                                          String log1,
                                          String log2,
                                          String relativePath,
                                          File dumpFile,
                                          boolean sendNow,
                                          NeloSendNDKDumpCallback callback) {
        // An unregistered instance name makes this a silent no-op, and the callback is not
        // invoked.
        NeloLogInstance neloLogInstance = getInstanceWithNull(instanceName);
        if (neloLogInstance != null) {
            neloLogInstance.sendAndroidNDKDump(log1, log2, relativePath, dumpFile, sendNow, callback);
        }
    }

    /**
     * This is the annotation-driven init, and it always targets the default instance name.
     * Registration follows the same rules as the explicit-argument overload. Its defaults come
     * from the Nelo2Configuration built from the application's NeloConf annotation, not from
     * Nelo2Constants.
     */
    private boolean initInternal(@NonNull Application application) {
        initLock.lock();
        try {
            // reuse an initialized instance, else register a new one
            String neloInstanceName = NeloLog.DEFAULT_NELO_INSTANCE_NAME;
            NeloLogInstance neloLogInstance = getInstanceList().get(neloInstanceName);
            if (neloLogInstance != null && neloLogInstance.isInit()) {
                Log.w(NeloLog.TAG, "[NeloLog] Already NeloLog inited");
            } else {
                getInstanceList().remove(neloInstanceName);

                neloLogInstance = new NeloLogInstance();

                // This is read before the put for the same reason as in the other init: once the
                // new instance is registered, getDebug would return its flag instead of the stored
                // one.
                boolean debug = getDebug(neloInstanceName);
                getInstanceList().put(neloInstanceName, neloLogInstance);
                setDebug(neloInstanceName, debug);
            }

            // androidApplication must be set before getConfig runs. A configuration built while it
            // is still null is made from a null annotation and then cached for good.
            NeloLog.androidApplication = application;

            androidContext = NeloLog.androidApplication.getApplicationContext();

            // NeloLog config.
            Nelo2Configuration nelo2Configuration = getConfig();
            // A mode set through setCrashMode before init wins over the annotation. Only when none
            // was set does the configured mode get stored, and it is kept for later calls.
            if (crashReportMode == null) {
                crashReportMode = nelo2Configuration.mode();
            }

            startCrashHandler(application, crashReportMode, NeloLog.DEFAULT_NELO_INSTANCE_NAME);

            if (logQueue == null) {
                logQueue = new LogQueue();
                // getDebug() reads the default instance, which is the name this overload always
                // initializes.
                logQueue.setDebug(getDebug());
            }

            if (logSendThread == null) {
                logSendThread = new LogSendThread(logQueue);
                logSendThread.setDebug(getDebug());
                logSendThread.start();
            }

            // Here the precedence is a stored setter value first, then the annotation value. The
            // enable flag and the max file size have no annotation source and fall back to the
            // library constants.
            boolean neloDebug = checkInitValue(debug, neloInstanceName, nelo2Configuration.debug());
            boolean neloEnable = checkInitValue(nelo2Enable, neloInstanceName, Nelo2Constants.defaultNelo2Enable);
            NeloSessionMode neloSessionMode = checkInitValue(sendInitLog, neloInstanceName, nelo2Configuration.sendInitLog());
            NeloSendMode neloSendMode = checkInitValue(this.neloSendMode, neloInstanceName, nelo2Configuration.sendMode());
            int neloMaxFileSize = checkInitValue(neloMaxFileSizeList, neloInstanceName, 1048576);
            Nelo2LogLevel neloLogLevelFilter = checkInitValue(logLevelFilter, neloInstanceName, nelo2Configuration.logLevel());

            neloLogInstance.setDebug(neloDebug);
            neloLogInstance.setNeloEnable(neloEnable);
            neloLogInstance.setSendInitLog(neloSessionMode);
            neloLogInstance.setNeloSendMode(neloSendMode);
            neloLogInstance.setMaxFileSize(neloMaxFileSize);
            neloLogInstance.setLogLevelFilter(neloLogLevelFilter);
            neloLogInstance.setEnableLogcatMain(checkInitValue(enableLogcatMain,
                                                               neloInstanceName,
                                                               nelo2Configuration.enableSendLogCatMain()));
            neloLogInstance.setEnableLogcatRadio(checkInitValue(enableLogcatRadio,
                                                                neloInstanceName,
                                                                nelo2Configuration.enableSendLogCatRadio()));
            neloLogInstance.setEnableLogcatEvents(checkInitValue(enableLogcatEvents,
                                                                 neloInstanceName,
                                                                 nelo2Configuration.enableSendLogCatEvents()));

            // No protected token is passed in this overload. Log type and source come from the
            // configuration and are set after init, overwriting any value the reused instance
            // held.
            neloLogInstance.init(neloInstanceName,
                                 NeloLog.androidApplication,
                                 nelo2Configuration.collectorUrl(),
                                 nelo2Configuration.protocolFactory(),
                                 nelo2Configuration.projectName(),
                                 nelo2Configuration.projectVersion());
            neloLogInstance.setLogType(nelo2Configuration.logType());
            neloLogInstance.setLogSource(nelo2Configuration.logSource());
        } catch (Exception init) {
            Log.e(TAG, "[Init] : " + init.getMessage());
            return false;
        } finally {
            initLock.unlock();
        }
        return true;
    }

    /**
     * This returns the value stored for the name, or the given fallback when none is stored. A
     * stored null counts as absent. Any failure of the lookup itself also yields the fallback and
     * is logged along with that fallback.
     */
    private <T> T checkInitValue(Map<String, T> map, final String neloInstanceName, T value) {
        T tempReturn;
        try {
            tempReturn = map.get(neloInstanceName);
        } catch (Exception e) {
            Log.e(TAG, "[checkInitValue] error occur : " + e.getMessage() + " / default : " + value);
            return value;
        }

        if (tempReturn != null) {
            return tempReturn;
        }

        return value;
    }

    /**
     * Reset all NELO2 option values and registered instances
     */
    protected static void cleanNeloLogOption() {
        NeloLog.getNeloInstance().cleanNeloLogOptionInternal();
    }

    /**
     * This resets everything to its pre-init state. Stored per-name settings, the stored crash
     * mode, the crash instance name and all registered instances are cleared. The crash handler is
     * stopped only if it is still the default handler.
     */
    private void cleanNeloLogOptionInternal() {
        nelo2Enable.clear();
        debug.clear();
        enableLogcatMain.clear();
        enableLogcatRadio.clear();
        enableLogcatEvents.clear();
        sendInitLog.clear();
        logLevelFilter.clear();
        neloSendMode.clear();
        // Clearing the mode makes getCrashMode fall back to the library default again.
        crashReportMode = null;
        neloMaxFileSizeList.clear();
        crashNeloName = NeloLog.DEFAULT_NELO_INSTANCE_NAME;
        // Settings stored after this point are kept until the next init for their name.
        getInstanceList().clear();
        stopCrashHandler();

        // Queued events are discarded, not sent. The queue object and the send thread themselves
        // are kept for the next init.
        while (logQueue != null && logQueue.size() > 0) {
            logQueue.get();
        }
    }

    /**
     * logcat buffer clean<br>
     */
    public static boolean clearLogcat() {
        return getNeloInstance().clearLogcatInternal();
    }

    private Boolean clearLogcatInternal() {
        Boolean result = false;
        try {
            // get() blocks the caller until doInBackground returns. Each clear process is waited
            // for and released, so true means the three clear commands ran to completion.
            AsyncTask<Void, Void, Boolean> task = new LogCatClearAsyncTask().execute();
            result = task.get();
        } catch (InterruptedException e) {
            // Both interruption and a failure inside the task report false, the same as a failed
            // exec.
            result = false;
        } catch (ExecutionException e) {
            result = false;
        }

        return result;
    }

    /**
     * This is synchronized on the single NeloLog object, so two flushes never drain at the same
     * time. The shared queue holds events for every instance name, yet each event here goes out
     * through the default instance's transport.
     */
    private synchronized void flushInternal() {
        try {
            NeloLogInstance neloInstance = getInstance();
            if (neloInstance != null) {
                if (!neloInstance.isInit()) {
                    // A registered but uninitialized default instance is refused. The exception is
                    // caught below and only logged, so the queue is left as it was.
                    throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
                }

                // Draining stops at the first exception. Events not yet taken stay queued for the
                // send thread.
                while (logQueue.size() > 0) {
                    NeloEvent event = logQueue.get();
                    getInstance().getTransport().sendNeloEvent(event);
                }
            }
        } catch (Exception flush) {
            Log.e(TAG, "[flushInternal] : " + flush.getMessage());
        }
    }

    /**
     * Get total size of saved NELO log files of all initialized instances.<br>
     */
    public static long getAllNeloSaveLogFileSize() {
        // Only initialized instances are counted. An empty list gives 0.
        long result = 0;

        HashMap<String, NeloLogInstance> instanceList = getInstanceList();
        for (Map.Entry<String, NeloLogInstance> instance : instanceList.entrySet()) {
            String instanceName = instance.getKey();
            NeloLogInstance neloLogInstance = instance.getValue();
            if (neloLogInstance != null && neloLogInstance.isInit()) {
                result += neloLogInstance.getFileSize();
            }
        }

        return result;
    }

    /**
     * The configuration is built once and cached. If it is first requested while
     * androidApplication is null, the null-annotation configuration is kept until setConfig
     * replaces it.
     */
    protected static Nelo2Configuration getConfig() {
        if (nelo2Configuration == null) {
            if (androidApplication == null) {
                Log.i(TAG, "[NeloLog] getConfig : empty nelo2Configuration");
            }

            nelo2Configuration = getNewDefaultConfig(androidApplication);
        }
        return nelo2Configuration;
    }

    /**
     * The handler exists only after a successful startCrashHandler. After stopCrashHandler clears
     * it, this throws again.
     */
    @NonNull
    protected static CrashHandler getCrashHandler() {
        if (crashHandler == null) {
            throw new IllegalStateException("Cannot access crashHandler before NELO2#init");
        }
        return crashHandler;
    }

    /**
     * Changing this name does not rebind a running crash handler. The shown code creates handlers
     * only with the name passed to startCrashHandler.
     */
    public static String getCrashInstanceName() {
        return crashNeloName;
    }

    public static CrashReportMode getCrashMode() {
        return NeloLog.getNeloInstance().getCrashModeInternal();
    }

    /**
     * A null stored mode means setCrashMode was never called, or the options were reset.
     */
    private CrashReportMode getCrashModeInternal() {
        if (crashReportMode != null) {
            return crashReportMode;
        }
        return Nelo2Constants.defaultNelo2CrashReportMode;
    }

    /**
     * Value precedence is the registered instance first, then a value stored by a setter for this
     * name, then the caller's fallback. The other *Internal getters below follow the same order.
     */
    private boolean getDebugInternal(String neloName, boolean value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            return nelo.getDebug();
        }

        if (debug.get(neloName) != null) {
            return debug.get(neloName);
        }
        return value;
    }

    /**
     * The registered instance is asked through its own Internal getter.
     */
    private Boolean getEnableLogcatEventsInternal(String neloName, boolean value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            return nelo.getEnableLogcatEventsInternal();
        }
        if (enableLogcatEvents.get(neloName) != null) {
            return enableLogcatEvents.get(neloName);
        }
        return value;
    }

    private Boolean getEnableLogcatMainInternal(String neloName, boolean value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            return nelo.getEnableLogcatMainInternal();
        }
        if (enableLogcatMain.get(neloName) != null) {
            return enableLogcatMain.get(neloName);
        }
        return value;
    }

    private Boolean getEnableLogcatRadioInternal(String neloName, boolean value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            return nelo.getEnableLogcatRadioInternal();
        }
        if (enableLogcatRadio.get(neloName) != null) {
            return enableLogcatRadio.get(neloName);
        }
        return value;
    }

    /**
     * Returns null when there is no context or no package manager, or when WRITE_EXTERNAL_STORAGE
     * is not granted. Otherwise the result is the app's external files dir with "nelo" appended,
     * for example ".../files" + "/nelo".
     */
    @Nullable
    private static String getExternalFilePath() {
        if (androidContext == null) {
            return null;
        }

        String saveFolderPath = null;

        PackageManager packageManager = androidContext.getPackageManager();
        if (packageManager != null) {
            int permissionCheckResult = packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                                       androidContext.getPackageName());
            if (permissionCheckResult == PackageManager.PERMISSION_GRANTED) {
                saveFolderPath = androidContext.getExternalFilesDir(null).getPath();
                saveFolderPath += File.separator + "nelo";
            }
        }
        return saveFolderPath;
    }

    /**
     * Created lazily and shared by all instance names. The init paths change it while holding
     * initLock.
     */
    public static HashMap<String, NeloLogInstance> getInstanceList() {
        if (neloLoginstanceList == null) {
            neloLoginstanceList = new HashMap<String, NeloLogInstance>();
        }
        return neloLoginstanceList;
    }

    private Nelo2LogLevel getLogLevelFilterInternal(String neloName, Nelo2LogLevel value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            return nelo.getLogLevelFilter();
        }

        if (logLevelFilter.get(neloName) != null) {
            return logLevelFilter.get(neloName);
        }
        return value;
    }

    protected static LogQueue getLogQueue() {
        return NeloLog.logQueue;
    }

    protected static LogSendThread getLogSendThread() {
        return NeloLog.logSendThread;
    }

    /**
     * Get NELO2 max file size of an instance, or the stored value if the instance is not registered.<br>
     * 
     * @return max file size
     */
    private int getMaxFileSizeInternal(String neloName) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            return nelo.getMaxFileSize();
        }

        if (neloMaxFileSizeList.get(neloName) != null) {
            return neloMaxFileSizeList.get(neloName);
        }
        return 1048576;
    }

    private boolean getNeloEnableInternal(String neloName, boolean value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            return nelo.getNeloEnable();
        }

        if (nelo2Enable.get(neloName) != null) {
            return nelo2Enable.get(neloName);
        }
        return value;
    }

    /**
     * 
     * Get NELO2 Installation Identifier <br>
     * <pre>
     * {@code
     * String ud2 = NeloLog.getNeloInstallId();
     * }
     * </pre>
     * 
     * @return Installation Identifier value or Empty( "" ) if doesn't exists
     */
    public static String getNeloInstallId() {
        // An empty value is logged as an error and returned as "", never null.
        if (StringUtils.isNotEmpty(neloInstallId)) {
            return neloInstallId;
        }

        Log.e(NeloLog.TAG, "[NeloLog] neloInstallID is null. It need to NeloLog.init(). ");
        return "";
    }

    protected static NeloLog getNeloInstance() {
        return defaultInstance;
    }

    private NeloSendMode getNeloSendModeInternal(String neloName, NeloSendMode value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            return nelo.getNeloSendMode();
        }

        if (neloSendMode.get(neloName) != null) {
            return neloSendMode.get(neloName);
        }
        return value;
    }

    /**
     * Build a default configuration from the application's NeloConf annotation<br>
     * 
     * @param application application value to retrieved config value
     * @return default configuration
     */
    protected static Nelo2Configuration getNewDefaultConfig(Application application) {
        // getAnnotation returns null when the class has no NeloConf. In that case, and when there
        // is no application at all, Nelo2Configuration receives null.
        if (application != null) {
            return new Nelo2Configuration(application.getClass().getAnnotation(NeloConf.class));
        }

        return new Nelo2Configuration(null);
    }

    /**
     * Get NELO2 session initialization logging mode of an instance,
     * or the stored value if the instance is not registered.<br>
     * 
     * @return a session initialization logging property
     */
    private NeloSessionMode getSendInitLogInternal(String neloName, NeloSessionMode value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            return nelo.getSendInitLog();
        }
        if (sendInitLog.get(neloName) != null) {
            return sendInitLog.get(neloName);
        }
        return value;
    }

    /**
     * This replaces the cached configuration. The annotation-driven init reads it through
     * getConfig on its next call.
     */
    protected static void setConfig(Nelo2Configuration nelo2Configuration) {
        NeloLog.nelo2Configuration = nelo2Configuration;
    }

    public static void setCrashInstanceName(@NonNull String nameOfCrashNeloName) {
        NeloLog.crashNeloName = nameOfCrashNeloName;
    }

    /**
     * 
     * Change Crash handling options<br>
     * Restarts the crash handler with the given mode.<br>
     * 
     * @param mode crash handling options
     */
    public static void setCrashMode(CrashReportMode mode) {
        NeloLog.getNeloInstance().setCrashModeInternal(mode);
    }

    /**
     * The mode is stored even when the old handler cannot be stopped. In that case the start below
     * is refused, and the running handler keeps its old mode until the stored value is used by a
     * later start.
     */
    private void setCrashModeInternal(CrashReportMode enableCrashReport) {
        stopCrashHandler();

        this.crashReportMode = enableCrashReport;
        // The restart always binds the default instance name, not crashNeloName. Before init,
        // androidApplication is still null and is passed on as is. A callback set with
        // setNeloCrashCallback on the old handler is not copied to the new one here.
        startCrashHandler(androidApplication, crashReportMode, DEFAULT_NELO_INSTANCE_NAME);
    }

    /**
     * Set NELO2 debug value on a registered instance and store it for the instance name.<br>
     * 
     * @param value debug param
     */
    private void setDebugInternal(String neloName, boolean value) {
        // The value is stored even when no instance is registered yet. initInternal reads it back
        // through checkInitValue, which makes calling this before init effective.
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            nelo.setDebug(value);
        }

        debug.put(neloName, value);
    }

    /**
     * The live instance and its transport are updated when both exist. The value is always stored
     * under the name, so an init that happens later still picks it up. The Main and Radio variants
     * below behave the same way.
     */
    private void setEnableLogcatEventsInternal(String neloName, boolean value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            nelo.setEnableLogcatEvents(value);
            Transport transport = nelo.getTransport();
            if (transport != null) {
                transport.setEnableLogcatEvents(value);
            }
        }
        enableLogcatEvents.put(neloName, value);
    }

    private void setEnableLogcatMainInternal(String neloName, boolean value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            nelo.setEnableLogcatMain(value);
            Transport transport = nelo.getTransport();
            if (transport != null) {
                transport.setEnableLogcatMain(value);
            }
        }
        enableLogcatMain.put(neloName, value);
    }

    private void setEnableLogcatRadioInternal(String neloName, boolean value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            nelo.setEnableLogcatRadio(value);
            Transport transport = nelo.getTransport();
            if (transport != null) {
                transport.setEnableLogcatRadio(value);
            }
        }
        enableLogcatRadio.put(neloName, value);
    }

    private void setLogLevelFilterInternal(String neloName, Nelo2LogLevel value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            nelo.setLogLevelFilter(value);
        }

        logLevelFilter.put(neloName, value);
    }

    /**
     * Set NELO2 max file size to limit disk usage<br>
     * 
     * @param value maxFileSize param
     */
    private void setMaxFileSizeInternal(String neloName, int value) {
        // A value stored here before init becomes the instance's max file size at init; without
        // one, 1048576 is used.
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            nelo.setMaxFileSize(value);
        }

        neloMaxFileSizeList.put(neloName, value);
    }

    /**
     * Set NELO Crash callback<br>
     * 
     * @param callback callback init
     */
    public static void setNeloCrashCallback(NeloCrashCallback callback) {
        // Before the handler exists the callback is dropped and an error is logged. It is not kept
        // for a handler created later.
        if (crashHandler == null) {
            Log.e(NeloLog.TAG, "[NeloLog] crashHandler is null. It need to NeloLog.init().");
            return;
        }

        crashHandler.setNeloCrashCallback(callback);
    }

    private void setNeloEnableInternal(String neloName, boolean value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            nelo.setNeloEnable(value);
        }

        nelo2Enable.put(neloName, value);
    }

    /**
     * Set NELO2 sending mode to make a choice of sending network strategy<br>
     * 
     * @param sendMode sendMode param
     */
    private void setNeloSendModeInternal(String neloName, NeloSendMode sendMode) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            nelo.setNeloSendMode(sendMode);
        }

        neloSendMode.put(neloName, sendMode);
    }

    /**
     * Set NELO2 initiation session logging<br>
     * 
     * @param value value param
     */
    private void setSendInitLogInternal(String neloName, NeloSessionMode value) {
        NeloLogInstance nelo = getInstanceWithNull(neloName);
        if (nelo != null) {
            nelo.setSendInitLog(value);
        }

        sendInitLog.put(neloName, value);
    }

    /**
     * The handler is stopped only while it is still the thread default. If other code installed
     * its own default handler on top, ours stays referenced here and this returns false.
     * startCrashHandler then also refuses to create another one.
     */
    private boolean stopCrashHandler() {
        if (NeloLog.crashHandler == null) {
            return false;
        }

        if (NeloLog.crashHandler != Thread.getDefaultUncaughtExceptionHandler()) {
            return false;
        }

        // The field is cleared only when the handler reports that it stopped. Otherwise it is
        // kept, so a later start still sees it as present.
        if (NeloLog.crashHandler.stopCrashHandler()) {
            NeloLog.crashHandler = null;
            return true;
        }

        return false;
    }

    protected void setLogQueue(LogQueue logQueue) {
        NeloLog.logQueue = logQueue;
    }

    /**
     * At most one CrashHandler exists per process. Creation is refused if this class already holds
     * one, or if any CrashHandler is already the default handler. Returns true only when a new
     * handler was made. Its debug flag is read from neloName at this moment.
     */
    public boolean startCrashHandler(Application application, CrashReportMode mode, String neloName) {
        if (NeloLog.crashHandler != null) {
            Log.w(NeloLog.TAG, "[startCrashHandler] crashHandler already inited.");
            return false;
        }

        if (Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler) {
            return false;
        }

        // The handler receives the debug flag of neloName as it stands at this moment.
        NeloLog.crashHandler = new CrashHandler(application, mode, neloName, getDebug(neloName));
        return true;
    }
}
