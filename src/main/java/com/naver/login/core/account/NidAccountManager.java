/*
 * Keeps login data for accounts of type AccountDefine.ACCOUNT_TYPE in the Android AccountManager,
 * storing each value as string user data on the Account: token, token secret, validity flag,
 * timestamps, FIDO and OTP values, N3 key strings and a hashed confident id. Every method that
 * touches the static accountManager needs init to have run first. Reads go through getUserData,
 * which retries up to three times. Writes go through setUserDataRetry, which writes, then reads
 * back to verify. Most setters first check isSharedLoginId, so data lands only on an account that
 * is already registered, and many per-user values are keyed by NLoginManager.getEffectiveId().
 */
package com.naver.login.core.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorDescription;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.login.core.util.DeviceUtil;
import com.naver.login.core.util.SafetyStackTracer;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginConfigurator;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.connection.NaverLoginConnection;
import com.nhn.android.login.crypt.HashUsingSha;
import com.nhn.android.login.data.LoginPreferenceManager;
import com.nhn.android.login.data.LoginResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static-only helper; the private constructor prevents instances, and all state lives in the
 * shared accountManager field.
 */
@Keep
public class NidAccountManager {
    /**
     * Tag passed to SafetyStackTracer when getAccountList catches a SecurityException.
     */
    private static final String TAG = "NidAccountManager";
    /**
     * User-data key under which saveN3KeyPair and loadN3PrivateKey store the private key string on
     * the effective id's account.
     */
    private static final String NAVER_CERT_N3_PRIVATE_KEY = "naver_cert_n3_private_key";
    private static final String NAVER_CERT_N3_PUBLIC_KEY = "naver_cert_n3_public_key";
    /**
     * Shared AccountManager, null until init runs; volatile so a value set on one thread is seen
     * by the others.
     */
    private static volatile AccountManager accountManager;

    private NidAccountManager() {
    }

    /**
     * Registers the account with no password or extras, then writes its login values. These writes
     * run whether or not addAccountExplicitly returned true, so calling it for an existing account
     * refreshes the token data.
     */
    private static void addAccountOnManager(final String userId, final String token, final String tokenSecret) {
        Account account = new Account(userId, AccountDefine.ACCOUNT_TYPE);
        // Checked before the add, because after it the account would always be listed; this keeps
        // the created timestamp from being overwritten when an account is re-added.
        boolean isSharedLoginId = isSharedLoginId(userId);
        boolean r = accountManager.addAccountExplicitly(account, null, null);
        if (LoginDefine.loggingEnabled) {
            new StringBuilder("addAccountExplicitly() adding account success???").append(r);
        }
        setUserDataRetry(account, "key_token", token);
        setUserDataRetry(account, "key_tokensecret", tokenSecret);
        setUserDataRetry(account, "key_tokenvalid", "valid");
        setUserDataRetry(account, "key_token_changed", DeviceUtil.getTimeStampString());
        if (!isSharedLoginId) {
            setUserDataRetry(account, "key_token_created", DeviceUtil.getTimeStampString());
        }
    }

    /**
     * Returns 0 both when there are no accounts and when getAccountList caught a
     * SecurityException.
     */
    public static int getAccountCount() {
        if (getAccountList() != null) {
            return getAccountList().size();
        } else {
            return 0;
        }
    }

    /**
     * Filters all device accounts down to names of this account type. Returns null when the device
     * has no accounts or access throws SecurityException. Returns an empty list when accounts
     * exist but none match the type.
     */
    public static ArrayList<String> getAccountList() {
        try {
            Account[] accounts = accountManager.getAccounts();
            if (accounts != null && accounts.length != 0) {
                ArrayList<String> userIds = new ArrayList<String>();
                for (Account account : accounts) {
                    if (AccountDefine.ACCOUNT_TYPE.equals(account.type)) {
                        if (!TextUtils.isEmpty(account.name)) {
                            userIds.add(account.name);
                        }
                    }
                }
                return userIds;
            } else {
                return null;
            }
        } catch (SecurityException e) {
            SafetyStackTracer.printStackTrace(TAG, e);
        }
        return null;
    }

    /**
     * Removes the first entry equal to userId; the result is still null whenever getAccountList
     * returned null.
     */
    public static ArrayList<String> getAccountListWithoutTarget(String userId) {
        ArrayList<String> userList = NidAccountManager.getAccountList();
        if (userList != null && userList.contains(userId)) {
            userList.remove(userId);
        }
        return userList;
    }

    /**
     * Reads the id type from the stored LoginResult; any exception, such as a null result, is
     * swallowed and yields null.
     */
    private static String getAccountTypeFromLoginResult() {
        NLoginGlobalStatus.getPreferenceManager();
        LoginResult result = LoginPreferenceManager.getLoginResult();
        try {
            LoginResult.AccountInfo accountInfo = result.mAccountInfo;
            if (accountInfo != null) {
                return accountInfo.mIdType;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Resolves the label of the app that registered the authenticator for this account type; empty
     * string when there is no such authenticator or its package is not found.
     */
    public static String getAuthenticatorAppName(Context context) {
        String appName = "";
        String packageName = getAuthenticatorPackageName(context);
        if (!TextUtils.isEmpty(packageName)) {
            final PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = null;
            try {
                appInfo = pm.getApplicationInfo(packageName, 0);
            } catch (final PackageManager.NameNotFoundException e) {
            }
            appName = (String) (appInfo != null ? pm.getApplicationLabel(appInfo) : "");
        }
        return appName;
    }

    /**
     * Scans every registered authenticator type; if several match, the last one wins, and an empty
     * string means none matched.
     */
    public static String getAuthenticatorPackageName(Context context) {
        AuthenticatorDescription[] list = AccountManager.get(context).getAuthenticatorTypes();
        String packageName = "";
        for (AuthenticatorDescription description : list) {
            if (description.type.equals(AccountDefine.ACCOUNT_TYPE)) {
                packageName = description.packageName;
            }
        }
        return packageName;
    }

    /**
     * Returns null when there is no effective id; otherwise whatever getUserData finds, possibly
     * null.
     */
    public static String getFidoHashValue() {
        String effectiveId = NLoginManager.getEffectiveId();
        if (TextUtils.isEmpty(effectiveId)) {
            return null;
        }
        return getUserData(effectiveId, "key_fidohashvalue_naverapp");
    }

    /**
     * Parses the stored count. Unset, empty or non-numeric values give null; for example "7" gives
     * 7 and "abc" gives null.
     */
    public static Integer getFidoSigningCnt() {
        String effectiveId = NLoginManager.getEffectiveId();
        if (TextUtils.isEmpty(effectiveId)) {
            return null;
        }
        String fidoCntValue = getUserData(effectiveId, "key_fidosigningcnt_naverapp");
        if (TextUtils.isEmpty(fidoCntValue)) {
            return null;
        }

        Integer fidoCntInteger = null;
        try {
            fidoCntInteger = Integer.valueOf(fidoCntValue);
        } catch (Exception e) {
        }

        return fidoCntInteger;
    }

    /**
     * Returns the stored hash only when the account's has_confident_id flag is "y"; otherwise
     * returns null even if a hash is stored.
     */
    private static String getHashedConfidentId(String userId) {
        if (hasConfidentId(userId)) {
            return getUserData(userId, "confident_id");
        } else {
            return null;
        }
    }

    /**
     * Takes the largest seconds timestamp written by setHasConfidentId across all listed accounts.
     * Stored values "120" and "95" give 120. Empty or unparseable values are skipped, and 0 means
     * none was found.
     */
    public static long getLastReqCheckConfidentIdTimestamp() {
        long lastReqTimestamp = 0;
        ArrayList<String> naverAccountList = getAccountList();
        if (naverAccountList == null) {
            return lastReqTimestamp;
        }
        for (String naverAccount : naverAccountList) {
            String lastReqTimestampStr = getUserData(naverAccount, "timestamp_set_has_confident_id");
            try {
                if (!TextUtils.isEmpty(lastReqTimestampStr)) {
                    if (lastReqTimestamp < Long.parseLong(lastReqTimestampStr)) {
                        lastReqTimestamp = Long.parseLong(lastReqTimestampStr);
                    }
                }
            } catch (Exception e) {
            }
        }
        return lastReqTimestamp;
    }

    /**
     * Unlike getAccountList, this queries by type directly and does not catch SecurityException;
     * it returns null before init.
     */
    public static Account[] getNaverAccountList() {
        if (accountManager != null) {
            return accountManager.getAccountsByType(AccountDefine.ACCOUNT_TYPE);
        }
        return null;
    }

    /**
     * Returns "" when the effective id is not a registered account; a registered account without a
     * stored hash yields null.
     */
    public static String getNaverOtpHash() {
        String effectiveId = NLoginManager.getEffectiveId();
        if (isSharedLoginId(effectiveId))
            return getUserData(effectiveId, "key_naverotp_hash");
        else
            return "";
    }

    /**
     * Picks the first account of this type whose token is present and not flagged invalid, in the
     * order AccountManager returns them.
     */
    public static String getSSOAccountId() {
        Account[] accounts = getNaverAccountList();
        if (accounts == null)
            return null;

        for (Account a : accounts) {
            if (isValidToken(a.name)) {
                return a.name;
            }
        }
        return null;
    }

    public static String getToken(String userId) {
        return getUserData(userId, "key_token");
    }

    public static String getTokenSecret(String userId) {
        return getUserData(userId, "key_tokensecret");
    }

    /**
     * Builds the Account from the name and the fixed type, then reads until a non-null value
     * appears. It makes at most three reads and waits 50 ms before the second and third. For
     * example, null, null, "abc" returns "abc" after about 100 ms. Any exception, such as a
     * SecurityException, stops the loop at once and returns null, so callers cannot tell a missing
     * value from a failed read.
     */
    public static String getUserData(String userId, String dataKey) {
        Account account;
        String userData = null;
        account = new Account(userId, AccountDefine.ACCOUNT_TYPE);
        int count = 0;
        while (userData == null) {
            if (count < 3) {
                try {
                    if (count > 0) {
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {
                        }
                    }
                    userData = accountManager.getUserData(account, dataKey);
                    count++;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            } else {
                break;
            }
        }

        return userData;
    }

    /**
     * Matches the name case-insensitively across accounts of every type, then reads the token
     * using the account's stored spelling of the name.
     */
    public static String getValidOAuthTokenByNaverId(String naverId) {
        Account[] accounts = accountManager.getAccounts();
        for (Account account : accounts) {
            if (account.name.equalsIgnoreCase(naverId)) {
                return getUserData(account.name, "key_token");
            }
        }
        return null;
    }

    /**
     * Always false for an app reported as another signing app. Otherwise true if at least one
     * listed account has its flag set to "y".
     */
    public static boolean hasConfidentId() {
        if (NLoginConfigurator.isOtherSigningApp()) {
            return false;
        }
        List<String> accountList = getAccountList();
        if (accountList == null || accountList.size() == 0) {
            return false;
        }
        for (String userId : accountList) {
            if (hasConfidentId(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag check is case-insensitive; a missing value or a failed read counts as false.
     */
    public static boolean hasConfidentId(String loginID) {
        if ("y".equalsIgnoreCase(getUserData(loginID, "has_confident_id"))) {
            return true;
        }
        return false;
    }

    /**
     * An unset count becomes 1, and a stored 4 becomes 5. The write only happens if the effective
     * id is a registered account.
     */
    public static void increaseFidoSigningCnt() {
        Integer currentCnt = getFidoSigningCnt();
        if (currentCnt == null) {
            currentCnt = 1;
        } else {
            currentCnt += 1;
        }
        setFidoSigningCnt(currentCnt);
    }

    /**
     * Only the first call sets the manager, so later calls with other contexts have no effect.
     */
    public static void init(@NonNull Context context) {
        if (accountManager == null) {
            synchronized (NidAccountManager.class) {
                accountManager = AccountManager.get(context);
            }
        }
    }

    /**
     * "0" is non-empty, so setUserDataRetry does write it, unlike an empty string.
     */
    public static void initFidoSigningCnt() {
        setFidoSigningCnt(0);
    }

    /**
     * Only flags an already registered account. The token itself stays stored, and isValidToken
     * and isInvalidToken read this flag.
     */
    public static void invalidateToken(String userId) {
        if (LoginDefine.loggingEnabled) {
            new StringBuilder("invalidateToken() userid:").append(userId);
        }
        boolean isValidId = isSharedLoginId(userId);
        if (isValidId) {
            setUserDataRetry(new Account(userId, AccountDefine.ACCOUNT_TYPE), "key_tokenvalid", "invalid");
        }
    }

    /**
     * True while fewer than three accounts of this type are listed; the context is not used.
     */
    public static boolean isAbleAddingSimpleLoginAccount(final Context context) {
        boolean isAble = false;
        try {
            isAble = getAccountCount() < 3;
        } catch (SecurityException e) {
        }
        return isAble;
    }

    /**
     * Below three accounts, adding is always allowed. At three or more, it is allowed only when
     * the id is already registered (a re-login) or its hash matches a stored confident id. For
     * example, with 3 accounts, an unregistered id that matches no hash gives false.
     */
    public static boolean isAbleAddingSimpleLoginAccount(final Context context, final String addingUserId) {
        boolean isAble = false;
        try {
            isAble = true;
            if (getAccountCount() >= 3) {
                new StringBuilder("isAbleAddingSimpleLoginAccount(context, addingUserId) | NidAccountManager.getAccountCount() : ").append(getAccountCount());
                if (!isSharedLoginId(addingUserId) && !isExistConfidentId(context, addingUserId))
                    isAble = false;
                else
                    isAble = true;
            }
        } catch (SecurityException e) {
            isAble = false;
        }
        return isAble;
    }

    /**
     * Lists services that handle the account-authenticator intent and matches them by the string
     * form of ResolveInfo containing one of two service class names. It returns true for the first
     * such package that is on internal storage and shares a signing certificate with this app.
     */
    public static boolean isAnyAuthenticatorOnInternalMem(Context context) {
        Intent intent = new Intent("android.accounts.AccountAuthenticator");
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
        for (ResolveInfo info : services) {
            String packageName = info.serviceInfo.packageName;
            new StringBuilder("isAnyAuthenticatorOnInternalMem() | packageName:").append(packageName);
            if (info.toString().contains("com.nhn.android.login.account.AuthenticationService")) {
                if (isOnInternalMem(context, packageName) && verifySignature(context, packageName)) {
                    return true;
                }
            }
            if (info.toString().contains("com.naver.login.core.account.NaverAuthenticationService")) {
                if (isOnInternalMem(context, packageName) && verifySignature(context, packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hashes the candidate id and compares it with each registered account's stored hash. Accounts
     * whose flag is not "y" are skipped, because getHashedConfidentId returns null for them.
     */
    private static boolean isExistConfidentId(final Context context, final String addingUserId) {
        if (TextUtils.isEmpty(addingUserId)) {
            return false;
        }
        Account[] registeredAccountList = getNaverAccountList();
        // Must use the same hashing as setHasConfidentId, or no stored hash could ever match.
        final String hashedAddingId = makeHashedConfidentId(context, addingUserId);
        if (registeredAccountList == null) {
            return false;
        }
        for (final Account registeredAccount : registeredAccountList) {
            final String hashedRegisteredId = getHashedConfidentId(registeredAccount.name);
            if (!TextUtils.isEmpty(hashedRegisteredId)) {
                if (hashedRegisteredId.equals(hashedAddingId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when the stored login result's id type is exactly "NG".
     */
    public static boolean isGroupId() {
        if ("NG".equals(getAccountTypeFromLoginResult())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * An empty id counts as invalid. Otherwise only an exact, case-sensitive "invalid" flag does,
     * so a missing account or flag gives false. This is not the inverse of isValidToken, which
     * also requires a stored token.
     */
    public static boolean isInvalidToken(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return true;
        }
        String value = getUserData(userId, "key_tokenvalid");
        if (value != null && value.equals("invalid")) {
            return true;
        }
        if (LoginDefine.loggingEnabled) {
            new StringBuilder("Token is (ID:").append(userId).append(").account is not null, tokenvalid : ").append(value);
        }
        return false;
    }

    /**
     * True only when the package is found and FLAG_EXTERNAL_STORAGE is clear; a missing package or
     * any exception gives false.
     */
    public static boolean isOnInternalMem(Context context, String packageName) {
        boolean isOnExternal = false;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            isOnExternal = ((info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) > 0) ? true : false;
            if (LoginDefine.loggingEnabled) {
                new StringBuilder("packageName:").append(packageName).append(",isOnExternal:").append(isOnExternal);
            }
            if (!isOnExternal)
                return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Exact, case-sensitive name match among accounts of this type; false for an empty id or
     * before init.
     */
    public static boolean isSharedLoginId(String userId) {
        if (TextUtils.isEmpty(userId))
            return false;

        Account[] accounts = getNaverAccountList();
        if (accounts == null)
            return false;

        for (Account a : accounts) {
            if (a.name.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Probes access by reading user data of a placeholder account. AccountManager throws
     * SecurityException when this app may not access the account type. In that case it shows a
     * toast naming the authenticator app, but only if the context is an Activity, and returns
     * false.
     */
    public static boolean isSimpleLoginVerified(Context activityContext) {
        if (NLoginConfigurator.isOtherSigningApp()) {
            return false;
        }
        boolean isVerified = true;
        try {
            AccountManager.get(activityContext).getUserData(new Account("test", AccountDefine.ACCOUNT_TYPE), "key_token");
        } catch (SecurityException e) {
            if (activityContext instanceof Activity) {
                ((Activity) activityContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activityContext, String.format(activityContext.getString(R.string.nid_simple_id_security_exception),
                                getAuthenticatorAppName(activityContext)), Toast.LENGTH_LONG).show();
                    }
                });
            }
            isVerified = false;
        }
        return isVerified;
    }

    /**
     * Valid means a non-empty token plus a flag that is missing or not "invalid", ignoring case.
     * For example, token "t" with flag "INVALID" gives false, and the same token with no flag
     * gives true.
     */
    public static boolean isValidToken(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        String value = getToken(userId);
        String tokenValid;
        if (TextUtils.isEmpty(value)) {
            return false;
        } else {
            tokenValid = getUserData(userId, "key_tokenvalid");
            if (TextUtils.isEmpty(tokenValid)) {
                return true;
            } else if (!tokenValid.equalsIgnoreCase("invalid")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads the key string from the effective id's account; null when there is no effective id.
     */
    public static String loadN3PrivateKey() {
        String effectiveId = NLoginManager.getEffectiveId();
        if (TextUtils.isEmpty(effectiveId)) {
            return null;
        }
        return getUserData(effectiveId, NAVER_CERT_N3_PRIVATE_KEY);
    }

    public static String loadN3PublicKey() {
        String effectiveId = NLoginManager.getEffectiveId();
        if (TextUtils.isEmpty(effectiveId)) {
            return null;
        }
        return getUserData(effectiveId, NAVER_CERT_N3_PUBLIC_KEY);
    }

    /**
     * Stored confident ids and ids being added both pass through this one hash, so comparisons in
     * isExistConfidentId depend on it staying the same.
     */
    private static String makeHashedConfidentId(final Context context, final String userId) {
        return HashUsingSha.hash(userId);
    }

    /**
     * Removes without callbacks or a handler.
     */
    public static void removeAccount(Activity activity, String userId, boolean isWait) {
        removeAccount(activity, userId, isWait, null, null, null);
    }

    /**
     * First, if the authenticator for this type belongs to the package named below and its version
     * code is under 475, it sends requestLogout with the token and secret. These are read while
     * the account still holds them. Then it removes the account with the API-level variant. When
     * isWait is set, it blocks on the result and ignores any failure.
     */
    public static void removeAccount(final Activity activity, final String userId, final boolean isWait, final AccountManagerCallback<Boolean> accountManagerCallback, final AccountManagerCallback<Bundle> accountRemoveCallback, final Handler handler) {
        if (LoginDefine.loggingEnabled) {
            new StringBuilder("removeAccount() userid:").append(userId);
        }

        // Older versions of the Naver app are notified explicitly about the removal
        String targetAccountType = getAuthenticatorPackageName(activity);
        if ("com.nhn.android.search".equalsIgnoreCase(targetAccountType)) {
            try {
                PackageInfo info = activity.getPackageManager().getPackageInfo("com.nhn.android.search", 0);
                if (info.versionCode < 475) {
                    NaverLoginConnection.requestLogout(activity, userId, getToken(userId), getTokenSecret(userId), isWait, null);
                }
            } catch (PackageManager.NameNotFoundException e) {
                if (!LoginDefine.loggingEnabled) {
                    new StringBuilder("naver app not found! ").append(e).append(", e.msg:").append(e.getMessage());
                }
            }
        }

        Account account = new Account(userId, AccountDefine.ACCOUNT_TYPE);
        AccountManagerFuture<?> future = null;
        // Below API 22, the two-argument removeAccount with a Boolean callback is used. From 22
        // on, the Activity variant with a Bundle callback is used, so which callback fires depends
        // on the device's API level.
        if (Build.VERSION.SDK_INT < 22) {
            future = accountManager.removeAccount(account, accountManagerCallback, handler);
            if (isWait) {
                try {
                    future.getResult();
                } catch (Exception e) {
                }
            }
        } else {
            future = accountManager.removeAccount(account, activity, accountRemoveCallback, handler);

            if (isWait) {
                try {
                    future.getResult();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Writes under the effective id without the isSharedLoginId check the other setters use; empty
     * key strings are skipped by setUserDataRetry.
     */
    public static void saveN3KeyPair(String pri, String pub) {
        String effectiveId = NLoginManager.getEffectiveId();
        Account self = new Account(effectiveId, AccountDefine.ACCOUNT_TYPE);
        setUserDataRetry(self, NAVER_CERT_N3_PRIVATE_KEY, pri);
        setUserDataRetry(self, NAVER_CERT_N3_PUBLIC_KEY, pub);
    }

    /**
     * Rejects empty inputs. When the context is an Activity, the add is posted to its UI thread
     * and this method only sleeps 100 ms, without waiting for the add to finish. Any other context
     * makes the cast throw, so the add runs on the calling thread. It returns true for any
     * non-empty input, not the outcome of the add.
     */
    public static boolean setAccountOnManager(Context context, final String userId, final String token, final String tokenSecret) {
        if (LoginDefine.loggingEnabled) {
            new StringBuilder("setAccountOnManager() userId:").append(userId);
            new StringBuilder(",token:").append(token);
            new StringBuilder(",tokenSecret:").append(tokenSecret);
        }
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token) || TextUtils.isEmpty(tokenSecret)) {
            return false;
        }

        try {
            Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addAccountOnManager(userId, token, tokenSecret);
                }
            });
        } catch (Exception e) {
            addAccountOnManager(userId, token, tokenSecret);
        }

        try {
            Thread.sleep(100);
        } catch (Exception e) {
        }

        if (LoginDefine.loggingEnabled) {
            new StringBuilder("setAccountOnManager() result userid:").append(userId);
            new StringBuilder("setAccountOnManager() result token:").append(NidAccountManager.getToken(userId));
            new StringBuilder("setAccountOnManager() result tokenSecret:").append(NidAccountManager.getTokenSecret(userId));
        }
        return true;
    }

    /**
     * Storing a new hash resets the signing count to 0, so the count covers only signings made
     * since the latest hash.
     */
    public static void setFidoHashValue(String hashValue) {
        String targetId = NLoginManager.getEffectiveId();
        boolean isValidId = isSharedLoginId(targetId);
        if (isValidId) {
            setUserDataRetry(new Account(targetId, AccountDefine.ACCOUNT_TYPE), "key_fidohashvalue_naverapp", hashValue);
            initFidoSigningCnt();
        }
    }

    private static void setFidoSigningCnt(Integer fidoSigningCnt) {
        String targetId = NLoginManager.getEffectiveId();
        boolean isValidId = isSharedLoginId(targetId);
        if (isValidId) {
            setUserDataRetry(new Account(targetId, AccountDefine.ACCOUNT_TYPE), "key_fidosigningcnt_naverapp", String.valueOf(fidoSigningCnt));
        }
    }

    /**
     * Acts only on registered ids. It records a seconds timestamp when asked, sets the flag to "y"
     * or "n", and replaces the hash only when a confidentId is given, so an empty one keeps the
     * old hash.
     */
    public static void setHasConfidentId(final Context context, final String userId, final boolean isHasConfidentId, final String confidentId, boolean isNeedSaveString) {
        final Account account = new Account(userId, AccountDefine.ACCOUNT_TYPE);
        if (isSharedLoginId(userId)) {
            if (isNeedSaveString) {
                setUserDataRetry(account, "timestamp_set_has_confident_id", String.valueOf(System.currentTimeMillis() / 1000));
            }

            setUserDataRetry(account, "has_confident_id", isHasConfidentId ? "y" : "n");
            if (!TextUtils.isEmpty(confidentId)) {
                setUserDataRetry(account, "confident_id", makeHashedConfidentId(context, confidentId));
            }
        } else {
            if (LoginDefine.loggingEnabled) {
            }
        }
    }

    /**
     * Each entry is treated as "y" (case-insensitive) or else "n", including null. Each write also
     * records a timestamp, and no hash is stored.
     */
    public static void setHasConfidentId(final Context context, final HashMap<String, String> hasConfidentIdArray) {
        if (hasConfidentIdArray == null) {
            return;
        }
        for (final String userId : hasConfidentIdArray.keySet()) {
            final String hasID = hasConfidentIdArray.get(userId);
            boolean hasConfidentId = "y".equalsIgnoreCase(hasID);
            setHasConfidentId(context, userId, hasConfidentId, null, true);
        }
    }

    /**
     * Restores the flag that invalidateToken sets to "invalid"; unregistered ids are ignored.
     */
    public static void setIdValid(String userId) {
        final Account account = new Account(userId, AccountDefine.ACCOUNT_TYPE);
        boolean isValidId = isSharedLoginId(userId);
        if (isValidId) {
            setUserDataRetry(account, "key_tokenvalid", "valid");
        }
    }

    /**
     * Stored on the effective id's account; getNaverOtpHash reads it back the same way.
     */
    public static void setNaverOtpHash(String hashValue) {
        String targetId = NLoginManager.getEffectiveId();
        boolean isValidId = isSharedLoginId(targetId);
        if (isValidId) {
            setUserDataRetry(new Account(targetId, AccountDefine.ACCOUNT_TYPE), "key_naverotp_hash", hashValue);
        }
    }

    /**
     * Null accounts, empty keys and empty values are ignored, so a value cannot be cleared through
     * here. Each pass writes, waits 50 ms and reads back, stopping on a match, for at most three
     * writes. If read-backs return null twice and then match, three writes are made. If all three
     * fail, it returns without reporting it.
     */
    private static void setUserDataRetry(Account account, String key, String value) {
        if (account == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        int count = 0;
        while (count < 3) {
            if (count > 0) {
                new StringBuilder("isValidToken setUserData() fail (cnt:").append(count).append(")");
            }
            accountManager.setUserData(account, key, value);
            try {
                Thread.sleep(50);
            } catch (Exception e) {
            }
            String cmpValue = accountManager.getUserData(account, key);
            if (LoginDefine.loggingEnabled) {
                new StringBuilder("cmpValue:").append(cmpValue).append(", value:").append(value);
            }
            if (!TextUtils.isEmpty(cmpValue) && cmpValue.equals(value)) {
                break;
            }
            count++;
        }
    }

    /**
     * Loads both apps' signing certificates and returns true as soon as any pair is equal. A
     * missing package or any exception while comparing gives false.
     */
    private static boolean verifySignature(Context context, String otherAppPackage) {
        Signature[] selfSignatures;
        Signature[] otherSignatures;

        String selfAppPackage = context.getPackageName();

        try {
            PackageInfo selfPInfo = context.getPackageManager().getPackageInfo(selfAppPackage, PackageManager.GET_SIGNATURES);
            PackageInfo otherPInfo = context.getPackageManager().getPackageInfo(otherAppPackage, PackageManager.GET_SIGNATURES);
            selfSignatures = selfPInfo.signatures;
            otherSignatures = otherPInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            new StringBuilder("[").append(selfAppPackage).append("] or [").append(otherAppPackage).append("] not installed");
            return false;
        }

        try {
            for (int i = 0; i < selfSignatures.length; i++) {
                for (int j = 0; j < otherSignatures.length; j++) {
                    if (LoginDefine.loggingEnabled) {
                        new StringBuilder("[").append(selfAppPackage).append("] signatures:");
                        new StringBuilder().append(selfSignatures[i].toCharsString());

                        new StringBuilder("[").append(otherAppPackage).append("] signatures:");
                        new StringBuilder().append(otherSignatures[j].toCharsString());
                    }
                    if (selfSignatures[i].equals(otherSignatures[j])) {
                        new StringBuilder("signature same!!! (").append(selfAppPackage).append(", ").append(otherAppPackage).append(")");
                        return true;
                    } else {
                        new StringBuilder("signature not same!!! (").append(selfAppPackage).append(", ").append(otherAppPackage).append(")");
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
