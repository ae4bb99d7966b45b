/*
 * Map provider codes; get compares them case-insensitively ("Google" gives GOOGLE) and returns
 * NONE for unknown or null codes.
 */
package com.nhn.android.calendar.support.map;

public enum MapType {
	NONE(""),
	GOOGLE("google"),
	NAVER("naver"),;

	private String code;

	MapType(String code) {
		this.code = code;
	}

	public static MapType get(String code) {
		for (MapType type : MapType.values()) {
			if (type.code.equalsIgnoreCase(code)) {
				return type;
			}
		}

		return NONE;
	}

	public String getCode() {
		return code;
	}
}
