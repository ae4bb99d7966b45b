/*
 * Static helpers for FCM notifications: they map an FcmType to a string resource for appointment
 * or shared-calendar messages, and fetch an image as a Bitmap through Glide. The public methods
 * only delegate to private ones.
 */
package com.nhn.android.calendar.fcm;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.noti.fcm.model.FcmType;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class MobileFcmNotificationFactoryKt {
    @NotNull
    private static final String LOG_TAG = "FcmNotificationFactory";

    /**
     * Returns -1 instead of a resource id for any type outside the three appointment types, so
     * callers must check before resolving the string.
     */
    public static final int appointmentStringRes(FcmType fcmType) {
        return mapAppointmentType(fcmType);
    }

    /**
     * The same -1 rule applies to any type outside the three shared-calendar event types.
     */
    public static final int shareEventStringRes(FcmType fcmType) {
        return mapShareEventType(fcmType);
    }

    public static final Bitmap loadBitmap(Context context, String str) {
        return loadBitmapBlocking(context, str);
    }

    /**
     * A null fcmType throws NullPointerException at the switch, before any case is tested.
     */
    private static final int mapAppointmentType(FcmType fcmType) {
        switch (fcmType) {
            case APPOINTMENT_INVITE:
                return R.string.appointment_invite;
            case APPOINTMENT_UPDATE:
                return R.string.appointment_update;
            case APPOINTMENT_CANCEL:
                return R.string.appointment_cancel;
            default:
                return -1;
        }
    }

    private static final int mapShareEventType(FcmType fcmType) {
        switch (fcmType) {
            case SHARE_CALENDAR_EVENT_CREATED:
                return R.string.event_registration_alarm;
            case SHARE_CALENDAR_EVENT_UPDATED:
                return R.string.event_update_alarm;
            case SHARE_CALENDAR_EVENT_DELETED:
                return R.string.event_delete_alarm;
            default:
                return -1;
        }
    }

    private static final Bitmap loadBitmapBlocking(Context context, String str) {
        try {
            // submit().get() blocks the calling thread until Glide has loaded and decoded the
            // image.
            return Glide.with(context).asBitmap().load(str).submit().get();
        } catch (Exception e) {
            // Any failure, including a bad URL, a load error or an interrupted wait, is logged
            // under LOG_TAG and turned into a null result, which callers must handle.
            Timber.Forest.tag(LOG_TAG).w(e);
            return null;
        }
    }

}
