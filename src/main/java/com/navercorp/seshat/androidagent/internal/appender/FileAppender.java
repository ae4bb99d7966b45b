/*
 * Writes one session's log events to a plain-text journal in the session directory and folds that
 * journal into a gzip log from time to time. initialize must run first: it clears the directory
 * and opens a locked journal, and append then writes one line per event to it. Once the journal
 * reaches COMPRESS_CHUNK bytes, compressJournal closes it, appends its contents to session.log.gz
 * and deletes it, and a fresh journal is opened. A write failure clears isGood, which stops all
 * later appends without reporting.
 */
package com.navercorp.seshat.androidagent.internal.appender;

import android.util.Log;

import com.navercorp.seshat.androidagent.Logger;
import com.navercorp.seshat.androidagent.internal.logging.CustomLoggingEvent;
import com.navercorp.seshat.androidagent.internal.logging.LoggingEvent;
import com.navercorp.seshat.androidagent.internal.logging.StandardLoggingEvent;
import com.navercorp.seshat.androidagent.internal.util.FileUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.zip.GZIPOutputStream;

public class FileAppender implements LogAppender {
    private static final String JOURNAL_FILE = "session.log.journal";
    private static final String LOG_FILE = "session.log.gz";
    private static final int COMPRESS_CHUNK = 100 * 1024; // A chunk of uncompressed log data would take up to this size before actually compressing.

    String sessionDirectory;
    String sessionId;
    String compressedSessionLogPath;
    String journalPath;

    private final Logger logger = new Logger(this);

    FileOutputStream journalStream;
    FileLock journalLock;
    boolean isGood = true; // if this handler is good to use

    int journalStreamBytes; // written bytes of journal stream

    public FileAppender(String sessionDirectory, String sessionId) {
        this.sessionId = sessionId;
        this.sessionDirectory = sessionDirectory;
        this.journalPath = sessionDirectory + "/" + JOURNAL_FILE;
        this.compressedSessionLogPath = sessionDirectory + "/" + LOG_FILE;
    }

    /**
     * The lock is released while the channel is still open; closing the stream also closes its
     * channel, and a later release would fail.
     */
    private void closeJournal() throws IOException {
        journalLock.release();
        journalStream.flush();
        journalStream.close();
    }

    private void compressAndAppendJournal() throws IOException {
        compressJournal();
        // it automatically creates file, so it will just be appended.

        openNewJournal();
    }

    private void errorStop(Exception e) {
        isGood = false;
        logger.error("Error occured while writing session log. Terminating session log capability... {}", e);
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Deleting first means the new journal starts empty, so journalStreamBytes can reset to 0 and
     * match the file size. lock() blocks until no other process holds a lock on the file.
     */
    private void openNewJournal() throws IOException {
        File f = new File(journalPath);
        f.delete(); // in case, just delete previous journal
        f.createNewFile();
        journalStream = new FileOutputStream(f);
        journalLock = journalStream.getChannel().lock();
        journalStreamBytes = 0;
        logger.info("Opened new journal file.");
    }

    /**
     * Flushes after every event. The byte count uses the length encoded in the platform default
     * charset, not the number of characters.
     */
    private void writeString(String str) {
        try {
            byte[] bytes = str.getBytes();
            this.journalStream.write(bytes);
            this.journalStream.flush();
            this.journalStreamBytes += bytes.length;
        } catch (IOException e) {
            errorStop(e);
        }
    }

    @Override
    public void append(LoggingEvent event) {
        try {
            if (this.isGood) {
                String tmp;
                if (event instanceof StandardLoggingEvent) {
                    StandardLoggingEvent ev = (StandardLoggingEvent) event;
                    // Turns line breaks into a backslash followed by n so each event stays on one
                    // journal line; replaceAll gives backslashes in the replacement a special
                    // meaning, so they are doubled.
                    tmp = ev.getFormattedMessage().replaceAll("\n", "\\\\n");
                    // Standard lines start with '#' and custom lines with '*', followed by
                    // pipe-separated fields, so a reader can tell the two kinds apart.
                    tmp = "#" + ev.getUUIDString() + "|" + ev.getTimestamp() + "|" + ev.getThread() + "|" + ev.getLevel().intLevel() + "|" + ev.getPosition() + "|" + ev.getNamespace() + "|" + ev.getTag() + "|" + tmp +
                            "\n";
                    writeString(tmp);
                } else if (event instanceof CustomLoggingEvent) {

                    CustomLoggingEvent ev = (CustomLoggingEvent) event;
                    final String tag = "Seshat";
                    Log.w(tag, "Custom Logging Event!");

                    tmp = "*" + ev.getUUIDString() + "|" + ev.getTimestamp() + "|" + ev.getTag() + "|" + ev.getJsonProperty() + "\n";
                    writeString(tmp);
                }
                // The check runs after the write, so the journal can pass the limit by one line:
                // 102,300 bytes plus a 200-byte line gives 102,500, and compression happens then.
                if (this.journalStreamBytes >= COMPRESS_CHUNK) {
                    try {
                        this.compressAndAppendJournal(); // this will reset journal stream.
                    } catch (IOException e) {
                        errorStop(e);
                    }
                }
            }
        } catch (Exception e) {
            logger.error("Exception occured during logging event.", e);
        }
    }

    // Compression Methods!
    public void compressJournal() throws IOException {
        // The journal is closed only if this instance opened one; otherwise the method reads
        // whatever file is at journalPath.
        if (this.journalStream != null) {
            closeJournal();
        }

        File journalFile = new File(journalPath);
        FileInputStream fis = new FileInputStream(journalFile);
        FileOutputStream fos = null;
        GZIPOutputStream gos = null;
        long compressed = 0;

        try {
            // Opened in append mode, so each call adds a separate gzip member after the earlier
            // ones, and a multi-member gzip reader sees them as one stream.
            fos = new FileOutputStream(new File(compressedSessionLogPath), true);
            gos = new GZIPOutputStream(fos);

            byte[] buffer = new byte[1024];

            int len;
            while ((len = fis.read(buffer)) != -1) {
                gos.write(buffer, 0, len);
                compressed += len;
            }

            // finish writes the gzip trailer. Closing explicitly on success lets errors come out
            // as IOException; the quiet closes in finally matter only on failure.
            gos.finish();
            gos.close();
            fos.close();
            fis.close();
        } finally {
            closeQuietly(gos);
            closeQuietly(fos);
            closeQuietly(fis);
        }

        // This line is reached only after compression succeeded; an exception above leaves the
        // journal in place.
        journalFile.delete();

        logger.info("Compressed {} bytes of old journal file. Original journal was deleted.", compressed);
    }

    public String getSessionDirectory() {
        return sessionDirectory;
    }

    public boolean hasUnfinishedJournal() {
        File f = new File(journalPath);
        return f.exists();
    }

    public void initialize() throws IOException {
        FileUtil.removeDirectory(sessionDirectory);
        new File(sessionDirectory).mkdirs();

        openNewJournal();
        logger.info("Seshat logger initialized for session {}", sessionId);
    }

    public boolean isFileExists(String filename) {
        String path = this.sessionDirectory + "/" + filename;
        return new File(path).exists();
    }

    /**
     * Tries a non-blocking lock. A null result means another process holds the lock, and
     * OverlappingFileLockException means this process does. Returns true in both cases and on
     * IOException, and false only if the lock was taken and released. Opening with "rw" creates
     * the file if it is missing.
     */
    public boolean isJournalLocked() {
        boolean ret = true; // ignore IOException case

        try {
            RandomAccessFile raf = new RandomAccessFile(journalPath, "rw");
            FileLock lock;
            try {
                lock = raf.getChannel().tryLock();
            } catch (OverlappingFileLockException e) {
                // Lock held by this process
                lock = null;
            }
            if (lock == null) {
                // Lock failed by other process
                raf.close();
            } else {
                // Lock success
                lock.release();
                raf.close();
                ret = false;
            }
        } catch (IOException e) {
            logger.warn("IOException is occured while locking file {}", journalPath);
        }

        return ret;
    }

    /**
     * Writes the file, gzipped, to <key>.gz in the session directory and replaces any existing
     * one. Returns the number of uncompressed bytes read, or -1 after an IOException, which also
     * disables the appender.
     */
    public long putAndCompressFile(File file, String key) {
        long compressed = 0;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        GZIPOutputStream gzipOS = null;

        try {
            fis = new FileInputStream(file);

            fos = new FileOutputStream(new File(this.sessionDirectory + "/" + key + ".gz"));
            gzipOS = new GZIPOutputStream(fos);

            byte[] buffer = new byte[1024];

            int len;
            while ((len = fis.read(buffer)) != -1) {
                gzipOS.write(buffer, 0, len);
                compressed += len;
            }

            //close resources
            gzipOS.finish();
            gzipOS.close();
            fos.close();
            fis.close();
        } catch (IOException e) {
            errorStop(e);
            compressed = -1;
        } finally {
            closeQuietly(gzipOS);
            closeQuietly(fos);
            closeQuietly(fis);
        }

        return compressed;
    }

    /**
     * Overwrites fileName in the session directory with data; a failure disables the appender,
     * just as a journal write failure does.
     */
    public void putDataToFile(String fileName, byte[] data) {
        try {
            FileOutputStream fos = new FileOutputStream(new File(this.sessionDirectory + "/" + fileName));
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            errorStop(e);
        }
    }
}
