/*
 * Stores and reads the notice module's local state in three SharedPreferences files, and decides
 * whether a notice or an update entry should be shown. Display windows come from joining a
 * notice's date and time strings and parsing them, with 0 meaning a missing or unparsable value.
 * Per-notice state is kept under the notice seq as a string key, either as a Boolean flag or as a
 * Long hide-until time. Click handling tries the app store intent first and falls back to opening
 * the detail URL. Two methods copy NaverNoticeManager's static settings into and out of a Bundle.
 */
package com.nhn.android.navernotice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.URLUtil;

import com.nhn.android.serviceapi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import junit.framework.Assert;

public class NaverNoticeUtil {

	// 업데이트 관련 설정을 저장해 놓은 파일 이름.
	private static final String PREF_KEY_SAVED_UPDATE = "pref_key_saved_update";

	// 앱 버전 관련 데이터를 저장할 때 사용하는 key.
	private static final String PREF_KEY_SAVED_UPDATEINFO = "saved_updateinfo";

	// 업데이트 조회 시간을 저장할 때 사용하는 key.
	private static final String PREF_KEY_SAVED_UPDATETIME = "saved_updatetime";

	// 공지 관련 설정을 저장해 놓은 파일 이름.
	private static final String PREF_KEY_NOTICES = "pref_key_notices";

	// 공지 카운트 Update시간 저장 관련 데이터를 저장할 때 사용하는 key.
	private static final String PREF_KEY_NOTICE_COUNT_UPDATE_TIME = "pref_key_notice_count_update";

	/**
	 * Parse pattern for the joined text: the date part must be yyyy-MM-dd and the time part HH:mm,
	 * separated by the single space that joinDateTime inserts.
	 */
	private static final String dateFormat = "yyyy-MM-dd HH:mm";

	/**
	 * Entry count in the notices file at which trimNoticeCache removes the lowest seq; Boolean
	 * flags and Long hide times both count.
	 */
	private static final int MAX_NOTICES_COUNT = 20;

	/**
	 * The product is evaluated in int before widening: 1000*60*60*24*3 = 259,200,000 ms, which
	 * fits, but a day count of 25 or more would overflow int first.
	 */
	private static final long THREE_DAY_IN_MILLI_SEC = 1000 * 60 * 60 * 24 * 3;

	/**
	 * For a day count N, stores now plus N calendar days, so N = 3 saves the current millis
	 * advanced by three days; -1 is stored as -1 itself. Unlike setNoticeDismissed, this does not
	 * trim the cache first.
	 */
	public static void hideNoticeForDays(Context context, int seq, int LIFE_SPAN_DAY) {
		if (LIFE_SPAN_DAY != -1) {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH, LIFE_SPAN_DAY);
			saveNoticeTime(context, String.valueOf(seq), calendar.getTimeInMillis());
		}
		else {
			saveNoticeTime(context, String.valueOf(seq), -1);
		}
	}

	// 화면에 보여주는 시간을 저장하기 위한 메서드.
	private static void saveNoticeTime(Context context, String seq, long time) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY_NOTICES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// The seq string is also the key used by setNoticeDismissed, so a Long written here
		// replaces a Boolean flag for the same notice and vice versa.
		editor.putLong(seq, time);
		// commit writes synchronously, so a read right after this in the same process sees the new
		// value.
		editor.commit();
	}

	/**
	 * 업데이트를 조회한 시간을 저장한다.
	 * 
	 * @param context
	 * @param updateTime
	 */
	public static void saveUpdateTime(Context context, long updateTime) {
		// getSavedUpdateTime reads this key and returns 0 until this method has run once.
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY_SAVED_UPDATE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong(PREF_KEY_SAVED_UPDATETIME, updateTime);
		editor.commit();
	}

	/**
	 * Builds a one-button alert with the given message; any exception from show is logged and
	 * swallowed, so the caller carries on.
	 */
	public static void showAlertDialog(String message, Context context, DialogInterface.OnClickListener positiveListener) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(context);

		alertbox.setMessage(message);
		alertbox.setIcon(android.R.drawable.ic_dialog_alert);

		// 확인 버튼을 눌렀을 때의 처리는 positiveListener가 한다.
		alertbox.setPositiveButton(context.getResources().getString(R.string.notice_popup_ok), positiveListener);

		Dialog dialog = alertbox.create();
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 등록된 링크로 이동할 수 있도록 호출합니다.
	 * 
	 * @param context
	 * @param url
	 */
	public static void openLink(Context context, String url) {
		if (url.startsWith("market://") || isMarketLink(url)) {
			Intent gotoMarket = new Intent(Intent.ACTION_VIEW);
			gotoMarket.setData(Uri.parse(url));

			try {
				context.startActivity(gotoMarket);
			} catch (Throwable ex) {
				ex.printStackTrace();

				try {
					gotoMarket.setData(Uri.parse(url));
					context.startActivity(gotoMarket);
				} catch (Exception e) {
					return;
				}
			}
		}
		else {
			Intent intent;
			// http and https URLs open in NaverNoticeBrowser, every other scheme goes to the
			// system through ACTION_VIEW, and a missing handler is only logged.
			if ((URLUtil.isHttpUrl(url)) || (URLUtil.isHttpsUrl(url))) {
				intent = new Intent(context, NaverNoticeBrowser.class);
				intent.setData(Uri.parse(url));
			}
			else {
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
			}
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 공지 데이터 온클릭 처리를 실행한다. 앱스토어를 실행할 수 있으면 앱스토어를 실행하고, 아니면 등록된 url 링크를 실행한다.
	 * 
	 * @param context
	 * @param data
	 */
	public static void handleNoticeClick(Context context, NaverNoticeData data) {
		// Null context or data does nothing; otherwise the detail URL is opened only when
		// openAppStore returns false.
		if (context == null || data == null) {
			return;
		}

		if (openAppStore(context, data)) {
			return;
		}

		openLink(context, data.getDetailUrl());
	}

	/**
	 * 현재 업데이트 버튼을 눌렀을 때 앱스토어를 실행 할 수 있는지 여부를 판단해서 앱스토어를 실행한다.
	 * 
	 * @param context
	 * @param noticeData
	 * @return
	 */
	private static boolean openAppStore(Context context, NaverNoticeData noticeData) {
		if (context == null || noticeData == null) {
			return false;
		}
		// Needs the notice's app-store flag to equal Y, ignoring case, and the store package to be
		// installed; the intent has no action, only a data Uri naming this app's own package.
		if ("Y".equalsIgnoreCase(noticeData.getAppStoreYn()) && isAppStoreInstalled(context)) {
			try {
				String packageName = context.getPackageName();
				Uri uri = Uri.parse("appstore://store?version=7&action=view&packageName=" + packageName);

				Intent appstoreInt = new Intent();
				appstoreInt.setData(uri);
				context.startActivity(appstoreInt);
				// Returns true only when startActivity returned without throwing; both catch paths
				// fall through to false, so the caller opens the link instead.
				return true;
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * 공지 사항을 닫았을 때 사용자가 읽었는지 여부를 저장한다.
	 * 
	 * @param seq
	 * @param check
	 */
	public static void setNoticeDismissed(Context context, int seq, boolean check) {
		if (context == null) {
			return;
		}
		// Trimming runs before the put, so with 20 entries the lowest seq is removed and the new
		// flag brings the count back to 20; re-flagging a seq already stored still triggers the
		// trim when the file is full.
		trimNoticeCache(context);
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY_NOTICES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(String.valueOf(seq), check);
		editor.commit();
	}

	/**
	 * DP(dip) 단위를 Pixel로 변환 해주는 메서드.
	 * 
	 * @param context
	 * @param dp
	 * @return
	 */
	public static int dpToPx(Context context, float dp) {
		try {
			// The int cast truncates toward zero: 10 dp at density 1.5 gives 15 px, and 1 dp at
			// 1.5 gives 1. Any exception returns 0.
			return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getApplicationContext()
					.getResources().getDisplayMetrics());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 저장된 항목이 20개 이상이면 가장 작은 seq의 항목 하나를 지운다.
	 */
	private static void trimNoticeCache(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY_NOTICES, Context.MODE_PRIVATE);
		Map<String, ?> map = sharedPreferences.getAll();
		int noticesSize = map.size();
		// Below 20 entries nothing is removed, and each call removes at most one entry.
		if (noticesSize < MAX_NOTICES_COUNT) {
			return;
		}
		Iterator<?> iterator = map.entrySet().iterator();
		// 0 means no key seen yet, so the loop keeps the smallest key: keys 7, 3 and 12 leave
		// firstKey at 3. Every key must be a decimal integer string, or Integer.valueOf throws out
		// of this method.
		int firstKey = 0;
		while (iterator.hasNext()) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
			int tempInt = Integer.valueOf((String) entry.getKey());
			if (firstKey == 0 || firstKey > tempInt) {
				firstKey = tempInt;
			}
		}
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.remove(String.valueOf(firstKey));
		editor.commit();
		map = sharedPreferences.getAll();
		map.size();
	}

	/**
	 * End instant from getEndDate() as the date and getLinkUrl() as the time, which
	 * NaverNoticeXmlHandler fills from expsEndDate and expsEndTime. Null data, an empty part or
	 * unparsable text gives 0.
	 */
	public static long getEndTimeMillis(NaverNoticeData data) {
		if (data == null)
			return 0;
		String dateString = joinDateTime(data.getEndDate(), data.getLinkUrl());
		return parseDateMillis(dateString);
	}

	/**
	 * 마지막으로 업데이트를 실행한 시간을 가져온다. 만일 처음 실행되었을 경우에는 현재 시간에서 3일 이전의 시간으로 설정한다.
	 * 
	 * @param context
	 * @return
	 */
	public static long getNoticeCountUpdateTime(Context context) {
		// A stored 0 counts as never written. The first call seeds and persists a value
		// 259,200,000 ms before now, so later calls return that value until saveNoticeCountUpdate
		// stores another.
		long lastUpdateTime = context.getSharedPreferences(PREF_KEY_NOTICE_COUNT_UPDATE_TIME, Context.MODE_PRIVATE)
				.getLong(PREF_KEY_NOTICE_COUNT_UPDATE_TIME, 0);
		// 이 정보가 비어 있는 경우에는 현재시간에서 3일전의 시간으로 이 정보를 저장한다.
		if (lastUpdateTime == 0) {
			lastUpdateTime = Calendar.getInstance().getTime().getTime() - THREE_DAY_IN_MILLI_SEC;
			saveNoticeCountUpdate(context, lastUpdateTime);
		}
		return lastUpdateTime;
	}

	public static long getNoticeTime(Context context, String seq) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY_NOTICES, Context.MODE_PRIVATE);
		long time = 0;
		try {
			// Returns 0 when there is no entry. If the key holds a Boolean flag, getLong throws
			// ClassCastException, which is caught and also yields 0.
			time = sharedPreferences.getLong(seq, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * 과거 저장해 두었던 updateinfo를 가져온다.
	 * 
	 * @param context
	 * @return
	 */
	public static NaverNoticeData getSavedUpdateInfo(Context context) {
		try {
			if (context == null) {
				return null;
			}
			Assert.assertNotNull(context);
			SharedPreferences prefs = context.getSharedPreferences(PREF_KEY_SAVED_UPDATE, Context.MODE_PRIVATE);
			String updateString = prefs.getString(PREF_KEY_SAVED_UPDATEINFO, "");
			// Any exception while reading or deserializing is caught and returns null, which
			// saveUpdateInfo treats as nothing saved.
			return (NaverNoticeData) ObjectSerializer.deserialize(updateString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 마지막으로 업데이트를 실행한 시간을 가져온다.
	 * 
	 * @param context
	 * @return
	 */
	public static long getSavedUpdateTime(Context context) {
		// Returns 0 until saveUpdateTime has stored a value; context must be non-null.
		return context.getSharedPreferences(PREF_KEY_SAVED_UPDATE, Context.MODE_PRIVATE).getLong(
				PREF_KEY_SAVED_UPDATETIME, 0);
	}

	/**
	 * Start instant from getDate() as the date and getProvider() as the time, which
	 * NaverNoticeXmlHandler fills from expsStartDate and expsStartTime; null data or an empty part
	 * gives 0.
	 */
	public static long getStartTimeMillis(NaverNoticeData data) {
		if (data == null)
			return 0;
		String dateString = joinDateTime(data.getDate(), data.getProvider());
		return parseDateMillis(dateString);
	}

	private static long parseDateMillis(String dateString) {
		try {
			// Parses in the default time zone. Null or unparsable input makes parse throw; that is
			// caught, and 0 is returned as the failure value the callers test for.
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
			Date date = sdf.parse(dateString);
			return date.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	private static boolean isInRange(long start, long end, long target) {
		// Both ends are inclusive: a target equal to start or end counts as inside.
		return (target >= start && target <= end);
	}

	/**
	 * Returns false when there is no entry, or when the entry is a Long hide time, because
	 * getBoolean then throws a ClassCastException that is caught.
	 */
	public static boolean isNoticeDismissed(Context context, int seq) {
		SharedPreferences shared = context.getSharedPreferences(PREF_KEY_NOTICES, Context.MODE_PRIVATE);
		boolean result = false;
		try {
			result = shared.getBoolean(String.valueOf(seq), false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	/**
	 * 설치된 앱의 버전 코드가 공지의 업데이트 버전 이상이면 참.
	 * 
	 * @param context
	 * @param data
	 * @return
	 */
	public static boolean isAppVersionAtLeast(Context context, NaverNoticeData data) {
		// Compares the installed versionCode with getExtraText() parsed as an int: versionCode 120
		// against "118" is true, and against "121" is false. A null or non-numeric extra text, or
		// a missing package, gives false; data itself must be non-null.
		if (context != null) {
			try {
				PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				int needVersion = Integer.parseInt(data.getExtraText());
				if (info.versionCode >= needVersion) {
					return true;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	private static boolean isMarketLink(String url) {
		// Only these two http prefixes count; https forms go to the browser branch of openLink.
		return url.startsWith("http://market.android.com/details?") || url.startsWith("http://market.android.com/search?");
	}

	/**
	 * 네이버 앱스토어가 설치되어 있는지 알려준다.
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isAppStoreInstalled(Context context) {
		final String APPSTORE_PACKAGE_NAME = "com.nhn.android.appstore";
		boolean result = false;
		if (context != null) {
			try {
				// getPackageInfo throws NameNotFoundException when the package is absent, which
				// leaves result false.
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(APPSTORE_PACKAGE_NAME, PackageManager.GET_META_DATA);
				if (packageInfo != null) {
					result = true;
				}
			} catch (PackageManager.NameNotFoundException e) {
				// ignore- 앱스토어가 설치 안되어있는 경우
			}
		}
		return result;
	}

	/**
	 * 공지사항이 표시 되어야 하는지 아닌지를 알려줌.
	 * 
	 * @param context
	 * @param data
	 * @param time
	 * @return
	 */
	public static boolean shouldShowNotice(Context context, NaverNoticeData data, long time) {
		try {
			// Returns true only when both bounds parse, the end has not passed, and time is
			// strictly before the start. With start at 10:00, time 09:59 shows the notice and
			// 10:00 does not; the start itself is never compared with now.
			long current = Calendar.getInstance().getTime().getTime();
			long startMillis = getStartTimeMillis(data);
			long endMillis = getEndTimeMillis(data);
			if (startMillis == 0 || endMillis == 0) {
				return false;
			}

			if (endMillis < current) {
				return false;
			}

			if (time >= startMillis) {
				return false;
			}
			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Scans every entry and counts a seq only if its value is a Boolean, so a seq holding a Long
	 * hide time reports false. Every key must parse as an int, or Integer.valueOf throws.
	 */
	public static boolean isNoticeStored(Context context, int seq) {
		SharedPreferences sharedPreference = context.getSharedPreferences(PREF_KEY_NOTICES, Context.MODE_PRIVATE);
		Map<String, ?> map = sharedPreference.getAll();

		Iterator<?> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
			int tempInt = Integer.valueOf((String) entry.getKey());
			Object value = entry.getValue();
			if (seq == tempInt && value instanceof Boolean) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Key strings must match those in writeManagerSettings. A null Bundle leaves the fields
	 * untouched, while a Bundle lacking the keys sets the strings to null, the int to 0 and the
	 * boolean to false.
	 */
	public static void readManagerSettings(Bundle state) {
		if (state != null) {
			NaverNoticeManager.customBaseUrl = state.getString("server_domain");
			NaverNoticeManager.serverMode = state.getInt("intent_host_domain");
			NaverNoticeManager.appId = state.getString("app_name");
			NaverNoticeManager.clientId = state.getString("intent_user_agent");
			NaverNoticeManager.extraKey = state.getString("intent_referer");
			NaverNoticeManager.testMode = state.getBoolean("is_test");
		}
	}

	/**
	 * 오늘이 저장 날보다 큰 경우를 말함.
	 * 
	 * @param lastdate
	 * @return
	 */
	public static boolean isDayPassed(Date lastdate) {
		// Adds one day to a copy, leaving lastdate untouched; Date normalizes overflow, so day 31
		// plus one rolls into the next month. Returns true only when now is strictly after that
		// instant, so a lastdate at 09:00 turns true just after 09:00 the next day; lastdate must
		// be non-null.
		Date today = Calendar.getInstance().getTime();
		Date lastday = new Date(lastdate.getTime());
		lastday.setDate(lastday.getDate() + 1);
		if (today.after(lastday)) {
			return true;
		}
		return false;
	}

	/**
	 * Active means now lies within start and end inclusive; a bound that fails to parse makes the
	 * notice inactive.
	 */
	public static boolean isNoticeActive(NaverNoticeData data) {
		try {
			long current = Calendar.getInstance().getTime().getTime();
			long startMillis = getStartTimeMillis(data);
			long endMillis = getEndTimeMillis(data);
			if (startMillis == 0 || endMillis == 0) {
				return false;
			}
			return isInRange(startMillis, endMillis, current);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns null when either part is null or empty, which parseDateMillis turns into 0;
	 * otherwise it joins the parts with one space to match dateFormat.
	 */
	private static String joinDateTime(String date, String time) {
		if (TextUtils.isEmpty(date) || TextUtils.isEmpty(time)) {
			return null;
		}
		return date + ' ' + time;
	}

	/**
	 * Deletes whatever is stored under seq, Boolean flag or Long hide time.
	 */
	private static void removeNoticeEntry(Context context, int seq) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY_NOTICES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.remove(String.valueOf(seq));
		editor.commit();
	}

	/**
	 * Acts only when seq holds a Boolean flag. A true flag is replaced by a -1 hide time, and a
	 * false flag is just removed; a Long entry or no entry is left alone.
	 */
	public static void clearNoticeState(Context context, int seq) {
		if (isNoticeStored(context, seq)) {
			if (isNoticeDismissed(context, seq)) {
				removeNoticeEntry(context, seq);
				hideNoticeForDays(context, seq, -1);
			}
			else {
				removeNoticeEntry(context, seq);
			}
		}
	}

	/**
	 * Writes under the same keys that readManagerSettings reads; a null Bundle is ignored.
	 */
	public static void writeManagerSettings(Bundle outState) {
		if (outState != null) {
			outState.putString("server_domain", NaverNoticeManager.customBaseUrl);
			outState.putInt("intent_host_domain", NaverNoticeManager.serverMode);
			outState.putString("app_name", NaverNoticeManager.appId);
			outState.putString("intent_user_agent", NaverNoticeManager.clientId);
			outState.putString("intent_referer", NaverNoticeManager.extraKey);
			outState.putBoolean("is_test", NaverNoticeManager.testMode);
		}
	}

	/**
	 * 새 업데이트 데이터의 버전이 저장되어 있는 버전보다 높으면 업데이트 데이터정보를 저장한다.
	 * 
	 * @param context
	 * @param updateData
	 */
	public static void saveUpdateInfo(Context context, NaverNoticeData updateData) {
		try {
			// Saves when nothing is saved, when updateData is null, or when its extra text parses
			// to a larger int: saved "120" and new "121" saves, while "120" again does not. A
			// non-numeric version on either side throws NumberFormatException, which is logged,
			// and nothing is written.
			NaverNoticeData savedUpdateInfo = getSavedUpdateInfo(context);
			// 새 버전값과 저장되어 있는 버전값을 비교하여 더 높은 경우에만 저장한다.
			if (savedUpdateInfo == null || updateData == null
					|| Integer.parseInt(updateData.getExtraText()) > Integer.parseInt(savedUpdateInfo.getExtraText())) {
				// 데이터를 저장한다.
				String updateDataString = ObjectSerializer.serialize(updateData);
				SharedPreferences settings = context.getSharedPreferences(PREF_KEY_SAVED_UPDATE, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString(PREF_KEY_SAVED_UPDATEINFO, updateDataString);

				// Commit the edits!
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 공지 카운트를 조회한 시간을 저장한다.
	 * 
	 * @param context
	 * @param updateTime
	 */
	public static void saveNoticeCountUpdate(Context context, long updateTime) {
		// The file name and the key are the same string; getNoticeCountUpdateTime reads this value
		// and also calls this method to seed it.
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY_NOTICE_COUNT_UPDATE_TIME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong(PREF_KEY_NOTICE_COUNT_UPDATE_TIME, updateTime);
		editor.commit();
	}
}
