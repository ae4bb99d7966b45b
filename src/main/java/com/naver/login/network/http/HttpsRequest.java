/*
 * Performs one HTTP(S) call described by a Request and turns the reply into a ResponseBase
 * subclass. execute sets the method, headers and timeouts from the request, turns caching off, and
 * writes a body for POST and DELETE. It parses 200 and 400 bodies into responseClass through
 * ParsingFactory and records any other status as an error message. Results are left in package
 * fields (statusCode, errorCode, errorMessage, cookies) that the caller reads after execute
 * returns, as HttpsRequestTask does. responseClass must be set first, and errorCode is never
 * reset, so an instance reused after an error keeps its earlier code.
 */
package com.naver.login.network.http;

import android.text.TextUtils;

import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.core.util.SafetyStackTracer;
import com.naver.login.network.parser.ParsingFactory;
import com.naver.login.network.request.Request;
import com.naver.login.network.vo.ResponseBase;
import com.navercorp.performance.monitor.network.PerformanceUrlConnection;
import com.nhn.android.login.connection.CommonConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class HttpsRequest<T extends ResponseBase> {

	/**
	 * -1 means nothing has been recorded yet. The catch blocks write errorCode only while it still
	 * holds this value, so the first error wins: a 500 reply sets ERROR_RESPONSE, and an
	 * IOException while reading its error body keeps -102 with the message "http(s) response:500"
	 * plus a newline.
	 */
	@Deprecated private final int unsetStatus = -1;
	@Deprecated private final int ERROR_EXCEPTION = -100;
	@Deprecated private final int ERROR_IO = -101;
	@Deprecated private final int ERROR_RESPONSE = -102;

	@Deprecated int errorCode = unsetStatus;
	/**
	 * Stays -1 when an exception occurs before getResponseCode returns.
	 */
	int statusCode = unsetStatus; // 200 ~ : server status code
	String errorMessage = null;
	/**
	 * Filled only on a 200 reply.
	 */
	List<String> cookies = null;

	/**
	 * The caller sets this before execute; while it is null, execute returns null even for a 200
	 * or 400 reply.
	 */
	Class<T> responseClass = null;

	/**
	 * Request(Query)요청 처리 method
	 * 
	 * @param request 요청 정보객체
	 * @return 요청 결과 객체
	 */
	public final T execute(Request request) {
		HttpURLConnection connection = null;
		BufferedReader reader = null;
		InputStreamReader inputReader = null;
		T response = null;

		try {

			URL url = new URL(request.url);
			connection = (HttpURLConnection)PerformanceUrlConnection.openConnection(url);

			new StringBuilder("getHost():").append(url.getHost());
			new StringBuilder("getAuthority():").append(url.getAuthority());

			"https".equalsIgnoreCase(url.getProtocol());

			/**
			* Request Method 설정
			*/
			HttpMethod method = request.method;
			connection.setRequestMethod(method.label);

			// Request Cache 설정
			connection.setUseCaches(false);
			connection.setDefaultUseCaches(false);


			/**
			 *  Header설정
			 */
			request.applyHeaders(connection);

			// Network Timeout 설정
			connection.setReadTimeout(request.readTimeout);
			connection.setConnectTimeout(request.connectTimeout);

			// Request Type 설정
			connection.setDoInput(true);
			// GET일 경우 false로 설정.
			if (method == HttpMethod.GET) {
				connection.setDoOutput(false);
			} else {
				connection.setDoOutput(true);
			}

			if (HttpMethod.POST == request.method || HttpMethod.DELETE == request.method) {
				OutputStream stream = connection.getOutputStream();
				// request.body is passed to OutputStreamWriter as the charset name, and the text
				// written comes from buildBody(); an unknown charset name raises an IOException
				// that ends up as ERROR_IO.
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream, request.body));
				String input = request.buildBody();
				// Every backslash is removed before sending, so a built body containing a\/b goes
				// out as a/b.
				input = input.replace("\\", "");
				writer.write(input);
				writer.flush();
				writer.close();
				stream.close();
			}

			// Response
			statusCode = connection.getResponseCode();
            new StringBuilder("statusCode : ").append(statusCode);

			if (200 == statusCode) {
				cookies = NidCookieManager.getInstance().getCookieFromHeader(connection.getHeaderFields());
				String resultEncoding = CommonConnection.getCharsetFromHeaders(connection.getHeaderFields());
				// The 200 body is decoded with the charset taken from the response headers.
				inputReader = new InputStreamReader(connection.getInputStream(), resultEncoding);
				reader = new BufferedReader(inputReader);
				StringBuilder sb = new StringBuilder();

				char[] buffer = new char[1024];
				int read;
				// Reads in chunks of 1024 characters until read returns -1 at the end of the
				// stream.
				while ((read = reader.read(buffer, 0, 1024)) > 0) {
					sb.append(buffer, 0, read);
				}

				String resp = sb.toString();
				new StringBuilder("resp : ").append(resp);

				if(responseClass != null){
					if(TextUtils.isEmpty(resp)){
						// An empty body yields a default-constructed instance; if responseClass
						// cannot be instantiated, the exception is caught below as
						// ERROR_EXCEPTION.
						response = responseClass.newInstance();
					}else{
						response = new ParsingFactory<T>().parseResponse(responseClass, resp);
					}
				}

			} else if (400 == statusCode) {
				// 400 응답도 응답 객체로 파싱한다.
				inputReader = new InputStreamReader(connection.getErrorStream());
				// Unlike the 200 path, the 400 body is read line by line with the platform default
				// charset and its line breaks are dropped. The parsed object is returned with
				// statusCode 400, which HttpsRequestTask reports through onFailure.
				reader = new BufferedReader(inputReader);
				StringBuilder sb = new StringBuilder();

				String line = null;
				while((line=reader.readLine())!=null){
					sb.append(line);
				}

				String resp = sb.toString();
				new StringBuilder("resp : ").append(resp);

				if(responseClass != null){
					if(TextUtils.isEmpty(resp)){
						response = responseClass.newInstance();
					}else{
						response = new ParsingFactory<T>().parseResponse(responseClass, resp);
					}
				}
			} else {

				// Any other status leaves response null; for a 500 reply errorMessage becomes
				// "http(s) response:500", a newline, and then the error body lines joined without
				// separators.
				errorCode = ERROR_RESPONSE;
				errorMessage = "http(s) response:" + statusCode + "\n";
				// If getErrorStream returns null, the reader constructor throws, and because
				// errorCode is already set the catch keeps only the status-line message.
				inputReader = new InputStreamReader(connection.getErrorStream());

				reader = new BufferedReader(inputReader);
				StringBuilder buffer = new StringBuilder(errorMessage);
				String line = "";
				while ((line = reader.readLine()) != null) {
					buffer.append(line);
				}
				errorMessage = buffer.toString();
			}
		} catch (IOException e) {
			// Connection, timeout, write and read failures all land here.
			SafetyStackTracer.printStackTrace("HttpsRequest", e);
			if (errorCode == unsetStatus) {
				errorCode = ERROR_IO;
				errorMessage = e.getLocalizedMessage();
			}
		} catch (Exception e) {
			SafetyStackTracer.printStackTrace("HttpsRequest", e);
			if (errorCode == unsetStatus) {
				errorCode = ERROR_EXCEPTION;
				errorMessage = e.getLocalizedMessage();
			}
		} finally {
			// Runs on every path; close failures are only logged and never replace the result.
			if (connection != null)
				connection.disconnect();

			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ne) {
					SafetyStackTracer.printStackTrace("HttpsRequest", ne);
				}
			}

			if (inputReader != null) {
				try {
					inputReader.close();
				} catch (Exception ne) {
					SafetyStackTracer.printStackTrace("HttpsRequest", ne);
				}
			}
		}
		// Null whenever an error occurred or responseClass was unset; callers tell these cases
		// apart by errorCode and statusCode.
		return response;
	}

}
