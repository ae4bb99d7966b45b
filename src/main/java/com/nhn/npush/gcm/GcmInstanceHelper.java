package com.nhn.npush.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.nhn.npush.BaseIntentService;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The instance helper class for Google Cloud Message (GCM). Provides interface
 * to manage GCM and to generate your own GCM message.
 *
 */
public class GcmInstanceHelper {
    protected final static String PREF_NAME_GCM = "com.nhn.android.gcm";

    protected final static String PREF_TOKEN_GCM = "gcmRegId";
    protected final static String PREF_SENDERID_GCM = "senderId";

    protected static final String UPSTREAM = "@gcm.googleapis.com"; // appended to the sender ID

    protected static AtomicInteger msgId = new AtomicInteger();

    protected static void runIntentService(Context context, Intent intent) {
        BaseIntentService.runIntentInService(context, intent, BaseIntentService.getIntentServiceClassName(context));
    }

    /**
     * Deletes device ID (GCM registration token) in the background.
     *
     * @param context
     */
    public static void deleteGcmTokeInBackground(Context context) {
        new DeleteTokenTask(context).execute();
    }

    protected static String getGcmData(Context context, String tag) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME_GCM, Context.MODE_PRIVATE);
        String value = pref.getString(tag, null);
        return value;
    }

    public static String getGcmRegistrationId(Context context) {
        return getGcmData(context, PREF_TOKEN_GCM);
    }

    public static String getGcmSenderId(Context context) {
        return getGcmData(context, PREF_SENDERID_GCM);
    }

    public static void getGcmTokenInBackground(Context context, String senderId) {
        new RegisterTokenTask(context, senderId).execute();
    }

    protected static boolean setGcmData(Context context, String tag, String msg) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME_GCM, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit;
        if (msg == null) {
            edit = pref.edit().remove(tag);
        } else {
            edit = pref.edit().putString(tag, msg);
        }
        return edit.commit();
    }

    /**
     * Sends a 'upstream message' to Google server.
     *
     * @param data
     *            Bundled data to be sent to Google server.
     */
    @Deprecated
    public static void upstreamMessage(Context context, Bundle data) {
        new UpstreamMessageTask(context, data).execute();
    }
}
