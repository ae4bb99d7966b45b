package com.naver.login.network.response;

import com.naver.login.network.vo.ResponseBase;

/**
 * Request를 전송하고 Response 결과를 받을 수 있도록 하는 Listener
 */
public interface OnResponseListener<T extends ResponseBase> {

  /**
   * 정상적인 Json Response를 받은 경우.
   */
  public void onSuccess(T response);

  /**
   * Network와 Response는 정상적으로 동작되나 Json 데이터내 에러 상태를 받을 경우
   */
  public void onFailure(T response);

  /**
   * Network 관련 동작에서 실패가 일어나는 경우 호출 된다.
   */
  public void onError(int status, String message);
}
