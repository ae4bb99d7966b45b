/*
 * OkHttp interceptor that rebuilds each outgoing request with the login cookie from
 * NLoginManager.getCookie(), an Accept-Encoding value of gzip and the user agent given at
 * construction, then passes it down the chain.
 */
package com.nhn.android.calendar.api;

import androidx.annotation.NonNull;

import com.nhn.android.login.NLoginManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * API 요청에 공통으로 붙는 헤더 중 gzip 관련 헤더를 자동으로 추가합니다.
 */
public class GzipHeaderInterceptor implements Interceptor {

    private String userAgent;

    GzipHeaderInterceptor(String userAgent){
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        request = request.newBuilder()
                .n("Cookie", NLoginManager.getCookie())
                .a("Accept-Encoding", "gzip")
                .a("User-Agent", userAgent)
                .build();
        // The rebuilt request, not the original, is what proceeds; OkHttp requests are immutable,
        // so the original is left as it was.
        return chain.proceed(request);
    }
}
