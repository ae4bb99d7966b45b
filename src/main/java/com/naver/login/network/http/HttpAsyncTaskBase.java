/*
 * AsyncTask base whose background step does nothing and returns null. Its pre- and post-execute
 * steps show and hide the hosting activity's progress dialog when progressEnabled is set.
 */
package com.naver.login.network.http;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.naver.login.core.activity.NidActivityBase;

@Deprecated
public class HttpAsyncTaskBase extends AsyncTask<Object, Object, Object> {

	protected Context context;
	private boolean progressEnabled;
	private String progressMessage;

	@Override
	protected Object doInBackground(Object... params) {
		return null;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(Object result) {
		super.onCancelled((String) result);
	}

	@Override
	protected void onPostExecute(Object result) {

		// Hiding runs whenever progressEnabled is true, even when onPreExecute skipped showing
		// because the message was empty; context must be a NidActivityBase or the cast throws.
		if (progressEnabled)
			((NidActivityBase) context).hideProgressDialog();
	}

	@Override
	protected void onPreExecute() {

		if (progressEnabled && !TextUtils.isEmpty(progressMessage))
			((NidActivityBase) context).showProgressDialog(progressMessage);
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		super.onProgressUpdate((Void[]) values);
	}

}
