/*
 * Represents one logging session as a directory named by the session id under a base directory,
 * created on construction if absent. Its files are reached through a FileAppender built fresh on
 * each getAppender call, so the directory on disk is the only state shared between calls. Sessions
 * sort oldest first by creation time, and callers can measure a session's disk use, finalize a
 * journal left open, or delete the directory.
 */
package com.navercorp.seshat.androidagent.internal.logging;

import com.navercorp.seshat.androidagent.Logger;
import com.navercorp.seshat.androidagent.internal.appender.FileAppender;
import com.navercorp.seshat.androidagent.internal.util.FileUtil;

import java.io.File;
import java.io.IOException;

public class SessionLog implements Comparable {
	private final Logger logger = new Logger(SessionLog.class);

	private long createdAt;
	private String sessionDirectory;
	private String sessionId;

	public SessionLog(String sessionId, long createdAt, String baseDirectory) {
		this.sessionId = sessionId;
		// For example, base "logs" and id "s1" give "logs/s1" with the Android separator.
		this.sessionDirectory = baseDirectory + File.separator + sessionId;
		this.createdAt = createdAt;

		if (!directoryExists()) {
			createDirectory();
		}
	}

	public SessionLog(String sessionId, String baseDirectory) {
		this(sessionId, System.currentTimeMillis(), baseDirectory);
	}

	private void createDirectory() {
		new File(sessionDirectory).mkdirs();
	}

	private boolean directoryExists() {
		File directory = new File(sessionDirectory);
		return directory.exists() && directory.isDirectory();
	}

	/**
	 * Sums file lengths recursively: a plain file returns its own length, and a directory whose
	 * listing comes back null adds nothing.
	 */
	private static long directorySize(File dir) {
		long size = 0;
		if (dir.isDirectory()) {
			File[] files = dir.listFiles();
			if (files != null) {
				for (File file : files) {
					size += directorySize(file);
				}
			}
		} else
			size = dir.length();
		return size;
	}

	/**
	 * Returns true only when the journal is unfinished and not locked, which marks the session as
	 * dirty; the journal is then compressed, and any IOException propagates to the caller.
	 */
	public boolean finalizeUnclosedSession() throws IOException {
		boolean finished = false;
		FileAppender appender = this.getAppender();
		if (appender.hasUnfinishedJournal() && !appender.isJournalLocked()) {
			logger.debug("Session {} is dirty. Closing...", sessionId);
			finished = true;
			appender.compressJournal();
		}
		return finished;
	}

	public FileAppender getAppender() {
		return new FileAppender(sessionDirectory, this.sessionId);
	}

	@Override
	public int compareTo(Object obj) {
		if (obj instanceof SessionLog) {
			SessionLog log = (SessionLog)obj;
			if(log.getCreatedAt() > getCreatedAt()){
				return -1;
			}
			else if(log.getCreatedAt() == getCreatedAt()){
				return 0;
			}else {
				return 1;
			}
		}
		return 0;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public String getSessionId() {
		return this.sessionId;
	}

	public long getSize() {
		File dir = new File(sessionDirectory);
		return directorySize(dir);
	}

	public void removeSessionDirectory() {
		FileUtil.removeDirectory(this.sessionDirectory);
	}
}
