/*
 * Fetches a URL with the app's credential in a configured header and returns the response body as
 * one string.
 */
package com.nhn.android.calendar.support.util;

import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.common.auth.AuthHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnector {
    public String fetchText(String urlSpec) throws Exception {

        HttpURLConnection connection = null;
        BufferedReader reader = null;

        try {
            URL url = new URL(urlSpec);
            connection = (HttpURLConnection) url.openConnection();

            // Five-second limits on connecting and on reading; going past either throws from the
            // call.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            connection.setRequestProperty(AppContext.getConfig().getAuthorizationType(), AuthHelper.getInstance().getCredential());

            connection.connect();

            int responseCode = connection.getResponseCode();
            // Any status other than 200 is thrown as an IOException that carries the code.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new IOException("response code=" + responseCode);
            }

            InputStream in = connection.getInputStream();
            // InputStreamReader without a charset decodes with the platform default.
            reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks and none are added back, so a multi-line body comes
                // back joined without them.
                builder.append(line);
            }

            return builder.toString();
        } finally {

            // Runs on success and on error; a failed close is ignored so it cannot hide the
            // original exception.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
