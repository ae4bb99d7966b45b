/*
 * Carries the inputs for sending one native crash dump as a plain mutable bean: error code,
 * message and location, the dump file, a delete flag and the callback to notify. No setter checks
 * its argument, so every reference field may be null and the flag stays false until it is set.
 */
package com.navercorp.nelo2.android;

import java.io.File;

/**
 * What to send for a native crash: the dump file, its error details, and whom to tell afterwards.
 */
public class SendNDKDumpParams {
    private String errorCode;
    private String errorMessage;
    private String errorLocation;
    /**
     * Stored only as a File handle; nothing here checks that the file exists or reads its bytes.
     */
    private File dumpFile;
    private boolean delete;
    private NeloSendNDKDumpCallback neloSendNDKDumpCallback;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorLocation() {
        return errorLocation;
    }

    public void setErrorLocation(String errorLocation) {
        this.errorLocation = errorLocation;
    }

    public File getDumpFile() {
        return dumpFile;
    }

    public void setDumpFile(File dumpFile) {
        this.dumpFile = dumpFile;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public NeloSendNDKDumpCallback getNeloSendNDKDumpCallback() {
        return neloSendNDKDumpCallback;
    }

    public void setNeloSendNDKDumpCallback(NeloSendNDKDumpCallback neloSendNDKDumpCallback) {
        this.neloSendNDKDumpCallback = neloSendNDKDumpCallback;
    }
}
