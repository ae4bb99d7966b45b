package com.nhn.android.calendar.ui.write;

import android.app.Activity;

import androidx.annotation.StringRes;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.common.AppToast;

class WriteActivitySupport {

	/**
	 * 동기화가 되지 않았으면 안내 후 화면을 종료한다
	 *
	 * @param featureName 기능명
	 * @return 종료한 경우 true
	 */
	static boolean checkSyncAndFinish(Activity activity, @StringRes int featureName) {
		Settings settings = Settings.getInstance();

		// Any recorded sync time lets the screen stay open.
		if (settings.hasLastSyncTime()) {
			return false;
		}

		// The feature name is formatted into the notice. The activity is finishing when this
		// returns true, so callers should stop their setup.
		String text = ResourceUtils.getFormattedString(R.string.sync_no_starts_to_write, ResourceUtils.getString(featureName));
		AppToast.showText(text);
		activity.finish();

		return true;
	}

	/**
	 * 일정을 불러오지 못했을때 화면을 종료한다.
	 *
	 * @param activity {@link Activity}
	 */
	static void showScheduleFailedAndFinish(Activity activity) {
		// A null activity shows nothing and returns.
		if (activity == null) {
			return;
		}

		AppToast.showText(ResourceUtils.getString(R.string.get_schedule_failed));
		activity.finish();
	}
}
