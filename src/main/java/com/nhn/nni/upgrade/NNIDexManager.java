/*
 * Copies a bundled dex archive from the app's assets into the app's files directory, records its
 * path and copy time in preferences, then reports the outcome to an optional listener.
 * startUpgrade either copies at once on the caller's thread, when the local-dex constant is set,
 * or hands a DexUpdatableWork to an NNIUpdatableWorker. That worker runs the check-and-copy in the
 * background only if a network is active, then calls workDone on the main thread. On that path a
 * copy happens only when the saved file is missing or the last copy is more than a day old. Set
 * the listener before startUpgrade, because on the local-dex path the completion callback fires
 * before startUpgrade returns.
 */
package com.nhn.nni.upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.nhn.nni.Logger;
import com.nhn.nni.NNIConstant;
import com.nhn.nni.NNIPreferences;
import com.nhn.nni.NNIServiceUtility;

import java.io.IOException;
import java.io.InputStream;

public class NNIDexManager {

	/**
	 * The (long) cast makes the product 86,400,000 ms, computed in long arithmetic.
	 */
	public static final long	DEX_UPDATE_SCHEDULE_INTERVAL_MS = (long)24*60*60*1000L; 							// 24hours
    /**
     * Serves as both the asset name and the file name under getFilesDir, so the source and the
     * destination share it.
     */
    public static final String LOCAL_DEXNAME = "nni_classes.zip";
	
	private final Context mContext;
	/**
	 * May stay null, in which case outcomes are only logged.
	 */
	private OnUpdateListener mOnUpdateListener;

	public NNIDexManager(Context context) {
		mContext = context;
	}

    private void completeUpdated() {
        if (mOnUpdateListener != null)
            mOnUpdateListener.onUpdateComplete();
    }
    
	/**
	 * Any failure, whether the asset is missing or the write fails, saves a null path. That
	 * overwrites whatever path an earlier successful copy stored.
	 */
	private void dexUpdating() {

		Logger.w("NPushDexManager.dexUpdating : saved dex NOT exists or old DEX. load dex from asset.");

		// get inputstream from asset
		InputStream zipFileInStream = getAssetInputStream(LOCAL_DEXNAME);
		String addedPath = null;

		if (zipFileInStream != null) {
			final String localLibraryPath = getLocalLibraryPath(LOCAL_DEXNAME);

			Logger.d("NPushDexManager.dexUpdating : path to save dex=" + localLibraryPath);

			// save dex(jar) file from inputStream
			if (NNIServiceUtility.saveInputStreamToPath(zipFileInStream, localLibraryPath)) {
				Logger.d("NPushDexManager.dexUpdating : copy asset success.");

				// The timestamp is updated only on success, so a failed copy does not push the
				// next attempt back by a day.
				NNIPreferences.setLastUpdate(mContext, System.currentTimeMillis());
				addedPath = localLibraryPath;

			} else {
				Logger.d("NPushDexManager.dexUpdating : copy asset failed.");
			}

			// The stream is closed whether or not the save succeeded.
			try {
				zipFileInStream.close();
			} catch (IOException e) {
				Logger.e(e);
			}

		} else {
			Logger.w("NPushDexManager.dexUpdating : unable to get inputstream from asset");
		}

		// save path of the copied dex (null if the copy failed)
		NNIPreferences.saveLocalLibraryPath(mContext, addedPath);
	}

	private void failOnNetworkUnavailable() {
		if (mOnUpdateListener != null) {
			mOnUpdateListener.onFailedNetworkUnavailable();
		}
	}
	
	/**
	 * Returns null when the asset cannot be opened, and dexUpdating treats that as a missing
	 * asset.
	 */
	private InputStream getAssetInputStream(String filename) {

		InputStream zipFileInStream = null;

		try {			
			zipFileInStream = mContext.getResources().getAssets().open(filename);

		} catch (Exception e) {
			Logger.e(e);
		}

		return zipFileInStream;
	}

	public String getLocalLibraryPath(String filename) {
		// A null or empty name gives "". Otherwise "nni_classes.zip" becomes
		// "<filesDir>/nni_classes.zip".
		return TextUtils.isEmpty(filename) ? "" : (new StringBuilder(mContext.getFilesDir().getAbsolutePath())).append("/").append(filename).toString();
	}
	
	private boolean isUpdatable() {
		String localLibraryPath = NNIPreferences.loadLocalLibraryPath(mContext);
		long lastUpdated = NNIPreferences.getLastUpdated(mContext);
		long current= System.currentTimeMillis();

		// The comparison is strict. A copy 25 hours ago gives 90,000,000 > 86,400,000, which is
		// true. Exactly 24 hours, or 23 hours, gives false unless the saved file is missing.
		return ((current-lastUpdated) > DEX_UPDATE_SCHEDULE_INTERVAL_MS) || 
				!NNIServiceUtility.isFileExist(localLibraryPath);
	}

	public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
		this.mOnUpdateListener = onUpdateListener;
	}

    public void startUpgrade() {

		// The local path has no network check and always reports completion, even when the copy
		// failed.
		if (NNIConstant.USE_LOCAL_DEX) {
			dexUpdating();
			completeUpdated();

		} else {
			NNIUpdatableWorker worker = new NNIUpdatableWorker(mContext);
			// The network check and the thread switch happen inside the worker, and the result
			// comes back through DexUpdatableWork.workDone.
			worker.execute(new DexUpdatableWork());
		}
    }
	
	public interface OnUpdateListener {
		
		public void onUpdateComplete();
		
		public void onFailedNetworkUnavailable();
	}

	/**
	 * This is a non-static inner class so that it can call the manager's private isUpdatable,
	 * dexUpdating and callback methods.
	 */
	class DexUpdatableWork implements NNIUpdatableWorker.Retriable{

		@Override
		public void doWork() {

			// check whether if it is necessary to update DEX, run
			if (isUpdatable()) {
				dexUpdating();				
			} else {
				Logger.d("NPushDexManager.isUpdatable : DEX Update not necessarily, local DEX library is latest");
			}
		}

		@Override
		public void workDone(int result) {
			// Any code other than these two produces no listener callback.
			switch (result) {
			case NNIUpdatableWorker.RESULT_SUCCESS:
				completeUpdated();
				break;

			case NNIUpdatableWorker.RESULT_FAILED_NETWORK:
				Logger.i("NPushUpgradeManager.ParseXmlRetriableWork failed : network unavailable");
				failOnNetworkUnavailable();
				break;
			}
		}
	}
}
