/*
 * Polls the mobile receive counter once a minute and shows a toast when recent mobile download
 * volume stays high. The byte baseline, the watermark ring and the timestamp are static, so all
 * instances and the static showTraffic share them. Call init to supply a context for the toast,
 * then start on a thread with a Looper. stop cancels the loop, and resume re-posts it when no poll
 * has run for two intervals.
 */
package com.nhn.android.system;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.widget.Toast;

import com.nhn.android.log.Logger;

/**
 * 네트워크 데이터 모니터링
 * 
 * <ul>
 * <li> 네트워크 과금 정책에 의한 고지 </li>
 * <li> 서비스 품질 개선을 위한 네트워크 Traffic 모니터링 및 개선 </li>
 * </ul>
 */
public class DataTrafficMonitor {

	static final String TAG = "TRAFFIC";
	
	static final long mTrafficThreshold = 1024 * 1024;

	static long[] mRxWatermark = { 0, 0, 0 };
	static int mWatermarkIndex = 0;
	
	// in milli-seconds
	static final int mPollingInterval = 1000 * 60;

	static Context mAppContext = null;
	
	@SuppressLint("NewApi")
	@TargetApi(8)
    static public void showTraffic() {
   		long RxBytes = TrafficStats.getMobileRxBytes();
		
		mTimeStamp = System.currentTimeMillis();
		
		if(RxBytes == TrafficStats.UNSUPPORTED)
			return;

		long diff = RxBytes - mRxBytesAtTS;
		// Each interval's download is clamped to just over 1 MiB, so one burst cannot lift the
		// three-slot average by itself: the average reaches 1048576 only if all three slots are
		// near it, e.g. two clamped slots of 1048586 need a third of at least 1048556.
		mRxWatermark[mWatermarkIndex] = (diff > mTrafficThreshold) ? mTrafficThreshold + 10 : diff;
		mWatermarkIndex = (mWatermarkIndex + 1) % mRxWatermark.length;
		mRxBytesAtTS = RxBytes;
		
		long mRxAverage = 0;
		for(long rx: mRxWatermark)
			mRxAverage += rx;
		mRxAverage /= mRxWatermark.length;

		Logger.d(TAG, String.format("Rx-%d avg-%d diff-%d", RxBytes, mRxAverage, diff));
		
		// 1M 이상시
		if(mRxAverage >= mTrafficThreshold) {
			// 경고
			if(mAppContext != null)
				Toast.makeText(mAppContext, "경고: 과도한 무선 데이터(3G/LTE)를 사용하고 계십니다. 무한 요금제가 아니면 과도한 요금이 나올 수 있으므로 롱인 부탁드립니다.", Toast.LENGTH_SHORT).show();
		}
    }
	
	@SuppressLint("NewApi")
	@TargetApi(8)
	public DataTrafficMonitor() {
		mRxBytesAtTS = TrafficStats.getMobileRxBytes();
	}

	/**
	 * 모니터링을 초기화 한다.
	 * 
	 * @param  context 생성 Context 
	 * @see Context
	 */
	public void init(Context context) {
		mAppContext = context;
	}
	
	public void start() {
		mHandler = new Handler();
		mTimeStamp = System.currentTimeMillis();
		post();
	}

	public void stop() {
		if(mHandler != null) {
			mHandler.removeCallbacks(mRunnable);
			mHandler = null;
		}
	}
	
	public void resume() {
		if(System.currentTimeMillis() - mTimeStamp >= mPollingInterval * 2) {
			if(mHandler != null)
				mHandler.removeCallbacks(mRunnable);
			post();
		}
	}

	public void pause() {
	}

	Handler mHandler = null;

	/**
	 * 모니터링 루틴을 지시한다.
	 * 
	 */
	public void post() {
		if(mHandler != null)
			mHandler.postDelayed(mRunnable, mPollingInterval);
	}
	
	static long mRxBytesAtTS;
	static long mTimeStamp = 0;

	/**
	 * Reschedules itself after each check; the mHandler test ends the loop once stop has cleared
	 * the handler.
	 */
	Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			if(mHandler != null) {
				showTraffic();
				post();
			}
		}
	};
	
}
