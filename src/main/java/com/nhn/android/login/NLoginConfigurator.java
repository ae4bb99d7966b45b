/*
 * Entry point through which the host app sets up the login SDK. Most setters only write
 * LoginDefine fields for the UI code to read later. setConfiguration starts up the shared services
 * in a fixed order: cookie manager, version logging, global status, account manager, network
 * context, the optional NNB cookie, and a background task. It then installs the default cookie
 * handler and a crypto provider. The identity-provider helpers append to a shared slot list in
 * NidIDPDefine. The broadcast helpers keep at most one registered receiver in a static field.
 */
package com.nhn.android.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.naver.login.broadcast.NidBroadcastReceiver;
import com.naver.login.broadcast.NidStateCallback;
import com.naver.login.core.account.AccountDefine;
import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.cookie.CustomCookieManager;
import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.core.util.DeviceUtil;
import com.naver.login.core.util.NetworkUtil;
import com.naver.login.idp.NidIDPConfigurator;
import com.naver.login.idp.NidIDPDefine;
import com.nhn.android.login.data.LoginPreferenceManager;
import com.nhn.android.login.util.DeviceAdInfo;

import java.lang.reflect.Method;
import java.security.Security;
import java.util.Arrays;
import java.util.concurrent.Executor;

import org.spongycastle.jce.provider.BouncyCastleProvider;

@Keep
public final class NLoginConfigurator {
	private final static String TAG = "LoginConfigurator";

	/**
	 * The receiver currently registered, or null. Only register and unregister change it.
	 */
	private static NidBroadcastReceiver nidBroadcastReceiver;

	/**
	 * Appends a slot and the two default Facebook permissions. Duplicates are not checked, so
	 * calling it twice adds two slots.
	 */
	public static void addFacebook() {
		// The guard lets idpCount reach 5 and no further. At count 4 the slot index is 4 and the
		// count becomes 5. The next call returns without doing anything.
		if (NidIDPDefine.idpCount > 4)
			return;

		int idx = NidIDPDefine.idpCount++;
		NidIDPDefine.idpList[idx] = 1;
		NidIDPConfigurator.addFacebookPermission(NidIDPDefine.FACEBOOK_PUBLIC_PROFILE);
		NidIDPConfigurator.addFacebookPermission(NidIDPDefine.FACEBOOK_USER_FRIENDS);
	}

	/**
	 * Same slot logic as addFacebook, but it writes 2 and adds no permissions. The two methods
	 * share one counter, so together they can fill at most five slots.
	 */
	public static void addLine() {
		if (NidIDPDefine.idpCount > 4)
			return;

		int idx = NidIDPDefine.idpCount++;
		NidIDPDefine.idpList[idx] = 2;
	}

	@Deprecated
	public static void disableFacebookLogin() {
		LoginDefine.SHOW_BTN_SNS_LOGIN_FACEBOOK = false;
	}

	@Deprecated
	public static void disableSSOLogin() {
		LoginDefine.ssoLoginEnabled = false;
	}

	/**
	 * Runs once per setConfiguration call on AsyncTask's default executor. It reads the stored
	 * device key and loads DeviceAdInfo off the main thread. The key is written back only when
	 * keyResult is non-empty and differs from the stored one.
	 */
	private static void doBackgroundProcess() {
		AsyncTask asyncTask = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// Relies on NLoginGlobalStatus.init having run first, so the preference manager
				// and context are set up. setConfiguration calls init before it starts this task.
				LoginPreferenceManager preferenceManager = NLoginGlobalStatus.getPreferenceManager();
				String keyNow = preferenceManager.getDeviceKey();
				Context context = NLoginGlobalStatus.getContext();
				DeviceAdInfo.load();
				String keyResult = null;

				if (!TextUtils.isEmpty(keyResult)) {
					if (!keyResult.equals(keyNow)) {
						preferenceManager.setDeviceKey(keyResult);
					}
				}
				return null;
			}
		};

		asyncTask.execute();
	}

	/**
	 * Builds a status string for the optional OAuth login module. If that module is not on the
	 * classpath, the version stays "0.0.0" and the intent checks are skipped. The result is then
	 * "Version:0.0.0, enabled: (1st:false, 2nd:false)".
	 */
	private static String getOAuthLoginModStat(Context context) {
		boolean isOAuthIntentEnabled = false;
		boolean isOAuth2ndIntentEnabled = false;
		String oauthModVersion = "0.0.0";
		try {
			// When the class or method does not exist, the reflection throws and the empty catch
			// swallows it, so a missing module is not an error.
			Class clsOAuthLogin = Class.forName("com.nhn.android.naverlogin.OAuthLogin"); // if not exist

			Method method = clsOAuthLogin.getMethod("getVersion"); // if not exist

			if (method != null) {
				oauthModVersion = (String) method.invoke(null);
			}
		} catch (Exception e) {

		}

		// Both intent checks run only once a real version has been read. Any exception from them
		// leaves both flags false.
		if (!"0.0.0".equalsIgnoreCase(oauthModVersion)) {
			try {
				isOAuthIntentEnabled = DeviceUtil.isOAuthIntentEnabled(context);
				isOAuth2ndIntentEnabled = DeviceUtil.isOAuth2ndIntentEnabled(context);
			} catch (Exception e) {

			}
		}

		StringBuilder builder = new StringBuilder();
		builder.append("Version:").append(oauthModVersion);
		builder.append(", enabled: (");
		builder.append("1st:").append(isOAuthIntentEnabled);
		builder.append(", ");
		builder.append("2nd:").append(isOAuth2ndIntentEnabled);
		builder.append(")");

		return builder.toString();
	}

	public static int getTitleImgHeightResId() {
		return LoginDefine.titleImgHeightResId;
	}

	public static int getTitleImgResId() {
		return LoginDefine.titleImgResId;
	}

	public static int getTitleImgWidthResId() {
		return LoginDefine.titleImgWidthResId;
	}

	public static boolean isOtherSigningApp() {
		return LoginDefine.otherSigningApp;
	}

	private static boolean isXIDVariant() {
		return false;
	}

	public static void lockOrientation(int orientation) {
		LoginDefine.orientationLocked = true;
		LoginDefine.lockedOrientation = orientation;
	}

	/**
	 * Looks up a fixed search-app package and then the host package. A package that is not
	 * installed throws NameNotFoundException and is skipped. The gids field is reported as
	 * "no-access" when the package manager returns none.
	 */
	private static void loggingVersionInfo(Context context) {
		String[] packageNames = new String[] {"com.nhn.android.search", context.getPackageName() };

		String versionName, versionCode;
		for (String pkgName : packageNames) {
			try {
				PackageInfo info = context.getPackageManager().getPackageInfo(pkgName,
						PackageManager.GET_SIGNATURES
								| PackageManager.GET_GIDS);

				if (info != null) {
					versionName = info.versionName;
					versionCode = String.valueOf(info.versionCode);

					StringBuilder builder = new StringBuilder();
					builder.append("[").append(pkgName).append("] Version:").append(versionCode);
					builder.append(", versionName:").append(versionName);
					builder.append(", gid:").append(info.gids != null ? Arrays.toString(info.gids) : "no-access");
					builder.append(", pid:").append(android.os.Process.myPid());
					builder.append(", uid:").append(info.applicationInfo.uid);

				}
			} catch (PackageManager.NameNotFoundException nnfe) {
				// not installed
			}
		}

		NLoginConfigurator.getOAuthLoginModStat(context);
	}

	/**
	 * Only the latest receiver is kept. A second call unregisters the first one before replacing
	 * the reference.
	 */
	public static void registerLoginBroadcastReceiver(Context context, NidStateCallback callback) {
		// Clearing the old receiver first stops a second registration from leaking the earlier
		// one.
		unregisterLoginBroadcastReceiver(context);
		nidBroadcastReceiver = new NidBroadcastReceiver();
		nidBroadcastReceiver.register(context.getApplicationContext(), callback);
	}

	/**
	 * Only the flag is cleared. lockedOrientation keeps its last value until lockOrientation is
	 * called again.
	 */
	public static void releaseOrientation() {
		LoginDefine.orientationLocked = false;
	}

	public static void removeFacebookPermission(String permission) {
		NidIDPConfigurator.removeFacebookPermission(permission);
	}

	/**
	 * Any argument may be null. A null falls back to the bundled activity where
	 * NLoginGlobalUIManager has one.
	 */
	public static void replaceLoginActivities(Class<?> normalSignInActivity, Class<?> simpleSignInActivity,
			Class<?> simpleIdAddActivity, Class<?> registerActivity, Class<?> otpActivity, Class<?> otnViewActivity) {
		LoginDefine.normalSignInActivityClass = normalSignInActivity;
		LoginDefine.simpleSignInActivityClass = simpleSignInActivity;
		LoginDefine.simpleIdAddActivityClass = simpleIdAddActivity;
		LoginDefine.registerActivityClass = registerActivity;
		LoginDefine.otpActivityClass = otpActivity;
		LoginDefine.otnViewActivityClass = otnViewActivity;
	}

	/**
	 * null 이나 길이가 0이면 기본값으로 자동 적용한다.
	 * @param accountType
	 */
	public static void setAccountTypeName(String accountType) {
		if (accountType != null && accountType.length() > 0) {
			AccountDefine.accountType = accountType;
			AccountDefine.accountTypeName = accountType;
		}
	}

	/**
	 * NLoginGlobalStatus.init resets the executor to AsyncTask.THREAD_POOL_EXECUTOR. Call this
	 * after setConfiguration, or the value is overwritten.
	 */
	public static void setAsyncTaskExecutor(Executor executor) {
		NLoginGlobalStatus.setExecutor(executor);
	}

	/**
	 * cookieUsingEnabled is unboxed, so it must not be null. The last parameter is not read. An
	 * empty or null serviceName or clientKey keeps the current value in LoginDefine.
	 */
	public static void setConfiguration(Context context, String serviceName, String clientKey,
			Boolean cookieUsingEnabled, @Deprecated Boolean ignored) {
		if (serviceName != null && serviceName.length() > 0)
			LoginDefine.serviceName = serviceName;

		if (clientKey != null && clientKey.length() > 0)
			LoginDefine.clientKey = clientKey;

		// The cookie manager is set up before anything that reads or sets cookies, including the
		// session-cookie clear inside NLoginGlobalStatus.init and the NNB check below.
		NidCookieManager.getInstance().init();
		loggingVersionInfo(context);
		// Must run before doBackgroundProcess, because the background task reads the context and
		// preference manager that init stores.
		NLoginGlobalStatus.init(context);
		NidAccountManager.init(context);

		NetworkUtil.setContext(context);
		// This flag stays true once set. A later call with false does not clear it.
		if (cookieUsingEnabled) {
			LoginDefine.nnbCookieInitialized = true;
		}

		if (cookieUsingEnabled && !NidCookieManager.getInstance().isExistNNBCookie()) {
			// Passes LoginDefine.serviceName, so the default name is used when none was given.
			NidCookieManager.getInstance().setNNBCookie(context, LoginDefine.serviceName);
		}

		doBackgroundProcess();
		CustomCookieManager.setDefaultCookieManager();

		// Under standard JCA rules, adding a provider whose name is already installed returns -1
		// and changes nothing. Repeated configuration therefore does not stack providers.
		Security.addProvider(new BouncyCastleProvider());
	}

	/**
	 * Stores loggingEnabled, which must not be null, in LoginDefine and then delegates. The value
	 * computed here goes into the overload's last parameter.
	 */
	public static void setConfiguration(Context context, String serviceName, String clientKey,
			Boolean cookieUsingEnabled, Boolean loggingEnabledValue, Boolean loggingEnabled) {
		LoginDefine.loggingEnabled = loggingEnabled;

		Boolean newLoggingEnabledValue = loggingEnabledValue;
		if (loggingEnabled) {
			newLoggingEnabledValue = Boolean.TRUE;
		}
		setConfiguration(context, serviceName, clientKey, cookieUsingEnabled, newLoggingEnabledValue);
	}

	/**
	 * Adds Facebook and then Line, in that order. Calling it after other add calls appends after
	 * them, and can stop early once five slots are filled.
	 */
	public static void setDefaultIDP() {
		addFacebook();
		addLine();
	}

	public static void setIDPShowing(boolean show) {
		NidIDPConfigurator.setIDPShowing(show);
	}

	public static void setOtherSigningApp(boolean otherSigningApp) {
		LoginDefine.otherSigningApp = otherSigningApp;
	}

	public static void setTimeout(int timeout) {
		LoginDefine.timeout = timeout;
	}

	/**
	 * Stored as given. No check is made against the -1 default.
	 */
	public static void setTitleImgResId(int titleImgResId, int titleImgWidthResId, int titleImgHeightResId) {
		LoginDefine.titleImgResId = titleImgResId;
		LoginDefine.titleImgWidthResId = titleImgWidthResId;
		LoginDefine.titleImgHeightResId = titleImgHeightResId;
	}

	@Deprecated
	public static void setUseGroupId(boolean useGroupId) {
		LoginDefine.useGroupId = useGroupId;
	}

	/**
	 * Switches transitions on. The UI manager then uses the enter and exit ids for its activity
	 * starts. The in-app browser uses them only when useWebviewTransition is true.
	 */
	public static void setUseTransitionAnimation(int transitionEnterAnim, int transitionExitAnim,
			int transitionEnterAnimExtra, int transitionExitAnimExtra, boolean useWebviewTransition) {
		LoginDefine.useTransitionAnimation = true;
		LoginDefine.transitionEnterAnim = transitionEnterAnim;
		LoginDefine.transitionExitAnim = transitionExitAnim;
		LoginDefine.transitionEnterAnimExtra = transitionEnterAnimExtra;
		LoginDefine.transitionExitAnimExtra = transitionExitAnimExtra;
		LoginDefine.webviewTransitionAnimation = useWebviewTransition;
	}

	public static void unregisterLoginBroadcastReceiver(Context context) {
		// Does nothing if no receiver is registered. The reference is cleared after
		// unregistering.
		if (nidBroadcastReceiver != null) {
			nidBroadcastReceiver.unregister(context.getApplicationContext());
			nidBroadcastReceiver = null;
		}
	}
}
