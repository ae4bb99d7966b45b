/*
 * Sends one bundle upstream to GCM on a background thread and logs the outcome on the main thread:
 * the bundle as a JSON string on success, or an error line if anything throws.
 */
package com.nhn.npush.gcm;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.nhn.nni.Logger;

import org.json.JSONObject;

class UpstreamMessageTask extends AsyncTask<Void, Void, String> {
    private final Context context;
    private final Bundle data;

    UpstreamMessageTask(Context context, Bundle data) {
        this.context = context;
        this.data = data;
    }

    @Override
    protected String doInBackground(Void... params) {
        String msg = "";
        JSONObject json = new JSONObject();
        try {
            // msgId is shared by all tasks and increments atomically, so the first message gets ID
            // "1", the next "2", and so on.
            String messageId = Integer.toString(GcmInstanceHelper.msgId.incrementAndGet());
            GoogleCloudMessaging googleCM = GoogleCloudMessaging.getInstance(context);

            String gcmRegId = GcmInstanceHelper.getGcmData(context, GcmInstanceHelper.PREF_SENDERID_GCM); // sender Id
            googleCM.send(gcmRegId + GcmInstanceHelper.UPSTREAM, messageId, data);

            // The JSON is built only after send returns, so a failed send logs the error instead
            // of the data.
            for (String key : data.keySet()) {
                json.put(key, data.getString(key));
            }
            msg = json.toString();

        } catch (Exception ex) {
            msg = "Error : " + ex.getMessage();
        }
        return msg;
    }

    @Override
    protected void onPostExecute(String msg) {
        // Runs on the main thread with the string that doInBackground returned.
        Logger.i(msg);
    }
}
