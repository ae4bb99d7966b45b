/*
 * Builds log events for one named logger instance and hands them to a Transport, either through
 * the static NeloLog queue or, for synchronous crashes, by sending directly. initInternal must run
 * first: it records the install ID and app version in the app's files directory, creates a new
 * session ID, the Transport and a JSONLogFilesHandler, and can emit one session-start event. The
 * nullable Boolean and enum fields are overrides; while null, each getter falls back to a
 * Nelo2Constants default. Most public paths call initCheck and catch everything they throw, so
 * failures surface only as Log lines. NDK dumps are trimmed, queued and flushed on an AsyncTask,
 * which reports back through a callback.
 */
package com.navercorp.nelo2.android;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.exception.Nelo2Exception;
import com.navercorp.nelo2.android.util.AndroidUtil;
import com.navercorp.nelo2.android.util.IOUtils;
import com.navercorp.nelo2.android.util.LogUtil;
import com.navercorp.nelo2.android.util.Nelo2Security;
import com.navercorp.nelo2.android.util.NetworkUtil;
import com.navercorp.nelo2.android.util.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

public class NeloLogInstance {
    private final String TAG = "[NELO2] NeloLog";

    private String projectName = null;
    private String projectVersion = null;
    private String sessionID = null;

    private Application androidApplication = null;
    private Context androidContext = null;
    private String instanceName = "NELO_Default";

    private Transport transport = null;
    private JSONLogFilesHandler fileHandler = null;
    /**
     * Set to true once initInternal has emitted the session-start event, so a later init on the
     * same instance does not emit it again.
     */
    private boolean sendSessionLog = false;

    // 이 인스턴스가 초기화 되었는지 플래그
    private boolean isInitialized = false; // init()

    /**
     * Null until setNeloEnable is called; getNeloEnableInternal then returns
     * Nelo2Constants.defaultNelo2Enable.
     */
    private Boolean nelo2Enable = null;
    private Boolean debug = null;

    /**
     * Each logcat flag stays null until its setter runs. While null, its getter returns
     * defaultNelo2EnableLogcat. initInternal copies the resolved values onto the new Transport.
     */
    private Boolean enableLogcatMain = null;
    private Boolean enableLogcatRadio = null;
    private Boolean enableLogcatEvents = null;

    /**
     * Read only in initInternal, so it must be set before init to change whether and how the
     * session-start event is sent.
     */
    private NeloSessionMode sendInitLog = null;

    /**
     * Events whose level severity is below this filter's severity are dropped before queuing.
     * While null, defaultLogLevelFilter applies.
     */
    private Nelo2LogLevel logLevelFilter = null;
    private NeloSendMode neloSendMode = null;

    private CrashReportMode crashReportMode = null;

    /**
     * Passed to the file handler during init. setMaxFileSizeInternal overwrites it, capped at
     * LIMIT_NELO_MAX_FILE_SIZE.
     */
    private int NELO_FILE_QUEUE_MAX_SIZE = 1024 * 1024;
    private final int LIMIT_NELO_MAX_FILE_SIZE = 5 * 1024 * 1024;

    private Boolean neloSendRealTime = null;

    /**
     * Client Projectname을 확인해 projectName 인스턴스 필드에 할당하고,<br> Client Projectversion을 확인해
     * projectVersion 인스턴스 필드에 할당한 후<br> JSONLogFilesHandler 생성자를 생성하고 초기화한 후 Nelo에 Debug 로그를
     * 전송한다.<br>
     * 
     * @return false: When Nelo2Exception occur
     */
    protected boolean init(String instanceName, Application application, String endpoint, ProtocolFactory protocolFactory, String projectName, String version, String proxyHost) {
        // Returns false only when initInternal catches a Nelo2Exception. Other runtime exceptions,
        // for example a null application, propagate to the caller.
        return initInternal(instanceName, application, endpoint, protocolFactory, projectName, version, proxyHost);
    }

    protected boolean init(String instanceName, Application application, String endpoint, ProtocolFactory protocolFactory, String projectName, String version) {
        // Same as the proxy variant, with an empty string as proxyHost.
        return initInternal(instanceName, application, endpoint, protocolFactory, projectName, version, "");
    }

    /**
     * The level wrappers only fix the Nelo2LogLevel. Enable checks, level filtering and queuing
     * all happen in sendInteranl.
     */
    protected void debug(String message, String category, String stackTrace) {
        send(Nelo2LogLevel.DEBUG, message, category, stackTrace);
    }

    protected void error(String message, String category, String stackTrace) {
        send(Nelo2LogLevel.ERROR, message, category, stackTrace);
    }

    protected void info(String message, String category, String stackTrace) {
        send(Nelo2LogLevel.INFO, message, category, stackTrace);
    }

    protected void warn(String message, String category, String stackTrace) {
        send(Nelo2LogLevel.WARN, message, category, stackTrace);
    }

    protected void fatal(String message, String category, String stackTrace) {
        send(Nelo2LogLevel.FATAL, message, category, stackTrace);
    }

    /**
     * Two-argument forms pass a null stack trace.
     */
    protected void debug(String message, String category) {
        send(Nelo2LogLevel.DEBUG, message, category, null);
    }

    protected void error(String message, String category) {
        send(Nelo2LogLevel.ERROR, message, category, null);
    }

    protected void info(String message, String category) {
        send(Nelo2LogLevel.INFO, message, category, null);
    }

    protected void warn(String message, String category) {
        send(Nelo2LogLevel.WARN, message, category, null);
    }

    protected void fatal(String message, String category) {
        send(Nelo2LogLevel.FATAL, message, category, null);
    }

    /**
     * Throwable forms pass the throwable through to transport.getNeloEvent with the other fields.
     */
    protected void debug(Throwable throwable, String message, String category, String stackTrace) {
        send(Nelo2LogLevel.DEBUG, message, category, stackTrace, throwable);
    }

    protected void error(Throwable throwable, String message, String category, String stackTrace) {
        send(Nelo2LogLevel.ERROR, message, category, stackTrace, throwable);
    }

    protected void info(Throwable throwable, String message, String category, String stackTrace) {
        send(Nelo2LogLevel.INFO, message, category, stackTrace, throwable);
    }

    protected void warn(Throwable throwable, String message, String category, String stackTrace) {
        send(Nelo2LogLevel.WARN, message, category, stackTrace, throwable);
    }

    protected void fatal(Throwable throwable, String message, String category, String stackTrace) {
        send(Nelo2LogLevel.FATAL, message, category, stackTrace, throwable);
    }

    protected void debug(Throwable throwable, String message, String category) {
        send(Nelo2LogLevel.DEBUG, message, category, null, throwable);
    }

    protected void error(Throwable throwable, String message, String category) {
        send(Nelo2LogLevel.ERROR, message, category, null, throwable);
    }

    protected void info(Throwable throwable, String message, String category) {
        send(Nelo2LogLevel.INFO, message, category, null, throwable);
    }

    protected void warn(Throwable throwable, String message, String category) {
        send(Nelo2LogLevel.WARN, message, category, null, throwable);
    }

    protected void fatal(Throwable throwable, String message, String category) {
        send(Nelo2LogLevel.FATAL, message, category, null, throwable);
    }

    /**
     * Delegates with sync = FALSE, so the crash event goes onto the shared queue instead of being
     * sent on this thread.
     */
    protected void crash(Throwable throwable, String message, String category, String stackTrace) {
        crash(throwable, message, category, stackTrace, Boolean.FALSE);
    }

    /**
     * Uses a null stack trace and a null location tag, and queues the event asynchronously.
     */
    protected void crash(Throwable throwable, String message, String category) {
        sendCrashInteranl(Nelo2LogLevel.FATAL, message, category, null, null, throwable, Boolean.FALSE);
    }

    /**
     * Unlike the Throwable variants, this BrokenInfo path applies no log-level filter; the event
     * is queued whenever sending is enabled.
     */
    protected void crash(BrokenInfo errorInfo, String message, String category, String stackTrace, String locationTag) {
        sendCrashInteranl(Nelo2LogLevel.FATAL, message, category, stackTrace, locationTag, errorInfo);
    }

    /**
     * Package-private. With sync true the event skips the queue and is sent immediately on the
     * calling thread.
     */
    void crash(Throwable throwable, String message, String category, String stackTrace, Boolean sync) {
        sendCrashInteranl(Nelo2LogLevel.FATAL, message, category, stackTrace, null, throwable, sync);
    }

    protected String getFilesDir() {
        return getFilesDirInternal();
    }

    /**
     * Upper-cases the id and writes it onto the transport handle only if a transport exists.
     * During a first initInternal it runs before the Transport is built, so there the id reaches
     * the transport through its constructor instead. A null id throws inside the try and is only
     * logged.
     */
    protected void setNeloInstallID(String id) {
        try {
            String upperCased = id.toUpperCase();
            if (null != getTransport()) {
                getTransport().getHandle().neloInstallId = upperCased;
            }
        } catch (Exception e) {
            Log.e(TAG, "neloInstallID occur error");
        }
    }

    protected Transport getTransport() {
        return this.transport;
    }

    // send queued and saved logs immediately, regardless of the send mode.
    protected void flush() {
        flushInternal();
    }

    protected boolean getSendSessionLog() {
        return this.sendSessionLog;
    }

    protected void setSendSessionLog(boolean b) {
        this.sendSessionLog = b;
    }

    protected String getProjectName() {
        return this.projectName;
    }

    protected void setProjectName(String name) {
        this.projectName = name;
    }

    protected String getProjectVersion() {
        return this.projectVersion;
    }

    protected void setProjectVersion(String version) {
        this.projectVersion = version;
    }

    public boolean isInit() {
        return isInitialized();
    }

    /**
     * @return the isInitialized
     */
    public boolean isInitialized() {
        return this.isInitialized;
    }

    /**
     * Builds a multi-line dump of the configuration for debug logging. The values print as stored,
     * so unset overrides appear as null and not as their defaults. The transport's log type,
     * source and user ID are added only after init has created it.
     */
    protected String checkParam() {
        StringBuilder result = new StringBuilder();
        String NEW_LINE = "\n";

        result.append("NeloLogInstance").append("{").append(NEW_LINE);
        result.append("projectName").append("='");
        result.append(this.projectName).append("\n");
        result.append(", projectVersion").append("='");
        result.append(this.projectVersion).append("\n");
        result.append(", sessionID").append("='");
        result.append(this.sessionID).append("\n");
        result.append(", instanceName").append("='");
        result.append(this.instanceName).append("\n");
        result.append(", sendSessionLog").append("=");
        result.append(this.sendSessionLog).append("\n");
        result.append(", isInitialized").append("=");
        result.append(this.isInitialized).append("\n");
        result.append(", nelo2Enable").append("=");
        result.append(this.nelo2Enable).append("\n");
        result.append(", debug").append("=");
        result.append(this.debug).append("\n");
        result.append(", enableLogcatMain").append("=");
        result.append(this.enableLogcatMain).append("\n");
        result.append(", enableLogcatRadio").append("=");
        result.append(this.enableLogcatRadio).append("\n");
        result.append(", enableLogcatEvents").append("=");
        result.append(this.enableLogcatEvents).append("\n");
        result.append(", sendInitLog").append("=");
        result.append(this.sendInitLog).append("\n");
        result.append(", logLevelFilter").append("=");
        result.append(this.logLevelFilter).append("\n");
        result.append(", neloSendMode").append("=");
        result.append(this.neloSendMode).append("\n");
        result.append(", crashReportMode").append("=");
        result.append(this.crashReportMode).append("\n");
        result.append(", NELO_FILE_QUEUE_MAX_SIZE").append("=");
        result.append(this.NELO_FILE_QUEUE_MAX_SIZE).append("\n");

        if (null != this.transport) {
            result.append(", logType").append("=");
            result.append(this.transport.getLogType()).append("\n");
            result.append(", logSource").append("=");
            result.append(this.transport.getLogSource()).append("\n");
            result.append(", userId").append("=");
            result.append(this.transport.getUserID()).append("\n");
        }

        result.append("}");

        return result.toString();
    }

    /**
     * Sends one INFO event that carries the current logcat buffers; see sendLogCatInternal.
     */
    protected void sendLogcat(final String errorMessage, final String category, final String stackTrace) {
        sendLogCatInternal(errorMessage, category, stackTrace);
    }

    protected void sendLogcat(final String errorMessage, final String category) {
        sendLogcat(errorMessage, category, null);
    }

    /**
     * Blocks the calling thread until the background clear finishes. Returns false if the task
     * failed or the wait was interrupted.
     */
    protected boolean clearLogcat() {
        return clearLogcatInternal();
    }

    /**
     * Runs the three logcat clear commands off the caller's thread; clearLogcatInternal waits for
     * its result.
     */
    public class LogCatClearAsyncTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {

            // Each logcat process is waited for and then released, so true means the three clear
            // commands ran.
            try {
                // clear Main log
                runAndRelease("logcat -b main -c");
                // clear Radio log
                runAndRelease("logcat -b radio -c");
                // clear Event(Diagnostic) log
                runAndRelease("logcat -b events -c");
            } catch (Exception e) {
                // An exception from any command skips the commands after it and makes the task
                // report false.
                Log.e(TAG, "[NeloLog] LogCatClearAsyncTask : logcat clear failed Exception> " + e.getMessage());
                return false;
            }

            return true;
        }

        /**
         * Waits for the command to finish. The finally block closes all three process streams and
         * destroys the process even when waitFor throws, so no process handles are left open.
         */
        private void runAndRelease(String command) throws Exception {
            Process process = Runtime.getRuntime().exec(command);
            try {
                process.waitFor();
            } finally {
                IOUtils.closeQuietly(process.getInputStream());
                IOUtils.closeQuietly(process.getErrorStream());
                IOUtils.closeQuietly(process.getOutputStream());
                process.destroy();
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }
    }

    private Boolean clearLogcatInternal() {

        try {
            // execute() starts the task and get() blocks until doInBackground returns its Boolean.
            AsyncTask<Void, Void, Boolean> clearLog = new LogCatClearAsyncTask().execute();
            return clearLog.get();
        } catch (InterruptedException e) {
            return false;
        } catch (ExecutionException e) {
            return false;
        }
    }

    /**
     * Attaches the main, radio and events buffers as temporary custom messages, sends one INFO
     * event, then removes them in finally so later events do not carry logcat text. Does nothing
     * when init has not created a transport. This path writes keys straight to the transport, so
     * checkCustomMessageKey is not applied.
     */
    private void sendLogCatInternal(final String errorMessage, final String category, final String stackTrace) {
        if (null != transport) {
            Nelo2LogLevel nelo2LogLevel = getLogLevelFilter();
            try {
                // get Logcat Main, Radio, Event Log
                transport.putCustomMessage("LogcatMain", transport.getLogcatInfo("main"));
                transport.putCustomMessage("LogcatRadio", transport.getLogcatInfo("radio"));
                transport.putCustomMessage("LogcatEvents", transport.getLogcatInfo("events"));

                nelo2LogLevel = getLogLevelFilter();

                // Lowers the filter to DEBUG so the INFO event below is checked against DEBUG's
                // severity and not against the caller's filter.
                setLogLevelFilter(Nelo2LogLevel.DEBUG);

                // send nelo server
                sendInteranl(Nelo2LogLevel.INFO, errorMessage, category, stackTrace, null);
            } catch (Nelo2Exception e) {
                Log.e(TAG, "sendLogCatInternal error occur : " + e.getMessage());
            } finally {

                // Restoring in finally keeps a failure from leaving the filter at DEBUG for every
                // later event.
                setLogLevelFilter(nelo2LogLevel);

                // delete Logcat Info
                transport.removeCustomMessageInternal("LogcatMain");
                transport.removeCustomMessageInternal("LogcatRadio");
                transport.removeCustomMessageInternal("LogcatEvents");
            }
        }
    }

    /**
     * Returns true only when the dump event was placed on the queue. Delivery happens later, when
     * the queue is drained.
     */
    protected Boolean androidNDKCrash(final SendNDKDumpParams sendNDKDumpParams, final String sessionID, final byte[] androidNDKDump) {

        return sendAndroidNDKDumpInternal(Nelo2LogLevel.FATAL, sendNDKDumpParams, sessionID, androidNDKDump);

    }

    /**
     * There is no level filter here either. The return value is false when sending is disabled or
     * when an exception was logged.
     */
    private Boolean sendAndroidNDKDumpInternal(Nelo2LogLevel logLevel, final SendNDKDumpParams sendNDKDumpParams, final String sessionID, final byte[] androidNDKDump) {

        try {
            initCheck();

            if (!getNeloEnable()) {
                Log.w(TAG, "[NELO2] Nelo2 is diasbled. don't send Nelo Log");
                return false;
            }

            // The session ID is passed in by the caller; SendAndroidNDKDump uses getSessionID(),
            // the current session.
            NeloEvent event = transport.getAndroidNDKCrashReport(logLevel, sendNDKDumpParams.getErrorLocation(), sendNDKDumpParams.getErrorCode(), sendNDKDumpParams.getErrorMessage(), sessionID, androidNDKDump);

            event.setInstanceName(getInstanceName());

            // Queued on the static NeloLog queue. SendAndroidNDKDump flushes right after, so the
            // dump is sent without waiting for the normal send mode.
            NeloLog.getLogQueue().put(event);
        } catch (Nelo2Exception e) {
            Log.e(TAG, "[sendCrashInteranl] : " + e.getMessage());
            return false;
        } catch (Exception e) {
            Log.e(TAG, "[sendCrashInteranl] : " + e.getMessage());
            return false;
        }
        return true;

    }

    /**
     * Reads a dump file, trims it, queues it, flushes, optionally deletes the file, then reports
     * to the callback on the UI thread. doInBackground returns null for a wrong parameter count
     * and false for an empty file, a queuing failure, a failed delete or any exception.
     */
    public class SendAndroidNDKDump extends AsyncTask<SendNDKDumpParams, Void, Boolean> {

        /**
         * Copied from the params in doInBackground so onPostExecute can reach the callback after
         * the background work.
         */
        private File ndkDUmpFile = null;
        private NeloSendNDKDumpCallback callback = null;
        private boolean delete = false;

        @Override
        protected Boolean doInBackground(SendNDKDumpParams... params) {

            try {
                byte[] readBytes;
                // Returns null, not false, so a callback can receive null for a bad parameter
                // count.
                if (null == params || 1 != params.length) {
                    Log.e(TAG, "[SendAndroidNDKDump] SendAndroidNDKDump : parameter length is not 1");
                    return null;
                }
                ndkDUmpFile = params[0].getDumpFile();
                callback = params[0].getNeloSendNDKDumpCallback();
                delete = params[0].isDelete();

                // Rewrites the file in place so it begins at the first MDMP line. The boolean
                // result is ignored: the file is read and sent even when no such line was found.
                checkAndroidNdkDump(ndkDUmpFile);

                // Reads the file after trimming, so the bytes sent start at the MDMP line when one
                // was found.
                readBytes = IOUtils.readFileToByteArray(ndkDUmpFile);
                if (readBytes.length > 0) {
                    if (!androidNDKCrash(params[0], getSessionID(), readBytes)) {
                        return false;
                    }
                    // Sends everything queued and stored right away, regardless of send mode,
                    // before the file may be deleted.
                    flush();

                    // The file is deleted only after the flush. When delete is false, control
                    // falls through to the final return true.
                    if (delete) {
                        boolean deleteResult = ndkDUmpFile.delete();
                        if (!deleteResult) {
                            Log.e(TAG, "[SendAndroidNDKDump] delete : [" + ndkDUmpFile + "]  failed");
                            return false;
                        } else {
                            Log.d(TAG, "[SendAndroidNDKDump] delete : [" + ndkDUmpFile + "]  success");
                            return true;
                        }
                    }

                } else {
                    Log.w(TAG, "[SendAndroidNDKDump] > [" + ndkDUmpFile + "] read size :  " + readBytes.length);
                    return false;
                }

            } catch (Exception e) {
                Log.e(TAG, "[SendAndroidNDKDump] Exception occur > " + e.toString() + " / " + e.getMessage());
                return false;
            }
            return true;
        }

        /**
         * Finds the 1-based number of the first line that is longer than 4 characters and starts
         * with MDMP, case-insensitively. For example, two header lines followed by "MDMPxyz" give
         * 3, and removeNthLine(file, 3) strips the two header lines. A line that is exactly "MDMP"
         * does not count. Returns true only when such a line was found and trimming was attempted.
         */
        private boolean checkAndroidNdkDump(File file) {

            boolean result = false;
            BufferedReader br = null;
            FileReader fr = null;
            int lineCount = 0;
            int MDMPLineCount = 0;
            String currentLine;

            try {

                fr = new FileReader(file);
                br = new BufferedReader(fr);

                while ((currentLine = br.readLine()) != null) {
                    lineCount++;
                    if (currentLine.length() > 4 && currentLine.substring(0, 4).equalsIgnoreCase("MDMP")) {
                        MDMPLineCount = lineCount;
                        System.out.println("Line number : " + lineCount);
                        break;
                    }
                }

            } catch (IOException e) {
                // If reading fails before a match, MDMPLineCount stays 0 and the file is left
                // untouched.
                System.out.println(e);
            } finally {

                IOUtils.closeQuietly(br);
                IOUtils.closeQuietly(fr);
            }

            if (MDMPLineCount > 0) {
                Log.d(TAG, "[checkAndroidNdkDump] find MDMP Line number : " + MDMPLineCount);
                result = true;
                removeNthLine(file, MDMPLineCount);
            } else {
                Log.d(TAG, "[checkAndroidNdkDump] can not find MDMP Line number : " + lineCount);
            }

            return result;

        }

        /**
         * Removes every byte before the start of line lineNumber, so that line and everything
         * after it move to offset 0. For example, with lineNumber 3, two 20-byte lines before it
         * and a 1000-byte file, 960 bytes are copied forward and the length becomes 960.
         * IOExceptions are only logged and can leave the file partly shifted.
         */
        private void removeNthLine(File file, int lineNumber) {
            RandomAccessFile accessFile = null;
            try {

                accessFile = new RandomAccessFile(file, "rw");

                if (lineNumber < 2) {
                    Log.d(TAG, "[removeNthLine] No data to delete");
                    return;
                }

                // iterate to that line
                for (int i = 1; i < lineNumber; i++) {
                    accessFile.readLine();
                }
                long deletePos = accessFile.getFilePointer();

                Log.d(TAG, "[removeNthLine] deletePos : " + deletePos);

                final byte[] buffer = new byte[4096];
                long writePos = 0;
                int n;

                // Copies each chunk read at deletePos back to writePos. The gap between the two
                // positions stays at the original deletePos, so writes never overtake bytes not
                // yet read.
                while (-1 != (n = accessFile.read(buffer))) {
                    accessFile.seek(writePos);
                    accessFile.write(buffer, 0, n);
                    deletePos += n;
                    writePos += n;
                    accessFile.seek(deletePos);
                }

                // Truncates the stale tail left at the end after the shift.
                accessFile.setLength(writePos);

            } catch (IOException e) {
                Log.e(TAG, "[removeNthLine] error occur : ", e);
            } finally {
                IOUtils.closeQuietly(accessFile);
            }
        }

        /**
         * Runs on the UI thread. The callback gets the doInBackground result, which may be null.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            if (null != callback) {
                callback.afterSendNDKDump(result);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Android NDK crash dump message send to the LogQueue.
     * 
     * @param errorMessage
     * @param errorCode
     * @param errorLocation
     * @param androidNDKDumpFile
     * @param delete
     *            true : delete the file false : not delete the file
     * @param callBack
     */
    protected void sendAndroidNDKDump(final String errorMessage, final String errorCode, final String errorLocation, File androidNDKDumpFile, boolean delete, NeloSendNDKDumpCallback callBack) {

        sendAndroidNDKDumpInternal(errorMessage, errorCode, errorLocation, androidNDKDumpFile, delete, callBack);
    }

    /**
     * Packs the arguments into one SendNDKDumpParams, because the task accepts exactly one
     * parameter.
     */
    private void sendAndroidNDKDumpInternal(final String errorMessage, final String errorCode, final String errorLocation, File androidNDKDumpFile, boolean delete, NeloSendNDKDumpCallback callBack) {

        SendAndroidNDKDump asyncTask = new SendAndroidNDKDump();
        SendNDKDumpParams sendNDKDumpParams = new SendNDKDumpParams();
        sendNDKDumpParams.setErrorCode(errorCode);
        sendNDKDumpParams.setErrorMessage(errorMessage);
        sendNDKDumpParams.setErrorLocation(errorLocation);
        sendNDKDumpParams.setDumpFile(androidNDKDumpFile);
        sendNDKDumpParams.setDelete(delete);
        sendNDKDumpParams.setNeloSendNDKDumpCallback(callBack);

        asyncTask.execute(sendNDKDumpParams);
    }

    private void send(Nelo2LogLevel logLevel, String errorMessage, String category, String stackTrace) {
        sendInteranl(logLevel, errorMessage, category, stackTrace, null);
    }

    private void send(Nelo2LogLevel logLevel, String errorMessage, String category, String stackTrace, Throwable name) {
        sendInteranl(logLevel, errorMessage, category, stackTrace, name);
    }

    /**
     * Shared path for Throwable crashes. It checks init and the enable flag, applies the level
     * filter, stamps the instance name, then queues or sends directly. With sync set, the
     * Transport is looked up by instance name, and if no Transport is registered under that name
     * the event is silently dropped.
     */
    private void sendCrashInteranl(Nelo2LogLevel logLevel, String errorMessage, String category, String stackTrace, String locationTag, Throwable name, Boolean sync) {

        try {
            initCheck();

            if (!getNeloEnable()) {
                Log.w(TAG, "[NELO2] Nelo2 is diasbled. don't send Nelo Log");
                return;
            }

            // An event passes when the filter's severity is less than or equal to the event's. For
            // example, a FATAL crash passes a FATAL filter because the severities are equal.
            if (getLogLevelFilter().getSeverity() <= logLevel.getSeverity()) {
                NeloEvent event = transport.getCrashReport(logLevel, stackTrace, errorMessage, category, null, locationTag, name, sync);
                event.setInstanceName(getInstanceName());
                if (sync) {
                    // 큐를 거치지 않고 바로 전송한다.
                    Transport eventTransport = NeloLog.getTransport(event.getInstanceName());
                    if (eventTransport != null) {
                        eventTransport.sendNeloEvent(event);
                    }
                } else {
                    NeloLog.getLogQueue().put(event);
                }
            } else {
                Log.d(TAG, "[NELO2] Log did't send to Nelo2. because LogLevel filterd, LogLevelFilter : " + getLogLevelFilter().name() + " / now LogLevel : " + logLevel.name());
            }
        } catch (Nelo2Exception e) {
            Log.e(TAG, "[sendCrashInteranl] : " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "[sendCrashInteranl] : " + e.getMessage());
        }
    }

    /**
     * The BrokenInfo crash path. It has no level check and always queues, and any exception,
     * including an uninitialized instance, is only logged.
     */
    private void sendCrashInteranl(Nelo2LogLevel logLevel, String errorMessage, String category, String stackTrace, String locationTag, BrokenInfo errorInfo) {

        try {
            initCheck();

            if (!getNeloEnable()) {
                Log.w(TAG, "[NELO2] Nelo2 is diasbled. don't send Nelo Log");
                return;
            }
            NeloEvent event = transport.getCrashReport(logLevel, stackTrace, errorMessage, category, null, locationTag, errorInfo);
            event.setInstanceName(getInstanceName());
            NeloLog.getLogQueue().put(event);
        } catch (Exception e) {
            Log.e(TAG, "[sendCrashInteranl] : " + e.getMessage());
        }
    }

    /**
     * Main path for every level method: init check, enable check, level filter, event
     * construction, then queue. The event is timestamped with System.currentTimeMillis() here, so
     * its time reflects the call and not the moment it is sent.
     */
    private void sendInteranl(Nelo2LogLevel logLevel, String errorMessage, String category, String stackTrace, Throwable name) {

        try {
            initCheck();

            if (!getNeloEnable()) {
                Log.w(TAG, "[NELO2] Nelo2 is diasbled. don't send Nelo Log");
                return;
            }

            if (getLogLevelFilter().getSeverity() <= logLevel.getSeverity()) {
                // Problem Category 가 없으면 "Nelo Log" 로 대체.
                NeloEvent event = transport.getNeloEvent(StringUtils.defaultIsNull(category, "Nelo Log"), logLevel.name(), errorMessage, stackTrace, System.currentTimeMillis(), name);
                event.setInstanceName(getInstanceName());
                // The queue is static and shared by all instances. The instance name set just
                // above is what lets flushInternal route each event back to its own Transport.
                NeloLog.getLogQueue().put(event);
            } else {
                Log.d(TAG, "[NELO2] Log did't send to Nelo2. because LogLevel filterd, LogLevelFilter : " + getLogLevelFilter().name() + " / now LogLevel : " + logLevel.name());
            }
        } catch (Nelo2Exception e) {
            Log.e(TAG, "[sendInteranl] : " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "[sendInteranl] : " + e.getMessage());
        }
    }

    public boolean getDebug() {
        return getDebugInternal();
    }

    public void setDebug(boolean isDebug) {
        setDebugInternal(isDebug);
    }

    protected void setUserID(String userID) {
        setUserIDInternal(userID);
    }

    /**
     * Only sets the flag. Each send path reads it at call time, and this does not touch events
     * already queued.
     */
    public void setNeloEnable(boolean enable) {
        setNeloEnableInternal(enable);
    }

    public boolean getNeloEnable() {
        return getNeloEnableInternal();
    }

    /**
     * Renames only this object. The Transport and file handler keep the name they were given at
     * init.
     */
    public void setInstanceName(String name) {
        this.instanceName = name;
    }

    public String getInstanceName() {
        return this.instanceName;
    }

    // 편의를 위한 private method
    private void initCheck() {
        if (!isInitialized) {
            throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
        }
    }

    /**
     * The key is validated before the init check, so an invalid key is rejected quietly even on an
     * uninitialized instance.
     */
    private void putCustomMessageInternal(String key, String value) {
        if (checkCustomMessageKey(key) == false) {
            LogUtil.printDebugLog(debug, TAG, "[NeloLog] putCustomMessage checkCustomMessageKey is false >> return ");
            return;
        }

        try {
            initCheck();
            LogUtil.printDebugLog(debug, TAG, "[NeloLog] putCustomMessage key : " + key + " / valie : " + value);
            transport.putCustomMessage(key, value);
        } catch (Nelo2Exception e) {
            Log.e(TAG, "[putCustomMessageInternal] : " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "[putCustomMessageInternal] : " + e.getMessage());
        }
    }

    protected void putCustomMessage(String key, String value) {
        putCustomMessageInternal(key, value);
    }

    private void removeCustomMessageInternal(String key) {
        try {
            initCheck();
            LogUtil.printDebugLog(debug, TAG, "[NeloLog] removeCustomMessage key : " + key);
            transport.removeCustomMessageInternal(key);
        } catch (Exception e) {
            Log.e(TAG, "[removeCustomMessageInternal] : " + e.getMessage());
        }
    }

    private void clearCustomMessageInternal() {
        try {
            initCheck();
            LogUtil.printDebugLog(debug, TAG, "[NeloLog] clearCustomMessage");
            transport.clearCustomMessage();
        } catch (Exception e) {
            Log.e(TAG, "[clearCustomMessageInternal] :  " + e.getMessage());
        }
    }

    protected void removeCustomMessage(String key) {
        removeCustomMessageInternal(key);
    }

    protected void clearCustomMessage() {
        clearCustomMessageInternal();
    }

    /**
     * The first character must be an ASCII letter, followed by letters, digits, '_' or '-'.
     * matches() tests the whole key, so "user_id-2" passes while "2user" and "user id" fail.
     */
    public final String regex = "[a-zA-Z]+[a-zA-Z0-9_-]*";
    public final Pattern pattern = Pattern.compile(regex);

    /**
     * Returns false for a null or empty key and for any reserved keyword, compared
     * case-insensitively. Otherwise the key must match the pattern above.
     */
    private boolean checkCustomMessageKey(String key) {

        // 키는 null 이거나 빈문자열이면 안된다.
        if (TextUtils.isEmpty(key)) {
            LogUtil.printDebugLog(debug, TAG, "[NeloLog] checkCustomMessageKey key is Empty");
            return false;
        }
        // 키는 reservedKeyword에 있는 값과 대소문자 구분 없이 달라야 한다.
        for (String keyword : Nelo2Constants.reservedKeyword) {
            if (key.equalsIgnoreCase(keyword)) {
                LogUtil.printDebugLog(debug, TAG, "[NeloLog] checkCustomMessageKey key equal reservedKeyword : " + keyword);
                return false;
            }
        }

        // 키는 영문자로 시작하고 a-zA-Z0-9_- 문자로만 구성되야 한다.
        return pattern.matcher(key).matches();
    }

    protected void setLogType(String type) {
        setLogTypeInternal(type);
    }

    private void setLogTypeInternal(String type) {
        try {
            initCheck();
            LogUtil.printDebugLog(debug, TAG, "[NeloLog] setLogType logType : " + type);
            transport.setLogType(type);
        } catch (Exception e) {
            Log.e(TAG, "[setLogTypeInternal] : " + e.getMessage());
        }
    }

    public JSONLogFilesHandler getFileHandler() {
        return fileHandler;
    }

    /**
     * Returns 0 until init has created the file handler.
     */
    protected int getFileSize() {
        return getFileSizeInternal();
    }

    private int getFileSizeInternal() {
        int result = 0;
        if (null != fileHandler) {
            result = fileHandler.getFileSize();
        }
        return result;
    }

    protected void setMaxFileSize(int maxSizeKByte) {
        setMaxFileSizeInternal(maxSizeKByte);
    }

    /**
     * Caps the value at LIMIT_NELO_MAX_FILE_SIZE, so 8,000,000 becomes 5,242,880; there is no
     * lower bound. Before init the value is only stored, and initInternal applies it to the new
     * file handler.
     */
    private void setMaxFileSizeInternal(int maxSizeKByte) {
        if (maxSizeKByte > LIMIT_NELO_MAX_FILE_SIZE) {
            maxSizeKByte = LIMIT_NELO_MAX_FILE_SIZE;
        }
        this.NELO_FILE_QUEUE_MAX_SIZE = maxSizeKByte;
        if (null != fileHandler) {
            fileHandler.setMaxFileSize(maxSizeKByte);
        }
    }

    protected int getMaxFileSize() {
        return getMaxFileSizeInternal();
    }

    /**
     * After init the handler's own value is reported; before init, the stored field.
     */
    private int getMaxFileSizeInternal() {
        int result = NELO_FILE_QUEUE_MAX_SIZE;
        if (null != fileHandler) {
            result = fileHandler.getMaxFileSize();
        }
        return result;
    }

    protected void setLogSource(String source) {
        setLogSourceInternal(source);
    }

    private void setLogSourceInternal(String source) {
        try {
            initCheck();
            LogUtil.printDebugLog(debug, TAG, "[NeloLog] setLogSource logSource : " + source);
            transport.setLogSource(source);
        } catch (Nelo2Exception e) {
            Log.e(TAG, "[setLogSourceInternal] : " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "[setLogSourceInternal] : " + e.getMessage());
        }
    }

    protected String getLogSource() {
        return getLogSourceInternal();
    }

    /**
     * Before init, initCheck throws and the hard-coded default "nelo2-android" is returned along
     * with an error log.
     */
    private String getLogSourceInternal() {
        String result = "nelo2-android";
        try {
            initCheck();
            result = transport.getLogSource();
        } catch (Exception e) {
            Log.e(TAG, "[getLogSourceInternal] : + " + e.getMessage());
        }
        return result;
    }

    protected String getLogType() {
        return getLogTypeInternal();
    }

    /**
     * Like getLogSourceInternal, falls back to "nelo2-log" when called before init.
     */
    private String getLogTypeInternal() {
        String result = "nelo2-log";
        try {
            initCheck();
            result = transport.getLogType();
        } catch (Exception e) {
            Log.e(TAG, "[getLogTypeInternal] : + " + e.getMessage());
        }
        return result;
    }

    /**
     * Null means setDebug was never called, so defaultNelo2Debug is used.
     */
    private boolean getDebugInternal() {
        boolean result = Nelo2Constants.defaultNelo2Debug;
        if (null != debug) {
            result = debug.booleanValue();
        }
        return result;
    }

    private void setDebugInternal(boolean isDebug) {
        this.debug = Boolean.valueOf(isDebug);
    }

    /**
     * Each logcat setter stores the flag for the next init and, when a transport already exists,
     * updates it at once.
     */
    public void setEnableLogcatRadio(boolean enable) {
        setEnableLogcatRadioInternal(enable);
    }

    protected void setEnableLogcatRadioInternal(boolean enable) {
        this.enableLogcatRadio = enable;
        if (null != transport) {
            transport.setEnableLogcatRadio(enable);
        }
    }

    public void setEnableLogcatMain(boolean enable) {
        setEnableLogcatMainInternal(enable);
    }

    private void setEnableLogcatMainInternal(boolean enable) {
        this.enableLogcatMain = enable;
        if (null != transport) {
            transport.setEnableLogcatMain(enable);
        }
    }

    public void setEnableLogcatEvents(boolean enable) {
        setEnableLogcatEventsInternal(enable);
    }

    protected void setEnableLogcatEventsInternal(boolean enable) {
        this.enableLogcatEvents = enable;
        if (null != transport) {
            transport.setEnableLogcatEvents(enable);
        }
    }

    /**
     * These getters resolve the nullable overrides against defaultNelo2EnableLogcat; initInternal
     * uses them to configure the Transport.
     */
    protected Boolean getEnableLogcatEventsInternal() {
        Boolean result = Nelo2Constants.defaultNelo2EnableLogcat;
        if (null != enableLogcatEvents) {
            result = enableLogcatEvents;
        }
        return result;
    }

    protected Boolean getEnableLogcatMainInternal() {
        Boolean result = Nelo2Constants.defaultNelo2EnableLogcat;
        if (null != enableLogcatMain) {
            result = enableLogcatMain;
        }
        return result;
    }

    protected Boolean getEnableLogcatRadioInternal() {
        Boolean result = Nelo2Constants.defaultNelo2EnableLogcat;
        if (null != enableLogcatRadio) {
            result = enableLogcatRadio;
        }
        return result;
    }

    public void setSendInitLog(NeloSessionMode sessionMode) {
        setSendInitLogInternal(sessionMode);
    }

    public NeloSessionMode getSendInitLog() {
        return getSendInitLogInternal();
    }

    private void setSendInitLogInternal(NeloSessionMode mode) {
        this.sendInitLog = mode;
    }

    private NeloSessionMode getSendInitLogInternal() {
        NeloSessionMode result = Nelo2Constants.defaultNelo2SendInitLog;
        if (null != sendInitLog) {
            result = sendInitLog;
        }
        return result;
    }

    /**
     * Read on every send. sendLogCatInternal and initInternal override it temporarily and then
     * restore the previous value.
     */
    public void setLogLevelFilter(Nelo2LogLevel level) {
        setLogLevelFilterInternal(level);
    }

    private void setLogLevelFilterInternal(Nelo2LogLevel level) {
        this.logLevelFilter = level;
    }

    public Nelo2LogLevel getLogLevelFilter() {
        return getLogLevelFilterInternal();
    }

    private Nelo2LogLevel getLogLevelFilterInternal() {
        Nelo2LogLevel result = Nelo2Constants.defaultLogLevelFilter;
        if (null != logLevelFilter) {
            result = logLevelFilter;
        }
        return result;
    }

    /**
     * Also pushed to the live transport. flushInternal switches a transport to ALL only for the
     * duration of one send.
     */
    public void setNeloSendMode(NeloSendMode mode) {
        setNeloSendModeInternal(mode);
    }

    private void setNeloSendModeInternal(NeloSendMode mode) {
        this.neloSendMode = mode;
        if (null != transport) {
            transport.setNeloSendMode(mode);
        }
    }

    public NeloSendMode getNeloSendMode() {
        return getNeloSendModeInternal();
    }

    private NeloSendMode getNeloSendModeInternal() {
        NeloSendMode result = Nelo2Constants.defaultNelo2SendMode;
        if (null != neloSendMode) {
            result = neloSendMode;
        }
        return result;
    }

    /**
     * Creates an upper-cased random UUID lazily if none is set. initInternal always assigns a
     * fresh one through setSessionID.
     */
    protected String getSessionID() {
        if (null == sessionID) {
            sessionID = StringUtils.defaultIsNull(UUID.randomUUID(), "-").toUpperCase();
        }
        return sessionID;

    }

    /**
     * A null id throws inside the try, and the session ID falls back to "-". The transport handle
     * is updated only if a transport exists; during init the ID is passed to the Transport
     * constructor instead.
     */
    protected void setSessionID(String id) {
        try {
            sessionID = id.toUpperCase();
            if (null != getTransport()) {
                getTransport().getHandle().sessiodID = sessionID;
            }
        } catch (Exception e) {
            Log.e(TAG, "setSessionID occur error");
            sessionID = "-";
        }
    }

    /**
     * Synchronized on this instance. It drains the whole shared queue, including other instances'
     * events, and sends each through the Transport registered for its instance name. Events with
     * no matching Transport are removed and dropped. Then it re-sends this instance's file-stored
     * logs the same way.
     */
    private synchronized void flushInternal() {

        try {
            initCheck();

            Transport queueTransport = null;
            while (NeloLog.getLogQueue().size() > 0) {

                NeloEvent neloEvent = NeloLog.getLogQueue().get();
                queueTransport = NeloLog.getTransport(neloEvent.getInstanceName());
                if (queueTransport != null) {
                    NeloSendMode neloSendModeBackup = queueTransport.getNeloSendMode();
                    // Forces mode ALL so the event goes out whatever the transport's configured
                    // send mode, then restores that transport's mode.
                    queueTransport.setNeloSendMode(NeloSendMode.ALL);
                    queueTransport.sendNeloEvent(neloEvent);
                    queueTransport.setNeloSendMode(neloSendModeBackup);
                }

            }

            // 파일에 저장된 로그도 전송한다.
            for (NeloEvent event : this.fileHandler.getExistingLog()) {
                Transport existTransport = NeloLog.getTransport(event.getInstanceName());
                if (existTransport != null) {
                    NeloSendMode neloSendModeBackup = existTransport.getNeloSendMode();
                    existTransport.setNeloSendMode(NeloSendMode.ALL);
                    existTransport.sendNeloEvent(event);
                    existTransport.setNeloSendMode(neloSendModeBackup);
                }

            }

        } catch (Exception e) {
            Log.e(TAG, "[flushInternal] : " + e.getMessage());
        }
    }

    /**
     * Returns the decrypted first line of the file. A missing file or a read or decrypt exception
     * returns defaultId unchanged.
     */
    private String readDeviceId(File deviceIdFile, String defaultId) {
        BufferedReader br = null;
        FileReader fr = null;
        try {
            fr = new FileReader(deviceIdFile);
            br = new BufferedReader(fr);
            String readLine = br.readLine();
            defaultId = Nelo2Security.decrypt(readLine);
        } catch (Exception e) {
            // 읽기에 실패하면 기본값을 반환한다.
        } finally {
            IOUtils.closeQuietly(br);
            IOUtils.closeQuietly(fr);
        }
        return defaultId;
    }

    /**
     * Creates the file if it is absent. FileWriter without append truncates it, so the file ends
     * up holding only the encrypted value. Exceptions reach the caller after the writers are
     * closed.
     */
    private void saveDataToFile(String saveId, File saveIdFile) throws Exception {

        FileWriter fstream = null;
        BufferedWriter out = null;
        try {

            saveIdFile.createNewFile();
            fstream = new FileWriter(saveIdFile.getAbsoluteFile());
            out = new BufferedWriter(fstream);
            out.write(Nelo2Security.encrypt(saveId));
        } finally {

            IOUtils.closeQuietly(out);
            IOUtils.closeQuietly(fstream);
        }

    }

    /**
     * Needs init. Before init, or when the context has no files directory, it returns the device
     * data directory instead.
     */
    private String getFilesDirInternal() {
        try {
            initCheck();
            if (null != androidContext && null != androidContext.getFilesDir()) {
                return androidContext.getFilesDir().getAbsolutePath();
            }
        } catch (Exception e) {
            Log.e(TAG, "[Nelo2] Init failed " + e.toString() + " / message : " + e.getMessage());
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }

    /**
     * Only a Nelo2Exception makes this return false; other runtime exceptions, such as a null
     * application or version, propagate. Order matters: isInitialized is set before the helpers
     * that call initCheck, and the session event is emitted only after the Transport and file
     * handler exist.
     */
    private boolean initInternal(String instanceName, Application androidApplication, String endpoint, ProtocolFactory protocolFactory, String applicationName, String applicationVersion, String proxyHost) {

        try {

            this.androidApplication = androidApplication;
            this.androidContext = androidApplication.getApplicationContext();

            this.instanceName = instanceName;

            // Must be true before getFilesDir, setLogType, putCustomMessage and debug run below,
            // or they would throw inside initCheck. It stays true even if init later returns
            // false.
            isInitialized = true;

            setProjectName(applicationName);
            setProjectVersion(applicationVersion);

            // get UUID from installed file
            String nelo2InstallID = "";
            String ID_FILE = "nelo2_install.id";
            final File idFile = new File(getFilesDir() + File.separator + ID_FILE);

            String nelo2AppVersion = "";
            String APP_VERSION_FILE_PREFIX = "nelo2_app_version_";
            String APP_VERSION_FILE_POSTFIX = ".id";
            // One version file per project name. For example, applicationName "demo" gives
            // "nelo2_app_version_demo.id".
            String APP_VERSION_FILE = APP_VERSION_FILE_PREFIX + applicationName + APP_VERSION_FILE_POSTFIX;

            final File versionFile = new File(getFilesDir() + File.separator + APP_VERSION_FILE);

            String timeStmpMessage = "SessionCreated";
            String nelo2InitMessage = "SessionCreated";

            // 설치 ID 파일이 있으면 이미 설치된 앱으로 보고 버전 변경 여부를 확인한다.
            if (idFile.exists()) {
                nelo2InstallID = readDeviceId(idFile, "");
                nelo2AppVersion = readDeviceId(versionFile, "NoSavedVersion");

                if (!applicationVersion.equalsIgnoreCase(nelo2AppVersion)) {
                    try {
                        saveDataToFile(applicationVersion, versionFile);
                        nelo2InitMessage = "AppUpdated";
                        timeStmpMessage = "SessionCreated > App Updated : " + nelo2AppVersion + " -> " + applicationVersion;
                    } catch (Exception e) {
                    }
                }
            } else {
                // Create nelo uuid if the project not installed before(first execution).
                try {
                    timeStmpMessage = "SessionCreated > App Installed";
                    nelo2InstallID = StringUtils.defaultIsNull(UUID.randomUUID(), "");

                    if (StringUtils.isNotEmpty(nelo2InstallID)) {
                        saveDataToFile(nelo2InstallID, idFile);
                    }
                    nelo2InitMessage = "AppInstalled";
                } catch (Exception e) {
                    NeloLog.neloInstallId = "";
                    timeStmpMessage = "SessionCreated";
                    nelo2InstallID = "";
                }

                // The version is recorded only when non-empty, and write failures are ignored, so
                // the next run may read "NoSavedVersion".
                try {
                    if (StringUtils.isNotEmpty(applicationVersion)) {
                        saveDataToFile(applicationVersion, versionFile);
                    }
                } catch (Exception e) {
                }
            }

            // NeloLog.neloInstallId is static, so the most recent init of any instance decides its
            // value.
            if (StringUtils.isNotEmpty(nelo2InstallID)) {
                setNeloInstallID(nelo2InstallID);
                NeloLog.neloInstallId = nelo2InstallID;
            }

            // Every init starts a new, upper-cased session ID.
            setSessionID(StringUtils.defaultIsNull(UUID.randomUUID(), "-"));

            transport = new Transport(this.androidContext, applicationName, applicationVersion, endpoint, protocolFactory, proxyHost, StringUtils.defaultIsNull(nelo2InstallID, ""), StringUtils.defaultIsNull(getSessionID(), "-"), getDebugInternal());
            transport.setInstancename(getInstanceName());
            transport.setEnableLogcatMain(getEnableLogcatMainInternal());
            transport.setEnableLogcatRadio(getEnableLogcatRadioInternal());
            transport.setEnableLogcatEvents(getEnableLogcatEventsInternal());

            transport.setRooted(AndroidUtil.isRooted());
            transport.setLocale(AndroidUtil.getLocale());
            // Carrier and country are set only when the telephony service is available; a null
            // operator name becomes "Unknown".
            TelephonyManager tm = (TelephonyManager) this.androidContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (null != tm) {
                transport.setCarrier(StringUtils.defaultIsNull(tm.getNetworkOperatorName(), "Unknown"));
                transport.setCountryCode(AndroidUtil.getCountry(tm));
            }

            // every transport have each one SendMode
            transport.setNeloSendMode(getNeloSendMode());

            // 2. JSON 파일 관리 핸들러
            fileHandler = new JSONLogFilesHandler(this.instanceName, getDebugInternal());
            fileHandler.setMaxFileSize(this.NELO_FILE_QUEUE_MAX_SIZE);

            // SESSION_BASE discards logs stored by earlier sessions. Other modes resend them
            // asynchronously, but only when NetworkUtil allows sending under the current mode.
            if (NeloSendMode.SESSION_BASE == this.getNeloSendMode()) {
                this.fileHandler.clearLog();
            } else if (NetworkUtil.checkNeloCanSendLog(this.androidContext, this.getNeloSendMode())) {
                fileHandler.sendExistingLogAsync();
            }

            // 3. 초기화를 호출하면 최초 한번 이건 메세지를 전송한다.
            NeloSessionMode sessionMode = getSendInitLog();

            // Emits the session event once per instance unless the mode is NONE. It saves the log
            // type and level filter, forces type "NeloInit" and filter DEBUG so the event cannot
            // be filtered out, sends it, then restores both and removes the temporary custom
            // messages.
            if (!getSendSessionLog() && sessionMode != NeloSessionMode.NONE) {
                String backupLogType = getLogType();
                Nelo2LogLevel backupLogLevel = getLogLevelFilter();

                setLogLevelFilter(Nelo2LogLevel.DEBUG);
                setLogType("NeloInit");

                // NeloEvent
                putCustomMessage("NeloEvent", nelo2InitMessage);

                // NeloEvent SessionSaved, if SendInitLog mode is SEND_SESSION_WITH_SAVE
                if (sessionMode == NeloSessionMode.SEND_SESSION_WITH_SAVE) {
                    putCustomMessage("SessionSaved", "true");
                }

                // An empty message whose category carries the lifecycle text, for example
                // "SessionCreated > App Installed" on a first run.
                debug("", timeStmpMessage);

                // restore previous log type and level
                setLogType(backupLogType);
                setLogLevelFilter(backupLogLevel);

                // Remove NeloEvent SessionSaved, if SendInitLog mode is SEND_SESSION_WITH_SAVE
                removeCustomMessage("NeloEvent");
                if (sessionMode == NeloSessionMode.SEND_SESSION_WITH_SAVE) {
                    removeCustomMessage("SessionSaved");
                }

                setSendSessionLog(true);
            }

            LogUtil.printDebugLog(debug, TAG, "[neloLogInstance] init : " + checkParam());
            LogUtil.printDebugLog(debug, TAG, "[neloLogInstance] transport : " + getTransport().checkParams());
        } catch (Nelo2Exception e) {
            Log.e(TAG, "[Init] error occur : " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Before init this only logs an error, and the user ID is not stored for later.
     */
    private void setUserIDInternal(String userID) {
        try {
            initCheck();
            LogUtil.printDebugLog(debug, TAG, "[NeloLog] setUserID userID : " + userID);
            transport.setUserID(userID);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void setNeloEnableInternal(boolean enable) {
        this.nelo2Enable = enable;
    }

    /**
     * Null means setNeloEnable was never called, so defaultNelo2Enable decides.
     */
    private boolean getNeloEnableInternal() {
        boolean result = Nelo2Constants.defaultNelo2Enable;
        if (null != this.nelo2Enable) {
            result = nelo2Enable.booleanValue();
        }
        return result;
    }
}
