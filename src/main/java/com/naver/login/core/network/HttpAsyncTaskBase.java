/*
 * Provides an untyped AsyncTask base whose hooks subclasses can override; doInBackground returns
 * null, and onPreExecute and onPostExecute do nothing.
 */
package com.naver.login.core.network;

import android.os.AsyncTask;

public class HttpAsyncTaskBase extends AsyncTask {
    @Override
    public Object doInBackground(Object[] params) {
        return null;
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        super.onProgressUpdate((Void[]) values);
    }

    @Override
    public void onPostExecute(Object result) {

    }

    @Override
    public void onCancelled(Object o) {
        super.onCancelled((String) o);
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    @Override
    public void onPreExecute() {
    }
}
