package com.navercorp.nid.account

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Handler
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog

/**
 * Facade over the platform AccountManager for the simple-login accounts of AccountDefine.ACCOUNT_TYPE.
 * Each login id is an account name; its token and flags are string user data on that account.
 */
object NidAccountManager {
    private const val TAG = "NidAccountManager"
    private const val MAX_SIMPLE_LOGIN_ACCOUNT = 3
    private const val KEY_TOKEN = "key_token"
    private const val KEY_TOKEN_SECRET = "key_tokensecret"
    private const val KEY_TOKEN_VALID = "key_tokenvalid"
    private const val KEY_TOKEN_CREATED = "key_token_created"
    private const val KEY_CONFIDENT_ID = "key_confident_id"

    private val accountManager: AccountManager
        get() = AccountManager.get(NidAppContext.getCtx())

    @JvmStatic
    fun init() {
        NidLog.d(TAG, "init() | accounts : ${getAccountCount()}")
    }

    private fun account(userId: String) = Account(userId, AccountDefine.ACCOUNT_TYPE)

    /**
     * Null when the store denies access.
     */
    @JvmStatic
    fun getAccountList(): ArrayList<String>? = try {
        accountManager.getAccountsByType(AccountDefine.ACCOUNT_TYPE)
            .mapNotNull { it.name?.takeIf(String::isNotEmpty) }
            .toCollection(ArrayList())
    } catch (e: SecurityException) {
        NidLog.w(TAG, e)
        null
    }

    @JvmStatic
    fun getAccountCount(): Int = getAccountList()?.size ?: 0

    @JvmStatic
    fun getAccountListWithoutTarget(userId: String?): ArrayList<String>? =
        getAccountList()?.apply { remove(userId) }

    private fun getUserData(userId: String?, key: String): String? {
        if (userId.isNullOrEmpty() || getAccountList()?.contains(userId) != true) return null
        return accountManager.getUserData(account(userId), key)
    }

    /**
     * The token of a valid account, or null.
     */
    @JvmStatic
    fun getToken(userId: String?): String? =
        if (getUserData(userId, KEY_TOKEN_VALID) == "valid") getUserData(userId, KEY_TOKEN) else null

    @JvmStatic
    fun getTokenSecret(userId: String?): String? = getUserData(userId, KEY_TOKEN_SECRET)

    /**
     * When the account's token was first made, in seconds; 0 when unknown.
     */
    @JvmStatic
    fun getTokenCreatedTimeStamp(userId: String?): Long = getUserData(userId, KEY_TOKEN_CREATED)?.toLongOrNull() ?: 0L

    @JvmStatic
    fun isSharedLoginId(userId: String?): Boolean = getAccountList()?.contains(userId) == true

    @JvmStatic
    fun invalidateToken(userId: String?) {
        if (isSharedLoginId(userId)) {
            accountManager.setUserData(account(userId!!), KEY_TOKEN_VALID, "invalid")
        }
    }

    /**
     * Adds the account, or refreshes its token when it is already there. The creation time is
     * written only on the first add.
     */
    @JvmStatic
    fun setAccountOnManager(context: Context, userId: String, token: String, tokenSecret: String) {
        val isShared = isSharedLoginId(userId)
        val account = account(userId)
        AccountManager.get(context).run {
            addAccountExplicitly(account, null, null)
            setUserData(account, KEY_TOKEN, token)
            setUserData(account, KEY_TOKEN_SECRET, tokenSecret)
            setUserData(account, KEY_TOKEN_VALID, "valid")
            if (!isShared) setUserData(account, KEY_TOKEN_CREATED, (System.currentTimeMillis() / 1000).toString())
        }
    }

    @JvmStatic
    fun hasConfidentId(): Boolean = getAccountList().orEmpty().any { getUserData(it, KEY_CONFIDENT_ID) == "y" }

    /**
     * Marks userId's account as confident ("y") or not; with isAll every other account gets the
     * opposite mark.
     */
    @JvmStatic
    fun setHasConfidentId(context: Context, userId: String, isConfident: Boolean, confidentId: String?, isAll: Boolean) {
        val manager = AccountManager.get(context)
        getAccountList().orEmpty().forEach { id ->
            when {
                id == userId -> manager.setUserData(account(id), KEY_CONFIDENT_ID, if (isConfident) "y" else "n")
                isAll -> manager.setUserData(account(id), KEY_CONFIDENT_ID, if (isConfident) "n" else "y")
            }
        }
        NidLog.d(TAG, "setHasConfidentId() | confidentId : $confidentId")
    }

    /**
     * Marks each id of the map with its confident flag ("y" or "n").
     */
    @JvmStatic
    fun setHasConfidentId(context: Context, confidentIdMap: Map<String, String?>) {
        val manager = AccountManager.get(context)
        val accounts = getAccountList().orEmpty()
        confidentIdMap.forEach { (id, flag) ->
            if (id in accounts) manager.setUserData(account(id), KEY_CONFIDENT_ID, flag)
        }
    }

    /**
     * True while fewer than the maximum number of simple-login accounts are kept, or addingUserId is
     * already one of them.
     */
    @JvmStatic
    @JvmOverloads
    fun isAbleAddingSimpleLoginAccount(context: Context, addingUserId: String? = null): Boolean {
        if (addingUserId != null && isSharedLoginId(addingUserId)) return true
        return getAccountCount() < MAX_SIMPLE_LOGIN_ACCOUNT
    }

    private fun authenticatorPackage(context: Context): String? =
        AccountManager.get(context).authenticatorTypes.firstOrNull { it.type == AccountDefine.ACCOUNT_TYPE }?.packageName

    @JvmStatic
    fun getAuthenticatorPackageName(context: Context): String = authenticatorPackage(context) ?: context.packageName

    @JvmStatic
    fun getAuthenticatorAppName(context: Context): String {
        val packageName = getAuthenticatorPackageName(context)
        return runCatching {
            val pm = context.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
        }.getOrDefault(packageName)
    }

    /**
     * True when an app holding the account authenticator is installed on internal memory.
     */
    @JvmStatic
    fun isAnyAuthenticatorOnInternalMem(context: Context): Boolean {
        val packageName = authenticatorPackage(context) ?: return false
        return runCatching {
            context.packageManager.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_EXTERNAL_STORAGE == 0
        }.getOrDefault(false)
    }

    @JvmStatic
    fun removeAccount(activity: Activity, userId: String, isWait: Boolean) {
        removeAccount(activity, userId, isWait, null, null, null)
    }

    /**
     * Removes the account; with isWait the call blocks until the store answers.
     */
    @JvmStatic
    fun removeAccount(
        context: Context,
        userId: String,
        isWait: Boolean,
        callback: AccountManagerCallback<Boolean>?,
        removeCallback: AccountManagerCallback<Bundle>?,
        handler: Handler?,
    ) {
        val manager = AccountManager.get(context)
        if (callback != null) {
            @Suppress("DEPRECATION")
            val future = manager.removeAccount(account(userId), callback, handler)
            if (isWait) runCatching { future.result }
        } else {
            val future = manager.removeAccount(account(userId), context as? Activity, removeCallback, handler)
            if (isWait) runCatching { future.result }
        }
    }
}
