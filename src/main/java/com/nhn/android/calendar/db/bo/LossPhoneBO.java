/*
 * Wipes local data when the phone is reported lost and remembers that this happened.
 * handleLostPhone deletes every file in the database directory, broadcasts sync end to widgets,
 * sets a loss flag in a private preferences file, then logs out. isLossPhone reads that flag,
 * which is false by default.
 */
package com.nhn.android.calendar.db.bo;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.UserContentRepository;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastManager;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class LossPhoneBO {

	private final Context context = CalendarApplication.getContext();
	private final SharedPreferences preferences;

	private static final String LOSS_PHONE_KEY = "loss_phone";
	private static final String CONFIG_PREF_NAME = "calendar_lossphone_config_pref";

	public LossPhoneBO() {
		preferences = context.getSharedPreferences(CONFIG_PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Any failure while deleting is logged and swallowed, so the broadcast, the flag and the
	 * logout still run.
	 */
	private void clearDatabaseSafely(Context context) {
		try {
			deleteDatabaseFiles(context);
		} catch (Exception e) {
			Timber.d(e, "clear Application exception");
		}
	}

	private void deleteDatabaseFiles(Context context) throws IOException {
		SQLiteDatabase db = UserContentRepository.getInstance(context)
			.getDatabase();

		// The database is closed before its files are removed; only its path is used after that.
		db.close();

		File file = new File(db.getPath());
		File parentDir = new File(file.getParent());

		if (true == parentDir.exists()) {
			File[] f = parentDir.listFiles();

			for (File temporaryFile : f) {
				temporaryFile.delete();
			}
		}

		// 데이터베이스 파일 삭제
		file.delete();
	}

	private void sendSyncEndBroadcast(Context context) {
		WidgetBroadcastManager.sendWidgetBroadcast(context, "com.nhn.android.calendar.intent.action.SYNC_END");
	}

	public void handleLostPhone() {
		clearDatabaseSafely(context);

		sendSyncEndBroadcast(context);

		setLossPhoneFlag();

		AuthHelper.getAccount().logout();
	}

	public boolean isLossPhone() {
		return this.preferences.getBoolean(LOSS_PHONE_KEY, false);
	}

	/**
	 * Clears every other entry in this preferences file first, so the flag is the only value left.
	 */
	public void setLossPhoneFlag() {
		SharedPreferences.Editor editor = this.preferences.edit();
		editor.clear().commit();

		editor.putBoolean(LOSS_PHONE_KEY, true);
		editor.commit();
	}
}
