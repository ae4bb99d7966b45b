/*
 * Process-wide login settings held as static fields. The configurator writes them and the UI
 * manager reads them, with no copying in between, so a change shows up on the next read. Most
 * fields start at a usable default. The title image ids start at -1, and the activity class
 * overrides start at null.
 */
package com.nhn.android.login;

import androidx.annotation.Keep;

/**
 * Process-wide settings written by the SDK's configurator and read by the login screens. No field is
 * synchronized, so set them before showing any login UI.
 */
public class LoginDefine {
	public static int titleImgResId = -1;
	public static int titleImgWidthResId = -1;
	public static int titleImgHeightResId = -1;
	public static boolean otherSigningApp = false;
	@Keep
	public static boolean SHOW_BTN_SNS_LOGIN_FACEBOOK = true;

	public static boolean loggingEnabled;
	public static String serviceName = "defaultsvc";
	public static String clientKey = "001";

	public static boolean simpleLoginEnabled = true;
	public static String clientUrlFormat = "client://%s.android";
	public static boolean nnbCookieInitialized;
	public static boolean useGroupId = true;
	public static boolean ssoLoginEnabled = true;
	public static int timeout = 10000;
	/**
	 * 60 * 60 * 24 gives 86400 seconds, one day.
	 */
	public static long cacheExpirySeconds = 60 * 60 * 24;
	public static boolean useTransitionAnimation;
	public static int transitionEnterAnim;
	public static int transitionExitAnim;
	public static int transitionEnterAnimExtra;
	public static int transitionExitAnimExtra;

	public static boolean webviewTransitionAnimation;

	public static String charsetName = "UTF-8";

	/**
	 * A null entry means no override. NLoginGlobalUIManager then starts its bundled activity for
	 * the normal sign-in, simple-ID-add and OTN-view screens.
	 */
	public static Class<?> normalSignInActivityClass;
	public static Class<?> simpleSignInActivityClass;
	public static Class<?> simpleIdAddActivityClass;
	public static Class<?> registerActivityClass;
	public static Class<?> otpActivityClass;
	public static Class<?> otnViewActivityClass;

	public static boolean orientationLocked;
	public static int lockedOrientation;

	public static boolean defaultFlagEnabled = true;
}
