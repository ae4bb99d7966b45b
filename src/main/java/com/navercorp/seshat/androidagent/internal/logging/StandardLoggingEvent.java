/*
 * Holds one log call's level, tag, thread, caller location and message template with its
 * arguments, and renders them on demand. getFormattedMessage fills each brace placeholder with the
 * matching argument. getJsonProperty combines that text with the inherited uuid and timestamp into
 * a flat JSON object through JsonUtil. setStackTrace derives position and namespace from the first
 * stack frame outside the VM, Thread and the logging classes.
 */
package com.navercorp.seshat.androidagent.internal.logging;

import com.navercorp.seshat.androidagent.Level;
import com.navercorp.seshat.androidagent.Log;
import com.navercorp.seshat.androidagent.Logger;
import com.navercorp.seshat.androidagent.internal.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class StandardLoggingEvent extends LoggingEvent {
	/**
	 * Limit in characters for one argument and for the text being built; going past it replaces
	 * the whole message with a notice.
	 */
	private static final int MAX_LINE_LENGTH = 100 * 1024;

	private String format;
	private Level level;
	private String namespace;
	private Object[] objects;
	private String position;
	private String tag;
	private String thread;

	public String getFormat() {
		return format;
	}

	public String getFormattedMessage() {
		String message = "";
		// Splitting on placeholders drops trailing empty pieces, so "a {} b {}" gives ["a ", " b
		// "] and a lone "{}" gives an empty array.
		String[] messageFormats = format.split("\\{[^\\}]*\\}");

		if (messageFormats.length > 0) {
			StringBuilder messageBuilder = new StringBuilder(messageFormats[0]);

			for (int i = 0; i < messageFormats.length; i++) {
				// Argument i goes after piece i when another piece follows or when the format ends
				// with a placeholder; with objects [1, 2] the example above builds "a 1 b 2", and
				// extra arguments are ignored.
				if (i < objects.length && (i < messageFormats.length - 1
						|| format.matches("(?s).*\\{[^\\}]*\\}"))) {
					if (objects[i] != null) {
						String s = objects[i].toString();
						if (s.length() > MAX_LINE_LENGTH) {
							return "{Line exceeds " + MAX_LINE_LENGTH
									+ " bytes. Truncated.}";
						}

						messageBuilder.append(s);
						if (messageBuilder.length() > MAX_LINE_LENGTH) {
							return "{Line exceeds " + MAX_LINE_LENGTH
									+ " bytes. Truncated.}";
						}
					} else {
						messageBuilder.append("null");
					}
				}

				if (i < messageFormats.length - 1) {
					messageBuilder.append(messageFormats[i + 1]);
				}
			}

			message = messageBuilder.toString();
		} else if (format.equals("{}") && objects.length == 1) {
			if (objects[0] != null) {
				message = objects[0].toString();
				if (message.length() > MAX_LINE_LENGTH) {
					message = "{clip}";
				}
			} else {
				message = "{null}";
			}
		} else {
			message = format;
		}
		return message;
	}

	public String getJsonProperty() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("uuid", getUUIDString());
		map.put("timestamp", getTimestamp());
		map.put("position", getPosition());
		map.put("namespace", getNamespace());
		map.put("thread", getThread());
		map.put("tag", getTag());
		map.put("level", getLevel());
		map.put("message", getFormattedMessage());
		return JsonUtil.getJsonProperty(map);
	}

	public Level getLevel() {
		return level;
	}

	public String getNamespace() {
		return namespace;
	}

	public Object[] getObjects() {
		return objects;
	}

	public String getPosition() {
		return position;
	}

	public String getTag() {
		return tag;
	}

	public String getThread() {
		return thread;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public void setObjects(Object[] objects) {
		this.objects = objects;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setStackTrace(StackTraceElement[] stackTrace) {
		// Frames are scanned from the top. The first one outside the listed classes sets position
		// as file:line and namespace as class$method; if none qualifies, both keep their earlier
		// values.
		for (StackTraceElement e : stackTrace) {
			if (!e.getClassName().equals("dalvik.system.VMStack")
					&& !e.getClassName().equals("java.lang.Thread")
					&& !e.getClassName().equals(Log.class.getCanonicalName())
					&& !e.getClassName().equals(Logger.class.getCanonicalName())
					&& !e.getClassName().equals("android.app.Instrumentation")) {
				position = e.getFileName() + ":" + e.getLineNumber();
				namespace = e.getClassName() + "$" + e.getMethodName();
				break;
			}
		}
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setThread(String thread) {
		this.thread = thread;
	}

	public void setThread(Thread thread) {
		this.thread = thread.getName();
	}

	@Override
	public String toString() {
		return StandardLoggingEvent.class.getSimpleName() + " timestamp="
				+ getTimestamp() + ", position=" + getPosition() + ", tag="
				+ getTag() + ", format=" + getFormat() + ", objects="
				+ getObjects();
	}
}
