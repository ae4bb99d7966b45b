/*
 * Turns a login server's XML response into a login outcome and account details, then writes that
 * outcome into stored preferences. Response data arrives through either setResponseData overload,
 * and parseResponseContent then runs parseXml to fill mLoginResultInfo and mAccountInfo from four
 * sections; the type derived from mStat is applied last. Callers then run processAfterLogin,
 * processAfterLogout or prcessAfterRefreshCookie, which persist results through
 * LoginPreferenceManager's static setters after constructing a LoginPreferenceManager with the
 * context. LoginResultType sorts each server code by login success, internal error and web-view
 * need.
 */
package com.nhn.android.login.data;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.core.util.DeviceUtil;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.crypt.RSAKeyManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 네이버 회원 로그인 데이터 클래스
 * 
 */
public class LoginResult extends ResponseData {

	private final String tag = "LoginResult";
	
	/**
	 * Each constant pairs a server code string with three flags and a LoginErrorCode. Codes with
	 * neither the success flag nor the internal-error flag count as a login failure in
	 * LoginResultInfo.isLoginFail.
	 */
	public static enum LoginResultType {
        /**
         * Flag order is success, internal error, need web view. REFRESHCOOKIE_SUCCESS shares the
         * value "Success" with SUCCESS in a case-insensitive match, and it wins in fromString
         * because it is declared first.
         */
        REFRESHCOOKIE_SUCCESS("Success",								true, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        REFRESHCOOKIE_FAIL("Failure", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
		
		// 로그인 성공
		SUCCESS("SUCCESS",								true, false, false, LoginErrorCode.COMMON_ERROR_NONE),
		
		LOGIN_WARNING("LoginWarning",					true, false, true, 	LoginErrorCode.COMMON_ERROR_NONE),
		
		// 인증 오류
		LOGIN_FAULT("LoginFault", 						false, false, true, LoginErrorCode.COMMON_ERROR_NONE),
		REQUIRE_INFO("RequireInfo", 					false, false, true,LoginErrorCode.COMMON_ERROR_NONE),		
		
		// 토큰관련
		OAUTH_FAULT("OauthFault", 						false, false, false,LoginErrorCode.COMMON_ERROR_NONE),
		TOKEN_EXPIRE("TokenExpire", 					false, false, false,LoginErrorCode.COMMON_ERROR_NONE),
		TOKEN_DELETE("TokenDelete", 					false, false, false,LoginErrorCode.COMMON_ERROR_NONE),
		
		TIME_STAMP_EXPIRE("TimeStampExpire", 			false, false, false,LoginErrorCode.COMMON_ERROR_NONE),
		
		NONCE_CONFILICT("NonceConflict", 				false, false, false,LoginErrorCode.COMMON_ERROR_NONE),
		 
		SYSTEM_FAULT("SystemFault", 					false, false, true,LoginErrorCode.COMMON_ERROR_NONE),
		
		BAD_REQUEST("BadRequest", 						false, false, false,LoginErrorCode.COMMON_ERROR_NONE),						
		UNKNOWN_FAIL("UnknownFail", 					false, true, false,LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR),		
		
		CANCEL("Cancel", 								false, true, false, LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR),
		
		CONNECTION_FAIL("ConnectionFail", 				false, true, false, LoginErrorCode.COMMON_SIGNIN_CONNECTION_FAIL),
		CONNECTION_TIMEOUT("ConnectionTimeout", 		false, true, false, LoginErrorCode.COMMON_SIGNIN_CONNECTION_TIMEOUT),
		NO_PEER_CERTIFICATE("NoPeerCertificate",		false, true, false, LoginErrorCode.COMMON_NO_PEER_CERTIFICATE_ERROR),
		
		HTTP_CLIENT_BUSY("HttpClientBusy", 				false, true, false,LoginErrorCode.COMMON_SIGNIN_SESSION_ERROR),
				
		XML_PARSING_FAIL("XMLParsingFail", 				false, true, false,LoginErrorCode.COMMON_SIGNIN_XML_PARSING_ERROR),
				
		;
		
		private LoginErrorCode errorCode;		
		private boolean loginSuccess;
		private boolean internalErrorOccured;
		private boolean needShowWebView;
		private String value;

		/**
		 * Stores the server code string, the success, internal-error and web-view flags, and the
		 * error code that applyResultType later copies into LoginResultInfo.
		 */
		LoginResultType(String value, boolean isLoginSuccess, boolean isInternalErrorOccured, boolean needShowWebView, LoginErrorCode errorCode) {
			this.value = value;
			this.loginSuccess = isLoginSuccess;
			this.internalErrorOccured = isInternalErrorOccured;
			this.needShowWebView = needShowWebView;
			this.errorCode = errorCode;
		}

		/**
		 * Case Insensitive
		 * @param text
		 * @return
		 * @throws java.lang.IllegalArgumentException
		 */
		public static LoginResultType fromString(String text) throws IllegalArgumentException {
			if (text != null) {
				// Constants are tried in declaration order, and each is checked by value, then by
				// constant name, then by prefix, so the first constant to pass any check wins. For
				// example, "success" yields REFRESHCOOKIE_SUCCESS, and "login_fault" matches
				// LOGIN_FAULT by name.
				for (LoginResultType resultType : LoginResultType.values()) {
					if (text.equalsIgnoreCase(resultType.value)) {
						return resultType;
					}
					if (text.equalsIgnoreCase(resultType.name())) {
						return resultType;
					}
					
					/**
					 * sometime LoginResultType return as name + msg( ex. LoginFault|아이디 및 비밀번호를 입력하세요 )
					 * so pick just name from returned string.  
					 */
					if(text.startsWith(resultType.value)) {
						// This prefix test is case-sensitive, unlike the two checks above it.
						return resultType;
					}
				}
			}
			// Null or unmatched text yields UNKNOWN_FAIL, so this method never returns null.
			return LoginResultType.UNKNOWN_FAIL;
		}
		
		public final String getValue() {
			return value;
		}
		
		public final boolean isLoginSuccess() {
			return loginSuccess;
		}
		
		public final boolean isInternalErrorOccured() {
			return internalErrorOccured;
		}
		
		public final boolean isNeedShowWebView() {
			return needShowWebView;
		}

		public final LoginErrorCode getErrorCode() {
			return errorCode;
		}
	}

	/** =========로그인 정보과련========== */
	public LoginResultInfo mLoginResultInfo = new LoginResultInfo();

	/** =========사용자 계정 정보========== */
	public AccountInfo mAccountInfo = new AccountInfo();

	/**
	 * Holds account fields filled either by parseXml or by the pipe-separated constructor.
	 * resultId is the raw id from the response, and resolveAccountIds derives mEffectiveId and
	 * mNaverFullId from it.
	 */
	public class AccountInfo {
		private String resultId;
		public String mNaverFullId;
		public String mEffectiveId;
		public boolean mIsJunior = false;
		public boolean mIsAdult = false;
		public boolean mIsRealname = false;
		public String mBirthday;
		public String mPrivateSign;
		private boolean nbpTerms = false;
		private String me2DayId;
		public String mIdType;
		public String mIdNo;
		public String mConfidentId;

		public AccountInfo() {
		}

		/**
		 * Reads the format written by toStringForSerialization. Booleans round-trip as "true" and
		 * "false", and mConfidentId is not read.
		 */
		public AccountInfo(String source) {
			// String.split drops trailing empty fields, so fields from index 7 on are guarded by
			// length checks. Indexes 0 to 6 are not guarded, so fewer than seven fields throws
			// ArrayIndexOutOfBoundsException. A null source throws NullPointerException.
			String[] arr = source.split("\\|");
			resultId = arr[0];
			new StringBuilder("arr[0]: ").append(arr[0]);
			//ID
			mEffectiveId = arr[1];
			//ID
			mNaverFullId = arr[2];
			//주니어
			mIsJunior = "true".equals(arr[3]);
			//성인
			mIsAdult = "true".equals(arr[4]);
			//본인 인증
			mIsRealname = "true".equals(arr[5]);
			//이용약관체크
			nbpTerms = "true".equals(arr[6]);
			//생일
			mBirthday = (arr.length > 7 ? arr[7] : "");
			//me2dayID
			me2DayId = (arr.length > 8 ? arr[8] : "");
			//privateCert
			mPrivateSign = (arr.length > 9 ? arr[9] : "");
			//idType
			mIdType = (arr.length > 10 ? arr[10] : "");
			//idNo
			mIdNo = (arr.length > 11 ? arr[11] : "");
		}

		/**
		 * Omits nbpTerms and mConfidentId.
		 */
		@Override
		public String toString() {
			return "mResultId:" + resultId 
					+ "(eid:" + mEffectiveId 
					+ " ,fid:" + mNaverFullId 
					+ "), mIsJunior:" + mIsJunior + ", mIsAdult:" + mIsAdult	+ ", mIsRealname:" + mIsRealname 
					+ ", mBirthday:" + mBirthday 
					+ ", mMe2DayID:" + me2DayId
					+ ", mPrivateSign:" + mPrivateSign
					+ ", mIdType:" + mIdType
					+ ", mIdNo:" + mIdNo;
		}

		/**
		 * Writes the field order the String constructor reads, turning null strings into empty
		 * fields. The trailing "|" and any empty trailing fields disappear when split parses the
		 * string back, and mConfidentId is not included.
		 */
		public String toStringForSerialization() {
			return new StringBuilder()
					.append(resultId == null ? "" : resultId)
					.append("|")
					.append(mEffectiveId == null ? "" : mEffectiveId)
					.append("|")
					.append(mNaverFullId == null ? "" : mNaverFullId)
					.append("|")
					.append(mIsJunior)
					.append("|")
					.append(mIsAdult)
					.append("|")
					.append(mIsRealname)
					.append("|")
					.append(nbpTerms)
					.append("|")
					.append(mBirthday == null ? "" : mBirthday)
					.append("|")
					.append(me2DayId == null ? "" : me2DayId)
					.append("|")
					.append(mPrivateSign == null ? "" : mPrivateSign)
					.append("|")
					.append(mIdType == null ? "" : mIdType)
					.append("|")
					.append(mIdNo == null? "" : mIdNo)
					.append("|")
					.toString();
		}
	}

	/**
	 * 생성자 함수
	 * 
	 */
	public LoginResult() {
	}

	@Override
	public String toString() {
		return super.toString()
		+ "\n -- \nmAccountInfo: (" + mAccountInfo.toString() 
		+ "), mLoginResultInfo: ("	+ mLoginResultInfo.toString() + ")";
	}
	/**
	 * resultId가 유효하다면 effectiveId, fullId를 채운다. 
	 */
	private void resolveAccountIds(String gidInputed) {

		// Example: resultId null and input "xy". mEffectiveId starts as null, the length test
		// fails, so mNaverFullId becomes "xy", and the empty-effective fallback then sets
		// mEffectiveId to "xy".
		mAccountInfo.mEffectiveId = mAccountInfo.resultId;

		// The server id is taken as the full id only when the input is not already a full id and
		// the server id has more than two characters. Otherwise the input is kept.
		if(!NaverAccount.isFullId(gidInputed)
			&& mAccountInfo.resultId != null && mAccountInfo.resultId.length() > 2) {
			mAccountInfo.mNaverFullId = mAccountInfo.resultId;
		} else {
			mAccountInfo.mNaverFullId = gidInputed;
		}

		// Each of the two fallbacks fills an empty id from the other source.
		if(mAccountInfo.mNaverFullId == null || mAccountInfo.mNaverFullId.length() == 0) {
			mAccountInfo.mNaverFullId = mAccountInfo.resultId;
		}

		if(mAccountInfo.mEffectiveId == null || mAccountInfo.mEffectiveId.length() == 0) {
			mAccountInfo.mEffectiveId = gidInputed;
		}

		// The effective id is reduced last, so it is never left in full-id form.
		if (NaverAccount.isFullId(mAccountInfo.mEffectiveId)) {
			mAccountInfo.mEffectiveId = NaverAccount.toEffectiveId(mAccountInfo.mEffectiveId);
		}
	}

	/**
	 * Call after parseResponseContent has filled the result. commitPreference gates all preference
	 * writes except the RSA key and the confident id, which are stored regardless.
	 */
	public void processAfterLogin(Context context, boolean commitPreference, boolean resolveEffectiveID, String userInputEffectiveID,
			LoginType logintype) {
		
		new LoginPreferenceManager(context);

		// Must run first, because setConfidentId, setLoginType and setLastLoginInfo below read the
		// resolved ids.
		resolveAccountIds(userInputEffectiveID);


		if((mLoginResultInfo.rsaKeyName != null) && (mLoginResultInfo.rsaEvalue != null) && (mLoginResultInfo.rsaNvalue != null)
				&& (mLoginResultInfo.rsaKeyName.length() > 4) 	// 값이 비어있거나 불분명한 형태일 경우 갱신하지 않는다.
				&& (mLoginResultInfo.rsaEvalue.length() > 4)
				&& (mLoginResultInfo.rsaNvalue.length() > 4)) {

			// RSA key 를 저장
			RSAKeyManager rsaKeyManager = new RSAKeyManager(context);
			if (rsaKeyManager.preferenceManager != null) {
				// The key is stamped with the current time in epoch seconds.
				LoginPreferenceManager.setRsaKey(mLoginResultInfo.rsaKeyName, mLoginResultInfo.rsaEvalue, mLoginResultInfo.rsaNvalue, System.currentTimeMillis() / 1000L);
			}
		}

		SimpleIdData.setConfidentId(context, mAccountInfo.mEffectiveId, mAccountInfo.mConfidentId);

		if (commitPreference) {

			// A failed result is stored only when no NID cookie exists, so a failure does not
			// replace the stored result while a cookie session is present.
			if (!isLoginFail() || !NidCookieManager.getInstance().isExistNidCookie()) {
				LoginPreferenceManager.setLoginResult(this);

				LoginResultInfo resultInfo = mLoginResultInfo;
				NLoginGlobalStatus.getPreferenceManager();
				LoginFailType loginFailType;
				// These three branches cover every type: a type that is neither success nor
				// internal error is a failure, so exactly one fail type is stored.
				if (resultInfo.isLoginFail()) {
					loginFailType = LoginFailType.AUTHFAIL;
					LoginPreferenceManager.setLoginFailType(loginFailType);
				} else if (resultInfo.resultType.isLoginSuccess()) {
					loginFailType = LoginFailType.NONE;
					LoginPreferenceManager.setLoginFailType(loginFailType);
				} else if (resultInfo.resultType.isInternalErrorOccured()) {
					loginFailType = LoginResultType.CANCEL.equals(resultInfo.resultType) ? LoginFailType.CANCEL
							: LoginFailType.INTERNAL;
					LoginPreferenceManager.setLoginFailType(loginFailType);
				}

				// The login type is keyed by the resolved full id.
				if (logintype != null) {
					LoginPreferenceManager.setLoginType(mAccountInfo.mNaverFullId, logintype);
				}
			}
						
			// Only success updates the last-login info and clears the login-required flag.
			if (isLoginSuccess()) {

				LoginPreferenceManager.setLastLoginInfo(mAccountInfo.mEffectiveId);

				LoginPreferenceManager.setLastLoginInfo(DeviceUtil.getTimeStamp());

				if (LoginPreferenceManager.isLoginRequired()) {
					LoginPreferenceManager.setLoginRequired(false);
				}
			}

			// 로그인 성공/실패 상관없이 마지막 로그인시도 시간을 기록
			LoginPreferenceManager.setLastLoginTryTime(System.currentTimeMillis() / 1000L);
		}
	}

	/**
	 * Unlike processAfterLogin, this does not resolve ids. With commitPreference it stores this
	 * result with fail type NONE, stamps the logout time, blanks the last-login info and removes
	 * the NID cookie.
	 */
	public void processAfterLogout(Context context, boolean commitPreference, boolean broadcast, String userInputEffectiveID,
			LoginType logintype) {
		LoginPreferenceManager preferenceManager = new LoginPreferenceManager(context);
		if (commitPreference) {
			LoginPreferenceManager.setLoginFailType(LoginFailType.NONE);
			LoginPreferenceManager.setLoginResult(this);

			// The stored input id is cleared only when the caller passed a non-empty id.
			if (userInputEffectiveID != null && userInputEffectiveID.length() > 0) {

				preferenceManager.setInputId("");
			}

			LoginPreferenceManager.setLogoutTimeStamp(DeviceUtil.getTimeStamp());
			LoginPreferenceManager.setLastLoginInfo("");

			NidCookieManager.getInstance().removeNidCookie();
		}



		if (broadcast) {
			try {
				// The logout-finished intent is local and limited to this app's package. Any
				// exception from sending it is swallowed, so logout never fails because of the
				// broadcast.
				LocalBroadcastManager.getInstance(context)

						.sendBroadcast(new Intent("com.nhn.android.nid.logout.finished").setPackage(context.getPackageName()));
			} catch (Exception exception) {
				// a failed broadcast is ignored
			}
		}
	}

	/**
	 * 로그인 성공 또는 실패가 아닌 쿠키가 재발급된 것이므로
	 * mLoginResultInfo의 결과 변경이 없도록
	 * @param context
	 */
	public void prcessAfterRefreshCookie(Context context) {

		new LoginPreferenceManager(context);
		// The stored result is the reference account for the ownership check below.
		LoginResult mCurrentLoginResult = LoginPreferenceManager.getLoginResult();

		// Passing the response's own id as the "input" makes resolveAccountIds derive both ids
		// from the server id alone.
		resolveAccountIds(mAccountInfo.resultId);

		// A result is saved only when a NID cookie exists, a stored account exists, no internal
		// error occurred, the result is a success, and the effective ids match. Every other case
		// leaves preferences untouched.
		if (NidCookieManager.getInstance().isExistNidCookie()) {
			if (!TextUtils.isEmpty(mCurrentLoginResult.mAccountInfo.mEffectiveId) 
					&& !mLoginResultInfo.resultType.isInternalErrorOccured()) {
				if (isLoginSuccess()) {
					// only a result for the account already stored is saved
					if (mCurrentLoginResult.mAccountInfo.mEffectiveId.equals(mAccountInfo.mEffectiveId)) {
						LoginPreferenceManager.setLoginResult(this);
						return;
					}
				} else if (isLoginFail()) {
					// A refresh failure returns without storing anything.
					return;
				}
			}
		} else {
			TextUtils.isEmpty(mCurrentLoginResult.mAccountInfo.mEffectiveId);
		}
	}

	/**
	 * Copies the six response fields before parsing, because parseResponseContent reads mContent,
	 * mXmlEncoding and mStat.
	 */
	public void setResponseData(ResponseData responseData) {
		this.mStat = responseData.mStat;
		this.mStatusCode = responseData.mStatusCode;
		this.mContent = responseData.mContent;
		this.mCookieList = responseData.mCookieList;
		this.mErrorDetail = responseData.mErrorDetail;
		this.mXmlEncoding = responseData.mXmlEncoding;
		parseResponseContent();
	}

	/**
	 * The superclass stores the stream and fields, and parsing then reads mContent.
	 */
	@Override
	public void setResponseData(int statusCode, String statusMessage, InputStream content, List<String> cookieList) {
		super.setResponseData(statusCode, statusMessage, content, cookieList);
		this.parseResponseContent();
	}

	/**
	 * pase response http string
	 */
	private void parseResponseContent() {
		
		// With no content, the result keeps its defaults, UNKNOWN_FAIL and COMMON_ERROR_NONE.
		if (mContent == null) {
			return;
		}

		if (LoginDefine.loggingEnabled) {
			new StringBuilder("encoding?").append(mXmlEncoding);
		}

		// Any parse or encoding exception sets XML_PARSING_FAIL. An unknown or null encoding also
		// lands here through getBytes.
		try {
			parseXmlString(mContent, mXmlEncoding);
		} catch (Exception exception) {
			applyResultType(LoginResultType.XML_PARSING_FAIL, null);
		}

		// Runs after parsing, so a non-null type from mStat overrides both the parsed code and
		// XML_PARSING_FAIL. If it is null, the parsed code stays; parseXml sets resultType without
		// updating errorCode.
		applyResultType(mStat.getRelatedLoginResultType(), null);
	}

	/**
	 * Reads the loginInfo, additionalUserInfo, oauth and rsakey sections of the response.
	 * 
	 * @param inputStream
	 */
	private void parseXml(InputStream inputStream) throws SAXException, IOException, Exception {
		// The two setFeature calls turn off loading of external general and parameter entities
		// before any document is parsed.
		DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
		// external entities are not loaded; parsers without these features keep their defaults
		try {
			df.setFeature("http://xml.org/sax/features/external-general-entities", false);
			df.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException ignored) {
		}
		DocumentBuilder db = df.newDocumentBuilder();

		Document document = db.parse(inputStream);
		Element element = document.getDocumentElement();

		// Sections are read in this order, so a tag repeated in a later section overwrites the
		// value from an earlier one.
		final String[] parseTags = new String[] { "loginInfo", "additionalUserInfo", "oauth", "rsakey" };

		int tagCount = parseTags.length;
		for (int j = 0; j < tagCount; j++) {
			String currentTag = parseTags[j];

			NodeList nodeList = element.getElementsByTagName(currentTag);
			if (nodeList == null) {
				continue;
			}

			// Only the first element of each section name is read.
			Node codeElement = nodeList.item(0);
			if (codeElement == null) {
				continue;
			}

			NodeList tagChildren = codeElement.getChildNodes();
			int tagChildCount = tagChildren.getLength();
			for (int i = 0; i < tagChildCount; i++) {
				Node node = tagChildren.item(i);
				Node child = node.getFirstChild();
				// Only element children are handled. The value is the node value of the first
				// child, or "" when the element is empty.
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					String tagName = node.getNodeName();
					String value = child != null ? child.getNodeValue() : "";
					
					// None of these patterns contain regex metacharacters, so matches acts as an
					// exact name comparison. Unrecognised tags are ignored.
					if (tagName.matches("code")) {
						mLoginResultInfo.resultType = LoginResultType.fromString(value);
					} else if (tagName.matches("text")) {
						mLoginResultInfo.text = value;
					} else if (tagName.matches("title")) {
						mLoginResultInfo.title = value;
					} else if (tagName.matches("redirect_url") || tagName.matches("redirect_uri")) {
						mLoginResultInfo.redirectUrl = value;
					} else if (tagName.matches("inapp_view")) {
						// Example: "/view" becomes "/view?appclose=on", and "/view?a=1" becomes
						// "/view?a=1&appclose=on".
						if (value.contains("?")) {
							mLoginResultInfo.inappViewUrl = value + "&" + "appclose=on";
						} else {
							mLoginResultInfo.inappViewUrl = value + "?" + "appclose=on";
						}
					} else if (tagName.matches("timestamp")) {
						mLoginResultInfo.serverTimestamp = value;
						// The device time is captured at parse time, in epoch seconds, alongside
						// the server timestamp.
						mLoginResultInfo.deviceTimestamp = Long.toString(System.currentTimeMillis() / 1000L);
					} else if (tagName.matches("token")) {
						mLoginResultInfo.token = value;
					} else if (tagName.matches("token_secret")) {
						mLoginResultInfo.tokenSecret = value;
					} else if (tagName.matches("rsa-evalue")) {
						mLoginResultInfo.rsaEvalue = value;
					} else if (tagName.matches("rsa-nvalue")) {
						mLoginResultInfo.rsaNvalue = value;
					} else if (tagName.matches("rsa-keyname")) {
						mLoginResultInfo.rsaKeyName = value;
					} else if (tagName.matches("id")) {
						mAccountInfo.resultId = value;
					} else if (tagName.matches("birthday")) {
						mAccountInfo.mBirthday = value;
					} else if (tagName.matches("private_sign")) {
						mAccountInfo.mPrivateSign = value;
					} else if (tagName.matches("junior")) {
						// These flags are true only for "yes", ignoring case. Any other text,
						// including "", gives false.
						mAccountInfo.mIsJunior = value.equalsIgnoreCase("yes");
					} else if (tagName.matches("adult")) {
						mAccountInfo.mIsAdult = value.equalsIgnoreCase("yes");
					} else if (tagName.matches("realname")) {
						mAccountInfo.mIsRealname = value.equalsIgnoreCase("yes");
					} else if (tagName.matches("me2day")) {
						mAccountInfo.me2DayId = value;
					} else if (tagName.matches("nbpterms")) {
						mAccountInfo.nbpTerms = value.equalsIgnoreCase("yes");
					} else if (tagName.matches("confidential_id")) {
						mAccountInfo.mConfidentId = value;
					} else if (tagName.matches("id_type")) {
						mAccountInfo.mIdType = value;
					} else if (tagName.matches("id_no")) {
						mAccountInfo.mIdNo = value;
					}
				}
			}
		}
	}

	/**
	 * The string is re-encoded with the response's declared encoding before DOM parsing.
	 */
	private void parseXmlString(String reponse, String encoding) throws SAXException, IOException, Exception {
		parseXml(new ByteArrayInputStream(reponse.getBytes(encoding)));		
	}

	/**
	 * A null type is ignored. Otherwise the type's error code is copied as well, keeping the two
	 * fields consistent.
	 */
	private void applyResultType(LoginResultType resultType, String value) {
		if(resultType == null) {
			return;
		}
		
		mLoginResultInfo.resultType = resultType;		
		mLoginResultInfo.errorCode = resultType.getErrorCode();
	}

	/**
	 * resultType starts as UNKNOWN_FAIL, and fromString never returns null.
	 */
	public boolean isLoginSuccess() {
		if(mLoginResultInfo != null) {
			return mLoginResultInfo.resultType.isLoginSuccess();
		}
		return false;
	}

	/**
	 * Delegates to LoginResultInfo.isLoginFail. Internal errors such as CANCEL or CONNECTION_FAIL
	 * count as neither success nor failure.
	 */
	public boolean isLoginFail() {
		if(mLoginResultInfo != null) {
			return mLoginResultInfo.isLoginFail();
		}
		return false;
	}
}
