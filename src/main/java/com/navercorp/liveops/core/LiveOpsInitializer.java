/*
 * One method that receives the Application and the LiveOps instance to set up.
 */
package com.navercorp.liveops.core;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

/**
 * [LiveOps]를 초기화합니다.
 */
public interface LiveOpsInitializer {

    void initialize(@NotNull Application application, @NotNull LiveOps configProvider);

}
