/*
 * Repeat frequencies, each with an app code, server code, list position and input length. The
 * variants share app codes (1 for both weekly kinds, 2 for both monthly, 3 for both yearly) but
 * have distinct server codes. getAppType resolves an app code to a single constant.
 */
package com.nhn.android.calendar.model.type;

public enum RepeatType {
	DAILY       (0  ,   0   , 1,    3),
	WEEKLY      (1  ,   1   , 3,    2),
	WEEKLY_DAY  (1  ,   1   , 2,    2),
	MONTHLY     (2  ,   2   , 4,    2),
	MONTHLY_NTH (2  ,   3   , 4,    2),
	YEARLY      (3  ,   5   , 5,    2),
	YEARLY_NTH  (3  ,   6   , 5,    2),
	DAILY_100   (100,   100 , 2,    0),
	DAILY_1000  (1000,  1000, 3,    0),
	;

	private int appCode;
	private int serverCode;
	private int position;
	private int inputLength;

	RepeatType(int appCode, int serverCode, int position, int inputLength) {
		this.appCode = appCode;
		this.serverCode = serverCode;
		this.position = position;
		this.inputLength = inputLength;
	}

	public int getAppCode() {
		return appCode;
	}

	public int getInputLength() {
		return inputLength;
	}

	public int getPosition() {
		return position;
	}

	public int getServerCode() {
		return serverCode;
	}

	/**
	 * Takes the first constant in declaration order with the code, so 1 gives WEEKLY, not
	 * WEEKLY_DAY. The private overload then maps MONTHLY_NTH and YEARLY_NTH to MONTHLY and YEARLY.
	 * Unknown codes give DAILY.
	 */
	public static RepeatType getAppType(int code) {
		for(RepeatType type : RepeatType.values()){
			if(type.appCode == code){
				return getAppType(type);
			}
		}
		return RepeatType.DAILY;
	}

	private static RepeatType getAppType(RepeatType type) {

		RepeatType resType;

		if(type == MONTHLY_NTH) {
			resType = MONTHLY;
		} else if(type == YEARLY_NTH) {
			resType = YEARLY;
		} else {
			resType = type;
		}

		return resType;
	}

	/**
	 * Returns the argument itself for any constant and null for null.
	 */
	public static RepeatType getType(RepeatType type) {
		for (RepeatType repeatType : values()) {
			if (repeatType == type) {
				return repeatType;
			}
		}
		return null;
	}
}
