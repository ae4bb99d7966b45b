/*
 * Keeps log events on disk as a queue of numbered files, each holding one encrypted JSON line,
 * plus a meta file that stores the low index, the high index and the total stored bytes. Saving
 * writes to the slot at the high index and advances it; polling reads and deletes the slot at the
 * low index and advances that. Indexes wrap around a ring of FILE_COUNT_LIMIT + 1 slots, and when
 * the ring is full a save first polls away the oldest event. Every operation needs basePath and
 * fileMeta from construction; without them it logs an error and does nothing.
 */
package com.navercorp.nelo2.android;

import android.util.Log;

import com.google.gson.Gson;
import com.navercorp.nelo2.android.util.LogUtil;
import com.navercorp.nelo2.android.util.Nelo2Security;
import com.navercorp.nelo2.android.util.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JSONLogFilesHandler {

  private static final String TAG = "[NELO2]";
  private static final String CLASS_NAME = "[" + JSONLogFilesHandler.class.getSimpleName() + "] ";
  private static final String FILE_NAME_SEPARATOR = ".";
  private static final String FILE_META_SUFFIX = ".meta";
  private static final int FILE_COUNT_LIMIT = 1024;
  /**
   * If the value of this field is true, the SDK will print extra log lines for debugging.
   */
  private final boolean debug;
  /**
   * basePath = logDir + File.separator + "1_0"
   */
  private String basePath;
  /**
   * MD5 hash of the instance name and the project name.
   */
  private String hashedID;
  /**
   * Where a log will be stored.<p>
   * The path should be as follows:<br>
   * `/data/data/your.package.name/files/nelolog/hashedID`
   */
  private String logDir;
  /**
   * It can be null if the property has not loaded
   * Where app files will be stored.<p>
   * The path should be as follows:<br>
   * `/data/data/your.package.name/files/`
   */
  private String filesDir;
  private FileMeta fileMeta;

  /**
   * Paths are set up only when NeloLog reports the instance as initialized; otherwise basePath and
   * fileMeta stay null and every later operation returns early.
   */
  JSONLogFilesHandler(final String instanceName, final boolean debug) {
    this.debug = debug;
    if (NeloLog.isInit(instanceName)) {
      try {
        createBasePath(instanceName);
      } catch (Exception e) {
        Log.e(TAG, CLASS_NAME + "init failed : " + e.toString() + " / message : " + e.getMessage());
      }
    }
  }

  /**
   * Opens the log files stored in an existing log directory.
   */
  JSONLogFilesHandler(String logDir) {
    // Reopens a directory produced by the other constructor; the hashed ID is recovered from the
    // path itself.
    this.debug = false;
    hashedID = getHashedIDFromPath(logDir);
    if (new File(logDir).exists()) {
      this.logDir = logDir;
      // basePath is set before createBasePath runs, so that call skips deriving a directory and
      // only loads the meta file.
      basePath = this.logDir + File.separator + "1_0";
      try {
        createBasePath(null);
      } catch (Exception e) {
        Log.e(TAG,
          CLASS_NAME + "init failed : " + e.toString() + " / message : " + e.getMessage());
      }
    }
  }

  /**
   * Returns null and leaves the handler uninitialized when no files directory is known; fileMeta
   * is reloaded from disk on every successful call.
   */
  private String createBasePath(String instanceName) throws IOException {
    if (filesDir == null) {
      filesDir = NeloLog.getFilesDir(instanceName);
    }
    if (basePath == null) {
      final String unsafeID = instanceName + "_"
        + StringUtils.defaultIsNull(NeloLog.getProjectName(instanceName), "nelo2");
      if (filesDir == null) {
        return null;
      }

      // The directory name is the MD5 of the instance name joined with the project name, so each
      // instance and project pair gets its own log directory.
      hashedID = Nelo2Security.md5(unsafeID);
      this.logDir
        = filesDir + File.separator + "nelolog" + File.separator + hashedID;
      new File(this.logDir).mkdirs();
      basePath = this.logDir + File.separator + "1_0";
    }
    fileMeta = new FileMeta(basePath + FILE_META_SUFFIX, debug);
    return basePath;
  }

  /**
   * Try to parse hashedID from the given logDir, which looks like
   * <tt>/data/data/your.package.name/files/<b>nelolog/hashedID</b></tt>.
   *
   * @param path which probably includes hashedID
   * @return parsed hashedID, if the path cannot be parsed, null will be returned.
   */
  static String getHashedIDFromPath(final String path) {
    // The separator is escaped so that it matches literally. For ".../files/nelolog/abc", group 1
    // is "abc". The reluctant (.+?) takes everything after "nelolog/" except a trailing
    // separator.
    final String pattern = String.format("nelolog\\%s(.+?)(\\%s)?$", File.separator, File.separator);
    final Pattern regex = Pattern.compile(pattern);
    final Matcher matcher = regex.matcher(path);
    if (matcher.find()) {
      return matcher.group(1);
    } else {
      Log.e(TAG, CLASS_NAME + "getHashedIDFromPath no match found / pattern : "
        + matcher.pattern().toString() + " / path : " + path);
      return null;
    }
  }

  /**
   * Drains as many files as the ring held when the count was taken, polling each one under its own
   * lock; sendMode forwards events to the shared log queue and a non-null result collects them,
   * and with neither set the files are just deleted.
   */
  void checkExistingLog(boolean sendMode, List<NeloEvent> result) {
    LogUtil.printDebugLog(debug, TAG, CLASS_NAME + "checkExistingLog start check, "
      + ((sendMode) ? "send, " : "no send, ") + ((result != null) ? "read to buffer"
      : "no read to buffer"));
    if ((basePath == null) || (fileMeta == null)) {
      Log.e(TAG, CLASS_NAME + "checkExistingLog not initialized");
      return;
    }

    int fileCount = 0;

    // the indexes form a ring buffer of FILE_COUNT_LIMIT + 1 slots
    synchronized (this) {
      // Example: high 3 and low 1020 give 3 + 1025 - 1020 = 8 files, namely slots 1020 to 1024 and
      // 0 to 2.
      fileCount = (fileMeta.getHighIndex() >= fileMeta.getLowIndex()) ?
        fileMeta.getHighIndex() - fileMeta.getLowIndex() :
        (fileMeta.getHighIndex()
          + FILE_COUNT_LIMIT + 1) - fileMeta.getLowIndex();
    }

    for (int i = 0; i < fileCount; i++) {
      NeloEvent neloEvent;

      try {
        // A null event (missing, empty or unreadable file) still uses up one iteration, and a
        // failure on one file is logged and does not stop the loop.
        neloEvent = pollNeloEventFromDevice();
        if (neloEvent != null) {
          if (sendMode) {
            NeloLog.getLogQueue().put(neloEvent);
          }
          if (result != null) {
            result.add(neloEvent);
          }
        }
      } catch (Exception e) {
        Log.e(TAG, CLASS_NAME + "checkExistingLog error occurs : " + e.toString() + " / message : "
          + e.getMessage());
      }
    }

    LogUtil.printDebugLog(debug, TAG, CLASS_NAME + "checkExistingLog end");
  }

  /**
   * Polling with no sink deletes every stored file.
   */
  void clearLog() {
    checkExistingLog(false, null);
  }

  List<NeloEvent> getExistingLog() {
    final List<NeloEvent> result = new ArrayList<NeloEvent>();
    checkExistingLog(false, result);
    return result;
  }

  synchronized int getFileSize() {
    if (fileMeta == null) {
      // Not initialized: nothing is stored.
      return 0;
    }
    return fileMeta.getTotalLogFileSize();
  }

  String getHashedID() {
    return hashedID;
  }

  synchronized int getMaxFileSize() {
    if (fileMeta != null) {
      return fileMeta.getMaxLogFileSize();
    }

    // -1 signals an uninitialized handler.
    return -1;
  }

  synchronized NeloEvent pollNeloEventFromDevice() throws Exception {
    if ((basePath == null) || (fileMeta == null)) {
      Log.e(TAG, CLASS_NAME + "pollNeloEventFromDevice not initialized");
      return null;
    }

    // Once the indexes meet, any remaining byte total is stale and is reset to 0 and saved.
    if (fileMeta.allFilesConsumed()) {
      if (fileMeta.getTotalLogFileSize() > 0) {
        fileMeta.setTotalLogFileSize(0);
        fileMeta.writeMetaToFile();
      }

      return null;
    }

    int fileSize = 0;
    File file;
    BufferedReader br = null;
    NeloEvent result = null;

    try {
      // Only the first line of the file is read; a save writes a single line per file.
      file = new File(basePath + FILE_NAME_SEPARATOR + fileMeta.getLowIndex());
      if (file.exists()) {
        fileSize = (int) file.length();
        br = new BufferedReader(new FileReader(file));
        String encryptedLine = br.readLine();
        LogUtil.printDebugLog(debug, TAG, CLASS_NAME + "pollNeloEventFromDevice at / index: "
          + fileMeta.getLowIndex() + " / size: " + fileSize);
        if (!StringUtils.isEmpty(encryptedLine)) {
          try {
            String decryptedLine = Nelo2Security.decrypt(encryptedLine);
            result = new Gson().fromJson(decryptedLine, NeloEvent.class);
          } catch (Exception e) {
            Log.e(TAG, CLASS_NAME + "pollNeloEventFromDevice fail to read : " + e.toString()
              + " / message : " + e.getMessage());
          }
        }
      }
    } finally {
      if (br != null) {
        br.close();
      }
    }

    // The index advances even when the file was missing, empty or unreadable, so such a slot is
    // skipped; for a missing file 0 is subtracted from the total.
    fileMeta.setLowIndex(fileMeta.getLowIndex() + 1);
    // The size subtracted is the on-disk length, matching the encrypted byte count added when
    // saving.
    fileMeta.setTotalLogFileSize(fileMeta.getTotalLogFileSize() - fileSize);

    // The advanced indexes are saved only when the file is actually gone; otherwise the change
    // stays in memory until the next meta write.
    if (file.delete() || !file.exists()) {
      fileMeta.writeMetaToFile();
    }

    return result;
  }

  synchronized void saveNeloEventToDevice(NeloEvent neloEvent)
    throws Exception {
    if ((basePath == null) || (fileMeta == null)) {
      Log.e(TAG, CLASS_NAME + "saveNeloEventToDevice not initialized");
      return;
    }

    if (neloEvent == null) {
      return;
    }

    File file = new File(basePath + FILE_NAME_SEPARATOR + fileMeta.getHighIndex());
    // With a full ring the oldest event is polled and discarded so the new one fits.
    if (fileMeta.reachFilesCountLimit()) {
      pollNeloEventFromDevice();
    }
    FileWriter fw = null;
    BufferedWriter bw = null;
    try {
      fw = new FileWriter(file);
      bw = new BufferedWriter(fw);
      String plainText = (new Gson()).toJson(neloEvent);
      final int length = plainText.getBytes().length;
      // The limit (default 1048576 bytes) is checked against the plain JSON size, before
      // encryption.
      if (length > fileMeta.getMaxLogFileSize()) {
        Log.w(TAG, "saveNeloEventToDevice fail because log exceed max log file size, / size : "
          + length + ", enable debug for more info");
        LogUtil.printDebugLog(debug, TAG,
          "saveNeloEventToDevice fail because log exceed max log file size, / size : " + length
            + ", / log : " + plainText);
        return;
      }

      LogUtil.printDebugLog(debug, TAG, CLASS_NAME + "saveNeloEventToDevice " + " / file : "
        + file.getName() + " / length : " + plainText.length());
      final String encryptedText = Nelo2Security.encrypt(plainText);
      // The total grows by the encrypted size, which is what the file will hold.
      fileMeta.setTotalLogFileSize(
        fileMeta.getTotalLogFileSize() + encryptedText.getBytes().length);
      fileMeta.setHighIndex(fileMeta.getHighIndex() + 1);

      // The meta file is updated before the event text is written.
      fileMeta.writeMetaToFile();
      bw.write(encryptedText);
      bw.flush();
    } finally {
      if (bw != null) {
        bw.close();
      }
      if (fw != null) {
        fw.close();
      }
    }
  }

  public Future<Boolean> sendExistingLogAsync() {
    // Each call makes its own executor; shutdown lets the submitted task finish and then lets the
    // thread end, and the Future yields true once the drain completes.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    final Future<Boolean> result = executor.submit(() -> {
      checkExistingLog(true, null);
      return true;
    });

    executor.shutdown();

    return result;
  }

  synchronized void setMaxFileSize(int maxFileSize) {
    if (fileMeta != null) {
      LogUtil.printDebugLog(debug, TAG, CLASS_NAME + "setMaxFileSize / size : " + maxFileSize);
      fileMeta.setMaxLogFileSize(maxFileSize);
    } else {
      LogUtil.printDebugLog(debug, TAG,
        CLASS_NAME + "setMaxFileSize fileMeta is null, can't set max file size");
    }
  }

  /**
   * In-memory copy of the meta file, "low,high,total" with no spaces; the max file size is not
   * stored there and reverts to the default on each load.
   */
  private static class FileMeta {
    private int lowIndex;
    private int highIndex;
    private int totalLogFileSize;
    private int maxLogFileSize = 1048576; // 1M
    private File file;
    private boolean debug;

    FileMeta(final String filePath, boolean debug) throws IOException {
      this.debug = debug;
      Scanner scanner = null;
      file = new File(filePath);
      if (file.exists()) {
        try {
          scanner = new Scanner(file);
          // A missing, blank or malformed file leaves all three values at 0, meaning an empty
          // ring; a non-numeric token makes parseInt throw out of the constructor.
          if (scanner.hasNext()) {
            String[] tokens = scanner.next().split(",");
            if (3 == tokens.length) {
              lowIndex = Integer.parseInt(tokens[0].trim());
              highIndex = Integer.parseInt(tokens[1].trim());
              totalLogFileSize = Integer.parseInt(tokens[2].trim());
            }
          }
        } finally {
          if (scanner != null) {
            scanner.close();
          }
        }
      }
    }

    boolean allFilesConsumed() {
      return getLowIndex() == getHighIndex();
    }

    int getHighIndex() {
      return highIndex;
    }

    int getLowIndex() {
      return lowIndex;
    }

    int getMaxLogFileSize() {
      return maxLogFileSize;
    }

    int getTotalLogFileSize() {
      return totalLogFileSize;
    }

    boolean reachFilesCountLimit() {
      // The ring counts as full when advancing high would meet low, so at most FILE_COUNT_LIMIT
      // files exist; example: low 0 and high 1024 give 1025 % 1025 = 0, full.
      return (getHighIndex() + 1) % (FILE_COUNT_LIMIT + 1) == getLowIndex();
    }

    void setHighIndex(int highIndex) {
      // Wraps the index into 0 to FILE_COUNT_LIMIT; example: 1024 + 1 becomes 0.
      this.highIndex = highIndex % (FILE_COUNT_LIMIT + 1);
    }

    void setLowIndex(int lowIndex) {
      this.lowIndex = lowIndex % (FILE_COUNT_LIMIT + 1);
    }

    void setMaxLogFileSize(int maxLogFileSize) {
      this.maxLogFileSize = maxLogFileSize;
    }

    void setTotalLogFileSize(int totalLogFileSize) {
      this.totalLogFileSize = totalLogFileSize;
    }

    /**
     * Overwrites the whole meta file; failures are logged, not thrown, so callers carry on with
     * the in-memory values.
     */
    void writeMetaToFile() {
      FileWriter fw = null;
      try {
        fw = new FileWriter(file);

        LogUtil.printDebugLog(debug, TAG, CLASS_NAME + "writeMetaToFile / lowIndex : " + lowIndex
          + " / highIndex : " + highIndex + "  / totalLogSize : " + totalLogFileSize);
        fw.write(lowIndex + "," + highIndex + "," + totalLogFileSize);
        fw.flush();
      } catch (Exception e) {
        Log.e(TAG, CLASS_NAME + "writeMetaToFile fail to write : " + e.toString() + " / message : "
          + e.getMessage());
      } finally {
        try {
          if (fw != null) {
            fw.close();
          }
        } catch (IOException e) {
          Log.e(TAG,
            CLASS_NAME + "writeMetaToFile fail to close stream : " + e.toString() + " / message : "
              + e.getMessage());
        }
      }
    }
  }
}
