/*
 * Wraps a Google Play Billing BillingClient for the purchase tracking code. setup must run first:
 * it builds the client with this object as its purchase listener and starts a connection, and a
 * successful connection sets a flag. getPurchases returns data only while that flag is set.
 * getSkuDetailsFromGoogle looks up product details for a list of SKUs and hands back a map from
 * SKU to detail string through a callback.
 */
package com.navercorp.ntracker.ntrackersdk.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

class NTrackerBillingClient(val context: Context)
    : PurchasesUpdatedListener {
    private val TAG = NTrackerBillingClient::class.java.simpleName

    private var billingClient: BillingClient? = null
    /**
     * Set to true only inside the setup callback on an OK result; until then getPurchases returns
     * an empty list.
     */
    private var billingClientConneted: Boolean = false

    /**
     * Returns one string mapped from each purchase of the in-app query, or an empty list when the
     * client is missing, not connected, the response is not OK or the response holds no purchases.
     */
    fun getPurchases(type: PurchaseType): ArrayList<String> {
        if (billingClient == null || !billingClientConneted) return ArrayList()

        val result = billingClient!!.j(BillingClient.SkuType.INAPP)
        if (result.c() == BillingClient.BillingResponseCode.OK) {
            val purchases =
                result.b()?.mapTo(ArrayList()) { it.d() }
            return purchases ?: ArrayList()
        }
        return ArrayList()
    }

    fun getSkuDetailsFromGoogle(
        skuList: ArrayList<String>,
        isSubscription: Boolean,
        complete: (Map<String, String>) -> Unit) {
        val params = SkuDetailsParams.c()
        val skuType =
            if (!isSubscription) BillingClient.SkuType.INAPP
            else BillingClient.SkuType.SUBS
        params.b(skuList).c(skuType)

        // If setup has not run, billingClient is null and complete is never called.
        billingClient?.k(params.a()
            , object: SkuDetailsResponseListener{
                override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailList: MutableList<SkuDetails>?) {
                    if (billingResult.b() == BillingClient.BillingResponseCode.OK &&
                        skuDetailList != null
                    ) {
                        val skuDetailsMap = mutableMapOf<String, String>()
                        // Details are paired with SKUs by position, so if three SKUs are requested
                        // and two details come back, the callback gets an empty map rather than a
                        // partial one.
                        if (skuList.size == skuDetailList.size) {
                            for (i in 0 until skuList.size) {
                                skuDetailsMap[skuList[i]] = skuDetailList[i].h()
                            }
                        }
                        complete(skuDetailsMap)
                    } else {
                        complete(mapOf())
                    }
                }
            })
    }

    fun setup(complete: (Boolean) -> Unit) {
        billingClient = BillingClient.h(context)
            .c(this)
            .b()
            .a()

        billingClient?.l(object: BillingClientStateListener{
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.b() ==  BillingClient.BillingResponseCode.OK) {
                    synchronized(billingClientConneted) {
                        if (!billingClientConneted)
                            billingClientConneted = true
                    }
                }
                // Reports the flag rather than this result, so a non-OK result from a later setup
                // still reports true after an earlier success.
                complete(billingClientConneted)
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {}

}
