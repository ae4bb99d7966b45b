/*
 * Caller hooks to adjust an archive before upload and follow its progress, failure, cancellation
 * and finish.
 */
package com.navercorp.seshat.androidagent;

public interface SessionLogArchiveCallback {
    void onTransferCanceled();
    void onTransferFailed();
    void onTransferFinished();
    void onTransferProgress(final int progressRatio);
    void onTransferStart();
    void prepareSessionLogArchive(SessionLogArchive archive);
}
