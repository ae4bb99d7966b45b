package com.nhn.android.calendar.core.security;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * decrypt throws on failure, while encrypt and initialize report their failures through getError
 * instead.
 */
public interface CipherHelper {

    /**
     * 시스템 제공 보안 기능을 사용할 수 있는지를 반환한다.
     *
     * @return 사용 가능 여부
     */
    boolean isSupported();
    
    /**
     * 암호화된 값을 반환한다.
     *
     * 만약 에러가 발생했다면 getError 를 참고한다.
     *
     * @param input 암호화를 하고자 하는 값
     * @return 암호화된 값
     */
    @Nullable
    String encrypt(@Nullable String input);
    
    /**
     * 복호화된 값을 반환한다.
     *
     * @throws CanNotDecryptValue 복호화 할 수 없는 경우
     * @param input 복호화를 하고자 하는 값
     * @return 복호화된 값
     */
    @NotNull
    String decrypt(@NotNull String input) throws CanNotDecryptValue;
    
    /**
     * 암호화에 사용하는 키 값을 반환한다.
     */
    @Nullable
    String getKeyAlias();
    
    void reset();
    
    /**
     * 초기화를 수행한다.
     *
     * 만약 에러가 발생하는 경우 getError 를 참고한다.
     *
     * @return true 초기화 성공, false 초기화 실패
     */
    boolean initialize();
    
    /**
     * Consult this after encrypt or initialize fails; null means no error is recorded.
     */
    @Nullable
    Exception getError();
}
