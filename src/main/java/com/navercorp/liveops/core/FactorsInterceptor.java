package com.navercorp.liveops.core;

import org.jetbrains.annotations.NotNull;

/**
 * [Factors] key-value 세팅에 대한 interceptor를 의미합니다.
 */
public interface FactorsInterceptor {

    /**
     * 전달받은 [Factors.Builder]를 변환하여 반환합니다.
     */
    @NotNull
    Factors.Builder intercept(@NotNull Factors.Builder builder);

}
