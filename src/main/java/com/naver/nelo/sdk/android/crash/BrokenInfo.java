/*
 * Carries crash details (a Throwable, a list of Log entries, and a dialog icon, title and text)
 * and moves them through an Android Parcel. The fields are public and also reachable through
 * getters and setters. dialogIcon starts at -1 until set. writeToParcel and the Parcel constructor
 * form a pair that must use the same field order.
 */
package com.naver.nelo.sdk.android.crash;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.nelo.sdk.android.log.Log;

import java.util.ArrayList;

public class BrokenInfo implements Parcelable {
    /**
     * Android uses this to rebuild instances through the protected Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<BrokenInfo> CREATOR = new Parcelable.Creator<BrokenInfo>() {
        @Override // android.os.Parcelable.Creator
        public BrokenInfo createFromParcel(Parcel parcel) {
            return new BrokenInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public BrokenInfo[] newArray(int size) {
            return new BrokenInfo[size];
        }
    };
    public int dialogIcon;
    public String dialogText;
    public String dialogTitle;
    public ArrayList<Log> logList;
    public Throwable throwable;

    public BrokenInfo() {
        // -1 is the unset default for the icon; the Parcel constructor seeds the same value.
        this.dialogIcon = -1;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public int getDialogIcon() {
        return this.dialogIcon;
    }

    public String getDialogText() {
        return this.dialogText;
    }

    public String getDialogTitle() {
        return this.dialogTitle;
    }

    public ArrayList<Log> getLogList() {
        return this.logList;
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

    public void setDialogIcon(int dialogIcon) {
        this.dialogIcon = dialogIcon;
    }

    public void setDialogText(String dialogText) {
        this.dialogText = dialogText;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setLogList(ArrayList<Log> logList) {
        this.logList = logList;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this.throwable);
        parcel.writeSerializable(this.logList);
        parcel.writeInt(this.dialogIcon);
        parcel.writeString(this.dialogTitle);
        parcel.writeString(this.dialogText);
    }

    protected BrokenInfo(Parcel parcel) {
        this.dialogIcon = -1;
        this.throwable = (Throwable) parcel.readSerializable();
        // Unchecked cast: the parcel must hold an ArrayList here, and serializing the list needs
        // its Log elements to be Serializable.
        this.logList = (ArrayList) parcel.readSerializable();
        this.dialogIcon = parcel.readInt();
        this.dialogTitle = parcel.readString();
        this.dialogText = parcel.readString();
    }
}
