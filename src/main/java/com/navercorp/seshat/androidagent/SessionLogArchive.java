/*
 * Holds one session's log archive and uploads it. sendAllFiles posts each regular file in the
 * appender's session directory to the upload endpoint. It then posts a JSON metadata record with
 * the trigger type, an optional user comment and the crash time. The trigger type must be set
 * before sending, since its toString() is called unconditionally. A callback, if set, receives
 * start, progress and then failure or finish.
 */
package com.navercorp.seshat.androidagent;

import com.navercorp.seshat.androidagent.internal.appender.FileAppender;
import com.navercorp.seshat.androidagent.internal.util.JsonUtil;
import com.navercorp.seshat.androidagent.internal.util.UrlUtil;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.HashMap;

public class SessionLogArchive {
    /**
     * The {appKey} and {sessionId} placeholders, and {fileName} in UPLOAD_URL, are filled in by
     * String.replace inside sendAllFiles.
     */
    private static final String METADATA_URL = "/receive/{appKey}/{sessionId}/metadata";
    private static final String UPLOAD_URL = "/receive/{appKey}/{sessionId}/file/{fileName}";

    private String sessionId;
    private String userComment;
    private long estimatedSize;
    private FileAppender sessionAppender;
    private SendTriggerType sendTriggerType;
    private SessionLogArchiveCallback callback;

    /**
     * Create session log archive instance
     */
    public SessionLogArchive(String sessionId, long estimatedSize, FileAppender sessionAppender) {
        this.sessionId = sessionId;
        this.estimatedSize = estimatedSize;
        this.sessionAppender = sessionAppender;
    }

    /**
     * Delegates to the appender, which adds the file in compressed form to this session's
     * directory.
     */
    public void addAdditionalFile(File file, String previewString) {
        sessionAppender.putAndCompressFile(file, previewString);
    }

    public long getEstimatedSize() {
        return estimatedSize;
    }

    public SendTriggerType getSendTriggerType() {
        return sendTriggerType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserComment() {
        return userComment;
    }

    protected void sendAllFiles() {
        if (callback != null) {
            callback.onTransferStart();
        }

        long crashTime = 0;
        int progress = 0;
        int total = 0;

        File directoryToList = new File(sessionAppender.getSessionDirectory());

        if (directoryToList.isDirectory()) {
            File[] files = directoryToList.listFiles();

            // The total counts every listed entry plus one step for the metadata post. With 3
            // files the total is 4, and progress reports 25, 50, 75, then 100 after the metadata.
            // Subdirectories are counted but skipped, so then 100 is never reached.
            total = files.length + 1;

            for (File file : files) {
                if (file.isFile()) {
                    String url = (SeshatAgent.getServerUrl() + UPLOAD_URL).replace("{appKey}", SeshatAgent.getAppKey()).replace("{sessionId}", sessionId).replace("{fileName}", file.getName());
                    int responseCode = UrlUtil.doPost(url, file, "application/octet-stream");
                    // The first non-200 response calls onTransferFailed and returns, so no
                    // metadata is posted and later files are not sent.
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        if (callback != null) {
                            callback.onTransferFailed();
                        }

                        return;
                    }

                    // The modification time of crash.txt becomes the crash timestamp. While it
                    // stays 0, seshat_crashed_at is left out of the metadata.
                    if (file.getName().equals("crash.txt")) {
                        crashTime = file.lastModified();
                    }

                    if (callback != null) {
                        // The float division keeps the fraction: 1 / 4 * 100 gives 25 rather than
                        // 0.
                        callback.onTransferProgress((int) ((float) (++progress) / total * 100));
                    }
                }
            }
        }

        HashMap<String, Object> propertyList = new HashMap<>();
        propertyList.put("seshat_send_type", sendTriggerType.toString());

        if (userComment != null) {
            propertyList.put("seshat_user_comment", userComment);
        }

        if (crashTime != 0) {
            propertyList.put("seshat_crashed_at", crashTime);
        }

        String url = (SeshatAgent.getServerUrl() + METADATA_URL).replace("{appKey}", SeshatAgent.getAppKey()).replace("{sessionId}", sessionId);

        // Only a 200 response reports the final progress step and onTransferFinished; any other
        // code reports failure.
        int responseCode = UrlUtil.postJson(url, JsonUtil.getJsonProperty(propertyList));
        if (responseCode != HttpURLConnection.HTTP_OK) {
            if (callback != null) {
                callback.onTransferFailed();
            }
        } else {
            if (callback != null) {
                callback.onTransferProgress((int) ((float) (++progress) / total * 100));
            }

            if (callback != null) {
                callback.onTransferFinished();
            }
        }
    }

    protected void setCallback(SessionLogArchiveCallback callback) {
        this.callback = callback;
    }

    protected void setSendTriggerType(SendTriggerType sendTriggerType) {
        this.sendTriggerType = sendTriggerType;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public static enum SendTriggerType {
        USER, CRASH_AUTO, CRASH_USER, CRASH_INSTANT
    }
}
