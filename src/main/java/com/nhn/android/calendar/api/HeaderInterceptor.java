/*
 * OkHttp interceptor that rebuilds each request with the cookie value from ApiHeaders.getCookie()
 * and the user agent fixed at construction, then proceeds with the rebuilt request.
 */
package com.nhn.android.calendar.api;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * API 요청에 공통으로 붙는 헤더를 자동으로 추가합니다.
 */
public class HeaderInterceptor implements Interceptor {

    private String userAgent;

    HeaderInterceptor(String userAgent){ this.userAgent = userAgent;}

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        request = request.newBuilder()
                .n("Cookie", ApiHeaders.getCookie())
                .a("User-Agent", userAgent)
                .build();
        return chain.proceed(request);
    }
}
