package com.navercorp.seshat.androidagent;

import com.navercorp.seshat.androidagent.internal.logging.LogManager;
import com.navercorp.seshat.androidagent.internal.logging.StandardLoggingEvent;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Tags events with a name, drops those below the active level, and sends each kept event to both
 * logcat and LogManager.
 */
public class Logger {

    /**
     * Used only once minimulLevelSet is true. Until then, the global LogManager level decides what
     * is kept.
     */
    private Level minimumLevel;
    private boolean minimulLevelSet;
    private String tag;
    private LogManager logManager;

    public Logger(Class cls) {
        minimulLevelSet = false;
        minimumLevel = Level.ALL;
        tag = cls.getSimpleName();
        logManager = LogManager.getInstance();
    }

    public Logger(Object obj) {
        minimulLevelSet = false;
        minimumLevel = Level.ALL;
        tag = obj.getClass().getSimpleName();
        logManager = LogManager.getInstance();
    }

    public Logger(String tag) {
        minimulLevelSet = false;
        minimumLevel = Level.ALL;
        this.tag = tag;
        logManager = LogManager.getInstance();
    }

    /**
     * A call whose last argument is a Throwable picks the (String, Throwable) overload instead of
     * this varargs one, so the stack trace is included.
     */
    public void debug(String format, Object... params) {
        log(Level.DEBUG, format, params);
    }

    /**
     * Logs message with DEBUG level
     *
     * @param format a string format message
     * @param t a throwable instance
     */
    public void debug(String format, Throwable t) {
        log(Level.DEBUG, format, t);
    }

    public void error(String format, Object... params) {
        log(Level.ERROR, format, params);
    }

    /**
     * Logs message with ERROR level
     *
     * @param format a string format message
     * @param t a throwable instance
     */
    public void error(String format, Throwable t) {
        log(Level.ERROR, format, t);
    }

    public void fatal(String format, Object... params) {
        log(Level.FATAL, format, params);
    }

    /**
     * Logs message with FATAL level
     *
     * @param format a string format message
     * @param t      a throwable instance
     */
    public void fatal(String format, Throwable t) {
        log(Level.FATAL, format, t);
    }

    public Level getMinimumLogLevel() {
        return minimumLevel;
    }

    public String getTag() {
        return tag;
    }

    public void info(String format, Object... params) {
        log(Level.INFO, format, params);
    }

    /**
     * Logs message with INFO level
     *
     * @param format a string format message
     * @param t a throwable instance
     */
    public void info(String format, Throwable t) {
        log(Level.INFO, format, t);
    }

    /**
     * Logs throwable
     *
     * @param level a log level
     * @param format a string format message
     * @param t a throwable instance
     */
    public void log(Level level, String format, Throwable t) {
        // The filter is repeated here so that no stack trace is formatted for a dropped event. A
        // level is kept only if its intLevel is not above the active minimum's intLevel.
        if((minimulLevelSet && level.intLevel() > minimumLevel.intLevel())
                || (!minimulLevelSet && level.intLevel() > logManager.getMinimumLogLevel().intLevel())) {
            return;
        }

        StringWriter sw = new StringWriter();
        // t must be non-null.
        t.printStackTrace(new PrintWriter(sw));

        // Adds two placeholders, filled with the throwable's message and its full stack trace. The
        // call below applies the same level filter again.
        log(level, format + " : {}\n{}", t.getMessage(), sw.toString());
    }

    /**
     * Logs message with a specific level
     *
     * @param level a log level
     * @param format a string format message
     * @param params an object
     */
    public void log(Level level, String format, Object... params) {
        if((minimulLevelSet && level.intLevel() > minimumLevel.intLevel())
                || (!minimulLevelSet && level.intLevel() > logManager.getMinimumLogLevel().intLevel())) {
            return;
        }

        StandardLoggingEvent event = new StandardLoggingEvent();
        event.setLevel(level);
        // The trace is taken inside this method, so its top frames belong to the logging code
        // rather than the caller.
        event.setStackTrace(Thread.currentThread().getStackTrace());
        event.setThread(Thread.currentThread());
        event.setTag(tag);
        event.setFormat(format);
        event.setObjects(params);

        // Any level not listed in the switch keeps DEBUG priority.
        int systemLevel = android.util.Log.DEBUG;

        switch(level) {
            case TRACE:
                systemLevel = android.util.Log.VERBOSE;
                break;
            case DEBUG:
                systemLevel = android.util.Log.DEBUG;
                break;
            case INFO:
                systemLevel = android.util.Log.INFO;
                break;
            case WARN:
                systemLevel = android.util.Log.WARN;
                break;
            case ERROR:
                systemLevel = android.util.Log.ERROR;
                break;
            case FATAL:
                // FATAL maps to ASSERT, the highest logcat priority.
                systemLevel = android.util.Log.ASSERT;
                break;
            default:
        }

        android.util.Log.println(systemLevel, tag, event.getFormattedMessage());

        logManager.append(event);
    }

    /**
     * Once set, this per-logger level overrides the global one for good. Nothing shown here clears
     * it.
     */
    public void setMinimumLogLevel(Level level) {
        minimumLevel = level;
        minimulLevelSet = true;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void trace(String format, Object... params) {
        log(Level.TRACE, format, params);
    }

    /**
     * Logs message with TRACE level
     *
     * @param format a string format message
     * @param t a throwable instance
     */
    public void trace(String format, Throwable t) {
        log(Level.TRACE, format, t);
    }

    public void warn(String format, Object... params) {
        log(Level.WARN, format, params);
    }

    /**
     * Logs message with WARN level
     *
     * @param format a string format message
     * @param t a throwable instance
     */
    public void warn(String format, Throwable t) {
        log(Level.WARN, format, t);
    }
}
