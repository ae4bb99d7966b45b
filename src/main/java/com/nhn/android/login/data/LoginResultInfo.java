/*
 * Holds the outcome of one login response: the result type, error code, tokens, RSA key parts,
 * timestamps and server display fields. LoginResult fills it during parsing, and the serialization
 * constructor restores only the type and the two timestamps.
 */
package com.nhn.android.login.data;

public class LoginResultInfo {
	public LoginResult.LoginResultType resultType = LoginResult.LoginResultType.UNKNOWN_FAIL;
	public LoginErrorCode errorCode;
	public String token;
	public String tokenSecret;
	public String rsaEvalue;
	public String rsaNvalue;
	public String rsaKeyName;
	public String serverTimestamp;//서버 타임스탬프
	public String deviceTimestamp;//기기 타임스탬프
	public String redirectUrl;
	public String inappViewUrl;
	public String title;
	public String text;

	public LoginResultInfo(){
		errorCode = LoginErrorCode.COMMON_ERROR_NONE;
	}

	/**
	 * This constructor leaves errorCode, tokens, key parts and display fields unset. Missing
	 * trailing timestamps become "".
	 */
	public LoginResultInfo(String serialization) {
		String[] arr = serialization.split("\\|");
		resultType = LoginResult.LoginResultType.fromString(arr[0]);
		serverTimestamp = (arr.length > 1 ? arr[1] : "");
		deviceTimestamp = (arr.length > 2 ? arr[2] : "");
	}

	/**
	 * Example: LOGIN_FAULT and TOKEN_EXPIRE are failures, while CANCEL and CONNECTION_FAIL are
	 * not, because they carry the internal-error flag.
	 */
	public final boolean isLoginFail() {
		if(resultType.isLoginSuccess() == false && resultType.isInternalErrorOccured() == false) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "mResultCode:" + resultType + ",mServerTimestamp:" + serverTimestamp + ",mDeviceTimeStamp:" + deviceTimestamp;
	}
}
