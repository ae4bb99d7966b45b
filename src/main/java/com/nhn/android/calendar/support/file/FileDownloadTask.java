/*
 * Downloads one calendar attachment over HTTP or HTTPS into a content URI and reports the outcome
 * through an RxJava Single. downloadAsync wraps download in Single.fromCallable, so the transfer
 * runs only on subscription, and onDownloadResult then turns the boolean outcome into either the
 * file record or an error carrying its path. download opens the connection, adds account and
 * calendar headers, chooses a non-clashing output path, streams the body in 1 KB chunks and
 * publishes the written entry. isDownloadComplete judges success from the byte count. When
 * BuildConfigUtils.isReal2() is true, TrustModifier replaces an HTTPS connection's socket factory
 * and hostname verifier with ones that delegate to the platform defaults.
 */
package com.nhn.android.calendar.support.file;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.navercorp.performance.monitor.network.PerformanceUrlConnection;
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.api.ApiHeaders;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.model.type.FileType;
import com.nhn.android.calendar.support.util.BuildConfigUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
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
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class FileDownloadTask {

    /**
     * Read buffer size in bytes; a 2500-byte body needs at least three reads (1024, 1024, 452),
     * and a stream may return fewer bytes per read.
     */
    private static final int BUFFER_SIZE = 1024;
    private static final String HTTPS_SCHEME = "https";

    /**
     * Holds the clone taken in the constructor; download may rewrite its path, and this same
     * object is what the Single emits on success.
     */
    private File file;

    FileDownloadTask(File file) {
        this.file = file.clone();
    }

    /**
     * Returns false when no output URI can be made or the byte count fails isDownloadComplete. A
     * FileNotFoundException is rethrown, while any other exception deletes the output and still
     * returns the completeness check on whatever was counted.
     */
    private Boolean download() throws Exception {
        Boolean result = false;
        InputStream in = null;
        OutputStream out = null;
        HttpURLConnection conn = null;
        ParcelFileDescriptor pfd = null;
        // Stays 0 if failure happens before the copy loop; for a non-image that only passes
        // isDownloadComplete when the expected size is also 0.
        int fileSize = 0;

        try {
            URL url = new URL(file.url);
            if (url.getProtocol().toLowerCase().equals(HTTPS_SCHEME)) {
                conn = (HttpsURLConnection) PerformanceUrlConnection.openConnection(url);
                if (BuildConfigUtils.isReal2()) {
                    TrustModifier.applyTrustAll(conn);
                }
            } else {
                conn = (HttpURLConnection) PerformanceUrlConnection.openConnection(url);
            }

            // The account and calendar go in custom headers; the iCal UID header is sent only for
            // a non-empty schedule id.
            conn.setRequestProperty("x-cal-uid", AuthHelper.getAccount().getLoginId());
            conn.setRequestProperty("x-cal-cid", file.getCalendarId());
            if (!file.getScheduleId().isEmpty()) {
                conn.setRequestProperty("x-cal-icaluid", file.getScheduleId());
            }
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("Cookie", ApiHeaders.getCookie());
            conn.setRequestProperty("User-Agent", ApiHeaders.getUserAgent());
            conn.setRequestProperty("NaverAppInfo", ApiHeaders.getNaverAppInfo());

            // getResponseCode sends the request, so every header must already be set by this
            // point.
            int state = conn.getResponseCode();
            boolean shouldRedirect = false;
            // Only 301, 302 and 303 trigger the manual redirect. Any other non-200 code falls
            // through to getInputStream, which throws for 4xx and 5xx; a 404 throws
            // FileNotFoundException and is rethrown below.
            if (state != HttpURLConnection.HTTP_OK) {
                shouldRedirect = ((state == HttpURLConnection.HTTP_MOVED_TEMP)
                        || (state == HttpURLConnection.HTTP_MOVED_PERM)
                        || (state == HttpURLConnection.HTTP_SEE_OTHER));
            }

            // The redirect is followed by hand; only the cookie is sent again.
            if (shouldRedirect) {
                // With no Location header, new URL throws, and the catch block treats this as a
                // failed download.
                String location = conn.getHeaderField("Location");
                conn.disconnect();
                conn = (HttpURLConnection) PerformanceUrlConnection.openConnection(new URL(location));
                conn.setRequestProperty("Cookie", ApiHeaders.getCookie());
            }

            in = conn.getInputStream();

            Context context = AppComponents.getAppContext();
            // When MediaStoreUtils.exists reports a match for this path and size,
            // FileUtils.makeUniquePath supplies a new path, which is then used for the URI, the
            // MIME type and the emitted record.
            if (MediaStoreUtils.exists(context, file.path, file.size)) {
                file.path = FileUtils.makeUniquePath(file.path, file.size);
            }

            Uri outputUri = FileUtils.getFileUri(AppComponents.getAppContext(), file.path);
            // Returning here still runs finally, which closes the input stream and disconnects.
            if (outputUri == null) {
                return false;
            }
            pfd = AppComponents.getAppContext()
                                                    .getContentResolver()
                                                    .openFileDescriptor(outputUri, "w", null);
            // The stream writes through the descriptor opened in "w" mode; pfd is closed
            // separately in finally.
            out = new FileOutputStream(pfd.getFileDescriptor());

            String mimeType = MimeUtils.getMimeType(file.path);

            int bytesRead = 0;
            byte[] buffer = new byte[BUFFER_SIZE];
            // read returns -1 only at end of stream; each chunk's length is added to fileSize.
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
                fileSize += bytesRead;
            }
            out.flush();

            // Runs after flush, so the entry is published only once all bytes are written.
            MediaStoreUtils.publishFile(outputUri, mimeType);

            result = isDownloadComplete(fileSize);
            return result;
        } catch (Exception e) {
            // Rethrowing skips the delete, and the subscriber receives this exception itself
            // rather than a path-only Throwable.
            if (e instanceof FileNotFoundException) {
                throw e;
            }

            MediaStoreUtils.deleteFile(AppComponents.getAppContext(), file.path, file.size);

            return isDownloadComplete(fileSize);
        } finally {
            // Closes input, output, then descriptor; an IOException while closing is discarded,
            // and conn is disconnected afterwards in every case.
            try {
                if (in != null) {
                    in.close();
                }

                if (out != null) {
                    out.close();
                }

                if (pfd != null) {
                    pfd.close();
                }
            } catch (IOException e) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * For an IMAGE any non-zero count passes (0 fails, 1 passes); for other types the count must
     * equal file.size exactly, e.g. 2048 expected passes at 2048 and fails at 2047.
     */
    private boolean isDownloadComplete(int fileSize) {
        boolean result = true;

        if (file.type == FileType.IMAGE) {
            result = fileSize > 0;
        } else {
            result = file.size == fileSize;
        }

        return result;
    }

    /**
     * A false result becomes Single.error whose message is the file path; true emits this task's
     * record, including any path made unique during download.
     */
    private SingleSource<File> onDownloadResult(Boolean result) throws Exception {
        if (!result) {
            return Single.error(new Throwable(file.path));
        } else {
            return Single.just(file);
        }
    }

    /**
     * Nothing runs until subscription, and each subscription runs download again against the same
     * record.
     */
    Single<File> downloadAsync() {
        return Single.fromCallable(this::download)
                     .flatMap(this::onDownloadResult);
    }

    /**
     * Applies the platform's default certificate and host name checks to HTTPS connections.
     */
    public static class TrustModifier {
        /**
         * Built once in getTrustingSocketFactory and then shared by every connection passed to
         * applyTrustAll.
         */
        private static SSLSocketFactory socketFactory;
        private static final TrustingHostnameVerifier HOSTNAME_VERIFIER = new TrustingHostnameVerifier();

        /**
         * Synchronized so concurrent first calls build a single TLS context; its only trust
         * manager wraps the platform default X509 manager, and the factory is cached for later
         * calls.
         */
        static synchronized SSLSocketFactory getTrustingSocketFactory(HttpsURLConnection urlConnection) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
            if (socketFactory == null) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{new AlwaysTrustManager(getDefaultTrustManager())}, null);
                socketFactory = sslContext.getSocketFactory();
            }

            return socketFactory;
        }

        /**
         * Initialising with a null KeyStore makes the factory use the system default trust store;
         * the first X509TrustManager found is returned, and KeyStoreException is thrown if there
         * is none.
         */
        private static X509TrustManager getDefaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new KeyStoreException("No X509TrustManager available");
        }

        /**
         * Non-HTTPS connections are left unchanged; for HTTPS both replacements apply to this
         * connection only.
         */
        static void applyTrustAll(HttpURLConnection urlConnection) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
            if (urlConnection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsConnection = (HttpsURLConnection) urlConnection;
                SSLSocketFactory socketFactory = getTrustingSocketFactory(httpsConnection);
                httpsConnection.setSSLSocketFactory(socketFactory);
                httpsConnection.setHostnameVerifier(HOSTNAME_VERIFIER);
            }
        }

        /**
         * Looks up HttpsURLConnection.getDefaultHostnameVerifier on each call and returns its
         * verdict.
         */
        private static final class TrustingHostnameVerifier implements HostnameVerifier {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        }

        /**
         * Forwards all three calls to the wrapped manager, so any CertificateException it throws
         * propagates and fails the handshake.
         */
        private static class AlwaysTrustManager implements X509TrustManager {

            private final X509TrustManager delegate;

            AlwaysTrustManager(X509TrustManager delegate) {
                this.delegate = delegate;
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                delegate.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                delegate.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return delegate.getAcceptedIssuers();
            }

        }
    }



}
