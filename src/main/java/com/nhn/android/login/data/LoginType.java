/*
 * Names each way a login can be started and carries four flags per mode: invalidate the token on
 * auth failure, save the result, simple login, and save the simple token. fromString maps stored
 * or passed strings back to a mode, with NONE as the default.
 */
package com.nhn.android.login.data;

public enum LoginType {

	// 로그인 프로세스를 진행하나 성공한 경우에도 로그인 처리 내부에서 설정 값을 저장하지 않는다.
	NONE("NONE", 								false, false, false, false),	
	
	AUTO("AUTO", 								false, true, false, false),
	
	GET_TOKEN("GET_TOKEN", 						false, true, true, true),
		
	TOKEN("TOKEN",								true, true, true, false),
	
	GET_TOKEN_NOCOOKIE("GET_TOKEN_NOCOOKIE",	false, false, true, true),	
	
	// 전달받은 결과를 기반으로 로그인 상태를 설정한다
	NORMAL("NORMAL",							false, true, false, false),

	OTN("OTN",									false, true, false, false),
	
	THIRD_PARTY_LOGIN("THIRD_PARTY_LOGIN",		false, false, false, false),
	
	SNS_LOGIN("SNS_LOGIN",						false, true, true, true),
	
	@Deprecated
	// XID방식 -- 사용하지 않음
	XID("XID",									false, true, false, false);
	
	private String value;
	private boolean makeTokenInvalidWhenAuthFail;
	private boolean saveResult;
	private boolean simpleLogin;
	private boolean saveSimpleToken;
	
	/**
	 * Flag order matches the getters. For example, TOKEN is the only mode that invalidates its
	 * token on auth failure, and NONE, THIRD_PARTY_LOGIN and GET_TOKEN_NOCOOKIE do not save
	 * results.
	 */
	LoginType(String value,
			boolean makeTokenInvalidWhenAuthFail,
			boolean saveResult,
			boolean simpleLogin,
			boolean saveSimpleToken) {
		
		this.value = value;
		this.makeTokenInvalidWhenAuthFail = makeTokenInvalidWhenAuthFail;
		this.saveResult = saveResult;
		this.simpleLogin = simpleLogin;
		this.saveSimpleToken = saveSimpleToken;
	}

	/**
	 * Matches the value string ignoring case. Null or unknown text yields NONE.
	 */
	public static LoginType fromString(String text) {
		if (text != null) {
			for (LoginType loginType : LoginType.values()) {
				if (text.equalsIgnoreCase(loginType.value)) {
					return loginType;
				}
			}
		}
		return LoginType.NONE;
	}
	
	public final String getValue() {
		return value;
	}
	
	/**
	 * Only AUTO returns true, because each value string is unique.
	 */
	public final boolean isAutoLogin() {
		if(this.value.equals(AUTO.value)) {
			return true;
		}
		return false;
	}
	
	public final boolean isMakeTokenInvalidWhenAuthFail() {
		return makeTokenInvalidWhenAuthFail;
	}
	
	public final boolean isSaveResult() {
		return saveResult;
	}
	
	public final boolean isSaveSimpleToken() {
		return saveSimpleToken;
	}
	
	public final boolean isSimpleLogin() {
		return simpleLogin;
	}
}
