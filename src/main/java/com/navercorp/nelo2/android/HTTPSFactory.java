/*
 * Sends one event per call as an HTTP POST to the endpoint, either directly or through an HTTP
 * proxy given as host or host:port. The event's field map is written as a UTF-8 JSON object, and
 * any status outside 200 to 299 is reported by throwing. The connection is disconnected on every
 * path, including failures.
 */
package com.navercorp.nelo2.android;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts each event's fields as JSON to the collector's URL.
 */
public class HTTPSFactory implements ProtocolFactory {
    private static final int TIMEOUT_MS = 10_000;

    @Override
    public void send(String endpoint, String proxyHost, NeloEvent event) throws Exception {
        URL url = new URL(endpoint);
        HttpURLConnection connection;
        if (proxyHost != null && !proxyHost.isEmpty()) {
            String[] hostPort = proxyHost.split(":");
            // For "host:8080" the port is 8080, and for a bare "host" it is 80. A non-numeric port
            // throws NumberFormatException out of send before any connection is opened.
            int port = hostPort.length > 1 ? Integer.parseInt(hostPort[1]) : 80;
            connection = (HttpURLConnection) url.openConnection(
                    new Proxy(Proxy.Type.HTTP, new InetSocketAddress(hostPort[0], port)));
        } else {
            connection = (HttpURLConnection) url.openConnection();
        }
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            byte[] body = new Gson().toJson(event.getFields()).getBytes(StandardCharsets.UTF_8);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            // Reading the status completes the request: 204 passes, while 302 or 500 throw.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new Exception("NELO2 collector answered " + code);
            }
        } finally {
            connection.disconnect();
        }
    }
}
