package com.naver.login.network.http;

/**
 * 네트워크 요청 콜백 호출 인터페이스
 */
@Deprecated
public interface IHttpCallback<T> {

	/**
	 * 성공시 호출
	 * 
	 * @param result 응답 객체
	 */
	public void onSuccess(T result);

	/**
	 * A failure gives only a message, never a response object.
	 */
	public void onFailure(String errMessage);

}
