/*
 * HTTP methods whose label HttpsRequest passes to setRequestMethod.
 */
package com.naver.login.network.http;

/**
 * HTTP method 정의.
 */
public enum HttpMethod {
	GET("GET"), POST("POST"), DELETE("DELETE");

	final String label;

	private HttpMethod(String label) {
		this.label = label;
	}
}
