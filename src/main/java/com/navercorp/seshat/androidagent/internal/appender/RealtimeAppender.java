/*
 * Sends log events to the server as JSON instead of storing them. Standard events go to the
 * session's log endpoint. Only custom events tagged "SessionInfo" go to the metadata endpoint, and
 * all other custom events are dropped.
 */
package com.navercorp.seshat.androidagent.internal.appender;

import com.navercorp.seshat.androidagent.internal.logging.CustomLoggingEvent;
import com.navercorp.seshat.androidagent.internal.logging.LoggingEvent;
import com.navercorp.seshat.androidagent.internal.logging.StandardLoggingEvent;
import com.navercorp.seshat.androidagent.internal.util.UrlUtil;

public class RealtimeAppender implements LogAppender {
    private static final String URL_LOG = "/realtime/{appKey}/{sessionId}/log";
    private static final String URL_METADATA = "/realtime/{appKey}/{sessionId}/metadata";
    private String appKey;
    private String sessionId;
    private String serverUrl;

    public RealtimeAppender(String appKey, String sessionId, String serverUrl) {
        this.appKey = appKey;
        this.sessionId = sessionId;
        this.serverUrl = serverUrl;
    }

    @Override
    public void append(LoggingEvent event) {
        if (event instanceof StandardLoggingEvent) {
            StandardLoggingEvent ev = (StandardLoggingEvent) event;
            // The path placeholders are filled before serverUrl is prefixed, so appKey "k" and
            // sessionId "s" post to serverUrl + "/realtime/k/s/log".
            UrlUtil.postJson(serverUrl + URL_LOG.replace("{sessionId}", sessionId).replace("{appKey}", appKey),
                    ev.getJsonProperty());
        } else if (event instanceof CustomLoggingEvent) {
            // getTag must not return null here, since equals is called on its result.
            if (((CustomLoggingEvent) event).getTag().equals("SessionInfo")) {
                UrlUtil.postJson(serverUrl + URL_METADATA.replace("{sessionId}", sessionId).replace("{appKey}", appKey),
                        ((CustomLoggingEvent) event).getJsonProperty());
            }
        }
    }
}
