/*
 * An AsyncTask that runs one Retriable's doWork on a background thread, but only while a network
 * is active. It then hands a result code to that Retriable's workDone on the UI thread.
 * doInBackground records the work, and doUpgradableWork sets mResultCode. The returned code then
 * reaches onPostExecute, which must find mCurrentWork already set.
 */
package com.nhn.nni.upgrade;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import com.nhn.nni.Logger;

public class NNIUpdatableWorker extends AsyncTask<NNIUpdatableWorker.Retriable, Integer, Integer>{

	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_FAILED_NETWORK = 1;
    
	private Context		mContext;
	private Retriable	mCurrentWork;
	/**
	 * Starts at success and is overwritten on each run.
	 */
	private int			mResultCode = RESULT_SUCCESS;   
       
	public NNIUpdatableWorker(Context context) {
		mContext = context;
	}
	
	/**
	 * Runs the current work only when a network connection is available;
	 * otherwise the result code is set to RESULT_FAILED_NETWORK.
	 */
	private void doUpgradableWork() {

		if (isNetworkAvailable()) {
			Logger.d("NPushUpdatableWorker doUpdatableWork : updating to work...");
			
			mCurrentWork.doWork();
			
			Logger.d("NPushUpdatableWorker doUpdatableWork : work done!!");
			mResultCode = RESULT_SUCCESS;
			
		} else {
			Logger.d("NPushUpdatableWorker : network not available. stop DEX Updating and Loading");
			mResultCode = RESULT_FAILED_NETWORK;
		}
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connManager = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This checks only that some active network entry exists.
		return connManager.getActiveNetworkInfo() != null;
	}
	
	@Override
	protected Integer doInBackground(Retriable... params) {
		// Only the first argument is run, and any extra Retriables are ignored.
		mCurrentWork = params[0];
		doUpgradableWork();
		return mResultCode;
	}

	@Override
	protected void onPostExecute(Integer result) {
		mCurrentWork.workDone(result);
	};

	/**
	 * doWork runs on the background thread. workDone receives RESULT_SUCCESS or
	 * RESULT_FAILED_NETWORK on the UI thread.
	 */
	public static interface Retriable{

		public void doWork();
		
		public void workDone(int result);
	}
}
