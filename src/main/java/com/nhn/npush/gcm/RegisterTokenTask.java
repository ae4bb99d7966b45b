/*
 * Fetches a GCM registration token off the main thread for one sender ID and reports the result to
 * the app's intent service as a REGISTRATION intent. The sender ID is stored before the fetch and
 * the token after it, both in GcmInstanceHelper's preferences; any exception instead yields an
 * intent with fail set and the exception message.
 */
package com.nhn.npush.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.iid.InstanceID;
import com.nhn.nni.Logger;

class RegisterTokenTask extends AsyncTask<Void, Void, Void> {
    private final Context context;

    private final String senderId;

    RegisterTokenTask(Context context, String senderId) {
        this.context = context;
        this.senderId = senderId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Saved first, so the sender ID is kept even when the token fetch throws.
            GcmInstanceHelper.setGcmData(context, GcmInstanceHelper.PREF_SENDERID_GCM, senderId);
            // getToken blocks on network work, which is why it runs in doInBackground.
            String token = InstanceID.getInstance(context).getToken(senderId, "GCM", null);

            Logger.i("registration succeeded." + "\nsenderId: " + senderId);
            GcmInstanceHelper.setGcmData(context, GcmInstanceHelper.PREF_TOKEN_GCM, token);

            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTRATION");
            intent.putExtra("registration_id", token);
            intent.putExtra("unregistered", false);
            GcmInstanceHelper.runIntentService(context, intent);
        } catch (Exception e) {
            String ex = e.getMessage();
            Logger.e("registration failed." + "\nsenderId: " + senderId + "\nerror: " + ex);

            // The failure intent carries no registration_id, and ex may be null if the exception
            // had no message.
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTRATION");
            intent.putExtra("fail", true);
            intent.putExtra("exception", ex);

            GcmInstanceHelper.runIntentService(context, intent);
        }

        return null;
    }
}
