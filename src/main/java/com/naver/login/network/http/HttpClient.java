/*
 * Holds only a Builder whose defaults are the GET method, no body, and empty header and
 * query-parameter maps.
 */
package com.naver.login.network.http;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class HttpClient {

	public static class Builder {
		private String method = HttpMethod.GET.name();
		private String body = null;
		private Map<String, String> headers = new HashMap<String, String>();
		private Map<String, String> queryParams = new HashMap<String, String>();
	}
}
