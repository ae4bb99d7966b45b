package com.navercorp.nid.core.nelo.domain.usecase;

import androidx.annotation.Keep;

import com.navercorp.nid.login.NaverLoginSdk;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * NELO 프로젝트를 정의하는 클래스입니다.
 *
 */
@Keep
public enum NeloProject {

    /**
     * Each constant carries the txt token that getTxtToken() returns.
     */
    NID_SDK_ANDROID_REAL("YOUR_NELO_REAL_TXT_TOKEN"),
    NID_SDK_ANDROID_DEV("YOUR_NELO_DEV_TXT_TOKEN"),
    ;

    /**
     * Built once from values(), so getEntries() returns this same list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Txt 토큰으로 프로젝트를 생성합니다.
     *
     * @param token 토큰 값
     */
    NeloProject(String token) {
        this.txtToken = token;
    }

    @NotNull
    private final String txtToken;

    @NotNull
    public static EnumEntries<NeloProject> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getTxtToken() {
        return txtToken;
    }

    /**
     * 이 NeloProject를 모듈 버전으로 변환합니다.
     *
     * @return 모듈 버전으로 변환된 문자열을 반환합니다.
     */
    @NotNull
    public final String toModuleVersion() {
        // Depends only on the SDK version, so both projects produce the same string.
        return "LoginMod_" + NaverLoginSdk.INSTANCE.getVersion();
    }

}
