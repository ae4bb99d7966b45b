/*
 * Answers device-capability questions through static boolean checks, most of them by comparing
 * Build.MODEL against the model-name constants declared here. Model matching mostly goes through
 * currentDeviceIsModelOf and currentDeviceIsModelsOf, which compare whole strings
 * case-insensitively; a few checks instead test Build.MODEL with a case-sensitive prefix or
 * equality. Many checks return a fixed value without inspecting the device. Others query Context
 * services, or read static state held by ScreenInfo and WebEngine, so their answers reflect
 * whatever those hold at call time. Nothing is cached, so every call reads Build and the static
 * fields again.
 */
package com.nhn.android.system;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.nhn.android.baseui.ScreenInfo;
import com.nhn.webkit.WebEngine;

public class SystemInfo {
	public static boolean DEBUG;

	// device name-galaxy 시리즈
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_10_1 = "SHW-M380";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NEXUS = "Galaxy Nexus";
	public static final String DEVICE_MODEL_NAME_TAKE = "EV-S100";
	public static final String DEVICE_MODEL_NAME_NEXUS_ONE = "Nexus One";
	public static final String DEVICE_MODEL_NAME_NEXUS_S = "Nexus S";
	public static final String DEVICE_MODEL_NAME_NEXUS_4 = "Nexus 4";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S = "SHW-M110S";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_A = "SHW-M100S";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_K = "SHW-M130K";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_SKT = "SHW-M180S";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_LGT = "SHW-M180L";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_KT = "SHW-M180K";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_WIFI = "SHW-M180W";
	/**
	 * Groups the four TAB_* variants so isSupportedCameraPausedPreview can test them in one
	 * currentDeviceIsModelsOf call; isCameraFlashTorchDisabled tests the same four values one by
	 * one.
	 */
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB[] = {
			DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_SKT,
			DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_LGT,
			DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_KT,
			DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_WIFI, };

	/**
	 * Values without a trailing letter, such as "SHV-E250", match only when Build.MODEL is exactly
	 * that string, since matching is whole-string; a device reporting "SHV-E250S" does not match
	 * them.
	 */
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S2 = "SHW-M250";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S2_LTE_SKT = "SHV-E110S";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE = "SHV-E160";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S2_HD_LTE = "SHV-E120";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S3_3G = "SHW-M440S";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S3_LTE = "SHV-E210";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE2 = "SHV-E250";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE3 = "SM-N900";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S4 = "SHV-E300";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S4_LTEA = "SHV-E330";

	// device name-옵티머스 시리즈
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_Z_LU2300 = "LU2300";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_Z_KU9500 = "KU9500";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_Z_SU950 = "SU950";
	/**
	 * Same value as DEVICE_MODEL_NAME_LG_OPTIMUS_Z_LU2300, so a check against either constant
	 * matches the same device.
	 */
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_Q = "LU2300";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_2X = "LG-SU660";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_HUB_H1_LU3000_1 = "LU3000";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_HUB_H1_LU3000_2 = "LG-LU3000";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_LU3700 = "LG-LU3700";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_KU3700 = "LG-KU3700";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_SU370 = "LG-SU370";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_PRO = "LG-F240";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_3 = "LG-F400";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_CAT6 = "LG-F460";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_BEAT = "LG-F470";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_A = "LG-F410";

	// device name-SKY 시리즈
	public static final String DEVICE_MODEL_NAME_SKY_VEGA_X = "IM-A710K";
	public static final String DEVICE_MODEL_NAME_SKY_VEGA_LTE_A = "IM-A880S";

	/**
	 * Both sides are lowercased with the default locale and compared as whole strings, so
	 * Build.MODEL "shw-m110s" matches "SHW-M110S", but "SHV-E160S" does not match "SHV-E160". A
	 * null modelName throws NullPointerException.
	 */
	public static boolean currentDeviceIsModelOf(String modelName) {
		return (Build.MODEL.toLowerCase().equals(modelName.toLowerCase()));
	}

	/**
	 * Returns true at the first element equal to Build.MODEL under the same case-insensitive
	 * whole-string rule; an empty array yields false, and a null array, or a null element reached
	 * before a match, throws NullPointerException.
	 */
	public static boolean currentDeviceIsModelsOf(String modelNames[]) {
		for (String modelName : modelNames) {
			if (Build.MODEL.toLowerCase().equals(modelName.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	public static boolean isHardwareAccelated() {
		return true;
	}

	public static boolean isSupportedAutoWebTimer() {
		boolean isNotGalaxy = !currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S);
		return isNotGalaxy;
	}

	public static boolean isSupportedCameraPausedPreview() {
		boolean isNotGalaxyTab = !currentDeviceIsModelsOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB);
		boolean isNotSkyVegaX = !currentDeviceIsModelOf(DEVICE_MODEL_NAME_SKY_VEGA_X);

		// Both exclusions must hold: any of the four tab variants, or the VEGA_X model, makes the
		// result false.
		return (isNotGalaxyTab && isNotSkyVegaX);
	}

	public static boolean isUpdatablePreloadedLib() {
		// Both models are excluded; because the LU2300 value is shared with
		// DEVICE_MODEL_NAME_LG_OPTIMUS_Q, that model is excluded as well.
		return !currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_K)
				&& !currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_Z_LU2300);
	}

	public static boolean isSupportedWebUnloading() {
		boolean isGalaxy = currentDeviceIsModelOf("SHV-E160S");
		boolean isHTC = Build.MANUFACTURER.toUpperCase().indexOf("HTC") > -1;
		return false;
	}

	/**
	 * Checks run in order and any match returns false early; for example, Build.MODEL "ku9500"
	 * hits the second block and returns false, while an unlisted model falls through to true.
	 */
	public static boolean isSupportedFrequency11KHz() {
		if (SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_TAKE)) {
			return false;
		}
		if (SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_Z_SU950)
				|| SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_Z_KU9500)
				|| SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_Z_LU2300)) {
			return false;
		}
		if (SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_SAMSUNG_GALAXY_K)) {
			return false;
		}
		return true;
	}

	public static boolean canUseSystemPreferredShortcutIconSize() {
		return true;
	}

	public static boolean canCatchAllClickInShouldOverride() {
		// Unlike the helpers, this is a case-sensitive prefix test, so "SHW-M380W" or "SHW-M380S"
		// also returns false, while a lowercase "shw-m380" does not.
		return !Build.MODEL.startsWith(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_10_1);
	}

	public static boolean isSupportWebViewAdjustPan(){
		return false;
	}

	public static boolean isRequiredOldStylePendingIntent() {
		currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S);
		return false;
	}

	public static boolean isNotEqualCameraWithScreen_Nexus4() {
		// Whole-string match on "Nexus 4", so the space must be present in Build.MODEL.
		return currentDeviceIsModelOf(DEVICE_MODEL_NAME_NEXUS_4);
	}

	public static boolean isCameraSupportRotation() {
		// VEGA_X is excluded here and in isSupportedCameraPausedPreview.
		return !currentDeviceIsModelOf(DEVICE_MODEL_NAME_SKY_VEGA_X);
	}
	
	public static boolean isCameraPreviewYUY2For422I() {
		// Either spelling of the hub model, with or without the "LG-" prefix, makes the result
		// false; every other model returns true.
		boolean IS_LG_OPTIMUS_HUB_H1 = currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_HUB_H1_LU3000_1) ||
									   currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_HUB_H1_LU3000_2);
		return !IS_LG_OPTIMUS_HUB_H1;
	}

	public static boolean isCameraRestoreFromCanvas() {
		// This method and isSlowIOGalaxy always give opposite answers for the same model.
		return !currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S);
	}

	public static boolean isSlowIOGalaxy() {
		return currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S);
	}

	public static boolean isInstallDateSupported() {
		return true;
	}

	public static boolean canUseRunningTasks() {
		return false;
	}

	/**
	 * getApplicationInfo throws PackageManager.NameNotFoundException for a package that is not
	 * installed; the catch prints the trace, and the method returns false. A returned entry counts
	 * only when its packageName equals the requested name.
	 */
	public static boolean isExistApp(Context ctx, String packageName) {
		boolean isExisted = false;
		try {
			ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(packageName, 0);
			isExisted = packageName.equals(ai.packageName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isExisted;
	}

	public static boolean isAboveICSVersion() {
		return true;
	}

	public static boolean isFixInKK() {
		return true;
	}

	public static boolean isSupportListViewSmoothScrollByIndex(){
		return true;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static boolean isExternalStorageEmulated() {
		return Environment.isExternalStorageEmulated();
	}

	/**
	 * 전화 기능 지원 여부 : telephony feature가 있거나 phone type이 NONE이 아닌 경우
	 **/
	public static boolean supportsTelephony(Context ctx) {
		PackageManager packageManager = ctx.getPackageManager();
		TelephonyManager telephonyManager = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		boolean hasTelephony = packageManager
				.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
		int telephoneType = telephonyManager.getPhoneType();
		// Either source is enough: a device that declares FEATURE_TELEPHONY returns true even when
		// getPhoneType reports PHONE_TYPE_NONE, and the reverse also holds.
		return hasTelephony || telephoneType != TelephonyManager.PHONE_TYPE_NONE;
	}

	public static boolean canPinchZoomOnlyInWebView() {
		return true;
	}

	public static boolean isSupportedTextZoom() {
		return true;
	}
	
	public static boolean isSupportMultiplePendingIntent() {
		return true;
	}

	public static boolean hasProblemDefaultBrowserWithOldCode() {
		return true;
	}

	public static boolean isScreenOnWhilePlaying() {
		return false;
	}

	public static boolean isSupportedAudioFocus() {
		return true;
	}
	
	@Deprecated
	public static boolean hasResizeScrollProblem(String url) {
		// Both branches return false, so the result is false for every URL; the three helpers run
		// in order, and evaluation stops at the first helper that returns true.
		if (!SystemInfo.isWebToonHome(url) && !SystemInfo.isCarHome(url) && !SystemInfo.isShopping(url)) {
			return false;
		}
		return false;
	}
	
	private static boolean isWebToonHome(String url){
		// An indexOf of 0 means the URL starts with the comic host prefix; a match later in the
		// string, or no match (-1), gives false.
		boolean b = TextUtils.indexOf(url, "http://m.comic.naver.com") == 0;
		return b;
	}

	private static boolean isCarHome(String url){
		// TextUtils.equals returns false for a null URL; only the bare host, with or without one
		// trailing slash, matches, and deeper paths do not.
		if(TextUtils.equals(url, "http://m.auto.naver.com")){
			return true;
		}
		if(TextUtils.equals(url, "http://m.auto.naver.com/")){
			return true;
		}
		return false;
	}

	private static boolean isShopping(String url){
		// Requires the shopping host prefix at position 0 and no "category.nhn" anywhere in the
		// URL; for example, the host followed by "/category.nhn?cat=1" returns false, while the
		// bare host returns true.
		boolean b = TextUtils.indexOf(url, "http://m.shopping.naver.com") == 0;
		if(b){
			if(!url.contains("category.nhn")){
				return true;
			}
		}
		return false;
	}

	public static boolean hasZoomProblemInVideoLandscape(){
		// Each group lists exact suffixed model strings, because the unsuffixed constants such as
		// DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE2 would not match them under whole-string
		// comparison; a match in any single group makes the result true.
		boolean isGalaxyNote2 = currentDeviceIsModelsOf(new String[] { "SHV-E250S", "SHV-E250K", "SHV-E250L", "SHV-E250LM" });
		boolean isGalaxyNote3 = currentDeviceIsModelsOf(new String[] { "SM-N900S", "SM-N900K", "SM-N900L" });
		boolean isGalaxyS3_LTE = currentDeviceIsModelsOf(new String[] { "SHV-E210S", "SHV-E210K", "SHV-E210L" });
        boolean isGalaxyS3_3G = currentDeviceIsModelOf("SHW-M440S");
        boolean isGalaxyS4 = currentDeviceIsModelsOf(new String[] { "SHV-E300S", "SHV-E300K", "SHV-E300L" });
        boolean isGalaxyS4_LTE_A = currentDeviceIsModelsOf(new String[] { "SHV-E330S", "SHV-E330K", "SHV-E330L" });
        boolean isLG_OPTIMUS_G_PRO = currentDeviceIsModelsOf(new String[] { "LG-F240S", "LG-F240K", "LG-F240L" });

		return isGalaxyNote2 ||
				isGalaxyNote3 ||
				isGalaxyS3_3G ||
				isGalaxyS3_LTE ||
				isGalaxyS4 ||
				isGalaxyS4_LTE_A ||
				isLG_OPTIMUS_G_PRO;
	}
	
	public static boolean isCompatibleUnmarshallingBundle() {
		boolean result = false;
		return result;
	}

	public static boolean useDragOnEditPanel(){
		return true;
	}

	public static boolean isImageViewSetAlphaMethodNameChanged(){
		return true;
	}

	public static boolean isGalaxyNote3(){
		// Same three strings as the Note3 group in hasZoomProblemInVideoLandscape; the unsuffixed
		// SM-N900 constant would not match them.
		boolean isGalexyNote3 = currentDeviceIsModelsOf(new String[] { "SM-N900S", "SM-N900K", "SM-N900L" });
		return isGalexyNote3;
	}

	public static boolean isG3Lollipop() {
		// Ten exact variants across the F400, F470, F410 and F460 families; F410 is listed only
		// with the S suffix.
		return currentDeviceIsModelsOf(new String[] { "LG-F400S", "LG-F400K", "LG-F400L", "LG-F470S", "LG-F470K",
				"LG-F470L", "LG-F410S", "LG-F460S", "LG-F460K", "LG-F460L" });
	}

	public static boolean hasShortcutDuplicateProblem() {
		return false;
	}

	public static boolean isPrintable() {
		return true;
	}
	
	public static boolean fixTitleBar() {
		return false;
	}
	
	public static boolean hasWebViewTitleBar() {
		boolean hasTitlebar = false;
		// Depends on WebEngine.mEngineType at call time, so a call made before the engine type is
		// assigned can give a different answer than later calls.
		if(SystemInfo.isNaverWebView()){
			hasTitlebar = true;
		}
		return hasTitlebar;
	}
	
	public static boolean isAutoPlayDefault() {
		return false;
	}

	public static boolean isCameraPreviewSizeOptimizationRequired() {
		// Complement of isCameraFocusModeMacro over the same three ONE models: those three skip
		// the preview-size optimization and use macro focus, and every other model gets the
		// opposite pair.
		boolean isRequired = !currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_KU3700) &&
				!currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_LU3700) &&
				!currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_SU370);
		return isRequired;
	}

	public static boolean isCameraFlashTorchDisabled() {
		// Tests the four tab variants one by one, giving the same result as
		// currentDeviceIsModelsOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB).
		boolean isDisabled = currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_SKT) ||
				currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_LGT) ||
				currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_KT) ||
				currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_WIFI);
		return isDisabled;
	}

	public static boolean isCameraFocusModeMacro() {
		boolean isMacroMode = currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_KU3700) ||
				currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_LU3700) ||
				currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_SU370);
		return isMacroMode;
	}

	public static boolean isPluginSupported() {
		boolean isSupported = false;
		return isSupported;
	}

	public static boolean canUseNaverWebEngine() {
		return true;
	}

	public static boolean canWebDebugging() {
		return true;
	}

	public static boolean hasGuessFileNameProblem() {
		return currentDeviceIsModelOf(DEVICE_MODEL_NAME_SKY_VEGA_LTE_A);
	}

	public static boolean hasLowResolutionScreen() {
		// A screen counts as low resolution when either dimension is under 600, so 540x960 returns
		// true while 600x1024 returns false; the result reflects ScreenInfo.mWidth and mHeight at
		// call time.
		return ScreenInfo.mWidth < 600 || ScreenInfo.mHeight < 600;
	}

	public static boolean isSupportVoiceRecognition() {
		// Uses case-sensitive whole-string equals, unlike currentDeviceIsModelOf, so a lowercase
		// "shw-m100s" is not excluded.
		return !Build.MODEL.equals(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_A);
	}

	public static boolean isSupportWebCache() {
		return true;
	}

	public static boolean isWebViewCantStopScroller() {
		return true;
	}

	public static boolean isWebViewHasOnPause(){
		return true;
	}

	public static boolean isWebViewTitleBarEmbeddedable() {
		return false;
	}

	public static boolean isSupportedAniFinish() {
		return true;
	}

	public static boolean isNaverWebView () {
		// Compares against the enum constant, so the result is true only while the shared engine
		// type is NAVER_WEBVIEW.
		return WebEngine.mEngineType == WebEngine.WEBVIEW_TYPE.NAVER_WEBVIEW;
	}

	public static boolean isNeedResizePreview() {
		// Only a model equal to "LG-SU660", ignoring case, returns true; every other model returns
		// false.
		if(currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_2X)){
			return true;
		}
		return false;
	}

	public static boolean useCardUIOnOpenPage() {
		return true;
	}

	public static boolean useLifeCycleCallbacks() {
		return true;
	}
}
