package com.naver.login.network.http;

/**
 * Http response code collection class
 */
public class StatusCode {
	
	/**
	 * Negative, so it cannot match a real HTTP status. These fields are public and not final.
	 */
	public static int UNKNOWN = -10;

	/**
	 * OK
	 */
	public static int OK = 200;
	/**
	 * 잘못된 요청, Bad Request
	 */
	public static int BAD_REQUEST = 400;
	
	/**
	 * 비인증
	 */
	public static int UNAUTHORIZED = 401;

	/**
	 * 등록되지 않음, 거부
	 */
	public static int FORBIDDEN = 403;
	
	/**
	 * 찾을 수 없음
	 */
	public static int NOT_FOUND = 404;
	
	/**
	 * 메소드를 허용하지 않음
	 */
	public static int METHOD_NOT_ALLOWED = 405;
	
	/**
	 * 서버 오류
	 */
	public static int SERVER_ERROR = 500;
}
