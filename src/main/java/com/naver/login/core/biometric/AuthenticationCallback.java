package com.naver.login.core.biometric;

/**
 * Callback for the result of an authentication.
 */
public interface AuthenticationCallback<T> {
    /**
     * Called with an error code when an error has occurred.
     */
	void onError(int errorCode);

    /**
     * Called with a message when the authentication has failed.
     */
    void onFailure(String message);

    /**
     * Called with the result when the authentication has succeeded.
     */
	void onSuccess(T result);
}
