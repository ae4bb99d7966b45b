/*
 * Callback pairing a completion that receives a typed result with an error that receives a
 * message.
 */
package com.naver.login.network.http;

@Deprecated
public interface IBaseCallback<T> {

	public void onComplete(T result);

	public void onError(String errMessage);

}
