/*
 * OkHttp interceptor that replaces each request's URL with the string returned by
 * MACManager.getEncryptUrl for that URL and then proceeds. If the library throws, the error is
 * logged and the original URL is used, so the request still goes out.
 */
package com.nhn.android.calendar.api;

import com.naver.api.security.client.MACManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * MAC Library를 이용해 URL을 암호화하는 Interceptor
 */
class MacEncryptInterceptor implements Interceptor {

    private String encryptUrl(HttpUrl httpUrl) {
        try {
            return MACManager.getEncryptUrl(httpUrl.toString());
        } catch (Exception e) {
            Timber.e("MAC EncryptError %s", e.toString());
            return httpUrl.toString();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String encryptedUrl  = encryptUrl(request.url());

        request = request.newBuilder().B(encryptedUrl).build();
        return chain.proceed(request);
    }
}
