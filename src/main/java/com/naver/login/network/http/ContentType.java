package com.naver.login.network.http;

/**
 * 각 Request(Http)에 적용할 ContentType을 정의함.
 */
@Deprecated
public class ContentType {
	/**
	 * ContentType 타입의 헤더명
	 */
	public static String CONTENT_TYPE_HEADER = "Content-Type";

	/**
	 * application/json
	 */
	public static String JSON = "application/json";

	/**
	 * application/form-data
	 */
	public static String FORM_DATA = "application/form-data";
	
	/**
	 * application/x-www-form-urlencoded
	 */
	public static String FORM_URL_ENCODED = "application/x-www-form-urlencoded";
	
	/**
	 * application/raw
	 */
	public static String RAW = "application/raw";
	
	/**
	 * application/binary
	 */
	public static String BINARY = "application/binary";
}
