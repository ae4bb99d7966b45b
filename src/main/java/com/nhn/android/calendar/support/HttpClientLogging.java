/*
 * Logging hook for outgoing HTTP requests; logRequest takes the host configuration and method but
 * records nothing.
 */
package com.nhn.android.calendar.support;

import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpMethod;

public class HttpClientLogging {

    public static void logRequest(HostConfiguration hostConfiguration, HttpMethod httpMethod) {
        // 아무 것도 기록하지 않는다.
    }
}
