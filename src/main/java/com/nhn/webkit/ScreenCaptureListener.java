package com.nhn.webkit;

/**
 * Receives completed screen captures as bytes in buf.
 */
public interface ScreenCaptureListener {
	/**
	 * 스크린 캡처가 완료되면 호출된다.
	 * @param visible true : 캡처된 화면이 화면에 보이는 화면만 있는 경우
	 */
  void onCapture(int id, byte[] buf, boolean visible);
}
