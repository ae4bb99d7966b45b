/*
 * Fetches a small preview of an attachment off the main thread and hands the decoded Bitmap to a
 * DownloadCallback on the main thread, or null on any failure. doInBackground requests the file
 * url with a size query and adds the account cookie when the account uses cookie authorization. It
 * follows one redirect by hand and decodes the response body. In dev mode the https connection
 * goes through the nested TrustModifier helper before the request is sent.
 */
package com.nhn.android.calendar.support.file;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.model.File;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class ThumbNailDownloadTask extends AsyncTask<Void, Void, Bitmap> {

    Context context;
    private DownloadCallback callback;
    private File file;
    private static final String httpsScheme = "https";
    private static final int bufferSize = 1024;

    public ThumbNailDownloadTask(Context context, File file, DownloadCallback callback) {
        this.context = context;
        this.file = file;
        this.callback = callback;
    }

    /**
     * AsyncTask calls this on the main thread, so the callback runs there too and receives null
     * when the download failed.
     */
    @Override
    protected void onPostExecute(Bitmap result) {
        deliverBitmap(result);
    };

    protected void deliverBitmap(Bitmap bitmap) {
        callback.onThumbnailLoaded(bitmap);
    };

    public static abstract class DownloadCallback {
        public abstract void onThumbnailLoaded(Bitmap bitmap);
    }

    /**
     * Returns null instead of throwing, because every exception is swallowed. The finally block
     * closes the stream and disconnects whichever connection is current, including the one opened
     * for a redirect.
     */
    protected Bitmap downloadThumbnail(Void... params) {

        HttpURLConnection connection = null;
        InputStream inputStream = null;

        final byte[] buffer = new byte[bufferSize];

        // getDownloadDirectory also creates the public Pictures or Downloads directory when it is
        // missing.
        java.io.File downloadDir = getDownloadDirectory();
        java.io.File downloadFile = new java.io.File(downloadDir, this.file.name);

        try {
            URL downloadUrl = new URL(file.url + "?type=s80");

            // The protocol is lowercased before the compare. Both branches give an
            // HttpURLConnection, and the https one may be adjusted first.
            if (!downloadUrl.getProtocol().toLowerCase().equals(httpsScheme)) {
                connection = (HttpURLConnection) downloadUrl.openConnection();
            } else {
                connection = (HttpsURLConnection) downloadUrl.openConnection();
                if (AppContext.isDevMode()) {
                    TrustModifier.trustAllCertificates(connection);
                }
            }
            // HttpURLConnection still does not follow redirects that switch protocol, such as http
            // to https, so such a 3xx reaches the check below.
            connection.setInstanceFollowRedirects(true);

            // Only accounts whose authorization type is exactly Cookie send the credential on the
            // first request.
            if (TextUtils.equals(AppContext.getAccount().getAuthorizationType(), "Cookie")) {
                connection.addRequestProperty("Cookie", AuthHelper.getInstance().getCredential());
            }

            // getResponseCode sends the request. A 200 means no redirect, and 302, 301 and 303
            // trigger one manual hop. Any other code falls through, so getInputStream throws and
            // the method returns null.
            int responseCode = connection.getResponseCode();
            boolean redirect = (responseCode == HttpURLConnection.HTTP_OK) ?
							   false : (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_SEE_OTHER);

            if (redirect) {
                // Only one manual hop happens, because the new connection's response is not
                // checked for another redirect.
                String newUrl = connection.getHeaderField("Location");
                connection.disconnect();
                URL redirectUrl = new URL(newUrl);
                connection = (HttpURLConnection) redirectUrl.openConnection();
                // The credential is sent again only when the redirect stays on the original host,
                // whatever the account's authorization type. A redirect to another host goes
                // without it.
                if (redirectUrl.getHost().equalsIgnoreCase(downloadUrl.getHost())) {
                    connection.setRequestProperty("Cookie", AuthHelper.getInstance().getCredential());
                }
            }

            inputStream = connection.getInputStream();
            // decodeStream returns null for data it cannot decode, and that null reaches the
            // callback.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

            // The remaining bytes are read into the scratch buffer and thrown away, so the body is
            // fully consumed before close.
            while ((inputStream.read(buffer)) != -1) {
                // 마저 읽어들임.
            }

            return bitmap;

        } catch (Exception e) {
            // IGNORE

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // IGNORE
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * Images go to the public Pictures directory and others to Downloads, matching
     * FileDownManager.getDownloadFile. The mkdirs result is ignored.
     */
    private java.io.File getDownloadDirectory() {
        String directoryPath = Environment.DIRECTORY_DOWNLOADS;
        if (file.isImage()) {
            directoryPath = Environment.DIRECTORY_PICTURES;
        }
        java.io.File directory = Environment.getExternalStoragePublicDirectory(directoryPath);
        directory.mkdirs();
        return directory;
    }

    public static class TrustModifier {
        private static SSLSocketFactory socketFactory;

        private static final TrustingHostnameVerifier hostnameVerifier = new TrustingHostnameVerifier();

        public static void trustAllCertificates(HttpURLConnection connection)
                throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection conn = (HttpsURLConnection) connection;
                SSLSocketFactory socketFactory = getTrustingSocketFactory(conn);
                conn.setSSLSocketFactory(socketFactory);
                conn.setHostnameVerifier(hostnameVerifier);
            }
        }

        static class AlwaysTrustManager implements X509TrustManager {
            private AlwaysTrustManager() {
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }

        }

        final static class TrustingHostnameVerifier implements HostnameVerifier {
            private TrustingHostnameVerifier() {
            }

            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        }

        static synchronized SSLSocketFactory getTrustingSocketFactory(HttpsURLConnection connection)
                throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
            if (socketFactory == null) {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[] { new AlwaysTrustManager() }, null);
                socketFactory = context.getSocketFactory();
            }
            return socketFactory;
        }

    }

    /**
     * Runs on AsyncTask's background thread, and all the work is in downloadThumbnail.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected Bitmap doInBackground(Void... params) {
        return downloadThumbnail(params);
    }

}
