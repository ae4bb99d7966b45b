/*
 * Builds the address of the notice list web page from the server base URL and the platform's
 * service code, OS code, OS version and app version.
 */
package com.naver.common.multiplatform.uns.usecase;

import com.naver.common.multiplatform.uns.UNSPlatform;
import com.naver.common.multiplatform.uns.UNSServerUrls;

import org.jetbrains.annotations.NotNull;

public final class GetNoticeListWebUrlUseCase {
    private final String getWebPageUrl() {
        // Values are joined as given, so with base B and service code S the result starts
        // B/app-notices/S?osCode= and is followed by the OS code.
        return UNSServerUrls.INSTANCE.getBaseUrl() + "/app-notices/" + UNSPlatform.INSTANCE.getServiceCode() + "?osCode=" + UNSPlatform.INSTANCE.getOsCode() + "&osVer=" + UNSPlatform.INSTANCE.getOsVersion() + "&appVer=" + UNSPlatform.INSTANCE.getAppVersion();
    }

    @NotNull
    public final String invoke() {
        return getWebPageUrl();
    }
}
