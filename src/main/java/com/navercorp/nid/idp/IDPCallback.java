package com.navercorp.nid.idp;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * onSuccess always names the provider type. All other success values and the failure message may
 * be null.
 */
@Keep
public interface IDPCallback {
    /**
     * IDP 로그인 성공통지용 콜백.
     *
     * @param type IDP 타입.
     * @param idToken ID Token.
     * @param authCode 인증 코드.
     * @param userName 로그인한 유저 이름.
     * @param email 로그인한 유저 이메일.
     */
    void onSuccess(@NotNull IDPType type, @Nullable String idToken, @Nullable String authCode, @Nullable String userName, @Nullable String email);

    /**
     * IDP 로그인 실패통지용 콜백.
     *
     * @param errorCode 에러 코드.
     * @param message 에러 메시지.
     */
    void onFailure(int errorCode, @Nullable String message);
}
