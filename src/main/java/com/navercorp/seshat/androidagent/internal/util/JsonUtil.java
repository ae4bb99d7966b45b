/*
 * Serializes a map into a one-level JSON object string: numbers are written raw and every other
 * value is written as an escaped string.
 */
package com.navercorp.seshat.androidagent.internal.util;

import java.util.Map;

public class JsonUtil {
	@SuppressWarnings("rawtypes")
	public static String getJsonProperty(Map m) {
		String p;
		if (m != null) {
			StringBuilder sb = new StringBuilder("{");
			boolean isFirst = true;
			// Entries come out in the map's own iteration order.
			for (Object se : m.entrySet()) {
				if (se instanceof Map.Entry) {
					Map.Entry kv = (Map.Entry) se;
					// Entries with null values are skipped, and isFirst is cleared only after an
					// entry is written, so no stray commas appear; a null map yields "{}".
					if (kv.getValue() != null) {
						if (!isFirst) {
							sb.append(",");
						}
						sb.append("\"");
						sb.append(kv.getKey());
						sb.append("\":");
						if (kv.getValue() instanceof Number) {
							sb.append(kv.getValue());
						} else {
							sb.append("\"");
							String string = kv.getValue().toString();
							int length = string.length();
							for (int i = 0; i < length; i++) {
								char current = string.charAt(i);
								if (current == '"') {
									sb.append("\\\"");
								} else if (current == '\\') {
									sb.append("\\\\");
								} else if (current == '/') {
									sb.append("\\/");
								} else if (current == '\b') {
									sb.append("\\b");
								} else if (current == '\f') {
									sb.append("\\f");
								} else if (current == '\n') {
									sb.append("\\n");
								} else if (current == '\r') {
									sb.append("\\r");
								} else if (current == '\t') {
									sb.append("\\t");
								} else if (current <= 0x1F || current == 0x7F) {
									sb.append("\\u");
									String code = Integer
											.toHexString((int) current);
									for (int i1 = 0; i1 < 4 - code.length(); i1++) {
										sb.append("0");
									}
									sb.append(code);
								} else {
									sb.append(current);
								}
							}
							sb.append("\"");
						}
						isFirst = false;
					}
				}
			}
			sb.append("}");
			p = sb.toString();
		} else {
			p = "{}";
		}
		return p;
	}
}
