/*
 * Carries a crash's throwable, together with the dialog resource ids and NeloLog settings, through
 * a Parcel. writeToParcel and the Parcel constructor handle the same ten fields in the same order,
 * and CREATOR is the entry point Android uses to rebuild an instance. An instance made with the
 * no-argument constructor is filled through the setters.
 */
package com.navercorp.nelo2.android.errorreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.navercorp.nelo2.android.CrashReportMode;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.NeloSessionMode;

/**
 * A crash and the NeloLog settings at that moment, handed to CrashReportDialog so that it can send
 * the crash with the same settings.
 */
public class BrokenInfo implements Parcelable {
    /**
     * Android finds this field by its exact name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<BrokenInfo> CREATOR = new Parcelable.Creator<BrokenInfo>() {
        @Override
        public BrokenInfo createFromParcel(Parcel parcel) {
            return new BrokenInfo(parcel);
        }

        @Override
        public BrokenInfo[] newArray(int size) {
            return new BrokenInfo[size];
        }
    };

    /**
     * Written as a Serializable, so the throwable and everything it references, including its
     * cause and any custom exception fields, must be serializable or writeToParcel fails.
     */
    private Throwable throwable;
    private int resDialogIcon;
    private int resDialogTitle;
    private int resDialogText;
    private CrashReportMode crashReportMode;
    private NeloSendMode neloSendMode;
    /**
     * Boolean objects rather than primitives, so an unset value stays null across the parcel;
     * readSerializable gives back the null that was written.
     */
    private Boolean neloEnable;
    private Boolean neloDebug;
    private int maxFileSize;
    private NeloSessionMode sendInitLog;

    public BrokenInfo() {
    }

    protected BrokenInfo(Parcel parcel) {
        // Reads must follow writeToParcel's order exactly, because a Parcel has no field names.
        // Moving or adding a field on one side shifts every value after it; for example, swapping
        // two readInt calls would put the title id into the icon.
        throwable = (Throwable) parcel.readSerializable();
        resDialogIcon = parcel.readInt();
        resDialogTitle = parcel.readInt();
        resDialogText = parcel.readInt();
        crashReportMode = (CrashReportMode) parcel.readSerializable();
        neloSendMode = (NeloSendMode) parcel.readSerializable();
        neloEnable = (Boolean) parcel.readSerializable();
        neloDebug = (Boolean) parcel.readSerializable();
        maxFileSize = parcel.readInt();
        sendInitLog = (NeloSessionMode) parcel.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(throwable);
        parcel.writeInt(resDialogIcon);
        parcel.writeInt(resDialogTitle);
        parcel.writeInt(resDialogText);
        parcel.writeSerializable(crashReportMode);
        parcel.writeSerializable(neloSendMode);
        parcel.writeSerializable(neloEnable);
        parcel.writeSerializable(neloDebug);
        parcel.writeInt(maxFileSize);
        parcel.writeSerializable(sendInitLog);
    }

    @Override
    public int describeContents() {
        // 0 means that no file descriptors are among the written contents.
        return 0;
    }

    public Throwable getThrowable() { return throwable; }
    public void setThrowable(Throwable throwable) { this.throwable = throwable; }
    public int getResDialogIcon() { return resDialogIcon; }
    public void setResDialogIcon(int resDialogIcon) { this.resDialogIcon = resDialogIcon; }
    public int getResDialogTitle() { return resDialogTitle; }
    public void setResDialogTitle(int resDialogTitle) { this.resDialogTitle = resDialogTitle; }
    public int getResDialogText() { return resDialogText; }
    public void setResDialogText(int resDialogText) { this.resDialogText = resDialogText; }
    public CrashReportMode getCrashReportMode() { return crashReportMode; }
    public void setCrashReportMode(CrashReportMode crashReportMode) { this.crashReportMode = crashReportMode; }
    public NeloSendMode getNeloSendMode() { return neloSendMode; }
    public void setNeloSendMode(NeloSendMode neloSendMode) { this.neloSendMode = neloSendMode; }
    public Boolean getNeloEnable() { return neloEnable; }
    public void setNeloEnable(Boolean neloEnable) { this.neloEnable = neloEnable; }
    public Boolean getNeloDebug() { return neloDebug; }
    public void setNeloDebug(Boolean neloDebug) { this.neloDebug = neloDebug; }
    public int getMaxFileSize() { return maxFileSize; }
    public void setMaxFileSize(int maxFileSize) { this.maxFileSize = maxFileSize; }
    public NeloSessionMode getSendInitLog() { return sendInitLog; }
    public void setSendInitLog(NeloSessionMode sendInitLog) { this.sendInitLog = sendInitLog; }
}
