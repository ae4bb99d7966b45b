/*
 * Builds an HttpConnector suited to the running Android release. create() supplies 10-second
 * connect and read timeouts, and create(opt) picks the connector by SDK level: the
 * HttpURLConnection-based connector from Gingerbread on, and the Apache client connector below it.
 */
package com.nhncorp.nstatlog.httpclient;

import android.os.Build;

public class AndroidConnectorFactory {
    private static final String TAG = "AndroidConnectorFactory";

    public static final int DEFAULT_CONNECT_TIMEOUT_MILLISEC = 10000;

    public static final int DEFAULT_READ_TIMEOUT_MILLISEC = 10000;

    public static HttpConnector create() {
        ConnectionOptions opt =
            new ConnectionOptions().withConnectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLISEC).withReadTimeout(
                    DEFAULT_READ_TIMEOUT_MILLISEC);

        return create(opt);
    }

    public static HttpConnector create(ConnectionOptions opt) {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Releases older than Froyo get chunked streaming and keep-alive-off forced on the passed
        // options before the connector is chosen.
        if (sdkVersion < Build.VERSION_CODES.FROYO) {
            opt.forceChunkStreamMode(true);
            opt.forceKeepAliveOff(true);
        }

        if (sdkVersion >= Build.VERSION_CODES.GINGERBREAD) {
            return new JdkHttpUrlConnector(opt.getConnectTimeout(), opt.getReadTimeout(), opt.isForceKeepAliveOff(),
                                           opt.isForceChunkStreamMode());
        } else {
            return new ApacheHttpClientConnector(opt.getConnectTimeout(), opt.getReadTimeout());
        }
    }
}
