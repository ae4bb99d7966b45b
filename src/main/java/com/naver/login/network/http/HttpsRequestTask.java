/*
 * Runs an HttpsRequest in the background for the first Request passed to execute and copies its
 * status, cookies and error fields. On the main thread it reports to the listener: a null response
 * goes to onError with the error code and message. A response whose status is not 200, such as a
 * parsed 400, goes to onFailure, and a 200 response goes to onSuccess.
 */
package com.naver.login.network.http;

import android.os.AsyncTask;

import com.naver.login.network.request.Request;
import com.naver.login.network.response.OnResponseListener;
import com.naver.login.network.vo.ResponseBase;

import java.util.List;

public class HttpsRequestTask<T extends ResponseBase> extends AsyncTask<Request, Void, T> {

	@Deprecated private final int unsetCode = -1;
	
	private int errorCode = unsetCode;
	private int statusCode = unsetCode; // 200 ~ http status
	private String errorMessage = null;
	private List<String> cookies = null;

	private OnResponseListener<T> listener = null;
	private Class<T> responseClass = null;

	@Override
	protected T doInBackground(Request... params) {
		HttpsRequest<T> request = new HttpsRequest<T>();
		request.responseClass = this.responseClass;

		Request req = params[0];
		T response = request.execute(req);

		// Error details are copied only when no response object came back; status and cookies are
		// copied in every case.
		if (null == response) {
			errorCode = request.errorCode;
			errorMessage = request.errorMessage;
		}

    	cookies = request.cookies;
    	statusCode = request.statusCode;

		return response;
	}

	@Override
	protected void onPostExecute(T response) {
		super.onPostExecute(response);

		if (null == listener)
			return;

		if (null == response) {
			listener.onError(errorCode, errorMessage);
		} else {
			if (StatusCode.OK != statusCode) {
				listener.onFailure(response);
			} else {
				listener.onSuccess(response);
			}
		}
	}
}
