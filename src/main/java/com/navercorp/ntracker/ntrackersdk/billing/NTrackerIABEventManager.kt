/*
 * Turns newly seen in-app purchases into IAB events for NTracker. When the billing library's proxy
 * activity class is present, construction creates and connects an NTrackerBillingClient, and a
 * successful connection runs trackPurchaseData. Purchases are fetched and kept only if they are
 * under a day old and their token differs from the one stored for that product. Each kept purchase
 * is then matched with SKU details from a 12-hour SharedPreferences cache, or from Google for SKUs
 * the cache lacks. Each purchase that has details is sent through NTracker.trackIABEvent.
 */
package com.navercorp.ntracker.ntrackersdk.billing

import android.content.Context
import android.content.SharedPreferences
import com.navercorp.ntracker.ntrackersdk.NTracker
import com.navercorp.ntracker.ntrackersdk.util.GLog
import org.json.JSONException
import org.json.JSONObject

class NTrackerIABEventManager(val context: Context) {
    private val TAG = NTrackerIABEventManager::class.java.simpleName
    private val BILLING_ACTIVITY_NAME = "com.android.billingclient.api.ProxyBillingActivity"
    private val SKU_DETAIL_EXPIRE_TIME_SEC = 12 * 60 * 60
    private val PURCHASE_STOP_QUERY_TIME_SEC = 2 * 24 * 60 * 60
    private val PURCHASE_EXPIRE_TIME_SEC = 1 * 24 * 60 * 60

    private val SKU_DETAILS_STORE = "com.naver.ntracker.sdk.SKU_DETAILS"
    private val PURCHASE_INAPP_STORE = "com.naver.ntracker.sdk.PURCHASE"

    private val SKU_DETAILS_SHAREDPREFS: SharedPreferences
            = context.getSharedPreferences(SKU_DETAILS_STORE, Context.MODE_PRIVATE)
    private val PURCHASE_INAPP_SHAREDPREFS: SharedPreferences
            = context.getSharedPreferences(PURCHASE_INAPP_STORE, Context.MODE_PRIVATE)

    /**
     * Detects whether the billing library is bundled by loading its proxy activity class; without
     * it no billing client is created, and trackPurchaseData then gets an empty purchase list.
     */
    private var hasBiillingActivity: Boolean = try {
        Class.forName(BILLING_ACTIVITY_NAME)
        true
    } catch(classNotFoundException: ClassNotFoundException) {
        false
    }

    private var ntrackerBillingClient: NTrackerBillingClient? = null
    init {
        if(hasBiillingActivity) {
            ntrackerBillingClient = NTrackerBillingClient(context)
        }

        // The lambda runs from setup's connection callback, and only a true result leads to
        // trackPurchaseData.
        ntrackerBillingClient?.setup {
            if(it == true) {
                GLog.d(TAG, ">>>>> Billing Client Connected.")

                trackPurchaseData()
            }
        }
    }

    private fun filterPurchases(purchases: ArrayList<String>?): ArrayList<JSONObject> {
        if(purchases == null) return ArrayList()

        val results = ArrayList<JSONObject>()
        val purchaseEdit = PURCHASE_INAPP_SHAREDPREFS.edit()
        val ts = System.currentTimeMillis() / 1000L

        for(purchase_str in purchases) {
            try {
                val purchase = JSONObject(purchase_str)
                val skuId = purchase.getString("productId")
                // purchaseTime is in milliseconds while ts is in seconds; for example, ts 200000
                // and purchaseTime 100000000 give an age of 100000 s, which is over 86400, so the
                // purchase is skipped.
                val purchaseTs = purchase.getLong("purchaseTime")
                val purchaseToken = purchase.getString("purchaseToken")

                // skip expired purchases
                if(ts - purchaseTs / 1000L > PURCHASE_EXPIRE_TIME_SEC) {
                    continue
                }

                // to filter published log
                val prevToken = PURCHASE_INAPP_SHAREDPREFS.getString(skuId, "")
                // One token is stored per productId, and a matching token means an earlier call
                // already returned this purchase. The new token is saved here, before any event is
                // sent.
                if(prevToken == purchaseToken) {
                    continue
                }

                GLog.d(TAG, "New Purchase. Save : $purchase_str")
                purchaseEdit.putString(skuId, purchaseToken)
                results.add(purchase)
            }
            catch (e: JSONException){
                GLog.e(TAG, "parsing purchase failure: ", e)
            }
        }

        purchaseEdit.apply()
        return results
    }

    private fun getPurchasesInapp() : ArrayList<JSONObject>{
        val purchases = ntrackerBillingClient?.getPurchases(PurchaseType.INAPP)
        return filterPurchases(purchases)
    }

    private fun getSkuDetails(skuList: ArrayList<String>, isSubscription: Boolean,
                                      complete: (Map<String, String>) -> Unit){
        val skuDetailsMap = readSkuDetailsFromCache(skuList)
        val querySkuList = ArrayList<String>() // missing SKU
        for(sku in skuList) {
            if(!skuDetailsMap.containsKey(sku))
                querySkuList.add(sku)
        }

        // If every SKU is cached or there is no client, complete runs at once with only the cached
        // entries.
        if(querySkuList.size == 0 ||
         ntrackerBillingClient == null) {
            complete(skuDetailsMap)
            return
        }

        ntrackerBillingClient?.getSkuDetailsFromGoogle(
            querySkuList, isSubscription, {
                writeSkuDetailsToCache(it)
                // Fetched entries are cached with a fresh timestamp, and they replace cached
                // values for the same SKU in the merged map.
                complete(skuDetailsMap + it)
            })
    }

    private fun makeAndSendPurchaseLog(purchase: JSONObject, skuDetailStr: String?) {
        // A purchase whose SKU detail was neither cached nor returned by Google produces no event.
        if(skuDetailStr == null) return

        val skuDetail = JSONObject(skuDetailStr)
        NTracker.trackIABEvent(purchase, skuDetail)
    }

    private fun readSkuDetailsFromCache(skuList: ArrayList<String>) : Map<String, String>{
        val skuDetailsMap = mutableMapOf<String, String>()
        val ts = System.currentTimeMillis() / 1000L

        for(sku in skuList) {
            val detail = SKU_DETAILS_SHAREDPREFS.getString(sku, null)
            if(detail != null) {
                // Entries are stored as "seconds;detail", and limit 2 keeps any semicolons inside
                // the detail. An entry written at 1000 s is still used at 44000 s, since 43000 <
                // 43200.
                val split = detail.split(";", limit = 2)

                // filter expired skus
                if (ts - split[0].toLong() < SKU_DETAIL_EXPIRE_TIME_SEC)
                    skuDetailsMap[sku] = split[1]
            }
        }

        return skuDetailsMap
    }

    private fun writeSkuDetailsToCache(skuDetailsMap: Map<String, String>){
        val ts = System.currentTimeMillis()/ 1000L
        val skuDetailsEdit = SKU_DETAILS_SHAREDPREFS.edit()

        for((skuId, skuDetail) in skuDetailsMap) {
            skuDetailsEdit.putString(skuId, "$ts;$skuDetail")
        }
        skuDetailsEdit.apply()
    }

    /**
     * Public, and also called after billing connects. The event loop runs inside the SKU-detail
     * callback, which may come later from Google's listener.
     */
    fun trackPurchaseData() {
        val inappPurchases = getPurchasesInapp()
        if(inappPurchases.size == 0) return

        // make logs from inapp purchases
        val inappSkuList = ArrayList<String>()
        for(purchase in inappPurchases) {
            inappSkuList.add(purchase.getString("productId"))
        }
        getSkuDetails(inappSkuList, false) { skuDetailsMap ->
            for(purchase in inappPurchases) {
                val skuId = purchase.getString("productId")
                makeAndSendPurchaseLog(purchase, skuDetailsMap[skuId])
            }
        }
    }

}
